package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * The days of a month and whether the user has a topic running on each (tasks/tasklistbymonth),
 * filled by Gson.
 */
public class TaskMonth {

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
        private int year;
        private int month;
        private int day;
        /** 1 when a topic of the user runs on this day. */
        private int hasTask;

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public int getHasTask() {
            return hasTask;
        }
    }
}
