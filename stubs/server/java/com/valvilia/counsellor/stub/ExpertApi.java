package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finding people and their profiles: experts/selectRecommExp, experts/expertlist, individual/get*
 * (one per person type), the external expert's dossier experts/expertDetail and its sections
 * experts/expertScienceResultList.
 * <p>
 * A person is a row of "users" (type 0 expert, 1 adviser, 2 special researcher, 3 office staff,
 * 4 ministry, 5 special member, 6 other staff, 7 librarian) with the profile fields the profile beans
 * read: companyName, duty, nowDuty, technicalTitle, researchField, researchFieldCustom, summary, intro,
 * party, nation, resume, achievement, portrait, workInfoJsons [{companyName, duty}]. Joined topics are
 * the "tasks" the person convenes, created or is a member of; scores are the averages of the
 * "judgements" the person received (100-point scale); collected = a row of "collects" with
 * collectType 6 and the person's expertId. Dossier entries of types 3-7 are rows of "expertScience"
 * {expertId, type, title, content [lines]} (seed/discover.json).
 */
class ExpertApi {

    static final int PAGE = 10;

    static void register(StubServer s) {
        State st = s.state;
        s.route("experts/selectRecommExp", req -> {
            Map<String, Object> me = req.requireUser();
            List<Map<String, Object>> people = listed(st, 8);
            // the most active first: joined topics, then scores
            people.sort(Comparator.<Map<String, Object>>comparingInt(u -> -joined(st, u).size())
                    .thenComparingLong(u -> -(long) scores(st, u)[0])
                    .thenComparingLong(u -> State.num(u.get("dataId"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> u : people.subList(0, Math.min(5, people.size()))) {
                list.add(card(st, u, me));
            }
            return ok(list);
        });
        s.route("experts/expertlist", req -> {
            Map<String, Object> me = req.requireUser();
            String name = req.str("expertname").trim();
            String field = req.str("researchfield").trim();
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Map<String, Object> u : listed(st, req.num("type", 8))) {
                if (contains(u.get("name"), name)
                        && (contains(u.get("researchField"), field) || contains(u.get("researchFieldCustom"), field))) {
                    hits.add(u);
                }
            }
            int page = Math.max(1, req.num("pageindex", 1));
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE; i < Math.min(hits.size(), page * PAGE); i++) {
                list.add(card(st, hits.get(i), me));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("number", hits.size());
            r.put("expertInfoJsonList", list);
            return ok(r);
        });
        profile(s, "individual/getExpertInfo", "expertInfo", "expertName", 0);
        profile(s, "individual/getAdviserInfo", "adviserInfo", "adviserName", 1, 2, 7);
        profile(s, "individual/getManagerInfo", "managerInfo", "expertName", 3);
        profile(s, "individual/getMinistryInfo", "ministryInfo", "expertName", 4);
        profile(s, "individual/getSpecialMember", "specialMember", "expertName", 5);
        profile(s, "individual/getOtherStaff", "specialMember", "expertName", 6);
        s.route("experts/expertDetail", req -> {
            Map<String, Object> me = req.requireUser();
            Map<String, Object> u = st.find("users", "dataId", req.str("expertId"));
            if (u == null) {
                return fail("专家不存在");
            }
            Map<String, Object> info = person(st, u, me, "expertName");
            Object id = u.get("dataId");
            List<Object> sections = new ArrayList<>();
            sections.add(section(id, 1, "共" + joined(st, u).size() + "个议题"));
            sections.add(section(id, 2, "共" + st.where("judgements", "expertId", id).size() + "条评价"));
            for (int type = 3; type <= 7; type++) {
                List<Map<String, Object>> entries = science(st, id, type);
                if (!entries.isEmpty()) {
                    sections.add(section(id, type, "共" + entries.size() + "项"));
                }
            }
            Object works = u.get("workInfoJsons");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("expertInfo", info);
            r.put("workInfoJsons", works == null ? new ArrayList<>() : works);
            r.put("expertDetailJsons", sections);
            return ok(r);
        });
        s.route("experts/expertScienceResultList", req -> {
            Map<String, Object> me = req.requireUser();
            Map<String, Object> u = st.find("users", "dataId", req.str("expertId"));
            if (u == null) {
                return fail("专家不存在");
            }
            int type = req.num("type", 0);
            Map<String, Object> r = new LinkedHashMap<>();
            if (type == 1) {
                List<Object> topics = new ArrayList<>();
                for (Map<String, Object> t : joined(st, u)) {
                    topics.add(topic(st, t, me));
                }
                r.put("taskMangerInfoListJsons", topics);
            } else if (type == 2) {
                long[] sc = scores(st, u);
                r.put("participationScore", sc[1]);
                r.put("contributionScore", sc[2]);
                r.put("recognitionScore", sc[3]);
                r.put("expertJudgJsons", judgements(st, u));
            } else if (type >= 3 && type <= 7) {
                List<Object> entries = new ArrayList<>();
                for (Map<String, Object> e : science(st, u.get("dataId"), type)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("title", e.get("title"));
                    m.put("content", e.get("content") == null ? new ArrayList<>() : e.get("content"));
                    entries.add(m);
                }
                r.put("expertScienceJsons", entries);
            } else {
                return fail("类型错误");
            }
            return ok(r);
        });
    }

    /** individual/get*: the person (of one of the types) under infoKey, joined topics, evaluations. */
    private static void profile(StubServer s, String path, String infoKey, String nameKey, int... types) {
        State st = s.state;
        s.route(path, req -> {
            Map<String, Object> me = req.requireUser();
            Map<String, Object> u = st.find("users", "dataId", req.str("dataId"));
            if (u == null || !oneOf(State.num(u.get("type")), types)) {
                return fail("用户不存在");
            }
            List<Object> topics = new ArrayList<>();
            for (Map<String, Object> t : joined(st, u)) {
                topics.add(topic(st, t, me));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put(infoKey, person(st, u, me, nameKey));
            r.put("taskInfoJsonList", topics);
            r.put("expertJudgJsonList", judgements(st, u));
            r.put("taskElecCardJsonList", new ArrayList<>());
            return ok(r);
        });
    }

    /** The people a list may show: every type but other staff (6), or the one type asked (8 = all). */
    static List<Map<String, Object>> listed(State st, int type) {
        List<Map<String, Object>> people = new ArrayList<>();
        for (Map<String, Object> u : st.table("users")) {
            long t = State.num(u.get("type"));
            if (type == 8 ? t != 6 : t == type) {
                people.add(u);
            }
        }
        return people;
    }

    /** A row of the recommended and search lists. */
    static Map<String, Object> card(State st, Map<String, Object> u, Map<String, Object> me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dataId", u.get("dataId"));
        m.put("type", u.get("type"));
        m.put("expertName", u.get("name"));
        m.put("companyName", u.get("companyName"));
        m.put("duty", u.get("duty"));
        m.put("portrait", u.get("portrait"));
        m.put("researchField", u.get("researchField"));
        m.put("taskNum", joined(st, u).size());
        long[] sc = scores(st, u);
        m.put("expScore", sc[0]);
        m.put("isCollect", collect(st, me, u) == null ? 0 : 1);
        return m;
    }

    /** The profile card of a person as the individual/get* beans read it. */
    static Map<String, Object> person(State st, Map<String, Object> u, Map<String, Object> me, String nameKey) {
        Map<String, Object> m = new LinkedHashMap<>();
        Object id = u.get("dataId");
        m.put("dataId", id);
        m.put("userId", id);
        m.put("useId", id);
        m.put("type", u.get("type"));
        m.put(nameKey, u.get("name"));
        for (String key : new String[]{"companyName", "duty", "nowDuty", "technicalTitle", "researchField",
                "researchFieldCustom", "summary", "intro", "party", "nation", "resume", "achievement", "portrait",
                "employedPost", "birthDate", "nativePlace", "email", "position"}) {
            m.put(key, u.get(key));
        }
        m.put("taskNum", joined(st, u).size());
        long[] sc = scores(st, u);
        m.put("expScore", sc[0]);
        m.put("participationScore", sc[1]);
        m.put("contributionScore", sc[2]);
        m.put("recognitionScore", sc[3]);
        Map<String, Object> c = collect(st, me, u);
        m.put("isCollect", c == null ? 0 : 1);
        m.put("collectId", c == null ? 0 : c.get("id"));
        return m;
    }

    /** The viewer's "collects" row for this person, or null. */
    static Map<String, Object> collect(State st, Map<String, Object> me, Map<String, Object> u) {
        return CollectApi.of(st, me, 6, "expertId", u.get("dataId"));
    }

    /** The topics the person convenes, created or is a member of. */
    static List<Map<String, Object>> joined(State st, Map<String, Object> u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : st.table("tasks")) {
            if (inTask(t, u.get("dataId"))) {
                list.add(t);
            }
        }
        return list;
    }

    static boolean inTask(Map<String, Object> t, Object userId) {
        if (State.same(t.get("convenerId"), userId) || State.same(t.get("creatorId"), userId)) {
            return true;
        }
        if (t.get("members") instanceof List) {
            for (Object o : (List<?>) t.get("members")) {
                if (o instanceof Map && State.same(((Map<?, ?>) o).get("expertId"), userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A joined topic; isPermit 1 when the viewer is in it or it is public (taskRtype 1). */
    static Map<String, Object> topic(State st, Map<String, Object> t, Map<String, Object> me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dataId", t.get("id"));
        for (String key : new String[]{"taskName", "taskDescribe", "serialNumber", "category", "taskStatus",
                "beginDate", "endDate", "createTime"}) {
            m.put(key, t.get(key));
        }
        boolean permit = inTask(t, me.get("dataId")) || State.num(t.get("taskRtype")) == 1;
        m.put("isPermit", permit ? 1 : 0);
        return m;
    }

    /** {expScore, participation, contribution, recognition}: averages of the judgements received. */
    static long[] scores(State st, Map<String, Object> u) {
        List<Map<String, Object>> js = st.where("judgements", "expertId", u.get("dataId"));
        long[] sum = new long[4];
        for (Map<String, Object> j : js) {
            sum[1] += State.num(j.get("participationScore"));
            sum[2] += State.num(j.get("contributionScore"));
            sum[3] += State.num(j.get("recognitionScore"));
        }
        if (js.isEmpty()) {
            return sum;
        }
        for (int i = 1; i < 4; i++) {
            sum[i] = sum[i] / js.size();
        }
        sum[0] = (sum[1] + sum[2] + sum[3]) / 3;
        return sum;
    }

    /** The evaluations the person received, newest first. */
    static List<Object> judgements(State st, Map<String, Object> u) {
        List<Map<String, Object>> js = new ArrayList<>(st.where("judgements", "expertId", u.get("dataId")));
        js.sort(Comparator.comparing(j -> String.valueOf(j.get("createTime")), Comparator.reverseOrder()));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> j : js) {
            Map<String, Object> m = new LinkedHashMap<>();
            Map<String, Object> judger = st.find("users", "dataId", j.get("judgerId"));
            Map<String, Object> task = st.find("tasks", "id", j.get("taskId"));
            long p = State.num(j.get("participationScore"));
            long c = State.num(j.get("contributionScore"));
            long r = State.num(j.get("recognitionScore"));
            m.put("agencyName", judger == null ? "" : judger.get("companyName"));
            m.put("agencyManagerName", judger == null ? "" : judger.get("name"));
            m.put("judgeContent", j.get("judgeContent"));
            m.put("judgeScore", (p + c + r) / 3);
            m.put("taskName", task == null ? "" : task.get("taskName"));
            m.put("participationScore", p);
            m.put("contributionScore", c);
            m.put("recognitionScore", r);
            m.put("createTime", j.get("createTime"));
            list.add(m);
        }
        return list;
    }

    static List<Map<String, Object>> science(State st, Object expertId, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : st.where("expertScience", "expertId", expertId)) {
            if (State.num(e.get("type")) == type) {
                list.add(e);
            }
        }
        return list;
    }

    private static Map<String, Object> section(Object expertId, int type, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("expertId", expertId);
        m.put("type", type);
        m.put("content", content);
        return m;
    }

    private static boolean contains(Object value, String part) {
        return part.isEmpty() || (value != null && value.toString().contains(part));
    }

    private static boolean oneOf(long v, int... values) {
        for (int x : values) {
            if (x == v) {
                return true;
            }
        }
        return false;
    }
}
