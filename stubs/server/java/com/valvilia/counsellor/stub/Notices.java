package com.valvilia.counsellor.stub;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The notices a user receives (table "notices"), for the message screens (MessageApi). Any area's
 * handler calls {@link #add} when its action tells someone of something: an invitation, a join
 * request, a closed topic, an evaluation.
 *
 * Row keys: dataId, receiverId, senderId, agencyId (0 = the sender as a person), kind (see below),
 * title, content, jumpUrl, taskId, missionId, status (0 unread, 1 read), creTime.
 *
 * jumpUrl is the code the list screens open:
 * - SYSTEM and PERSON notices: "0" back to the home tab, "1" topic hub (taskId), "2"/"3" sub-topic
 *   detail (missionId, showType 1/2), "4" topic hub (taskId, showType 1), "5" the evaluation the
 *   receiver got in taskId (table "judgements"), "6"/"7" the viewpoints of missionId, an http(s)
 *   link: a web page.
 * - TOPIC notices: "0" back to the home tab, "1"/"2" topic basic info (taskId), "3" sub-topic detail
 *   (missionId), "4" topic hub (taskId), "5" evaluation, "6" join approvals of taskId, "7"/"8" join
 *   approvals of the sub-topic / game simulation missionId, anything else: a web page.
 */
public final class Notices {

    /** 系统消息 (message/noticeList). */
    public static final int SYSTEM = 1;
    /** 议题消息 (message/taskMsgList): invitations, join requests, closed topics, evaluations. */
    public static final int TOPIC = 2;
    /** 招标审核消息: only summarised in the message centre's third header. */
    public static final int TENDER = 3;
    /** Notices from one sender (message/peopleMsgList), one row per sender in the message centre. */
    public static final int PERSON = 4;

    private Notices() {
    }

    /** Server time as the app shows it. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Adds an unread notice for receiverId and returns its row. taskId / missionId are 0 when the
     * notice is about no topic / sub-topic.
     */
    public static Map<String, Object> add(State state, long receiverId, long senderId, int kind, String title,
                                          String content, String jumpUrl, long taskId, long missionId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("receiverId", receiverId);
        row.put("senderId", senderId);
        row.put("agencyId", 0);
        row.put("kind", kind);
        row.put("title", title);
        row.put("content", content);
        row.put("jumpUrl", jumpUrl);
        row.put("taskId", taskId);
        row.put("missionId", missionId);
        row.put("status", 0);
        row.put("creTime", now());
        return state.insert("notices", "dataId", row);
    }
}
