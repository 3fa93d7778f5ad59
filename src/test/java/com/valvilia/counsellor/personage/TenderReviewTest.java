/*
 * Robolectric tests for reviewing applications to convene topic 3. apply puts bid rows straight
 * into the stub's taskBids table before the review page opens. The tests then approve one
 * applicant and check the topic's convener, its pending count and the history record, or check
 * that switching topics drops an earlier pick.
 */
package com.valvilia.counsellor.personage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.personage.activity.TenderActivity;
import com.valvilia.counsellor.personage.activity.TenderAppdescActivity;
import com.valvilia.counsellor.personage.activity.TenderHistoryActivity;
import com.valvilia.counsellor.stub.State;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** The office reviews the applications to convene a topic open for tender, then the record. */
@RunWith(RobolectricTestRunner.class)
public class TenderReviewTest {

    private final Ui ui = new Ui().loggedInAs("13800000004");

    @After
    public void tearDown() {
        ui.stop();
    }

    /**
     * Each bid is for topic 3 with state 0, the pending state; expertId names the applicant, and
     * insert keys the row on id. Two calls give two bids, listed in the order they were added.
     */
    private void apply(long expertId, String reason) {
        Map<String, Object> bid = new LinkedHashMap<>();
        bid.put("taskId", 3L);
        bid.put("expertId", expertId);
        bid.put("expertType", 1L);
        bid.put("appdesc", reason);
        bid.put("state", 0L);
        bid.put("createTime", "2026-12-10 10:00:00");
        ui.server.state.insert("taskBids", "id", bid);
    }

    @Test
    public void approvingAnApplicantMakesThemConvenor() {
        apply(2, "长期研究生态补偿");
        apply(3, "参与过流域调研");
        ui.launch(TenderActivity.class);
        assertTrue(ui.texts().contains("长江流域生态补偿机制研究"));
        // Tapping the first application's reason opens the description page, and back returns to
        // the list.
        ui.clickInItem("rl_view", 0, "tv_appdesc");
        assertTrue(ui.top() instanceof TenderAppdescActivity);
        ui.back();
        // Row 1 is the second bid, from expert 3. Approving it makes 3 the convener, and bidsApply
        // drops to 0.
        ui.clickInItem("rl_view", 1, "iv_check").click("bt_confirm");
        Map<String, Object> task = ui.server.state.find("tasks", "id", 3L);
        assertEquals(3L, State.num(task.get("convenerId")));
        assertEquals(0L, State.num(task.get("bidsApply")));
        ui.click("tv_title_finish");
        assertTrue(ui.top() instanceof TenderHistoryActivity);
        // The history shows both applicants: the approved one as passed and the other as not
        // passed, so approving one bid settles the rest.
        assertTrue(ui.texts().contains("王立新 申请担任「长江流域生态补偿机制研究」召集人：已通过"));
        assertTrue(ui.texts().contains("李文华 申请担任「长江流域生态补偿机制研究」召集人：未通过"));
    }

    @Test
    public void confirmAfterSwitchingTaskDoesNotApproveTheEarlierChoice() {
        apply(2, "长期研究生态补偿");
        ui.launch(TenderActivity.class);
        ui.clickInItem("rl_view", 0, "iv_check");
        // Switching to another topic before confirming must drop the tick made for topic 3.
        // bidsApply stays at 1 because the one bid is still pending.
        ui.click("rl_tender").tapText("乡村振兴人才政策研究").click("bt_confirm");
        Map<String, Object> task = ui.server.state.find("tasks", "id", 3L);
        assertEquals(1L, State.num(task.get("bidsApply")));
    }
}
