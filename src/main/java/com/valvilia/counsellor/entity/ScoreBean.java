/*
 * Holds a score result envelope: result, message and code status fields plus a nested ResponseBean
 * with a judge comment and score, a task name, three separate score components and a creation
 * time. Every member is a field behind a plain get/set pair with no validation, and nothing here
 * sums or cross-checks the scores, so no total exists in this class.
 */
package com.valvilia.counsellor.entity;

public class ScoreBean {

    private int result;
    private String message;
    private String code;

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
     * Static nested, so it exists without an outer ScoreBean. judgeScore and the three component
     * scores are independent ints: none is derived from the others, no range is enforced, and an
     * unset score reads 0, the same as a real zero.
     */
    public static class ResponseBean {
        /**
         * The two agency fields are typed Object, so a caller must cast or test instanceof before
         * using them as text.
         */
        private Object agencyName;
        private Object agencyManagerName;
        private String judgeContent;
        private int judgeScore;
        private String taskName;
        private int participationScore;
        private int contributionScore;
        private int recognitionScore;
        /**
         * createTime is kept as a raw string with no parsing or format check.
         */
        private String createTime;

        public Object getAgencyName() {
            return agencyName;
        }

        public void setAgencyName(Object agencyName) {
            this.agencyName = agencyName;
        }

        public Object getAgencyManagerName() {
            return agencyManagerName;
        }

        public void setAgencyManagerName(Object agencyManagerName) {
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
