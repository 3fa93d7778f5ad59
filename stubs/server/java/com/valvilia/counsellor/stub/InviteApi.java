package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Inviting an expert into one of my topics (table "invites": dataId, taskId, expertId, expertType,
 * inviterId, status 0 waiting, createTime) and approving join requests (table "applies": id,
 * taskId or subTaskId, expertId, expertType, status 0 waiting / 1 agreed, createTime); an approved
 * applicant becomes one of the topic's (or sub-topic's) members.
 */
class InviteApi {

    static void register(StubServer s) {
        State state = s.state;
        s.route("experts/inviteSelectTask", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> expert = state.find("users", "dataId", req.num("expertId", -1));
            if (expert == null) {
                return fail("专家不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : state.table("tasks")) {
                if (mine(t, user) && State.num(t.get("taskStatus")) < 3 && !MissionApi.isIn(t, expert)
                        && !State.same(t.get("creatorId"), expert.get("dataId"))) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("dataId", t.get("id"));
                    r.put("taskName", t.get("taskName"));
                    list.add(r);
                }
            }
            return ok(list);
        });
        s.route("experts/inviteExpert", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> expert = state.find("users", "dataId", req.num("expertId", -1));
            Map<String, Object> t = state.find("tasks", "id", req.num("taskIdStr", -1));
            if (expert == null || t == null) {
                return fail("请选择议题");
            }
            if (!mine(t, user)) {
                return fail("您没有权限邀请专家加入该议题");
            }
            if (MissionApi.isIn(t, expert)) {
                return fail("该专家已是议题成员");
            }
            for (Map<String, Object> i : state.where("invites", "taskId", t.get("id"))) {
                if (State.same(i.get("expertId"), expert.get("dataId")) && State.num(i.get("status")) == 0) {
                    return fail("已邀请该专家，请等待回复");
                }
            }
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("taskId", t.get("id"));
            i.put("expertId", expert.get("dataId"));
            i.put("expertType", expert.get("type"));
            i.put("inviterId", user.get("dataId"));
            i.put("status", 0);
            i.put("createTime", MissionApi.now());
            state.insert("invites", "dataId", i);
            Notices.add(state, State.num(expert.get("dataId")), State.num(user.get("dataId")), Notices.TOPIC, "议题邀请",
                    user.get("name") + "邀请您加入议题「" + t.get("taskName") + "」", "4", State.num(t.get("id")), 0);
            return ok("邀请已发送", null);
        });
        s.route("tasks/applyTaskExpertList", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> t = state.find("tasks", "id", req.num("taskId", -1));
            if (t == null) {
                return fail("议题不存在");
            }
            if (!mine(t, user)) {
                return fail("您没有权限进行此操作");
            }
            return ok(waiting(state, "taskId", t.get("id")));
        });
        s.route("missions/applySubTaskExpertList", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> sub = state.find(MissionApi.SUBTASKS, "dataId", req.num("subTaskId", -1));
            if (sub == null) {
                return fail("子议题不存在");
            }
            if (!MissionApi.canManage(state, sub, user)) {
                return fail("您没有权限进行此操作");
            }
            return ok(waiting(state, "subTaskId", sub.get("dataId")));
        });
        s.route("tasks/agreeApply", req -> agree(state, req, "taskId", "tasks"));
        s.route("missions/agreeApply", req -> agree(state, req, "subTaskId", MissionApi.SUBTASKS));
    }

    /** The topic's creator or convener. */
    static boolean mine(Map<String, Object> t, Map<String, Object> user) {
        return State.same(t.get("creatorId"), user.get("dataId")) || State.same(t.get("convenerId"), user.get("dataId"));
    }

    private static List<Map<String, Object>> waiting(State state, String idKey, Object id) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : state.where("applies", idKey, id)) {
            Map<String, Object> u = state.find("users", "dataId", a.get("expertId"));
            if (u != null && State.num(a.get("status")) == 0) {
                Map<String, Object> p = MissionApi.person(u);
                p.put("relationInfoId", a.get("id"));
                list.add(p);
            }
        }
        return list;
    }

    /** Agrees to the waiting requests relationInfoIds ("3,5") of topics (or sub-topics) the user manages. */
    private static Object agree(State state, Req req, String idKey, String table) {
        Map<String, Object> user = req.requireUser();
        List<Map<String, Object>> todo = new ArrayList<>();
        for (String id : req.str("relationInfoIds").split(",")) {
            Map<String, Object> a = id.trim().isEmpty() ? null : state.find("applies", "id", id.trim());
            if (a == null || State.num(a.get(idKey)) == 0 || State.num(a.get("status")) != 0) {
                continue;
            }
            Map<String, Object> t = state.find(table, "tasks".equals(table) ? "id" : "dataId", a.get(idKey));
            if (t == null || !("tasks".equals(table) ? mine(t, user) : MissionApi.canManage(state, t, user))) {
                return fail("您没有权限进行此操作");
            }
            todo.add(a);
        }
        if (todo.isEmpty()) {
            return fail("至少选择一个才可以提交");
        }
        for (Map<String, Object> a : todo) {
            Map<String, Object> t = state.find(table, "tasks".equals(table) ? "id" : "dataId", a.get(idKey));
            List<Map<String, Object>> members = MissionApi.list(t, "members");
            Map<String, Object> u = state.find("users", "dataId", a.get("expertId"));
            if (u != null && !MissionApi.isIn(t, u)) {
                members.add(MissionApi.ref(a.get("expertId"), a.get("expertType")));
            }
            a.put("status", 1);
            boolean topic = "tasks".equals(table);
            if (topic) {
                Notices.add(state, State.num(a.get("expertId")), State.num(user.get("dataId")), Notices.TOPIC, "申请通过",
                        "您加入议题「" + t.get("taskName") + "」的申请已通过", "4", State.num(t.get("id")), 0);
            } else {
                MissionApi.notice(state, t, a.get("expertId"), user, "申请通过",
                        "您加入" + MissionApi.kind(t) + "「" + t.get("missionName") + "」的申请已通过");
            }
        }
        return ok("已同意", "");
    }
}
