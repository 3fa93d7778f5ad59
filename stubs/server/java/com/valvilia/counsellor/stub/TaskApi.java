package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * tasks/* of one topic (detail, management, members) and experts/selectexpert.
 * <p>
 * Table "tasks" (seed/tasks.json): id, serialNumber, taskName, taskDescribe, category (经济, 政治, 文化,
 * 社会, 生态), taskStatus (0 立项/招标, 1-2 研究中, 3 结题, 4 归档), taskRtype (0 内部, 1 公开, 2 允许申请加入),
 * creatorId, convenerId, convenerType, members [{expertId, expertType, assistant 1?, observer 1?}],
 * beginDate, endDate, notice, demand, source, linkman, linkphone, bidsApply (1 = convenor wanted by
 * tender), bidsDocContent, bidsDocUrlAndroid, bidsResultDemand, descUrl, resources [resource ids],
 * createTime, taskType (0 = a tender, as the square shows it). Counts read other areas' tables by taskId: refFiles, results, votes, standpoints.
 * Favourites are rows of "collects" {id, userId, collectType, taskId, ...}.
 */
class TaskApi {

    static void register(StubServer s) {
        State state = s.state;
        s.route("tasks/info", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> task = state.find("tasks", "id", req.str("dataid"));
            if (task == null) {
                return fail("议题不存在");
            }
            return ok(info(state, task, user));
        });
        s.route("experts/selectexpert", req -> {
            req.requireUser();
            int lib = req.num("type", 8);
            String keyword = req.str("keyword").trim();
            Map<String, Object> task = state.find("tasks", "id", req.str("taskId"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> u : state.table("users")) {
                long type = State.num(u.get("type"));
                boolean fits;
                if (lib == 10) {
                    // convenor candidates: the topic's members
                    fits = task != null && member(task, u) != null;
                } else {
                    fits = (lib == 8 ? LIBRARIES.contains(type) : lib == type)
                            && (task == null || (member(task, u) == null && !State.same(task.get("convenerId"), u.get("dataId"))));
                }
                if (fits && (keyword.isEmpty() || String.valueOf(u.get("name")).contains(keyword)
                        || String.valueOf(u.get("mobile")).contains(keyword))) {
                    list.add(person(u, "expertName"));
                }
            }
            return ok(list);
        });
        s.route("tasks/updateTaskInfo", req -> {
            Map<String, Object> task = managed(state, req, false);
            for (String key : new String[]{"taskRtype", "taskName", "notice", "beginDate", "endDate", "source",
                    "taskDescribe", "demand", "linkman", "linkphone"}) {
                String v = req.get(key);
                if (v == null) {
                    continue;
                }
                if (key.equals("taskName") && v.trim().isEmpty()) {
                    return fail("议题名称不能为空");
                }
                task.put(key, key.equals("taskRtype") ? (Object) (long) req.num(key, 0) : key.endsWith("Date") ? v.replace('.', '-') : v);
            }
            return ok("修改成功", null);
        });
        s.route("tasks/endProject", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> task = managed(state, req, false);
            task.put("taskStatus", 3L);
            for (Map<String, Object> m : members(task)) {
                Notices.add(state, State.num(m.get("expertId")), State.num(user.get("dataId")), Notices.TOPIC, "议题结题",
                        "议题「" + task.get("taskName") + "」已结题", "4", State.num(task.get("id")), 0);
            }
            return ok("议题已结题", null);
        });
        s.route("tasks/getTaskPolicyElements", req -> {
            req.requireUser();
            Map<String, Object> row = state.find("policyElements", "taskId", State.num(req.str("taskId")));
            return ok(row == null ? new LinkedHashMap<>() : row);
        });
        s.route("tasks/addTaskPolicyElements", req -> {
            Map<String, Object> task = managed(state, req, false);
            Map<String, Object> row = state.find("policyElements", "taskId", task.get("id"));
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("taskId", task.get("id"));
                state.insert("policyElements", "id", row);
            }
            for (String key : POLICY) {
                row.put(key, req.str(key));
            }
            return ok("保存成功", null);
        });
        s.route("tasks/updateResourceToTask", req -> {
            Map<String, Object> task = managed(state, req, false);
            // resources "ids of results;ids of knowledge resources": the topic's resources
            if (!req.str("resources").isEmpty()) {
                List<Object> res = new ArrayList<>();
                for (String id : ids(req.str("resources").replace(';', ','))) {
                    res.add(State.num(id));
                }
                task.put("resources", res);
            } else if (req.get("academicIds") != null && req.get("expertIds") == null) {
                // academicIds "type|id,...": the topic's assistants
                List<String> chosen = ids(req.str("academicIds"));
                for (Map<String, Object> m : members(task)) {
                    m.put("assistant", chosen.contains(m.get("expertType") + "|" + m.get("expertId"))
                            || chosen.contains(State.num(m.get("expertType")) + "|" + State.num(m.get("expertId"))) ? 1L : 0L);
                }
            }
            addMembers(state, req, task);
            return ok("更新成功", null);
        });
        s.route("tasks/updateTaskExpertList", req -> {
            Map<String, Object> task = managed(state, req, false);
            addMembers(state, req, task);
            return ok("更新成功", null);
        });
        s.route("experts/inviteNewUser", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> task = managed(state, req, false);
            String name = req.str("name").trim();
            String mobile = req.str("mobile").trim();
            if (name.isEmpty() || !mobile.matches("1\\d{10}")) {
                return fail("请填写姓名和正确的手机号");
            }
            Map<String, Object> invited = state.find("users", "mobile", mobile);
            if (invited == null) {
                invited = new LinkedHashMap<>();
                invited.put("type", (long) req.num("type", 6));
                invited.put("name", name);
                invited.put("mobile", mobile);
                invited.put("password", "");
                invited.put("companyName", "");
                invited.put("nowDuty", req.str("duty"));
                invited.put("portrait", "");
                state.insert("users", "dataId", invited);
            }
            if (member(task, invited) == null && !isConvener(task, invited)) {
                addMember(task, invited.get("dataId"), invited.get("type"));
            }
            Notices.add(state, State.num(invited.get("dataId")), State.num(user.get("dataId")), Notices.TOPIC, "议题邀请",
                    user.get("name") + "邀请您加入议题「" + task.get("taskName") + "」", "4", State.num(task.get("id")), 0);
            return ok("邀请成功", null);
        });
        s.route("tasks/deleteTaskExpert", req -> {
            if (req.num("missionId", 0) > 0) {
                return MissionApi.deleteMembers(state, req);
            }
            Map<String, Object> task = managed(state, req, false);
            List<String> gone = ids(req.str("pIds"));
            int before = members(task).size();
            members(task).removeIf(m -> gone.contains(State.num(m.get("expertType")) + "|" + State.num(m.get("expertId"))));
            return before == members(task).size() ? fail("请选择要删除的成员") : ok("删除成功", null);
        });
        s.route("tasks/setTaskAssistant", req -> assistant(state, req, 1));
        s.route("tasks/cancelTaskAssistant", req -> assistant(state, req, 0));
        s.route("tasks/setTaskConvener", req -> {
            Map<String, Object> task = managed(state, req, false);
            Map<String, Object> u = state.find("users", "dataId", State.num(req.str("expertId")));
            if (u == null) {
                return fail("请选择召集人");
            }
            Object old = task.get("convenerId");
            Object oldType = task.get("convenerType");
            members(task).removeIf(m -> State.same(m.get("expertId"), u.get("dataId")));
            if (!State.same(old, task.get("creatorId")) && !State.same(old, u.get("dataId"))) {
                addMember(task, old, oldType);
            }
            task.put("convenerId", u.get("dataId"));
            task.put("convenerType", u.get("type"));
            return ok("设置成功", null);
        });
        s.route("tasks/applyBidsTaskConvener", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> task = state.find("tasks", "id", State.num(req.str("taskId")));
            if (task == null || State.num(task.get("bidsApply")) != 1) {
                return fail("该议题不在招标中");
            }
            if (req.str("appdesc").trim().isEmpty()) {
                return fail("请填写申请理由");
            }
            for (Map<String, Object> b : state.where("taskBids", "taskId", task.get("id"))) {
                if (State.same(b.get("expertId"), user.get("dataId"))) {
                    return fail("您已申请过该议题");
                }
            }
            Map<String, Object> bid = new LinkedHashMap<>();
            bid.put("taskId", task.get("id"));
            bid.put("expertId", user.get("dataId"));
            bid.put("expertType", user.get("type"));
            bid.put("appdesc", req.str("appdesc"));
            bid.put("state", 0L);
            bid.put("createTime", Notices.now());
            state.insert("taskBids", "id", bid);
            Notices.add(state, State.num(task.get("creatorId")), State.num(user.get("dataId")), Notices.TENDER, "召集人申请",
                    user.get("name") + "申请担任议题「" + task.get("taskName") + "」的召集人", "0", State.num(task.get("id")), 0);
            return ok("申请已提交", null);
        });
        s.route("tasks/assignTaskTenders", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> task = state.find("tasks", "id", State.num(req.str("dataId")));
            if (task == null || !isCreator(task, user)) {
                return fail("只有议题创建者可以指定召集人");
            }
            Map<String, Object> u = state.find("users", "dataId", State.num(req.str("expertId")));
            if (u == null) {
                return fail("请选择召集人");
            }
            members(task).removeIf(m -> State.same(m.get("expertId"), u.get("dataId")));
            task.put("convenerId", u.get("dataId"));
            task.put("convenerType", u.get("type"));
            task.put("bidsApply", 0L);
            task.put("taskType", 1L);
            task.put("taskStatus", 1L);
            for (Map<String, Object> b : state.where("taskBids", "taskId", task.get("id"))) {
                b.put("state", State.same(b.get("expertId"), u.get("dataId")) ? 1L : 2L);
            }
            Notices.add(state, State.num(u.get("dataId")), State.num(user.get("dataId")), Notices.TOPIC, "召集人指定",
                    "您已被指定为议题「" + task.get("taskName") + "」的召集人", "4", State.num(task.get("id")), 0);
            return ok("指定成功", 0);
        });
    }

    /**
     * The people types of the member pickers' libraries (SpecialPopWindow), 全部 (8) being all of them:
     * the adds (CheckMemberActivity, tasks/updateResourceToTask) have a field for each, none for 6.
     */
    static final List<Long> LIBRARIES = List.of(0L, 1L, 2L, 3L, 4L, 5L, 7L);

    static final String[] POLICY = {"policyName", "policyGoal", "policyBody", "policyTools", "policyObject",
            "implementPath", "costAnalysis", "effectsAnalysis", "resistanceAnalysis", "others"};

    /** The topic of the request's taskId that the user may manage and that is still open (or closed, if allowed). */
    static Map<String, Object> managed(State state, Req req, boolean closedToo) {
        Map<String, Object> user = req.requireUser();
        Map<String, Object> task = state.find("tasks", "id", State.num(req.str("taskId")));
        if (task == null) {
            throw new Req.Refused("议题不存在");
        }
        if (!canManage(task, user)) {
            throw new Req.Refused("您没有管理该议题的权限");
        }
        if (!closedToo && State.num(task.get("taskStatus")) >= 3) {
            throw new Req.Refused("议题已结题，无法修改");
        }
        return task;
    }

    static Object assistant(State state, Req req, long flag) {
        Map<String, Object> task = managed(state, req, false);
        for (Map<String, Object> m : members(task)) {
            if (State.same(m.get("expertId"), State.num(req.str("expertId")))) {
                m.put("assistant", flag);
                return ok(flag == 1 ? "已设为助手" : "已取消助手", null);
            }
        }
        return fail("该成员不在议题中");
    }

    /** The non-empty parts of a comma list ("3,5," gives 3 and 5). */
    static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        for (String part : list.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    static void addMember(Map<String, Object> task, Object expertId, Object expertType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("expertId", State.num(expertId));
        m.put("expertType", State.num(expertType));
        members(task).add(m);
    }

    /** The per-library id lists of the member pickers: each named user joins the topic once. */
    static void addMembers(State state, Req req, Map<String, Object> task) {
        for (String key : new String[]{"expertIds", "advSelIds", "specialAdviserSelId", "manSelIds", "ministrySelIds",
                "specialMemberSelIds", "librarianAdviserSelId"}) {
            for (String id : ids(req.str(key))) {
                Map<String, Object> u = state.find("users", "dataId", State.num(id));
                if (u != null && member(task, u) == null && !isConvener(task, u)) {
                    addMember(task, u.get("dataId"), u.get("type"));
                }
            }
        }
    }

    /** The member entry of the user in the topic, or null. */
    static Map<String, Object> member(Map<String, Object> task, Map<String, Object> user) {
        for (Map<String, Object> m : members(task)) {
            if (State.same(m.get("expertId"), user.get("dataId"))) {
                return m;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> members(Map<String, Object> task) {
        Object list = task.get("members");
        if (list == null) {
            list = new ArrayList<Map<String, Object>>();
            task.put("members", list);
        }
        return (List<Map<String, Object>>) list;
    }

    /** A person as the beans read one: dataId, type, name under the given key, portrait, duty, companyName. */
    static Map<String, Object> person(Map<String, Object> u, String nameKey) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("dataId", u.get("dataId"));
        p.put("type", u.get("type"));
        p.put(nameKey, u.get("name"));
        p.put("portrait", u.get("portrait"));
        p.put("duty", u.get("nowDuty"));
        p.put("companyName", u.get("companyName"));
        return p;
    }

    static boolean isCreator(Map<String, Object> task, Map<String, Object> user) {
        return State.same(task.get("creatorId"), user.get("dataId"));
    }

    static boolean isConvener(Map<String, Object> task, Map<String, Object> user) {
        return State.same(task.get("convenerId"), user.get("dataId"));
    }

    /** Creator, convenor or assistant: may manage the topic. */
    static boolean canManage(Map<String, Object> task, Map<String, Object> user) {
        Map<String, Object> m = member(task, user);
        return isCreator(task, user) || isConvener(task, user) || (m != null && State.num(m.get("assistant")) == 1);
    }

    static int count(State state, String table, Object taskId) {
        return state.where(table, "taskId", taskId).size();
    }

    /** A stored date ("yyyy-MM-dd ..." or "yyyy.MM.dd") as yyyy.MM.dd; null stays null. */
    static String dotted(Object date) {
        String d = date == null ? null : String.valueOf(date);
        return d == null || d.length() < 10 ? d : d.substring(0, 10).replace('-', '.');
    }

    static Map<String, Object> info(State state, Map<String, Object> task, Map<String, Object> user) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String key : new String[]{"serialNumber", "taskName", "taskDescribe", "category", "taskStatus", "taskRtype",
                "beginDate", "endDate", "notice", "demand", "source", "linkman", "linkphone", "bidsApply",
                "bidsDocContent", "bidsDocUrlAndroid", "bidsResultDemand", "descUrl"}) {
            r.put(key, task.get(key));
        }
        // the topic screens read and pick these dates as yyyy.MM.dd
        r.put("beginDate", dotted(task.get("beginDate")));
        r.put("endDate", dotted(task.get("endDate")));
        r.put("dataId", task.get("id"));
        Object id = task.get("id");
        // the tender's apply button: open tender, not the creator, not yet applied
        boolean applied = false;
        for (Map<String, Object> b : state.where("taskBids", "taskId", id)) {
            applied |= State.same(b.get("expertId"), user.get("dataId"));
        }
        r.put("bidsApply", State.num(task.get("bidsApply")) == 1 && !isCreator(task, user) && !applied ? 1 : 0);
        Map<String, Object> me = member(task, user);
        boolean admin = isCreator(task, user) || isConvener(task, user);
        r.put("permissionsCheck", canManage(task, user) ? 1 : 0);
        r.put("isAdmin", admin ? 0 : 1);
        r.put("isCreater", isCreator(task, user) ? 1 : 0);
        // the user's own sub-topics (1), games (2) or both (3) here: UploadCGActivity offers their result rows
        int subCreater = 0;
        for (Map<String, Object> m : state.where(MissionApi.SUBTASKS, "taskId", id)) {
            if (State.same(m.get("creatorId"), user.get("dataId"))) {
                subCreater |= State.num(m.get("taskType")) == 1 ? 2 : 1;
            }
        }
        r.put("isSubCreater", subCreater);
        r.put("isObserver", me != null && State.num(me.get("observer")) == 1 ? 1 : 0);
        r.put("expertStatus", State.num(user.get("expertStatus")));
        Map<String, Object> collect = CollectApi.of(state, user, 4, "taskId", id);
        r.put("isCollect", collect == null ? 0 : 1);
        r.put("collectId", collect == null ? 0 : collect.get("id"));
        r.put("referenceCount", count(state, "refFiles", id));
        r.put("resultCount", count(state, "results", id));
        r.put("voteCount", count(state, "votes", id));
        r.put("pointCount", count(state, "standpoints", id));
        Map<String, Object> convener = state.find("users", "dataId", task.get("convenerId"));
        r.put("managerJson", convener == null ? new LinkedHashMap<>() : person(convener, "name"));
        List<Object> observers = new ArrayList<>();
        List<Object> acad = new ArrayList<>();
        List<Object> experts = new ArrayList<>();
        for (Map<String, Object> m : members(task)) {
            Map<String, Object> u = state.find("users", "dataId", m.get("expertId"));
            if (u == null) {
                continue;
            }
            boolean assistant = State.num(m.get("assistant")) == 1;
            if (State.num(m.get("observer")) == 1) {
                Map<String, Object> p = person(u, "name");
                p.put("observerRoleType", assistant ? 1 : 0);
                observers.add(p);
            } else if (assistant) {
                acad.add(person(u, "expertName"));
            } else {
                Map<String, Object> p = person(u, "expertName");
                p.put("isSetAssistant", 1);
                experts.add(p);
            }
        }
        r.put("observerJson", observers);
        r.put("acadList", acad);
        r.put("expertList", experts);
        List<Object> resources = new ArrayList<>();
        Object ids = task.get("resources");
        if (ids instanceof List) {
            for (Object rid : (List<?>) ids) {
                Map<String, Object> res = state.find("resources", "id", rid);
                if (res != null) {
                    Map<String, Object> x = new LinkedHashMap<>(res);
                    x.put("dataId", res.get("id"));
                    resources.add(x);
                }
            }
        }
        r.put("resourceJsonList", resources);
        return r;
    }
}
