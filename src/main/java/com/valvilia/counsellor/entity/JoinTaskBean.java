/*
 * Holds a response envelope of a result code, message, code string and a list of ResponseBean
 * records. Each record describes an entry with an expert name, company, duty, portrait, research
 * field, scores and ids. Each record also carries a boolean selection flag, which is read and
 * written like any other field. All access goes through plain accessors with no validation or
 * conversion, so the envelope and the records share only the list reference stored by setResponse.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

public class JoinTaskBean {


    /**
     * Defaults to 0 when never set, which is indistinguishable from an explicit 0.
     */
    private int result;
    private String message;
    private String code;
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
        // Stores the given list reference as is and accepts null; callers sharing that list see
        // each other's changes.
        this.response = response;
    }

    public static class ResponseBean {
        /**
         * The only boolean field, starting false. Its getter is isChoose and its setter setChoose,
         * the usual boolean accessor pattern for a property named choose. Code that derives
         * property names from accessors therefore sees choose, while the field itself keeps the is
         * prefix.
         */
        private boolean isChoose;
        /**
         * dataId and relationInfoId are the only int ids. userId and collectId are Object, so they
         * may hold any type or null and need a runtime check before casting.
         */
        private int dataId;
        private String expertName;
        private String companyName;
        private String duty;
        private Object nowDuty;
        private Object rank;
        private String portrait;
        private String researchField;
        private Object taskNum;
        private Object cooNum;
        private Object responseRatio;
        private Object intro;
        private Object summary;
        /**
         * An int defaulting to 0; nothing here limits it to particular values.
         */
        private int type;
        private Object check;
        private Object expScore;
        /**
         * The three score fields are Object here, while the same-named scores in EvaluateBean are
         * int, so values cannot move between the two classes without conversion.
         */
        private Object participationScore;
        private Object contributionScore;
        private Object recognitionScore;
        /**
         * Kept beside researchField as a separate String; no method merges the two or prefers one
         * over the other.
         */
        private String researchFieldCustom;
        /**
         * Like isCollect and the other Object fields, this is null until set and is returned
         * untyped.
         */
        private Object isSetAssistant;
        private int relationInfoId;
        private Object technicalTitle;
        private Object isCollect;
        private Object collectId;
        private Object userId;

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            // Assigns without this. because the parameter is named choose rather than isChoose, so
            // there is no shadowing to resolve.
            isChoose = choose;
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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public Object getNowDuty() {
            return nowDuty;
        }

        public void setNowDuty(Object nowDuty) {
            this.nowDuty = nowDuty;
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

        public String getResearchField() {
            return researchField;
        }

        public void setResearchField(String researchField) {
            this.researchField = researchField;
        }

        public Object getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(Object taskNum) {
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

        public Object getSummary() {
            return summary;
        }

        public void setSummary(Object summary) {
            this.summary = summary;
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

        public String getResearchFieldCustom() {
            return researchFieldCustom;
        }

        public void setResearchFieldCustom(String researchFieldCustom) {
            this.researchFieldCustom = researchFieldCustom;
        }

        public Object getIsSetAssistant() {
            return isSetAssistant;
        }

        public void setIsSetAssistant(Object isSetAssistant) {
            this.isSetAssistant = isSetAssistant;
        }

        public int getRelationInfoId() {
            return relationInfoId;
        }

        public void setRelationInfoId(int relationInfoId) {
            this.relationInfoId = relationInfoId;
        }

        public Object getTechnicalTitle() {
            return technicalTitle;
        }

        public void setTechnicalTitle(Object technicalTitle) {
            this.technicalTitle = technicalTitle;
        }

        public Object getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(Object isCollect) {
            this.isCollect = isCollect;
        }

        public Object getCollectId() {
            return collectId;
        }

        public void setCollectId(Object collectId) {
            this.collectId = collectId;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }
    }
}
