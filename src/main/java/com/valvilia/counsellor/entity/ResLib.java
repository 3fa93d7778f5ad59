/*
 * Holds one page of the knowledge library as the backend returns it: a result code, a message and
 * a list of resources. Each entry carries the text and addresses a list row needs, plus an end
 * time kept as an unparsed string.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * A page of the knowledge library: each resource, its link and whether the office has opened it.
 */
public class ResLib {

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
        private String resourcesName;
        private String resourcesIntro;
        private String resourcesUrl;
        private String imgUrl;
        private String endTime;
        /**
         * resourcesStatus is an int flag, so a reply that omits it reads as 0; no other field
         * records the resource's state.
         */
        private int resourcesStatus;

        public String getResourcesName() {
            return resourcesName;
        }

        public String getResourcesIntro() {
            return resourcesIntro;
        }

        public String getResourcesUrl() {
            return resourcesUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getResourcesStatus() {
            return resourcesStatus;
        }
    }
}
