/*
 * Holds one page of the vote list as Gson parses it: a result code and message around a list of
 * ResponseBean rows, one row per vote. Each field takes the JSON key of its own name, and keys
 * missing from the reply leave ints at 0 and strings null.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * A page of votes (taskVoteInfo/voteInfoList), filled by Gson.
 */
public class VoteListBean {

    private int result;
    private String message;
    /**
     * Null when the reply omits response, so a missing page and an empty page are told apart by
     * null versus size 0.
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
        /**
         * An int; Gson rejects a JSON number that does not fit in int, and the whole page then
         * fails to parse.
         */
        private int dataId;
        private String voteName;
        private String createDate;
        private String endDate;
        private String createName;
        private int count;
        private String category;
        /** 0 running, 1 ended. */
        private int status;
        /** 0 not voted yet, 1 voted. */
        private int partType;

        public int getDataId() {
            return dataId;
        }

        public String getVoteName() {
            return voteName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getCreateName() {
            return createName;
        }

        public int getCount() {
            return count;
        }

        public String getCategory() {
            return category;
        }

        public int getStatus() {
            return status;
        }

        public int getPartType() {
            return partType;
        }
    }
}
