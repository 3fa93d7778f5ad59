/*
 * Robolectric tests for the sub-topic and game lists opened from topic 1's hub. openList signs in,
 * opens the hub and taps an entry. One test creates a sub-topic through the create page and the
 * member chooser, checks the new missions row, its single member and the notice sent, then opens
 * its chat. The other checks that games are listed apart and that a member without rights sees no
 * add entry.
 */
package com.valvilia.counsellor.subtopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.main.activity.TeamMessageActivity;
import com.valvilia.counsellor.stub.State;
import com.valvilia.counsellor.task.activity.CheckZTaskMemberActivity;
import com.valvilia.counsellor.task.activity.GameActivity;
import com.valvilia.counsellor.task.activity.NewZTaskActivity;
import com.valvilia.counsellor.task.activity.TaskMoreInfoActivity;
import com.valvilia.counsellor.task.activity.ZTaskActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Sub-topic list and chat, game list, creating one, choosing its members. */
@RunWith(RobolectricTestRunner.class)
public class SubTopicTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    /** The topic hub of topic 1, then its 子议题 (tv_child_task) or 博弈模拟 (tv_game) entry. */
    private void openList(String mobile, String entry) {
        // Signs in before the launch, so the hub opens as that user.
        ui.loggedInAs(mobile);
        ui.launch(new Intent(RuntimeEnvironment.getApplication(), TaskMoreInfoActivity.class).putExtra("taskId", 1));
        ui.click(entry);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void createASubTopicWithMembersFromTheHubThenEnterItsChat() {
        openList("13800000004", "tv_child_task");
        assertTrue(ui.top() instanceof ZTaskActivity);
        assertTrue(ui.texts().contains("企业办事满意度调查"));
        assertFalse("games are listed apart", ui.texts().contains("审批改革政策推演"));

        ui.click("ll_add_child_task");
        assertTrue(ui.top() instanceof NewZTaskActivity);
        ui.click("tv_title_finish");
        // Finishing with an empty name is refused.
        assertEquals("任务名不能为空", ui.toast());
        ui.type("et_ztask_name", "政务服务线上化评估").type("et_ztask_desc", "评估线上办事渠道");
        ui.click("rl_check");
        assertTrue(ui.top() instanceof CheckZTaskMemberActivity);
        // the topic's people: its convener, its creator, then its members
        assertTrue(ui.texts().contains("张明远 | 研究员 | 赵晓梅 | 业务一处处长 | 李文华"));
        // Ticks row 2 of the chooser; the member check below shows it is expert 2.
        ViewPointTest.clickInRow(ui, "brl_view", 2, R.id.iv_choose);
        ui.click("tv_title_finish");
        assertTrue(ui.top() instanceof NewZTaskActivity);
        ui.click("tv_title_finish");
        assertEquals("子议题创建成功", ui.toast());
        assertTrue(ui.top() instanceof ZTaskActivity);
        assertTrue(ui.texts().contains("政务服务线上化评估"));

        Map<String, Object> sub = ui.server.state.find("missions", "missionName", "政务服务线上化评估");
        // A sub-topic created from this entry is stored with taskType 0.
        assertEquals(0L, State.num(sub.get("taskType")));
        List<Map<String, Object>> members = (List<Map<String, Object>>) sub.get("members");
        // The new sub-topic has one member: the person ticked in the chooser.
        assertEquals(1, members.size());
        assertEquals(2L, State.num(members.get(0).get("expertId")));
        List<Map<String, Object>> notices = ui.server.state.where("notices", "receiverId", 2);
        // The latest notice to expert 2 carries the new sub-topic's dataId as its missionId.
        assertEquals(State.num(sub.get("dataId")), State.num(notices.get(notices.size() - 1).get("missionId")));

        // Row 0 of the list opens the team chat.
        ui.clickItem("rl_view", 0);
        assertTrue(ui.top() instanceof TeamMessageActivity);
    }

    @Test
    public void gamesListApartAndAMemberWithoutRightsCannotAdd() {
        openList("13800000003", "tv_game");
        assertTrue(ui.top() instanceof GameActivity);
        assertTrue(ui.texts().contains("审批改革政策推演"));
        assertFalse(ui.texts().contains("企业办事满意度调查"));
        // For this member, ll_new_game is GONE: hidden, not just disabled.
        assertEquals(android.view.View.GONE, ui.top().findViewById(R.id.ll_new_game).getVisibility());
    }
}
