/*
 * Holds a nested response as plain mutable objects: an outer record with an int result, a message
 * and a code, plus one ResponseBean that groups a single MinistryInfoBean with three lists of
 * TaskInfoJsonListBean, ExpertJudgJsonListBean and TaskElecCardJsonListBean entries. Data goes in
 * only through the setters and comes out through the getters, and no method computes, checks or
 * converts anything. Each setter for a String, Object, List or nested bean field stores the exact
 * reference it receives, and each getter returns that same reference, so a list or bean handed in
 * stays shared with the caller. Every object starts empty from its implicit constructor, so int
 * fields read 0 and reference fields read null until set, and no call order is required.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * Top of the tree: result, message and code sit beside the payload rather than inside it, so they
 * can be read even when response was never set.
 */
public class CounselorBean2 {

    /**
     * Primitive, so an instance whose result was never set reads 0 and cannot be told apart from a
     * stored 0, unlike message and code, which stay null when unset.
     */
    private int result;
    private String message;
    private String code;
    /**
     * The only path to the payload, and null until setResponse runs, so a chain such as
     * getResponse().getMinistryInfo() throws NullPointerException unless the caller checks
     * response first.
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
     * Payload container with one MinistryInfoBean and three independent lists whose sizes need not
     * match; nothing in this class links an entry in one list to an entry in another.
     */
    public static class ResponseBean {

        private MinistryInfoBean ministryInfo;
        /**
         * The lists are kept exactly as given: null, empty or duplicate entries pass through the
         * setters unchanged, and later changes made through the caller's own reference to a list
         * show up here too.
         */
        private List<TaskInfoJsonListBean> taskInfoJsonList;
        private List<ExpertJudgJsonListBean> expertJudgJsonList;
        private List<TaskElecCardJsonListBean> taskElecCardJsonList;

        public MinistryInfoBean getMinistryInfo() {
            return ministryInfo;
        }

        public void setMinistryInfo(MinistryInfoBean ministryInfo) {
            this.ministryInfo = ministryInfo;
        }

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

        /**
         * Returns the list typed as List<?>, so elements read through this getter come back as
         * Object and the caller must cast each one to TaskElecCardJsonListBean; adding elements
         * through this return type is not allowed by the compiler except for null.
         */
        public List<?> getTaskElecCardJsonList() {
            return taskElecCardJsonList;
        }

        /**
         * Takes List<TaskElecCardJsonListBean>, so writes are type-checked at compile time, while
         * reads through getTaskElecCardJsonList lose the element type.
         */
        public void setTaskElecCardJsonList(List<TaskElecCardJsonListBean> taskElecCardJsonList) {
            this.taskElecCardJsonList = taskElecCardJsonList;
        }

        /**
         * Flat record of profile strings, ids, flags and four int scores; each value is kept as
         * set, and this class derives no field from any other.
         */
        public static class MinistryInfoBean {

            /**
             * rank, taskNum, cooNum and responseRatio are typed Object, so each holds whatever was
             * assigned, a number, a string or null alike, and a caller must check the runtime type
             * before treating one as a number.
             */
            private Object rank;
            private Object taskNum;
            private Object cooNum;
            private Object responseRatio;
            private String companyName;
            private String duty;
            private String expertName;
            private String researchFieldCustom;
            private String portrait;
            private String summary;

            /**
             * Every int field in this class, dataId through recognitionScore, defaults to 0, so a
             * 0 read back means either a stored zero or a field that was never set.
             */
            private int dataId;
            private String intro;
            private int type;
            private int senderId;
            /**
             * Typed Object like rank above rather than int like its neighbours, so it can be null
             * and needs a type check before use.
             */
            private Object check;
            private int useId;
            /**
             * An int, not a boolean, and the setter has no range check, so any int value is
             * stored, not only 0 or 1.
             */
            private int isCollect;
            private int collectId;
            private String researchField;
            private String nowDuty;
            /**
             * expScore and the three scores after it are independent fields; setting one never
             * updates another, so a caller that needs them consistent must set each one itself.
             */
            private int expScore;
            private int participationScore;
            private int contributionScore;
            private int recognitionScore;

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

            public int getUseId() {
                return useId;
            }

            public void setUseId(int useId) {
                this.useId = useId;
            }

            public int getSenderId() {
                return senderId;
            }

            public void setSenderId(int senderId) {
                this.senderId = senderId;
            }

            public String getResearchFieldCustom() {
                return researchFieldCustom;
            }

            public void setResearchFieldCustom(String researchFieldCustom) {
                this.researchFieldCustom = researchFieldCustom;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getNowDuty() {
                return nowDuty;
            }

            public void setNowDuty(String nowDuty) {
                this.nowDuty = nowDuty;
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
        }

        /**
         * One list entry with an int id, several Strings and many Object fields; beginDate,
         * endDate and createTime are plain Strings, so no date format is parsed or checked, and
         * comparing two of them orders them as text, not as points in time.
         */
        public static class TaskInfoJsonListBean {

            private int dataId;
            private String taskName;
            private String taskDescribe;
            /**
             * managerJson, taskTrackInfoJsonList and the other Object fields accept any value, a
             * nested map or list included, and return it uncast, so the caller decides how to read
             * each one.
             */
            private Object managerJson;
            private Object taskTrackInfoJsonList;
            private String serialNumber;
            private String beginDate;
            private String endDate;
            /**
             * taskStatus and isPermit are ints with no range check, so any value, negative ones
             * included, is stored and returned as given, and both read 0 when unset.
             */
            private int taskStatus;
            private String category;
            private String createTime;
            private Object isCreater;
            private Object permissionsCheck;
            private Object createPin;
            private Object checked;
            private int isPermit;
            private Object acadList;
            private Object expertList;
            private Object expertStatus;
            private Object imLinkUrl;
            /**
             * resourceJsonList is typed Object rather than List, so a caller must check and cast
             * its runtime type before iterating over it.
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
         * Entry with text judgeContent, an int judgeScore and three more int scores; nothing here
         * bounds any score or checks judgeScore against the other three.
         */
        public static class ExpertJudgJsonListBean {

            /**
             * agencyName here is Object, while TaskElecCardJsonListBean declares a field of the
             * same name as String, so code copying a value between the two must convert it itself.
             */
            private Object agencyName;
            private Object agencyManagerName;
            private String judgeContent;
            private int judgeScore;
            private String taskName;
            /**
             * participationScore, contributionScore and recognitionScore repeat names used in
             * MinistryInfoBean but are separate fields, so setting them on an entry here leaves
             * the MinistryInfoBean values unchanged.
             */
            private int participationScore;
            private int contributionScore;
            private int recognitionScore;
            /**
             * createTime is a plain String stored as given, with the same lack of date parsing as
             * the createTime field in TaskInfoJsonListBean.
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
         * Entry whose fields are all int or String, none of them Object, so each value has a fixed
         * type; the four int fields read 0 and the four Strings read null until set.
         */
        public static class TaskElecCardJsonListBean {

            private int dataId;
            /**
             * When this class is read through its accessors under JavaBeans naming, getPId names
             * the property PId, not pId, because the first two letters after get are both upper
             * case; field-based mapping uses the field name pId instead.
             */
            private int pId;
            /**
             * The same JavaBeans rule applies here, so getPType and setPType name the property
             * PType while the field itself is pType.
             */
            private int pType;
            private String taskName;
            /**
             * taskId is a separate int from dataId, and this class keeps no link between them or
             * to any TaskInfoJsonListBean dataId; matching them up is left to the caller.
             */
            private int taskId;
            private String agencyName;
            /**
             * sendDate and imgUrl are plain Strings stored as given, with no format, length or
             * null check on either.
             */
            private String sendDate;
            private String imgUrl;

            public int getDataId() {
                return dataId;
            }

            public void setDataId(int dataId) {
                this.dataId = dataId;
            }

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
    }
}
