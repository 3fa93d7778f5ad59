/*
 * Holds a nested reply record built only from plain getters and setters, with no parsing, checks
 * or derived values. The outer CounselorBean carries an int result, two strings and one
 * ResponseBean. ResponseBean in turn holds one AdviserInfoBean, one AdviserShowFieldBean and three
 * lists of task, judgement and card entries. Every type here keeps whatever its setters receive
 * and hands it back unchanged. Any filling, checking or cross-linking of these values must happen
 * in the code that builds or reads them. Nothing is shared between instances except references a
 * caller passes to more than one setter.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * Top-level holder for one reply. Reaching the payload always goes through getResponse(), and none
 * of the nested getters guard against a missing level.
 */
public class CounselorBean {

    /**
     * Primitive int, so it reads 0 until setResult is called. A fresh bean therefore reports
     * getResult() == 0, which cannot be told apart from an explicit 0.
     */
    private int result;
    /**
     * Reference fields such as message and code stay null until their setters run. Readers should
     * null-check them rather than assume an empty string.
     */
    private String message;
    private String code;
    /**
     * Null on a new bean, so a chain like getResponse().getAdviserInfo() throws
     * NullPointerException unless a response was set first.
     */
    private ResponseBean response;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored ResponseBean itself rather than a copy. Changes made through the returned
     * object are visible to every other holder of this CounselorBean.
     */
    public ResponseBean getResponse() {
        return response;
    }

    /**
     * Stores the given reference as is, including null. Passing the same ResponseBean to two
     * CounselorBeans makes them share one payload.
     */
    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Static nested class, so it can be created without a CounselorBean, for example new
     * CounselorBean.ResponseBean(). It groups one adviser record, one display record and three
     * lists, each independently settable and each null until set.
     */
    public static class ResponseBean {

        /**
         * Single adviser record. It is not linked to adviserShowField, so the two can hold
         * different values for fields with the same names.
         */
        private AdviserInfoBean adviserInfo;

        private AdviserShowFieldBean adviserShowField;

        /**
         * Each of the three lists is held by reference and may be null, empty or contain null
         * elements. No setter filters or copies it.
         */
        private List<TaskInfoJsonListBean> taskInfoJsonList;

        private List<ExpertJudgJsonListBean> expertJudgJsonList;

        private List<TaskElecCardJsonListBean> taskElecCardJsonList;

        public AdviserInfoBean getAdviserInfo() {
            return adviserInfo;
        }

        public void setAdviserInfo(AdviserInfoBean adviserInfo) {
            this.adviserInfo = adviserInfo;
        }

        public AdviserShowFieldBean getAdviserShowField() {
            return adviserShowField;
        }

        public void setAdviserShowField(AdviserShowFieldBean adviserShowField) {
            this.adviserShowField = adviserShowField;
        }

        /**
         * Hands back the same List instance that was stored. Adding to or removing from it changes
         * this bean's contents directly, and it returns null if the setter never ran.
         */
        public List<TaskInfoJsonListBean> getTaskInfoJsonList() {
            return taskInfoJsonList;
        }

        /**
         * Stores the caller's list without copying. Later changes the caller makes to that list
         * show up here too.
         */
        public void setTaskInfoJsonList(List<TaskInfoJsonListBean> taskInfoJsonList) {
            this.taskInfoJsonList = taskInfoJsonList;
        }

        /**
         * Like the other list getters, this gives the live stored list, or null. Callers that only
         * read should not mutate it.
         */
        public List<ExpertJudgJsonListBean> getExpertJudgJsonList() {
            return expertJudgJsonList;
        }

        public void setExpertJudgJsonList(List<ExpertJudgJsonListBean> expertJudgJsonList) {
            this.expertJudgJsonList = expertJudgJsonList;
        }

        /**
         * Returns the stored card list as is. Order is whatever order the list was built in,
         * because nothing here sorts it.
         */
        public List<TaskElecCardJsonListBean> getTaskElecCardJsonList() {
            return taskElecCardJsonList;
        }

        public void setTaskElecCardJsonList(List<TaskElecCardJsonListBean> taskElecCardJsonList) {
            this.taskElecCardJsonList = taskElecCardJsonList;
        }

        /**
         * Flat record of about fifty fields, mixing typed values (int, String) with fields
         * declared as Object. Object fields accept any value a setter gets, such as a String,
         * Number, Map or null, so readers must check the runtime type before casting.
         */
        public static class AdviserInfoBean {
            /**
             * Int key that reads 0 when unset. Nothing here checks uniqueness or that it is
             * positive.
             */
            private int dataId;
            private String adviserName;
            /**
             * Stored as a bare int with no range check. Any int, including negatives, is kept as
             * given, and the default is 0.
             */
            private int gender;
            private int type;
            /**
             * Kept as a String with no date parsing or format check, so an unreadable text is
             * stored just as readily as a valid one.
             */
            private String birthDate;
            private int nation;
            private String nativePlace;
            private String party;
            /**
             * Declared as Object rather than a concrete type. Code that reads it must handle null
             * and use instanceof before any cast, or risk ClassCastException.
             */
            private Object highDegree;
            private Object lastDegree;
            private String position;
            private String technicalTitle;
            private String employedPost;
            private Object employedDate;
            private Object employedContinueDate;
            private Object leaveDate;
            /**
             * Int flag with no boolean conversion. Both 0 and unset look the same, and values
             * other than 0 and 1 are kept unchanged.
             */
            private int isEmployed;
            private Object category;
            private String companyName;
            private String duty;
            private Object contactAddress;
            /**
             * Stored exactly as set, with no format or length check.
             */
            private String mobile;
            private String email;
            private String portrait;
            private String researchField;
            private String summary;
            private String resume;
            private String achievement;
            private Object status;
            private Object remark1;
            private Object remark2;
            /**
             * The four score fields are separate ints with no total or ratio computed anywhere in
             * this class. With 3, 4 and 5 set for the last three scores, expScore still reads 0
             * unless set on its own.
             */
            private int expScore;
            private int participationScore;
            private int contributionScore;
            private int recognitionScore;
            private Object expCooNum;
            private Object taskInfoNums;
            /**
             * Both username and password are plain Object fields, returned by their getters
             * exactly as stored, with no masking or conversion.
             */
            private Object username;
            private Object password;
            private Object userStatus;
            private Object joinTask;
            private Object finishTask;
            private Object createTask;
            private Object taskAchievement;
            private Object searchName;
            /**
             * Kept separately from researchField. Setting one never changes the other.
             */
            private String researchFieldCustom;
            private String nowDuty;
            /**
             * Int fields; each reads 0 until set. No code here relates isCollect to collectId, so
             * a nonzero collectId can coexist with isCollect 0.
             */
            private int isCollect;
            private int collectId;
            /**
             * Int, so it cannot be null. A missing value shows up as 0.
             */
            private int userId;
            private Object selId;
            private Object taskMangerInfos;

            /**
             * Returns the primitive directly, so there is no unboxing and no null risk on read.
             */
            public int getDataId() {
                return dataId;
            }

            public void setDataId(int dataId) {
                this.dataId = dataId;
            }

            public String getAdviserName() {
                return adviserName;
            }

            public void setAdviserName(String adviserName) {
                this.adviserName = adviserName;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getBirthDate() {
                return birthDate;
            }

            public void setBirthDate(String birthDate) {
                this.birthDate = birthDate;
            }

            public int getNation() {
                return nation;
            }

            public void setNation(int nation) {
                this.nation = nation;
            }

            public String getNativePlace() {
                return nativePlace;
            }

            public void setNativePlace(String nativePlace) {
                this.nativePlace = nativePlace;
            }

            public String getParty() {
                return party;
            }

            public void setParty(String party) {
                this.party = party;
            }

            public Object getHighDegree() {
                return highDegree;
            }

            public void setHighDegree(Object highDegree) {
                this.highDegree = highDegree;
            }

            public Object getLastDegree() {
                return lastDegree;
            }

            public void setLastDegree(Object lastDegree) {
                this.lastDegree = lastDegree;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getTechnicalTitle() {
                return technicalTitle;
            }

            public void setTechnicalTitle(String technicalTitle) {
                this.technicalTitle = technicalTitle;
            }

            public String getEmployedPost() {
                return employedPost;
            }

            public void setEmployedPost(String employedPost) {
                this.employedPost = employedPost;
            }

            public Object getEmployedDate() {
                return employedDate;
            }

            public void setEmployedDate(Object employedDate) {
                this.employedDate = employedDate;
            }

            public Object getEmployedContinueDate() {
                return employedContinueDate;
            }

            public void setEmployedContinueDate(Object employedContinueDate) {
                this.employedContinueDate = employedContinueDate;
            }

            public Object getLeaveDate() {
                return leaveDate;
            }

            public void setLeaveDate(Object leaveDate) {
                this.leaveDate = leaveDate;
            }

            /**
             * Because the getter is named getIsEmployed, JavaBeans introspection exposes the
             * property as isEmployed. Renaming the method changes the property name that
             * bean-based tools see.
             */
            public int getIsEmployed() {
                return isEmployed;
            }

            public void setIsEmployed(int isEmployed) {
                this.isEmployed = isEmployed;
            }

            public Object getCategory() {
                return category;
            }

            public void setCategory(Object category) {
                this.category = category;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getDuty() {
                return duty;
            }

            public void setDuty(String duty) {
                this.duty = duty;
            }

            public Object getContactAddress() {
                return contactAddress;
            }

            public void setContactAddress(Object contactAddress) {
                this.contactAddress = contactAddress;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getResearchField() {
                return researchField;
            }

            public void setResearchField(String researchField) {
                this.researchField = researchField;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getResume() {
                return resume;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            public String getAchievement() {
                return achievement;
            }

            public void setAchievement(String achievement) {
                this.achievement = achievement;
            }

            /**
             * Returns the stored Object as is. A String, a Number or null are all possible
             * depending on what was set.
             */
            public Object getStatus() {
                return status;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public Object getRemark1() {
                return remark1;
            }

            public void setRemark1(Object remark1) {
                this.remark1 = remark1;
            }

            public Object getRemark2() {
                return remark2;
            }

            public void setRemark2(Object remark2) {
                this.remark2 = remark2;
            }

            /**
             * Plain read of the stored int. The score is not recomputed from the
             * ExpertJudgJsonListBean entries in the same response, so the two can disagree.
             */
            public int getExpScore() {
                return expScore;
            }

            public void setExpScore(int expScore) {
                this.expScore = expScore;
            }

            public int getParticipationScore() {
                return participationScore;
            }

            public void setParticipationScore(int participationScore) {
                this.participationScore = participationScore;
            }

            public int getContributionScore() {
                return contributionScore;
            }

            public void setContributionScore(int contributionScore) {
                this.contributionScore = contributionScore;
            }

            public int getRecognitionScore() {
                return recognitionScore;
            }

            public void setRecognitionScore(int recognitionScore) {
                this.recognitionScore = recognitionScore;
            }

            public Object getExpCooNum() {
                return expCooNum;
            }

            public void setExpCooNum(Object expCooNum) {
                this.expCooNum = expCooNum;
            }

            public Object getTaskInfoNums() {
                return taskInfoNums;
            }

            public void setTaskInfoNums(Object taskInfoNums) {
                this.taskInfoNums = taskInfoNums;
            }

            public Object getUsername() {
                return username;
            }

            public void setUsername(Object username) {
                this.username = username;
            }

            /**
             * Same pass-through behaviour as every other Object getter here: whatever was set
             * comes back unchanged, and null if nothing was set.
             */
            public Object getPassword() {
                return password;
            }

            public void setPassword(Object password) {
                this.password = password;
            }

            public Object getUserStatus() {
                return userStatus;
            }

            public void setUserStatus(Object userStatus) {
                this.userStatus = userStatus;
            }

            public Object getJoinTask() {
                return joinTask;
            }

            public void setJoinTask(Object joinTask) {
                this.joinTask = joinTask;
            }

            public Object getFinishTask() {
                return finishTask;
            }

            public void setFinishTask(Object finishTask) {
                this.finishTask = finishTask;
            }

            public Object getCreateTask() {
                return createTask;
            }

            public void setCreateTask(Object createTask) {
                this.createTask = createTask;
            }

            public Object getTaskAchievement() {
                return taskAchievement;
            }

            public void setTaskAchievement(Object taskAchievement) {
                this.taskAchievement = taskAchievement;
            }

            public Object getSearchName() {
                return searchName;
            }

            public void setSearchName(Object searchName) {
                this.searchName = searchName;
            }

            public String getResearchFieldCustom() {
                return researchFieldCustom;
            }

            public void setResearchFieldCustom(String researchFieldCustom) {
                this.researchFieldCustom = researchFieldCustom;
            }

            public String getNowDuty() {
                return nowDuty;
            }

            public void setNowDuty(String nowDuty) {
                this.nowDuty = nowDuty;
            }

            /**
             * The get prefix on an int named isCollect yields bean property isCollect. Swapping
             * the field to boolean would change the expected accessor to isIsCollect or similar,
             * so change both together.
             */
            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public int getCollectId() {
                return collectId;
            }

            public void setCollectId(int collectId) {
                this.collectId = collectId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public Object getSelId() {
                return selId;
            }

            public void setSelId(Object selId) {
                this.selId = selId;
            }

            /**
             * Untyped holder. Contents must be type-checked by the reader, since the setter
             * accepts any Object.
             */
            public Object getTaskMangerInfos() {
                return taskMangerInfos;
            }

            public void setTaskMangerInfos(Object taskMangerInfos) {
                this.taskMangerInfos = taskMangerInfos;
            }
        }

        /**
         * Four String fields whose names repeat four in AdviserInfoBean (summary, resume,
         * achievement, researchField). They are separate storage: updating one class's summary
         * leaves the other's untouched.
         */
        public static class AdviserShowFieldBean {
            private String summary;
            private String resume;
            private String achievement;
            private String researchField;

            /**
             * Each getter returns null until its setter runs. There is no fallback to the
             * AdviserInfoBean value of the same name.
             */
            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getResume() {
                return resume;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            public String getAchievement() {
                return achievement;
            }

            public void setAchievement(String achievement) {
                this.achievement = achievement;
            }

            public String getResearchField() {
                return researchField;
            }

            public void setResearchField(String researchField) {
                this.researchField = researchField;
            }
        }

        /**
         * One task entry within the list in ResponseBean. It mixes int and String fields with many
         * Object fields that may hold any value or null.
         */
        public static class TaskInfoJsonListBean {
            /**
             * Int, 0 when unset. Duplicates across entries of the same list are not detected.
             */
            private int dataId;
            private String taskName;
            private String taskDescribe;
            private Object managerJson;
            /**
             * Both dates are Strings with no parsing. Nothing checks that beginDate comes before
             * endDate, so an entry can hold an end earlier than its start.
             */
            private String beginDate;
            private String endDate;
            /**
             * Arbitrary int status with no range check, defaulting to 0.
             */
            private int taskStatus;
            private String createTime;
            /**
             * Unlike isPermit, which is an int, this flag is typed Object. It may be Boolean,
             * Number, String or null, so compare by type before use.
             */
            private Object isCreater;
            private Object permissionsCheck;
            private Object createPin;
            private Object checked;
            /**
             * Int flag defaulting to 0 when unset.
             */
            private int isPermit;
            private String serialNumber;
            private String category;
            private Object expertStatus;
            /**
             * Named like a list but typed Object, so the getter returns no List type. Callers must
             * check instanceof List (or whatever type they expect) before iterating.
             */
            private Object taskTrackInfoJsonList;
            private Object acadList;
            private Object expertList;
            /**
             * Kept as Object without URL validation.
             */
            private Object imLinkUrl;
            private Object resourceJsonList;

            public int getDataId() {
                return dataId;
            }

            public void setDataId(int dataId) {
                this.dataId = dataId;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public String getTaskDescribe() {
                return taskDescribe;
            }

            public void setTaskDescribe(String taskDescribe) {
                this.taskDescribe = taskDescribe;
            }

            public Object getManagerJson() {
                return managerJson;
            }

            public void setManagerJson(Object managerJson) {
                this.managerJson = managerJson;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getIsCreater() {
                return isCreater;
            }

            public void setIsCreater(Object isCreater) {
                this.isCreater = isCreater;
            }

            public Object getPermissionsCheck() {
                return permissionsCheck;
            }

            public void setPermissionsCheck(Object permissionsCheck) {
                this.permissionsCheck = permissionsCheck;
            }

            public Object getCreatePin() {
                return createPin;
            }

            public void setCreatePin(Object createPin) {
                this.createPin = createPin;
            }

            public Object getChecked() {
                return checked;
            }

            public void setChecked(Object checked) {
                this.checked = checked;
            }

            /**
             * Returns the primitive int. The default is 0, so an entry never given a value reads
             * the same as one explicitly set to 0.
             */
            public int getIsPermit() {
                return isPermit;
            }

            public void setIsPermit(int isPermit) {
                this.isPermit = isPermit;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public Object getExpertStatus() {
                return expertStatus;
            }

            public void setExpertStatus(Object expertStatus) {
                this.expertStatus = expertStatus;
            }

            /**
             * Returns exactly what was set. A caller expecting a collection must cast after a type
             * check.
             */
            public Object getTaskTrackInfoJsonList() {
                return taskTrackInfoJsonList;
            }

            public void setTaskTrackInfoJsonList(Object taskTrackInfoJsonList) {
                this.taskTrackInfoJsonList = taskTrackInfoJsonList;
            }

            public Object getAcadList() {
                return acadList;
            }

            public void setAcadList(Object acadList) {
                this.acadList = acadList;
            }

            public Object getExpertList() {
                return expertList;
            }

            public void setExpertList(Object expertList) {
                this.expertList = expertList;
            }

            public Object getImLinkUrl() {
                return imLinkUrl;
            }

            public void setImLinkUrl(Object imLinkUrl) {
                this.imLinkUrl = imLinkUrl;
            }

            public Object getResourceJsonList() {
                return resourceJsonList;
            }

            public void setResourceJsonList(Object resourceJsonList) {
                this.resourceJsonList = resourceJsonList;
            }
        }

        /**
         * One judgement entry in the response list. It repeats the participation, contribution and
         * recognition score names of AdviserInfoBean but holds its own values, and nothing here
         * aggregates entries into the adviser totals.
         */
        public static class ExpertJudgJsonListBean {
            /**
             * Both agency fields are Object and may be null or any type, while the card entry's
             * agencyName is a String. Code moving values between them must convert explicitly.
             */
            private Object agencyName;
            private Object agencyManagerName;
            private String judgeContent;
            /**
             * Int with no range check or default other than 0.
             */
            private int judgeScore;
            /**
             * Plain text copy of a task name. It is not linked to any TaskInfoJsonListBean entry,
             * so renaming a task there does not update it.
             */
            private String taskName;
            private int participationScore;
            private int contributionScore;
            private int recognitionScore;
            /**
             * String timestamp, not parsed, so sorting entries by it is plain text ordering.
             */
            private String createTime;

            public Object getAgencyName() {
                return agencyName;
            }

            public void setAgencyName(Object agencyName) {
                this.agencyName = agencyName;
            }

            public Object getAgencyManagerName() {
                return agencyManagerName;
            }

            public void setAgencyManagerName(Object agencyManagerName) {
                this.agencyManagerName = agencyManagerName;
            }

            public String getJudgeContent() {
                return judgeContent;
            }

            public void setJudgeContent(String judgeContent) {
                this.judgeContent = judgeContent;
            }

            /**
             * Returns the stored int unchanged. An unset score reads as 0, which averaging code
             * would count as a real zero.
             */
            public int getJudgeScore() {
                return judgeScore;
            }

            public void setJudgeScore(int judgeScore) {
                this.judgeScore = judgeScore;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public int getParticipationScore() {
                return participationScore;
            }

            public void setParticipationScore(int participationScore) {
                this.participationScore = participationScore;
            }

            public int getContributionScore() {
                return contributionScore;
            }

            public void setContributionScore(int contributionScore) {
                this.contributionScore = contributionScore;
            }

            public int getRecognitionScore() {
                return recognitionScore;
            }

            public void setRecognitionScore(int recognitionScore) {
                this.recognitionScore = recognitionScore;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * One card entry in the response list, holding ints, a task name, an agency name, a date
         * string and an image address string.
         */
        public static class TaskElecCardJsonListBean {
            private int dataId;
            /**
             * Both fields are ints defaulting to 0 and are stored without checks.
             */
            private int pId;
            private int pType;
            private String taskName;
            /**
             * Nothing here checks taskId against the dataId of entries in taskInfoJsonList. A card
             * can name a task absent from that list.
             */
            private int taskId;
            private String agencyName;
            /**
             * Stored as text only, with no date parsing.
             */
            private String sendDate;
            private String imgUrl;

            public int getDataId() {
                return dataId;
            }

            public void setDataId(int dataId) {
                this.dataId = dataId;
            }

            /**
             * Under JavaBeans decapitalisation the getter getPId yields property PId, while the
             * field is pId. Tools that bind by fields and tools that bind by accessors therefore
             * use different names, so keep that in mind when renaming.
             */
            public int getPId() {
                return pId;
            }

            public void setPId(int pId) {
                this.pId = pId;
            }

            /**
             * The same naming effect applies here: accessor-based tools see PType, field-based
             * ones see pType.
             */
            public int getPType() {
                return pType;
            }

            public void setPType(int pType) {
                this.pType = pType;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public int getTaskId() {
                return taskId;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public String getAgencyName() {
                return agencyName;
            }

            public void setAgencyName(String agencyName) {
                this.agencyName = agencyName;
            }

            public String getSendDate() {
                return sendDate;
            }

            public void setSendDate(String sendDate) {
                this.sendDate = sendDate;
            }

            /**
             * Returns the stored String without validation. It may be null, empty or any text.
             */
            public String getImgUrl() {
                return imgUrl;
            }

            /**
             * Stores the given text as is. No trimming or encoding is applied.
             */
            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
