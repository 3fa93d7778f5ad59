/*
 * Wraps a status code, a message and a list of topic rows, each pairing a numeric id with a
 * display name; no field can be changed after loading.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * The user's topics by id and name (tasks/taskSimplelist), filled by Gson.
 */
public class TaskSimplelist {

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
        /**
         * An int field, so it stays 0 when the answer omits it.
         */
        private int id;
        private String taskName;

        public int getId() {
            return id;
        }

        public String getTaskName() {
            return taskName;
        }
    }
}
