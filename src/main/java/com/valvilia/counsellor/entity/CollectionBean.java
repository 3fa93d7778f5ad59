/*
 * A single ResponseBean type serves every kind of collected item: topics and sub-topics with head
 * pictures, experts with name, duty and photo, and files with their name, type and render, image
 * and pdf links. collectType tells which kind a row is. Because rows of different kinds share one
 * type, any field the answer leaves out for a row keeps its Java default: 0 for ints and null for
 * strings and the list. dataId identifies the collection entry itself, which is separate from the
 * item's own taskId or expertId.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * A page of the user's collection: topics and sub-topics, people, results or files, by the kind
 * asked for; dataId is the collection entry's own id.
 */
public class CollectionBean {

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
         * The collect entry's id, which is different from the collected topic's or expert's id.
         */
        private int dataId;
        private int collectType;
        private int taskId;
        /**
         * An int, so a missing sub-topic reads as 0; 0 cannot be told apart from an absent value.
         */
        private int subTaskId;
        private String taskName;
        private String subTaskName;
        /**
         * Null when the answer sends no list, for example on rows that are not topics; check it
         * before iterating.
         */
        private List<String> taskHeadUrlList;
        private String createTimeShow;
        private int expertId;
        /**
         * expertType is a numeric code carried as sent.
         */
        private int expertType;
        private String expertName;
        private String expertDuty;
        private String photoUrl;
        private String fileName;
        private String fileType;
        private String renderUrl;
        private String imageUrl;
        private String pdfUrl;

        public int getDataId() {
            return dataId;
        }

        public int getCollectType() {
            return collectType;
        }

        public int getTaskId() {
            return taskId;
        }

        public int getSubTaskId() {
            return subTaskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getSubTaskName() {
            return subTaskName;
        }

        public List<String> getTaskHeadUrlList() {
            return taskHeadUrlList;
        }

        public String getCreateTimeShow() {
            return createTimeShow;
        }

        public int getExpertId() {
            return expertId;
        }

        public int getExpertType() {
            return expertType;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getExpertDuty() {
            return expertDuty;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileType() {
            return fileType;
        }

        public String getRenderUrl() {
            return renderUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }
    }
}
