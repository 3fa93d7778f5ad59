/*
 * Holds a viewpoint list as a status, a message, a code string and one response object. The
 * response names the topic and sub-topic and lists the viewpoints, each with an id, its text, the
 * contributor's name and duty, and a portrait link.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * taskStandpointInfo/getTaskStandpointList: the viewpoints of a topic (taskName) or of a sub-topic
 * (subTaskName), each with its contributor's name, "company duty" and portrait.
 */
public class ViewPointBean {

    private int result;
    private String message;
    /**
     * A second status, as text, beside the int result; nothing here relates the two.
     */
    private String code;
    private ResponseBean response;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String taskName;
        private String subTaskName;
        /**
         * Stays null unless the answer supplies it, even when the topic names above are set, so
         * check it before iterating.
         */
        private List<TaskStandpointInfosBean> taskStandpointInfos;

        public String getTaskName() {
            return taskName;
        }

        public String getSubTaskName() {
            return subTaskName;
        }

        public List<TaskStandpointInfosBean> getTaskStandpointInfos() {
            return taskStandpointInfos;
        }

        public static class TaskStandpointInfosBean {
            private int dataId;
            private String standpoint;
            /**
             * standpointName holds the contributor's name; the viewpoint's own text is in
             * standpoint.
             */
            private String standpointName;
            /**
             * Duty text as received; nothing here splits a company part from a duty part.
             */
            private String duty;
            private String portrait;

            public int getDataId() {
                return dataId;
            }

            public String getStandpoint() {
                return standpoint;
            }

            public String getStandpointName() {
                return standpointName;
            }

            public String getDuty() {
                return duty;
            }

            public String getPortrait() {
                return portrait;
            }
        }
    }
}
