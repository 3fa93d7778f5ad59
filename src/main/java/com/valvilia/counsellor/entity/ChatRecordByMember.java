package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * An answer of the backend, filled by Gson: tasks/getTeamRecordsByMembers, one member's messages in a
 * discussion group, a page at a time (name is the message text, "[图片]" etc. for media with url).
 */
public class ChatRecordByMember {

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
        private String userName;
        private String name;
        private String url;
        private String dateStr;
        private String photograph;

        public String getUserName() {
            return userName;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getDateStr() {
            return dateStr;
        }

        public String getPhotograph() {
            return photograph;
        }
    }
}
