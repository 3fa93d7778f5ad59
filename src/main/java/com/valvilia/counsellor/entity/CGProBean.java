/*
 * Holds the call status and a list of progress notes, each a date string and a message, kept in
 * the order the answer sends them.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * The answer of taskTrack/getTrackList: the progress notes of a topic's results, newest first.
 */
public class CGProBean {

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
         * A display string taken as sent; it is not parsed here.
         */
        private String trackDate;
        private String trackMsg;

        public String getTrackDate() {
            return trackDate;
        }

        public String getTrackMsg() {
            return trackMsg;
        }
    }
}
