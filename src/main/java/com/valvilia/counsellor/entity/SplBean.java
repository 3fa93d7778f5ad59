/*
 * Holds the reply for an expert's result sections: the response wraps a list of entries, and each
 * entry pairs one title with a list of content strings.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * An answer of experts/expertScienceResultList for types 3-7, filled by Gson: titled entries,
 * each with its content lines.
 */
public class SplBean {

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

        private List<ExpertScienceJsonsBean> expertScienceJsons;

        public List<ExpertScienceJsonsBean> getExpertScienceJsons() {
            return expertScienceJsons;
        }

        public static class ExpertScienceJsonsBean {

            private String title;
            /**
             * content is a list, not a single string, so one entry can carry several lines; it is
             * null when the reply omits it.
             */
            private List<String> content;

            public String getTitle() {
                return title;
            }

            public List<String> getContent() {
                return content;
            }
        }
    }
}
