/*
 * Edits the logged-in user's profile through the editor for each role and checks each change in
 * the users row found by the stored userId. The adviser editor saves one-line fields, a date, free
 * text and duties. The ministry editor refuses an empty name. A picked picture passes through
 * ClipImageActivity to a stored portrait URL. The expert editor saves a research field. Each test
 * creates its own Ui, and tearDown stops whichever one it made.
 */
package com.valvilia.counsellor.personage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.main.activity.ClipImageActivity;
import com.valvilia.counsellor.personage.activity.EditPDataActivity;
import com.valvilia.counsellor.personage.activity.EditPDataActivity0;
import com.valvilia.counsellor.personage.activity.EditPDataActivity3;
import com.valvilia.counsellor.storage.SharedPreferenceModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** Own-profile editors by role, and a new portrait picked, cropped and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * Not final, because each test logs in as a different user before launching its editor.
     */
    private Ui ui;

    @After
    public void tearDown() {
        ui.stop();
    }

    private Map<String, Object> me() {
        // Looks up the current user's row by the userId the login stored.
        return ui.server.state.find("users", "dataId", SharedPreferenceModule.getInstance().getInt("userId"));
    }

    @Test
    public void adviserEditsOneLineAndItIsSaved() {
        ui = new Ui().loggedInAs("13800000002");
        // The adviser editor is given expertId 2 in preferences before it launches.
        SharedPreferenceModule.getInstance().setInt("expertId", 2);
        ui.launch(EditPDataActivity.class);
        // ll_click7 opens the one-line editor; tv_title_finish confirms it, and the value reaches
        // the server straight away.
        ui.click("ll_click7").type("et_info", "研究员（二级）").click("tv_title_finish");
        assertEquals("研究员（二级）", me().get("technicalTitle"));
        assertTrue(ui.texts().contains("研究员（二级）"));
        // the administrative position and the birth date are saved as soon as they are set
        ui.click("ll_click6").type("et_info", "处长").click("tv_title_finish");
        assertEquals("处长", me().get("position"));
        ui.click("ll_click3").click("tv_finish");
        // The date picker is finished without changing anything, so the saved birthDate is today's
        // date as yyyy-MM-dd.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), me().get("birthDate"));
        // native place and email are sent by 保存; a blank duty row keeps the other duties
        ui.type("et_name6", "浙江杭州").type("et_name8", "li@example.cn").click("tv_title_finish");
        assertEquals("浙江杭州", me().get("nativePlace"));
        assertEquals("li@example.cn", me().get("email"));
        ui.click("ll_click9").click("tv_add").click("tv_title_finish");
        assertEquals("参事", me().get("nowDuty"));
    }

    @Test
    public void ministryEditorLoadsSavesAndRefusesAnEmptyName() {
        ui = new Ui().loggedInAs("13800000005");
        ui.launch(EditPDataActivity3.class);
        assertTrue(ui.texts().contains("钱国强"));
        // Saving with the name cleared is refused with a toast.
        ui.type("et_name", "").click("tv_title_finish");
        assertEquals("姓名不能为空", ui.toast());
        ui.type("et_name", "钱国强").type("et_company", "工业和信息化部").click("tv_title_finish");
        assertEquals("工业和信息化部", me().get("companyName"));
        // A valid save leaves the editor.
        assertFalse(ui.top() instanceof EditPDataActivity3);
    }

    @Test
    public void portraitIsPickedCroppedAndUploaded() throws Exception {
        ui = new Ui().loggedInAs("13800000002");
        SharedPreferenceModule.getInstance().setInt("expertId", 2);
        Activity host = ui.launch(EditPDataActivity.class);
        ui.click("iv_icon");
        // Tapping the portrait starts a pick for result. The shadow hands back that intent so a
        // result can be delivered to it.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 40 by 30 PNG is written to the cache directory and returned as the picked data URI,
        // which makes the editor open the cropper.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ui.settle();
        assertTrue(ui.top() instanceof ClipImageActivity);
        ui.click("tv_ok");
        // After cropping, the server stores the portrait as a URL under its portrait endpoint with
        // an id.
        assertTrue(String.valueOf(me().get("portrait")).startsWith(ui.server.baseUrl() + "users/portrait?id="));
    }

    @Test
    public void expertSavesAResearchFieldMarkedForDeletionWithoutTheMark() {
        ui = new Ui().loggedInAs("13800000001");
        SharedPreferenceModule.getInstance().setInt("expertId", 1);
        ui.launch(EditPDataActivity0.class);
        // Tapping the field marks it for deletion, yet saving must still store the plain field
        // name.
        ui.click("ll_click2").tapText("宏观经济").click("tv_title_finish");
        assertEquals("宏观经济", me().get("researchField"));
    }
}
