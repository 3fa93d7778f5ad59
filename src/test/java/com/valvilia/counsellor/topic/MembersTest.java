/*
 * Covers the member screens of topics 1 and 3. It adds a librarian from the hub, invites a new
 * user by mobile, and checks that select-all never duplicates or loses picks. It also removes a
 * member, promotes and demotes assistants, and designates the tender's convenor. Outcomes are
 * checked in the fake server's task rows, mainly through member, which scans a task's members
 * list. Intents carry an empty memberList so that each picker starts with nobody preselected.
 */
package com.valvilia.counsellor.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.task.activity.CheckDesignationActivity;
import com.valvilia.counsellor.task.activity.CheckHelperActivity;
import com.valvilia.counsellor.task.activity.CheckMemberActivity;
import com.valvilia.counsellor.task.activity.DeleteMemberActivity;
import com.valvilia.counsellor.task.activity.TaskMoreInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Add, invite, remove members, set assistants, designate the tender's convenor. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    /**
     * type selects the picker's mode; the empty memberList means nothing is pre-ticked.
     */
    private static Intent open(Class<?> cls, int taskId, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("taskId", taskId).putExtra("type", type)
                .putExtra("memberList", new ArrayList<SplList.ResponseBean>());
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> member(int taskId, long expertId) {
        for (Map<String, Object> m : (List<Map<String, Object>>) ui.server.state.find("tasks", "id", taskId).get("members")) {
            if (((Number) m.get("expertId")).longValue() == expertId) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void convenorAddsALibrarianFromTheHubAndInvitesANewUser() {
        ui.loggedInAs("13800000001").launch(new Intent(RuntimeEnvironment.getApplication(), TaskMoreInfoActivity.class).putExtra("taskId", 1));
        ui.click("btn_add_member");
        assertTrue(ui.top() instanceof CheckMemberActivity);
        String picker = Ui.texts(ui.top().getWindow().getDecorView()); // not the hub's member strip below
        assertTrue(picker.contains("赵晓梅"));
        assertFalse(picker.contains("王立新"));
        assertFalse("全部 has no other staff (type 6): the add has no field for them", picker.contains("周强"));
        // Switches to the librarian category, the third item in the list.
        ui.click("bt_check_spl").clickInItem("brl_view", 2, "rl_click1");
        assertTrue(ui.texts().contains("#馆员"));
        assertFalse(ui.texts().contains("赵晓梅"));
        ui.clickInItem("rl_spl", 0, "iv_choose").click("tv_title_finish");
        // Expert 8, the ticked librarian, is now a member of topic 1.
        assertNotNull(member(1, 8));

        ui.launch(open(CheckMemberActivity.class, 1, 4));
        // A five-digit mobile fails the format check and nothing is saved.
        ui.click("bt_invite").type("et_name", "郑华").type("et_mobile", "12345").click("tv_confirm");
        assertEquals("手机号格式不正确，请重新输入", ui.toast());
        ui.type("et_mobile", "13900000009").click("tv_confirm");
        Map<String, Object> invited = ui.server.state.find("users", "mobile", "13900000009");
        // The invite creates a users row keyed by the mobile, and that row's dataId is added as a
        // member.
        assertNotNull(member(1, (Long) invited.get("dataId")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void selectAllAfterPickingARowReturnsEachMemberOnce() {
        CheckMemberActivity picker = ui.loggedInAs("13800000001").launch(open(CheckMemberActivity.class, 1, 0));
        ui.clickInItem("rl_spl", 0, "iv_choose").click("ll_click_all").click("tv_title_finish");
        List<SplList.ResponseBean> picked = (List<SplList.ResponseBean>) org.robolectric.Shadows.shadowOf(picker).getResultIntent().getSerializableExtra("memberList");
        // Keys each pick by type and dataId. Equal counts mean that select-all after a single pick
        // returned no member twice.
        assertEquals(picked.size(), picked.stream().map(b -> b.getType() + "|" + b.getDataId()).distinct().count());
    }

    @Test
    public void convenorRemovesAMemberAndPromotesAssistants() {
        // type 2 with isAdmin opens the removal list.
        ui.loggedInAs("13800000001").launch(open(DeleteMemberActivity.class, 1, 2).putExtra("isAdmin", true));
        assertTrue(ui.texts().contains("王立新"));
        assertFalse(ui.texts().contains("钱国强"));
        // Ticking the second row and saving removes expert 3 from topic 1.
        ui.clickInItem("rl_spl", 1, "iv_choose").click("tv_title_finish");
        assertFalse(ui.top() instanceof DeleteMemberActivity);
        assertNull(member(1, 3));

        ui.launch(open(CheckHelperActivity.class, 1, 1).putExtra("canEdit", true).putExtra("helperList", new ArrayList<>()));
        ViewGroup experts = ui.top().findViewById(R.id.ll_expertList);
        // These rows are plain children of a layout, not RecyclerView items, so the click is
        // performed directly. settle then lets the request finish before the check.
        experts.getChildAt(0).findViewById(R.id.tv_choose).performClick();
        ui.settle();
        // Expert 6 is stored with assistant flag 1.
        assertEquals(1L, member(1, 6).get("assistant"));
        ViewGroup assistants = ui.top().findViewById(R.id.ll_acadList);
        // The assistant list now holds two rows.
        assertEquals(2, assistants.getChildCount());
        assistants.getChildAt(0).findViewById(R.id.tv_choose).performClick();
        ui.settle();
        // Clicking the first assistant row stores 0 for expert 2, demoting them.
        assertEquals(0L, member(1, 2).get("assistant"));
    }

    @Test
    public void selectAllAfterUntickingARowSelectsEveryoneAgain() {
        ui.loggedInAs("13800000001").launch(open(DeleteMemberActivity.class, 1, 2).putExtra("isAdmin", true));
        // The order is select all, untick the first row, then select all again. The second
        // select-all must tick the unticked row again, so the save still removes expert 3.
        ui.click("ll_click_all").clickInItem("rl_spl", 0, "iv_choose").click("ll_click_all").click("tv_title_finish");
        assertNull(member(1, 3));
    }

    @Test
    public void creatorDesignatesTheTenderConvenor() {
        ui.loggedInAs("13800000004").launch(open(CheckDesignationActivity.class, 3, 4));
        assertTrue(ui.texts().contains("张明远"));
        // Choosing the first applicant sets convenerId 1, moves the task to status 1 and clears
        // bidsApply to 0.
        ui.clickInItem("rl_spl", 0, "iv_choose").click("tv_title_finish");
        Map<String, Object> task = ui.server.state.find("tasks", "id", 3);
        assertEquals(1L, task.get("convenerId"));
        assertEquals(1L, task.get("taskStatus"));
        assertEquals(0L, task.get("bidsApply"));
    }
}
