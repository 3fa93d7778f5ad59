package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A topic's results, in the table "results" that the achievements library also searches (dataId,
 * taskId, taskName, subTaskId, subTaskName = the sub-topic or game it belongs to, fileName,
 * fileType, fileSize, fileId = its bytes in "storedFiles", renderUrl, imageUrl, pdfUrl, createPin,
 * createId, createTime): tasks/taskresult (newest first), taskResult/addResultFile, and
 * missions/getManagerTaskResultInfo, the sub-topics or games (table "missions") whose results the
 * user may upload.
 */
class ResultApi {

    static void register(StubServer s) {
        State state = s.state;
        s.route("tasks/taskresult", req -> {
            Map<String, Object> me = req.requireUser();
            List<Map<String, Object>> rows = state.where("results", "taskId", req.str("taskId"));
            rows.sort(Comparator.comparing(r -> String.valueOf(r.get("createTime")), Comparator.reverseOrder()));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                boolean sub = row.get("subTaskId") != null && State.num(row.get("subTaskId")) != 0;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("dataId", row.get("dataId"));
                m.put("resultName", row.get("fileName"));
                m.put("relevanceId", sub ? row.get("subTaskId") : 0);
                m.put("relevanceName", sub ? row.get("subTaskName") : row.get("taskName"));
                m.put("createPin", row.get("createPin"));
                m.put("createTimeShow", String.valueOf(row.get("createTime")).split(" ")[0]);
                m.put("fileType", row.get("fileType"));
                m.put("fileSize", row.get("fileSize"));
                m.put("fileUrl", firstUrl(row));
                Map<String, Object> collect = CollectApi.of(state, me, 2, "fileId", row.get("dataId"));
                m.put("isCollect", collect == null ? 0 : 1);
                m.put("collectId", collect == null ? 0 : collect.get("id"));
                list.add(m);
            }
            return ok(list);
        });
        s.route("missions/getManagerTaskResultInfo", req -> {
            Map<String, Object> user = req.requireUser();
            boolean all = ReferenceApi.runsTopic(state, user, req.str("taskId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> mission : state.where("missions", "taskId", req.str("taskId"))) {
                if (State.num(missionType(mission)) != req.num("taskType", 0)
                        || !(all || runsMission(user, mission))) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("dataId", mission.get("dataId"));
                m.put("subTaskId", mission.get("dataId"));
                m.put("missionName", mission.get("missionName"));
                m.put("taskId", mission.get("taskId"));
                m.put("type", missionType(mission));
                m.put("missionStatus", mission.get("missionStatus"));
                m.put("haveAchieve", state.where("results", "subTaskId", mission.get("dataId")).isEmpty() ? 2 : 1);
                list.add(m);
            }
            return ok(list);
        });
        s.route("taskResult/addResultFile", req -> {
            Map<String, Object> user = req.requireUser();
            String name = req.str("filename").trim();
            if (name.isEmpty() || req.str("filedata").isEmpty()) {
                return fail("请选择要上传的文件");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            if (req.num("type", 0) == 0) {
                Map<String, Object> task = state.find("tasks", "id", req.str("taskId"));
                if (task == null) {
                    return fail("议题不存在");
                }
                if (!ReferenceApi.runsTopic(state, user, task.get("id"))) {
                    return fail("您没有权限上传议题成果");
                }
                row.put("taskId", task.get("id"));
                row.put("taskName", task.get("taskName"));
                row.put("subTaskId", null);
                row.put("subTaskName", null);
            } else {
                Map<String, Object> mission = state.find("missions", "dataId", req.str("taskId"));
                if (mission == null) {
                    return fail("请选择成果所属的子议题或博弈模拟");
                }
                if (!ReferenceApi.runsTopic(state, user, mission.get("taskId")) && !runsMission(user, mission)) {
                    return fail("您没有权限上传该成果");
                }
                Map<String, Object> task = state.find("tasks", "id", mission.get("taskId"));
                row.put("taskId", mission.get("taskId"));
                row.put("taskName", task == null ? "" : task.get("taskName"));
                row.put("subTaskId", mission.get("dataId"));
                row.put("subTaskName", mission.get("missionName"));
            }
            Map<String, Object> file = ReferenceApi.storeFile(state, name, req.str("filedata"));
            String url = ReferenceApi.fileUrl(s, file.get("id"), name);
            row.put("fileName", name);
            row.put("fileType", ReferenceApi.fileType(name));
            row.put("fileSize", file.get("size"));
            row.put("fileId", file.get("id"));
            row.put("renderUrl", url);
            row.put("imageUrl", url);
            row.put("pdfUrl", url);
            row.put("createPin", user.get("name"));
            row.put("createId", user.get("dataId"));
            row.put("userId", user.get("dataId"));
            row.put("createTime", ReferenceApi.now());
            state.insert("results", "dataId", row);
            return ok("上传成功", null);
        });
    }

    /** Where the result's file is fetched: the first of its preview URLs that is set. */
    private static Object firstUrl(Map<String, Object> row) {
        for (String key : new String[]{"renderUrl", "pdfUrl", "imageUrl"}) {
            if (row.get(key) != null && !String.valueOf(row.get(key)).isEmpty()) {
                return row.get(key);
            }
        }
        return "";
    }

    /** 0 a sub-topic, 1 a game. */
    private static Object missionType(Map<String, Object> mission) {
        return mission.get("taskType");
    }

    /** The sub-topic's or game's creator or convenor. */
    private static boolean runsMission(Map<String, Object> user, Map<String, Object> mission) {
        Object me = user.get("dataId");
        return State.same(mission.get("creatorId"), me) || State.same(mission.get("convenerId"), me);
    }
}
