/*
 * Models the full description of one topic as the detail reply sends it: a result code and a
 * message around one large response object. That object mixes the caller's flags on the topic, the
 * topic's own text and dates, several counters, and nested lists of people and resources. All
 * fields are read-only from outside except a member's expertName and portrait. Nothing is computed
 * here: each getter returns the deserialized value as it came.
 */
package com.valvilia.counsellor.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of tasks/info: one topic with its counts, the caller's rights on it (permissionsCheck 1 =
 * may manage, isAdmin 0 = administrator, isCreater 1 = creator), its convenor (managerJson) and its
 * members: observers (observerJson, observerRoleType 1 = assistant), academic staff (acadList,
 * the assistants) and experts (expertList).
 */
public class TaskInfo {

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

    public static class ResponseBean {
        /**
         * collectId and isCollect describe whether and how the caller has collected the topic; as
         * ints, they read as 0 when the reply leaves them out.
         */
        private int collectId;
        private int isCollect;
        private int permissionsCheck;
        /**
         * isAdmin runs the other way from the 1-means-yes flags around it, with 0 marking an
         * administrator. An int absent from the reply also stays 0, so a missing isAdmin reads the
         * same as an administrator.
         */
        private int isAdmin;
        /**
         * isObserver, isSubCreater, expertStatus and bidsApply are further int flags about the
         * caller's standing; this class does not decode them.
         */
        private int isObserver;
        private int isCreater;
        private int isSubCreater;
        private int expertStatus;
        private int bidsApply;
        /**
         * serialNumber is a string, not a number, so it keeps any leading zeros or letters exactly
         * as the backend sends them.
         */
        private String serialNumber;
        private String taskName;
        private String category;
        private String notice;
        /**
         * taskRtype and taskStatus are int codes; a reply that leaves them out yields 0, which a
         * reader cannot tell from a real code 0.
         */
        private int taskRtype;
        private int taskStatus;
        /**
         * The dates are raw strings from the reply, so comparing or formatting them needs parsing
         * first.
         */
        private String beginDate;
        private String endDate;
        private String taskDescribe;
        private String source;
        private String demand;
        private String linkman;
        private String linkphone;
        private String bidsResultDemand;
        private String bidsDocContent;
        /**
         * bidsDocUrlAndroid and descUrl are plain strings; nothing here checks their form before
         * they are used as addresses.
         */
        private String bidsDocUrlAndroid;
        private String descUrl;
        /**
         * The four counters are ints that default to 0 when absent; they are totals as the backend
         * reports them and are not derived from the lists below.
         */
        private int referenceCount;
        private int resultCount;
        private int voteCount;
        private int pointCount;
        /**
         * managerJson is a single object, not a list, and it is null when the reply has no such
         * field, so readers check it before calling its getters.
         */
        private ManagerJsonBean managerJson;
        /**
         * The three member lists share AcadListBean, so code written for that one element type
         * handles all three; each list is null, not empty, when the reply omits it.
         */
        private List<AcadListBean> observerJson;
        private List<AcadListBean> acadList;
        private List<AcadListBean> expertList;
        /**
         * Each resource carries only an id and a name; the list is null when the reply omits it.
         */
        private List<ResourceJsonListBean> resourceJsonList;

        public int getCollectId() {
            return collectId;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public int getPermissionsCheck() {
            return permissionsCheck;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public int getIsObserver() {
            return isObserver;
        }

        public int getIsCreater() {
            return isCreater;
        }

        public int getIsSubCreater() {
            return isSubCreater;
        }

        public int getExpertStatus() {
            return expertStatus;
        }

        public int getBidsApply() {
            return bidsApply;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getCategory() {
            return category;
        }

        public String getNotice() {
            return notice;
        }

        public int getTaskRtype() {
            return taskRtype;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getTaskDescribe() {
            return taskDescribe;
        }

        public String getSource() {
            return source;
        }

        public String getDemand() {
            return demand;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getLinkphone() {
            return linkphone;
        }

        public String getBidsResultDemand() {
            return bidsResultDemand;
        }

        public String getBidsDocContent() {
            return bidsDocContent;
        }

        public String getBidsDocUrlAndroid() {
            return bidsDocUrlAndroid;
        }

        public String getDescUrl() {
            return descUrl;
        }

        public int getReferenceCount() {
            return referenceCount;
        }

        public int getResultCount() {
            return resultCount;
        }

        public int getVoteCount() {
            return voteCount;
        }

        public int getPointCount() {
            return pointCount;
        }

        public ManagerJsonBean getManagerJson() {
            return managerJson;
        }

        public List<AcadListBean> getObserverJson() {
            return observerJson;
        }

        public List<AcadListBean> getAcadList() {
            return acadList;
        }

        public List<AcadListBean> getExpertList() {
            return expertList;
        }

        public List<ResourceJsonListBean> getResourceJsonList() {
            return resourceJsonList;
        }

        /** The convenor. */
        public static class ManagerJsonBean {
            private int dataId;
            private int type;
            /**
             * The convenor's name comes in name, as an observer's does, not in expertName.
             */
            private String name;
            private String portrait;
            private String duty;

            public int getDataId() {
                return dataId;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getDuty() {
                return duty;
            }
        }

        /** A member: observers carry their name in name, the others in expertName. */
        public static class AcadListBean implements Serializable {
            /**
             * Serializable, unlike the beans that enclose it, so a single member can be passed on
             * by itself; every field is an int or a String, so serialization needs nothing extra.
             */
            private int dataId;
            private int type;
            private String expertName;
            private String name;
            private String portrait;
            private String duty;
            private String companyName;
            private String rank;
            /**
             * isSetAssistant is an int flag that reads as 0 when the reply omits it.
             */
            private int isSetAssistant;
            private int observerRoleType;

            public int getDataId() {
                return dataId;
            }

            public int getType() {
                return type;
            }

            public String getExpertName() {
                return expertName;
            }

            /**
             * expertName and portrait are the only settable fields, so a reader can overwrite them
             * after parsing; every other field keeps what the reply sent.
             */
            public void setExpertName(String expertName) {
                this.expertName = expertName;
            }

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getDuty() {
                return duty;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getRank() {
                return rank;
            }

            public int getIsSetAssistant() {
                return isSetAssistant;
            }

            public int getObserverRoleType() {
                return observerRoleType;
            }
        }

        /** A resource attached to the topic. */
        public static class ResourceJsonListBean {
            private int dataId;
            private String resourceName;

            public int getDataId() {
                return dataId;
            }

            public String getResourceName() {
                return resourceName;
            }
        }
    }
}
