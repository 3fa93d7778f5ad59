/*
 * Opens the topic hub by task id, as a joined-topic row or a notice would. The first test checks
 * what the convenor sees on topic 1, toggles the collect star twice, and opens three sub-screens
 * in turn, going back to the hub each time. The second test opens closed topic 4 as a user from
 * outside it. It checks that the manage and add-member controls are hidden and that nothing is
 * collected on their behalf. shown reads visibility from whatever activity is on top.
 */
package com.valvilia.counsellor.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.task.activity.CGProActivity;
import com.valvilia.counsellor.task.activity.EvaluationActivity;
import com.valvilia.counsellor.task.activity.TaskBasicnfoActivity;
import com.valvilia.counsellor.task.activity.TaskMoreInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The topic hub as a profile's joined-topic row or a notice opens it (extra taskId). */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    private static Intent hub(int taskId) {
        return new Intent(RuntimeEnvironment.getApplication(), TaskMoreInfoActivity.class).putExtra("taskId", taskId);
    }

    /**
     * View.isShown is true only when the view and all of its ancestors are visible. This checks
     * what the user can actually see, not just the view's own visibility flag.
     */
    private boolean shown(int id) {
        return ui.top().findViewById(id).isShown();
    }

    @Test
    public void convenorSeesTheTopicCollectsItAndOpensItsParts() {
        ui.loggedInAs("13800000001").launch(hub(1));
        String shown = ui.texts();
        assertTrue(shown.contains("优化营商环境政策评估"));
        assertTrue(shown.contains("请各位成员于10月底前提交调研提纲。"));
        // The member count line reports five members.
        assertTrue(shown.contains("共5人"));
        assertTrue(shown.contains("公开"));
        assertTrue(shown(R.id.edit_task));
        assertTrue(shown(R.id.btn_add_member));

        // The star toggles: the first click adds a collects row for user 1, and the second click
        // removes it.
        ui.click("iv_collection");
        assertEquals(1, ui.server.state.where("collects", "userId", 1).size());
        ui.click("iv_collection");
        assertEquals(0, ui.server.state.where("collects", "userId", 1).size());

        ui.click("tv_basic_info");
        assertTrue(ui.top() instanceof TaskBasicnfoActivity);
        // back returns the harness, so the next click lands on the hub again.
        ui.back().click("ll_cg_pro");
        assertTrue(ui.top() instanceof CGProActivity);
        ui.back().click("ll_evaluation");
        assertTrue(ui.top() instanceof EvaluationActivity);
    }

    @Test
    public void outsiderOfAClosedTopicReadsOnly() {
        ui.loggedInAs("13800000006").launch(hub(4));
        assertFalse(shown(R.id.edit_task));
        assertFalse(shown(R.id.btn_add_member));
        // Topic 4 shows the empty placeholder text.
        assertTrue(ui.texts().contains("空"));
        // Only opening the hub must not create a collects row for user 6.
        assertNull(ui.server.state.find("collects", "userId", 6));
    }
}
