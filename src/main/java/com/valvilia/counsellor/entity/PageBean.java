/*
 * Wraps a reply whose response is a plain list with one entry per certificate, each holding a
 * topic name and a picture address. A missing list reads as null, not as an empty list.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * The user's e-certificates: the topic each was given for, and its picture.
 */
public class PageBean {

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
        private String taskName;
        private String imgUrl;

        public String getTaskName() {
            return taskName;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
