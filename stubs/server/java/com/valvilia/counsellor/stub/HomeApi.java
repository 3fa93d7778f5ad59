package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home lists over the "tasks" table (topics) and the "missions" table (sub-topics: id, taskId,
 * missionName, subRtype = visibility coded as taskRtype, members ...): my topics, the topic square,
 * joining and applying, publishing a topic, and the topic calendar. Applications go to the
 * "applies" table (taskId or subTaskId, expertId, expertType, status 0 = waiting).
 */
class HomeApi {

    static final int PAGE = 10;

    static void register(StubServer s) {
        State state = s.state;
        // my topics, by categories or by keywords
        s.route("tasks/tasklist", req -> {
            Map<String, Object> user = req.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : newestFirst(state.table("tasks"))) {
                if (isMember(t, user) && inCategories(t, req.str("categorys")) && hasWords(t, req.str("keywords"))) {
                    rows.add(taskRow(state, t, user, 0));
                }
            }
            return ok(page(rows, req.num("pageindex", 1)));
        });
        // the square: every topic and sub-topic, by categories or by keywords
        s.route("tasks/taskSquaresList", req -> {
            Map<String, Object> user = req.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : newestFirst(state.table("tasks"))) {
                if (inCategories(t, req.str("categorys")) && hasWords(t, req.str("keywords"))) {
                    rows.add(taskRow(state, t, user, 0));
                }
                for (Map<String, Object> sub : state.where("missions", "taskId", t.get("id"))) {
                    Map<String, Object> row = new LinkedHashMap<>(sub);
                    row.remove("taskType");
                    row.put("taskName", sub.get("missionName") != null ? sub.get("missionName") : sub.get("taskName"));
                    row.putIfAbsent("category", t.get("category"));
                    row.put("taskRtype", sub.get("subRtype") != null ? sub.get("subRtype") : t.get("taskRtype"));
                    row.put("taskStatus", t.get("taskStatus"));
                    if (inCategories(row, req.str("categorys")) && hasWords(row, req.str("keywords"))) {
                        Map<String, Object> r = taskRow(state, row, user, 1);
                        r.put("isPermit", isMember(t, user) || isMember(sub, user) ? 1 : 0);
                        rows.add(r);
                    }
                }
            }
            return ok(page(rows, req.num("pageindex", 1)));
        });
        s.route("tasks/applyJoinTask", req -> apply(state, req, "tasks", "taskId"));
        s.route("missions/applyJoinSubTask", req -> apply(state, req, "missions", "subTaskId"));
        s.route("tasks/joinTask", req -> join(state, req, "tasks", "taskId"));
        s.route("missions/joinSubTask", req -> join(state, req, "missions", "subTaskId"));
        s.route("tasks/addtask", req -> {
            Map<String, Object> user = req.requireUser();
            if (req.str("name").trim().isEmpty()) {
                return fail("议题名称不能为空");
            }
            if (req.str("category").isEmpty()) {
                return fail("请选择议题分类");
            }
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("taskName", req.str("name").trim());
            t.put("taskDescribe", req.str("desc"));
            t.put("category", req.str("category"));
            t.put("taskRtype", req.num("taskRtype", 0));
            t.put("demand", req.str("demand"));
            t.put("source", req.str("source"));
            t.put("linkman", req.str("linkman"));
            t.put("linkphone", req.str("linkphone"));
            t.put("beginDate", req.str("begintime"));
            t.put("endDate", req.str("endtime"));
            List<Object> resources = new ArrayList<>();
            for (String r : req.str("resources").split(",")) {
                if (!r.trim().isEmpty()) {
                    resources.add(State.num(r));
                }
            }
            t.put("resources", resources);
            t.put("taskType", 1);
            t.put("taskStatus", 1);
            t.put("creatorId", user.get("dataId"));
            t.put("convenerId", user.get("dataId"));
            t.put("convenerType", user.get("type"));
            t.put("createTime", now());
            List<Map<String, Object>> members = new ArrayList<>();
            addMembers(state, members, req.str("academicIds"));
            for (Map<String, Object> m : members) {
                m.put("assistant", 1);
            }
            for (String key : new String[]{"expertIds", "advSelIds", "specialAdviserSelId", "manSelIds",
                    "ministrySelIds", "specialMemberSelIds", "librarianAdviserSelId"}) {
                addMembers(state, members, req.str(key));
            }
            t.put("members", members);
            state.insert("tasks", "id", t);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("dataid", t.get("id"));
            r.put("taskName", t.get("taskName"));
            return ok("发布成功", r);
        });
        // every day of the month, hasTask 1 where one of my topics runs
        s.route("tasks/tasklistbymonth", req -> {
            Map<String, Object> user = req.requireUser();
            int year = req.num("year", 0), month = req.num("month", 0);
            if (month < 1 || month > 12) {
                return fail("月份不正确");
            }
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, 1);
            List<Map<String, Object>> days = new ArrayList<>();
            for (int d = 1; d <= c.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                String ymd = String.format("%04d-%02d-%02d", year, month, d);
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("year", year);
                day.put("month", month);
                day.put("day", d);
                day.put("hasTask", myTasksOn(state, user, ymd).isEmpty() ? 0 : 1);
                days.add(day);
            }
            return ok(days);
        });
        s.route("tasks/tasklistbyymd", req -> {
            Map<String, Object> user = req.requireUser();
            String[] p = req.str("ymd").split("-");
            if (p.length != 3) {
                return fail("日期格式不正确");
            }
            String ymd = String.format("%04d-%02d-%02d", State.num(p[0]), State.num(p[1]), State.num(p[2]));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : myTasksOn(state, user, ymd)) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("dataId", t.get("id"));
                r.put("taskName", t.get("taskName"));
                r.put("category", t.get("category"));
                r.put("beginDate", t.get("beginDate"));
                r.put("endDate", t.get("endDate"));
                rows.add(r);
            }
            return ok(rows);
        });
        // my topics by id and name, for picking the topic of a vote
        s.route("tasks/taskSimplelist", req -> {
            Map<String, Object> user = req.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : newestFirst(state.table("tasks"))) {
                if (isMember(t, user) && hasWords(t, req.str("keywords"))) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("id", t.get("id"));
                    r.put("taskName", t.get("taskName"));
                    rows.add(r);
                }
            }
            return ok(rows);
        });
    }

    /** Creator, convener or listed member. */
    static boolean isMember(Map<String, Object> t, Map<String, Object> user) {
        Object id = user.get("dataId");
        if (State.same(t.get("creatorId"), id) || State.same(t.get("convenerId"), id)) {
            return true;
        }
        Object members = t.get("members");
        if (members instanceof List) {
            for (Object m : (List<?>) members) {
                if (m instanceof Map && State.same(((Map<?, ?>) m).get("expertId"), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The label code of a topic: 0 tender, 1 internal, 2 public, 3 open to applications, 4 closed,
     * 5 visibility not chosen yet. taskRtype is the code addtask sends (0 internal, 1 public, 2
     * applications) or the label updateTaskInfo sends.
     */
    static int viewStatus(Map<String, Object> t) {
        if (State.num(t.get("taskType")) == 0 && t.get("taskType") != null) {
            return 0;
        }
        if (State.num(t.get("taskStatus")) >= 3) {
            return 4;
        }
        Object r = t.get("taskRtype");
        if (r == null || r.toString().isEmpty()) {
            return 5;
        }
        switch (r.toString()) {
            case "内部":
                return 1;
            case "公开可见":
                return 2;
            case "允许申请加入":
                return 3;
            default:
                long code = State.num(r);
                return code == 1 ? 2 : code == 2 ? 3 : 1;
        }
    }

    /** A row of the home lists in the shape Task.ResponseBean reads; stype 0 topic, 1 sub-topic. */
    private static Map<String, Object> taskRow(State state, Map<String, Object> t, Map<String, Object> user, int stype) {
        Map<String, Object> r = new LinkedHashMap<>();
        boolean member = isMember(t, user);
        r.put("dataId", t.get("id"));
        r.put("subTaskId", stype == 1 ? t.get("id") : 0);
        r.put("stype", stype);
        r.put("taskName", t.get("taskName"));
        r.put("taskDescribe", t.get("taskDescribe"));
        r.put("category", t.get("category"));
        r.put("source", t.get("source"));
        r.put("beginDate", t.get("beginDate"));
        r.put("endDate", t.get("endDate"));
        r.put("createTime", t.get("createTime"));
        r.put("taskStatus", State.num(t.get("taskStatus")));
        r.put("taskType", t.get("taskType") == null ? 1 : State.num(t.get("taskType")));
        r.put("viewStatus", viewStatus(t));
        boolean admin = State.same(t.get("convenerId"), user.get("dataId")) || State.same(t.get("creatorId"), user.get("dataId"));
        r.put("isAdmin", admin ? 0 : 1);
        r.put("isPermit", member ? 1 : 0);
        r.put("topTag", State.num(t.get("topTag")));
        Map<String, Object> convener = state.find("users", "dataId", t.get("convenerId"));
        r.put("convenerName", convener == null ? "" : convener.get("name"));
        List<String> photos = new ArrayList<>();
        int count = 0;
        Object members = t.get("members");
        if (members instanceof List) {
            for (Object m : (List<?>) members) {
                Map<String, Object> u = m instanceof Map ? state.find("users", "dataId", ((Map<?, ?>) m).get("expertId")) : null;
                count++;
                if (u != null && photos.size() < 9) {
                    photos.add(String.valueOf(u.get("portrait")));
                }
            }
        }
        r.put("memberCount", count);
        r.put("groupChatPhotoList", photos);
        // the user's unread messages of its discussion group, as nim/unread counts them
        Map<String, Object> team = ImApi.team(state, stype + 1, (int) State.num(t.get("id")));
        r.put("unReadMsgNum", team == null ? 0 : NimApi.unread(state, user.get("dataId"), String.valueOf(team.get("tid"))));
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("createTime", t.get("createTime") == null ? "" : t.get("createTime"));
        msg.put("fromNick", convener == null ? "" : convener.get("name"));
        msg.put("body", t.get("notice") != null ? t.get("notice") : t.get("taskDescribe") == null ? "" : t.get("taskDescribe"));
        r.put("receiveMsgJson", msg);
        return r;
    }

    private static Object apply(State state, Req req, String table, String idKey) {
        Map<String, Object> user = req.requireUser();
        Map<String, Object> t = state.find(table, "id", req.num(idKey, -1));
        if (t == null) {
            return fail("议题不存在");
        }
        if (isMember(t, user)) {
            return fail("您已是该议题成员");
        }
        for (Map<String, Object> a : state.where("applies", idKey, t.get("id"))) {
            if (State.same(a.get("expertId"), user.get("dataId")) && State.num(a.get("status")) == 0) {
                return fail("您已申请，请等待审核");
            }
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put(idKey, t.get("id"));
        a.put("expertId", user.get("dataId"));
        a.put("expertType", user.get("type"));
        a.put("status", 0);
        a.put("createTime", now());
        state.insert("applies", "id", a);
        // the topic's (sub-topic's) manager is told: 议题消息 6 (7/8) opens the approvals
        boolean sub = "subTaskId".equals(idKey);
        Object manager = t.get(sub ? "convenerId" : "creatorId");
        Notices.add(state, State.num(manager), State.num(user.get("dataId")), Notices.TOPIC, "加入申请",
                user.get("name") + "申请加入「" + (sub ? t.get("missionName") : t.get("taskName")) + "」",
                sub ? (State.num(t.get("taskType")) == 1 ? "8" : "7") : "6", State.num(sub ? t.get("taskId") : t.get("id")),
                sub ? State.num(t.get("id")) : 0);
        return ok("申请已提交，请等待审核", null);
    }

    /** Joining a public topic (or a sub-topic of a topic one belongs to) adds one to its members. */
    @SuppressWarnings("unchecked")
    private static Object join(State state, Req req, String table, String idKey) {
        Map<String, Object> user = req.requireUser();
        Map<String, Object> t = state.find(table, "id", req.num(idKey, -1));
        if (t == null) {
            return fail("议题不存在");
        }
        if (!isMember(t, user)) {
            Map<String, Object> parent = "missions".equals(table) ? state.find("tasks", "id", t.get("taskId")) : t;
            int vs = viewStatus(parent == null ? t : parent);
            if (vs != 2 && !(parent != t && parent != null && isMember(parent, user))) {
                return fail("您没有权限加入该议题");
            }
            Object members = t.get("members");
            if (!(members instanceof List)) {
                members = new ArrayList<>();
                t.put("members", members);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("expertId", user.get("dataId"));
            m.put("expertType", user.get("type"));
            ((List<Object>) members).add(m);
        }
        return ok("加入成功", null);
    }

    private static void addMembers(State state, List<Map<String, Object>> members, String ids) {
        for (String id : ids.split(",")) {
            Map<String, Object> u = id.trim().isEmpty() ? null : state.find("users", "dataId", id.trim());
            if (u == null) {
                continue;
            }
            boolean there = false;
            for (Map<String, Object> m : members) {
                there |= State.same(m.get("expertId"), u.get("dataId"));
            }
            if (!there) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("expertId", u.get("dataId"));
                m.put("expertType", u.get("type"));
                members.add(m);
            }
        }
    }

    private static List<Map<String, Object>> myTasksOn(State state, Map<String, Object> user, String ymd) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : state.table("tasks")) {
            String b = day(t.get("beginDate")), e = day(t.get("endDate"));
            if (isMember(t, user) && !b.isEmpty() && b.compareTo(ymd) <= 0 && (e.isEmpty() || e.compareTo(ymd) >= 0)) {
                rows.add(t);
            }
        }
        return rows;
    }

    /** "yyyy-MM-dd" of a date string, or "". */
    private static String day(Object v) {
        String s = v == null ? "" : v.toString().trim();
        return s.length() >= 10 ? s.substring(0, 10) : "";
    }

    static boolean inCategories(Map<String, Object> t, String categorys) {
        if (categorys.trim().isEmpty()) {
            return true;
        }
        for (String c : categorys.split(",")) {
            if (c.trim().equals(String.valueOf(t.get("category")))) {
                return true;
            }
        }
        return false;
    }

    static boolean hasWords(Map<String, Object> t, String keywords) {
        return keywords.trim().isEmpty() || String.valueOf(t.get("taskName")).contains(keywords.trim());
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>(rows);
        list.sort((a, b) -> Long.compare(State.num(b.get("id")), State.num(a.get("id"))));
        return list;
    }

    /** Page n (from 1) of PAGE rows. */
    static <T> List<T> page(List<T> rows, int n) {
        int from = Math.max(0, (n - 1) * PAGE);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
