package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * taskStandpointInfo/*: the viewpoints of a topic or of a sub-topic (table "standpoints": dataId,
 * taskId, subTaskId (0 for a topic's own), standpoint, expertId, expertType, creatorId,
 * createTime).
 */
class StandpointApi {

    static void register(StubServer s) {
        State state = s.state;
        s.route("taskStandpointInfo/getTaskStandpointList", req -> {
            req.requireUser();
            int subTaskId = req.num("subTaskId", 0);
            Map<String, Object> r = new LinkedHashMap<>();
            List<Map<String, Object>> rows;
            if (subTaskId > 0) {
                Map<String, Object> sub = state.find(MissionApi.SUBTASKS, "dataId", subTaskId);
                if (sub == null) {
                    return fail("子议题不存在");
                }
                r.put("subTaskName", sub.get("missionName"));
                rows = state.where("standpoints", "subTaskId", subTaskId);
            } else {
                Map<String, Object> task = state.find("tasks", "id", req.num("taskId", 0));
                if (task == null) {
                    return fail("议题不存在");
                }
                r.put("taskName", task.get("taskName"));
                rows = new ArrayList<>();
                for (Map<String, Object> p : state.where("standpoints", "taskId", task.get("id"))) {
                    if (State.num(p.get("subTaskId")) == 0) {
                        rows.add(p);
                    }
                }
            }
            List<Map<String, Object>> infos = new ArrayList<>();
            for (Map<String, Object> p : rows) {
                Map<String, Object> u = state.find("users", "dataId", p.get("expertId"));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("dataId", p.get("dataId"));
                info.put("standpoint", p.get("standpoint"));
                info.put("standpointName", u == null ? "" : u.get("name"));
                // "company duty", as the list splits it
                info.put("duty", u == null ? "" : (MissionApi.str(u.get("companyName")) + " " + MissionApi.str(u.get("nowDuty"))).trim());
                info.put("portrait", u == null ? "" : u.get("portrait"));
                infos.add(info);
            }
            r.put("taskStandpointInfos", infos);
            return ok(r);
        });
        s.route("taskStandpointInfo/standpointAdd", req -> {
            Map<String, Object> user = req.requireUser();
            if (req.str("standpoint").trim().isEmpty()) {
                return fail("观点不能为空");
            }
            Map<String, Object> expert = state.find("users", "dataId", req.num("expertId", -1));
            if (expert == null) {
                return fail("请选择观点贡献者");
            }
            int subTaskId = req.num("subTaskId", 0);
            Object taskId;
            if (subTaskId > 0) {
                Map<String, Object> sub = state.find(MissionApi.SUBTASKS, "dataId", subTaskId);
                if (sub == null) {
                    return fail("子议题不存在");
                }
                taskId = sub.get("taskId");
            } else {
                Map<String, Object> task = state.find("tasks", "id", req.num("taskId", 0));
                if (task == null) {
                    return fail("议题不存在");
                }
                taskId = task.get("id");
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("taskId", taskId);
            p.put("subTaskId", subTaskId);
            p.put("standpoint", req.str("standpoint").trim());
            p.put("expertId", expert.get("dataId"));
            p.put("expertType", expert.get("type"));
            p.put("creatorId", user.get("dataId"));
            p.put("createTime", MissionApi.now());
            state.insert("standpoints", "dataId", p);
            return ok("观点添加成功", null);
        });
        s.route("taskStandpointInfo/standpointEdit", req -> {
            req.requireUser();
            Map<String, Object> p = state.find("standpoints", "dataId", req.num("dataId", -1));
            if (p == null) {
                return fail("观点不存在");
            }
            if (req.str("standpoint").trim().isEmpty()) {
                return fail("观点不能为空");
            }
            p.put("standpoint", req.str("standpoint").trim());
            return ok("修改成功", null);
        });
        s.route("taskStandpointInfo/standpointDel", req -> {
            req.requireUser();
            Map<String, Object> p = state.find("standpoints", "dataId", req.num("dataId", -1));
            if (p == null) {
                return fail("观点不存在");
            }
            state.table("standpoints").remove(p);
            return ok("删除成功", null);
        });
        s.route("taskStandpointInfo/standpointExpertList", req -> {
            req.requireUser();
            Map<String, Object> sub = state.find(MissionApi.SUBTASKS, "dataId", req.num("subTaskId", -1));
            if (sub == null) {
                return fail("子议题不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : MissionApi.people(state, sub)) {
                list.add(MissionApi.person(u));
            }
            return ok(list);
        });
    }
}
