/*
 * Holds the call status and one row per group member. Each row links the member's IM account id to
 * their expert id, name, duty and portrait, so a sender seen in chat can be matched to a person.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * An answer of the backend, filled by Gson: im/getImMembersAsUserId, the members of a discussion
 * group with their IM account (imUserId).
 */
public class ChatMembers {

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
         * A string id from the IM side, kept apart from the numeric expertId; the two are not
         * interchangeable.
         */
        private String imUserId;
        private int expertId;
        private String expertName;
        private String duty;
        private String portrait;

        public String getImUserId() {
            return imUserId;
        }

        public int getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getDuty() {
            return duty;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
