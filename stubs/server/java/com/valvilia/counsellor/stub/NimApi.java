package com.valvilia.counsellor.stub;

import static com.valvilia.counsellor.stub.StubServer.fail;
import static com.valvilia.counsellor.stub.StubServer.ok;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * nim/*: the NetEase IM cloud's part, which can't be had here, for the NIM UIKit stand-in
 * (stubs/java/com/netease/nim/uikit): a team's info, its messages, sending text and files, and the
 * unread count. Signed in with the accid and imToken that im/getTid hands out. Messages land in
 * table teamMsgs {id, tid, fromAccid, fromUserId, fromName, msgType text|image|video|file,
 * content, fileName, fileUrl, time}, the team record that the chat history (tasks/queryMsgByTid...)
 * reads; file contents in imFileData {id, data}, fetched from nim/file?id=N&name=NAME (stored as
 * that relative address, answered with the server's own base URL in front). Last message read per account and
 * team: imReads {accid, tid, lastId}.
 */
class NimApi {

    static void register(StubServer s) {
        State state = s.state;
        s.route("nim/team", req -> {
            Map<String, Object> account = account(state, req);
            Map<String, Object> team = ImApi.teamByTid(state, req.str("tid"));
            if (team == null) {
                return fail("群不存在");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("tid", team.get("tid"));
            r.put("tname", team.get("tname"));
            r.put("creator", team.get("creator") == null ? null : "u" + State.num(team.get("creator")));
            r.put("memberCount", ImApi.memberIds(state, team).size());
            r.put("isMyTeam", ImApi.memberIds(state, team).contains(State.num(account.get("userId"))));
            return ok(r);
        });
        s.route("nim/messages", req -> {
            Map<String, Object> account = account(state, req);
            String tid = req.str("tid");
            List<Map<String, Object>> msgs = state.where("teamMsgs", "tid", tid);
            long last = msgs.isEmpty() ? 0 : State.num(msgs.get(msgs.size() - 1).get("id"));
            Map<String, Object> read = read(state, account, tid);
            read.put("lastId", Math.max(last, State.num(read.get("lastId"))));
            List<Map<String, Object>> rows = new java.util.ArrayList<>();
            for (Map<String, Object> m : msgs) {
                Map<String, Object> r = new LinkedHashMap<>(m);
                r.put("fileUrl", url(s, m));
                rows.add(r);
            }
            return ok(rows);
        });
        s.route("nim/send", req -> {
            Map<String, Object> account = account(state, req);
            Map<String, Object> team = ImApi.teamByTid(state, req.str("tid"));
            if (team == null || !ImApi.memberIds(state, team).contains(State.num(account.get("userId")))) {
                return fail("您已不在该群，不能发送消息");
            }
            Map<String, Object> user = state.find("users", "dataId", account.get("userId"));
            if ("file".equals(req.str("msgType"))) {
                if (req.str("fileName").isEmpty()) {
                    return fail("文件名为空");
                }
                byte[] data = Base64.getDecoder().decode(req.str("data"));
                Map<String, Object> file = state.insert("imFileData", "id", new LinkedHashMap<>());
                file.put("data", data);
                String url = "nim/file?id=" + file.get("id") + "&name=" + java.net.URLEncoder.encode(req.str("fileName"), "UTF-8");
                return ok(post(state, team, account, user, fileType(req.str("fileName")), "", req.str("fileName"), url));
            }
            if (req.str("content").trim().isEmpty()) {
                return fail("消息为空");
            }
            return ok(post(state, team, account, user, "text", req.str("content"), null, null));
        });
        s.route("nim/file", req -> {
            Map<String, Object> file = state.find("imFileData", "id", req.str("id"));
            if (file == null) {
                return fail("文件不存在");
            }
            // seeded files hold their text
            Object data = file.get("data");
            return data instanceof String ? ((String) data).getBytes(java.nio.charset.StandardCharsets.UTF_8) : data;
        });
        s.route("nim/unread", req -> {
            Map<String, Object> account = account(state, req);
            return ok(unread(state, account.get("userId"), ""));
        });
    }

    /** The account that accid and imToken name; refused otherwise. */
    private static Map<String, Object> account(State state, Req req) {
        Map<String, Object> account = state.find("imAccounts", "accid", req.str("accid"));
        if (account == null || !req.str("imToken").equals(account.get("imToken"))) {
            throw new Req.Refused("云信账号或token错误");
        }
        return account;
    }

    private static Map<String, Object> read(State state, Map<String, Object> account, String tid) {
        for (Map<String, Object> r : state.where("imReads", "accid", account.get("accid"))) {
            if (State.same(r.get("tid"), tid)) {
                return r;
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("accid", account.get("accid"));
        r.put("tid", tid);
        r.put("lastId", 0);
        state.table("imReads").add(r);
        return r;
    }

    /** A message into a team: text, or a file (image, video, file by its name) at a URL. */
    static Map<String, Object> post(State state, Map<String, Object> team, Map<String, Object> account, Map<String, Object> user,
                                    String msgType, String content, String fileName, String fileUrl) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("tid", team.get("tid"));
        msg.put("fromAccid", account.get("accid"));
        msg.put("fromUserId", account.get("userId"));
        msg.put("fromName", user == null ? "" : user.get("name"));
        msg.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        msg.put("msgType", msgType);
        msg.put("content", content);
        msg.put("fileName", fileName);
        msg.put("fileUrl", fileUrl);
        return state.insert("teamMsgs", "id", msg);
    }

    /** A message's file address: files kept here are stored as nim/file?..., answered in full. */
    static String url(StubServer s, Map<String, Object> msg) {
        Object url = msg.get("fileUrl");
        if (url == null) {
            return null;
        }
        return url.toString().startsWith("nim/") ? s.baseUrl() + url : url.toString();
    }

    /** image, video or file, by the name's extension. */
    static String fileType(String fileName) {
        String ext = ImApi.ext(fileName);
        if (ext.matches("png|jpg|jpeg|gif|bmp|webp")) {
            return "image";
        }
        return ext.matches("mp4|3gp|mov|avi|mkv") ? "video" : "file";
    }

    /** What a message says in lists: its text, or [图片] / [视频] / [文件] name. */
    static String body(Map<String, Object> msg) {
        switch (String.valueOf(msg.get("msgType"))) {
            case "image":
                return "[图片]";
            case "video":
                return "[视频]";
            case "file":
                return "[文件] " + msg.get("fileName");
            default:
                return String.valueOf(msg.get("content"));
        }
    }

    /** Messages from others in the user's groups (or the one group tid) after the last one the user opened. */
    static int unread(State state, Object userId, String tid) {
        Map<String, Object> account = state.find("imAccounts", "userId", userId);
        int count = 0;
        for (Map<String, Object> team : ImApi.teamsOf(state, userId)) {
            if (!tid.isEmpty() && !State.same(team.get("tid"), tid)) {
                continue;
            }
            long last = 0;
            if (account != null) {
                for (Map<String, Object> r : state.where("imReads", "accid", account.get("accid"))) {
                    if (State.same(r.get("tid"), team.get("tid"))) {
                        last = State.num(r.get("lastId"));
                    }
                }
            }
            for (Map<String, Object> m : state.where("teamMsgs", "tid", team.get("tid"))) {
                if (State.num(m.get("id")) > last && State.num(m.get("fromUserId")) != State.num(userId)) {
                    count++;
                }
            }
        }
        return count;
    }
}
