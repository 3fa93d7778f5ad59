package com.valvilia.counsellor.entity;

/**
 * One editable row (a vote option, a duty): its text and its hint.
 */
public class VoteBean {

    private String name;
    private String hint;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
