/*
 * Holds a list-shaped result: the top level carries a numeric result, a message and a code beside
 * a List of ResponseBean entries. Each entry describes one sub-task row with ids, names, status
 * flags, counters, a list of group-chat photo strings and a nested ReceiveMsgJsonBean message
 * record. Members are plain fields whose getters and setters store and return references
 * unchanged, so no copying, sorting or validation happens here. Unset ints read 0 and unset
 * references read null; the response list may be null, empty or hold any number of entries, so
 * callers must check before iterating.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * Same envelope fields as TaskRWDesc, but the payload is a list of rows instead of a single bean.
 * A new instance has result 0 and null for its other three fields.
 */
public class TaskRWList {

    private int result;
    private String message;
    private String code;
    /**
     * Entry order is whatever order the list was given in; nothing here sorts or deduplicates
     * rows.
     */
    private List<ResponseBean> response;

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
     * Returns the live list, so edits made through the result change this object's rows.
     */
    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
        this.response = response;
    }

    /**
     * One sub-task row. It is a static nested class, so it can be created without a TaskRWList,
     * and its only constructor is the implicit no-argument one.
     */
    public static class ResponseBean {

        /**
         * subTaskId and dataId are separate ints with no rule tying them together, and both read 0
         * until set.
         */
        private int subTaskId;
        private int dataId;
        private String missionName;
        private String missionDescribe;
        private int taskId;
        private String taskName;
        /**
         * Typed Object here, while TaskRWDesc's sub-task bean keeps these dates as Strings, so
         * shared code must check the type before formatting.
         */
        private Object beginDate;
        private Object endDate;
        private String imRoomId;
        private Object imRoomUrl;
        /**
         * Int here but Object in TaskRWDesc's sub-task bean. An unset value reads 0 here, not
         * null.
         */
        private int haveAchieve;
        private int missionStatus;
        private Object resultUploadType;
        private Object resultType;
        private Object resultOtherName;
        private Object partNum;
        private Object remark;
        private Object isPermit;
        private int isStandpoint;
        /**
         * Primitive int, so a row whose unread count was never set reports 0 unread rather than an
         * unknown count.
         */
        private int unReadNum;
        private int isEdit;
        private String createPin;
        private Object taskEndDate;
        /**
         * Null until set, so reading the latest message's body or sender needs a null check on
         * this field first.
         */
        private ReceiveMsgJsonBean receiveMsgJson;
        private String subNotice;
        private Object isCollect;
        private Object collectId;
        /**
         * Typed Object, so any value, or null when unset, can be stored, and callers must test its
         * type before treating it as a flag.
         */
        private Object isObserver;
        private int type;
        /**
         * List of String entries, null until set. The setter keeps the caller's reference, so
         * later changes the caller makes to that list show through the getter.
         */
        private List<String> groupChatPhotoList;

        public int getSubTaskId() {
            return subTaskId;
        }

        public void setSubTaskId(int subTaskId) {
            this.subTaskId = subTaskId;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(Object beginDate) {
            this.beginDate = beginDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public String getImRoomId() {
            return imRoomId;
        }

        public void setImRoomId(String imRoomId) {
            this.imRoomId = imRoomId;
        }

        public String getCreatePin() {
            return createPin;
        }

        public void setCreatePin(String createPin) {
            this.createPin = createPin;
        }

        public Object getImRoomUrl() {
            return imRoomUrl;
        }

        public void setImRoomUrl(Object imRoomUrl) {
            this.imRoomUrl = imRoomUrl;
        }

        public int getHaveAchieve() {
            return haveAchieve;
        }

        public void setHaveAchieve(int haveAchieve) {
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

        public int getIsStandpoint() {
            return isStandpoint;
        }

        public void setIsStandpoint(int isStandpoint) {
            this.isStandpoint = isStandpoint;
        }

        public int getUnReadNum() {
            return unReadNum;
        }

        public void setUnReadNum(int unReadNum) {
            this.unReadNum = unReadNum;
        }

        public int getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(int isEdit) {
            this.isEdit = isEdit;
        }

        public Object getTaskEndDate() {
            return taskEndDate;
        }

        public void setTaskEndDate(Object taskEndDate) {
            this.taskEndDate = taskEndDate;
        }

        public ReceiveMsgJsonBean getReceiveMsgJson() {
            return receiveMsgJson;
        }

        public void setReceiveMsgJson(ReceiveMsgJsonBean receiveMsgJson) {
            this.receiveMsgJson = receiveMsgJson;
        }

        public String getSubNotice() {
            return subNotice;
        }

        public void setSubNotice(String subNotice) {
            this.subNotice = subNotice;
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

        public Object getIsObserver() {
            return isObserver;
        }

        public void setIsObserver(Object isObserver) {
            this.isObserver = isObserver;
        }

        /**
         * Returns the stored list itself rather than a copy.
         */
        public List<String> getGroupChatPhotoList() {
            return groupChatPhotoList;
        }

        public void setGroupChatPhotoList(List<String> groupChatPhotoList) {
            this.groupChatPhotoList = groupChatPhotoList;
        }

        /**
         * Nested message record attached to a row. Sender nickname, body and creation time are
         * Strings, while name, url, tid, accid and photograph are Objects returned as stored.
         */
        public static class ReceiveMsgJsonBean {

            private Object name;
            private Object url;
            private Object tid;
            private Object accid;
            /**
             * Kept as a String with no parsing, so ordering rows by this value compares text, not
             * instants.
             */
            private String createTime;
            private String fromNick;
            /**
             * Stored verbatim; no trimming, escaping or length limit is applied here.
             */
            private String body;
            private Object photograph;

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public Object getUrl() {
                return url;
            }

            public void setUrl(Object url) {
                this.url = url;
            }

            public Object getTid() {
                return tid;
            }

            public void setTid(Object tid) {
                this.tid = tid;
            }

            public Object getAccid() {
                return accid;
            }

            public void setAccid(Object accid) {
                this.accid = accid;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getFromNick() {
                return fromNick;
            }

            public void setFromNick(String fromNick) {
                this.fromNick = fromNick;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public Object getPhotograph() {
                return photograph;
            }

            public void setPhotograph(Object photograph) {
                this.photograph = photograph;
            }
        }
    }
}
