/*
 * Models the reply that describes one external expert: a result code and a message wrap a response
 * that joins the expert's card, a list of part-time posts and a list of dossier sections. Nothing
 * here has setters or logic, so deserialization fills every field and readers only use the
 * getters. Each dossier entry's type decides which section its content belongs to, so a reader
 * picks sections by their type value, not by their position in the list.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * An answer of experts/expertDetail, filled by Gson: the external expert's card, part-time posts
 * (workInfoJsons) and the dossier sections (expertDetailJsons, type 1-7).
 */
public class OutSideExpertsBean {

    /**
     * Status code of the call; because it is an int, a reply without it reads as 0.
     */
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

        private ExpertInfoBean expertInfo;
        private List<WorkInfoJsonsBean> workInfoJsons;
        /**
         * Either list is null, not empty, when the reply leaves it out, so callers check it before
         * iterating.
         */
        private List<ExpertDetailJsonsBean> expertDetailJsons;

        public ExpertInfoBean getExpertInfo() {
            return expertInfo;
        }

        public List<WorkInfoJsonsBean> getWorkInfoJsons() {
            return workInfoJsons;
        }

        public List<ExpertDetailJsonsBean> getExpertDetailJsons() {
            return expertDetailJsons;
        }

        public static class ExpertInfoBean {

            private int dataId;
            private int type;
            private String expertName;
            private String duty;
            private String researchField;
            private String intro;
            private String portrait;
            /**
             * taskNum and expScore are ints, so a missing value reads as 0 and cannot be told
             * apart from a real zero.
             */
            private int taskNum;
            private int expScore;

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

            public String getResearchField() {
                return researchField;
            }

            public String getIntro() {
                return intro;
            }

            public String getPortrait() {
                return portrait;
            }

            public int getTaskNum() {
                return taskNum;
            }

            public int getExpScore() {
                return expScore;
            }
        }

        /** A part-time post: the organisation and the post held there. */
        public static class WorkInfoJsonsBean {

            private String companyName;
            private String duty;

            public String getCompanyName() {
                return companyName;
            }

            public String getDuty() {
                return duty;
            }
        }

        /** One dossier section: type 1 topics, 2 evaluations, 3-7 results, drafts, meetings, media, influence. */
        public static class ExpertDetailJsonsBean {

            private int expertId;
            /**
             * type is the only key that ties content to a section, so a reader scans the list for
             * the section it wants.
             */
            private int type;
            private String content;

            public int getExpertId() {
                return expertId;
            }

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
