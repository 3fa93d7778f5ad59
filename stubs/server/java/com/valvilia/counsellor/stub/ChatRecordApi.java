package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat history of a topic's (flag 0) or sub-topic's (flag 1) discussion group, read from the
 * team record (teamMsgs, written by nim/send and im/sendFileUrlToTeam): search, pictures and
 * videos, files, one member's messages; and the topics a file can be added to.
 */
class ChatRecordApi {

    static final int PAGE = 10;

    static void register(StubServer s) {
        State state = s.state;
        s.route("tasks/queryMsgByTid", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> msg : messages(state, req)) {
                String body = NimApi.body(msg);
                if (body.contains(req.str("keyword").trim())) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("fromNick", msg.get("fromName"));
                    r.put("createTime", msg.get("time"));
                    r.put("body", body);
                    r.put("photograph", portrait(state, msg));
                    rows.add(r);
                }
            }
            return ok(rows);
        });
        s.route("tasks/getTeamPicVideoByGroup", req -> byDay(s, messages(state, req), true));
        s.route("tasks/getTeamFileByGroup", req -> byDay(s, messages(state, req), false));
        s.route("tasks/getTeamRecordsByMembers", req -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> msg : messages(state, req)) {
                if (State.same(msg.get("fromAccid"), req.str("imUserId"))) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("userName", msg.get("fromName"));
                    r.put("name", NimApi.body(msg));
                    r.put("url", NimApi.url(s, msg));
                    r.put("dateStr", msg.get("time"));
                    r.put("photograph", portrait(state, msg));
                    mine.add(r);
                }
            }
            // pages of 10 from page 0
            int from = Math.max(0, req.num("pageindex", 0)) * PAGE;
            return ok(mine.subList(Math.min(from, mine.size()), Math.min(from + PAGE, mine.size())));
        });
        s.route("tasks/getUploadTaskList", req -> {
            Map<String, Object> user = req.requireUser();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> team : ImApi.teamsOf(state, user.get("dataId"))) {
                if (State.num(team.get("type")) == 1) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("imRoomId", team.get("tid"));
                    r.put("type", 1);
                    r.put("taskId", team.get("dataId"));
                    r.put("taskName", team.get("tname"));
                    rows.add(r);
                }
            }
            return ok(rows);
        });
    }

    /** The messages of the group that taskId and flag name, oldest first; refused for non-members. */
    private static List<Map<String, Object>> messages(State state, Req req) {
        Map<String, Object> user = req.requireUser();
        Map<String, Object> team = ImApi.team(state, req.num("flag", 0) == 1 ? 2 : 1, req.num("taskId", 0));
        if (team == null) {
            throw new Req.Refused("讨论组不存在");
        }
        if (!ImApi.memberIds(state, team).contains(State.num(user.get("dataId")))) {
            throw new Req.Refused("您不是该讨论组成员");
        }
        return state.where("teamMsgs", "tid", team.get("tid"));
    }

    private static Object portrait(State state, Map<String, Object> msg) {
        Map<String, Object> u = state.find("users", "dataId", msg.get("fromUserId"));
        return u == null ? null : u.get("portrait");
    }

    /** Pictures and videos (media) or the other files, grouped by day, newest day first. */
    private static Object byDay(StubServer s, List<Map<String, Object>> msgs, boolean media) {
        State state = s.state;
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (int i = msgs.size() - 1; i >= 0; i--) {
            Map<String, Object> msg = msgs.get(i);
            String type = String.valueOf(msg.get("msgType"));
            if ("text".equals(type) || ("file".equals(type) == media)) {
                continue;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("name", msg.get("fileName"));
            d.put("url", NimApi.url(s, msg));
            // a video shows a cover (here its own address: no frame is cut from it)
            d.put("videoImage", "video".equals(type) ? NimApi.url(s, msg) : null);
            d.put("dur", null);
            d.put("ext", ImApi.ext(msg.get("fileName")));
            d.put("userName", msg.get("fromName"));
            d.put("dateStr", msg.get("time"));
            d.put("photograph", portrait(state, msg));
            days.computeIfAbsent(String.valueOf(msg.get("time")).substring(0, 10), k -> new ArrayList<>()).add(d);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        days.forEach((day, data) -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("time", day);
            r.put("data", data);
            rows.add(r);
        });
        return ok(rows);
    }
}
