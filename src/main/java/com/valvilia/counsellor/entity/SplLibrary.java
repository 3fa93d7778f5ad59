package com.valvilia.counsellor.entity;

/**
 * One people library of the member pickers' pop-up (全部, 参事, 馆员 ...): its name, the library id
 * experts/selectexpert takes as type, and whether it is the chosen one.
 */
public class SplLibrary {

    private String name;
    private int dataId;
    private boolean check;

    public SplLibrary(String name, int dataId) {
        this.name = name;
        this.dataId = dataId;
    }

    public String getName() {
        return name;
    }

    public int getDataId() {
        return dataId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
