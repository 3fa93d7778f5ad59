package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * im/*: the discussion groups (NIM teams) of topics and sub-topics and the users' NIM accounts.
 * Tables: imTeams {tid, tname, type 1 topic | 2 sub-topic, dataId, creator}, made when a group is
 * first asked for; imAccounts {userId, accid, imToken}. A group's members are its topic's (or
 * sub-topic's) creator, convener and members.
 */
class ImApi {

    static void register(StubServer s) {
        State state = s.state;
        s.route("im/getTid", req -> {
            Map<String, Object> user = req.requireUser();
            int type = req.num("type", 1);
            Map<String, Object> team = team(state, type, req.num("dataId", 0));
            if (team == null) {
                return fail(type == 2 ? "该子议题不存在" : "该议题不存在");
            }
            Map<String, Object> account = account(state, user);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("tid", team.get("tid"));
            r.put("tname", team.get("tname"));
            r.put("dataId", team.get("dataId"));
            r.put("accId", account.get("accid"));
            r.put("imToken", account.get("imToken"));
            return ok(r);
        });
    }

    /** The topic (type 1) or sub-topic (2) row, or null. */
    static Map<String, Object> subject(State state, int type, Object dataId) {
        return state.find(type == 2 ? "missions" : "tasks", "id", dataId);
    }

    /** The group of a topic or sub-topic, made on first use; null when there is no such one. */
    static Map<String, Object> team(State state, int type, int dataId) {
        for (Map<String, Object> t : state.table("imTeams")) {
            if (State.num(t.get("type")) == type && State.num(t.get("dataId")) == dataId) {
                return t;
            }
        }
        Map<String, Object> subject = subject(state, type, dataId);
        if (subject == null) {
            return null;
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("tid", String.valueOf((type == 2 ? 2_000_000 : 1_000_000) + dataId));
        t.put("tname", name(subject));
        t.put("type", type);
        t.put("dataId", dataId);
        t.put("creator", subject.get("creatorId"));
        state.table("imTeams").add(t);
        return t;
    }

    static Map<String, Object> teamByTid(State state, String tid) {
        return state.find("imTeams", "tid", tid);
    }

    static String name(Map<String, Object> subject) {
        for (String key : new String[]{"taskName", "missionName", "subTaskName", "name"}) {
            if (subject.get(key) != null) {
                return String.valueOf(subject.get(key));
            }
        }
        return "";
    }

    /** The user ids of a group's members: its subject's creator, convener and members. */
    static Set<Long> memberIds(State state, Map<String, Object> team) {
        Set<Long> ids = new LinkedHashSet<>();
        Map<String, Object> subject = subject(state, (int) State.num(team.get("type")), team.get("dataId"));
        if (subject == null) {
            return ids;
        }
        for (String key : new String[]{"creatorId", "convenerId"}) {
            if (State.num(subject.get(key)) > 0) {
                ids.add(State.num(subject.get(key)));
            }
        }
        Object members = subject.get("members");
        if (members instanceof List) {
            for (Object m : (List<?>) members) {
                if (m instanceof Map) {
                    Map<?, ?> member = (Map<?, ?>) m;
                    Object id = member.get("expertId") != null ? member.get("expertId") : member.get("memberId");
                    if (State.num(id) > 0) {
                        ids.add(State.num(id));
                    }
                } else if (State.num(m) > 0) {
                    ids.add(State.num(m));
                }
            }
        }
        return ids;
    }

    /** The user's NIM account, made on first use. */
    static Map<String, Object> account(State state, Map<String, Object> user) {
        Map<String, Object> account = state.find("imAccounts", "userId", user.get("dataId"));
        if (account == null) {
            account = new LinkedHashMap<>();
            account.put("userId", user.get("dataId"));
            account.put("accid", "u" + State.num(user.get("dataId")));
            account.put("imToken", UUID.randomUUID().toString().replace("-", ""));
            state.table("imAccounts").add(account);
        }
        return account;
    }

    /** The groups the user is a member of. */
    static List<Map<String, Object>> teamsOf(State state, Object userId) {
        List<Map<String, Object>> teams = new ArrayList<>();
        for (Map<String, Object> t : state.table("imTeams")) {
            if (memberIds(state, t).contains(State.num(userId))) {
                teams.add(t);
            }
        }
        return teams;
    }
}
