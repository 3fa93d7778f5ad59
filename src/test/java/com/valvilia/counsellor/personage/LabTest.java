/*
 * Launches LabActivity as user 1. Tapping a resource row either opens ResActivity with its URL at
 * once or, for a resource not yet opened, keeps the lab screen until btnOk is tapped. The lab tab
 * shows a second list, which holds two labs.
 */
package com.valvilia.counsellor.personage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.personage.activity.LabActivity;
import com.valvilia.counsellor.personage.activity.ResActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The knowledge library and the labs; a resource not yet opened asks first. */
@RunWith(RobolectricTestRunner.class)
public class LabTest {

    private final Ui ui = new Ui().loggedInAs("13800000001");

    @After
    public void tearDown() {
        ui.stop();
    }

    @Test
    public void openResourceDirectlyOrAfterConfirming() {
        ui.launch(LabActivity.class);
        assertTrue(ui.texts().contains("中国知网"));
        // Row 0 opens directly, while row 2 below needs confirming first.
        ui.clickItem("rl_view", 0);
        assertTrue(ui.top() instanceof ResActivity);
        assertEquals("http://library.example/knowledge/1", ui.top().getIntent().getStringExtra("url"));
        ui.back();
        ui.clickItem("rl_view", 2);
        assertTrue(ui.top() instanceof LabActivity);
        ui.click("btnOk");
        // Once confirmed, the screen on top carries the resource's name in the pageName extra.
        assertEquals("统计年鉴数据库", ui.top().getIntent().getStringExtra("pageName"));
    }

    @Test
    public void labTabShowsTheLabs() {
        ui.launch(LabActivity.class);
        ui.click("tv_list");
        // Tapping tv_list must make rl_view2 visible with its two labs.
        RecyclerView labs = (RecyclerView) ui.view("rl_view2");
        assertEquals(View.VISIBLE, labs.getVisibility());
        assertEquals(2, labs.getAdapter().getItemCount());
    }
}
