/*
 * Holds the reply for the topics section of an expert's dossier: the response wraps a list of
 * topics, each with its id, name, creation time, status and a permission flag. Only
 * deserialization fills these fields, because no setters exist.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * An answer of experts/expertScienceResultList for type 1, filled by Gson: the topics the expert
 * took part in.
 */
public class SplDescTaskBean {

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

        private List<TaskMangerInfoListJsonsBean> taskMangerInfoListJsons;

        public List<TaskMangerInfoListJsonsBean> getTaskMangerInfoListJsons() {
            return taskMangerInfoListJsons;
        }

        public static class TaskMangerInfoListJsonsBean {

            private int dataId;
            private String taskName;
            /**
             * createTime is kept as the string the reply sends, so no date parsing happens here
             * and its format is whatever the backend uses.
             */
            private String createTime;
            /**
             * taskStatus and isPermit are int codes, so an absent value reads as 0, the same as a
             * real code 0.
             */
            private int taskStatus;
            private int isPermit;

            public int getDataId() {
                return dataId;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public int getIsPermit() {
                return isPermit;
            }
        }
    }
}
