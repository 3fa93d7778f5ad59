package com.valvilia.counsellor.entity;

/**
 * tasks/agreeApply: result and message; response is a plain string.
 */
public class StringRelease {

    private int result;
    private String message;
    private String code;
    private String response;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
