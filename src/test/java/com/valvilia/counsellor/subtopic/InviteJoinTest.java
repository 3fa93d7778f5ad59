/*
 * Robolectric tests for inviting an expert into a topic and for approving join requests to topics
 * and sub-topics. Each test signs in, launches a page with an explicit intent, ticks rows and
 * confirms. It then reads the stub server: the invites and notices rows for the invitation, and
 * for approvals the members list of the tasks or missions row plus the applies row. The approval
 * tests share the isMember check.
 */
package com.valvilia.counsellor.subtopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.stub.State;
import com.valvilia.counsellor.task.activity.ChildJoinTaskActivity;
import com.valvilia.counsellor.task.activity.InviteSplActivity;
import com.valvilia.counsellor.task.activity.JoinTaskActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Inviting an expert into one of my topics; approving join requests. */
@RunWith(RobolectricTestRunner.class)
public class InviteJoinTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    /**
     * Builds an explicit intent on the Robolectric application context; callers add the extras.
     */
    private Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @SuppressWarnings("unchecked")
    private boolean isMember(Map<String, Object> t, long expertId) {
        for (Map<String, Object> m : (List<Map<String, Object>>) t.get("members")) {
            if (State.num(m.get("expertId")) == expertId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void inviteAnExpertIntoATopicIManage() {
        // 赵晓梅 created topics 1-4; 周强 (7) is in none but topic 2, which is listed without it
        ui.loggedInAs("13800000004");
        // dataId 7 is the expert being invited, and expertType 6 is passed along as given.
        ui.launch(intent(InviteSplActivity.class).putExtra("dataId", 7).putExtra("expertType", 6));
        String texts = ui.texts();
        assertTrue(texts.contains("优化营商环境政策评估"));
        // This topic is left out of the list, as the comment above describes.
        assertFalse(texts.contains("基层社会治理创新研究"));
        assertFalse("closed topic", texts.contains("传统文化数字化保护"));
        // Ticks row 0, the first topic listed; the invites check below shows it is topic 1.
        ViewPointTest.clickInRow(ui, "brl_view", 0, R.id.iv_icon);
        ui.click("tv_title_finish");
        assertEquals("邀请已发送", ui.toast());
        // The invite page must be gone after sending; null is accepted for the case where no
        // activity is left.
        assertTrue(ui.top() == null || !(ui.top() instanceof InviteSplActivity));
        Map<String, Object> invite = ui.server.state.find("invites", "expertId", 7);
        assertEquals(1L, State.num(invite.get("taskId")));
        Map<String, Object> notice = ui.server.state.where("notices", "receiverId", 7).get(0);
        // The notice to expert 7 carries jumpUrl "4" and the topic's id.
        assertEquals("4", notice.get("jumpUrl"));
        assertEquals(1L, State.num(notice.get("taskId")));
    }

    @Test
    public void approvingAJoinRequestMakesTheApplicantAMember() {
        ui.loggedInAs("13800000004");
        ui.launch(intent(JoinTaskActivity.class).putExtra("taskId", 1));
        assertTrue(ui.texts().contains("周强"));
        // Confirming with nothing ticked keeps the page open.
        ui.click("bt_confirm");
        assertTrue("nothing chosen", ui.top() instanceof JoinTaskActivity);
        ui.click("iv_choose");
        ui.click("bt_confirm");
        assertTrue(isMember(ui.server.state.find("tasks", "id", 1), 7));
        // Approval sets the status of applies row 1 to 1.
        assertEquals(1L, State.num(ui.server.state.find("applies", "id", 1).get("status")));
        ui.launch(intent(JoinTaskActivity.class).putExtra("taskId", 1));
        // Launched again, the page has no pending requests left.
        assertTrue(ui.texts().contains("暂无申请"));
    }

    @Test
    public void anApplicantUntickedAfterSelectAllIsNotApproved() {
        ui.loggedInAs("13800000004");
        ui.launch(intent(JoinTaskActivity.class).putExtra("taskId", 1));
        // Tick, select all, then untick: the applicant ends unticked, so the confirm approves no
        // one and the page stays.
        ui.click("iv_choose").click("iv_choose_all").click("iv_choose").click("bt_confirm");
        assertTrue(ui.top() instanceof JoinTaskActivity);
        assertFalse(isMember(ui.server.state.find("tasks", "id", 1), 7));
    }

    @Test
    public void subTopicRequestsAreApprovedByItsConvenerOnly() {
        ui.loggedInAs("13800000003");
        ui.launch(intent(ChildJoinTaskActivity.class).putExtra("taskId", 1).putExtra("titleName", "申请加入子议题"));
        // User 13800000003 does not see this request; the convener signed in next does.
        assertFalse(ui.texts().contains("孙丽"));
        ui.loggedInAs("13800000001");
        ui.launch(intent(ChildJoinTaskActivity.class).putExtra("taskId", 1).putExtra("titleName", "申请加入子议题"));
        assertTrue(ui.texts().contains("以下人员申请加入您的子议题"));
        assertTrue(ui.texts().contains("孙丽"));
        ui.click("iv_choose_all").click("bt_confirm");
        // The sub-topic's row lives in missions, looked up by dataId, and expert 6 joins its
        // members.
        assertTrue(isMember(ui.server.state.find("missions", "dataId", 1), 6));
    }
}
