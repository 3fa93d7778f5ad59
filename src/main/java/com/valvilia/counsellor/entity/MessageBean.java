package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * Answer of message/list: the latest notice of each kind for the message centre's headers, one
 * page of rows (private conversations and senders of notices) and the count of unread messages.
 */
public class MessageBean {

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
        private int unReadNum;
        private List<MessageJsonsBean> messageJsons;
        private List<MessageJsonListBean> messageJsonList;

        public int getUnReadNum() {
            return unReadNum;
        }

        public List<MessageJsonsBean> getMessageJsons() {
            return messageJsons;
        }

        public List<MessageJsonListBean> getMessageJsonList() {
            return messageJsonList;
        }

        /**
         * A header: type 1 system, 2 topic, 3 tender review; status 0 while one of its notices is
         * unread; creTime is empty when there is none.
         */
        public static class MessageJsonsBean {
            private int type;
            private String content;
            private String creTime;
            private int status;

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getCreTime() {
                return creTime;
            }

            public int getStatus() {
                return status;
            }
        }

        /**
         * A row: a private conversation (expertName set) or a sender of notices (expertName null;
         * agencyId names the sender's agency, 0 = the person). dataId is the row's latest notice.
         */
        public static class MessageJsonListBean {
            private int dataId;
            private int senderId;
            private int agencyId;
            private String expertName;
            private String expertUrl;
            private String content;
            private String text;
            private String creTime;
            private String time;
            private int status;

            public int getDataId() {
                return dataId;
            }

            public int getSenderId() {
                return senderId;
            }

            public int getAgencyId() {
                return agencyId;
            }

            public String getExpertName() {
                return expertName;
            }

            public String getExpertUrl() {
                return expertUrl;
            }

            public String getContent() {
                return content;
            }

            public String getText() {
                return text;
            }

            public String getCreTime() {
                return creTime;
            }

            public String getTime() {
                return time;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
