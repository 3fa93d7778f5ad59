/*
 * Sends files in topic 1's group chat and forwards them. One path goes from the file preview,
 * reached through the chat record, to topic 2's group and to a topic's research database. Another
 * goes from a long press on the message to a picked group. The class also checks that a GB2312
 * text file previews with its line break, and that the group list API filters by keyword and
 * refuses a non-member. Chats are opened and files sent through TeamChatTest's static helpers, and
 * results are read from the test server's message table by group id.
 */
package com.valvilia.counsellor.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.entity.ImGroupBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.CheckTaskListActivity;
import com.valvilia.counsellor.main.activity.GroupActivity;
import com.valvilia.counsellor.main.activity.GroupActivity2;
import com.valvilia.counsellor.main.activity.ImWebViewActivity;
import com.valvilia.counsellor.main.activity.TeamMessageActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.ChatRecordActivity;
import com.valvilia.counsellor.task.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * A previewed chat file forwarded to another discussion group and to a topic's research
 * database; and a chat file (which a tap previews) forwarded through the group picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ForwardTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    /** The group of topic 2 (user 1 is a member), made as im/getTid makes it. */
    private String topic2Room() {
        // Uses the token stored by the current login, so it must run after user 1 has logged in.
        // Forwarded rows are later looked up by the id returned here.
        return HttpClient.getInstance().service.getTid(SharedPreferenceModule.getInstance().getString("token"), 2, 1)
                .blockingFirst().getResponse().getTid();
    }

    @Test
    public void aPreviewedChatFileGoesToAnotherGroupAndToAResearchDatabase() throws Exception {
        ui.loggedInAs("13800000001");
        TeamChatTest.openChat(ui, 1);
        TeamChatTest.sendFile(ui, "研讨纪要.txt");
        // Index 0 under this group is expected to be the forwarded file.
        String room2 = topic2Room();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRecordActivity.class);
        intent.putExtra("taskId", 1);
        ui.launch(intent);
        ui.click("tv_file").clickInItem("recycler_view", 0, "ll_file");
        assertTrue(ui.top() instanceof WebViewActivity);

        // On the share sheet, btn_photo leads to the group picker.
        ui.click("iv_share").click("btn_photo");
        assertTrue(ui.top() instanceof GroupActivity2);
        ui.tapText("基层社会治理创新研究");
        assertEquals("发送成功", ui.toast());
        List<Map<String, Object>> forwarded = ui.server.state.where("teamMsgs", "tid", room2);
        assertEquals("研讨纪要.txt", forwarded.get(0).get("fileName"));

        // The second share target files the document into the chosen topic's research database,
        // then returns to the preview.
        ui.click("iv_share").click("btn_research_db");
        assertTrue(ui.top() instanceof CheckTaskListActivity);
        ui.tapText("优化营商环境政策评估");
        assertTrue(ui.top() instanceof WebViewActivity);
        assertEquals("已添加到研究资料库", ui.toast());
    }

    @Test
    public void aLongPressedChatFileIsForwardedToThePickedGroup() throws Exception {
        ui.loggedInAs("13800000001");
        String room2 = topic2Room();
        TeamChatTest.openChat(ui, 1);
        TeamChatTest.sendFile(ui, "数据表.xls");
        // The message row's text is the sender name, two spaces, the send time and a newline, then
        // the file label. The time is read back from the stored row so the tap matches the row
        // exactly.
        ui.tapText("张明远  " + ui.server.state.where("teamMsgs", "tid", "1000001").get(0).get("time") + "\n[文件] 数据表.xls");
        assertTrue(ui.top() instanceof ImWebViewActivity);
        ui.back();
        ((ViewGroup) ui.view("messageListView")).getChildAt(0).performLongClick();
        ui.tapText("转发到讨论组");
        assertTrue(ui.top() instanceof GroupActivity);
        ui.tapText("基层社会治理创新研究");
        assertTrue(ui.top() instanceof TeamMessageActivity);
        assertEquals("发送成功", ui.toast());
        // The forwarded file is the first row under topic 2's group.
        assertEquals("数据表.xls", ui.server.state.where("teamMsgs", "tid", room2).get(0).get("fileName"));
    }

    @Test
    public void aPreviewedChatTextFileKeepsItsLines() throws Exception {
        ui.loggedInAs("13800000001");
        TeamChatTest.openChat(ui, 1);
        File doc = new File(Environment.getExternalStorageDirectory(), "两行.txt");
        // The file is written in GB2312, so the preview must decode that encoding to show both
        // lines with the newline between them.
        Files.write(doc.toPath(), "一、背景\n二、目标".getBytes("GB2312"));
        // The first chat action lists files, and tapping the new one sends it into the group.
        ui.click("nim_action_0").tapText("两行.txt");
        ui.tapText("张明远  " + ui.server.state.where("teamMsgs", "tid", "1000001").get(0).get("time") + "\n[文件] 两行.txt");
        assertTrue(ui.top() instanceof ImWebViewActivity);
        assertTrue(((TextView) ui.view("tv_text")).getText().toString().contains("一、背景\n二、目标"));
    }

    @Test
    public void theGroupListHoldsTheUsersGroupsMatchingTheKeyword() throws Exception {
        ui.loggedInAs("13800000001");
        String token = SharedPreferenceModule.getInstance().getString("token");
        // execute() makes a synchronous Retrofit call, unlike the blockingFirst calls elsewhere,
        // and body() is the parsed reply.
        ImGroupBean all = HttpClient.getInstance().service.getTeamList(token, "").execute().body();
        ImGroupBean some = HttpClient.getInstance().service.getTeamList(token, "营商").execute().body();
        // The keyword narrows the list, and every group left belongs to the one matching topic.
        assertTrue(some.getResponse().size() < all.getResponse().size());
        for (ImGroupBean.ResponseBean group : some.getResponse()) {
            // the topic's group, and its sub-topics' (type 2)
            assertEquals("优化营商环境政策评估", group.getTaskName());
        }
        ui.loggedInAs("13800000008");
        String other = SharedPreferenceModule.getInstance().getString("token");
        // A user outside topic 1's group cannot send a file to it and gets the non-member message.
        assertEquals("您不是该讨论组成员", HttpClient.getInstance().service
                .sendFileToTeam(other, "1000001", "a.txt", "http://x/a.txt").execute().body().getMessage());
    }
}
