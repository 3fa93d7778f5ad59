package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Platform statistics: users/statistical (totals, topics by category, topics by month) and
 * users/statisticalUser (the people of each group with their closed topics, viewpoints and results).
 */
class StatisticsApi {

    /** The groups of statisticalUser and the user types in each. */
    private static final String[] GROUPS = {"adviserInfoJsonList", "adviserInfoNewsJsonList", "managerJsonList",
            "ministryInfoJsonList", "specialMemberJsonList", "adviserInfoLibrarianJsonList"};
    private static final int[][] TYPES = {{1}, {2}, {3}, {4}, {5, 6}, {7}};

    static void register(StubServer s) {
        State state = s.state;
        s.route("users/statistical", req -> {
            req.requireUser();
            Map<String, Integer> byCategory = new TreeMap<>();
            Map<String, Integer> byMonth = new TreeMap<>();
            int finished = 0;
            for (Map<String, Object> t : state.table("tasks")) {
                if (State.num(t.get("taskStatus")) >= 3) {
                    finished++;
                }
                byCategory.merge(String.valueOf(t.get("category")), 1, Integer::sum);
                String begin = String.valueOf(t.get("beginDate"));
                byMonth.merge(begin.length() >= 7 ? begin.substring(0, 7) : begin, 1, Integer::sum);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("pubTaskNum", state.table("tasks").size());
            r.put("allTaskFinishNum", finished);
            r.put("taskResultCount", state.table("results").size());
            r.put("hotJsonList", bars(byCategory));
            r.put("timeJsonList", bars(byMonth));
            return ok(r);
        });
        s.route("users/statisticalUser", req -> {
            req.requireUser();
            Map<String, Object> r = new LinkedHashMap<>();
            for (int g = 0; g < GROUPS.length; g++) {
                List<Map<String, Object>> people = new ArrayList<>();
                for (Map<String, Object> u : state.table("users")) {
                    for (int type : TYPES[g]) {
                        if (State.num(u.get("type")) == type) {
                            people.add(person(state, u));
                        }
                    }
                }
                r.put(GROUPS[g], people);
            }
            return ok(r);
        });
    }

    private static List<Map<String, Object>> bars(Map<String, Integer> counts) {
        List<Map<String, Object>> list = new ArrayList<>();
        counts.forEach((name, n) -> {
            Map<String, Object> bar = new LinkedHashMap<>();
            bar.put("hotName", name);
            bar.put("hotNum", n);
            list.add(bar);
        });
        return list;
    }

    private static Map<String, Object> person(State state, Map<String, Object> u) {
        Object id = u.get("dataId");
        int finished = 0;
        for (Map<String, Object> t : state.table("tasks")) {
            if (State.num(t.get("taskStatus")) >= 3 && PersonalApi.involves(t, id)) {
                finished++;
            }
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("dataId", id);
        p.put("type", u.get("type"));
        p.put("adviserName", u.get("name"));
        p.put("portrait", u.get("portrait"));
        p.put("taskFinishNum", finished);
        p.put("pointCount", state.where("standpoints", "expertId", id).size());
        p.put("taskResultCount", state.where("results", "userId", id).size());
        return p;
    }
}
