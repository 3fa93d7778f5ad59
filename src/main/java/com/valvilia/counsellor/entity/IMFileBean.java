/*
 * Holds one row per file in a discussion group: its name, type, path and render link, the uploader
 * and date, the topic and optional sub-topic, the agency, and the user's collect state. isCollect
 * has a setter, so the collect mark can change in place after a collect call; every other field
 * stays as parsed.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * An answer of the backend, filled by Gson: im/getImFiles, the files of a discussion group, with
 * whether the user has collected each.
 */
public class IMFileBean {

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
        private String fileName;
        private String fileType;
        private String filePath;
        private String renderUrl;
        private String createPin;
        private String beginDate;
        private int taskId;
        private String taskName;
        /**
         * Typed Integer so that a row with no sub-topic holds null; unboxing it straight into an
         * int throws NullPointerException.
         */
        private Integer subTaskId;
        private String subTaskName;
        private String agencyId;
        private String agencyName;
        /**
         * collectType is an int code sent with each file; it is 0 if absent.
         */
        private int collectType;
        private int isCollect;
        /**
         * An Integer that is null when the answer sends no collect id, so it must be null-checked
         * before it is unboxed.
         */
        private Integer collectId;

        public int getDataId() {
            return dataId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileType() {
            return fileType;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getRenderUrl() {
            return renderUrl;
        }

        public String getCreatePin() {
            return createPin;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public Integer getSubTaskId() {
            return subTaskId;
        }

        public String getSubTaskName() {
            return subTaskName;
        }

        public String getAgencyId() {
            return agencyId;
        }

        public String getAgencyName() {
            return agencyName;
        }

        public int getCollectType() {
            return collectType;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public Integer getCollectId() {
            return collectId;
        }

        /**
         * Only the flag changes; collectId keeps its parsed value.
         */
        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }
    }
}
