/*
 * Holds the platform statistics reply: three int totals plus two lists of labelled counts, one for
 * the hot categories and one for each month. The month entry subclasses the category entry without
 * adding fields, so both lists share the hotName and hotNum shape, and code typed to
 * HotJsonListBean accepts elements from either list.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * The platform's totals, the hot categories and the topics per month.
 */
public class TBean {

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
         * Each total is an int that reads as 0 when the reply omits it.
         */
        private int pubTaskNum;
        private int allTaskFinishNum;
        private int taskResultCount;
        private List<HotJsonListBean> hotJsonList;
        private List<TimeJsonListBean> timeJsonList;

        public int getPubTaskNum() {
            return pubTaskNum;
        }

        public int getAllTaskFinishNum() {
            return allTaskFinishNum;
        }

        public int getTaskResultCount() {
            return taskResultCount;
        }

        public List<HotJsonListBean> getHotJsonList() {
            return hotJsonList;
        }

        public List<TimeJsonListBean> getTimeJsonList() {
            return timeJsonList;
        }

        /** A bar: its label and its count. */
        public static class HotJsonListBean {
            private String hotName;
            private int hotNum;

            public String getHotName() {
                return hotName;
            }

            public int getHotNum() {
                return hotNum;
            }
        }

        /**
         * Because this class adds nothing, each month's JSON object is read through the inherited
         * hotName and hotNum keys; a month sent under other keys would come out as null and 0.
         */
        public static class TimeJsonListBean extends HotJsonListBean {
        }
    }
}
