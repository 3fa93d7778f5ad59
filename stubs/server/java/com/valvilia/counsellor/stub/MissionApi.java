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
 * missions/*: the sub-topics (taskType 0) and game simulations (taskType 1) of a topic, in table
 * "missions": dataId (also under "id"), taskId, taskType, missionName, missionDescribe, subRtype, beginDate, endDate,
 * creatorId, convenerId, convenerType, members [{expertId, expertType}], assistants [{expertId,
 * expertType}], missionStatus (0 open, 1 running, 2 closed), subNotice, createTime. Also
 * experts/selectSubExpert, the people a sub-topic may take from its topic.
 */
class MissionApi {

    static final String SUBTASKS = "missions";

    static void register(StubServer s) {
        State state = s.state;
        s.route("missions/missionList", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> task = state.find("tasks", "id", req.num("taskId", -1));
            if (task == null) {
                return fail("议题不存在");
            }
            int taskType = req.num("taskType", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sub : state.where(SUBTASKS, "taskId", task.get("id"))) {
                if (State.num(sub.get("taskType")) == taskType) {
                    list.add(0, row(state, sub, task, user));
                }
            }
            return ok(list);
        });
        s.route("missions/addmission", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> task = state.find("tasks", "id", req.num("taskId", -1));
            if (task == null) {
                return fail("议题不存在");
            }
            if (State.num(task.get("taskStatus")) >= 3) {
                return fail("议题已结束，无法进行此操作");
            }
            if (!isIn(task, user) && !State.same(task.get("creatorId"), user.get("dataId"))) {
                return fail("您不是该议题成员");
            }
            String name = req.str("missionName").trim();
            if (name.isEmpty()) {
                return fail("任务名不能为空");
            }
            Map<String, Object> sub = new LinkedHashMap<>();
            sub.put("taskId", task.get("id"));
            sub.put("taskType", req.num("taskType", 0));
            sub.put("missionName", name);
            sub.put("missionDescribe", req.str("missionDescribe"));
            sub.put("subRtype", req.num("subRtype", 0));
            sub.put("beginDate", req.str("missionBeginTime"));
            sub.put("endDate", req.str("missionEndTime"));
            sub.put("creatorId", user.get("dataId"));
            sub.put("convenerId", user.get("dataId"));
            sub.put("convenerType", user.get("type"));
            List<Map<String, Object>> members = new ArrayList<>();
            addPeople(state, members, req.str("memberIds"), user.get("dataId"));
            sub.put("members", members);
            sub.put("assistants", new ArrayList<>());
            sub.put("missionStatus", 0);
            sub.put("subNotice", "");
            sub.put("createTime", now());
            state.insert(SUBTASKS, "dataId", sub);
            sub.put("id", sub.get("dataId"));
            String kind = kind(sub);
            for (Map<String, Object> m : members) {
                notice(state, sub, m.get("expertId"), user, kind + "邀请", user.get("name") + "将您加入" + kind + "「" + name + "」");
            }
            return ok(kind + "创建成功", sub.get("dataId"));
        });
        s.route("missions/missionDetail", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> sub = state.find(SUBTASKS, "dataId", req.num("dataId", -1));
            if (sub == null) {
                return fail("子议题不存在");
            }
            Map<String, Object> task = state.find("tasks", "id", sub.get("taskId"));
            Map<String, Object> info = row(state, sub, task, user);
            info.put("type", sub.get("taskType"));
            info.put("subRtype", sub.get("subRtype"));
            // my favourite (collect/addCollectTask type 5), if it is one
            Map<String, Object> collect = CollectApi.of(state, user, 5, "subTaskId", sub.get("dataId"));
            info.put("isCollect", collect == null ? 0 : 1);
            info.put("collectId", collect == null ? 0 : collect.get("id"));
            // what the hub's rows open: the research database of the topic, the results of this sub-topic
            info.put("referenceCount", state.where("refFiles", "taskId", sub.get("taskId")).size());
            info.put("resultCount", state.where("results", "subTaskId", sub.get("dataId")).size());
            info.put("pointCount", state.where("standpoints", "subTaskId", sub.get("dataId")).size());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("subTaskMangerInfo", info);
            Map<String, Object> convener = state.find("users", "dataId", sub.get("convenerId"));
            Map<String, Object> u = new LinkedHashMap<>();
            if (convener != null) {
                u.put("dataId", convener.get("dataId"));
                u.put("name", convener.get("name"));
                u.put("type", convener.get("type"));
                u.put("duty", convener.get("nowDuty"));
                u.put("companyName", convener.get("companyName"));
                u.put("portrait", convener.get("portrait"));
            }
            r.put("user", u);
            Map<String, Object> creator = State.same(sub.get("creatorId"), sub.get("convenerId")) ? null
                    : state.find("users", "dataId", sub.get("creatorId"));
            r.put("taskCreateUser", creator == null ? null : person(creator));
            List<Map<String, Object>> acad = new ArrayList<>();
            for (Map<String, Object> a : list(sub, "assistants")) {
                Map<String, Object> p = state.find("users", "dataId", a.get("expertId"));
                if (p != null) {
                    Map<String, Object> m = person(p);
                    m.put("subMemberType", 0);
                    acad.add(m);
                }
            }
            List<Map<String, Object>> experts = new ArrayList<>();
            for (Map<String, Object> a : list(sub, "members")) {
                Map<String, Object> p = state.find("users", "dataId", a.get("expertId"));
                if (p != null && !contains(list(sub, "assistants"), p.get("dataId"))) {
                    experts.add(person(p));
                }
            }
            r.put("acadList", acad);
            r.put("expertInfoList", experts);
            r.put("membersNum", people(state, sub).size());
            return ok(r);
        });
        s.route("missions/closeSubProject", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> sub = state.find(SUBTASKS, "dataId", req.num("subTaskId", -1));
            if (sub == null) {
                return fail("子议题不存在");
            }
            if (!canManage(state, sub, user)) {
                return fail("您没有权限进行此操作");
            }
            if (State.num(sub.get("missionStatus")) >= 2) {
                return fail("已关闭任务无法进行此操作");
            }
            sub.put("missionStatus", 2);
            return ok("关闭成功", null);
        });
        s.route("missions/updateSubTaskInfo", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> sub = state.find(SUBTASKS, "dataId", req.num("subTaskId", -1));
            if (sub == null) {
                return fail("子议题不存在");
            }
            if (!canManage(state, sub, user)) {
                return fail("您没有权限进行此操作");
            }
            if (State.num(sub.get("missionStatus")) >= 2) {
                return fail("已关闭任务无法进行此操作");
            }
            if (req.get("subRtype") != null) {
                sub.put("subRtype", req.num("subRtype", 0));
            }
            if (req.get("subTaskName") != null) {
                if (req.str("subTaskName").trim().isEmpty()) {
                    return fail("名称不能为空");
                }
                sub.put("missionName", req.str("subTaskName").trim());
            }
            if (req.get("subNotice") != null) {
                sub.put("subNotice", req.str("subNotice"));
            }
            if (req.get("endDate") != null && !req.str("endDate").isEmpty()) {
                sub.put("endDate", req.str("endDate"));
            }
            if (req.get("subTaskDesc") != null) {
                sub.put("missionDescribe", req.str("subTaskDesc"));
            }
            return ok("修改成功", null);
        });
        s.route("missions/getSubTaskMembersList", req -> {
            req.requireUser();
            Map<String, Object> sub = state.find(SUBTASKS, "dataId", req.num("subTaskId", -1));
            if (sub == null) {
                return fail("子议题不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : people(state, sub)) {
                if (!State.same(u.get("dataId"), sub.get("convenerId"))) {
                    list.add(person(u));
                }
            }
            return ok(list);
        });
        s.route("missions/setSubTaskConvener", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> sub = state.find(SUBTASKS, "dataId", req.num("subTaskId", -1));
            if (sub == null) {
                return fail("子议题不存在");
            }
            if (!canManage(state, sub, user)) {
                return fail("您没有权限进行此操作");
            }
            Map<String, Object> p = state.find("users", "dataId", req.num("expertId", -1));
            if (p == null || !contains(list(sub, "members"), p.get("dataId"))) {
                return fail("请选择召集人");
            }
            // the old convener stays in as a member
            if (!contains(list(sub, "members"), sub.get("convenerId")) && state.find("users", "dataId", sub.get("convenerId")) != null) {
                list(sub, "members").add(ref(sub.get("convenerId"), sub.get("convenerType")));
            }
            list(sub, "members").removeIf(m -> State.same(m.get("expertId"), p.get("dataId")));
            sub.put("convenerId", p.get("dataId"));
            sub.put("convenerType", p.get("type"));
            return ok("设置成功", null);
        });
        s.route("missions/updatemembertomission", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> sub = state.find(SUBTASKS, "dataId", req.num("missionid", -1));
            if (sub == null) {
                return fail("子议题不存在");
            }
            if (State.num(sub.get("missionStatus")) >= 2) {
                return fail("已关闭任务无法进行此操作");
            }
            if (!canManage(state, sub, user)) {
                return fail("您没有权限进行此操作");
            }
            if (req.str("memberIds").trim().isEmpty()) {
                return fail("请选择成员");
            }
            List<Map<String, Object>> members = list(sub, "members");
            int before = members.size();
            addPeople(state, members, req.str("memberIds"), sub.get("convenerId"));
            for (Map<String, Object> m : members.subList(before, members.size())) {
                notice(state, sub, m.get("expertId"), user, kind(sub) + "邀请", user.get("name") + "将您加入「" + sub.get("missionName") + "」");
            }
            return ok("成员已更新", null);
        });
        s.route("experts/selectSubExpert", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> sub = null;
            Map<String, Object> task;
            if (req.num("subTaskId", 0) > 0) {
                sub = state.find(SUBTASKS, "dataId", req.num("subTaskId", 0));
                task = sub == null ? null : state.find("tasks", "id", sub.get("taskId"));
            } else {
                task = state.find("tasks", "id", req.num("taskId", -1));
            }
            if (task == null) {
                return fail("议题不存在");
            }
            String keyword = req.str("keyword").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : topicPeople(state, task)) {
                if (sub != null && (contains(list(sub, "members"), u.get("dataId")) || State.same(u.get("dataId"), sub.get("convenerId")))) {
                    continue;
                }
                if (keyword.isEmpty() || str(u.get("name")).contains(keyword)) {
                    Map<String, Object> p = person(u);
                    p.put("isCollect", ExpertApi.collect(state, user, u) == null ? 0 : 1);
                    list.add(p);
                }
            }
            return ok(list);
        });
    }

    /** tasks/deleteTaskExpert for a sub-topic (missionId): removes the "type|id" people of pIds. */
    static Object deleteMembers(State state, Req req) {
        Map<String, Object> user = req.requireUser();
        Map<String, Object> sub = state.find(SUBTASKS, "dataId", req.num("missionId", -1));
        if (sub == null) {
            return fail("子议题不存在");
        }
        if (!canManage(state, sub, user)) {
            return fail("您没有权限进行此操作");
        }
        List<String> gone = new ArrayList<>();
        for (String one : req.str("pIds").split(",")) {
            gone.add(String.valueOf(State.num(one.contains("|") ? one.substring(one.indexOf('|') + 1) : one)));
        }
        int before = list(sub, "members").size();
        list(sub, "members").removeIf(m -> gone.contains(String.valueOf(State.num(m.get("expertId")))));
        list(sub, "assistants").removeIf(m -> gone.contains(String.valueOf(State.num(m.get("expertId")))));
        return before == list(sub, "members").size() ? fail("请选择要删除的成员") : ok("删除成功", null);
    }

    /** One row of missionList (and the base of missionDetail's subTaskMangerInfo). */
    private static Map<String, Object> row(State state, Map<String, Object> sub, Map<String, Object> task, Map<String, Object> user) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("dataId", sub.get("dataId"));
        r.put("subTaskId", sub.get("dataId"));
        r.put("missionName", sub.get("missionName"));
        r.put("missionDescribe", sub.get("missionDescribe"));
        r.put("taskId", sub.get("taskId"));
        r.put("taskName", task == null ? "" : task.get("taskName"));
        r.put("beginDate", sub.get("beginDate"));
        r.put("endDate", sub.get("endDate"));
        r.put("missionStatus", sub.get("missionStatus"));
        r.put("isStandpoint", state.where("standpoints", "subTaskId", sub.get("dataId")).isEmpty() ? 0 : 1);
        r.put("isEdit", canManage(state, sub, user) ? 1 : 0);
        r.put("subNotice", sub.get("subNotice"));
        r.put("type", sub.get("taskType"));
        r.put("unReadNum", 0);
        Map<String, Object> convener = state.find("users", "dataId", sub.get("convenerId"));
        // the last message of its discussion group (NimApi's teamMsgs), else its notice or description
        Map<String, Object> last = new LinkedHashMap<>();
        last.put("createTime", sub.get("createTime"));
        last.put("fromNick", convener == null ? "" : convener.get("name"));
        last.put("body", str(sub.get("subNotice")).isEmpty() ? str(sub.get("missionDescribe")) : str(sub.get("subNotice")));
        for (Map<String, Object> team : state.where("imTeams", "dataId", sub.get("dataId"))) {
            if (State.num(team.get("type")) == 2) {
                for (Map<String, Object> m : state.where("teamMsgs", "tid", team.get("tid"))) {
                    last.put("createTime", m.get("time"));
                    last.put("fromNick", m.get("fromName"));
                    last.put("body", "text".equals(m.get("msgType")) ? m.get("content") : "[" + str(m.get("fileName")) + "]");
                }
            }
        }
        r.put("receiveMsgJson", last);
        List<String> photos = new ArrayList<>();
        for (Map<String, Object> u : people(state, sub)) {
            photos.add(str(u.get("portrait")));
        }
        r.put("groupChatPhotoList", photos);
        return r;
    }

    /** The convener, then the members (assistants are members too), as user rows. */
    static List<Map<String, Object>> people(State state, Map<String, Object> sub) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> convener = state.find("users", "dataId", sub.get("convenerId"));
        if (convener != null) {
            out.add(convener);
        }
        for (Map<String, Object> m : list(sub, "members")) {
            Map<String, Object> u = state.find("users", "dataId", m.get("expertId"));
            if (u != null && !out.contains(u)) {
                out.add(u);
            }
        }
        return out;
    }

    /** A topic's convener, creator and members, as user rows. */
    static List<Map<String, Object>> topicPeople(State state, Map<String, Object> task) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> ids = new ArrayList<>();
        ids.add(task.get("convenerId"));
        ids.add(task.get("creatorId"));
        for (Map<String, Object> m : list(task, "members")) {
            ids.add(m.get("expertId"));
        }
        for (Object id : ids) {
            Map<String, Object> u = id == null ? null : state.find("users", "dataId", id);
            if (u != null && !out.contains(u)) {
                out.add(u);
            }
        }
        return out;
    }

    /** A person as the member lists read one (SplList, ViewsMemberBean, TaskRWDesc lists). */
    static Map<String, Object> person(Map<String, Object> u) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("dataId", u.get("dataId"));
        p.put("type", u.get("type"));
        p.put("expertName", u.get("name"));
        p.put("companyName", u.get("companyName"));
        p.put("duty", u.get("nowDuty"));
        p.put("portrait", u.get("portrait"));
        p.put("researchField", u.get("researchField"));
        p.put("isCollect", 0);
        return p;
    }

    /** The sub-topic's convener or creator, or the convener or creator of its topic. */
    static boolean canManage(State state, Map<String, Object> sub, Map<String, Object> user) {
        Object me = user.get("dataId");
        if (State.same(sub.get("convenerId"), me) || State.same(sub.get("creatorId"), me)) {
            return true;
        }
        Map<String, Object> task = state.find("tasks", "id", sub.get("taskId"));
        return task != null && (State.same(task.get("convenerId"), me) || State.same(task.get("creatorId"), me));
    }

    /** Whether the user is the topic's (or sub-topic's) convener or one of its members. */
    static boolean isIn(Map<String, Object> t, Map<String, Object> user) {
        return State.same(t.get("convenerId"), user.get("dataId")) || contains(list(t, "members"), user.get("dataId"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> row, String key) {
        Object v = row.get(key);
        if (!(v instanceof List)) {
            v = new ArrayList<>();
            row.put(key, v);
        }
        return (List<Map<String, Object>>) v;
    }

    static boolean contains(List<Map<String, Object>> refs, Object expertId) {
        for (Map<String, Object> m : refs) {
            if (State.same(m.get("expertId"), expertId)) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> ref(Object expertId, Object expertType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("expertId", expertId);
        m.put("expertType", expertType);
        return m;
    }

    /** Adds the people of "type|dataId,type|dataId" (or plain ids) not yet there, except skip. */
    static void addPeople(State state, List<Map<String, Object>> refs, String ids, Object skip) {
        for (String one : ids.split(",")) {
            String id = one.contains("|") ? one.substring(one.indexOf('|') + 1) : one;
            Map<String, Object> u = id.trim().isEmpty() ? null : state.find("users", "dataId", id.trim());
            if (u != null && !contains(refs, u.get("dataId")) && !State.same(u.get("dataId"), skip)) {
                refs.add(ref(u.get("dataId"), u.get("type")));
            }
        }
    }

    static String str(Object v) {
        return v == null ? "" : v.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String kind(Map<String, Object> sub) {
        return State.num(sub.get("taskType")) == 1 ? "博弈模拟" : "子议题";
    }

    /**
     * Tells someone of a sub-topic or game: a game's notice is a topic notice
     * (code 3 opens a game), a sub-topic's a system notice (code 2 opens a sub-topic), as the lists open them.
     */
    static void notice(State state, Map<String, Object> sub, Object receiverId, Map<String, Object> user, String title, String text) {
        boolean game = State.num(sub.get("taskType")) == 1;
        Notices.add(state, State.num(receiverId), State.num(user.get("dataId")), game ? Notices.TOPIC : Notices.SYSTEM,
                title, text, game ? "3" : "2",
                State.num(sub.get("taskId")), State.num(sub.get("dataId")));
    }
}
