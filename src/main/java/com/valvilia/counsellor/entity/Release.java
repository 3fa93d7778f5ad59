package com.valvilia.counsellor.entity;

/**
 * The plain answer of the backend: result 1 for success, a message to show, and a response whose
 * shape depends on the call.
 */
public class Release {

    private int result;
    private String message;
    private String code;
    private Object response;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public Object getResponse() {
        return response;
    }
}
