/*
 * Robolectric tests for sub-topic 1, run as its convener, 13800000001. They open the detail page
 * as a notice does, then the hub and its management pages, and act on each. Changes are checked
 * through the missions row from mission(): members, name, description, convener and status. The
 * topic 1, collects and results rows are also checked or added to. Two tests change stub rows
 * during the test: one closes the mission and then restores its status, and one inserts a result
 * copied from an existing row.
 */
package com.valvilia.counsellor.subtopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.stub.State;
import com.valvilia.counsellor.task.activity.CheckChildConvenorActivity;
import com.valvilia.counsellor.task.activity.CheckZTaskMemberActivity;
import com.valvilia.counsellor.task.activity.CheckChildHelperActivity;
import com.valvilia.counsellor.task.activity.ChildTaskBasicnfoActivity;
import com.valvilia.counsellor.task.activity.ChildTaskMoreInfoActivity;
import com.valvilia.counsellor.task.activity.ChildViewPointActivity;
import com.valvilia.counsellor.task.activity.CounselorActivity3;
import com.valvilia.counsellor.task.activity.DeleteChildMemberActivity;
import com.valvilia.counsellor.task.activity.ManagerChildTaskInfoActivity;
import com.valvilia.counsellor.task.activity.UpdateChildTaskActivity;
import com.valvilia.counsellor.task.activity.ViewPointActivity;
import com.valvilia.counsellor.task.activity.ZTaskDescActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** A sub-topic's detail (from a notice), its hub, managing it. */
@RunWith(RobolectricTestRunner.class)
public class SubTopicDetailTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    /**
     * Looks the row up again on each call, so checks see the app's latest writes. The closing test
     * relies on a put on the returned map changing the stub's data.
     */
    private Map<String, Object> mission() {
        return ui.server.state.find("missions", "dataId", 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void detailFromANoticeAddsAMemberAndLeadsToViewpointsAndTheHub() {
        ui.loggedInAs("13800000001");
        // as 议题消息 jumpUrl 3 opens it
        ui.launch(new Intent(RuntimeEnvironment.getApplication(), ZTaskDescActivity.class).putExtra("rwId", 1).putExtra("showType", 2));
        assertTrue(ui.texts().contains("企业办事满意度调查"));
        assertTrue(ui.texts().contains("张明远"));

        ui.click("tv_add_member");
        assertTrue(ui.top() instanceof CheckZTaskMemberActivity);
        // the topic's people not yet in it: 赵晓梅, 孙丽, 钱国强
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) ui.view("brl_view")).getAdapter().getItemCount());
        ViewPointTest.clickInRow(ui, "brl_view", 0, R.id.iv_choose);
        ui.click("tv_title_finish");
        assertEquals("成员已更新", ui.toast());
        assertTrue(ui.top() instanceof ZTaskDescActivity);
        // Expert 4 is now in the mission's members, so the row 0 pick was expert 4.
        assertTrue(MissionApiRows.has((List<Map<String, Object>>) mission().get("members"), 4));

        // ll_point opens the parent topic's viewpoints, as the parent topic's text shows.
        ui.click("ll_point");
        assertTrue(ui.top() instanceof ViewPointActivity);
        assertTrue(ui.texts().contains("应当建立以企业感受为核心的评估指标"));
        ui.back();
        // tv_more opens the hub, which shows the sub-topic's notice and the parent topic's title.
        ui.click("tv_more");
        assertTrue(ui.top() instanceof ChildTaskMoreInfoActivity);
        assertTrue(ui.texts().contains("请于月底前提交调查问卷"));
        assertTrue(ui.texts().contains("优化营商环境政策评估"));
    }

    @Test
    public void aCollectedPersonFromTheMemberListShowsCollectedAfterTheOwnProfile() {
        ui.loggedInAs("13800000001");
        // A collect row from user 1, of type 6, for expert 4, so user 1 has already collected that
        // person.
        Map<String, Object> collect = new java.util.LinkedHashMap<>();
        collect.put("userId", 1L);
        collect.put("collectType", 6L);
        collect.put("expertId", 4L);
        ui.server.state.insert("collects", "id", collect);
        ui.launch(MainActivity.class);
        // Opening and leaving the user's own profile page first is the step that, by the test's
        // name, must not affect the later collected state.
        ui.tapText("我的");
        ui.tapText("我的主页");
        ui.back();
        ui.launch(new Intent(RuntimeEnvironment.getApplication(), ZTaskDescActivity.class).putExtra("rwId", 1).putExtra("showType", 2));
        // Row 0 of the candidate list opens that person's page, where the collection icon must
        // show as selected.
        ui.click("tv_add_member").clickItem("brl_view", 0);
        // 赵晓梅
        assertTrue(ui.top() instanceof CounselorActivity3);
        assertTrue(ui.view("iv_collection").isSelected());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theHubRemovesAMemberFromTheSubTopicOnly() {
        ui.loggedInAs("13800000001");
        ui.launch(new Intent(RuntimeEnvironment.getApplication(), ChildTaskMoreInfoActivity.class).putExtra("taskId", 1));
        // The hub counts three people.
        assertTrue(ui.texts().contains("共3人"));
        // Tapping collect on the hub stores one collects row with subTaskId 1.
        ui.click("iv_collection");
        assertEquals(1, ui.server.state.where("collects", "subTaskId", 1).size());
        ui.click("tv_child_views");
        assertTrue(ui.top() instanceof ChildViewPointActivity);
        assertTrue(ui.texts().contains("问卷应区分大中小企业分别统计"));
        ui.back();
        ui.click("tv_add_member");
        assertTrue(ui.top() instanceof CheckChildHelperActivity);
        assertTrue(ui.texts().contains("子议题发起者 子议题助手"));
        assertTrue(ui.texts().contains("李文华 | 子议题助手"));
        // After checking the helper page's role texts, iv_back returns to the hub.
        ui.click("iv_back");
        ui.click("tv_delete");
        assertTrue(ui.top() instanceof DeleteChildMemberActivity);
        // Ticks row 0 of the delete page. The checks below show this removes expert 3 from the
        // sub-topic but not from the topic's own members.
        ViewPointTest.clickInRow(ui, "rl_spl", 0, R.id.iv_choose);
        ui.click("tv_title_finish");
        assertEquals("删除成功", ui.toast());
        assertFalse(MissionApiRows.has((List<Map<String, Object>>) mission().get("members"), 3));
        assertTrue("still in the topic", MissionApiRows.has((List<Map<String, Object>>) ui.server.state.find("tasks", "id", 1).get("members"), 3));
    }

    @Test
    public void theHubOpensTheDatabaseAndTheResultsOnceTheyHoldSomething() {
        ui.loggedInAs("13800000001");
        Intent hub = new Intent(RuntimeEnvironment.getApplication(), ChildTaskMoreInfoActivity.class).putExtra("taskId", 1);
        ui.launch(hub);
        assertFalse("no result of the sub-topic yet", ui.view("ll_achievement").isEnabled());
        assertTrue("the topic's two materials", ui.view("ll_database").isEnabled());
        ui.click("ll_database");
        assertTrue(ui.texts().contains("企业问卷汇总.xlsx"));
        ui.back();

        // a result of this sub-topic, as UploadCGActivity's 子议题成果 stores one
        Map<String, Object> result = new java.util.LinkedHashMap<>(ui.server.state.find("results", "dataId", 1));
        result.put("subTaskId", 1L);
        result.put("fileName", "满意度调查报告.pdf");
        ui.server.state.insert("results", "dataId", result);
        // The hub is launched again so it reads the results anew; the new row should enable
        // ll_achievement.
        ui.launch(hub);
        assertTrue(ui.view("ll_achievement").isEnabled());
        ui.click("ll_achievement");
        assertTrue(ui.texts().contains("满意度调查报告.pdf"));
    }

    @Test
    public void theConvenerRenamesHandsOverAndClosesIt() {
        ui.loggedInAs("13800000001");
        ui.launch(new Intent(RuntimeEnvironment.getApplication(), ChildTaskMoreInfoActivity.class).putExtra("taskId", 1));
        ui.click("edit_task");
        assertTrue(ui.top() instanceof ManagerChildTaskInfoActivity);

        ui.click("tv_basic_info");
        assertTrue(ui.top() instanceof ChildTaskBasicnfoActivity);
        // refused (the sub-topic was closed meanwhile): the page stays with the edits
        Object status = mission().put("missionStatus", 2L);
        ui.type("detail_description", "走访百家企业，调查办事满意度").click("tv_title_finish");
        assertEquals("已关闭任务无法进行此操作", ui.toast());
        // The refused save keeps the page open with the typed description, so the next tap saves
        // it without retyping.
        assertTrue(ui.top() instanceof ChildTaskBasicnfoActivity);
        // With the status restored, tapping finish again saves the description typed before.
        mission().put("missionStatus", status);
        ui.click("tv_title_finish");
        assertEquals("走访百家企业，调查办事满意度", mission().get("missionDescribe"));

        ui.click("tv_update_name");
        assertTrue(ui.top() instanceof UpdateChildTaskActivity);
        // An empty name is refused on the page, and the page stays open.
        ui.type("et_desc", "").click("tv_title_finish");
        assertEquals("名称不能为空", ui.toast());
        assertTrue(ui.top() instanceof UpdateChildTaskActivity);
        ui.type("et_desc", "企业办事满意度抽样调查").click("tv_title_finish");
        assertEquals("企业办事满意度抽样调查", mission().get("missionName"));

        ui.click("convenor");
        assertTrue(ui.top() instanceof CheckChildConvenorActivity);
        // Ticks row 1 of the convener chooser; the convenerId check shows it is expert 3.
        ViewPointTest.clickInRow(ui, "rl_view", 1, R.id.iv_choose);
        ui.click("tv_confirm");
        assertEquals(3L, State.num(mission().get("convenerId")));
        assertTrue(ui.texts().contains("王立新"));

        // bt_finish asks for confirmation and btnOk closes the sub-topic. missionStatus becomes 2,
        // the same value that caused the refusal earlier, and the management page goes away.
        ui.click("bt_finish");
        ui.click("btnOk");
        assertEquals(2L, State.num(mission().get("missionStatus")));
        assertFalse(ui.top() instanceof ManagerChildTaskInfoActivity);
    }
}
