/*
 * Covers votes from two entry points. The vote detail screen is opened by writing voteId and
 * voteStatus into shared preferences before launch. A topic's vote list is opened with the intent
 * extras the topic screens pass. The tests cast single and multiple choice votes and read the
 * counts shown as a list, and they publish new votes and check the stored options in the test
 * server's state.
 */
package com.valvilia.counsellor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.NewVoteActivity;
import com.valvilia.counsellor.task.activity.VoteActivity;
import com.valvilia.counsellor.task.activity.VoteDescActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A topic's votes, publishing a vote, voting and seeing the counts as a list and a pie. */
@RunWith(RobolectricTestRunner.class)
public class VoteTest {

    private final Ui ui = new Ui();
    private final SharedPreferenceModule sp = SharedPreferenceModule.getInstance();

    @After
    public void tearDown() {
        ui.stop();
    }

    /**
     * The detail screen takes its vote from preferences, so both values must be set before launch.
     * Status 0 is used here for votes that the user then casts.
     */
    private void open(int voteId, int voteStatus) {
        sp.setInt("voteId", voteId);
        sp.setInt("voteStatus", voteStatus);
        ui.launch(VoteDescActivity.class);
    }

    private int ballots(int voteId) {
        // Counts the ballots stored under that vote in the server state, the rows that casting a
        // vote adds to.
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
        // Vote 1 held two ballots before, so this one makes three. The option at row 1 then has 2
        // of 3, shown as 66.67%, since 2 / 3 = 0.6667 rounded to two decimals.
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
        // A multiple-choice vote refuses an empty selection with its own message.
        assertEquals("请至少选择一项后投票", ui.toast());
        ui.clickItem("brl_view", 0).clickItem("brl_view", 1).click("tv_click");
        assertEquals("投票成功", ui.toast());
        String texts = ui.click("tv_list").texts();
        // Each of the two picks is counted for its own option, so the list shows separate counts
        // and shares for them.
        assertTrue(texts, texts.contains("2票") && texts.contains("50.00%") && texts.contains("25.00%"));
    }

    /** VoteActivity as the topic screens open it (VoteActivity.launch). */
    private void openTopicVotes() {
        // taskName is shown again in the new-vote form, as the publishing test checks. taskId 1
        // ties the list to the public topic.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteActivity.class);
        intent.putExtra("taskId", 1);
        intent.putExtra("taskName", "优化营商环境政策评估");
        intent.putExtra("taskCategory", "经济");
        intent.putExtra("canAdd", true);
        ui.launch(intent);
    }

    private void option(int row, String text) {
        // Rows are the RecyclerView's attached children, so row must index a child that is
        // currently laid out. The text set on that row's EditText is what a publish reads.
        RecyclerView list = (RecyclerView) ui.view("brl_view");
        ((EditText) list.getChildAt(row).findViewById(R.id.et_desc)).setText(text);
    }

    @Test
    public void topicVotesListAndOpenTheChosenVote() {
        ui.loggedInAs("13800000004");
        openTopicVotes();
        String texts = ui.texts();
        // Topic 1's list shows its votes, including one marked as ended, and not the vote that the
        // home lists file under ecology.
        assertTrue(texts, texts.contains("研究报告采用哪种框架") && texts.contains("调研地点选择") && texts.contains("已结束"));
        assertTrue(!texts.contains("下次研讨会时间"));
        ui.clickItem("rl_view", 0);
        assertTrue(ui.top() instanceof VoteDescActivity);
        // Opening a vote from this list writes voteStatus for the detail screen, and 1 is expected
        // for the first row.
        assertEquals(1, sp.getInt("voteStatus"));
        assertTrue(ui.texts().contains("投票详情"));
    }

    @Test
    public void publishedVoteShowsInTheTopicsVotes() {
        ui.loggedInAs("13800000004");
        openTopicVotes();
        ui.click("ll_new_vote");
        assertTrue(ui.top() instanceof NewVoteActivity);
        assertTrue(ui.texts().contains("优化营商环境政策评估"));
        ui.type("et_ztask_name", "是否增加一次座谈").click("tv_title_finish");
        // A publish checks the deadline first, then that at least two options are filled in.
        assertEquals("截止日期不能为空", ui.toast());
        // Confirming the time picker as it stands is enough to set a deadline.
        ui.click("ll_time").click("tv_finish");
        option(0, "同意");
        ui.click("tv_title_finish");
        assertEquals("选项至少输入两个", ui.toast());
        option(1, "不同意");
        ui.click("tv_title_finish");
        assertEquals("发布成功", ui.toast());
        assertTrue(ui.top() instanceof VoteActivity);
        assertTrue(ui.texts().contains("是否增加一次座谈"));
        // Options are stored in entry order, so the first stored option holds the first row's
        // text.
        assertEquals("同意", ((java.util.Map<?, ?>) ((List<?>) ui.server.state.find("votes", "voteName", "是否增加一次座谈").get("options")).get(0)).get("voteContent"));
    }

    @Test
    public void aClearedOptionIsNotPublished() {
        ui.loggedInAs("13800000004");
        openTopicVotes();
        ui.click("ll_new_vote");
        ui.type("et_ztask_name", "座谈形式").click("ll_time").click("tv_finish");
        option(0, "线上");
        option(1, "线下");
        ui.click("tv_add");
        option(2, "混合");
        // The third row is added and then emptied. Only filled options are published, so two are
        // stored.
        option(2, "");
        ui.click("tv_title_finish");
        assertEquals("发布成功", ui.toast());
        assertEquals(2, ((List<?>) ui.server.state.find("votes", "voteName", "座谈形式").get("options")).size());
    }
}
