/*
 * Unlike the plain list answers, the response is one object: the group's type, the name of its
 * topic and sub-topic, and its member list. Each member carries an id and a member type, a name,
 * duty, company and portrait, a role type and a view flag. The numeric codes type, memberType,
 * roleType and viewExpFlag are kept as the ints the answer sends.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * An answer of the backend, filled by Gson: im/getImMembers, the members of a discussion group and
 * the topic (and sub-topic) it belongs to.
 */
public class IMGroup {

    private int result;
    private String message;
    /**
     * Null when the answer has no response object; check it before reading the group.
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
        private int type;
        private String taskName;
        /**
         * The sub-topic is optional, so this field may be null.
         */
        private String subTaskName;
        /**
         * Null if the answer sends no members; callers check it before iterating.
         */
        private List<GroupMembersJsonListBean> groupMembersJsonList;

        public int getType() {
            return type;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getSubTaskName() {
            return subTaskName;
        }

        public List<GroupMembersJsonListBean> getGroupMembersJsonList() {
            return groupMembersJsonList;
        }

        public static class GroupMembersJsonListBean {
            /**
             * memberId should be read together with memberType, since the same number may belong
             * to different kinds of member.
             */
            private int memberId;
            private int memberType;
            private String memberName;
            private String duty;
            private String companyName;
            private String portrait;
            private int roleType;
            /**
             * An int flag that reads 0 when the answer leaves it out.
             */
            private int viewExpFlag;

            public int getMemberId() {
                return memberId;
            }

            public int getMemberType() {
                return memberType;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getDuty() {
                return duty;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getPortrait() {
                return portrait;
            }

            public int getRoleType() {
                return roleType;
            }

            public int getViewExpFlag() {
                return viewExpFlag;
            }
        }
    }
}
