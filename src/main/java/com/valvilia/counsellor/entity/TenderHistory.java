package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * The record of tender applications and how they were decided, one line each.
 */
public class TenderHistory {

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
        private String content;

        public String getContent() {
            return content;
        }
    }
}
