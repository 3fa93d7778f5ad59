/*
 * Registers four vote routes over the votes table of the shared State, each requiring a logged-in
 * user. voteInfoAdd checks the title, splits voteContents on "|" into 2 to 15 non-blank options
 * numbered from 1, and keeps the first ten characters of an endDate no earlier than today.
 * voteInfoList keeps rows by topic, by a name search, by "mine" with a status code, or by
 * category, then orders them with HomeApi.newestFirst and pages them by pageindex. voteInfoDetail
 * tallies ballots per option and gives each option's share of all counted choices, so a
 * multiple-choice vote's percentages are of choices, not voters. toVote takes one ballot per user,
 * rejecting unknown option ids and more than one distinct id on a single-choice vote. Dates are
 * compared as yyyy-MM-dd strings against today(), so a vote stays open through its end date.
 */
package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * taskVoteInfo/*: the "votes" table. A row: id, taskId (0 = no topic), voteName, type (0 single, 1
 * multiple choice), category, endDate (yyyy-MM-dd, last day to vote), voteState, creatorId,
 * createDate, options [{dataId, voteContent}], ballots [{userId, contents [option ids]}].
 */
class VoteApi {

    static void register(StubServer s) {
        State state = s.state;
        // three forms: a topic's votes (taskId); my votes (owner 1) or the square (owner 0) by
        // myVoteType; a search by voteName
        s.route("taskVoteInfo/voteInfoList", req -> {
            Map<String, Object> user = req.requireUser();
            int taskId = req.num("taskId", 0);
            int owner = req.num("owner", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : HomeApi.newestFirst(state.table("votes"))) {
                boolean keep;
                if (taskId > 0) {
                    keep = State.same(v.get("taskId"), taskId);
                } else if (req.get("voteName") != null) {
                    keep = (owner == 0 || isMine(state, v, user)) && String.valueOf(v.get("voteName")).contains(req.str("voteName").trim());
                } else if (owner == 1) {
                    keep = isMine(state, v, user) && statusMatches(v, user, req.str("myVoteType"));
                } else {
                    keep = HomeApi.inCategories(v, req.str("myVoteType"));
                }
                if (keep) {
                    rows.add(listRow(state, v, user));
                }
            }
            return ok(HomeApi.page(rows, req.num("pageindex", 1)));
        });
        s.route("taskVoteInfo/voteInfoAdd", req -> {
            Map<String, Object> user = req.requireUser();
            if (req.str("voteName").trim().isEmpty()) {
                return fail("投票题目不能为空");
            }
            List<Map<String, Object>> options = new ArrayList<>();
            for (String o : req.str("voteContents").split("\\|")) {
                if (!o.trim().isEmpty()) {
                    Map<String, Object> opt = new LinkedHashMap<>();
                    opt.put("dataId", options.size() + 1);
                    opt.put("voteContent", o.trim());
                    options.add(opt);
                }
            }
            if (options.size() < 2) {
                return fail("选项至少输入两个");
            }
            if (options.size() > 15) {
                return fail("最多只能15条选项");
            }
            String end = req.str("endDate").trim();
            if (!end.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                return fail("截止日期不能为空");
            }
            if (end.substring(0, 10).compareTo(today()) < 0) {
                return fail("截止日期不能早于今天");
            }
            int taskId = req.num("taskId", 0);
            if (taskId > 0 && state.find("tasks", "id", taskId) == null) {
                return fail("议题不存在");
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("taskId", taskId);
            v.put("voteName", req.str("voteName").trim());
            v.put("type", req.num("type", 0) == 0 ? 0 : 1);
            v.put("category", req.str("category"));
            v.put("endDate", end.substring(0, 10));
            v.put("voteState", req.str("voteState"));
            v.put("creatorId", user.get("dataId"));
            v.put("createDate", today());
            v.put("options", options);
            v.put("ballots", new ArrayList<>());
            state.insert("votes", "id", v);
            return ok("发布成功", null);
        });
        s.route("taskVoteInfo/voteInfoDetail", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> v = state.find("votes", "id", req.num("voteId", -1));
            if (v == null) {
                return fail("投票不存在");
            }
            Map<String, Object> creator = state.find("users", "dataId", v.get("creatorId"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("voteName", v.get("voteName"));
            info.put("createName", creator == null ? "" : creator.get("name"));
            info.put("duty", creator == null ? "" : creator.get("nowDuty"));
            info.put("portrait", creator == null ? "" : creator.get("portrait"));
            info.put("endDate", v.get("endDate"));
            info.put("voteState", v.get("voteState") == null ? "" : v.get("voteState"));
            info.put("type", State.num(v.get("type")));
            info.put("partType", ballotOf(v, user) != null ? 1 : 0);
            int[] counts = counts(v);
            int total = 0;
            for (int c : counts) {
                total += c;
            }
            List<Map<String, Object>> contents = new ArrayList<>();
            List<Map<String, Object>> options = list(v.get("options"));
            for (int i = 0; i < options.size(); i++) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("dataId", State.num(options.get(i).get("dataId")));
                c.put("voteContent", options.get(i).get("voteContent"));
                c.put("voteNum", counts[i]);
                c.put("percent", total == 0 ? 0.0 : (double) counts[i] / total);
                contents.add(c);
            }
            List<Object> portraits = new ArrayList<>();
            for (Map<String, Object> b : list(v.get("ballots"))) {
                Map<String, Object> u = state.find("users", "dataId", b.get("userId"));
                portraits.add(u == null ? "" : u.get("portrait"));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("voteInfo", info);
            r.put("voteContents", contents);
            r.put("expPortraits", portraits);
            return ok(r);
        });
        s.route("taskVoteInfo/toVote", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> v = state.find("votes", "id", req.num("voteId", -1));
            if (v == null) {
                return fail("投票不存在");
            }
            if (status(v) == 1) {
                return fail("投票已结束");
            }
            if (ballotOf(v, user) != null) {
                return fail("您已投过票");
            }
            Set<Long> ids = new LinkedHashSet<>();
            for (String id : req.str("voteContent").split("\\|")) {
                if (!id.trim().isEmpty()) {
                    ids.add(State.num(id));
                }
            }
            if (ids.isEmpty()) {
                return fail("请选择后投票");
            }
            if (State.num(v.get("type")) == 0 && ids.size() > 1) {
                return fail("单选投票只能选一项");
            }
            Set<Long> known = new LinkedHashSet<>();
            for (Map<String, Object> o : list(v.get("options"))) {
                known.add(State.num(o.get("dataId")));
            }
            if (!known.containsAll(ids)) {
                return fail("选项不存在");
            }
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("userId", user.get("dataId"));
            b.put("contents", new ArrayList<>(ids));
            @SuppressWarnings("unchecked")
            List<Object> ballots = (List<Object>) v.computeIfAbsent("ballots", k -> new ArrayList<>());
            ballots.add(b);
            return ok("投票成功", null);
        });
    }

    /** Created by me, voted by me, or a vote of one of my topics. */
    private static boolean isMine(State state, Map<String, Object> v, Map<String, Object> user) {
        if (State.same(v.get("creatorId"), user.get("dataId")) || ballotOf(v, user) != null) {
            return true;
        }
        Map<String, Object> t = state.find("tasks", "id", v.get("taskId"));
        return t != null && HomeApi.isMember(t, user);
    }

    /** The filter of "my votes": "" or "0" all, "1" running, "2" ended, "3" voted, "4" not voted. */
    static boolean statusMatches(Map<String, Object> v, Map<String, Object> user, String code) {
        switch (code.trim()) {
            case "1":
                return status(v) == 0;
            case "2":
                return status(v) == 1;
            case "3":
                return ballotOf(v, user) != null;
            case "4":
                return ballotOf(v, user) == null;
            default:
                return true;
        }
    }

    private static Map<String, Object> listRow(State state, Map<String, Object> v, Map<String, Object> user) {
        Map<String, Object> creator = state.find("users", "dataId", v.get("creatorId"));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("dataId", v.get("id"));
        r.put("voteName", v.get("voteName"));
        r.put("createDate", v.get("createDate"));
        r.put("endDate", v.get("endDate"));
        r.put("createName", creator == null ? "" : creator.get("name"));
        r.put("count", list(v.get("ballots")).size());
        r.put("category", v.get("category"));
        r.put("status", status(v));
        r.put("partType", ballotOf(v, user) != null ? 1 : 0);
        return r;
    }

    /** 1 once the end date has passed, else 0. */
    static int status(Map<String, Object> v) {
        String end = String.valueOf(v.get("endDate"));
        return end.length() >= 10 && end.substring(0, 10).compareTo(today()) < 0 ? 1 : 0;
    }

    private static Map<String, Object> ballotOf(Map<String, Object> v, Map<String, Object> user) {
        for (Map<String, Object> b : list(v.get("ballots"))) {
            if (State.same(b.get("userId"), user.get("dataId"))) {
                return b;
            }
        }
        return null;
    }

    /** The number of ballots naming each option, in option order. */
    private static int[] counts(Map<String, Object> v) {
        List<Map<String, Object>> options = list(v.get("options"));
        int[] counts = new int[options.size()];
        for (Map<String, Object> b : list(v.get("ballots"))) {
            Object contents = b.get("contents");
            if (!(contents instanceof List)) {
                continue;
            }
            for (Object id : (List<?>) contents) {
                for (int i = 0; i < options.size(); i++) {
                    if (State.same(options.get(i).get("dataId"), id)) {
                        counts[i]++;
                    }
                }
            }
        }
        return counts;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
