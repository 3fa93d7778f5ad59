/*
 * Exercises topic 1's working screens: notice and name editing, handing over the convenor, picking
 * library resources, logging progress, and contributor statistics. Most tests check the fake
 * server's task row through task after a save. Some put data into the server directly: a status of
 * 3 to force a refusal, or standpoint rows to build the statistics. Screens are opened with open,
 * which carries topic 1's id and name.
 */
package com.valvilia.counsellor.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.entity.TaskResource;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.CGProActivity;
import com.valvilia.counsellor.task.activity.CheckConvenorActivity;
import com.valvilia.counsellor.task.activity.CheckResourceActivity;
import com.valvilia.counsellor.task.activity.UpDateCGProActivity;
import com.valvilia.counsellor.task.activity.UpdateTaskActivity;
import com.valvilia.counsellor.task.activity.chart.TaskChartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Renaming and notices, the convenor, resources, result progress and statistics on topic 1. */
@RunWith(RobolectricTestRunner.class)
public class TopicWorkTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    /**
     * Every screen here is opened for topic 1 with its name as an extra.
     */
    private static Intent open(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("taskId", 1).putExtra("taskName", "优化营商环境政策评估");
    }

    private Map<String, Object> task(int id) {
        return ui.server.state.find("tasks", "id", id);
    }

    @Test
    public void convenorUpdatesTheNoticeOnlyWhenAllowed() {
        ui.loggedInAs("13800000001").launch(open(UpdateTaskActivity.class).putExtra("updateType", 1)
                .putExtra("content", "旧公告").putExtra("canEdit", true));
        ui.type("et_desc", "下周三召开讨论会").click("tv_title_finish");
        // The typed text replaces the stored notice.
        assertEquals("下周三召开讨论会", task(1).get("notice"));

        // updateType 0 without canEdit opens the topic name for viewing only; the field cannot
        // take focus and the title reads as a view-topic page.
        ui.launch(open(UpdateTaskActivity.class).putExtra("updateType", 0).putExtra("content", "优化营商环境政策评估"));
        assertFalse(ui.view("et_desc").isFocusable());
        assertTrue(ui.texts().contains("查看主题"));
    }

    @Test
    public void creatorHandsTheTopicToAnotherConvenor() {
        ui.loggedInAs("13800000004").launch(open(CheckConvenorActivity.class));
        assertTrue(ui.texts().contains("王立新"));
        assertFalse(ui.texts().contains("吴静"));
        // refused (the topic was closed meanwhile): the list stays
        Object status = task(1).put("taskStatus", 3L);
        ui.clickInItem("rl_view", 1, "iv_choose").click("tv_confirm");
        assertEquals("议题已结题，无法修改", ui.toast());
        assertTrue(ui.top() instanceof CheckConvenorActivity);
        task(1).put("taskStatus", status);
        // The refusal left the choice ticked, so confirming again hands the topic to user 3.
        ui.click("tv_confirm");
        assertEquals(3L, task(1).get("convenerId"));
    }

    @Test
    public void convenorPicksResourcesFromALibrary() {
        ui.loggedInAs("13800000001");
        SharedPreferenceModule.getInstance().setInt("taskId", 1);
        ui.launch(open(CheckResourceActivity.class).putExtra("type", 2).putExtra("resourceList", new ArrayList<TaskResource.ResponseBean>()));
        ui.click("ll_check_res").click("rl_click1");
        // Only the chosen library's files are listed; a file from the other library is absent.
        assertTrue(ui.texts().contains("营商环境调查问卷汇总.xlsx"));
        assertFalse(ui.texts().contains("生态补偿政策文件.docx"));
        ui.clickInItem("brl_res_v", 0, "iv_choose").click("tv_title_finish");
        // Ticking the first file and saving stores the id list [1] on the task.
        assertEquals(List.of(1L), task(1).get("resources"));
        assertFalse(ui.top() instanceof CheckResourceActivity);
    }

    @Test
    public void aSearchStaysInTheChosenLibrary() {
        ui.loggedInAs("13800000001");
        ui.launch(open(CheckResourceActivity.class).putExtra("type", 2).putExtra("resourceList", new ArrayList<TaskResource.ResponseBean>()));
        ui.click("ll_check_res").click("rl_click1");
        // enter fires the search action. The term matches only a file in the other library, so the
        // results must stay within the chosen one.
        ui.type("et_search", "生态").enter("et_search");
        assertFalse(ui.texts().contains("生态补偿政策文件.docx"));
    }

    @Test
    public void progressNeedsTextAndADateThenShowsInTheProgressList() {
        ui.loggedInAs("13800000001").launch(open(UpDateCGProActivity.class));
        ui.type("et_desc", "完成第一轮企业走访").click("tv_title_finish");
        // Text alone is refused because the date is empty.
        assertEquals("更新时间不能为空", ui.toast());
        // Opening the date picker and confirming its default fills the date, so the save goes
        // through and closes the screen.
        ui.click("ll_check_time").click("tv_finish").click("tv_title_finish");
        assertFalse(ui.top() instanceof UpDateCGProActivity);
        assertEquals("完成第一轮企业走访", ui.server.state.find("taskTracks", "taskId", 1).get("trackMsg"));

        SharedPreferenceModule.getInstance().setInt("taskId", 1);
        // CGProActivity is launched without extras, so it takes the task id from the shared
        // preference set just above.
        ui.launch(CGProActivity.class);
        assertTrue(ui.texts().contains("完成第一轮企业走访"));
    }

    @Test
    public void statisticsRankContributorsOrShowEmpty() {
        // Puts three standpoints into the server for topic 1: one by expert 2 and two by expert 3.
        for (Object[] p : new Object[][]{{2, "2026-10-08 10:00:00"}, {3, "2026-10-08 11:00:00"}, {3, "2026-10-09 09:00:00"}}) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("taskId", 1L);
            row.put("expertId", ((Integer) p[0]).longValue());
            row.put("createTime", p[1]);
            ui.server.state.insert("standpoints", "dataId", row);
        }
        ui.loggedInAs("13800000001").launch(open(TaskChartActivity.class));
        String shown = ui.texts();
        // The contributor with two standpoints is listed above the one with a single standpoint,
        // and the count label shows 2.
        assertTrue(shown.indexOf("王立新") < shown.indexOf("李文华"));
        assertTrue(shown.contains("2观点"));

        // putExtra replaces taskId with 2, a topic with no standpoints, so the empty view is
        // shown.
        ui.launch(open(TaskChartActivity.class).putExtra("taskId", 2));
        assertTrue(ui.view("ll_empty").isShown());
    }
}
