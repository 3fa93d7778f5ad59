package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * An answer of the backend, filled by Gson: tasks/queryMsgByTid, the messages of a topic's (or
 * sub-topic's) discussion group that match a keyword.
 */
public class TeamMsgByTid {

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
        private String fromNick;
        private String createTime;
        private String body;
        private String photograph;

        public String getFromNick() {
            return fromNick;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getBody() {
            return body;
        }

        public String getPhotograph() {
            return photograph;
        }
    }
}
