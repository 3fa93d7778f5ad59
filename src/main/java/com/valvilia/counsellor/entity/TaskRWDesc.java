/*
 * Holds a nested result object: the top level carries a numeric result, a message and a code
 * beside one ResponseBean. That bean groups a sub-task record, a user record, a creator record, a
 * member count and two lists of expert records. The members are plain fields paired with getters
 * and setters, and no method computes, validates or copies anything, so a getter returns exactly
 * the number or reference last stored. No call order is required: an unset int reads 0 and an
 * unset reference reads null. Fields typed Object accept any value, so readers must test the
 * runtime type before casting.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * Status envelope around a single payload. A new instance has result 0 and a null message, code
 * and response, and it has only the implicit no-argument constructor, so every value arrives
 * through the setters.
 */
public class TaskRWDesc {

    /**
     * Primitive int, so an instance whose result was never set reads 0 and cannot be told apart
     * from one where 0 was stored on purpose.
     */
    private int result;
    private String message;
    private String code;
    /**
     * Null until setResponse is called, so a chain such as getResponse().getUser() needs a null
     * check on each step.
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
     * Returns the stored bean itself, so changes made to the returned object show through this
     * envelope as well.
     */
    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Static nested class, so it can be built as new TaskRWDesc.ResponseBean() without an
     * enclosing TaskRWDesc. Its six fields are independent of one another, and nothing here keeps
     * them consistent.
     */
    public static class ResponseBean {

        private SubTaskMangerInfoBean subTaskMangerInfo;
        private UserBean user;
        /**
         * Uses the same ExpertInfoListBean type as the entries of both lists, so one record shape
         * serves the creator and the members, and one object can be stored here and in a list at
         * the same time.
         */
        private ExpertInfoListBean taskCreateUser;
        /**
         * Kept apart from the lists: setting expertInfoList or acadList leaves this value
         * unchanged. A count of 5 can therefore sit beside a three-entry list until a caller
         * updates it.
         */
        private int membersNum;
        /**
         * Null until set, which is distinct from an empty list. Callers must check for null before
         * iterating.
         */
        private List<ExpertInfoListBean> expertInfoList;
        /**
         * Holds the same element type as expertInfoList but is a separate reference, so setting
         * one list does not touch the other unless the same list object is passed to both setters.
         */
        private List<ExpertInfoListBean> acadList;

        public ExpertInfoListBean getTaskCreateUser() {
            return taskCreateUser;
        }

        public void setTaskCreateUser(ExpertInfoListBean taskCreateUser) {
            this.taskCreateUser = taskCreateUser;
        }

        public int getMembersNum() {
            return membersNum;
        }

        public void setMembersNum(int membersNum) {
            this.membersNum = membersNum;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public SubTaskMangerInfoBean getSubTaskMangerInfo() {
            return subTaskMangerInfo;
        }

        public void setSubTaskMangerInfo(SubTaskMangerInfoBean subTaskMangerInfo) {
            this.subTaskMangerInfo = subTaskMangerInfo;
        }

        /**
         * Returns the live list rather than a copy, so adding or removing entries through the
         * result changes what this bean holds.
         */
        public List<ExpertInfoListBean> getExpertInfoList() {
            return expertInfoList;
        }

        /**
         * Stores the caller's list reference as given, null included. Later changes the caller
         * makes to that list are visible through getExpertInfoList.
         */
        public void setExpertInfoList(List<ExpertInfoListBean> expertInfoList) {
            this.expertInfoList = expertInfoList;
        }

        public List<ExpertInfoListBean> getAcadList() {
            return acadList;
        }

        public void setAcadList(List<ExpertInfoListBean> acadList) {
            this.acadList = acadList;
        }

        /**
         * Expert-style record in which most count, score and id fields are typed Object. A number,
         * a string or null can therefore be stored in any of them, and readers must check the
         * runtime type before doing arithmetic or casting.
         */
        public static class AcadListBean {

            /**
             * The two int fields read 0 when unset, while every other field of this bean reads
             * null.
             */
            private int dataId;
            private int type;
            private String expertName;
            private String companyName;
            private String duty;
            /**
             * duty accepts only a String, whereas nowDuty accepts any object. The two fields are
             * stored separately, and no method copies one into the other.
             */
            private Object nowDuty;
            private Object rank;
            private String portrait;
            private String researchField;
            private Object taskNum;
            private Object cooNum;
            private Object responseRatio;
            private Object intro;
            private Object summary;
            private Object check;
            /**
             * All four score fields are typed Object, and nothing here sums, ranks or converts
             * them. Any total has to be built by the caller after checking each value's type.
             */
            private Object expScore;
            private Object participationScore;
            private Object contributionScore;
            private Object recognitionScore;
            /**
             * Stored beside researchField with no merging between the two, so a caller that wants
             * one displayed field must choose or combine them itself.
             */
            private String researchFieldCustom;
            private Object isSetAssistant;
            private Object relationInfoId;
            private Object technicalTitle;
            /**
             * isCollect and collectId are Object here but int in SubTaskMangerInfoBean. Moving a
             * value between the two beans needs an explicit conversion, and a null here has no int
             * counterpart there.
             */
            private Object isCollect;
            private Object collectId;
            private Object userId;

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

            public Object getNowDuty() {
                return nowDuty;
            }

            public void setNowDuty(Object nowDuty) {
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

            public Object getIntro() {
                return intro;
            }

            public void setIntro(Object intro) {
                this.intro = intro;
            }

            public Object getSummary() {
                return summary;
            }

            public void setSummary(Object summary) {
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

            public Object getExpScore() {
                return expScore;
            }

            public void setExpScore(Object expScore) {
                this.expScore = expScore;
            }

            public Object getParticipationScore() {
                return participationScore;
            }

            public void setParticipationScore(Object participationScore) {
                this.participationScore = participationScore;
            }

            public Object getContributionScore() {
                return contributionScore;
            }

            public void setContributionScore(Object contributionScore) {
                this.contributionScore = contributionScore;
            }

            public Object getRecognitionScore() {
                return recognitionScore;
            }

            public void setRecognitionScore(Object recognitionScore) {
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

            public Object getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(Object isCollect) {
                this.isCollect = isCollect;
            }

            public Object getCollectId() {
                return collectId;
            }

            public void setCollectId(Object collectId) {
                this.collectId = collectId;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }
        }

        /**
         * Sub-task record that combines a mission's own name, description, dates and status with
         * its parent task's id and name, plus chat-room data, flags and counters. Int fields read
         * 0 when unset and Object or String fields read null.
         */
        public static class SubTaskMangerInfoBean {

            private int dataId;
            private String missionName;
            private String missionDescribe;
            /**
             * Primitive int, so an unset task id reads 0. A caller cannot use 0 to tell a missing
             * id from a real one.
             */
            private int taskId;
            private String taskName;
            private Object type;
            /**
             * Dates are kept as plain Strings with no parsing or range check. An end date earlier
             * than the begin date is stored as given, and any comparison is up to the caller.
             */
            private String beginDate;
            private String endDate;
            private String imRoomId;
            private Object imRoomUrl;
            private Object haveAchieve;
            /**
             * Stored as a bare int with no set of allowed values defined in this class, so any
             * integer is accepted.
             */
            private int missionStatus;
            private Object resultUploadType;
            private Object resultType;
            private Object resultOtherName;
            private Object partNum;
            private Object remark;
            private Object isPermit;
            /**
             * isStandpoint, isEdit and isCollect are int flags that nothing limits to 0 and 1.
             * Callers that test them should compare against the exact values they expect.
             */
            private int isStandpoint;
            private Object unReadNum;
            private int isEdit;
            private String createPin;
            /**
             * Typed Object, unlike the String endDate, so it may hold a different kind of value
             * from the mission's own end date and must be type-checked before use.
             */
            private Object taskEndDate;
            private String subNotice;
            private int isCollect;
            private int collectId;
            private int subRtype;
            /**
             * referenceCount, resultCount and pointCount are independent counters. No method
             * recomputes them from other data, and negative values are accepted.
             */
            private int referenceCount;
            private int resultCount;
            private int pointCount;

            public int getSubRtype() {
                return subRtype;
            }

            public void setSubRtype(int subRtype) {
                this.subRtype = subRtype;
            }

            public int getReferenceCount() {
                return referenceCount;
            }

            public void setReferenceCount(int referenceCount) {
                this.referenceCount = referenceCount;
            }

            public int getResultCount() {
                return resultCount;
            }

            public void setResultCount(int resultCount) {
                this.resultCount = resultCount;
            }

            public int getPointCount() {
                return pointCount;
            }

            public void setPointCount(int pointCount) {
                this.pointCount = pointCount;
            }

            public int getCollectId() {
                return collectId;
            }

            public void setCollectId(int collectId) {
                this.collectId = collectId;
            }

            public String getSubNotice() {
                return subNotice;
            }

            public void setSubNotice(String subNotice) {
                this.subNotice = subNotice;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public int getIsStandpoint() {
                return isStandpoint;
            }

            public void setIsStandpoint(int isStandpoint) {
                this.isStandpoint = isStandpoint;
            }

            public int getDataId() {
                return dataId;
            }

            public void setDataId(int dataId) {
                this.dataId = dataId;
            }

            public String getMissionName() {
                return missionName;
            }

            public void setMissionName(String missionName) {
                this.missionName = missionName;
            }

            public String getMissionDescribe() {
                return missionDescribe;
            }

            public void setMissionDescribe(String missionDescribe) {
                this.missionDescribe = missionDescribe;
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

            /**
             * Returns Object here, while the user and expert beans expose type as int, so code
             * handling several of these beans cannot treat type uniformly.
             */
            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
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

            public String getImRoomId() {
                return imRoomId;
            }

            public void setImRoomId(String imRoomId) {
                this.imRoomId = imRoomId;
            }

            public Object getImRoomUrl() {
                return imRoomUrl;
            }

            public void setImRoomUrl(Object imRoomUrl) {
                this.imRoomUrl = imRoomUrl;
            }

            public Object getHaveAchieve() {
                return haveAchieve;
            }

            public void setHaveAchieve(Object haveAchieve) {
                this.haveAchieve = haveAchieve;
            }

            public int getMissionStatus() {
                return missionStatus;
            }

            public void setMissionStatus(int missionStatus) {
                this.missionStatus = missionStatus;
            }

            public Object getResultUploadType() {
                return resultUploadType;
            }

            public void setResultUploadType(Object resultUploadType) {
                this.resultUploadType = resultUploadType;
            }

            public Object getResultType() {
                return resultType;
            }

            public void setResultType(Object resultType) {
                this.resultType = resultType;
            }

            public Object getResultOtherName() {
                return resultOtherName;
            }

            public void setResultOtherName(Object resultOtherName) {
                this.resultOtherName = resultOtherName;
            }

            public Object getPartNum() {
                return partNum;
            }

            public void setPartNum(Object partNum) {
                this.partNum = partNum;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public Object getIsPermit() {
                return isPermit;
            }

            public void setIsPermit(Object isPermit) {
                this.isPermit = isPermit;
            }

            public Object getUnReadNum() {
                return unReadNum;
            }

            public void setUnReadNum(Object unReadNum) {
                this.unReadNum = unReadNum;
            }

            public int getIsEdit() {
                return isEdit;
            }

            public void setIsEdit(int isEdit) {
                this.isEdit = isEdit;
            }

            public String getCreatePin() {
                return createPin;
            }

            public void setCreatePin(String createPin) {
                this.createPin = createPin;
            }

            public Object getTaskEndDate() {
                return taskEndDate;
            }

            public void setTaskEndDate(Object taskEndDate) {
                this.taskEndDate = taskEndDate;
            }
        }

        /**
         * User record. Name, duty, portrait, company and title are Strings, while account and
         * contact values such as token, email, mobile, loginName, accId and imToken are typed
         * Object. Those Object fields are handed back exactly as stored.
         */
        public static class UserBean {

            private int dataId;
            /**
             * Typed Object and returned unchanged by getToken, so a caller needing a String must
             * check the type first; an unset token reads null.
             */
            private Object token;
            private String duty;
            private Object organName;
            private Object organId;
            private String name;
            private Object email;
            private Object mobile;
            private Object loginName;
            /**
             * Int here, so an unset user type reads 0, whereas typeDesc is a separate Object that
             * nothing derives from this number.
             */
            private int type;
            private Object typeDesc;
            private String portrait;
            private String companyName;
            private String titleName;
            private Object owner;
            private Object accId;
            private Object imToken;
            /**
             * Object here, while SubTaskMangerInfoBean keeps imRoomId as a String, so copying a
             * room id between the two needs a type check.
             */
            private Object imRoomId;

            public int getDataId() {
                return dataId;
            }

            public void setDataId(int dataId) {
                this.dataId = dataId;
            }

            public Object getToken() {
                return token;
            }

            public void setToken(Object token) {
                this.token = token;
            }

            public String getDuty() {
                return duty;
            }

            public void setDuty(String duty) {
                this.duty = duty;
            }

            public Object getOrganName() {
                return organName;
            }

            public void setOrganName(Object organName) {
                this.organName = organName;
            }

            public Object getOrganId() {
                return organId;
            }

            public void setOrganId(Object organId) {
                this.organId = organId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getEmail() {
                return email;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public Object getMobile() {
                return mobile;
            }

            public void setMobile(Object mobile) {
                this.mobile = mobile;
            }

            public Object getLoginName() {
                return loginName;
            }

            public void setLoginName(Object loginName) {
                this.loginName = loginName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public Object getTypeDesc() {
                return typeDesc;
            }

            public void setTypeDesc(Object typeDesc) {
                this.typeDesc = typeDesc;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getTitleName() {
                return titleName;
            }

            public void setTitleName(String titleName) {
                this.titleName = titleName;
            }

            public Object getOwner() {
                return owner;
            }

            public void setOwner(Object owner) {
                this.owner = owner;
            }

            public Object getAccId() {
                return accId;
            }

            public void setAccId(Object accId) {
                this.accId = accId;
            }

            public Object getImToken() {
                return imToken;
            }

            public void setImToken(Object imToken) {
                this.imToken = imToken;
            }

            public Object getImRoomId() {
                return imRoomId;
            }

            public void setImRoomId(Object imRoomId) {
                this.imRoomId = imRoomId;
            }

        }

        /**
         * Expert record used as the element type of both lists and as the task creator in
         * ResponseBean. Compared with AcadListBean, rank is a String and check is an int here, so
         * values cannot be moved between the two types without conversion.
         */
        public static class ExpertInfoListBean {

            private int type;
            private int dataId;
            private String expertName;
            private String companyName;
            private String duty;
            private String rank;
            private String portrait;
            private String researchField;
            private Object taskNum;
            private Object cooNum;
            private Object responseRatio;
            private Object intro;
            /**
             * Int here, so an unset check reads 0, whereas AcadListBean's check is an Object that
             * reads null when unset.
             */
            private int check;
            private Object expScore;
            /**
             * Stored separately from type with no link between the two. Both read 0 until set.
             */
            private int subMemberType;

            public int getSubMemberType() {
                return subMemberType;
            }

            public void setSubMemberType(int subMemberType) {
                this.subMemberType = subMemberType;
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

            public Object getExpScore() {
                return expScore;
            }

            public void setExpScore(Object expScore) {
                this.expScore = expScore;
            }
        }
    }
}
