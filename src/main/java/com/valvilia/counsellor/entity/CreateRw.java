package com.valvilia.counsellor.entity;

/**
 * missions/addmission: result and message of creating a sub-topic or game point; response is the new one's id.
 */
public class CreateRw {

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
}
