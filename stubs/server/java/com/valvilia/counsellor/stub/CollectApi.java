package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Favourites: collect/addCollectTask (topics 4, sub-topics 5, people 6), collect/addCollect (files:
 * 1 research materials, 2 results, 3 group files, with their agency) and collect/delCollect.
 * <p>
 * Table "collects": id, userId (the collector), collectType, the target's fields as the add calls
 * send them (taskId, taskName, subTaskId, subTaskName, expertId, expertType, fileId, fileName,
 * filePath, agencyId, agencyName; ids as numbers) and createTime. The collection list of the
 * personal centre reads these rows.
 */
class CollectApi {

    private static final String[] ID_FIELDS = {"taskId", "subTaskId", "expertId", "expertType", "fileId", "agencyId"};
    private static final String[] TEXT_FIELDS = {"taskName", "subTaskName", "fileName", "filePath", "agencyName"};

    static void register(StubServer s) {
        State st = s.state;
        s.route("collect/addCollectTask", req -> {
            Map<String, Object> me = req.requireUser();
            int type = req.num("collectType", 0);
            String key = type == 6 ? "expertId" : type == 5 ? "subTaskId" : "taskId";
            if (type == 6 && st.find("users", "dataId", req.str("expertId")) == null) {
                return fail("用户不存在");
            }
            if (req.str(key).isEmpty()) {
                return fail("收藏对象不能为空");
            }
            return add(st, req, me, type, key);
        });
        s.route("collect/addCollect", req -> {
            Map<String, Object> me = req.requireUser();
            if (req.str("fileId").isEmpty()) {
                return fail("收藏对象不能为空");
            }
            return add(st, req, me, req.num("collectType", 0), "fileId");
        });
        s.route("collect/delCollect", req -> {
            Map<String, Object> me = req.requireUser();
            Map<String, Object> row = st.find("collects", "id", req.str("collectId"));
            if (row == null || !State.same(row.get("userId"), me.get("dataId"))) {
                return fail("收藏不存在");
            }
            st.table("collects").remove(row);
            return ok("已取消收藏", null);
        });
    }

    /** Adds the row unless the user already collected this target; answers its id either way. */
    private static Object add(State st, Req req, Map<String, Object> me, int type, String key) {
        Map<String, Object> had = of(st, me, type, key, value(req.str(key)));
        if (had != null) {
            return ok("已收藏", had.get("id"));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me.get("dataId"));
        row.put("collectType", type);
        for (String f : ID_FIELDS) {
            if (req.get(f) != null && !req.str(f).isEmpty()) {
                row.put(f, value(req.str(f)));
            }
        }
        for (String f : TEXT_FIELDS) {
            if (req.get(f) != null) {
                row.put(f, req.str(f));
            }
        }
        row.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        st.insert("collects", "id", row);
        return ok("收藏成功", row.get("id"));
    }

    /** The user's collect of that type whose key names the target, or null. */
    static Map<String, Object> of(State st, Map<String, Object> user, int type, String key, Object target) {
        for (Map<String, Object> c : st.where("collects", "userId", user.get("dataId"))) {
            if (State.num(c.get("collectType")) == type && State.same(c.get(key), target)) {
                return c;
            }
        }
        return null;
    }

    /** A numeric id as a number, anything else as sent. */
    private static Object value(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return v;
        }
    }
}
