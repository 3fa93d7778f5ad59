/*
 * Holds an answer whose response is a list of result rows, with result and message carrying the
 * call's status. Each row gives a result's name, the sub-topic or game it relates to, a display
 * time, its creator, the file type and URL, and the user's collect state. There are no setters, so
 * every value comes from parsing and stays as parsed.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * A topic's results (tasks/taskresult): one row per uploaded result file.
 */
public class AchiBean2 {

    private int result;
    private String message;
    /**
     * Null when the answer sends no list; callers must check it before iterating.
     */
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
        private String resultName;
        /** The sub-topic or game the result belongs to (0 for the topic's own result). */
        private int relevanceId;
        private String relevanceName;
        /**
         * Already formatted for display, so it is shown as sent rather than parsed as a date.
         */
        private String createTimeShow;
        private String createPin;
        private String fileType;
        private String fileUrl;
        /**
         * An int flag rather than a boolean, read as the answer sends it; collectId belongs with
         * it.
         */
        private int isCollect;
        private int collectId;

        public int getDataId() {
            return dataId;
        }

        public String getResultName() {
            return resultName;
        }

        public int getRelevanceId() {
            return relevanceId;
        }

        public String getRelevanceName() {
            return relevanceName;
        }

        public String getCreateTimeShow() {
            return createTimeShow;
        }

        public String getCreatePin() {
            return createPin;
        }

        public String getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getCollectId() {
            return collectId;
        }
    }
}
