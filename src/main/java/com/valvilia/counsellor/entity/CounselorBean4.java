/*
 * Holds one response as nested plain data objects: a top-level status made of result, message and
 * code, plus a single ResponseBean payload. The payload groups one expert profile, one
 * special-member profile and three lists of task, judgement and card records, each a static nested
 * class with only fields and accessor pairs. No method computes, validates or copies anything;
 * every setter stores the given value or reference and every getter returns it unchanged, so the
 * field types are the whole contract. Readers walk down from getResponse() and must check each
 * level for null, since no field is initialised.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * Top-level wrapper; besides result, every field starts null and stays null until its setter runs,
 * so callers reading message, code or response need a null check first.
 */
public class CounselorBean4 {

    /**
     * Primitive int, so a response that never sets it leaves 0, and code that branches on result
     * cannot tell an explicit 0 from an absent value.
     */
    private int result;
    private String message;
    /**
     * Kept as a String next to the numeric result, so comparisons on it must use equals rather
     * than ==, and nothing gives it a default.
     */
    private String code;
    /**
     * A single payload object, unlike DiscoverSplBean whose response is a list, so code moved
     * between the two wrappers must change how it reads the payload.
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

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * Stores the reference as given, so changes made to that ResponseBean through another holder
     * show up here too; passing null clears the payload.
     */
    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Payload container whose five fields all start null; the three lists are stored and returned
     * by reference with no copy, so a caller that adds to getTaskInfoJsonList() changes the list
     * held inside this bean.
     */
    public static class ResponseBean {

        private ExpertInfoBean expertInfo;
        private SpecialMemberBean specialMember;
        /**
         * A null field and an empty list are distinct states here, and nothing in this class turns
         * one into the other, so loops over any of the three lists need a null guard.
         */
        private List<TaskInfoJsonListBean> taskInfoJsonList;
        private List<ExpertJudgJsonListBean> expertJudgJsonList;
        private List<TaskElecCardJsonListBean> taskElecCardJsonList;

        public SpecialMemberBean getSpecialMember() {
            return specialMember;
        }

        public void setSpecialMember(SpecialMemberBean specialMember) {
            this.specialMember = specialMember;
        }

        public List<TaskInfoJsonListBean> getTaskInfoJsonList() {
            return taskInfoJsonList;
        }

        /**
         * Replaces the whole list reference; it does not merge with entries already held, and the
         * bean keeps sharing the list with whoever passed it in.
         */
        public void setTaskInfoJsonList(List<TaskInfoJsonListBean> taskInfoJsonList) {
            this.taskInfoJsonList = taskInfoJsonList;
        }

        public List<ExpertJudgJsonListBean> getExpertJudgJsonList() {
            return expertJudgJsonList;
        }

        public void setExpertJudgJsonList(List<ExpertJudgJsonListBean> expertJudgJsonList) {
            this.expertJudgJsonList = expertJudgJsonList;
        }

        public List<TaskElecCardJsonListBean> getTaskElecCardJsonList() {
            return taskElecCardJsonList;
        }

        public void setTaskElecCardJsonList(List<TaskElecCardJsonListBean> taskElecCardJsonList) {
            this.taskElecCardJsonList = taskElecCardJsonList;
        }

        public ExpertInfoBean getExpertInfo() {
            return expertInfo;
        }

        public void setExpertInfo(ExpertInfoBean expertInfo) {
            this.expertInfo = expertInfo;
        }

        /**
         * Profile record for one expert, with scores, flags and ids as primitive ints that read 0
         * when unset. The fields typed Object (taskNum, cooNum, responseRatio, intro,
         * relationInfoId) accept any value without conversion, so code that needs them as numbers
         * or text must check with instanceof or cast at the call site.
         */
        public static class ExpertInfoBean {

            private String expertName;
            private String companyName;
            private String duty;
            private String rank;
            private String portrait;
            private String researchField;
            /**
             * Object rather than a number type, so arithmetic on it needs a cast or parse first,
             * and a null here means no value was ever set.
             */
            private Object taskNum;
            private Object cooNum;
            private Object responseRatio;
            private Object intro;
            /**
             * type and check are plain ints defaulting to 0; this class accepts any int for them,
             * negatives included, and attaches no meaning to particular values.
             */
            private int type;
            private int check;
            /**
             * The four score fields are stored independently and never derived from one another,
             * so any total or consistency between them is kept by the code that fills the bean;
             * ExpertJudgJsonListBean carries three fields with the same names for a single
             * judgement.
             */
            private int expScore;
            private int participationScore;
            private int contributionScore;
            private int recognitionScore;
            /**
             * Free-text String kept apart from researchField; the two are not combined or compared
             * anywhere in this class.
             */
            private String researchFieldCustom;
            /**
             * isSetAssistant and isCollect are ints rather than booleans, so callers compare them
             * against specific values, and an unset flag reads as 0.
             */
            private int isSetAssistant;
            private Object relationInfoId;
            private String technicalTitle;
            private int isCollect;
            /**
             * collectId is an int here but Object in SpecialMemberBean, so copying it between the
             * two profiles needs boxing in one direction and a cast in the other.
             */
            private int collectId;
            /**
             * userId, dataId and senderId are primitive ints, so a missing id reads as 0 and a
             * lookup keyed on them must treat 0 as possibly absent.
             */
            private int userId;
            private int dataId;
            private String nowDuty;
            private String summary;
            /**
             * Only this profile has senderId; SpecialMemberBean has no such field, so the value is
             * dropped when data is copied into that type.
             */
            private int senderId;

            public int getSenderId() {
                return senderId;
            }

            public void setSenderId(int senderId) {
                this.senderId = senderId;
            }

            public int getDataId() {
                return dataId;
            }

            public void setDataId(int dataId) {
                this.dataId = dataId;
            }

            public String getExpertName() {
                return expertName;
            }

            public void setExpertName(String expertName) {
                this.expertName = expertName;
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

            public String getNowDuty() {
                return nowDuty;
            }

            public void setNowDuty(String nowDuty) {
                this.nowDuty = nowDuty;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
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

            public Object getTaskNum() {
                return taskNum;
            }

            public void setTaskNum(Object taskNum) {
                this.taskNum = taskNum;
            }

            public Object getCooNum() {
                return cooNum;
            }

            public void setCooNum(Object cooNum) {
                this.cooNum = cooNum;
            }

            public Object getResponseRatio() {
                return responseRatio;
            }

            public void setResponseRatio(Object responseRatio) {
                this.responseRatio = responseRatio;
            }

            public Object getIntro() {
                return intro;
            }

            public void setIntro(Object intro) {
                this.intro = intro;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }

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

            public String getResearchFieldCustom() {
                return researchFieldCustom;
            }

            public void setResearchFieldCustom(String researchFieldCustom) {
                this.researchFieldCustom = researchFieldCustom;
            }

            public int getIsSetAssistant() {
                return isSetAssistant;
            }

            public void setIsSetAssistant(int isSetAssistant) {
                this.isSetAssistant = isSetAssistant;
            }

            public Object getRelationInfoId() {
                return relationInfoId;
            }

            public void setRelationInfoId(Object relationInfoId) {
                this.relationInfoId = relationInfoId;
            }

            public String getTechnicalTitle() {
                return technicalTitle;
            }

            public void setTechnicalTitle(String technicalTitle) {
                this.technicalTitle = technicalTitle;
            }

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
        }

        /**
         * One task record; dates and the creation time are Strings, so no parsing or validation
         * happens here. Nearly every later field is typed Object, so list-valued or flag-valued
         * entries arrive as whatever type the filling code chose.
         */
        public static class TaskInfoJsonListBean {

            private int dataId;
            private String taskName;
            private String taskDescribe;
            /**
             * Sorting on beginDate or endDate with String comparison orders by characters, which
             * matches time order only if every value shares one fixed-width format.
             */
            private String beginDate;
            private String endDate;
            /**
             * Any int is accepted as a status, and an unset status reads as 0.
             */
            private int taskStatus;
            private String createTime;
            private String serialNumber;
            private String category;
            /**
             * Typed Object despite the list-like name, so iterating it requires an instanceof
             * check and cast; a null means nothing was set.
             */
            private Object taskTrackInfoJsonList;
            private Object checked;
            private Object managerJson;
            private Object expertList;
            private Object expertStatus;
            /**
             * permissionsCheck, acadList, isCreater and createPin are all Object, so a flag such
             * as isCreater may hold a Boolean, a number or null and needs checking before use.
             */
            private Object permissionsCheck;
            private Object acadList;
            private Object isCreater;
            private Object createPin;
            /**
             * The only primitive among the fields after category, so it reads 0 when unset while
             * the Object fields around it read null.
             */
            private int isPermit;
            private Object imLinkUrl;
            /**
             * Object like the earlier list-named fields; no element type is enforced.
             */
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
         * One judgement entry: judgeScore and three sub-scores are ints, the agency fields are
         * Object, and taskName is plain text with no link to any TaskInfoJsonListBean, so nothing
         * keeps the two in step.
         */
        public static class ExpertJudgJsonListBean {

            /**
             * Object here while TaskElecCardJsonListBean types agencyName as String, so moving the
             * value between them needs a cast or toString call, and null must be handled first.
             */
            private Object agencyName;
            private Object agencyManagerName;
            private String judgeContent;
            /**
             * Stored independently of the three sub-scores that follow; no sum, average or range
             * check ties them together, and an unset score reads 0.
             */
            private int judgeScore;
            private String taskName;
            private int participationScore;
            private int contributionScore;
            private int recognitionScore;
            /**
             * Text as given, with no parsing, so its format depends entirely on whatever filled
             * the bean.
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
         * One card record pointing at a task through the int taskId and the String taskName;
         * nothing here checks that either matches an entry in taskInfoJsonList.
         */
        public static class TaskElecCardJsonListBean {

            private int dataId;
            /**
             * pId and pType are primitive ints, so an unset value reads 0.
             */
            private int pId;
            private int pType;
            private String taskName;
            private int taskId;
            private String agencyName;
            private String sendDate;
            /**
             * Stored as given with no URL parsing or validation, and null when unset.
             */
            private String imgUrl;

            public int getDataId() {
                return dataId;
            }

            public void setDataId(int dataId) {
                this.dataId = dataId;
            }

            /**
             * Under the JavaBeans decapitalisation rule the pair getPId/setPId names a property
             * PId, because its first two letters are capitals, rather than pId like the field;
             * tools that bind by property name see PId, while field-based binding sees pId. The
             * same holds for getPType/setPType.
             */
            public int getPId() {
                return pId;
            }

            public void setPId(int pId) {
                this.pId = pId;
            }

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

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        /**
         * A second profile shape with nearly the same field names as ExpertInfoBean, but several
         * types differ: rank, check, isSetAssistant, technicalTitle and collectId are Object here,
         * intro is String, and there is no senderId. Code that treats the two profiles as
         * interchangeable must convert these fields one by one.
         */
        public static class SpecialMemberBean {

            private String expertName;
            private String companyName;
            private String duty;
            private String nowDuty;
            /**
             * Object here but String in ExpertInfoBean, so text operations need a cast or toString
             * call after a null check.
             */
            private Object rank;
            private String portrait;
            private String researchField;
            private Object taskNum;
            private Object cooNum;
            private Object responseRatio;
            private String intro;
            private String summary;
            private int type;
            /**
             * check is Object here, so a missing value stays null instead of becoming 0 as it does
             * in ExpertInfoBean.
             */
            private Object check;
            private int expScore;
            private int participationScore;
            private int contributionScore;
            private int recognitionScore;
            private String researchFieldCustom;
            /**
             * isSetAssistant, relationInfoId and technicalTitle are all Object, accepting any
             * value unchecked.
             */
            private Object isSetAssistant;
            private Object relationInfoId;
            private Object technicalTitle;
            /**
             * isCollect stays a primitive int while collectId beside it is Object, so an unset
             * flag reads 0 but an unset id reads null.
             */
            private int isCollect;
            private Object collectId;
            /**
             * userId and dataId are primitive ints defaulting to 0, as in ExpertInfoBean.
             */
            private int userId;
            private int dataId;

            public int getDataId() {
                return dataId;
            }

            public void setDataId(int dataId) {
                this.dataId = dataId;
            }

            public String getExpertName() {
                return expertName;
            }

            public void setExpertName(String expertName) {
                this.expertName = expertName;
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

            public String getNowDuty() {
                return nowDuty;
            }

            public void setNowDuty(String nowDuty) {
                this.nowDuty = nowDuty;
            }

            public Object getRank() {
                return rank;
            }

            public void setRank(Object rank) {
                this.rank = rank;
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

            public Object getTaskNum() {
                return taskNum;
            }

            public void setTaskNum(Object taskNum) {
                this.taskNum = taskNum;
            }

            public Object getCooNum() {
                return cooNum;
            }

            public void setCooNum(Object cooNum) {
                this.cooNum = cooNum;
            }

            public Object getResponseRatio() {
                return responseRatio;
            }

            public void setResponseRatio(Object responseRatio) {
                this.responseRatio = responseRatio;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public Object getCheck() {
                return check;
            }

            public void setCheck(Object check) {
                this.check = check;
            }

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

            public String getResearchFieldCustom() {
                return researchFieldCustom;
            }

            public void setResearchFieldCustom(String researchFieldCustom) {
                this.researchFieldCustom = researchFieldCustom;
            }

            public Object getIsSetAssistant() {
                return isSetAssistant;
            }

            public void setIsSetAssistant(Object isSetAssistant) {
                this.isSetAssistant = isSetAssistant;
            }

            public Object getRelationInfoId() {
                return relationInfoId;
            }

            public void setRelationInfoId(Object relationInfoId) {
                this.relationInfoId = relationInfoId;
            }

            public Object getTechnicalTitle() {
                return technicalTitle;
            }

            public void setTechnicalTitle(Object technicalTitle) {
                this.technicalTitle = technicalTitle;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public Object getCollectId() {
                return collectId;
            }

            public void setCollectId(Object collectId) {
                this.collectId = collectId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
