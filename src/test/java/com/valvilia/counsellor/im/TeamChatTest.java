/*
 * Exercises a topic's team chat end to end. topic seeds a task row in server state. openChat
 * repeats what the topic screens do: fetch the team id, store roomId and tName in preferences, log
 * into the IM kit, then start TeamMessageActivity from MainActivity. sendFile pushes a file
 * through the file browser. The tests check that texts and files land in teamMsgs under the stored
 * room id, that login needs a token, that non-members cannot send, and that the unread count drops
 * once the chat is opened.
 */
package com.valvilia.counsellor.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.entity.IMBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.FileBrowserActivity;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.main.activity.TeamMessageActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A topic's team chat opened from the topic square; a text and a file sent into it. */
@RunWith(RobolectricTestRunner.class)
public class TeamChatTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    /** A topic of user 4 with member 1, as the topic area keeps it. */
    static void topic(Ui ui, int id, String name) {
        // The task has user 4 as creator and convener and a single member, expert 1 of type 0. The
        // members list is wrapped in an ArrayList because Arrays.asList alone is fixed-size.
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("id", id);
        task.put("taskName", name);
        task.put("creatorId", 4);
        task.put("convenerId", 4);
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("expertId", 1);
        member.put("expertType", 0);
        task.put("members", new ArrayList<>(Arrays.asList(member)));
        ui.server.state.table("tasks").add(task);
    }

    /** What the topic screens do: im/getTid, then NIM login, then the chat. */
    static void openChat(Ui ui, int taskId) {
        // The launched MainActivity is kept final so the anonymous login callback can start the
        // chat from it.
        final android.app.Activity from = ui.launch(MainActivity.class);
        SharedPreferenceModule sp = SharedPreferenceModule.getInstance();
        // blockingFirst makes getTid synchronous, so the team id and IM credentials are in hand
        // before login starts. A result of 1 is required before any of them is used.
        IMBean bean = HttpClient.getInstance().service.getTid(sp.getString("token"), taskId, 1).blockingFirst();
        assertEquals(1, bean.getResult());
        // roomId and tName go into preferences the way the topic screens store them, and later
        // code such as the joining test reads roomId back.
        sp.setString("roomId", bean.getResponse().getTid());
        sp.setString("tName", bean.getResponse().getTname());
        // The chat is started only in onSuccess; both failure callbacks do nothing, so a refused
        // login leaves MainActivity on top.
        NimUIKit.login(new LoginInfo(bean.getResponse().getAccId(), bean.getResponse().getImToken()), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                DemoCache.setAccount(param.getAccount());
                TeamMessageActivity.start(from, taskId, bean.getResponse().getTid(), false, null, null, null);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        // settle is called so the login callback and the chat's start have run before the caller
        // asserts on the screen.
        ui.settle();
    }

    /** Sends a new text file through the input panel's file action and the file browser. */
    static void sendFile(Ui ui, String name) throws Exception {
        // The file is written at the root of external storage, where the browser then finds it by
        // name, with GB2312-encoded Chinese content.
        File doc = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(doc.toPath(), "一、背景".getBytes("GB2312")); // as Chinese text files are
        // nim_action_0 is the input panel's file action. The browser must come on top, and tapping
        // the file returns to the chat.
        ui.click("nim_action_0");
        assertTrue(ui.top() instanceof FileBrowserActivity);
        ui.tapText(name);
        assertTrue(ui.top() instanceof TeamMessageActivity);
    }

    @Test
    public void joiningAPublicTopicOpensItsChatWhereTextAndFilesAreSent() throws Exception {
        ui.loggedInAs("13800000008").launch(MainActivity.class);
        ui.tapText("议题广场").tapText("优化营商环境政策评估");
        assertTrue(ui.top() instanceof TeamMessageActivity);
        String room = SharedPreferenceModule.getInstance().getString("roomId");
        assertTrue(ui.texts().contains("优化营商环境政策评估"));

        ui.type("editTextMessage", "大家好").click("buttonSendMessage");
        // The text is expected at index 0 and the file sent after it at index 1 of the rows for
        // this tid.
        List<Map<String, Object>> msgs = ui.server.state.where("teamMsgs", "tid", room);
        assertEquals("大家好", msgs.get(0).get("content"));
        assertTrue(ui.texts().contains("吴静"));

        sendFile(ui, "提纲.txt");
        assertEquals("提纲.txt", ui.server.state.where("teamMsgs", "tid", room).get(1).get("fileName"));
        assertTrue(ui.texts().contains("[文件] 提纲.txt"));
    }

    @Test
    public void loginNeedsAccountAndTokenAndOnlyMembersMaySend() {
        // A one-element array lets the anonymous callback record the failure code, since captured
        // locals must be effectively final.
        final int[] failed = {0};
        NimUIKit.login(new LoginInfo("u1", ""), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
            }

            @Override
            public void onFailed(int code) {
                failed[0] = code;
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        ui.settle();
        // An account with an empty token is refused with code 302 once settle has let the callback
        // run.
        assertEquals(302, failed[0]);

        ui.loggedInAs("13800000002");
        // Task 9002 lists only expert 1 as member, so the user logged in here is refused. 1009002
        // is the team id expected for this task, as 1000001 is for task 1.
        topic(ui, 9002, "养老服务议题");
        openChat(ui, 9002);
        assertTrue(ui.texts().contains("您已不在该讨论组，不能发送消息"));
        ui.type("editTextMessage", "我来了").click("buttonSendMessage");
        assertEquals("您已不在该群，不能发送消息", ui.toast());
        assertTrue(ui.server.state.where("teamMsgs", "tid", "1009002").isEmpty());
    }

    @Test
    public void othersMessagesCountAsUnreadUntilTheChatIsOpened() throws Exception {
        ui.loggedInAs("13800000002");
        openChat(ui, 1);
        ui.type("editTextMessage", "请看提纲").click("buttonSendMessage");
        // After switching to another user, the first user's message counts as unread for them
        // until openChat opens the team.
        ui.loggedInAs("13800000001");
        assertEquals(1, unread());
        openChat(ui, 1);
        assertEquals(0, unread());
    }

    /**
     * Asks the server for the unread count of team 1000001 with the stored token. execute runs the
     * call synchronously, and the response is read through Number to get an int.
     */
    private static int unread() throws Exception {
        Release answer = HttpClient.getInstance().service
                .getUnReadNum(SharedPreferenceModule.getInstance().getString("token"), "1000001").execute().body();
        return ((Number) answer.getResponse()).intValue();
    }
}
