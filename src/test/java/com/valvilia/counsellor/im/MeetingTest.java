/*
 * Drives a video meeting from a topic's team chat through the UI and checks the server state the
 * Ui exposes. A member of topic 1 confirms the meeting action, lands in the call screen, and the
 * server gains a meeting row tied to the team. A user outside the group is sent back to the chat
 * with a toast, and no row is added. Each test builds its own Ui, which tearDown stops.
 */
package com.valvilia.counsellor.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.main.activity.TeamMessageActivity;
import com.valvilia.counsellor.xylink.XyCallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A video meeting started from a topic's chat (NemoSDK stand-in, multiVideo/addMultiVideo). */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    @Test
    public void aMemberStartsAMeetingAndHangsUp() {
        ui.loggedInAs("13800000002");
        TeamChatTest.openChat(ui, 1);
        ui.click("nim_action_1");
        assertTrue(ui.texts().contains("是否发起在线视频会议?"));
        ui.click("tv_confirm");
        assertTrue(ui.top() instanceof XyCallActivity);
        // Row 0 is read as the meeting just created, and its number must appear in the call
        // screen's meeting-number text.
        Map<String, Object> meeting = ui.server.state.table("multiVideos").get(0);
        assertEquals("1000001", meeting.get("imRoomId"));
        assertEquals("优化营商环境政策评估", meeting.get("videoName"));
        assertTrue(ui.texts().contains("会议号：" + meeting.get("number")));
        // The call starts with the microphone muted, and tapping the mute control switches it to
        // open.
        assertTrue(ui.texts().contains("麦克风：已静音"));
        ui.click("tv_mute_audio");
        assertTrue(ui.texts().contains("麦克风：已打开"));
        ui.click("tv_hangup");
        assertTrue(ui.top() instanceof TeamMessageActivity);
    }

    @Test
    public void someoneOutsideTheGroupCannotStartOne() {
        ui.loggedInAs("13800000008");
        TeamChatTest.openChat(ui, 1);
        ui.click("nim_action_1").click("tv_confirm");
        // The confirm is refused, so the chat stays on top rather than the call screen opening.
        assertTrue(ui.top() instanceof TeamMessageActivity);
        assertEquals("您不是该讨论组成员，不能发起视频会议", ui.toast());
        assertTrue(ui.server.state.table("multiVideos").isEmpty());
    }
}
