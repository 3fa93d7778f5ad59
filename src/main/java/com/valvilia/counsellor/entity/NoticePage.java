package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * A page of notices, as message/noticeList, message/taskMsgList and message/peopleMsgList answer.
 */
public class NoticePage<T extends NoticePage.Notice> {

    private int result;
    private String message;
    private List<T> response;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getResponse() {
        return response;
    }

    /**
     * One notice: jumpUrl is the code of the screen it opens (or a web link), isPermit 1 when the
     * user may see its topic, status 0 while unread.
     */
    public static class Notice {
        private int dataId;
        private int receiverId;
        private int senderId;
        private String title;
        private String content;
        private String creTime;
        private String jumpUrl;
        private int taskId;
        private int missionId;
        private int isPermit;
        private int status;

        public int getDataId() {
            return dataId;
        }

        public int getReceiverId() {
            return receiverId;
        }

        public int getSenderId() {
            return senderId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreTime() {
            return creTime;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getTaskId() {
            return taskId;
        }

        public int getMissionId() {
            return missionId;
        }

        public int getIsPermit() {
            return isPermit;
        }

        public int getStatus() {
            return status;
        }
    }
}
