/*
 * Checks the policy-elements screen of topic 1. The convenor's save creates a policyElements row
 * in the fake server and closes the screen. Another member then reads the saved text without being
 * able to edit it, and can open the detail page. The second test hands canEdit true to a
 * non-manager, showing that the server's permission check, not the intent flag, decides whether
 * the save goes through.
 */
package com.valvilia.counsellor.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.task.activity.FactorActivity;
import com.valvilia.counsellor.task.activity.FactorDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Policy elements of a topic, filled in by its convenor and read by the others. */
@RunWith(RobolectricTestRunner.class)
public class FactorTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    /**
     * canEdit only sets whether the fields are editable on screen; the server still checks the
     * permission on save.
     */
    private static Intent factor(int taskId, boolean canEdit) {
        return new Intent(RuntimeEnvironment.getApplication(), FactorActivity.class)
                .putExtra("taskId", taskId).putExtra("canEdit", canEdit);
    }

    @Test
    public void convenorSavesPolicyElementsThatMembersThenRead() {
        ui.loggedInAs("13800000001").launch(factor(1, true));
        ui.type("et_policy_name", "营商环境优化条例").type("et_policyGoal", "降低企业办事成本").click("tv_title_finish");
        // A successful save finishes the screen.
        assertFalse(ui.top() instanceof FactorActivity);
        Map<String, Object> saved = ui.server.state.find("policyElements", "taskId", 1);
        assertEquals("营商环境优化条例", saved.get("policyName"));

        ui.loggedInAs("13800000003").launch(factor(1, false));
        assertTrue(ui.texts().contains("降低企业办事成本"));
        // Read-only mode leaves the field visible but unfocusable.
        assertFalse(ui.view("et_policy_name").isFocusable());
        ui.click("tv_factor_detail");
        assertTrue(ui.top() instanceof FactorDetailActivity);
    }

    @Test
    public void onlyManagersOfAnOpenTopicMaySave() {
        ui.loggedInAs("13800000003").launch(factor(1, true));
        ui.type("et_policy_name", "x").click("tv_title_finish");
        // When the server refuses, no row is written, a permission toast is shown, and the screen
        // stays open.
        assertEquals(null, ui.server.state.find("policyElements", "taskId", 1));
        assertEquals("您没有管理该议题的权限", ui.toast());
        assertTrue(ui.top() instanceof FactorActivity);
    }
}
