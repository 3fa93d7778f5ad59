/*
 * Holds one layered result record as plain mutable objects: a top-level status part (message,
 * code, numeric result) wraps a ResponseBean, which in turn holds one ManagerInfoBean and three
 * lists of task, judgement and card entries. All data moves in and out through getter/setter pairs
 * that only read or assign a field, with no validation, conversion, copying or defaults beyond
 * Java's own. Nothing is shared between instances and no call order is required, but any object
 * reference may still be null when read, so callers walking down the tree must check each level.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * Top-level record; the nested classes are static, so each one can be created and filled on its
 * own without an enclosing CounselorBean3 instance.
 */
public class CounselorBean3 {

    /**
     * message and code stay null until set; result is a primitive int, so an unset result reads as
     * 0 and cannot be told apart from an explicit 0.
     */
    private String message;
    private ResponseBean response;
    private String code;
    private int result;

    /**
     * Returns the stored primitive directly; with no setter call it yields 0.
     */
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
     * May return null when setResponse was never called or was passed null, so a chained call such
     * as getResponse().getManagerInfo() needs a null check first.
     */
    public ResponseBean getResponse() {
        return response;
    }

    /**
     * Stores the given reference as is; null is accepted and later edits to the passed object show
     * up through getResponse.
     */
    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Groups one manager record with three independent lists; nothing here ties list entries to
     * the manager or to each other, and each list may be null, empty or hold duplicates.
     */
    public static class ResponseBean {

        private ManagerInfoBean managerInfo;
        private List<TaskInfoJsonListBean> taskInfoJsonList;
        private List<ExpertJudgJsonListBean> expertJudgJsonList;
        private List<TaskElecCardJsonListBean> taskElecCardJsonList;

        public ManagerInfoBean getManagerInfo() {
            return managerInfo;
        }

        public void setManagerInfo(ManagerInfoBean managerInfo) {
            this.managerInfo = managerInfo;
        }

        /**
         * Hands back the stored list reference itself rather than a copy, so adding to or removing
         * from the returned list changes this bean's contents.
         */
        public List<TaskInfoJsonListBean> getTaskInfoJsonList() {
            return taskInfoJsonList;
        }

        /**
         * Keeps the caller's list without copying; passing null leaves the field null, which
         * differs from an empty list for callers that iterate without a check.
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

        /**
         * Flat profile record mixing text, int and Object fields; the Object-typed ones carry no
         * fixed type, so readers must test with instanceof or cast before use.
         */
        public static class ManagerInfoBean {

            /**
             * Declared as Object, so any value type can be stored here and nothing converts it to
             * a number or string.
             */
            private Object responseRatio;
            private String researchField;
            private int dataId;
            private String expertName;
            private String researchFieldCustom;
            private String portrait;
            private String nowDuty;
            private String duty;
            /**
             * The four int scores (participation, exp, contribution, recognition) are primitives,
             * so each reads 0 until set, and no code here sums, bounds or compares them.
             */
            private int participationScore;
            private int expScore;
            private String summary;
            private int userId;
            private Object intro;
            private Object rank;
            private int type;
            private Object check;
            private String companyName;
            private int contributionScore;
            private int recognitionScore;
            private Object taskNum;
            private Object cooNum;
            /**
             * isCollect is an int rather than a boolean, so any int can be stored; this class does
             * not limit it to particular values.
             */
            private int isCollect;
            private int collectId;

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

            /**
             * Declared among the accessors rather than with the other fields, but it behaves the
             * same: an int defaulting to 0 with a plain getter and setter.
             */
            private int senderId;

            public int getSenderId() {
                return senderId;
            }

            public void setSenderId(int senderId) {
                this.senderId = senderId;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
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
             * Returns whatever object was stored, possibly null; callers needing a number or text
             * must check its runtime type first.
             */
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

            /**
             * Plain int with no range check; an unset value reads 0.
             */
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
         * One task entry; most of its fields are typed Object, and only the name, description,
         * dates, create time, id, status and permit flag have concrete types.
         */
        public static class TaskInfoJsonListBean {

            /**
             * Though named like a list, this field is typed Object, so a List, any other value or
             * null may be stored and no element type is enforced.
             */
            private Object taskTrackInfoJsonList;
            private Object isCreater;
            private String createTime;
            private int dataId;
            private String taskName;
            private Object serialNumber;
            private Object managerJson;
            private String taskDescribe;
            private Object expertStatus;
            private Object checked;
            private Object acadList;
            private Object permissionsCheck;
            /**
             * taskStatus is a bare int; this class defines no allowed values and does not check
             * transitions.
             */
            private int taskStatus;
            private Object imLinkUrl;
            private Object resourceJsonList;
            private Object createPin;
            /**
             * Both dates are kept as raw strings, never parsed, so neither the format nor
             * beginDate coming before endDate is checked here.
             */
            private String endDate;
            private String beginDate;
            private Object category;
            private Object expertList;
            /**
             * Primitive int, so an unset value reads 0.
             */
            private int isPermit;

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

            /**
             * Typed Object, so it is not linked to ManagerInfoBean by the type system even though
             * both describe related data; callers must cast or inspect it.
             */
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

            /**
             * Typed Object rather than boolean or int, so whatever value was set comes back
             * unchanged, including null.
             */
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

            public Object getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(Object serialNumber) {
                this.serialNumber = serialNumber;
            }

            public Object getCategory() {
                return category;
            }

            public void setCategory(Object category) {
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
         * One judgement entry carrying a text body, a numeric judgeScore and the same three
         * participation, contribution and recognition scores that ManagerInfoBean has; nothing
         * here derives one set of scores from the other.
         */
        public static class ExpertJudgJsonListBean {

            /**
             * Both agency fields are Object here, while TaskElecCardJsonListBean keeps its
             * agencyName as a String, so code moving values between the two classes must convert
             * them.
             */
            private Object agencyName;
            private Object agencyManagerName;

            private String judgeContent;
            /**
             * Primitive int with no range check; an unset score reads 0.
             */
            private int judgeScore;
            private String taskName;
            private int participationScore;
            private int contributionScore;
            private int recognitionScore;
            /**
             * Stored as an unparsed string, like the task dates, so ordering entries by time needs
             * parsing first.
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
         * One card entry made only of String and int fields, so every field reads as null or 0
         * when unset rather than holding an arbitrary Object.
         */
        public static class TaskElecCardJsonListBean {

            /**
             * "agencyName":"机构名称",
             "imgUrl":"任务图片",
             "pId":"电子名片id",
             "pType":"名片类型",
             "sendDate":"发布时间",
             "taskId":"任务编号"
             */
            private String agencyName;
            /**
             * The int ids here (dataId, pId, taskId) default to 0, so an entry with no id set
             * cannot be told apart from one whose id is 0.
             */
            private int dataId;
            private String imgUrl;
            /**
             * The field starts with a single lowercase letter followed by an uppercase one, which
             * matters for the accessor naming noted below.
             */
            private int pId;
            private int pType;
            private String sendDate;
            private int taskId;
            private String taskName;

            public int getDataId() {
                return dataId;
            }

            public void setDataId(int dataId) {
                this.dataId = dataId;
            }

            /**
             * Under the JavaBeans naming rules, getPId and setPId describe a property named "PId"
             * (the leading capitals are kept), not "pId", so tools that find properties through
             * accessors see a different name from the field itself.
             */
            public int getPId() {
                return pId;
            }

            public void setPId(int pId) {
                this.pId = pId;
            }

            /**
             * Same naming pattern as getPId: under the JavaBeans rules the property name from
             * these accessors is "PType".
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

            /**
             * Only returns the stored int; nothing here checks it against any TaskInfoJsonListBean
             * dataId.
             */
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

            /**
             * Accepts any string, including null or empty, with no date parsing.
             */
            public void setSendDate(String sendDate) {
                this.sendDate = sendDate;
            }


            /**
             * Returns the stored text exactly as set; it is not checked to be a well-formed
             * address.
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
