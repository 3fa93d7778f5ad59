package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * An answer of the backend, filled by Gson: im/getTeamList (the user's discussion groups) and
 * tasks/getUploadTaskList (the topics the user can add material to).
 */
public class ImGroupBean {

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
        private String imRoomId;
        private int type;
        private int taskId;
        private String taskName;
        private Integer subTaskId;
        private String subTaskName;

        public String getImRoomId() {
            return imRoomId;
        }

        public int getType() {
            return type;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public Integer getSubTaskId() {
            return subTaskId;
        }

        public String getSubTaskName() {
            return subTaskName;
        }
    }
}
