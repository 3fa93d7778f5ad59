/*
 * Tests the external expert's dossier, OutsideExpertsActivity, reached through tv_dossier on
 * SpecialistActivity. Its mrl_view2 sections at positions 0 to 2 each open a detail screen and
 * return with iv_back. The invite page is recreated and must still send the invitation, which the
 * stub server stores with the expert as invitee and user 4 as inviter. ui.stop runs after the
 * test.
 */
package com.valvilia.counsellor.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.OutsideExpertsActivity;
import com.valvilia.counsellor.task.activity.SpecialistActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The external expert's dossier, opened from the expert's profile: sections and the invitation. */
@RunWith(RobolectricTestRunner.class)
public class DossierTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    @Test
    public void dossierShowsPostsAndSectionsAndInvitesToATopic() {
        ui.loggedInAs("13800000004");
        SharedPreferenceModule.getInstance().setInt("expertId", 1); // as a discover row writes them
        SharedPreferenceModule.getInstance().setInt("showType", 0);
        // The profile is launched directly with an intent; it reads the expert from the
        // preferences set above.
        ui.launch(new Intent(RuntimeEnvironment.getApplication(), SpecialistActivity.class));
        ui.click("tv_dossier");
        assertTrue(ui.top() instanceof OutsideExpertsActivity);
        String texts = ui.texts();
        assertTrue(texts, texts.contains("国家发展研究会") && texts.contains("共1条评价") && texts.contains("学术成果"));
        // Row 1 opens the evaluations, row 2 the academic output and row 0 the institution's
        // projects, each checked by a text it shows.
        ui.clickInItem("mrl_view2", 1, "ll_item_layout");
        assertTrue(ui.texts().contains("观点深入，建议具体可行。"));
        ui.click("iv_back").clickInItem("mrl_view2", 2, "ll_item_layout");
        assertTrue(ui.texts().contains("《宏观调控新论》"));
        ui.click("iv_back").clickInItem("mrl_view2", 0, "ll_item_layout");
        assertTrue(ui.texts().contains("机构课题"));
        ui.click("iv_back").click("bt_invite");
        // re-created by the system, the invite page keeps whom it invites
        ui.recreate();
        // The first topic's icon selects it, and tv_title_finish sends the invitation.
        ui.clickInItem("brl_view", 0, "iv_icon").click("tv_title_finish");
        assertEquals("邀请已发送", ui.toast());
        Map<String, Object> invite = ui.server.state.where("invites", "expertId", 1).get(0);
        // inviterId 4 is the logged-in account's user id, the same id that user 4's collects use
        // in the other tests.
        assertEquals(4L, com.valvilia.counsellor.stub.State.num(invite.get("inviterId")));
    }
}
