/*
 * A mutable record built on the client, one for each rated expert. Every field has a setter and
 * the constructor takes no arguments, so each value stays 0 or null until it is set.
 */
package com.valvilia.counsellor.entity;

/**
 * One expert's rating as ReviewActivity collects it: who (id, type), the comment and the three
 * scores (stars × 20).
 */
public class ReviewSplBean {

    private int id;
    private int type;
    private String desc;
    /**
     * Each score holds stars multiplied by 20, so four stars is stored as 80 and one star as 20.
     */
    private int score1;
    private int score2;
    private int score3;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getScore1() {
        return score1;
    }

    public void setScore1(int score1) {
        this.score1 = score1;
    }

    public int getScore2() {
        return score2;
    }

    public void setScore2(int score2) {
        this.score2 = score2;
    }

    public int getScore3() {
        return score3;
    }

    public void setScore3(int score3) {
        this.score3 = score3;
    }
}
