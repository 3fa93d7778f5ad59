/*
 * Robolectric test of a sub-topic's viewpoint list, opened with taskId 1 and canEdit true. It
 * checks that only the sub-topic's viewpoints are listed. It then adds one through the
 * new-viewpoint page, where the contributor can only be one of the sub-topic's people, returns to
 * the list and deletes a row. After each change it counts the standpoints rows with subTaskId 1.
 */
package com.valvilia.counsellor.subtopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.task.activity.ChildCheckViewsMemberActivity;
import com.valvilia.counsellor.task.activity.ChildViewPointActivity;
import com.valvilia.counsellor.task.activity.NewChildViewsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A sub-topic's viewpoints: list, add one from the list's add entry (contributor from the sub-topic's people), delete. */
@RunWith(RobolectricTestRunner.class)
public class ChildViewPointTest {

    /**
     * Created without a sign-in; the test signs in itself before launching.
     */
    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    @Test
    public void addASubTopicViewpointFromItsListThenDeleteIt() {
        ui.loggedInAs("13800000001");
        ui.launch(new Intent(RuntimeEnvironment.getApplication(), ChildViewPointActivity.class)
                .putExtra("taskId", 1).putExtra("titleName", "观点").putExtra("canEdit", true));
        assertTrue(ui.texts().contains("企业办事满意度调查"));
        assertTrue(ui.texts().contains("问卷应区分大中小企业分别统计"));
        // This viewpoint belongs to the parent topic, so its absence shows that the list is
        // filtered to the sub-topic.
        assertFalse("the topic's own", ui.texts().contains("应当建立以企业感受为核心的评估指标"));

        ui.click("tv_add_views");
        assertTrue(ui.top() instanceof NewChildViewsActivity);
        ui.type("et_desc", "建议增加线上问卷渠道").click("ll_check_member");
        assertTrue(ui.top() instanceof ChildCheckViewsMemberActivity);
        // the sub-topic's convener and members only
        assertTrue(ui.texts().contains("张明远") && ui.texts().contains("王立新"));
        assertFalse(ui.texts().contains("赵晓梅"));
        // Ticks row 2 of the contributor chooser through the iv_choose icon, using the shared
        // helper in ViewPointTest.
        ViewPointTest.clickInRow(ui, "rl_view", 2, R.id.iv_choose);
        ui.click("tv_confirm").click("tv_title_finish");
        assertEquals("观点添加成功", ui.toast());
        // If the flow ends on another page, the failure message prints the top activity.
        assertTrue(String.valueOf(ui.top()), ui.top() instanceof ChildViewPointActivity);
        assertTrue(ui.texts().contains("建议增加线上问卷渠道"));
        // Two rows: the viewpoint from the fixture plus the one just added.
        assertEquals(2, ui.server.state.where("standpoints", "subTaskId", 1).size());

        // Row 0 is the fixture viewpoint. Confirming the dialog deletes it, which leaves one row.
        ViewPointTest.clickInRow(ui, "rl_view", 0, R.id.iv_del);
        ui.click("tv_confirm");
        assertFalse(ui.texts().contains("问卷应区分大中小企业分别统计"));
        assertEquals(1, ui.server.state.where("standpoints", "subTaskId", 1).size());
    }
}
