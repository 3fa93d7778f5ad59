/*
 * Holds the platform's people as a status, a message and one response object with six lists, one
 * per group. Each group has its own empty subclass of PersonBean, so every row in all six lists
 * has the same fields: id, type, name, portrait and three counts. The subclasses add no fields;
 * they only give each list a distinct element type.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * The people of the platform by group, each with the counts of their closed topics, viewpoints
 * and results.
 */
public class UBean {

    private int result;
    private String message;
    /**
     * A single object that stays null until the answer supplies it, so check it before calling any
     * list getter.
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
        /**
         * Each of the six lists stays null if the answer omits that group, so a missing group
         * (null) and an empty group (empty list) look different to callers.
         */
        private List<AdviserInfoJsonListBean> adviserInfoJsonList;
        private List<AdviserInfoNewsJsonListBean> adviserInfoNewsJsonList;
        private List<ManagerJsonListBean> managerJsonList;
        private List<MinistryInfoJsonListBean> ministryInfoJsonList;
        private List<SpecialMemberJsonListBean> specialMemberJsonList;
        private List<AdviserInfoLibrarianJsonListBean> adviserInfoLibrarianJsonList;

        public List<AdviserInfoJsonListBean> getAdviserInfoJsonList() {
            return adviserInfoJsonList;
        }

        public List<AdviserInfoNewsJsonListBean> getAdviserInfoNewsJsonList() {
            return adviserInfoNewsJsonList;
        }

        public List<ManagerJsonListBean> getManagerJsonList() {
            return managerJsonList;
        }

        public List<MinistryInfoJsonListBean> getMinistryInfoJsonList() {
            return ministryInfoJsonList;
        }

        public List<SpecialMemberJsonListBean> getSpecialMemberJsonList() {
            return specialMemberJsonList;
        }

        public List<AdviserInfoLibrarianJsonListBean> getAdviserInfoLibrarianJsonList() {
            return adviserInfoLibrarianJsonList;
        }

        /** One person of a group. */
        public static class PersonBean {
            /**
             * dataId identifies the person; type is a raw int not decoded here.
             */
            private int dataId;
            private int type;
            private String adviserName;
            private String portrait;
            /**
             * The three counts default to 0 when absent, so a zero may mean none or simply
             * missing.
             */
            private int taskFinishNum;
            private int pointCount;
            private int taskResultCount;

            public int getDataId() {
                return dataId;
            }

            public int getType() {
                return type;
            }

            public String getAdviserName() {
                return adviserName;
            }

            public String getPortrait() {
                return portrait;
            }

            public int getTaskFinishNum() {
                return taskFinishNum;
            }

            public int getPointCount() {
                return pointCount;
            }

            public int getTaskResultCount() {
                return taskResultCount;
            }
        }

        /**
         * An empty subclass whose whole field set comes from PersonBean; a field added there
         * appears in all six groups at once.
         */
        public static class AdviserInfoJsonListBean extends PersonBean {
        }

        public static class AdviserInfoNewsJsonListBean extends PersonBean {
        }

        public static class ManagerJsonListBean extends PersonBean {
        }

        public static class MinistryInfoJsonListBean extends PersonBean {
        }

        public static class SpecialMemberJsonListBean extends PersonBean {
        }

        public static class AdviserInfoLibrarianJsonListBean extends PersonBean {
        }
    }
}
