package com.valvilia.counsellor.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.discover.fragment.DiscoverFragment;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.stub.State;
import com.valvilia.counsellor.task.activity.TaskBasicnfoActivity;
import com.valvilia.counsellor.task.activity.ViewPointActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The message centre (MyMessageActivity, as DiscoverFragment's
 * message icon starts it), its notice lists and where their jump codes lead.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    private MainActivity main;

    /** Logs in and opens the centre from the discover tab's message icon. */
    private void openCentre(String mobile) {
        main = (MainActivity) ui.loggedInAs(mobile).launch(MainActivity.class);
        ui.click("tv_tab_discover").click("iv_msg");
    }

    /** The page shown in the centre's container. */
    private String page() {
        Fragment f = ((FragmentActivity) ui.top()).getSupportFragmentManager().findFragmentById(R.id.main_fragment_layout);
        return f == null ? "" : f.getClass().getSimpleName();
    }

    private long status(int noticeId) {
        return State.num(ui.server.state.find("notices", "dataId", noticeId).get("status"));
    }

    /** Unread notices and private messages of user 1 in the server's state. */
    private int unread() {
        int n = 0;
        for (String table : new String[]{"notices", "privateMessages"}) {
            for (Map<String, Object> r : ui.server.state.where(table, "receiverId", 1)) {
                n += State.num(r.get("status")) == 0 ? 1 : 0;
            }
        }
        return n;
    }

    /** Clicks the row of the list that shows the text. */
    private void clickRow(String listId, String text) {
        RecyclerView list = (RecyclerView) ui.view(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 480, list.getMeasuredHeight());
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            TextView name = h == null ? null : h.itemView.findViewById(R.id.tv_name);
            if (name != null && text.equals(name.getText().toString())) {
                ui.clickItem(listId, i);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + listId);
    }

    private float stars(String id) {
        return ((SimpleRatingBar) ui.view(id)).getRating();
    }

    /** The count of unread, the rows; a row with a name opens the chat, a sender's row its notices. */
    @Test
    public void centreListsSendersAndOpensChatOrNotices() {
        openCentre("13800000001");
        String shown = ui.texts();
        assertTrue(shown, shown.contains("系统消息 | 您收到一条议题评价") && shown.contains("议题消息 | 议题评价提醒"));
        assertTrue(shown.contains("李文华") && shown.contains("赵晓梅：观点提交提醒"));
        // no tender review header for an expert (user type 0)
        assertFalse(shown.contains("招标审核消息"));
        int unread = unread();
        assertEquals(String.valueOf(unread), ((TextView) ui.view("tv_size")).getText().toString());

        ui.clickItem("brl_view2", 1);
        assertTrue(ui.top() instanceof PrivateMessageActivity);
        // the chat has loaded (and so read) the conversation before going back
        RecyclerView chat = (RecyclerView) ui.view("recycler_view");
        for (int i = 0; i < 20 && chat.getAdapter().getItemCount() == 0; i++) {
            ui.settle();
        }
        ui.click("iv_back");
        // the chat's back refreshes the centre: its message is now read
        assertEquals(String.valueOf(unread - 1), ((TextView) ui.view("tv_size")).getText().toString());

        ui.clickItem("brl_view2", 2);
        assertEquals("PersonMessageFragment", page());
        assertEquals(1, status(11));
        assertTrue(ui.texts().contains("观点提交提醒 | 请在子议题中提交您的观点。"));
        // re-created by the system, the page keeps its sender
        ui.recreate();
        assertEquals("PersonMessageFragment", page());
        assertTrue(ui.texts().contains("观点提交提醒 | 请在子议题中提交您的观点。"));
        ui.click("iv_back");
        assertEquals("MyMessageFragment", page());
        ui.click("iv_back");
        assertTrue(ui.top() instanceof MainActivity);
    }

    /** The tender review header shows for reviewers (office staff); a header with no notice opens nothing. */
    @Test
    public void headersFollowUserTypeAndNotices() {
        openCentre("13800000004");
        String shown = ui.texts();
        assertTrue(shown, shown.contains("招标审核消息 | 召集人申请") || shown.contains("招标审核消息 | 招标审核提醒"));
        assertTrue(shown.contains("系统消息 | 暂无新消息"));
        ui.tap("tv_name");
        assertEquals("MyMessageFragment", page());
    }

    /** A system notice read; code 5 shows the evaluation (20 points a star), a link the web page, 0 closes. */
    @Test
    public void systemNoticesOpenEvaluationWebPageOrClose() {
        openCentre("13800000001");
        ui.tap("tv_name");
        assertEquals("SysMessageFragment", page());
        clickRow("brl_view", "您收到一条议题评价");
        assertEquals(1, status(2));
        assertEquals("ScoreFragment", page());
        String shown = ui.texts();
        assertTrue(shown, shown.contains("传统文化数字化保护") && shown.contains("观点深入，建议具体可行。"));
        assertEquals(4f, stars("srb1"), 0);
        assertEquals(3f, stars("srb2"), 0);
        assertEquals(5f, stars("srb3"), 0);
        ui.recreate();
        assertEquals(4f, stars("srb1"), 0);
        ui.click("iv_back");
        assertEquals("SysMessageFragment", page());

        clickRow("brl_view", "平台使用须知");
        assertEquals("DWebViewFragment", page());
        assertTrue(ui.texts().contains("平台使用须知"));
        // pushed on the centre only, not on the main screen beneath it
        assertFalse(main.getSupportFragmentManager().getFragments().toString().contains("DWebViewFragment"));
        ui.click("iv_back");
        assertEquals("SysMessageFragment", page());

        clickRow("brl_view", "欢迎使用参事咨询平台");
        assertFalse(ui.top() instanceof MyMessageActivity);
    }

    /** A topic notice opens the topic's basic info; one about a topic the user is not in is refused. */
    @Test
    public void topicNoticesOpenTheirScreens() {
        openCentre("13800000001");
        ui.tap("tv_name2");
        assertEquals("TaskMessageFragment", page());
        clickRow("brl_view", "议题进展通报");
        assertEquals("您没有权限查看该议题", ui.toast());
        clickRow("brl_view", "议题邀请");
        assertEquals(1, status(4));
        assertTrue(ui.top() instanceof TaskBasicnfoActivity);
        assertEquals(2, ui.top().getIntent().getIntExtra("taskId", 0));
    }

    /** A sender's notice about viewpoints opens them for its sub-topic; one with no target returns to the home tab. */
    @Test
    public void senderNoticesOpenViewpointsOrHome() {
        openCentre("13800000001");
        ui.clickItem("brl_view2", 2);
        clickRow("brl_view", "观点提交提醒");
        assertTrue(ui.top() instanceof ViewPointActivity);
        assertEquals(1, ui.top().getIntent().getIntExtra("taskId", 0));
        assertEquals(1, SharedPreferenceModule.getInstance().getInt("rwId"));
        ui.back();
        clickRow("brl_view", "周例会通知");
        assertTrue(ui.top() instanceof MainActivity);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertFalse(f.isVisible() && f instanceof DiscoverFragment);
        }
    }
}
