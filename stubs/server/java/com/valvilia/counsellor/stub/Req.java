package com.valvilia.counsellor.stub;

import java.util.Map;

/**
 * One request: its path, its form fields, and the user its token names.
 */
public class Req {

    public final String path;
    public final Map<String, String> params;
    private final State state;

    Req(String path, Map<String, String> params, State state) {
        this.path = path;
        this.params = params;
        this.state = state;
    }

    /** The field, or null when it was not sent. */
    public String get(String name) {
        return params.get(name);
    }

    /** The field, or "" when it was not sent. */
    public String str(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The field as a number, or def when it is absent, empty or not a number. */
    public int num(String name, int def) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** The logged-in user that the token names; a missing or unknown token answers result 0. */
    public Map<String, Object> requireUser() {
        Map<String, Object> user = user();
        if (user == null) {
            throw new Refused("登录已失效，请重新登录");
        }
        return user;
    }

    /** Ends the request with {result:0, message}. */
    public static class Refused extends RuntimeException {
        public Refused(String message) {
            super(message);
        }
    }

    /** The logged-in user that the token field names, or null for a missing or unknown token. */
    public Map<String, Object> user() {
        return state.userByToken(params.get("token"));
    }
}
