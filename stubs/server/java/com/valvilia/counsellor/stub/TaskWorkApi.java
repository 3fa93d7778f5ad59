package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The work around a topic: resources (resource/resourcelist, tasks/addresourcetotask), progress
 * notes (taskTrack/*, table "taskTracks" {id, taskId, trackDate, trackMsg, userId, createTime}),
 * ratings (tasks/taskJudgList, tasks/taskJudgSubmit, tasks/taskJudgements; table "judgements"
 * {dataId, taskId, expertId, expertType, judgerId, judgeContent, participationScore,
 * contributionScore, recognitionScore, createTime}), e-certificates (taskElecCard/*, table
 * "elecCards" {id, taskId, taskName, userId, userType, cardType 0-2, senderId, createTime}) and the
 * statistics of viewpoints (tasks/taskStatistics over table "standpoints" by taskId, expertId,
 * createTime).
 */
class TaskWorkApi {

    static final int PAGE = 10;

    static void register(StubServer s) {
        State state = s.state;
        s.route("resource/resourcelist", req -> {
            req.requireUser();
            int type = req.num("type", 0);
            String keyword = req.str("keyword").trim();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : state.table("resources")) {
                if ((type == 0 || State.num(r.get("type")) == type)
                        && String.valueOf(r.get("resourceName")).contains(keyword)) {
                    Map<String, Object> x = new LinkedHashMap<>(r);
                    x.put("dataId", r.get("id"));
                    list.add(x);
                }
            }
            int page = Math.max(1, req.num("pageindex", 1));
            int from = Math.min(list.size(), (page - 1) * PAGE);
            return ok(new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE))));
        });
        s.route("tasks/addresourcetotask", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> task = state.find("tasks", "id", State.num(req.str("taskid")));
            if (task == null || !TaskApi.canManage(task, user)) {
                return fail("您没有管理该议题的权限");
            }
            @SuppressWarnings("unchecked")
            List<Object> res = task.get("resources") instanceof List ? (List<Object>) task.get("resources") : new ArrayList<>();
            for (String id : TaskApi.ids(req.str("resources"))) {
                if (state.find("resources", "id", State.num(id)) != null && !res.contains(State.num(id))) {
                    res.add(State.num(id));
                }
            }
            task.put("resources", res);
            return ok("添加成功", null);
        });
        s.route("taskTrack/getTrackList", req -> {
            req.requireUser();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> t : state.where("taskTracks", "taskId", State.num(req.str("taskId")))) {
                list.add(0, t);
            }
            return ok(list);
        });
        s.route("taskTrack/trackAdd", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> task = state.find("tasks", "id", State.num(req.str("taskId")));
            if (task == null || !TaskApi.canManage(task, user)) {
                return fail("您没有管理该议题的权限");
            }
            if (req.str("trackMsg").trim().isEmpty() || req.str("trackDate").isEmpty()) {
                return fail("请填写跟踪信息和日期");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("taskId", task.get("id"));
            row.put("trackDate", req.str("trackDate"));
            row.put("trackMsg", req.str("trackMsg"));
            row.put("userId", user.get("dataId"));
            row.put("createTime", Notices.now());
            state.insert("taskTracks", "id", row);
            return ok("添加成功", null);
        });
        s.route("tasks/taskJudgList", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> task = state.find("tasks", "id", State.num(req.str("taskId")));
            if (task == null) {
                return fail("议题不存在");
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> u : people(state, task)) {
                if (!State.same(u.get("dataId"), user.get("dataId")) && judgement(state, task, u, user) == null) {
                    list.add(TaskApi.person(u, "expertName"));
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("taskJudgExpertJsonList", list);
            return ok(r);
        });
        s.route("tasks/taskJudgSubmit", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> task = state.find("tasks", "id", State.num(req.str("taskId")));
            if (task == null || State.num(task.get("taskStatus")) < 3) {
                return fail("议题结题后才能评价");
            }
            Map<String, String> contents = parts(req.str("judgContents"));
            Map<String, String> p = parts(req.str("participationScore"));
            Map<String, String> c = parts(req.str("contributionScore"));
            Map<String, String> g = parts(req.str("recognitionScore"));
            if (p.isEmpty()) {
                return fail("请为所有专家评分");
            }
            for (Map.Entry<String, String> e : p.entrySet()) {
                String[] idType = e.getKey().split("_");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("taskId", task.get("id"));
                row.put("expertId", State.num(idType[0]));
                row.put("expertType", idType.length > 1 ? State.num(idType[1]) : 0L);
                row.put("judgerId", user.get("dataId"));
                String text = contents.get(e.getKey());
                row.put("judgeContent", text == null || text.equals("null") ? "" : text);
                row.put("participationScore", State.num(e.getValue()));
                row.put("contributionScore", State.num(c.get(e.getKey())));
                row.put("recognitionScore", State.num(g.get(e.getKey())));
                row.put("createTime", Notices.now());
                state.insert("judgements", "dataId", row);
                Notices.add(state, State.num(row.get("expertId")), State.num(user.get("dataId")), Notices.TOPIC, "议题评价",
                        "您在议题「" + task.get("taskName") + "」中收到了评价", "5", State.num(task.get("id")), 0);
            }
            return ok("评价成功", null);
        });
        s.route("tasks/taskJudgements", req -> {
            req.requireUser();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> j : state.where("judgements", "taskId", State.num(req.str("taskId")))) {
                Map<String, Object> u = state.find("users", "dataId", j.get("expertId"));
                if (u == null) {
                    continue;
                }
                Map<String, Object> r = TaskApi.person(u, "expertName");
                for (String key : new String[]{"judgeContent", "participationScore", "contributionScore", "recognitionScore"}) {
                    r.put(key, j.get(key));
                }
                list.add(r);
            }
            return ok(list);
        });
        s.route("taskElecCard/sendCert", req -> {
            req.requireUser();
            Map<String, Object> task = state.find("tasks", "id", State.num(req.str("taskId")));
            if (task == null) {
                return fail("议题不存在");
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> u : people(state, task)) {
                list.add(TaskApi.person(u, "expertName"));
            }
            return ok(list);
        });
        s.route("taskElecCard/trackAdd", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> task = state.find("tasks", "id", State.num(req.str("taskId")));
            if (task == null || !TaskApi.canManage(task, user)) {
                return fail("您没有管理该议题的权限");
            }
            List<String> people = TaskApi.ids(req.str("pIds"));
            List<String> kinds = TaskApi.ids(req.str("cardTypes"));
            if (people.isEmpty()) {
                return fail("请选择发放对象");
            }
            for (int i = 0; i < people.size(); i++) {
                String[] typeId = people.get(i).split("\\|");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("taskId", task.get("id"));
                row.put("taskName", task.get("taskName"));
                row.put("userId", State.num(typeId[typeId.length - 1]));
                row.put("userType", State.num(typeId[0]));
                row.put("cardType", i < kinds.size() ? State.num(kinds.get(i)) : 0L);
                row.put("senderId", user.get("dataId"));
                row.put("createTime", Notices.now());
                state.insert("elecCards", "id", row);
                Notices.add(state, State.num(row.get("userId")), State.num(user.get("dataId")), Notices.TOPIC, "电子证书",
                        "您获得了议题「" + task.get("taskName") + "」的电子证书", "0", State.num(task.get("id")), 0);
            }
            return ok("发放成功", null);
        });
        s.route("tasks/taskStatistics", req -> {
            req.requireUser();
            Object taskId = State.num(req.str("taskId"));
            TreeMap<String, Integer> days = new TreeMap<>();
            Map<Long, Integer> byExpert = new LinkedHashMap<>();
            for (Map<String, Object> p : state.where("standpoints", "taskId", taskId)) {
                String time = String.valueOf(p.get("createTime"));
                String day = time.length() >= 10 ? time.substring(5, 10) : time;
                days.merge(day, 1, Integer::sum);
                byExpert.merge(State.num(p.get("expertId")), 1, Integer::sum);
            }
            List<Object> trend = new ArrayList<>();
            for (Map.Entry<String, Integer> d : days.descendingMap().entrySet()) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("days", d.getKey());
                t.put("count", d.getValue());
                trend.add(t);
            }
            List<Map.Entry<Long, Integer>> ranking = new ArrayList<>(byExpert.entrySet());
            ranking.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> contributors = new ArrayList<>();
            for (Map.Entry<Long, Integer> e : ranking) {
                Map<String, Object> u = state.find("users", "dataId", e.getKey());
                if (u == null) {
                    continue;
                }
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("rankNum", contributors.size() + 1);
                c.put("name", u.get("name"));
                c.put("companyAndDuty", u.get("companyName") + " " + u.get("nowDuty"));
                c.put("standpointNum", e.getValue());
                c.put("photoUrl", u.get("portrait"));
                contributors.add(c);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("trendList", trend);
            r.put("contributorJsonList", contributors);
            return ok(r);
        });
    }

    /** The convenor and the members of a topic, as user rows. */
    static List<Map<String, Object>> people(State state, Map<String, Object> task) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> convener = state.find("users", "dataId", task.get("convenerId"));
        if (convener != null) {
            out.add(convener);
        }
        for (Map<String, Object> m : TaskApi.members(task)) {
            Map<String, Object> u = state.find("users", "dataId", m.get("expertId"));
            if (u != null && !out.contains(u)) {
                out.add(u);
            }
        }
        return out;
    }

    static Map<String, Object> judgement(State state, Map<String, Object> task, Map<String, Object> expert, Map<String, Object> judger) {
        for (Map<String, Object> j : state.where("judgements", "taskId", task.get("id"))) {
            if (State.same(j.get("expertId"), expert.get("dataId")) && State.same(j.get("judgerId"), judger.get("dataId"))) {
                return j;
            }
        }
        return null;
    }

    /** "5_1|||80+++7_2|||60" as 5_1 → 80, 7_2 → 60. */
    static Map<String, String> parts(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String part : text.split("\\+\\+\\+")) {
            int bar = part.indexOf("|||");
            if (bar > 0) {
                out.put(part.substring(0, bar), part.substring(bar + 3));
            }
        }
        return out;
    }
}
