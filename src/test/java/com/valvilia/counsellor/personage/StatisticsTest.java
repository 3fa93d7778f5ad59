/*
 * Robolectric tests for the statistics pages, run as fixture user 13800000004. One test goes from
 * the platform totals through a group's full list into one person's statistics, and checks each
 * figure against row counts in the stub server. The other opens personal statistics without a user
 * id and checks the empty results tab.
 */
package com.valvilia.counsellor.personage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.personage.activity.PlatformStatsActivity;
import com.valvilia.counsellor.personage.activity.PlatformStatsAllListActivity;
import com.valvilia.counsellor.personage.activity.TaskStatisticsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Platform statistics, a group's full list, a person's topics, viewpoints and results. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    private final Ui ui = new Ui().loggedInAs("13800000004");

    @After
    public void tearDown() {
        ui.stop();
    }

    /**
     * Reads the text of the view with this id. It throws ClassCastException if that view is not a
     * TextView.
     */
    private String text(String id) {
        return ((TextView) ui.view(id)).getText().toString();
    }

    @Test
    public void platformTotalsAndAGroupLeadToAPersonsStatistics() {
        ui.launch(PlatformStatsActivity.class);
        // The sent-task figure must equal the number of rows in the tasks table, written as a
        // decimal string.
        assertEquals(String.valueOf(ui.server.state.table("tasks").size()), text("tv_task_send"));
        ui.click("tv_point");
        assertEquals("李文华", text("tv_name11"));
        ui.click("tv_all1");
        assertTrue(ui.top() instanceof PlatformStatsAllListActivity);
        ui.clickItem("rl_view", 0);
        assertTrue(ui.top() instanceof TaskStatisticsActivity);
        // Row 0 of the full list passes userId as the string "2". The viewpoint count shown must
        // match the number of standpoints rows with expertId 2.
        assertEquals("2", ui.top().getIntent().getStringExtra("userId"));
        assertEquals(String.valueOf(ui.server.state.where("standpoints", "expertId", 2L).size()), text("tv_point_size"));
    }

    @Test
    public void myStatisticsWithoutAUserId() {
        // launch returns the activity it started, and that activity is used as the context. A null
        // user id with 3 is the no-user-id case named in the test.
        TaskStatisticsActivity.launch(ui.launch(PlatformStatsActivity.class), null, 3);
        ui.settle();
        assertTrue(ui.top() instanceof TaskStatisticsActivity);
        // With no results, the tv_cg tab shows the empty-data text.
        ui.click("tv_cg");
        assertTrue(ui.texts().contains("暂无数据"));
    }
}
