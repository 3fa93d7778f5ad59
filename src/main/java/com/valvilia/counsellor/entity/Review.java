/*
 * Models the reply that lists the experts of a topic who can be rated. Each entry gives an id, a
 * type, a name, a duty and a portrait. The dataId and type pair identifies the expert, and it is
 * the same pair that ReviewSplBean holds as id and type.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * The answer of tasks/taskJudgList: the experts of a closed topic that the caller rates.
 */
public class Review {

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

    /**
     * The list sits one level down inside response instead of being response itself, so readers
     * reach it through getResponse().getTaskJudgExpertJsonList() and have to check both steps for
     * null.
     */
    public static class ResponseBean {
        private List<TaskJudgExpertJsonListBean> taskJudgExpertJsonList;

        public List<TaskJudgExpertJsonListBean> getTaskJudgExpertJsonList() {
            return taskJudgExpertJsonList;
        }

        public static class TaskJudgExpertJsonListBean {
            private int dataId;
            private int type;
            private String expertName;
            private String duty;
            private String portrait;

            public int getDataId() {
                return dataId;
            }

            public int getType() {
                return type;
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
}
