/*
 * Opens topic 1's basic-info screen first as its convenor with editing on, then as a member with
 * editing off. The convenor's save is first refused by setting the stored task to status 3
 * directly in the fake server. It is then accepted once the old status is put back. This shows
 * that a refused save keeps the typed text on the page, ready to send again.
 */
package com.valvilia.counsellor.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.TaskBasicnfoActivity;
import com.valvilia.counsellor.task.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Basic info of topic 1. */
@RunWith(RobolectricTestRunner.class)
public class BasicInfoTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    private static Intent open(Class<?> cls, int taskId, boolean canEdit) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("taskId", taskId).putExtra("canEdit", canEdit);
    }

    @Test
    public void convenorEditsTheBasicInfoOthersOnlyReadIt() {
        ui.loggedInAs("13800000001").launch(open(TaskBasicnfoActivity.class, 1, true));
        assertTrue(ui.texts().contains("YT2026001"));
        // Loading the screen writes the topic's end time, formatted with dots, into shared
        // preferences.
        assertEquals("2027.03.31", SharedPreferenceModule.getInstance().getString("taskEndTime"));
        // refused (the topic was closed meanwhile): the page stays with the edits
        java.util.Map<String, Object> task = ui.server.state.find("tasks", "id", 1);
        // Map.put returns the old status, which is kept so it can be restored after the refusal.
        Object status = task.put("taskStatus", 3L);
        ui.type("et_demand", "形成政策评估报告").click("tv_title_finish");
        assertEquals("议题已结题，无法修改", ui.toast());
        assertTrue(ui.top() instanceof TaskBasicnfoActivity);
        task.put("taskStatus", status);
        // The second save sends the same edit without retyping, because the refusal left the field
        // filled.
        ui.click("tv_title_finish");
        assertEquals("形成政策评估报告", task.get("demand"));

        ui.loggedInAs("13800000003").launch(open(TaskBasicnfoActivity.class, 1, false));
        assertTrue(ui.texts().contains("形成政策评估报告"));
        // Read-only mode makes the field non-focusable instead of hiding it.
        assertFalse(ui.view("et_demand").isFocusable());
        ui.click("tv_descUrl");
        assertTrue(ui.top() instanceof WebViewActivity);
    }
}
