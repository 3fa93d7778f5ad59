/*
 * Holds one row per uploaded material. Each row gives a display name and file name, the type, size
 * and tags, the uploader and date, four links (reference, render, pdf and image), the collect flag
 * with its id, and a delete-permission flag. There are no setters, so the collect state is read
 * exactly as parsed.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * A topic's research materials (taskReference/refFileList): one row per uploaded file.
 */
public class MaterialBean {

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
        private String referenceName;
        private String fileName;
        private String fileType;
        /**
         * A long, so sizes above 2147483647 still fit.
         */
        private long fileSize;
        /**
         * A single string; MaterialPieBean groups the same materials by their tags.
         */
        private String tags;
        private String createPin;
        private String beginDate;
        /**
         * The four URLs are separate links to the same file, and any of them may be null.
         */
        private String referenceUrl;
        private String renderUrl;
        private String pdfUrl;
        private String imageUrl;
        private int isCollect;
        /** The user's collect of this file (collect/delCollect), when isCollect is 1. */
        private int collectId;
        /** 1: the user may delete this file. */
        private int havDelPermission;

        public int getDataId() {
            return dataId;
        }

        public String getReferenceName() {
            return referenceName;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileType() {
            return fileType;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getTags() {
            return tags;
        }

        public String getCreatePin() {
            return createPin;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getReferenceUrl() {
            return referenceUrl;
        }

        public String getRenderUrl() {
            return renderUrl;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getCollectId() {
            return collectId;
        }

        /**
         * Returns the raw int despite the "is" name, so callers compare it with 1 rather than use
         * it as a boolean.
         */
        public int isHavDelPermission() {
            return havDelPermission;
        }
    }
}
