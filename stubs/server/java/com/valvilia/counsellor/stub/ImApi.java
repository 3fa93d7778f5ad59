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
        s.route("im/getImMembers", req -> {
            Map<String, Object> viewer = req.requireUser();
            int type = req.num("type", 1);
            Map<String, Object> team = team(state, type, req.num("dataId", 0));
            if (team == null) {
                return fail("讨论组不存在");
            }
            Map<String, Object> subject = subject(state, type, team.get("dataId"));
            Map<String, Object> topic = topicOf(state, team);
            boolean manager = State.num(viewer.get("type")) == 3 || State.same(subject.get("creatorId"), viewer.get("dataId"))
                    || State.same(subject.get("convenerId"), viewer.get("dataId"));
            List<Map<String, Object>> members = new ArrayList<>();
            for (Long id : memberIds(state, team)) {
                Map<String, Object> u = state.find("users", "dataId", id);
                if (u == null) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("memberId", id);
                m.put("memberType", u.get("type"));
                m.put("memberName", u.get("name"));
                m.put("duty", u.get("nowDuty"));
                m.put("companyName", u.get("companyName"));
                m.put("portrait", u.get("portrait"));
                m.put("roleType", State.same(subject.get("creatorId"), id) ? 1 : State.same(subject.get("convenerId"), id) ? 2 : 0);
                // a member's page opens for the managers of the group and for the member himself
                m.put("viewExpFlag", manager || State.same(viewer.get("dataId"), id) ? 1 : 0);
                members.add(m);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("type", type);
            r.put("taskName", topic == null ? "" : name(topic));
            r.put("subTaskName", type == 2 ? name(subject) : null);
            r.put("groupMembersJsonList", members);
            return ok(r);
        });
        s.route("im/getImMembersAsUserId", req -> {
            req.requireUser();
            Map<String, Object> team = team(state, req.num("type", 1), req.num("dataId", 0));
            if (team == null) {
                return fail("讨论组不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Long id : memberIds(state, team)) {
                Map<String, Object> u = state.find("users", "dataId", id);
                if (u != null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("imUserId", account(state, u).get("accid"));
                    m.put("expertId", id);
                    m.put("expertName", u.get("name"));
                    m.put("duty", u.get("nowDuty"));
                    m.put("portrait", u.get("portrait"));
                    rows.add(m);
                }
            }
            return ok(rows);
        });
        s.route("im/getImFiles", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> team = teamByTid(state, req.str("imRoomId"));
            if (team == null) {
                return fail("讨论组不存在");
            }
            Map<String, Object> topic = topicOf(state, team);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> msg : state.where("teamMsgs", "tid", team.get("tid"))) {
                if ("text".equals(msg.get("msgType")) || !String.valueOf(msg.get("fileName")).contains(req.str("keyword").trim())) {
                    continue;
                }
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("dataId", msg.get("id"));
                f.put("fileName", msg.get("fileName"));
                f.put("fileType", ext(msg.get("fileName")));
                f.put("filePath", NimApi.url(s, msg));
                f.put("renderUrl", NimApi.url(s, msg));
                f.put("createPin", msg.get("fromName"));
                f.put("beginDate", msg.get("time"));
                f.put("taskId", topic == null ? 0 : topic.get("id"));
                f.put("taskName", topic == null ? "" : name(topic));
                f.put("subTaskId", State.num(team.get("type")) == 2 ? team.get("dataId") : null);
                f.put("subTaskName", State.num(team.get("type")) == 2 ? team.get("tname") : null);
                f.put("agencyId", null);
                f.put("agencyName", null);
                f.put("collectType", FILE_COLLECT);
                Map<String, Object> collect = collected(state, user, msg.get("id"));
                f.put("isCollect", collect == null ? 0 : 1);
                f.put("collectId", collect == null ? null : collect.get("id"));
                rows.add(f);
            }
            return ok(rows);
        });
        s.route("im/getTeamList", req -> {
            Map<String, Object> user = req.requireUser();
            String keyword = req.str("keyword").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> team : teamsOf(state, user.get("dataId"))) {
                Map<String, Object> topic = topicOf(state, team);
                boolean sub = State.num(team.get("type")) == 2;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("imRoomId", team.get("tid"));
                r.put("type", team.get("type"));
                r.put("taskId", topic == null ? 0 : topic.get("id"));
                r.put("taskName", topic == null ? "" : name(topic));
                r.put("subTaskId", sub ? team.get("dataId") : null);
                r.put("subTaskName", sub ? team.get("tname") : null);
                if (keyword.isEmpty() || String.valueOf(r.get("taskName")).contains(keyword)
                        || (sub && String.valueOf(r.get("subTaskName")).contains(keyword))) {
                    rows.add(r);
                }
            }
            return ok(rows);
        });
        s.route("im/sendFileUrlToTeam", req -> {
            Map<String, Object> user = req.requireUser();
            Map<String, Object> team = teamByTid(state, req.str("imRoomId"));
            if (team == null) {
                return fail("讨论组不存在");
            }
            if (!memberIds(state, team).contains(State.num(user.get("dataId")))) {
                return fail("您不是该讨论组成员");
            }
            if (req.str("fileName").isEmpty() || req.str("fileUrl").isEmpty()) {
                return fail("文件不存在");
            }
            Map<String, Object> account = account(state, user);
            NimApi.post(state, team, account, user, NimApi.fileType(req.str("fileName")), "", req.str("fileName"), req.str("fileUrl"));
            return ok("发送成功", null);
        });
        s.route("im/getColleagueList", req -> {
            Map<String, Object> user = req.requireUser();
            Set<Long> ids = new LinkedHashSet<>();
            for (Map<String, Object> team : teamsOf(state, user.get("dataId"))) {
                ids.addAll(memberIds(state, team));
            }
            ids.remove(State.num(user.get("dataId")));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Long id : ids) {
                Map<String, Object> u = state.find("users", "dataId", id);
                if (u != null) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("dataId", id);
                    r.put("type", u.get("type"));
                    r.put("name", u.get("name"));
                    r.put("companyName", u.get("companyName"));
                    r.put("duty", u.get("nowDuty"));
                    r.put("portrait", u.get("portrait"));
                    Map<String, Object> account = state.find("imAccounts", "userId", id);
                    r.put("accid", account == null ? null : account.get("accid"));
                    rows.add(r);
                }
            }
            return ok(rows);
        });
        s.route("im/getImTokenAndAccid", req -> {
            Map<String, Object> account = account(state, req.requireUser());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("accid", account.get("accid"));
            r.put("imToken", account.get("imToken"));
            return ok(r);
        });
        s.route("im/getUnReadNum", req -> ok(NimApi.unread(state, req.requireUser().get("dataId"), req.str("tcontent"))));
    }

    /** The collect type of a discussion group's file (collect/addCollect, table collects). */
    static final int FILE_COLLECT = 3;

    /** The user's collect of a group file, or null. */
    static Map<String, Object> collected(State state, Map<String, Object> user, Object fileId) {
        return CollectApi.of(state, user, FILE_COLLECT, "fileId", fileId);
    }

    /** A file name's extension, lower case, or "". */
    static String ext(Object fileName) {
        String name = String.valueOf(fileName);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    /** The topic (type 1, table tasks) or sub-topic (2, table missions) row, or null. */
    static Map<String, Object> subject(State state, int type, Object dataId) {
        return state.find(type == 2 ? "missions" : "tasks", "id", dataId);
    }

    /** The topic a group belongs to: its subject, or the sub-topic's parent. */
    static Map<String, Object> topicOf(State state, Map<String, Object> team) {
        Map<String, Object> subject = subject(state, (int) State.num(team.get("type")), team.get("dataId"));
        if (subject == null || State.num(team.get("type")) != 2) {
            return subject;
        }
        return state.find("tasks", "id", subject.get("taskId"));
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
        for (String key : new String[]{"subTaskName", "missionName", "taskName", "name"}) {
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

    /** The groups the user is a member of: those of the user's topics and sub-topics. */
    static List<Map<String, Object>> teamsOf(State state, Object userId) {
        List<Map<String, Object>> teams = new ArrayList<>();
        String[][] tables = {{"tasks", "1"}, {"missions", "2"}};
        for (String[] table : tables) {
            for (Map<String, Object> subject : new ArrayList<>(state.table(table[0]))) {
                Map<String, Object> t = team(state, Integer.parseInt(table[1]), (int) State.num(subject.get("id")));
                if (t != null && memberIds(state, t).contains(State.num(userId)) && !teams.contains(t)) {
                    teams.add(t);
                }
            }
        }
        return teams;
    }
}
