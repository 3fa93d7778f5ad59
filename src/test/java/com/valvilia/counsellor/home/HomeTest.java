/*
 * Exercises the home tab of the main screen: its four ViewPager pages, opening a topic's chat,
 * filtering the vote lists by category, joining and applying from the square, the search, and
 * publishing a new topic. The pager keeps every page laid out and the pages reuse view ids. So
 * lookups that must hit the visible page go through page() and onPage(), and text checks run
 * texts(View) on that page alone. Effects on the server are checked by reading the test server's
 * state tables.
 */
package com.valvilia.counsellor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.main.activity.TeamMessageActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.stub.State;
import com.valvilia.counsellor.task.activity.NewTaskActivity;
import com.valvilia.counsellor.task.activity.TaskMoreInfoActivity;
import com.valvilia.counsellor.task.activity.VoteDescActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The home tab: its four lists, joining from the square, the search, a new topic. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Ui ui = new Ui();
    private final SharedPreferenceModule sp = SharedPreferenceModule.getInstance();

    @After
    public void tearDown() {
        ui.stop();
    }

    private void home(String mobile) {
        ui.loggedInAs(mobile).launch(MainActivity.class);
    }

    /** The page now selected: the pager keeps all four pages laid out, and their ids repeat. */
    private View page() {
        ViewPager pager = (ViewPager) ui.view("viewPager");
        // Takes the root view of the fragment at the pager's current index. Fragment.getView is
        // null until that fragment has created its view, so callers would then fail with a
        // NullPointerException.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /**
     * Resolves the id by name within the app package at run time, then clicks the view on the
     * visible page. It returns this so steps chain, as in
     * onPage("tv_category").onPage("tv_ecology").onPage("tv_confirm").
     */
    private HomeTest onPage(String idName) {
        page().findViewById(page().getResources().getIdentifier(idName, "id", "com.valvilia.counsellor")).performClick();
        ui.settle();
        return this;
    }

    private static String texts(View v) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees add
        // nothing and their text cannot satisfy a check.
        if (!v.isShown()) {
            return "";
        }
        // Appends each TextView's text followed by a '|' separator, then walks the children depth
        // first. A shown layout holding TextViews "A" and "B" gives "A|B|". The separator keeps
        // adjacent texts from merging into a false match.
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void homeTabShowsMyTopicsAndSwitchesPages() {
        home("13800000001");
        String texts = ui.texts();
        assertTrue(texts, texts.contains("我的议题") && texts.contains("投票广场"));
        assertTrue(texts, texts.contains("传统文化数字化保护") && texts.contains("召集人：王立新"));
        ui.tapText("议题广场");
        // The square is the page at index 2 of the four.
        assertEquals(2, ((ViewPager) ui.view("viewPager")).getCurrentItem());
        // Tapping a square topic brings up a confirm-or-cancel prompt, which is dismissed here
        // with cancel.
        ui.tapText("长江流域生态补偿机制研究").tapText("取消");
    }

    @Test
    public void myTopicOpensItsTeamChat() {
        home("13800000001");
        ui.tapText("基层社会治理创新研究");
        assertTrue(ui.top() instanceof TeamMessageActivity);
    }

    @Test
    public void myVotesFilterAndOpenTheVote() {
        home("13800000004");
        ui.tapText("我的投票");
        assertTrue(texts(page()).contains("下次研讨会时间"));
        // Opens the category chooser, picks one category and confirms. After that, the vote the
        // page listed before must be gone.
        onPage("tv_category").onPage("tv_task3").onPage("tv_confirm");
        assertFalse(texts(page()).contains("下次研讨会时间"));
        ui.tapText("调研地点选择");
        assertTrue(ui.top() instanceof VoteDescActivity);
        // Opening a vote from this list stores voteStatus 1 in preferences.
        assertEquals(1, sp.getInt("voteStatus"));
    }

    @Test
    public void voteSquareFiltersByCategory() {
        home("13800000008");
        ui.tapText("投票广场");
        assertTrue(texts(page()).contains("调研地点选择"));
        onPage("tv_category").onPage("tv_ecology").onPage("tv_confirm");
        String texts = texts(page());
        assertTrue(texts, texts.contains("下次研讨会时间") && !texts.contains("调研地点选择"));
    }

    @Test
    public void aCancelledCategoryChoiceIsNotUsedByTheNextRefresh() {
        home("13800000008");
        ui.tapText("投票广场");
        // The category pick is cancelled. The page is then reloaded by switching tabs, and the
        // vote that the ecology filter would hide must still be listed.
        onPage("tv_category").onPage("tv_ecology").onPage("tv_cancel");
        // switching tabs reloads every page with its filter
        ui.tapText("我的议题").tapText("投票广场");
        assertTrue(texts(page()).contains("调研地点选择"));
    }

    @Test
    public void squareJoinsAPublicTopicAndAppliesForAnother() {
        home("13800000008");
        // Topic 3 only takes applications, so confirming the prompt records one application row
        // for it rather than a membership.
        ui.tapText("议题广场").tapText("长江流域生态补偿机制研究").tapText("确定");
        assertEquals(1, ui.server.state.where("applies", "taskId", 3).size());
        ui.tapText("优化营商环境政策评估");
        assertTrue(ui.top() instanceof TeamMessageActivity);
        // Topic 1 is public, so tapping it joins at once and opens its chat. The member list in
        // the server state must then hold expert id 8, the id of the user logged in here.
        List<?> members = (List<?>) ui.server.state.find("tasks", "id", 1).get("members");
        assertTrue(members.stream().anyMatch(m -> State.num(((Map<?, ?>) m).get("expertId")) == 8));
        // back from the chat, the home tab is in front again and its search opens on the square
        ui.back().click("tv_index_search");
        assertTrue(ui.texts().contains("当前位置：议题广场"));
    }

    @Test
    public void searchLooksInTheCurrentPage() {
        home("13800000008");
        ui.tapText("议题广场").click("tv_index_search");
        assertTrue(ui.texts().contains("当前位置：议题广场"));
        // The search covers only the page it was opened from, so the ecology keyword finds the
        // ecology topic and not the public one.
        ui.type("et_search", "生态").enter("et_search");
        assertTrue(ui.texts().contains("长江流域生态补偿机制研究"));
        assertFalse(ui.texts().contains("优化营商环境政策评估"));
        ui.click("iv_back");
        assertTrue(ui.texts().contains("我的议题"));
    }

    @Test
    public void publishedTopicShowsInMyTopicsAndTheSquare() {
        home("13800000002");
        ui.click("tv_index_add");
        assertTrue(ui.top() instanceof NewTaskActivity);
        ui.click("tv_title_finish");
        // Publishing checks the category before the name. Each failure shows a toast and leaves
        // the form open.
        assertEquals("请选择议题分类", ui.toast());
        // Ticking the first category and finishing the picker chooses the economy category, as the
        // category stored on the new topic confirms.
        ui.click("check_category").click("tv_finish");
        ui.click("tv_title_finish");
        assertEquals("议题名称不能为空", ui.toast());
        ui.type("et_task_name", "新型城镇化路径研究").click("tv_title_finish");
        assertEquals("发布成功", ui.toast());
        // A successful publish moves to the topic's detail screen. Going back and reloading then
        // shows the new topic both in the square and in the creator's own list.
        assertTrue(ui.top() instanceof TaskMoreInfoActivity);
        Map<String, Object> topic = ui.server.state.find("tasks", "taskName", "新型城镇化路径研究");
        assertEquals("经济", topic.get("category"));
        ui.back();
        ui.tapText("议题广场");
        assertTrue(texts(page()).contains("新型城镇化路径研究"));
        ui.tapText("我的议题");
        assertTrue(texts(page()).contains("新型城镇化路径研究"));
    }
}
