/*
 * Holds the people who can be picked as a contributor: a status, a message, a code string and a
 * list of rows with id, type, name, duty, portrait link and a check flag. Unlike most answers
 * here, every row field has a setter, so rows can be built or changed in code as well as loaded.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * taskStandpointInfo/standpointExpertList: the people who may be named as a viewpoint's
 * contributor. check is the picker's own mark.
 */
public class ViewsMemberBean {

    private int result;
    private String message;
    /**
     * Text status beside the int result; nothing here ties the two together.
     */
    private String code;
    private List<ResponseBean> response;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private int dataId;
        /**
         * A raw int whose values are not decoded here.
         */
        private int type;
        private String expertName;
        private String duty;
        private String portrait;
        /**
         * Starts false unless the answer sets it; setCheck is how a picker marks the row.
         */
        private boolean check;

        public int getDataId() {
            return dataId;
        }

        /**
         * Setters do no checking, so any id, including 0 or a duplicate, is accepted as given.
         */
        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getExpertName() {
            return expertName;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
