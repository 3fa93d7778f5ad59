/*
 * Unlike the list answers, the response here is an object with two parts. resultListQueryJsons
 * holds the rows of the current page, and resultQueryVoJson holds the total count across all
 * pages, which a caller can compare with the rows it has loaded to tell whether more pages remain.
 * Each row names its topic and optional sub-topic, the file's name, path and type, its creator and
 * time, and up to three links: render, image and pdf. isCollect is the only field with a setter,
 * so a row's collect mark can be changed in place after parsing.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * An answer of taskResult/list, filled by Gson: one page of topic result files and the total count.
 */
public class AchievementBean {

    private int result;
    private String message;
    private ResponseBean response;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        /**
         * Only the current page's rows; its size is usually below count.
         */
        private List<ResultListQueryJsonsBean> resultListQueryJsons;
        private ResultQueryVoJsonBean resultQueryVoJson;

        public List<ResultListQueryJsonsBean> getResultListQueryJsons() {
            return resultListQueryJsons;
        }

        public ResultQueryVoJsonBean getResultQueryVoJson() {
            return resultQueryVoJson;
        }

        public static class ResultQueryVoJsonBean {

            /**
             * The total number of result files for the query, not the size of this page. It is 0
             * if the answer leaves it out.
             */
            private int count;

            public int getCount() {
                return count;
            }
        }

        public static class ResultListQueryJsonsBean {

            private int dataId;
            private int taskId;
            private String taskName;
            /**
             * Typed Object so that any JSON value, including null when there is no sub-topic,
             * parses here. Gson turns a JSON number into a Double in this case, so callers must
             * convert it instead of casting to Integer.
             */
            private Object subTaskId;
            private Object subTaskName;
            private String fileName;
            private String filePath;
            private String fileType;
            private String createPin;
            private String createTime;
            /**
             * renderUrl, imageUrl and pdfUrl are separate links to the same file; any of them may
             * be null when the answer sends none.
             */
            private String renderUrl;
            private String imageUrl;
            private String pdfUrl;
            private int isCollect;
            private int collectId;

            public int getDataId() {
                return dataId;
            }

            public int getTaskId() {
                return taskId;
            }

            public String getTaskName() {
                return taskName;
            }

            public Object getSubTaskId() {
                return subTaskId;
            }

            public Object getSubTaskName() {
                return subTaskName;
            }

            public String getFileName() {
                return fileName;
            }

            public String getFilePath() {
                return filePath;
            }

            public String getFileType() {
                return fileType;
            }

            public String getCreatePin() {
                return createPin;
            }

            public String getCreateTime() {
                return createTime;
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

            public int getIsCollect() {
                return isCollect;
            }

            /**
             * Lets a screen flip a row's collect mark in place; collectId is not changed with it.
             */
            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public int getCollectId() {
                return collectId;
            }
        }
    }
}
