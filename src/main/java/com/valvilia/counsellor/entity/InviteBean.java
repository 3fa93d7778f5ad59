/*
 * Holds the call status, a code, and the topics the expert may be invited into, each with an id
 * and a name. check is never sent by the answer, so it starts false and only the list sets it
 * through setCheck.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * experts/inviteSelectTask: the topics of mine that the expert may be invited into. check is the
 * list's own mark.
 */
public class InviteBean {

    private int result;
    private String message;
    /**
     * A string code sent alongside the numeric result.
     */
    private String code;
    private List<ResponseBean> response;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private int dataId;
        private String taskName;
        /**
         * Not filled from the answer, so it starts false.
         */
        private boolean check;

        public int getDataId() {
            return dataId;
        }

        public String getTaskName() {
            return taskName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
