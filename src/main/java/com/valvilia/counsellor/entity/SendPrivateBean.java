package com.valvilia.counsellor.entity;

/**
 * An answer of the backend, filled by Gson: result, message, and the new record's id as response.
 */
public class SendPrivateBean {

    private int result;
    private String message;
    private int response;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getResponse() {
        return response;
    }
}
