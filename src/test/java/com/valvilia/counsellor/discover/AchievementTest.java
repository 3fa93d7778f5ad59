/*
 * Tests the achievements tab of MainActivity: it first lists five results, then searches by topic,
 * file and uploader, shows an empty state, and returns to the form when left before the first page
 * arrives. Collecting the first result stores a collect row of type 2 holding the result's fileId
 * for user 4, and a second tap removes it. Tapping the row's layout opens WebViewActivity with the
 * result's url. ui.stop runs after each test.
 */
package com.valvilia.counsellor.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.stub.State;
import com.valvilia.counsellor.task.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The achievements tab, its search, collecting a result and opening its preview. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    @Test
    public void tabShowsTheLatestFiveAndSearchFiltersByTopicFileAndUploader() {
        ui.loggedInAs("13800000004").launch(MainActivity.class);
        ui.click("tv_tab_achievement");
        String texts = ui.texts();
        assertTrue(texts, texts.contains("营商环境政策评估报告"));
        // The adapter must hold exactly five items on first load.
        assertEquals(5, ((androidx.recyclerview.widget.RecyclerView) ui.view("brl_view")).getAdapter().getItemCount());
        // The topic and uploader fields combine: only one fixture file matches both, and the other
        // file is left out.
        ui.type("et_desc2", "营商").type("et_desc3", "赵晓梅").click("tv_search");
        texts = ui.texts();
        assertTrue(texts, texts.contains("共搜索到1条结果"));
        assertTrue(texts.contains("政策评估汇报材料"));
        assertFalse(texts.contains("企业问卷调查数据"));
        ui.click("iv_back");
        ui.type("et_desc1", "没有这个文件").click("tv_search");
        assertTrue(ui.texts().contains("暂无搜索结果"));
        // searched, then left before the first page came
        ui.click("iv_back");
        // performClick skips the settling step, so the search screen opens without its first page,
        // and executePendingTransactions commits the fragment change before going back.
        ui.view("tv_search").performClick();
        ((MainActivity) ui.top()).getSupportFragmentManager().executePendingTransactions();
        ui.back();
        // After going back early, the search form must be visible again.
        assertTrue(ui.view("et_desc1").isShown());
    }

    @Test
    public void collectAndUncollectAResultThenOpenItsPreview() {
        ui.loggedInAs("13800000004").launch(MainActivity.class);
        ui.click("tv_tab_achievement").click("tv_search");
        ui.clickInItem("brl_view", 0, "iv_state");
        assertEquals("收藏成功", ui.toast());
        ui.settle(); // the list reloads after the answer: wait for it too
        List<Map<String, Object>> mine = ui.server.state.where("collects", "userId", 4);
        assertEquals(1, mine.size());
        // num turns the stored number into a long, so it is compared with 2L.
        assertEquals(2L, State.num(mine.get(0).get("collectType")));
        assertEquals(1L, State.num(mine.get(0).get("fileId")));
        ui.clickInItem("brl_view", 0, "iv_state");
        assertEquals("已取消收藏", ui.toast());
        assertTrue(ui.server.state.where("collects", "userId", 4).isEmpty());
        ui.clickInItem("brl_view", 0, "ll_layout");
        assertTrue(ui.top() instanceof WebViewActivity);
        // The preview gets the result's stored url unchanged as its "url" extra.
        assertEquals("https://docs.example/results/1/report.html", ui.top().getIntent().getStringExtra("url"));
    }
}
