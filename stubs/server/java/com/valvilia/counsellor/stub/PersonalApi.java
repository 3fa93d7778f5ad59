package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * users/tokentouser, users/userIdAndType (a person's topics, viewpoints and results),
 * users/settingUpdatePwd, suggestion/addMsg.
 */
class PersonalApi {

    static void register(StubServer s) {
        State state = s.state;
        s.route("users/tokentouser", req -> ok(statistics(state, req.requireUser())));
        s.route("users/userIdAndType", req -> {
            req.requireUser();
            Map<String, Object> user = state.find("users", "dataId", req.str("userId"));
            return user == null ? fail("用户不存在") : ok(statistics(state, user));
        });
        s.route("users/settingUpdatePwd", req -> {
            Map<String, Object> user = req.requireUser();
            String stored = String.valueOf(user.getOrDefault("password", ""));
            if (req.str("password").isEmpty()) {
                return updatePwd("settingUpdatePwd_02", "新密码不能为空");
            }
            if (!stored.isEmpty() && !stored.equalsIgnoreCase(req.str("oldPassword"))) {
                return updatePwd("settingUpdatePwd_02", "原密码错误");
            }
            user.put("password", req.str("password"));
            return updatePwd("settingUpdatePwd_01", "密码修改成功");
        });
        s.route("suggestion/addMsg", req -> {
            Map<String, Object> user = req.requireUser();
            String content = req.str("content").trim();
            if (content.isEmpty()) {
                return fail("反馈内容不能为空");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.get("dataId"));
            row.put("content", content);
            row.put("createTime", now());
            state.insert("suggestions", "id", row);
            return ok("提交成功，感谢您的反馈", null);
        });
    }

    private static Map<String, Object> updatePwd(String code, String message) {
        Map<String, Object> m = code.endsWith("_01") ? ok(message, null) : fail(message);
        m.put("code", code);
        return m;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The person's topics (as member, creator or convenor), viewpoints and results, with their counts. */
    private static Map<String, Object> statistics(State state, Map<String, Object> user) {
        Object id = user.get("dataId");
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (Map<String, Object> t : state.table("tasks")) {
            if (involves(t, id)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("dataId", t.get("id"));
                row.put("taskName", t.get("taskName"));
                row.put("createTime", t.get("createTime") != null ? t.get("createTime") : t.get("beginDate"));
                tasks.add(row);
            }
        }
        List<Map<String, Object>> points = new ArrayList<>();
        for (Map<String, Object> p : state.table("standpoints")) {
            if (State.same(p.get("expertId"), id)) {
                Map<String, Object> row = new LinkedHashMap<>();
                Map<String, Object> task = state.find("tasks", "id", p.get("taskId"));
                row.put("taskName", task == null ? "" : task.get("taskName"));
                row.put("standpoint", p.get("standpoint"));
                row.put("createTimeStr", p.get("createTimeStr"));
                points.add(row);
            }
        }
        List<Map<String, Object>> results = new ArrayList<>();
        for (Map<String, Object> r : state.table("results")) {
            if (State.same(r.get("userId"), id)) {
                results.add(r);
            }
        }
        Map<String, Object> manager = new LinkedHashMap<>();
        manager.put("name", user.get("name"));
        manager.put("type", user.get("type"));
        manager.put("portrait", user.get("portrait"));
        manager.put("pwdState", String.valueOf(user.getOrDefault("password", "")).isEmpty() ? 0 : 1);
        manager.put("taskNum", tasks.size());
        manager.put("standpointNum", points.size());
        manager.put("resultNum", results.size());
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("managerJson", manager);
        response.put("taskInfoJsonList", tasks);
        response.put("resultJsonList", results);
        response.put("standpointInfoJsonList", points);
        return response;
    }

    @SuppressWarnings("unchecked")
    static boolean involves(Map<String, Object> task, Object userId) {
        if (State.same(task.get("creatorId"), userId) || State.same(task.get("convenerId"), userId)) {
            return true;
        }
        Object members = task.get("members");
        if (members instanceof List) {
            for (Object m : (List<Object>) members) {
                if (m instanceof Map && State.same(((Map<String, Object>) m).get("expertId"), userId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
