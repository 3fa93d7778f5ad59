/*
 * Tests the discover tab: recommended experts, and the expert search by type, name and research
 * field. A result row opens a profile screen chosen by who the person is, and it writes expertId
 * and showType into the shared preferences singleton, which the tests read back. The type is
 * chosen on a NumberPicker in a dialog, which pick finds by searching every window root through
 * find. ui.stop runs after each test.
 */
package com.valvilia.counsellor.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.CounselorActivity;
import com.valvilia.counsellor.task.activity.SpecialistActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The discover tab's recommended experts and the expert search (type, name, research field). */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    private final Ui ui = new Ui();
    private final SharedPreferenceModule sp = SharedPreferenceModule.getInstance();

    @After
    public void tearDown() {
        ui.stop();
    }

    @Test
    public void recommendsExpertsAndSearchesByTypeAndName() {
        ui.loggedInAs("13800000004").launch(MainActivity.class);
        ui.click("tv_tab_discover");
        String texts = ui.texts();
        // The first assertion gets the full text as its message, so a failure shows what was on
        // screen.
        assertTrue(texts, texts.contains("推荐专家") && texts.contains("张明远") && texts.contains("已参与"));
        ui.click("ll_click");
        pick(6); // 行业专家: type code 0
        assertEquals("行业专家", ((TextView) ui.view("tv_switch_name")).getText().toString());
        ui.type("et_name", "王").click("tv_search");
        // Type plus a name with no match gives a zero count and the empty-state text together.
        assertTrue(ui.texts().contains("共搜索到0条结果"));
        assertTrue(ui.texts().contains("暂无搜索结果"));
        ui.click("iv_back").type("et_name", "张").click("tv_search");
        texts = ui.texts();
        assertTrue(texts, texts.contains("共搜索到1条结果") && texts.contains("张明远"));
        ui.clickItem("brl_view", 0);
        assertTrue(ui.top() instanceof SpecialistActivity);
        // The row writes expertId 1 and showType 0 before opening the profile.
        assertEquals(1, sp.getInt("expertId"));
        assertEquals(0, sp.getInt("showType"));
    }

    @Test
    public void researchFieldFindsTheUserWhoseOwnRowOpensTheOwnProfile() {
        ui.loggedInAs("13800000002").launch(MainActivity.class);
        // Searching the research field as this account finds that same user.
        ui.click("tv_tab_discover").type("et_desc", "养老").click("tv_search");
        assertTrue(ui.texts().contains("共搜索到1条结果"));
        ui.clickItem("brl_view", 0);
        assertTrue(ui.top() instanceof CounselorActivity);
        // Opening your own row sets showType 2: the edit icon shows, and the own and collection
        // views are hidden.
        assertEquals(2, sp.getInt("showType"));
        assertEquals(View.VISIBLE, ui.top().findViewById(com.valvilia.counsellor.R.id.iv_edit).getVisibility());
        assertFalse(ui.top().findViewById(com.valvilia.counsellor.R.id.own).isShown());
        assertFalse(ui.top().findViewById(com.valvilia.counsellor.R.id.iv_collection).isShown());
    }

    /** Turns the picker's wheel to the row and confirms. */
    private void pick(int row) {
        NumberPicker wheel = null;
        // The dialog's wheel sits in a separate window, so every root is searched; the last shown
        // wheel is kept so that a hidden one found earlier is ignored.
        for (View root : Ui.roots()) {
            NumberPicker w = find(root);
            if (w != null && w.isShown()) {
                wheel = w;
            }
        }
        // setValue selects the row directly without scrolling the wheel, and tv_finish then
        // confirms the choice.
        wheel.setValue(row);
        ui.click("tv_finish");
    }

    /**
     * Depth-first in child order: returns the first NumberPicker under v, or null if none.
     */
    private static NumberPicker find(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
