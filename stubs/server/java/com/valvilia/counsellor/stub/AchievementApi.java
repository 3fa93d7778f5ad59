package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The achievements library: taskResult/list searches the result files of all topics (table
 * "results": dataId, taskId, taskName, subTaskId, subTaskName, fileName, fileType, filePath,
 * renderUrl, imageUrl, pdfUrl, createPin = uploader's name, createTime), newest first, ten a page,
 * each flagged collected when the user has a "collects" row of type 2 with its fileId.
 */
class AchievementApi {

    static final int PAGE = 10;

    static void register(StubServer s) {
        State st = s.state;
        s.route("taskResult/list", req -> {
            Map<String, Object> me = req.requireUser();
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Map<String, Object> r : st.table("results")) {
                if (contains(r.get("taskName"), req.str("taskName")) && contains(r.get("fileName"), req.str("fileName"))
                        && contains(r.get("createPin"), req.str("createPin"))) {
                    hits.add(r);
                }
            }
            hits.sort(Comparator.comparing(r -> String.valueOf(r.get("createTime")), Comparator.reverseOrder()));
            int page = Math.max(1, req.num("pageindex", 1));
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE; i < Math.min(hits.size(), page * PAGE); i++) {
                list.add(row(st, hits.get(i), me));
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("count", hits.size());
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("resultListQueryJsons", list);
            response.put("resultQueryVoJson", count);
            return ok(response);
        });
    }

    private static Map<String, Object> row(State st, Map<String, Object> r, Map<String, Object> me) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        Object id = r.get("dataId") != null ? r.get("dataId") : r.get("id");
        m.put("dataId", id);
        Map<String, Object> collect = CollectApi.of(st, me, 2, "fileId", id);
        m.put("isCollect", collect == null ? 0 : 1);
        m.put("collectId", collect == null ? 0 : collect.get("id"));
        return m;
    }

    private static boolean contains(Object value, String part) {
        part = part.trim();
        return part.isEmpty() || (value != null && value.toString().contains(part));
    }
}
