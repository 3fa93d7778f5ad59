/*
 * Holds a login answer: a status, a message and a response with the session token, the person's
 * dataId and type, and a display name.
 */
package com.valvilia.counsellor.entity;

/**
 * The answer of the login calls: the session token and who logged in.
 */
public class User {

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
        private String token;
        private int dataId;
        private int type;
        private String name;

        public String getToken() {
            return token;
        }

        public int getDataId() {
            return dataId;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        /**
         * Prints id, type and name but leaves out the token, so the token does not appear in the
         * printed text; a null name prints as "null".
         */
        @Override
        public String toString() {
            return "{dataId=" + dataId + ", type=" + type + ", name=" + name + "}";
        }
    }
}
