/*
 * Stand-in for NetEase avchatkit's answer bean (com.netease.nim.avchatkit.http): the backend's
 * {result, message, response} where response is the meeting number to call.
 */
package com.netease.nim.avchatkit.http;

public class XyLinkBean {

    private int result;
    private String message;
    private String response;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public Object getResponse() {
        return response;
    }
}
