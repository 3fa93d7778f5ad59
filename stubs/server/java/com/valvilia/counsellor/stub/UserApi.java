/*
 * Login routes on State: sendAuthCode stores and prints a six-digit code per registered mobile,
 * loginByMobileCode consumes a matching one, login compares passwords ignoring case; both return a
 * token, dataId, type and name.
 */
package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * users/*: SMS codes, login by code or password.
 */
class UserApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        State state = s.state;
        s.route("users/sendAuthCode", req -> {
            String mobile = req.str("mobile");
            if (state.find("users", "mobile", mobile) == null) {
                return fail("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            state.authCodes.put(mobile, code);
            // the SMS gateway's part: the code goes to the console
            System.out.println("[sms] " + mobile + " code " + code);
            return ok("验证码已发送", null);
        });
        s.route("users/loginByMobileCode", req -> {
            Map<String, Object> user = state.find("users", "mobile", req.str("mobile"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            String code = state.authCodes.get(req.str("mobile"));
            if (code == null || !code.equals(req.str("authCode"))) {
                return fail("验证码错误");
            }
            state.authCodes.remove(req.str("mobile"));
            return ok("登录成功", session(state, user));
        });
        s.route("users/login", req -> {
            Map<String, Object> user = state.find("users", "mobile", req.str("username"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (!req.str("password").equalsIgnoreCase(String.valueOf(user.get("password")))) {
                return fail("密码错误");
            }
            return ok("登录成功", session(state, user));
        });
    }

    private static Map<String, Object> session(State state, Map<String, Object> user) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("token", state.login(user));
        r.put("dataId", user.get("dataId"));
        r.put("type", user.get("type"));
        r.put("name", user.get("name"));
        return r;
    }
}
