/*
 * Serves as the list reply shared by the member pickers: a result code, a message, a code string
 * and a list of people. Unlike the pure reply beans, ResponseBean has setters and a boolean mark,
 * so entries can be edited in place as the user selects them. It is Serializable, and every one of
 * its fields is an int, a String or a boolean.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * A list of people (experts and staff) as the member pickers read it: experts/selectexpert,
 * experts/selectSubExpert, missions/getSubTaskMembersList. check and helperCheck are the pickers'
 * own marks (helperCheck may also come from the server: already an assistant).
 */
public class SplList {

    private int result;
    private String message;
    /**
     * code is a string that comes alongside the int result; nothing in this class reads or
     * interprets it.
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

    public static class ResponseBean implements java.io.Serializable {
        private int dataId;
        private int type;
        private String expertName;
        private String duty;
        /**
         * companyName and isCollect have getters but no setters, so an entry built by hand keeps
         * them as null and 0.
         */
        private String companyName;
        private String portrait;
        private int isCollect;
        /**
         * check has a setter for the picker's selection mark, but helperCheck has only a getter,
         * so within this class only the reply can set it and it stays false when the reply omits
         * it.
         */
        private boolean check;
        private boolean helperCheck;

        public int getDataId() {
            return dataId;
        }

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

        public String getCompanyName() {
            return companyName;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isHelperCheck() {
            return helperCheck;
        }
    }
}
