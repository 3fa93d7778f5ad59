/*
 * Holds the call status and one row per colleague. GroupColleagueAdapter binds the name,
 * companyName, duty and portrait from each row, while dataId, type and accid are carried for other
 * uses.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * An answer of the backend, filled by Gson: im/getColleagueList, the people the user shares
 * discussion groups with.
 */
public class GroupCollection {

    private int result;
    private String message;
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
        private int dataId;
        private int type;
        private String name;
        /**
         * companyName and duty may be null; the adapter replaces a null with an empty string when
         * it joins the two.
         */
        private String companyName;
        private String duty;
        private String portrait;
        /**
         * A string account id kept apart from the numeric dataId.
         */
        private String accid;

        public int getDataId() {
            return dataId;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDuty() {
            return duty;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getAccid() {
            return accid;
        }
    }
}
