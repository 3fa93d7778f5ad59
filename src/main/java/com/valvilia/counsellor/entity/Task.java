/*
 * Holds a parsed JSON reply for Gson: an envelope carrying result, message and code, plus a list
 * of per-item records, each of which may embed one nested message record. Every member is a plain
 * field with a matching getter and setter; there is no validation, defaulting or derived value
 * anywhere. Data flows only in by Gson filling fields and out through getters, so the field names,
 * and the single @SerializedName override, decide which JSON keys land where. Renaming an
 * unannotated field silently disconnects it from its key unless a naming policy elsewhere says
 * otherwise.
 */
package com.valvilia.counsellor.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Task {

    /**
     * Public int constants with the values 0 and 1. Nothing in this class reads them or checks any
     * field against them, so any meaning comes from the code that compares with them.
     */
    public static final int TYPE_TENDER = 0;
    public static final int TYPE_TASK = 1;


    /**
     * A primitive int, so a reply without this key leaves it at 0 rather than null. Callers cannot
     * tell an absent result from an explicit 0.
     */
    private int result;
    private String message;
    private String code;
    /**
     * Left null when the key is missing or null. Gson does not substitute an empty list, so
     * readers must null-check before iterating.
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
     * Returns the stored list itself, not a copy, so adding or removing entries through this
     * reference changes what this object holds.
     */
    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
        this.response = response;
    }

    /**
     * Declared static, so entries can be created and passed around without an enclosing envelope
     * instance. Gson fills one of these for each element of the response array.
     */
    public static class ResponseBean {

        /**
         * Every int field here falls back to 0 when its key is absent. A missing count or flag
         * therefore reads the same as an explicit zero.
         */
        private int dataId;
        private String taskName;
        private String taskDescribe;
        private String beginDate;
        private String endDate;
        private int taskType;
        private String createTime;
        private String source;
        private String category;
        private String photoUrl;
        private int subTaskId;
        private int status;
        private String convenerName;
        private String serialNumber;
        private int topTag;
        private int memberCount;
        private int viewStatus;
        private int isAdmin;
        private int stype;
        private int unReadMsgNum;
        /**
         * Null when the reply omits the key; otherwise a list of strings in the order they appear
         * in the JSON array.
         */
        private List<String> groupChatPhotoList;
        private String lastMsgBody;
        /**
         * Filled from a nested JSON object, one level deeper. It stays null when that object is
         * absent, so chained calls such as getReceiveMsgJson().getBody() need a null guard.
         */
        private ReceiveMsgJsonBean receiveMsgJson;
        private int taskStatus;
        /**
         * Typed as Object, so Gson's default handling builds generic values for this field and the
         * other Object fields below. A JSON object becomes a map, an array becomes a list, a
         * number becomes a Double, and a string stays a String. For example, 1 in the JSON reads
         * back as 1.0, so callers must check the runtime type before casting.
         */
        private Object isCreater;
        private Object permissionsCheck;
        private Object createPin;
        private Object managerJson;
        private Object checked;
        private int isPermit;
        private Object expertStatus;
        private Object taskTrackInfoJsonList;
        private Object acadList;
        private Object expertList;
        private Object imLinkUrl;
        private Object resourceJsonList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSubTaskId() {
            return subTaskId;
        }

        public void setSubTaskId(int subTaskId) {
            this.subTaskId = subTaskId;
        }

        public int getStype() {
            return stype;
        }

        public void setStype(int stype) {
            this.stype = stype;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        public int getUnReadMsgNum() {
            return unReadMsgNum;
        }

        public void setUnReadMsgNum(int unReadMsgNum) {
            this.unReadMsgNum = unReadMsgNum;
        }

        public int getTopTag() {
            return topTag;
        }

        public void setTopTag(int topTag) {
            this.topTag = topTag;
        }

        /**
         * Hands back the same list instance Gson built, so callers share it with this entry.
         */
        public List<String> getGroupChatPhotoList() {
            return groupChatPhotoList;
        }

        public void setGroupChatPhotoList(List<String> groupChatPhotoList) {
            this.groupChatPhotoList = groupChatPhotoList;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getTaskDescribe() {
            return taskDescribe;
        }

        public void setTaskDescribe(String taskDescribe) {
            this.taskDescribe = taskDescribe;
        }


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

        /**
         * The value is whatever generic structure the JSON carried, map, list or scalar, since no
         * concrete type is declared for it.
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
         * Object rather than int, unlike isAdmin and isPermit above. A numeric flag here arrives
         * as a Double, so comparing it with an Integer via equals fails, for example 1.0 against
         * 1.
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


        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getConvenerName() {
            return convenerName;
        }

        public void setConvenerName(String convenerName) {
            this.convenerName = convenerName;
        }

        public int getViewStatus() {
            return viewStatus;
        }

        public void setViewStatus(int viewStatus) {
            this.viewStatus = viewStatus;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public String getLastMsgBody() {
            return lastMsgBody;
        }

        public void setLastMsgBody(String lastMsgBody) {
            this.lastMsgBody = lastMsgBody;
        }

        public ReceiveMsgJsonBean getReceiveMsgJson() {
            return receiveMsgJson;
        }

        public void setReceiveMsgJson(ReceiveMsgJsonBean receiveMsgJson) {
            this.receiveMsgJson = receiveMsgJson;
        }

        /**
         * Static nested type built by Gson from the receiveMsgJson object. Its fields mix Strings
         * with untyped Objects, so only body, fromNick and createTimeX have a fixed Java type.
         */
        public static class ReceiveMsgJsonBean {

            private Object tid;
            private Object name;
            private String body;
            private String fromNick;
            /**
             * The JSON key stays createTime while the Java field is createTimeX. The annotation
             * takes precedence over any field naming policy, so this mapping holds even if other
             * fields are renamed by one.
             */
            @SerializedName("createTime")
            private String createTimeX;
            private Object photograph;
            private Object url;
            private Object accid;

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


            /**
             * Accessor names follow the field name, so Java callers use getCreateTimeX although
             * the incoming key is createTime.
             */
            public String getCreateTimeX() {
                return createTimeX;
            }

            public void setCreateTimeX(String createTimeX) {
                this.createTimeX = createTimeX;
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

            /**
             * Untyped like tid, name, url and accid. A string, object or number in the reply each
             * produce a different runtime type here.
             */
            public Object getPhotograph() {
                return photograph;
            }

            public void setPhotograph(Object photograph) {
                this.photograph = photograph;
            }
        }
    }
}
