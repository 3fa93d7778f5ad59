/*
 * Robolectric tests for a topic's viewpoints, plus the clickInRow helper that the other tests in
 * this package use. One test adds a viewpoint with its contributor, opens the list, then edits and
 * deletes that row, checking the standpoints rows through topicPoints after each step. The others
 * check that confirming the chooser again keeps the earlier pick, and that a reader sees no edit
 * icons and an empty topic shows its message.
 */
package com.valvilia.counsellor.subtopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.task.activity.CheckViewsMemberActivity;
import com.valvilia.counsellor.task.activity.NewViewsActivity;
import com.valvilia.counsellor.task.activity.UpdatePointActivity;
import com.valvilia.counsellor.task.activity.ViewPointActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** A topic's viewpoints: add one with its contributor, list, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class ViewPointTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    /** Clicks the child view of row n of the list (BRVAH child clicks, the rows' edit/delete icons). */
    static void clickInRow(Ui ui, String list, int row, int childId) {
        RecyclerView rv = (RecyclerView) ui.view(list);
        // Measures the list at exactly 480 pixels wide and at most 4000 high, then lays it out, so
        // rows exist when findViewByPosition looks for them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        // findViewByPosition returns null for a row outside the laid-out area, and then this call
        // throws. A click on the child view fires the row's child-click handler.
        rv.getLayoutManager().findViewByPosition(row).findViewById(childId).performClick();
        ui.settle();
    }

    /**
     * Returns the standpoints rows of topic 1 without the sub-topic ones, meaning rows whose
     * subTaskId is not 0. removeIf changes the list returned by where, so that list must accept
     * removal.
     */
    private List<Map<String, Object>> topicPoints() {
        List<Map<String, Object>> rows = ui.server.state.where("standpoints", "taskId", 1);
        rows.removeIf(p -> com.valvilia.counsellor.stub.State.num(p.get("subTaskId")) != 0);
        return rows;
    }

    @Test
    public void addAViewpointWithItsContributorThenEditAndDeleteIt() {
        ui.loggedInAs("13800000001");
        ui.launch(new Intent(RuntimeEnvironment.getApplication(), NewViewsActivity.class).putExtra("taskId", 1));
        // A text of spaces only counts as empty.
        ui.type("et_desc", "   ").click("tv_title_finish");
        assertEquals("观点不能为空", ui.toast());
        ui.type("et_desc", "建议引入第三方评估").click("tv_title_finish");
        // A viewpoint cannot be saved until a contributor is chosen.
        assertEquals("请选择观点贡献者", ui.toast());

        ui.click("ll_check_member");
        assertTrue(ui.top() instanceof CheckViewsMemberActivity);
        assertTrue(ui.texts().contains("李文华"));
        // Ticks row 1 of the chooser. The name shown after returning is compared later with the
        // stored expert's name.
        clickInRow(ui, "rl_view", 1, R.id.iv_choose);
        ui.click("tv_confirm");
        assertTrue(ui.top() instanceof NewViewsActivity);
        String chosen = ((android.widget.TextView) ui.view("tv_member_name")).getText().toString();
        assertFalse(chosen.isEmpty());
        ui.click("tv_title_finish");
        assertEquals("观点添加成功", ui.toast());
        // The new viewpoint is the last of topic 1's own rows.
        Map<String, Object> added = topicPoints().get(topicPoints().size() - 1);
        assertEquals("建议引入第三方评估", added.get("standpoint"));
        // The stored expertId is looked up through users.dataId to check that it is the person who
        // was chosen.
        assertEquals(chosen, ui.server.state.find("users", "dataId", added.get("expertId")).get("name"));

        ViewPointActivity list = ui.launch(new Intent(RuntimeEnvironment.getApplication(), ViewPointActivity.class)
                .putExtra("taskId", 1).putExtra("titleName", "观点").putExtra("canEdit", true));
        assertTrue(ui.texts().contains("优化营商环境政策评估"));
        assertTrue(ui.texts().contains("建议引入第三方评估"));
        // Takes the last index, which relies on the list showing topic 1's rows in the same order
        // as topicPoints.
        int row = topicPoints().size() - 1;
        clickInRow(ui, "rl_view", row, R.id.iv_edit);
        assertTrue(ui.top() instanceof UpdatePointActivity);
        ui.type("et_desc", "").click("tv_title_finish");
        assertEquals("观点不能为空", ui.toast());
        assertTrue(ui.top() instanceof UpdatePointActivity);
        ui.type("et_desc", "建议引入独立第三方评估").click("tv_title_finish");
        // Saving closes the edit page and returns to the same list instance.
        assertTrue(ui.top() == list);
        assertTrue(ui.texts().contains("建议引入独立第三方评估"));

        clickInRow(ui, "rl_view", row, R.id.iv_del);
        ui.click("tv_confirm");
        assertFalse(ui.texts().contains("建议引入独立第三方评估"));
        // After the delete, topic 1 has one row fewer, back to the count before the add.
        assertEquals(row, topicPoints().size());
    }

    @Test
    public void confirmingTheChooserAgainKeepsTheChosenContributor() {
        ui.loggedInAs("13800000001");
        ui.launch(new Intent(RuntimeEnvironment.getApplication(), NewViewsActivity.class).putExtra("taskId", 1));
        ui.click("ll_check_member");
        clickInRow(ui, "rl_view", 1, R.id.iv_choose);
        ui.click("tv_confirm");
        String chosen = ((android.widget.TextView) ui.view("tv_member_name")).getText().toString();
        // Reopening the chooser and confirming without a new tick must keep the earlier pick.
        ui.click("ll_check_member").click("tv_confirm");
        assertEquals(chosen, ((android.widget.TextView) ui.view("tv_member_name")).getText().toString());
    }

    @Test
    public void readersSeeNoEditIconsAndAnEmptyTopicSaysSo() {
        ui.loggedInAs("13800000003");
        ui.launch(new Intent(RuntimeEnvironment.getApplication(), ViewPointActivity.class)
                .putExtra("taskId", 1).putExtra("titleName", "观点"));
        assertTrue(ui.texts().contains("应当建立以企业感受为核心的评估指标"));
        // Viewpoints of sub-topics are not listed on the topic's page.
        assertFalse(ui.texts().contains("问卷应区分大中小企业分别统计"));
        RecyclerView rv = (RecyclerView) ui.view("rl_view");
        // Opened without canEdit, the edit icon of row 0 is GONE.
        assertEquals(View.GONE, rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_edit).getVisibility());
        ui.launch(new Intent(RuntimeEnvironment.getApplication(), ViewPointActivity.class)
                .putExtra("taskId", 3).putExtra("titleName", "观点"));
        // Topic 3 has no viewpoints, so its list shows the empty message.
        assertTrue(ui.texts().contains("暂无观点"));
    }
}
