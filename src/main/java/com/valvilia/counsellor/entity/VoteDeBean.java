/*
 * Holds one vote's reply as Gson parses it: a result code and message wrap a ResponseBean, which
 * carries the vote's header (VoteInfoBean), its options (VoteContentsBean) and the voters'
 * portraits. Gson writes the private fields by reflection, matching each field to the JSON key of
 * the same name, so renaming a field breaks the mapping. Keys missing from the reply leave ints at
 * 0, booleans false and objects or lists null. The getters only read; setCheck is the one setter,
 * used for the on-screen selection.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * One vote with its options and counts (taskVoteInfo/voteInfoDetail), filled by Gson.
 */
public class VoteDeBean {

    private int result;
    private String message;
    /**
     * Null when the reply has no response key, so a caller reading the vote must check it before
     * going further.
     */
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
        private VoteInfoBean voteInfo;
        /**
         * Options keep the order of the JSON array; null, not empty, when the key is absent.
         */
        private List<VoteContentsBean> voteContents;
        /** Portrait urls of those who voted. */
        private List<String> expPortraits;

        public VoteInfoBean getVoteInfo() {
            return voteInfo;
        }

        public List<VoteContentsBean> getVoteContents() {
            return voteContents;
        }

        public List<String> getExpPortraits() {
            return expPortraits;
        }

        public static class VoteInfoBean {
            private String voteName;
            private String createName;
            private String duty;
            private String endDate;
            private int partType;
            private String voteState;
            /** 0 single choice, 1 multiple choice. */
            private int type;
            private String portrait;

            public String getVoteName() {
                return voteName;
            }

            public String getCreateName() {
                return createName;
            }

            public String getDuty() {
                return duty;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getPartType() {
                return partType;
            }

            public String getVoteState() {
                return voteState;
            }

            public int getType() {
                return type;
            }

            public String getPortrait() {
                return portrait;
            }
        }

        /**
         * One option of the vote with its tally; voteNum and percent are read as sent and never
         * recomputed here.
         */
        public static class VoteContentsBean {
            private int dataId;
            private String voteContent;
            private int voteNum;
            /** Share of the votes, a fraction from 0 to 1. */
            private double percent;
            /** Ticked on screen; not part of the answer. */
            private boolean check;

            public int getDataId() {
                return dataId;
            }

            public String getVoteContent() {
                return voteContent;
            }

            public int getVoteNum() {
                return voteNum;
            }

            /**
             * A fraction, so a percentage display multiplies it by 100: 0.25 shows as 25%.
             */
            public double getPercent() {
                return percent;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * Gson sets check only if the reply carries a check key; otherwise it starts false and
             * changes only through this setter.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
