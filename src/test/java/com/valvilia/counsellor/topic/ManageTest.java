/*
 * Follows the convenor from topic 1's hub into the manage screen. The steps are: switch
 * visibility, rename (an empty name is refused), open resources, and then close the topic. The
 * order matters. Appraising is refused before the close and allowed after it, while renaming works
 * before the close and is refused after it. task reads the live row from the fake server, so each
 * assertion sees what the screens just saved.
 */
package com.valvilia.counsellor.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.task.activity.CheckResourceActivity;
import com.valvilia.counsellor.task.activity.ManagerTaskInfoActivity;
import com.valvilia.counsellor.task.activity.ReviewActivity;
import com.valvilia.counsellor.task.activity.TaskMoreInfoActivity;
import com.valvilia.counsellor.task.activity.UpdateTaskActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Managing a topic from its hub: visibility, rename, close; closed topics refuse changes. */
@RunWith(RobolectricTestRunner.class)
public class ManageTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    /**
     * Each call looks the row up again, so every assertion reads the server's current state.
     */
    private Map<String, Object> task(int id) {
        return ui.server.state.find("tasks", "id", id);
    }

    @Test
    public void convenorChangesVisibilityRenamesAndClosesTheTopic() {
        ui.loggedInAs("13800000001").launch(new Intent(RuntimeEnvironment.getApplication(), TaskMoreInfoActivity.class).putExtra("taskId", 1));
        ui.click("edit_task");
        assertTrue(ui.top() instanceof ManagerTaskInfoActivity);
        assertTrue(ui.texts().contains("公开"));
        // the members' row, the convenor first
        assertTrue(Ui.texts(ui.top().findViewById(com.valvilia.counsellor.R.id.brl_member)).startsWith("张明远"));

        ui.click("task_category").click("tv_finish");
        // Confirming the category picker from the public setting stores taskRtype 0.
        assertEquals(0L, task(1).get("taskRtype"));

        ui.click("tv_update_name");
        assertTrue(ui.top() instanceof UpdateTaskActivity);
        // An empty name is refused with a toast, and the rename screen stays open for a second
        // try.
        ui.type("et_desc", "").click("tv_title_finish");
        assertEquals("议题名称不能为空", ui.toast());
        assertTrue(ui.top() instanceof UpdateTaskActivity);
        ui.type("et_desc", "营商环境政策第三方评估").click("tv_title_finish");
        assertEquals("营商环境政策第三方评估", task(1).get("taskName"));

        ui.click("tv_resource");
        assertTrue(ui.top() instanceof CheckResourceActivity);
        ui.back();

        ui.click("bt_appraise");
        // While the topic is open, appraising is refused.
        assertEquals("议题结题后才能发表评价", ui.toast());
        // Closing goes through a confirmation dialog; btnOk confirms it and sets status 3.
        ui.click("bt_finish").click("btnOk");
        assertEquals(3L, task(1).get("taskStatus"));
        assertEquals("议题已结题", ui.toast());

        ui.click("tv_update_name");
        // After the close, renaming is refused, while appraising now opens the review screen.
        assertEquals("已结题无法修改", ui.toast());
        ui.click("bt_appraise");
        assertTrue(ui.top() instanceof ReviewActivity);
    }
}
