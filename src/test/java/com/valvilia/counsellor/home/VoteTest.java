package com.valvilia.counsellor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.VoteDescActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J30: vote, then see the counts as a list and a pie. */
@RunWith(RobolectricTestRunner.class)
public class VoteTest {

    private final Ui ui = new Ui();
    private final SharedPreferenceModule sp = SharedPreferenceModule.getInstance();

    @After
    public void tearDown() {
        ui.stop();
    }

    private void open(int voteId, int voteStatus) {
        sp.setInt("voteId", voteId);
        sp.setInt("voteStatus", voteStatus);
        ui.launch(VoteDescActivity.class);
    }

    private int ballots(int voteId) {
        return ((List<?>) ui.server.state.find("votes", "id", voteId).get("ballots")).size();
    }

    @Test
    public void singleChoiceVoteChangesTheCounts() {
        ui.loggedInAs("13800000003");
        open(1, 0);
        assertTrue(ui.texts().contains("主题：研究报告采用哪种框架"));
        assertTrue(ui.texts().contains("投票详情(单选)"));
        ui.click("tv_click");
        assertEquals("请选择后投票", ui.toast());
        ui.clickItem("brl_view", 1).click("tv_click");
        assertEquals("投票成功", ui.toast());
        assertEquals(3, ballots(1));
        String texts = ui.click("tv_list").texts();
        assertTrue(texts, texts.contains("国际比较") && texts.contains("2票") && texts.contains("66.67%"));
        assertTrue(texts.contains("已有3人参与投票"));
    }

    @Test
    public void multipleChoiceNeedsOnePickAndCountsEach() {
        ui.loggedInAs("13800000004");
        open(2, 0);
        assertTrue(ui.texts().contains("投票详情(多选)"));
        ui.click("tv_click");
        assertEquals("请至少选择一项后投票", ui.toast());
        ui.clickItem("brl_view", 0).clickItem("brl_view", 1).click("tv_click");
        assertEquals("投票成功", ui.toast());
        String texts = ui.click("tv_list").texts();
        assertTrue(texts, texts.contains("2票") && texts.contains("50.00%") && texts.contains("25.00%"));
    }
}
