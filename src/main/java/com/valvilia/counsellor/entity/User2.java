/*
 * Holds one person's statistics as a status, a message and a response with a summary object and
 * three lists. The summary (managerJson) gives name, type, portrait, a password state and three
 * totals; the lists hold topic, result and viewpoint rows. Each list row carries its own taskName,
 * so it can be shown on its own.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * A person's statistics: counts of topics, viewpoints and results, and the lists behind them.
 */
public class User2 {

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
        /**
         * Stays null until the answer supplies it; its totals are separate ints, and nothing
         * checks them against the lengths of the three lists below.
         */
        private ManagerJsonBean managerJson;
        private List<TaskInfoJsonListBean> taskInfoJsonList;
        private List<ResultJsonListBean> resultJsonList;
        private List<StandpointInfoJsonListBean> standpointInfoJsonList;

        public ManagerJsonBean getManagerJson() {
            return managerJson;
        }

        public List<TaskInfoJsonListBean> getTaskInfoJsonList() {
            return taskInfoJsonList;
        }

        public List<ResultJsonListBean> getResultJsonList() {
            return resultJsonList;
        }

        public List<StandpointInfoJsonListBean> getStandpointInfoJsonList() {
            return standpointInfoJsonList;
        }

        public static class ManagerJsonBean {
            private String name;
            private int type;
            private String portrait;
            /**
             * A raw int flag; its values are not decoded here.
             */
            private int pwdState;
            private int taskNum;
            private int standpointNum;
            private int resultNum;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public String getPortrait() {
                return portrait;
            }

            public int getPwdState() {
                return pwdState;
            }

            public int getTaskNum() {
                return taskNum;
            }

            public int getStandpointNum() {
                return standpointNum;
            }

            public int getResultNum() {
                return resultNum;
            }
        }

        public static class TaskInfoJsonListBean {
            private int dataId;
            private String taskName;
            /**
             * A plain string, as is createTimeStr in the viewpoint rows; neither is parsed into a
             * date.
             */
            private String createTime;

            public int getDataId() {
                return dataId;
            }

            public String getTaskName() {
                return taskName;
            }

            /**
             * The only setter in this answer, so a topic row's name can be replaced after loading
             * while its dataId and createTime stay as received.
             */
            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        public static class ResultJsonListBean {
            /**
             * fileType is text, not an enum; nothing here chooses among imageUrl, pdfUrl and
             * renderUrl by it, and any of them may be null.
             */
            private String fileName;
            private String fileType;
            private String taskName;
            private String imageUrl;
            private String pdfUrl;
            private String renderUrl;

            public String getFileName() {
                return fileName;
            }

            public String getFileType() {
                return fileType;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getPdfUrl() {
                return pdfUrl;
            }

            public String getRenderUrl() {
                return renderUrl;
            }
        }

        public static class StandpointInfoJsonListBean {
            private String taskName;
            private String standpoint;
            private String createTimeStr;

            public String getTaskName() {
                return taskName;
            }

            public String getStandpoint() {
                return standpoint;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }
        }
    }
}
