/*
 * Carries the reply with a topic's policy elements: a result code and a message around one
 * response object holding ten free-text fields, from the policy name to others. The getters only
 * read. Deserialization fills the fields, and any element the backend leaves out stays null, so
 * display code needs a null or empty check for each field.
 */
package com.valvilia.counsellor.entity;


/**
 * The answer of tasks/getTaskPolicyElements: the policy elements filled in for a topic.
 */
public class PolicyElements {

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
     * Each field is one labelled element of the policy; the order of the fields here has no effect
     * on parsing, because JSON is matched by key.
     */
    public static class ResponseBean {
        private String policyName;
        private String policyGoal;
        private String policyBody;
        private String policyTools;
        private String policyObject;
        private String implementPath;
        private String costAnalysis;
        private String effectsAnalysis;
        private String resistanceAnalysis;
        private String others;

        public String getPolicyName() {
            return policyName;
        }

        public String getPolicyGoal() {
            return policyGoal;
        }

        public String getPolicyBody() {
            return policyBody;
        }

        public String getPolicyTools() {
            return policyTools;
        }

        public String getPolicyObject() {
            return policyObject;
        }

        public String getImplementPath() {
            return implementPath;
        }

        public String getCostAnalysis() {
            return costAnalysis;
        }

        public String getEffectsAnalysis() {
            return effectsAnalysis;
        }

        public String getResistanceAnalysis() {
            return resistanceAnalysis;
        }

        public String getOthers() {
            return others;
        }
    }
}
