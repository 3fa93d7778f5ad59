/*
 * A plain mutable holder for one person in the statistics lists. Unlike the reply beans it has a
 * setter for every field, so callers can build instances themselves. It is Serializable so it can
 * travel in an extra, and that works because every field is an int or a String.
 */
package com.valvilia.counsellor.entity;

import java.io.Serializable;

/**
 * A person as the platform statistics lists show them; handed to the full list in an extra.
 */
public class PlatformStatsBean implements Serializable {

    private int dataId;
    private int type;
    private String name;
    private String iconUrl;
    private String desc;

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
