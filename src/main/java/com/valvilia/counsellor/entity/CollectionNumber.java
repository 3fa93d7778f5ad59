package com.valvilia.counsellor.entity;

/**
 * How many topics, people, results and files the user has collected.
 */
public class CollectionNumber {

    private int result;
    private String message;
    /**
     * Null if the answer carries no response object, so callers check it before reading the
     * counts.
     */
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
        private int taskNum;
        private int expertNum;
        /**
         * The number of collected results, the counterpart of the results kind in CollectionBean.
         */
        private int fruitNum;
        private int fileNum;

        public int getTaskNum() {
            return taskNum;
        }

        public int getExpertNum() {
            return expertNum;
        }

        public int getFruitNum() {
            return fruitNum;
        }

        public int getFileNum() {
            return fileNum;
        }
    }
}
