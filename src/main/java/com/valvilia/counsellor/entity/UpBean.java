package com.valvilia.counsellor.entity;

/**
 * The answer to a result upload (taskResult/addResultFile).
 */
public class UpBean {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
