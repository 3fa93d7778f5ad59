/*
 * Holds the backend's reply after a topic is created: a result code, a message, and a response
 * carrying the new topic's id and name. No setters exist, so only deserialization fills these
 * fields.
 */
package com.valvilia.counsellor.entity;

/**
 * The topic just published (tasks/addtask), filled by Gson.
 */
public class NewTaskBean {

    private int result;
    private String message;
    private ResponseBean response;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        /**
         * The key is spelled dataid, not dataId as in the other beans; under Gson's default naming
         * the field name has to match the JSON key exactly.
         */
        private int dataid;
        private String taskName;

        public int getDataid() {
            return dataid;
        }

        public String getTaskName() {
            return taskName;
        }
    }
}
