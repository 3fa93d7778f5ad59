/*
 * Holds a rating answer as a result code, a message and a list of per-expert rows, each with a
 * name, duty, portrait link, written judgement and three separate integer scores.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * The answer of tasks/taskJudgements: the ratings given to the experts of a topic (scores 0-100, 20 = one star).
 */
public class TaskJudgements {

    private int result;
    private String message;
    /**
     * Stays null unless the answer sets it, so callers must check it before iterating.
     */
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
        private String expertName;
        private String duty;
        private String portrait;
        private String judgeContent;
        /**
         * Each score is its own int; a score missing from the answer stays 0, which reads the same
         * as a real zero.
         */
        private int participationScore;
        private int contributionScore;
        private int recognitionScore;

        public String getExpertName() {
            return expertName;
        }

        public String getDuty() {
            return duty;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getJudgeContent() {
            return judgeContent;
        }

        public int getParticipationScore() {
            return participationScore;
        }

        public int getContributionScore() {
            return contributionScore;
        }

        public int getRecognitionScore() {
            return recognitionScore;
        }
    }
}
