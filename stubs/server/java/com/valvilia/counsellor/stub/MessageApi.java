package com.valvilia.counsellor.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The message centre: notices (table "notices", see {@link Notices}), private messages (table
 * "privateMessages": dataId, senderId, receiverId, text, time, status 0 unread / 1 read) and the
 * evaluations a user received (table "judgements", written by tasks/taskJudgSubmit: taskId,
 * expertId = the one evaluated, judgerId, judgeContent, participationScore, contributionScore,
 * recognitionScore on a 100-point scale, createTime).
 */
public class MessageApi {

    static final int PAGE = 10;

    static void register(StubServer s) {
        State st = s.state;
        s.route("message/list", req -> {
            Map<String, Object> me = req.requireUser();
            long myId = State.num(me.get("dataId"));
            Map<String, Object> response = new LinkedHashMap<>();
            List<Map<String, Object>> heads = new ArrayList<>();
            for (int kind : new int[]{Notices.SYSTEM, Notices.TOPIC, Notices.TENDER}) {
                heads.add(head(notices(st, myId, kind), kind));
            }
            response.put("messageJsons", heads);
            response.put("messageJsonList", page(senders(st, myId), req.num("pageindex", 1)));
            response.put("unReadNum", unread(st, myId));
            return StubServer.ok(response);
        });
        s.route("message/noticeList", req -> noticeList(st, req, Notices.SYSTEM));
        s.route("message/taskMsgList", req -> noticeList(st, req, Notices.TOPIC));
        s.route("message/peopleMsgList", req -> {
            Map<String, Object> me = req.requireUser();
            long myId = State.num(me.get("dataId"));
            long senderId = req.num("senderId", 0);
            // the long form names the agency in agencyId, the short one in senderStatus
            long agencyId = req.get("agencyId") != null ? req.num("agencyId", 0) : req.num("senderStatus", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> n : notices(st, myId, Notices.PERSON)) {
                if (State.same(n.get("senderId"), senderId) && State.num(n.get("agencyId")) == agencyId) {
                    rows.add(item(st, me, n));
                }
            }
            return StubServer.ok(page(rows, req.num("pageindex", 1)));
        });
        s.route("message/readNoticeRecord", req -> {
            Map<String, Object> me = req.requireUser();
            Map<String, Object> n = st.find("notices", "dataId", req.num("dataId", -1));
            if (n == null || !State.same(n.get("receiverId"), me.get("dataId"))) {
                return StubServer.fail("消息不存在");
            }
            n.put("status", 1);
            return StubServer.ok("已读", null);
        });
        s.route("message/unReadNotice", req -> {
            Map<String, Object> me = req.requireUser();
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("unReadNum", unread(st, State.num(me.get("dataId"))));
            return StubServer.ok(response);
        });
        s.route("message/privateMsgList", req -> {
            Map<String, Object> me = req.requireUser();
            long myId = State.num(me.get("dataId"));
            long other = req.num("senderId", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : conversation(st, myId, other)) {
                boolean mine = State.same(m.get("senderId"), myId);
                if (!mine) {
                    m.put("status", 1);
                }
                Map<String, Object> sender = st.find("users", "dataId", m.get("senderId"));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("dataId", m.get("dataId"));
                r.put("messageType", mine ? 0 : 1);
                r.put("senderId", m.get("senderId"));
                r.put("receiverId", m.get("receiverId"));
                r.put("expertName", sender == null ? "" : sender.get("name"));
                r.put("expertUrl", sender == null ? "" : sender.get("portrait"));
                r.put("text", m.get("text"));
                r.put("time", m.get("time"));
                rows.add(r);
            }
            // newest first; pageindex 0 asks for the whole conversation
            return StubServer.ok(page(rows, req.num("pageindex", 0)));
        });
        s.route("message/privateMsgSend", req -> {
            Map<String, Object> me = req.requireUser();
            String text = req.str("text").trim();
            Map<String, Object> receiver = st.find("users", "dataId", req.num("receiverId", -1));
            if (receiver == null) {
                return StubServer.fail("接收人不存在");
            }
            if (text.isEmpty()) {
                return StubServer.fail("请输入私信内容");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("senderId", me.get("dataId"));
            m.put("receiverId", receiver.get("dataId"));
            m.put("text", text);
            m.put("time", Notices.now());
            m.put("status", 0);
            st.insert("privateMessages", "dataId", m);
            return StubServer.ok("发送成功", m.get("dataId"));
        });
        s.route("message/viewJudgment", req -> {
            req.requireUser();
            long receiverId = req.num("receiverId", 0);
            long taskId = req.num("taskId", 0);
            Map<String, Object> j = null;
            for (Map<String, Object> r : st.where("judgements", "taskId", taskId)) {
                if (State.same(r.get("expertId"), receiverId)
                        && (j == null || State.num(r.get("dataId")) > State.num(j.get("dataId")))) {
                    j = r;
                }
            }
            if (j == null) {
                return StubServer.fail("暂无评价");
            }
            Map<String, Object> task = st.find("tasks", "id", taskId);
            Map<String, Object> judger = st.find("users", "dataId", j.get("judgerId"));
            long p = State.num(j.get("participationScore"));
            long c = State.num(j.get("contributionScore"));
            long g = State.num(j.get("recognitionScore"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("agencyName", judger == null ? null : judger.get("companyName"));
            r.put("agencyManagerName", judger == null ? null : judger.get("name"));
            r.put("judgeContent", j.get("judgeContent"));
            r.put("judgeScore", (p + c + g) / 3);
            r.put("taskName", task == null ? "" : task.get("taskName"));
            r.put("participationScore", p);
            r.put("contributionScore", c);
            r.put("recognitionScore", g);
            r.put("createTime", j.get("createTime"));
            return StubServer.ok(r);
        });
    }

    /** The paged notices of one kind, as SystemMessageBean / TaskMessageBean read them. */
    static Object noticeList(State st, Req req, int kind) {
        Map<String, Object> me = req.requireUser();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> n : notices(st, State.num(me.get("dataId")), kind)) {
            rows.add(item(st, me, n));
        }
        return StubServer.ok(page(rows, req.num("pageindex", 1)));
    }

    /** A user's notices of one kind, newest first. */
    static List<Map<String, Object>> notices(State st, long userId, int kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> n : st.where("notices", "receiverId", userId)) {
            if (State.num(n.get("kind")) == kind) {
                rows.add(n);
            }
        }
        rows.sort(NEWEST);
        return rows;
    }

    static final Comparator<Map<String, Object>> NEWEST = (a, b) -> {
        int t = String.valueOf(b.get("creTime")).compareTo(String.valueOf(a.get("creTime")));
        return t != 0 ? t : Long.compare(State.num(b.get("dataId")), State.num(a.get("dataId")));
    };

    /** A notice as the lists read it, with isPermit: 1 when it names no topic, a public one (taskRtype 1), one the user is in or invited to. */
    static Map<String, Object> item(State st, Map<String, Object> me, Map<String, Object> n) {
        Map<String, Object> r = new LinkedHashMap<>(n);
        r.put("isPermit", permitted(st, me, State.num(n.get("taskId"))) ? 1 : 0);
        return r;
    }

    static boolean permitted(State st, Map<String, Object> me, long taskId) {
        if (taskId == 0) {
            return true;
        }
        Map<String, Object> task = st.find("tasks", "id", taskId);
        if (task == null) {
            return false;
        }
        Object id = me.get("dataId");
        if (State.num(task.get("taskRtype")) == 1) {
            return true;
        }
        if (State.same(task.get("creatorId"), id) || State.same(task.get("convenerId"), id)) {
            return true;
        }
        if (task.get("members") instanceof List) {
            for (Object m : (List<?>) task.get("members")) {
                if (m instanceof Map && State.same(((Map<?, ?>) m).get("expertId"), id)) {
                    return true;
                }
            }
        }
        // an invitee (table "invites", InviteApi) sees the topic it is invited to
        for (Map<String, Object> i : st.where("invites", "taskId", taskId)) {
            if (State.same(i.get("expertId"), id)) {
                return true;
            }
        }
        return false;
    }

    /** The message centre's header of one kind: its latest notice, unread (status 0) if any is. */
    static Map<String, Object> head(List<Map<String, Object>> rows, int kind) {
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("type", kind);
        h.put("content", rows.isEmpty() ? "暂无新消息" : rows.get(0).get("title"));
        h.put("creTime", rows.isEmpty() ? "" : rows.get(0).get("creTime"));
        int status = 1;
        for (Map<String, Object> n : rows) {
            if (State.num(n.get("status")) == 0) {
                status = 0;
            }
        }
        h.put("status", status);
        return h;
    }

    /**
     * The message centre's rows, newest first: one per private conversation (with expertName) and
     * one per sender of notices (without; agencyId names the sender's agency, 0 = the person).
     */
    static List<Map<String, Object>> senders(State st, long myId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Map<String, Object>> seen = new LinkedHashMap<>();
        List<Map<String, Object>> msgs = new ArrayList<>();
        for (Map<String, Object> m : st.table("privateMessages")) {
            if (State.same(m.get("senderId"), myId) || State.same(m.get("receiverId"), myId)) {
                msgs.add(m);
            }
        }
        msgs.sort((a, b) -> Long.compare(State.num(b.get("dataId")), State.num(a.get("dataId"))));
        for (Map<String, Object> m : msgs) {
            long other = State.num(State.same(m.get("senderId"), myId) ? m.get("receiverId") : m.get("senderId"));
            Map<String, Object> r = seen.get("p" + other);
            if (r == null) {
                Map<String, Object> user = st.find("users", "dataId", other);
                r = new LinkedHashMap<>();
                r.put("senderId", other);
                r.put("agencyId", 0);
                r.put("expertName", user == null ? "" : user.get("name"));
                r.put("expertUrl", user == null ? "" : user.get("portrait"));
                r.put("content", m.get("text"));
                r.put("creTime", m.get("time"));
                r.put("status", 1);
                seen.put("p" + other, r);
                rows.add(r);
            }
            if (State.same(m.get("receiverId"), myId) && State.num(m.get("status")) == 0) {
                r.put("status", 0);
            }
        }
        for (Map<String, Object> n : notices(st, myId, Notices.PERSON)) {
            String key = "n" + State.num(n.get("senderId")) + "_" + State.num(n.get("agencyId"));
            if (!seen.containsKey(key)) {
                Map<String, Object> user = st.find("users", "dataId", n.get("senderId"));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("dataId", n.get("dataId"));
                r.put("senderId", State.num(n.get("senderId")));
                r.put("agencyId", State.num(n.get("agencyId")));
                r.put("expertName", null);
                r.put("expertUrl", user == null ? "" : user.get("portrait"));
                r.put("content", (user == null ? "" : user.get("name") + "：") + n.get("title"));
                r.put("creTime", n.get("creTime"));
                r.put("status", State.num(n.get("status")));
                seen.put(key, r);
                rows.add(r);
            }
        }
        rows.sort((a, b) -> String.valueOf(b.get("creTime")).compareTo(String.valueOf(a.get("creTime"))));
        return rows;
    }

    /** Unread notices of every kind and unread private messages to the user. */
    static int unread(State st, long myId) {
        int n = 0;
        for (Map<String, Object> r : st.where("notices", "receiverId", myId)) {
            n += State.num(r.get("status")) == 0 ? 1 : 0;
        }
        for (Map<String, Object> r : st.where("privateMessages", "receiverId", myId)) {
            n += State.num(r.get("status")) == 0 ? 1 : 0;
        }
        return n;
    }

    /** The private messages between two users, newest first. */
    static List<Map<String, Object>> conversation(State st, long a, long b) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : st.table("privateMessages")) {
            if ((State.same(m.get("senderId"), a) && State.same(m.get("receiverId"), b))
                    || (State.same(m.get("senderId"), b) && State.same(m.get("receiverId"), a))) {
                rows.add(m);
            }
        }
        rows.sort((x, y) -> Long.compare(State.num(y.get("dataId")), State.num(x.get("dataId"))));
        return rows;
    }

    /** Page pageIndex (from 1) of PAGE rows; 0 or less gives all rows. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, int pageIndex) {
        if (pageIndex <= 0) {
            return rows;
        }
        int from = Math.min(rows.size(), (pageIndex - 1) * PAGE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }
}
