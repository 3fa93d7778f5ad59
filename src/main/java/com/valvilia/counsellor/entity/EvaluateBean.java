/*
 * Holds a response envelope whose single ResponseBean carries three aggregate scores and a list of
 * ExpertJudgJsonsBean entries. Each entry has judge and agency text, its own scores and a creation
 * time. Data moves in only through setters and out through getters, with no checks or calculation.
 * The aggregate scores are stored apart from the per-entry ones, and nothing here keeps them
 * consistent.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

public class EvaluateBean {


    private int result;
    private String message;
    private String code;
    /**
     * A single object here, whereas DiscussionGroups and JoinTaskBean hold a list in the same
     * position; it is null until setResponse is called.
     */
    private ResponseBean response;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * The aggregate scores are plain ints defaulting to 0. No method sums or averages the entries
     * in expertJudgJsons to produce them, so a caller who changes an entry's score must update
     * these as well if the two are to agree.
     */
    public static class ResponseBean {

        private int contributionScore;
        private int recognitionScore;
        private int participationScore;
        /**
         * Null until set; the setter stores the caller's list reference directly.
         */
        private List<ExpertJudgJsonsBean> expertJudgJsons;

        public int getContributionScore() {
            return contributionScore;
        }

        public void setContributionScore(int contributionScore) {
            this.contributionScore = contributionScore;
        }

        public int getRecognitionScore() {
            return recognitionScore;
        }

        public void setRecognitionScore(int recognitionScore) {
            this.recognitionScore = recognitionScore;
        }

        public int getParticipationScore() {
            return participationScore;
        }

        public void setParticipationScore(int participationScore) {
            this.participationScore = participationScore;
        }

        public List<ExpertJudgJsonsBean> getExpertJudgJsons() {
            return expertJudgJsons;
        }

        public void setExpertJudgJsons(List<ExpertJudgJsonsBean> expertJudgJsons) {
            this.expertJudgJsons = expertJudgJsons;
        }

        /**
         * Each entry repeats the three score names of the enclosing bean and adds a separate
         * judgeScore; all four are independent ints with no range check.
         */
        public static class ExpertJudgJsonsBean {

            private String agencyName;
            private String agencyManagerName;
            /**
             * Free text returned exactly as stored, or null if never set.
             */
            private String judgeContent;
            private int judgeScore;
            private String taskName;
            private int participationScore;
            private int contributionScore;
            private int recognitionScore;
            /**
             * Kept as a String, so sorting entries by it compares text rather than time unless the
             * caller parses it first.
             */
            private String createTime;

            public String getAgencyName() {
                return agencyName;
            }

            public void setAgencyName(String agencyName) {
                this.agencyName = agencyName;
            }

            public String getAgencyManagerName() {
                return agencyManagerName;
            }

            public void setAgencyManagerName(String agencyManagerName) {
                this.agencyManagerName = agencyManagerName;
            }

            public String getJudgeContent() {
                return judgeContent;
            }

            public void setJudgeContent(String judgeContent) {
                this.judgeContent = judgeContent;
            }

            public int getJudgeScore() {
                return judgeScore;
            }

            public void setJudgeScore(int judgeScore) {
                this.judgeScore = judgeScore;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public int getParticipationScore() {
                return participationScore;
            }

            public void setParticipationScore(int participationScore) {
                this.participationScore = participationScore;
            }

            public int getContributionScore() {
                return contributionScore;
            }

            public void setContributionScore(int contributionScore) {
                this.contributionScore = contributionScore;
            }

            public int getRecognitionScore() {
                return recognitionScore;
            }

            public void setRecognitionScore(int recognitionScore) {
                this.recognitionScore = recognitionScore;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
