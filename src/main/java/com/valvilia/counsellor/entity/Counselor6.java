/*
 * Holds a response made of an int result, a message, a code string and one nested ResponseBean.
 * That bean in turn carries a single SpecialMemberBean and three lists of task, judgement and card
 * entries. Every type is a mutable holder with only the implicit no-argument constructor and
 * getter and setter pairs. None of them validates, copies or derives anything, so a caller reads
 * exactly what was last stored. The nested classes are static, so each can be created on its own,
 * and fields typed Object must be checked and cast by the caller.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * Top-level holder built by the implicit no-argument constructor. result starts at 0, and message,
 * code and response start as null until their setters run.
 */
public class Counselor6 {
    /**
     * result is a primitive int, so an unset value and an explicit 0 look the same to callers of
     * getResult.
     */
    private int result;
    private String message;
    /**
     * code is kept as a String while result is an int. The two are stored independently, and
     * nothing here ties one to the other.
     */
    private String code;
    /**
     * response stays null until setResponse is called. getResponse hands it back unchanged, so
     * callers reaching into the nested member or lists should check it for null first.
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

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Static nested class, so it needs no Counselor6 instance. It groups one member record with
     * three lists; each may be null and is kept by reference.
     */
    public static class ResponseBean {
        private SpecialMemberBean specialMember;
        /**
         * The three list fields keep whatever List instance their setter received. Nothing copies
         * them, so adding to or clearing a list obtained from a getter changes what this bean
         * holds.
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

        /**
         * Returns the stored list itself, or null if it was never set. An empty list and a null
         * list are distinct states here, and callers must handle both.
         */
        public List<TaskInfoJsonListBean> getTaskInfoJsonList() {
            return taskInfoJsonList;
        }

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

        /**
         * One member record. Identifier and score fields are primitive ints defaulting to 0. The
         * text fields are Strings, and the remaining fields are Object; both default to null.
         */
        public static class SpecialMemberBean {

            private int dataId;
            private String expertName;
            private String companyName;
            private int userId;
            /**
             * Object-typed fields such as check, rank, taskNum and cooNum accept a value of any
             * type. Their getters return plain Object, so the caller must pick the cast and handle
             * null.
             */
            private Object check;
            private String duty;
            private Object rank;
            private String portrait;
            private String researchField;
            private Object taskNum;
            private Object cooNum;
            private Object responseRatio;
            private String nowDuty;
            private Object intro;
            private String summary;
            /**
             * The four score fields are independent ints. Nothing here computes a total or bounds
             * them, so any int, including a negative one, is stored and returned as given.
             */
            private int expScore;
            private int participationScore;
            private int contributionScore;
            private int recognitionScore;
            private String researchFieldCustom;
            private Object isSetAssistant;
            private Object relationInfoId;
            private Object technicalTitle;
            /**
             * type is a plain int, and no set of allowed values is defined in this class.
             */
            private int type;
            /**
             * isCollect is an int in this class but an Object in TaskInfoJsonListBean, so the same
             * name yields a different type depending on which bean it is read from.
             */
            private int isCollect;
            private Object collectId;
            private Object subMemberType;

            /**
             * The accessors do not follow the field order; for example, userId's pair comes near
             * the end. Each one reads or writes only its own field and has no other effect.
             */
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


            /**
             * nowDuty and duty are separate Strings, and setting one leaves the other unchanged.
             */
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

            /**
             * Returns check as Object, which may be null. Any interpretation of its value is left
             * to the caller.
             */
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

            /**
             * isSetAssistant is held as Object rather than boolean, so it can hold null or a value
             * of any type; test with instanceof before casting.
             */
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

            /**
             * userId is stored apart from dataId. Both are ints that default to 0, and nothing
             * here links or compares them.
             */
            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public Object getSubMemberType() {
                return subMemberType;
            }

            public void setSubMemberType(Object subMemberType) {
                this.subMemberType = subMemberType;
            }
        }

        /**
         * One task entry. Only dataId, isPermit, taskType and taskStatus are primitive ints
         * defaulting to 0. The text fields are Strings, and everything else is Object; both
         * default to null.
         */
        public static class TaskInfoJsonListBean {

            private int dataId;
            private String imRoomId;
            private int isPermit;
            /**
             * Flag-like fields such as permissionsCheck, checked, isAdmin, isObserver, isCreater
             * and isApply are typed Object rather than boolean. A stored value can therefore be
             * null or any type, so check it before casting.
             */
            private Object permissionsCheck;
            private Object createPin;
            private Object checked;
            private String taskName;
            private String serialNumber;
            private String category;
            private String taskDescribe;
            /**
             * taskType is an int with no constants or range check here, so any int set is returned
             * as is.
             */
            private int taskType;

            private Object isAdmin;
            private Object isObserver;
            private Object managerJson;
            private Object observerJson;
            /**
             * beginDate, endDate and createTime are kept as raw Strings. Nothing here parses or
             * compares them, so ordering, format or range checks fall to the caller.
             */
            private String beginDate;
            private String endDate;
            private Object lastMsgTime;
            private Object lastMsgBody;
            private String linkman;
            private String linkphone;
            private Object receiveMsgJson;
            /**
             * taskStatus is an int like isPermit and taskType; unset it reads as 0, the same as an
             * explicit 0.
             */
            private int taskStatus;
            private String createTime;
            private Object isApply;
            /**
             * taskTrackInfoJsonList is a single Object, unlike ResponseBean's typed lists, so any
             * elements it holds have no declared type at this level.
             */
            private Object taskTrackInfoJsonList;
            private Object expertStatus;
            private Object isCreater;
            private Object isSubCreater;
            private Object isCollect;
            private Object collectId;
            private Object memberCount;

            private Object convenerName;
            private Object viewStatus;
            private Object unReadMsgNum;
            private Object groupChatPhotoList;
            private String notice;
            private String demand;
            private String source;
            private Object bidsApply;
            private Object membersNum;
            private Object topTag;
            private Object istrack;
            /**
             * taskId is an Object here but an int in TaskElecCardJsonListBean, so code moving a
             * value between the two beans must convert it explicitly.
             */
            private Object taskId;
            private Object stype;
            private Object elementsList;
            /**
             * descUrl is a String while imLinkUrl and photoUrl are Object, so only descUrl can be
             * used as text without a cast.
             */
            private String descUrl;
            private Object acadList;
            private Object expertList;
            private Object imLinkUrl;
            private Object resourceJsonList;
            private Object photoUrl;

            /**
             * Each getter returns its field exactly as stored and each setter overwrites it; no
             * accessor in this class touches any other field.
             */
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

            public Object getObserverJson() {
                return observerJson;
            }

            public void setObserverJson(Object observerJson) {
                this.observerJson = observerJson;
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

            public Object getIsSubCreater() {
                return isSubCreater;
            }

            public void setIsSubCreater(Object isSubCreater) {
                this.isSubCreater = isSubCreater;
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
             * isPermit is returned as an int, so code testing it cannot use it directly as a
             * boolean condition.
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

            public Object getPhotoUrl() {
                return photoUrl;
            }

            public void setPhotoUrl(Object photoUrl) {
                this.photoUrl = photoUrl;
            }

            public Object getConvenerName() {
                return convenerName;
            }

            public void setConvenerName(Object convenerName) {
                this.convenerName = convenerName;
            }

            public Object getViewStatus() {
                return viewStatus;
            }

            public void setViewStatus(Object viewStatus) {
                this.viewStatus = viewStatus;
            }

            public Object getReceiveMsgJson() {
                return receiveMsgJson;
            }

            public void setReceiveMsgJson(Object receiveMsgJson) {
                this.receiveMsgJson = receiveMsgJson;
            }

            public Object getUnReadMsgNum() {
                return unReadMsgNum;
            }

            public void setUnReadMsgNum(Object unReadMsgNum) {
                this.unReadMsgNum = unReadMsgNum;
            }

            public Object getGroupChatPhotoList() {
                return groupChatPhotoList;
            }

            public void setGroupChatPhotoList(Object groupChatPhotoList) {
                this.groupChatPhotoList = groupChatPhotoList;
            }

            public Object getIsAdmin() {
                return isAdmin;
            }

            public void setIsAdmin(Object isAdmin) {
                this.isAdmin = isAdmin;
            }

            public Object getIsObserver() {
                return isObserver;
            }

            public void setIsObserver(Object isObserver) {
                this.isObserver = isObserver;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public int getTaskType() {
                return taskType;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }

            public String getDemand() {
                return demand;
            }

            public void setDemand(String demand) {
                this.demand = demand;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public Object getIsApply() {
                return isApply;
            }

            public void setIsApply(Object isApply) {
                this.isApply = isApply;
            }

            public Object getBidsApply() {
                return bidsApply;
            }

            public void setBidsApply(Object bidsApply) {
                this.bidsApply = bidsApply;
            }

            public Object getStype() {
                return stype;
            }

            public void setStype(Object stype) {
                this.stype = stype;
            }

            public Object getTaskId() {
                return taskId;
            }

            public void setTaskId(Object taskId) {
                this.taskId = taskId;
            }

            public String getImRoomId() {
                return imRoomId;
            }

            public void setImRoomId(String imRoomId) {
                this.imRoomId = imRoomId;
            }

            /**
             * Returns the Object form of isCollect; SpecialMemberBean's getIsCollect returns an
             * int instead, so the two are not interchangeable.
             */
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

            public Object getMemberCount() {
                return memberCount;
            }

            public void setMemberCount(Object memberCount) {
                this.memberCount = memberCount;
            }

            public Object getLastMsgTime() {
                return lastMsgTime;
            }

            public void setLastMsgTime(Object lastMsgTime) {
                this.lastMsgTime = lastMsgTime;
            }

            public Object getLastMsgBody() {
                return lastMsgBody;
            }

            public void setLastMsgBody(Object lastMsgBody) {
                this.lastMsgBody = lastMsgBody;
            }

            public String getLinkman() {
                return linkman;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
            }

            public String getLinkphone() {
                return linkphone;
            }

            public void setLinkphone(String linkphone) {
                this.linkphone = linkphone;
            }

            public Object getMembersNum() {
                return membersNum;
            }

            public void setMembersNum(Object membersNum) {
                this.membersNum = membersNum;
            }

            public Object getTopTag() {
                return topTag;
            }

            public void setTopTag(Object topTag) {
                this.topTag = topTag;
            }

            /**
             * The accessor name follows the field spelling istrack, with a lowercase t, so tools
             * deriving property names from getters see the property as istrack.
             */
            public Object getIstrack() {
                return istrack;
            }

            public void setIstrack(Object istrack) {
                this.istrack = istrack;
            }

            public Object getElementsList() {
                return elementsList;
            }

            public void setElementsList(Object elementsList) {
                this.elementsList = elementsList;
            }

            public String getDescUrl() {
                return descUrl;
            }

            public void setDescUrl(String descUrl) {
                this.descUrl = descUrl;
            }
        }

        /**
         * One judgement entry: text, an int judgeScore, three int sub-scores and a createTime
         * String. agencyName and agencyManagerName are Object here, while TaskElecCardJsonListBean
         * types agencyName as String.
         */
        public static class ExpertJudgJsonListBean {

            private Object agencyName;
            private Object agencyManagerName;
            private String judgeContent;
            /**
             * judgeScore is stored on its own. It is not computed from the three sub-scores below,
             * and nothing keeps it consistent with them.
             */
            private int judgeScore;
            private String taskName;
            /**
             * These sub-scores share names with SpecialMemberBean's fields but are separate
             * storage; setting one here does not change the member record.
             */
            private int participationScore;
            private int contributionScore;
            private int recognitionScore;
            /**
             * createTime is a raw String, as in TaskInfoJsonListBean, and is never parsed here.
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
         * One card entry with four int fields defaulting to 0 and four String fields defaulting to
         * null; unlike the other nested beans, it has no Object fields.
         */
        public static class TaskElecCardJsonListBean {

            private int dataId;
            /**
             * pId and pType are independent ints, and nothing here constrains their values or
             * relates them to dataId or taskId.
             */
            private int pId;
            private int pType;
            /**
             * taskId is typed int here, whereas TaskInfoJsonListBean stores a field of the same
             * name as Object.
             */
            private int taskId;
            private String agencyName;
            private String taskName;
            private String sendDate;
            private String imgUrl;

            public int getDataId() {
                return dataId;
            }

            public void setDataId(int dataId) {
                this.dataId = dataId;
            }

            /**
             * Under the JavaBeans naming rule, getPId and setPId describe a property named PId,
             * because two leading capitals are kept as they are. Field-based tools instead see the
             * name pId.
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

            /**
             * sendDate is stored as a raw String with no parsing or format check.
             */
            public String getSendDate() {
                return sendDate;
            }

            public void setSendDate(String sendDate) {
                this.sendDate = sendDate;
            }

            /**
             * imgUrl is returned exactly as set, possibly null or empty; nothing here checks that
             * it is a usable address.
             */
            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
