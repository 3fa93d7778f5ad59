/*
 * Holds tender applicants as a status, a message and a list of rows. Each row ties an expert (id,
 * name, duty, picture link) to a topic id, with the application's type, state, time and reason.
 * check is the only field with a setter, so rows can be ticked and unticked after loading.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * Who applied to convene a topic open for tender, with their reason; check is the row's tick.
 */
public class TendersApplierListBean {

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

    public static class ResponseBean {
        private int taskId;
        private int expertId;
        private int type;
        /**
         * type and state are raw ints; their values are not decoded here.
         */
        private int state;
        private String expertName;
        private String expertDuty;
        private String expertUrl;
        /**
         * Application time as text, shown as received and never parsed.
         */
        private String applyTime;
        private String appdesc;
        /**
         * Starts false unless the answer sets it.
         */
        private boolean check;

        public int getTaskId() {
            return taskId;
        }

        public int getExpertId() {
            return expertId;
        }

        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getExpertDuty() {
            return expertDuty;
        }

        public String getExpertUrl() {
            return expertUrl;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getAppdesc() {
            return appdesc;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
