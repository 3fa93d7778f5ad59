package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * Answer of message/privateMsgList: the private messages between the user and one other user,
 * newest first.
 */
public class PrivateMessage {

    private int result;
    private String message;
    private List<ResponseBean> response;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    /**
     * One message: messageType 0 sent by the user, 1 by the other; expertName and expertUrl are
     * its sender's.
     */
    public static class ResponseBean {
        private int dataId;
        private int messageType;
        private String text;
        private String expertName;
        private String expertUrl;
        private String time;

        public int getDataId() {
            return dataId;
        }

        public int getMessageType() {
            return messageType;
        }

        public String getText() {
            return text;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getExpertUrl() {
            return expertUrl;
        }

        public String getTime() {
            return time;
        }
    }
}
