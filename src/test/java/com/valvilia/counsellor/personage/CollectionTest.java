/*
 * Seeds the collects table for user 2 with a topic, a person and a result, then opens
 * CollectionFragment in MainActivity. It checks the topic and person counters and where each tab's
 * first row leads. The topic opens its team chat, the person opens SpecialistActivity with
 * expertId stored, and the result opens WebViewActivity with its document URL. ui.back() returns
 * to the collection between steps so the next tab can be chosen.
 */
package com.valvilia.counsellor.personage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.main.activity.TeamMessageActivity;
import com.valvilia.counsellor.personage.fragment.CollectionFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.SpecialistActivity;
import com.valvilia.counsellor.task.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * My collection: counts per kind, a collected topic opens its team chat, a person their profile, a
 * result (collected with its name and path, as the results lists send them) its preview.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    private final Ui ui = new Ui().loggedInAs("13800000002");

    @After
    public void tearDown() {
        ui.stop();
    }

    /**
     * Builds a row for user 2 with the kind code and the target id under the given key, then
     * inserts it. The returned map is where the result row gets its fileName added.
     */
    private Map<String, Object> collect(long type, String key, long id) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", 2L);
        row.put("collectType", type);
        row.put(key, id);
        row.put("createTime", "2026-12-01 09:00:00");
        return ui.server.state.insert("collects", "id", row);
    }

    @Test
    public void collectedTopicOpensItsChatAndPersonTheirProfile() {
        // Kind 4 is counted as a topic and kind 6 as a person by the counters below; kind 2 is the
        // result opened from the tv_point tab.
        collect(4, "taskId", 1);
        collect(6, "expertId", 1);
        collect(2, "fileId", 3).put("fileName", "网格化治理调研报告");
        ui.launch(MainActivity.class);
        MainActivity.switchFragment(new CollectionFragment());
        ui.settle();
        assertEquals("1", ((android.widget.TextView) ui.view("tv_task_size")).getText().toString());
        assertEquals("1", ((android.widget.TextView) ui.view("tv_zhuanjia_size")).getText().toString());
        // clickInItem taps a named child view inside the row rather than the whole row.
        ui.clickInItem("rl_view", 0, "view");
        assertTrue(ui.top() instanceof TeamMessageActivity);
        ui.back();
        ui.click("tv_zhuanjia").clickInItem("rlv_point", 0, "rl_content");
        assertTrue(ui.top() instanceof SpecialistActivity);
        assertEquals(1, SharedPreferenceModule.getInstance().getInt("expertId"));
        ui.back();
        ui.click("tv_point").clickInItem("rlv_chengguo", 0, "ll_item_layout");
        assertTrue(ui.top() instanceof WebViewActivity);
        // The preview receives the result's full document URL as its url extra.
        assertEquals("https://docs.example/results/2/grid.pdf", ui.top().getIntent().getStringExtra("url"));
    }
}
