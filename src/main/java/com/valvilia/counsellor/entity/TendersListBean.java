/*
 * Wraps a status, a message and a list of tender topics, each a numeric dataId paired with a
 * taskName; no row can be changed after loading.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * The topics open for tender that the reviewer can pick.
 */
public class TendersListBean {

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
         * Stays 0 if the answer omits it.
         */
        private int dataId;
        private String taskName;

        public int getDataId() {
            return dataId;
        }

        public String getTaskName() {
            return taskName;
        }
    }
}
