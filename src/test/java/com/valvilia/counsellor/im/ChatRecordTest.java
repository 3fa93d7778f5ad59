/*
 * Seeds a topic chat's message table directly in the test server, then drives the chat record
 * screen: keyword search, the file list and its preview, the picture and video list, and one
 * member's messages. A second test pages that member's history through the API and checks that a
 * non-member is refused. history() must run first in each test. It logs in, calls getTid for topic
 * 1, inserts three messages from user 2, and launches the record screen.
 */
package com.valvilia.counsellor.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.entity.ChatRecordByMember;
import com.valvilia.counsellor.entity.TeamMsgByTid;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.ChatFileActivity;
import com.valvilia.counsellor.task.activity.ChatImgVideoActivity;
import com.valvilia.counsellor.task.activity.ChatMembersActivity;
import com.valvilia.counsellor.task.activity.ChatRecordActivity;
import com.valvilia.counsellor.task.activity.ChatRecordByMemberActivity;
import com.valvilia.counsellor.task.activity.ImageViewActivity;
import com.valvilia.counsellor.task.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** A topic's chat history: search, pictures and videos, files, one member's messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatRecordTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    /** A message of user 2 (李文华) in topic 1's group, as nim/send records it. */
    private void said(String type, String content, String fileName, String time) {
        // The tid matches the group id the other chat tests use for topic 1, so these rows land in
        // that topic's chat.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tid", "1000001");
        m.put("fromAccid", "u2");
        m.put("fromUserId", 2);
        m.put("fromName", "李文华");
        m.put("time", time);
        m.put("msgType", type);
        m.put("content", content);
        m.put("fileName", fileName);
        // Text messages pass a null fileName and so get a null fileUrl. Image and file messages
        // get a URL on the test server that carries their name.
        m.put("fileUrl", fileName == null ? null : ui.server.baseUrl() + "nim/file?id=1&name=" + fileName);
        ui.server.state.insert("teamMsgs", "id", m);
    }

    private void history() {
        ui.loggedInAs("13800000001");
        SharedPreferenceModule sp = SharedPreferenceModule.getInstance();
        // getTid is called before the rows are seeded, so the record screen has a group for topic
        // 1 to read them from.
        HttpClient.getInstance().service.getTid(sp.getString("token"), 1, 1).blockingFirst();
        said("text", "调研提纲请大家提意见", null, "2026-12-01 09:00:00");
        said("image", "", "现场.jpg", "2026-12-01 10:00:00");
        said("file", "", "评估报告.docx", "2026-12-02 09:00:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRecordActivity.class);
        intent.putExtra("taskId", 1);
        intent.putExtra("isChild", false);
        ui.launch(intent);
    }

    @Test
    public void searchFilesMediaAndMembersOfATopicChat() {
        history();
        ui.type("et_search", "提纲");
        // Search starts on the Enter key, so a key-down event is sent to the field and the queued
        // work is allowed to finish before the texts are read.
        ui.view("et_search").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ui.settle();
        assertTrue(ui.texts().contains("调研提纲请大家提意见"));
        // Only the text message matches the keyword, so the image entry's placeholder label must
        // be absent.
        assertTrue(!ui.texts().contains("[图片]"));

        ui.type("et_search", "");
        ui.click("tv_file");
        assertTrue(ui.top() instanceof ChatFileActivity);
        assertTrue(ui.texts().contains("评估报告.docx"));
        ui.clickInItem("recycler_view", 0, "ll_file");
        assertTrue(ui.top() instanceof WebViewActivity);
        // Opening a file stores its name under the OLName preference key.
        assertEquals("评估报告.docx", SharedPreferenceModule.getInstance().getString("OLName"));
        // Two back steps leave the preview and then the file list, returning to the record screen.
        ui.back().back();

        ui.click("tv_media");
        assertTrue(ui.top() instanceof ChatImgVideoActivity);
        assertTrue(ui.texts().contains("2026-12-01"));
        ui.clickInItem("recycler_view", 0, "iv_icon");
        assertTrue(ui.top() instanceof ImageViewActivity);
        ui.back().back();

        ui.click("tv_member");
        assertTrue(ui.top() instanceof ChatMembersActivity);
        assertTrue(ui.texts().contains("李文华"));
        // The row is looked up by name, because the test does not fix the adapter's order.
        ui.clickItem("rl_view", memberRow("李文华"));
        assertTrue(ui.top() instanceof ChatRecordByMemberActivity);
        assertTrue(ui.texts().contains("调研提纲请大家提意见"));
        assertTrue(ui.texts().contains("[文件] 评估报告.docx"));
    }

    /**
     * Scans the member adapter's data for the first entry with that expert name and returns its
     * index. A missing name fails the test with an AssertionError that carries the name.
     */
    private int memberRow(String name) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) ui.view("rl_view");
        com.valvilia.counsellor.task.adapter.ChatMembersAdapter adapter = (com.valvilia.counsellor.task.adapter.ChatMembersAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (name.equals(adapter.getData().get(i).getExpertName())) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void historyIsForMembersAndPagedByTen() {
        history();
        // Eleven more rows from user 2, together with the three from history(), give this member
        // fourteen messages.
        for (int i = 0; i < 11; i++) {
            said("text", "第" + i + "条", null, "2026-12-03 09:00:00");
        }
        String token = SharedPreferenceModule.getInstance().getString("token");
        // Pages are numbered from 0 with ten messages each, so the 14 messages split into ten on
        // page 0 and the remaining 4 on page 1.
        ChatRecordByMember page0 = HttpClient.getInstance().service.getTeamRecordsByMembers(token, 1, "u2", 0, 0).blockingFirst();
        ChatRecordByMember page1 = HttpClient.getInstance().service.getTeamRecordsByMembers(token, 1, "u2", 0, 1).blockingFirst();
        assertEquals(10, page0.getResponse().size());
        assertEquals(4, page1.getResponse().size());

        // After this login the token belongs to a user outside topic 1, so the group query is
        // refused with result 0.
        ui.loggedInAs("13800000008"); // not in topic 1
        TeamMsgByTid refused = HttpClient.getInstance().service
                .queryMsgByTid(SharedPreferenceModule.getInstance().getString("token"), 1, "", 0).blockingFirst();
        assertEquals(0, refused.getResult());
        assertEquals("您不是该讨论组成员", refused.getMessage());
    }
}
