/*
 * Uses the same result, message and list envelope as ResLib, but each entry carries only imgUrl. A
 * null list means the reply had no response.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * A page of the laboratories: each shown by its picture.
 */
public class ResLib2 {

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
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
