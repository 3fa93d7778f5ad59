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
 * createTime. Counts read other areas' tables by taskId: references, results, votes, standpoints.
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
                    fits = (lib == 8 || lib == type)
                            && (task == null || (member(task, u) == null && !State.same(task.get("convenerId"), u.get("dataId"))));
                }
                if (fits && (keyword.isEmpty() || String.valueOf(u.get("name")).contains(keyword)
                        || String.valueOf(u.get("mobile")).contains(keyword))) {
                    list.add(person(u, "expertName"));
                }
            }
            return ok(list);
        });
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

    static Map<String, Object> info(State state, Map<String, Object> task, Map<String, Object> user) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String key : new String[]{"serialNumber", "taskName", "taskDescribe", "category", "taskStatus", "taskRtype",
                "beginDate", "endDate", "notice", "demand", "source", "linkman", "linkphone", "bidsApply",
                "bidsDocContent", "bidsDocUrlAndroid", "bidsResultDemand", "descUrl"}) {
            r.put(key, task.get(key));
        }
        r.put("dataId", task.get("id"));
        Object id = task.get("id");
        Map<String, Object> me = member(task, user);
        boolean admin = isCreator(task, user) || isConvener(task, user);
        r.put("permissionsCheck", canManage(task, user) ? 1 : 0);
        r.put("isAdmin", admin ? 0 : 1);
        r.put("isCreater", isCreator(task, user) ? 1 : 0);
        r.put("isSubCreater", 0);
        r.put("isObserver", me != null && State.num(me.get("observer")) == 1 ? 1 : 0);
        r.put("expertStatus", 1);
        Map<String, Object> collect = null;
        for (Map<String, Object> c : state.where("collects", "userId", user.get("dataId"))) {
            if (State.num(c.get("collectType")) == 4 && State.same(c.get("taskId"), id)) {
                collect = c;
            }
        }
        r.put("isCollect", collect == null ? 0 : 1);
        r.put("collectId", collect == null ? 0 : collect.get("id"));
        r.put("referenceCount", count(state, "references", id));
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
