/*
 * Holds one response whose payload is a list of profile entries, alongside the same result,
 * message and code status fields as CounselorBean4. Each ResponseBean has only fields and
 * accessors that store and return values unchanged, with primitive fields reading 0 and Object
 * fields reading null when unset.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

public class DiscoverSplBean {

    /**
     * Primitive int, so an unset result reads 0, the same as an explicit 0.
     */
    private int result;
    private String message;
    private String code;
    /**
     * Stored and returned by reference with no copy; null and an empty list are distinct, so
     * callers iterating it need a null guard.
     */
    private List<ResponseBean> response;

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

    public List<ResponseBean> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseBean> response) {
        this.response = response;
    }

    /**
     * One profile entry. Compared with the profiles in CounselorBean4, some types are reversed:
     * taskNum is an int here while all four score fields are Object. Score arithmetic carried over
     * from there needs casts, and a missing taskNum reads 0 rather than null.
     */
    public static class ResponseBean {

        private int dataId;
        private String expertName;
        /**
         * companyName, rank and researchField are Object here although ExpertInfoBean types them
         * as String, so text handling needs a null check and a cast or toString call.
         */
        private Object companyName;
        private String duty;
        private Object rank;
        private String portrait;
        private Object researchField;
        /**
         * Primitive int, so a missing count cannot be told apart from a real 0.
         */
        private int taskNum;
        private Object cooNum;
        private Object responseRatio;
        private Object intro;
        private int type;
        private Object check;
        private Object expScore;
        private Object participationScore;
        private Object contributionScore;
        private Object recognitionScore;
        /**
         * Primitive int flag that reads 0 when unset; any int is accepted.
         */
        private int isCollect;

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public String getExpertName() {
            return expertName;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public Object getRank() {
            return rank;
        }

        public void setRank(Object rank) {
            this.rank = rank;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public Object getResearchField() {
            return researchField;
        }

        public void setResearchField(Object researchField) {
            this.researchField = researchField;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        public Object getCooNum() {
            return cooNum;
        }

        public void setCooNum(Object cooNum) {
            this.cooNum = cooNum;
        }

        public Object getResponseRatio() {
            return responseRatio;
        }

        public void setResponseRatio(Object responseRatio) {
            this.responseRatio = responseRatio;
        }

        public Object getIntro() {
            return intro;
        }

        public void setIntro(Object intro) {
            this.intro = intro;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getCheck() {
            return check;
        }

        public void setCheck(Object check) {
            this.check = check;
        }

        public Object getExpScore() {
            return expScore;
        }

        public void setExpScore(Object expScore) {
            this.expScore = expScore;
        }

        public Object getParticipationScore() {
            return participationScore;
        }

        public void setParticipationScore(Object participationScore) {
            this.participationScore = participationScore;
        }

        public Object getContributionScore() {
            return contributionScore;
        }

        public void setContributionScore(Object contributionScore) {
            this.contributionScore = contributionScore;
        }

        public Object getRecognitionScore() {
            return recognitionScore;
        }

        public void setRecognitionScore(Object recognitionScore) {
            this.recognitionScore = recognitionScore;
        }
    }
}
