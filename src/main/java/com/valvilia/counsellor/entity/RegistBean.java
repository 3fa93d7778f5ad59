/*
 * Holds a result envelope as plain mutable state: three top-level status fields and one nested
 * ResponseBean carrying a large set of profile, contact, education, review and task fields. Every
 * member is a private field behind a get/set pair, with an is-getter for the one boolean. No
 * method does more than read or assign its single field, so there is no validation, no derived
 * value and no call order to respect. Setters keep the exact reference they are given, so objects
 * are shared, not copied. A field never set keeps its Java default: null for references, 0 or
 * false for primitives.
 */
package com.valvilia.counsellor.entity;

/**
 * The envelope and its payload are separate objects: getResponse() returns null until setResponse
 * has been called, so code reading profile data through it must check for null first, or an empty
 * envelope fails with NullPointerException.
 */
public class RegistBean {

    /**
     * result is a primitive int, so an envelope whose result was never assigned reads 0, exactly
     * like one set to 0; nothing in this class tells those two cases apart.
     */
    private int result;
    private String message;
    /**
     * code is a String while result is an int, so a check on code needs equals(); comparing
     * strings with == tests object identity and can be false for equal text.
     */
    private String code;

    /**
     * The one link to the payload; because setResponse stores the reference as given, the same
     * ResponseBean may be held by several envelopes, and a change made through one is seen by all.
     */
    private ResponseBean response;

    public int getResult() {
        return result;
    }

    /**
     * Stores any int unchanged; nothing ties result to message or code, so an envelope can hold a
     * result and a message that disagree.
     */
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
     * Static nested class, so it can be created on its own without an outer RegistBean and keeps
     * no hidden reference to one. Many fields are typed Object, which accepts any value; reading
     * them needs a cast or instanceof, and a wrong cast fails only at runtime with
     * ClassCastException, not at compile time.
     */
    public static class ResponseBean {
        /**
         * id, yn, gender, postNumber and status are primitive ints and check is a primitive
         * boolean: none can hold null, so a record that was never filled reads 0 or false,
         * indistinguishable from a real zero or false.
         */
        private int id;
        private int yn;
        /**
         * The time fields use three representations: createTime, updateTime and ts are raw strings
         * with no parsing or format check, registeTime is a long, and reviewTime and identityTime
         * are untyped; any conversion or comparison between them is left to callers.
         */
        private String createTime;
        private String createPin;
        private String updateTime;
        private String updatePin;
        private String ts;
        /**
         * The three paging values are untyped and never checked, so zero, negative or non-numeric
         * values pass through unchanged.
         */
        private Object pageCount;
        private Object pageSize;
        private Object pageIndex;
        /**
         * sid, uploadId and registerId are identifiers held as strings, separate from the int id;
         * nothing here keeps them in step, so changing one leaves the others as they were.
         */
        private String sid;
        private String uploadId;
        private String expertName;
        private Object nameSpell;
        private Object english;
        private String introduce;
        private Object category;
        private String expertType;
        private Object photograph;
        /**
         * gender is an int code with no range check; the meaning of each value is not defined in
         * this class, and an unset record reads 0.
         */
        private int gender;
        private Object birthDateString;
        private Object birthDate;
        private Object type;
        private Object age;
        private Object identityCardId;
        private Object politicalStatus;
        private Object nation;
        private Object country;
        private Object province;
        private Object city;
        private Object area;
        private Object homePlace;
        private Object nativePlace;
        private String companyName;
        private String duty;
        private String ranks;
        private String mobile;
        private Object companyTel;
        private Object contactAddr;
        /**
         * postNumber is held as an int, so any leading zeros in a textual code can't survive: a
         * code written as 00123 is stored as 123, and reading it back as text gives 123.
         */
        private int postNumber;
        private String email;
        private Object fax;
        private Object graduateInstitutions;
        private Object highDegree;
        private Object lastDegree;
        private Object science;
        private Object professional;
        private String researchField;
        private Object fieldList;
        private int status;
        private String registerId;
        private Object dataSources;
        private Object reviewTime;
        /**
         * registeTime is a primitive long, so it starts at 0L when never set, and two records can
         * be ordered by it with a plain numeric comparison, with no parsing needed.
         */
        private long registeTime;
        private Object identityTime;
        private Object likeResearchField;
        private Object notLikeId;
        private Object idList;
        private Object institution;
        private Object fruit;
        private Object checkStatus;
        private Object indexStatus;
        private Object expCooNum;
        private Object expScore;
        private boolean check;
        private Object selId;
        private Object searchName;
        private Object imgUrl;
        private Object platform;
        private Object imgRootUrl;
        private Object joinTask;
        private Object finishTask;
        private Object cooperativeInstitution;
        private Object taskAchievement;
        private Object takeInFinishTasks;
        private Object takeInTasks;
        private Object agTaskList;
        private Object resultList;
        private Object userStatus;
        private Object userId;
        private Object loginName;
        private Object password;
        private Object eIdList;
        private Object userEmail;
        private Object statusList;
        private Object expertAuditInfo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getYn() {
            return yn;
        }

        public void setYn(int yn) {
            this.yn = yn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreatePin() {
            return createPin;
        }

        public void setCreatePin(String createPin) {
            this.createPin = createPin;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdatePin() {
            return updatePin;
        }

        public void setUpdatePin(String updatePin) {
            this.updatePin = updatePin;
        }

        public String getTs() {
            return ts;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        /**
         * Returned as Object: a caller wanting a number should test instanceof Number and use
         * intValue(), since a direct (Integer) cast throws ClassCastException if the stored value
         * is another Number type such as Long or Double.
         */
        public Object getPageCount() {
            return pageCount;
        }

        public void setPageCount(Object pageCount) {
            this.pageCount = pageCount;
        }

        public Object getPageSize() {
            return pageSize;
        }

        public void setPageSize(Object pageSize) {
            this.pageSize = pageSize;
        }

        public Object getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(Object pageIndex) {
            this.pageIndex = pageIndex;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getUploadId() {
            return uploadId;
        }

        public void setUploadId(String uploadId) {
            this.uploadId = uploadId;
        }

        public String getExpertName() {
            return expertName;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public Object getNameSpell() {
            return nameSpell;
        }

        public void setNameSpell(Object nameSpell) {
            this.nameSpell = nameSpell;
        }

        public Object getEnglish() {
            return english;
        }

        public void setEnglish(Object english) {
            this.english = english;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public Object getCategory() {
            return category;
        }

        public void setCategory(Object category) {
            this.category = category;
        }

        public String getExpertType() {
            return expertType;
        }

        public void setExpertType(String expertType) {
            this.expertType = expertType;
        }

        public Object getPhotograph() {
            return photograph;
        }

        public void setPhotograph(Object photograph) {
            this.photograph = photograph;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * birthDateString and birthDate are separate untyped fields and neither is computed from
         * the other, so setting one leaves the other unchanged; age is likewise stored as given,
         * not derived from birthDate.
         */
        public Object getBirthDateString() {
            return birthDateString;
        }

        public void setBirthDateString(Object birthDateString) {
            this.birthDateString = birthDateString;
        }

        public Object getBirthDate() {
            return birthDate;
        }

        public void setBirthDate(Object birthDate) {
            this.birthDate = birthDate;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getAge() {
            return age;
        }

        public void setAge(Object age) {
            this.age = age;
        }

        public Object getIdentityCardId() {
            return identityCardId;
        }

        public void setIdentityCardId(Object identityCardId) {
            this.identityCardId = identityCardId;
        }

        public Object getPoliticalStatus() {
            return politicalStatus;
        }

        public void setPoliticalStatus(Object politicalStatus) {
            this.politicalStatus = politicalStatus;
        }

        public Object getNation() {
            return nation;
        }

        public void setNation(Object nation) {
            this.nation = nation;
        }

        public Object getCountry() {
            return country;
        }

        public void setCountry(Object country) {
            this.country = country;
        }

        public Object getProvince() {
            return province;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public Object getArea() {
            return area;
        }

        public void setArea(Object area) {
            this.area = area;
        }

        public Object getHomePlace() {
            return homePlace;
        }

        public void setHomePlace(Object homePlace) {
            this.homePlace = homePlace;
        }

        public Object getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(Object nativePlace) {
            this.nativePlace = nativePlace;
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

        public String getRanks() {
            return ranks;
        }

        public void setRanks(String ranks) {
            this.ranks = ranks;
        }

        /**
         * mobile and email are stored as given, with no format check, while companyTel, fax and
         * userEmail beside them are untyped.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public Object getCompanyTel() {
            return companyTel;
        }

        public void setCompanyTel(Object companyTel) {
            this.companyTel = companyTel;
        }

        public Object getContactAddr() {
            return contactAddr;
        }

        public void setContactAddr(Object contactAddr) {
            this.contactAddr = contactAddr;
        }

        public int getPostNumber() {
            return postNumber;
        }

        public void setPostNumber(int postNumber) {
            this.postNumber = postNumber;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public Object getFax() {
            return fax;
        }

        public void setFax(Object fax) {
            this.fax = fax;
        }

        public Object getGraduateInstitutions() {
            return graduateInstitutions;
        }

        public void setGraduateInstitutions(Object graduateInstitutions) {
            this.graduateInstitutions = graduateInstitutions;
        }

        public Object getHighDegree() {
            return highDegree;
        }

        public void setHighDegree(Object highDegree) {
            this.highDegree = highDegree;
        }

        public Object getLastDegree() {
            return lastDegree;
        }

        public void setLastDegree(Object lastDegree) {
            this.lastDegree = lastDegree;
        }

        public Object getScience() {
            return science;
        }

        public void setScience(Object science) {
            this.science = science;
        }

        public Object getProfessional() {
            return professional;
        }

        public void setProfessional(Object professional) {
            this.professional = professional;
        }

        public String getResearchField() {
            return researchField;
        }

        public void setResearchField(String researchField) {
            this.researchField = researchField;
        }

        /**
         * fieldList is untyped even though researchField beside it is a String; no method derives
         * one from the other, so both must be set separately if both are used.
         */
        public Object getFieldList() {
            return fieldList;
        }

        public void setFieldList(Object fieldList) {
            this.fieldList = fieldList;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Any int is accepted, and no set of allowed status values is enforced here; the same
         * holds for the other int setters.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getRegisterId() {
            return registerId;
        }

        public void setRegisterId(String registerId) {
            this.registerId = registerId;
        }

        public Object getDataSources() {
            return dataSources;
        }

        public void setDataSources(Object dataSources) {
            this.dataSources = dataSources;
        }

        public Object getReviewTime() {
            return reviewTime;
        }

        public void setReviewTime(Object reviewTime) {
            this.reviewTime = reviewTime;
        }

        public long getRegisteTime() {
            return registeTime;
        }

        public void setRegisteTime(long registeTime) {
            this.registeTime = registeTime;
        }

        public Object getIdentityTime() {
            return identityTime;
        }

        public void setIdentityTime(Object identityTime) {
            this.identityTime = identityTime;
        }

        public Object getLikeResearchField() {
            return likeResearchField;
        }

        public void setLikeResearchField(Object likeResearchField) {
            this.likeResearchField = likeResearchField;
        }

        public Object getNotLikeId() {
            return notLikeId;
        }

        public void setNotLikeId(Object notLikeId) {
            this.notLikeId = notLikeId;
        }

        public Object getIdList() {
            return idList;
        }

        public void setIdList(Object idList) {
            this.idList = idList;
        }

        public Object getInstitution() {
            return institution;
        }

        public void setInstitution(Object institution) {
            this.institution = institution;
        }

        public Object getFruit() {
            return fruit;
        }

        public void setFruit(Object fruit) {
            this.fruit = fruit;
        }

        public Object getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(Object checkStatus) {
            this.checkStatus = checkStatus;
        }

        public Object getIndexStatus() {
            return indexStatus;
        }

        public void setIndexStatus(Object indexStatus) {
            this.indexStatus = indexStatus;
        }

        public Object getExpCooNum() {
            return expCooNum;
        }

        public void setExpCooNum(Object expCooNum) {
            this.expCooNum = expCooNum;
        }

        public Object getExpScore() {
            return expScore;
        }

        public void setExpScore(Object expScore) {
            this.expScore = expScore;
        }

        /**
         * Named isCheck rather than getCheck, following the JavaBean convention that a primitive
         * boolean property may use an is-prefix getter; tools that rely on that convention expose
         * it as the property check.
         */
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public Object getSelId() {
            return selId;
        }

        public void setSelId(Object selId) {
            this.selId = selId;
        }

        public Object getSearchName() {
            return searchName;
        }

        public void setSearchName(Object searchName) {
            this.searchName = searchName;
        }

        public Object getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(Object imgUrl) {
            this.imgUrl = imgUrl;
        }

        public Object getPlatform() {
            return platform;
        }

        public void setPlatform(Object platform) {
            this.platform = platform;
        }

        public Object getImgRootUrl() {
            return imgRootUrl;
        }

        public void setImgRootUrl(Object imgRootUrl) {
            this.imgRootUrl = imgRootUrl;
        }

        public Object getJoinTask() {
            return joinTask;
        }

        public void setJoinTask(Object joinTask) {
            this.joinTask = joinTask;
        }

        public Object getFinishTask() {
            return finishTask;
        }

        public void setFinishTask(Object finishTask) {
            this.finishTask = finishTask;
        }

        public Object getCooperativeInstitution() {
            return cooperativeInstitution;
        }

        public void setCooperativeInstitution(Object cooperativeInstitution) {
            this.cooperativeInstitution = cooperativeInstitution;
        }

        public Object getTaskAchievement() {
            return taskAchievement;
        }

        public void setTaskAchievement(Object taskAchievement) {
            this.taskAchievement = taskAchievement;
        }

        public Object getTakeInFinishTasks() {
            return takeInFinishTasks;
        }

        public void setTakeInFinishTasks(Object takeInFinishTasks) {
            this.takeInFinishTasks = takeInFinishTasks;
        }

        public Object getTakeInTasks() {
            return takeInTasks;
        }

        public void setTakeInTasks(Object takeInTasks) {
            this.takeInTasks = takeInTasks;
        }

        /**
         * List-like fields such as agTaskList, resultList, idList and statusList are typed Object,
         * so the element type isn't known at compile time; a caller must check or cast before
         * iterating, and null means never set rather than empty.
         */
        public Object getAgTaskList() {
            return agTaskList;
        }

        public void setAgTaskList(Object agTaskList) {
            this.agTaskList = agTaskList;
        }

        public Object getResultList() {
            return resultList;
        }

        public void setResultList(Object resultList) {
            this.resultList = resultList;
        }

        public Object getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(Object userStatus) {
            this.userStatus = userStatus;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getLoginName() {
            return loginName;
        }

        public void setLoginName(Object loginName) {
            this.loginName = loginName;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public Object getUserEmail() {
            return userEmail;
        }

        public void setUserEmail(Object userEmail) {
            this.userEmail = userEmail;
        }

        /**
         * These accessors are named getEIdList/setEIdList; under the java.beans Introspector rule,
         * a name whose first two letters are capitals is not lower-cased, so bean-based tools see
         * the property as EIdList, not as the field name eIdList.
         */
        public Object getEIdList() {
            return eIdList;
        }

        public void setEIdList(Object eIdList) {
            this.eIdList = eIdList;
        }

        public Object getStatusList() {
            return statusList;
        }

        public void setStatusList(Object statusList) {
            this.statusList = statusList;
        }

        /**
         * expertAuditInfo is untyped and stays null until set; no method here ties it to status,
         * checkStatus or check, so keeping those fields consistent is up to whatever code fills
         * the record.
         */
        public Object getExpertAuditInfo() {
            return expertAuditInfo;
        }

        public void setExpertAuditInfo(Object expertAuditInfo) {
            this.expertAuditInfo = expertAuditInfo;
        }
    }
}
