package com.valvilia.counsellor.entity;

/**
 * One section of the topic workspace's section switcher: its name, its index and whether it is
 * the one shown.
 */
public class MainInfoBean {

    private int id;
    private String name;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
