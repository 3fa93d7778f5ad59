/*
 * Tests people's profiles. On SpecialistActivity the collect flag is stored on the stub server as
 * a collect row of type 6 with the expertId, and it is read again each time the profile opens. The
 * profile's tabs show evaluations and joined topics, and whether a topic opens depends on its
 * isPermit. The invite and message buttons lead to InviteSplActivity and PrivateMessageActivity.
 * Each kind of person, taken from the full discover list by position, opens a different profile
 * activity, and CounselorActivity6 is launched directly after its preference keys are set. ui.stop
 * runs after each test.
 */
package com.valvilia.counsellor.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.entity.CounselorBean4;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.message.PrivateMessageActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.stub.State;
import com.valvilia.counsellor.task.activity.CounselorActivity2;
import com.valvilia.counsellor.task.activity.CounselorActivity3;
import com.valvilia.counsellor.task.activity.CounselorActivity4;
import com.valvilia.counsellor.task.activity.CounselorActivity6;
import com.valvilia.counsellor.task.activity.InviteSplActivity;
import com.valvilia.counsellor.task.activity.SpecialistActivity;
import com.valvilia.counsellor.task.activity.TaskMoreInfoActivity;
import com.valvilia.counsellor.task.adapter.SpecialDescTaskAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** A person's profile: collect and uncollect, joined topics, evaluations, invite, private message. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Ui ui = new Ui();
    private final SharedPreferenceModule sp = SharedPreferenceModule.getInstance();

    @After
    public void tearDown() {
        ui.stop();
    }

    @Test
    public void collectedExpertStaysFlaggedUntilUncollected() {
        ui.loggedInAs("13800000004").launch(MainActivity.class);
        ui.click("tv_tab_discover").type("et_name", "张明远").click("tv_search").clickItem("brl_view", 0);
        assertTrue(ui.top() instanceof SpecialistActivity);
        // A fresh profile starts unselected, because this user has no collect rows yet.
        assertFalse(ui.view("iv_collection").isSelected());
        ui.click("iv_collection");
        List<Map<String, Object>> mine = ui.server.state.where("collects", "userId", 4);
        assertEquals(1, mine.size());
        assertEquals(6L, State.num(mine.get(0).get("collectType")));
        assertEquals(1L, State.num(mine.get(0).get("expertId")));
        // Going back and reopening the same row checks that the selected state comes from the
        // server, not from the previous screen.
        ui.back().clickItem("brl_view", 0);
        assertTrue(ui.view("iv_collection").isSelected());
        ui.click("iv_collection");
        assertTrue(ui.server.state.where("collects", "userId", 4).isEmpty());
        ui.back().clickItem("brl_view", 0);
        assertFalse(ui.view("iv_collection").isSelected());
    }

    @Test
    public void tabsShowJoinedTopicsAndEvaluationsAndTheButtonsLeadOn() {
        ui.loggedInAs("13800000003").launch(MainActivity.class);
        ui.click("tv_tab_discover").type("et_name", "张明远").click("tv_search").clickItem("brl_view", 0);
        ui.click("ll_click_pj");
        assertTrue(ui.texts(), ui.texts().contains("观点深入，建议具体可行。"));
        ui.click("ll_click_join");
        assertTrue(ui.texts().contains("优化营商环境政策评估"));
        List<CounselorBean4.ResponseBean.TaskInfoJsonListBean> topics =
                ((SpecialDescTaskAdapter) ((RecyclerView) ui.view("brl_view")).getAdapter()).getData();
        // The scan keeps the last topic with isPermit 1 as open and the last one with any other
        // value as closed; the test needs both kinds in the list.
        int open = -1;
        int closed = -1;
        for (int i = 0; i < topics.size(); i++) {
            if (topics.get(i).getIsPermit() == 1) {
                open = i;
            } else {
                closed = i;
            }
        }
        ui.clickItem("brl_view", closed);
        // A topic without permission answers with a toast and does not navigate.
        assertEquals("您没有权限查看该议题", ui.toast());
        ui.clickItem("brl_view", open);
        assertTrue(ui.top() instanceof TaskMoreInfoActivity);
        // The topic screen gets the row's dataId as its taskId extra.
        assertEquals(topics.get(open).getDataId(), ui.top().getIntent().getIntExtra("taskId", 0));
        ui.back().click("bt_invite");
        assertTrue(ui.top() instanceof InviteSplActivity);
        ui.back().click("btn_message");
        assertTrue(ui.top() instanceof PrivateMessageActivity);
    }

    @Test
    public void eachKindOfPersonHasItsProfileScreen() {
        ui.loggedInAs("13800000001").launch(MainActivity.class);
        ui.click("tv_tab_discover").click("tv_search"); // everyone, in the users' order
        // Positions 3, 4 and 5 of the full list open CounselorActivity3, CounselorActivity2 and
        // CounselorActivity4 in that order.
        ui.clickItem("brl_view", 3);
        assertTrue(ui.top() instanceof CounselorActivity3);
        assertTrue(ui.texts().contains("业务一处处长"));
        ui.back().clickItem("brl_view", 4);
        assertTrue(ui.top() instanceof CounselorActivity2);
        assertTrue(ui.texts().contains("钱国强"));
        ui.back().clickItem("brl_view", 5);
        assertTrue(ui.top() instanceof CounselorActivity4);
        assertTrue(ui.texts().contains("民营经济"));
        ui.click("btn_message"); // 私信 with the special member
        assertTrue(ui.top() instanceof PrivateMessageActivity);
        // The person at position 5 is messaged as senderId 6.
        assertEquals(6, ui.top().getIntent().getIntExtra("senderId", 0));
        ui.back();
        // other staff are not listed in discover; their profile opens from member and collection lists
        sp.setInt("expertId", 7);
        // The profile reads both keys when it starts, so they are set before the launch.
        sp.setInt("showType", 0);
        ui.launch(new Intent(RuntimeEnvironment.getApplication(), CounselorActivity6.class));
        assertTrue(ui.texts().contains("周强"));
    }
}
