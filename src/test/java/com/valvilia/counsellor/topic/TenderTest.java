/*
 * Walks the tender of topic 3 from two sides. An expert applies once with a reason, which writes a
 * taskBids row; on reopening, the apply button is gone and no designate button appears. The
 * creator then opens the same page, sees the designate button and never the apply one. shown
 * checks real visibility on the top activity.
 */
package com.valvilia.counsellor.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.task.activity.TenderBasicnfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The tender of topic 3: apply to convene it; the creator designates. */
@RunWith(RobolectricTestRunner.class)
public class TenderTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    private static Intent open(Class<?> cls, int taskId, boolean canEdit) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("taskId", taskId).putExtra("canEdit", canEdit);
    }

    /**
     * isShown requires the view and all its ancestors to be visible.
     */
    private boolean shown(int id) {
        return ui.top().findViewById(id).isShown();
    }

    @Test
    public void expertAppliesOnceToConveneTheTender() {
        ui.loggedInAs("13800000001").launch(open(TenderBasicnfoActivity.class, 3, false));
        assertTrue(ui.texts().contains("附件1：长江流域生态补偿机制研究招标书.doc"));
        // Opens the apply dialog, types the reason and confirms it.
        ui.click("bt_invite").type("edit_appdesc", "长期研究生态补偿，有相关课题经验").click("tv_confirm");
        Map<String, Object> bid = ui.server.state.find("taskBids", "taskId", 3);
        // The bid is recorded for expert 1, the logged-in user.
        assertEquals(1L, bid.get("expertId"));
        assertFalse(shown(com.valvilia.counsellor.R.id.bt_designation));
        // Reopening as the same user hides apply, so each expert can apply only once.
        ui.launch(open(TenderBasicnfoActivity.class, 3, false));
        assertFalse(shown(com.valvilia.counsellor.R.id.bt_invite));

        // The creator gets designate and never gets apply.
        ui.loggedInAs("13800000004").launch(open(TenderBasicnfoActivity.class, 3, false));
        assertTrue(shown(com.valvilia.counsellor.R.id.bt_designation));
        assertFalse(shown(com.valvilia.counsellor.R.id.bt_invite));
    }
}
