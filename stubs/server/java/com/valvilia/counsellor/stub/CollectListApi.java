package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The personal centre's collection: collect/getCollectNumber and collect/collectList over the
 * "collects" rows that collect/addCollect* write. List kinds: 1 topics and sub-topics (collectType 4,
 * 5), 2 people (6), 3 results (2), 4 other files. A result answers its own type and preview URLs, as
 * the results lists do; other files the type of their name's extension and the path they were collected with.
 */
class CollectListApi {

    static void register(StubServer s) {
        State state = s.state;
        s.route("collect/getCollectNumber", req -> {
            Map<String, Object> me = req.requireUser();
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("taskNum", of(state, me, 1).size());
            n.put("expertNum", of(state, me, 2).size());
            n.put("fruitNum", of(state, me, 3).size());
            n.put("fileNum", of(state, me, 4).size());
            return ok(n);
        });
        s.route("collect/collectList", req -> {
            Map<String, Object> me = req.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : of(state, me, req.num("collectType", 1))) {
                rows.add(0, show(state, c));
            }
            return ok(LabApi.page(rows, req.num("pageindex", 1)));
        });
    }

    /** The kind of list a collection entry belongs to. */
    static int kind(Object collectType) {
        long t = State.num(collectType);
        return t == 4 || t == 5 ? 1 : t == 6 ? 2 : t == 2 ? 3 : 4;
    }

    private static List<Map<String, Object>> of(State state, Map<String, Object> me, int kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : state.where("collects", "userId", me.get("dataId"))) {
            if (kind(c.get("collectType")) == kind) {
                list.add(c);
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> show(State state, Map<String, Object> c) {
        Map<String, Object> row = new LinkedHashMap<>(c);
        row.put("dataId", c.get("id"));
        row.put("createTimeShow", String.valueOf(c.get("createTime")).split(" ")[0]);
        if (c.get("expertId") != null) {
            Map<String, Object> u = state.find("users", "dataId", c.get("expertId"));
            if (u != null) {
                row.put("expertName", u.get("name"));
                row.put("expertDuty", u.get("nowDuty"));
                row.put("photoUrl", u.get("portrait"));
            }
        }
        Map<String, Object> task = state.find("tasks", "id", c.get("taskId"));
        if (task != null) {
            List<String> heads = new ArrayList<>();
            if (task.get("members") instanceof List) {
                for (Object m : (List<Object>) task.get("members")) {
                    Map<String, Object> u = state.find("users", "dataId", ((Map<String, Object>) m).get("expertId"));
                    if (u != null && heads.size() < 9) {
                        heads.add(String.valueOf(u.get("portrait")));
                    }
                }
            }
            row.put("taskHeadUrlList", heads);
        }
        String name = String.valueOf(c.getOrDefault("fileName", ""));
        Map<String, Object> result = State.num(c.get("collectType")) == 2 ? state.find("results", "dataId", c.get("fileId")) : null;
        if (result != null) {
            for (String key : new String[]{"fileType", "renderUrl", "imageUrl", "pdfUrl"}) {
                row.put(key, result.get(key));
            }
        } else if (c.get("fileName") != null) {
            row.put("fileType", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
            row.put("renderUrl", c.get("filePath"));
            row.put("imageUrl", c.get("filePath"));
            row.put("pdfUrl", c.get("filePath"));
        }
        return row;
    }
}
