/*
 * Holds the reply listing the user's topics for one day: the response is a plain list, and each
 * entry gives the topic's id, name, category, begin date and end date.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * The user's topics running on one day (tasks/tasklistbyymd), filled by Gson.
 */
public class TaskDay {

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
        private int dataId;
        private String taskName;
        private String category;
        /**
         * beginDate and endDate stay as the reply's strings; nothing here parses them, so
         * comparing them or formatting them needs parsing first.
         */
        private String beginDate;
        private String endDate;

        public int getDataId() {
            return dataId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getCategory() {
            return category;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
