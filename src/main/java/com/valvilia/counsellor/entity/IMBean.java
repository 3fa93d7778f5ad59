package com.valvilia.counsellor.entity;

/**
 * An answer of the backend, filled by Gson: im/getTid, the discussion group (NIM team) of a topic
 * or sub-topic and the NIM account to open it with.
 */
public class IMBean {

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
        /** the NIM team id of the group (the app's roomId) */
        private String tid;
        private String tname;
        /** the topic's or sub-topic's id */
        private int dataId;
        private String accId;
        private String imToken;

        public String getTid() {
            return tid;
        }

        public String getTname() {
            return tname;
        }

        public int getDataId() {
            return dataId;
        }

        public String getAccId() {
            return accId;
        }

        public String getImToken() {
            return imToken;
        }
    }
}
