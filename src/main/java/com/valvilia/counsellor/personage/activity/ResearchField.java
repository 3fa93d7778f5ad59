/*
 * Holds a pair of strings, normal and custom, set together by the constructor and read or replaced
 * one at a time through the getters and setters.
 */
package com.valvilia.counsellor.personage.activity;

public class ResearchField {
    private String normal;
    private String custom;

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public ResearchField(String normal, String custom) {
        this.normal = normal;
        this.custom = custom;
    }
}
