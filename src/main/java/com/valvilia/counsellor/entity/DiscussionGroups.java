/*
 * Holds a response envelope of a result code, a message, a code string and a list of ResponseBean
 * records, each carrying mission, task, chat-room and latest-message fields. Values enter only
 * through the setters and leave through the getters. No method checks, converts or derives
 * anything, so whatever a setter receives is exactly what the matching getter returns. The outer
 * class and the nested records share nothing beyond the list reference, which setResponse stores
 * as given.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

public class DiscussionGroups {


    /**
     * Reads 0 until setResult is called, since an unset int field defaults to 0, so a caller
     * cannot tell an explicit 0 from a value that was never set.
     */
    private int result;
    private String message;
    private String code;
    /**
     * Null until setResponse runs; callers that iterate it must handle null as well as an empty
     * list, because nothing here substitutes one.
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

    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
        // Keeps the caller's list reference rather than a copy made here, so later changes made
        // through either reference are seen by both.
        this.response = response;
    }

    /**
     * One record of the list; its int fields start at 0 and its reference fields at null.
     * beginDate, endDate and msgTime stay strings, so any date ordering or parsing happens outside
     * this class.
     */
    public static class ResponseBean {

        private String missionName;
        private String missionDescribe;
        private String taskName;
        private int taskId;
        private int type;
        private String beginDate;
        private String endDate;
        private String imRoomId;
        private String createPin;
        /**
         * Typed as Object, unlike the String imRoomId beside it, so the getter hands back whatever
         * was stored and a reader must check its runtime type before casting.
         */
        private Object imRoomUrl;
        private Object haveAchieve;
        private int missionStatus;
        private int resultUploadType;
        private int resultType;
        private Object resultOtherName;
        private Object partNum;
        private String remark;
        private Object isPermit;
        /**
         * Plain int with no range check; a negative value set here is returned unchanged by
         * getUnReadNum.
         */
        private int unReadNum;
        private Object isEdit;
        /**
         * taskEndDate is an Object while endDate is a String, so comparing the two end dates needs
         * different handling for each.
         */
        private Object taskEndDate;
        private String msg;
        private Object msgToNick;
        private String msgTime;
        /**
         * Declared after the other fields, but its getter and setter come first in the class; as
         * an int it reads 0 when never set, which cannot be told apart from a real id of 0.
         */
        private int dataId;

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

        public int getResultUploadType() {
            return resultUploadType;
        }

        public void setResultUploadType(int resultUploadType) {
            this.resultUploadType = resultUploadType;
        }

        public int getResultType() {
            return resultType;
        }

        public void setResultType(int resultType) {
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getIsPermit() {
            return isPermit;
        }

        public void setIsPermit(Object isPermit) {
            this.isPermit = isPermit;
        }

        public int getUnReadNum() {
            return unReadNum;
        }

        public void setUnReadNum(int unReadNum) {
            this.unReadNum = unReadNum;
        }

        public Object getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(Object isEdit) {
            this.isEdit = isEdit;
        }

        public Object getTaskEndDate() {
            return taskEndDate;
        }

        public void setTaskEndDate(Object taskEndDate) {
            this.taskEndDate = taskEndDate;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public Object getMsgToNick() {
            return msgToNick;
        }

        public void setMsgToNick(Object msgToNick) {
            this.msgToNick = msgToNick;
        }

        public String getMsgTime() {
            return msgTime;
        }

        public void setMsgTime(String msgTime) {
            this.msgTime = msgTime;
        }
    }
}
