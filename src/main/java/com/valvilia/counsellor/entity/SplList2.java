/*
 * Holds one page of the expert directory: the response carries a total hit count and the experts
 * on this page. Each entry has an id, a type, a name, a company, a duty, a portrait, a topic count
 * and a collect flag.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * An answer of experts/expertlist, filled by Gson: the total number of hits and one page of
 * experts.
 */
public class SplList2 {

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
         * number is the total across all pages, not the size of expertInfoJsonList. For example,
         * with 20 experts per page, 45 hits arrive as pages of 20, 20 and 5.
         */
        private int number;
        private List<ExpertInfoJsonListBean> expertInfoJsonList;

        public int getNumber() {
            return number;
        }

        public List<ExpertInfoJsonListBean> getExpertInfoJsonList() {
            return expertInfoJsonList;
        }

        public static class ExpertInfoJsonListBean {

            private int dataId;
            private int type;
            private String expertName;
            private String companyName;
            private String duty;
            private String portrait;
            private int taskNum;
            /**
             * isCollect is an int flag instead of a boolean, so a missing value reads as 0.
             */
            private int isCollect;

            public int getDataId() {
                return dataId;
            }

            public int getType() {
                return type;
            }

            public String getExpertName() {
                return expertName;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getDuty() {
                return duty;
            }

            public String getPortrait() {
                return portrait;
            }

            public int getTaskNum() {
                return taskNum;
            }

            public int getIsCollect() {
                return isCollect;
            }
        }
    }
}
