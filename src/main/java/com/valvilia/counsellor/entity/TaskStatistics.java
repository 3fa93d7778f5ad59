/*
 * Holds topic statistics as a status, a message and one response object that nests two lists. The
 * first gives per-day viewpoint counts for a trend; the second gives ranked contributors with
 * name, combined company-and-duty text, viewpoint count and photo link.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * The answer of tasks/taskStatistics: viewpoints per day (trendList) and the contributors ranked by viewpoints.
 */
public class TaskStatistics {

    private int result;
    private String message;
    /**
     * A single object, not a list as in the other answers; it stays null until the answer supplies
     * it, so check it before reading either list.
     */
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
        private List<TrendListBean> trendList;
        private List<ContributorJsonListBean> contributorJsonList;

        public List<TrendListBean> getTrendList() {
            return trendList;
        }

        public List<ContributorJsonListBean> getContributorJsonList() {
            return contributorJsonList;
        }

        public static class TrendListBean {
            /**
             * Kept as text, not a date; nothing here parses or orders the days.
             */
            private String days;
            private int count;

            public String getDays() {
                return days;
            }

            public int getCount() {
                return count;
            }
        }

        public static class ContributorJsonListBean {
            /**
             * The rank comes from the answer; nothing here sorts contributorJsonList by it.
             */
            private int rankNum;
            private String name;
            private String companyAndDuty;
            private int standpointNum;
            private String photoUrl;

            public int getRankNum() {
                return rankNum;
            }

            public String getName() {
                return name;
            }

            public String getCompanyAndDuty() {
                return companyAndDuty;
            }

            public int getStandpointNum() {
                return standpointNum;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }
        }
    }
}
