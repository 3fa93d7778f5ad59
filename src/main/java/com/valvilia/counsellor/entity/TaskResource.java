/*
 * Carries one page of topic resources as a status, a message and a list of rows. Each row
 * implements Serializable, so a whole row can be serialized, check flag included, and its name and
 * check flag can be changed after loading.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * The answer of resource/resourcelist: one page of the resources a topic can use. check is the picker's own mark.
 */
public class TaskResource {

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

    public static class ResponseBean implements java.io.Serializable {
        private int dataId;
        private int type;
        private String resourceName;
        /**
         * Starts false unless the answer sets it; setCheck is how a picker marks the row.
         */
        private boolean check;

        public int getDataId() {
            return dataId;
        }

        public int getType() {
            return type;
        }

        public String getResourceName() {
            return resourceName;
        }

        /**
         * Only resourceName and check have setters, so id and type stay as received.
         */
        public void setResourceName(String resourceName) {
            this.resourceName = resourceName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
