/*
 * Holds discussion-group media as a status, a message and a list of day groups, each a time label
 * with a list of items. An item carries its name, link, video thumbnail link, duration, extension,
 * uploader name and photo, and a date string, all as plain text.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * An answer of the backend, filled by Gson: tasks/getTeamPicVideoByGroup (pictures and videos) and
 * tasks/getTeamFileByGroup (files) of a discussion group, grouped by day (time).
 */
public class TeamPicVideo {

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
        /**
         * The label shared by every item in data; each item's own dateStr is kept separately and
         * nothing checks that the two agree.
         */
        private String time;
        private List<DataBean> data;

        public String getTime() {
            return time;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String name;
            private String url;
            private String videoImage;
            /**
             * Duration as text; no unit or format is enforced here, so it must be parsed before
             * any arithmetic.
             */
            private String dur;
            private String ext;
            private String userName;
            private String dateStr;
            private String photograph;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getVideoImage() {
                return videoImage;
            }

            public String getDur() {
                return dur;
            }

            public String getExt() {
                return ext;
            }

            public String getUserName() {
                return userName;
            }

            public String getDateStr() {
                return dateStr;
            }

            public String getPhotograph() {
                return photograph;
            }
        }
    }
}
