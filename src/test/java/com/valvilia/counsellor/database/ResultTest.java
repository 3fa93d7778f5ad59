/*
 * Covers a topic's results: the list in AchievementActivity, the add entry that opens the
 * workspace on its results section, and uploads through UploadCGActivity for the topic or for one
 * of its games. It also checks filtering on a game's hub, the case of a member with nothing to
 * upload, the collect star, and an upload from a content provider Uri. addAs must run first, since
 * it leaves the workspace on top; pick expects the upload screen on top and answers the newest
 * picker intent with a small file. Storage permissions are granted before each test, and ui.stop
 * runs after each.
 */
package com.valvilia.counsellor.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.task.activity.AchievementActivity;
import com.valvilia.counsellor.task.activity.TaskDescMainActivity;
import com.valvilia.counsellor.task.activity.UploadCGActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** A topic's results, and uploading one. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    private final Ui ui = new Ui();

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        ui.stop();
    }

    /** Opens topic 1's results as the manage screen does and its add entry: the workspace's results. */
    private void addAs(String mobile) {
        ui.loggedInAs(mobile);
        // Opens topic 1 with the same two flags the manage screen passes, and the existing report
        // must be listed before add is tapped.
        AchievementActivity.launch(ui.launch(MainActivity.class), 1, true, false);
        ui.settle();
        assertTrue(ui.texts().contains("营商环境政策评估报告"));
        ui.click("ll_add");
        assertTrue(ui.top() instanceof TaskDescMainActivity);
        assertTrue(ui.texts().contains("议题成果 | + 上传成果"));
    }

    /** Confirms the upload screen and hands the picker a small file. */
    private void pick(String fileName) throws Exception {
        ui.click("tv_title_finish");
        // The last external intent is taken, not the first, because one test calls pick twice and
        // the second picker comes after the first.
        Intent picker = ui.externalIntents().get(ui.externalIntents().size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes never change; only the file name matters, since that name is what the list
            // and the server record show.
            out.write("结题报告".getBytes(StandardCharsets.UTF_8));
        }
        shadowOf(ui.top()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ui.settle();
    }

    @Test
    public void creatorUploadsAResultThatShowsInTheList() throws Exception {
        addAs("13800000004");
        ui.click("tv_btn");
        assertTrue(ui.top() instanceof UploadCGActivity);
        pick("结题报告.pdf");
        assertEquals("上传成功", ui.toast());
        // A finished upload returns to the workspace, and iv_back goes on to the results list,
        // where the new file must appear.
        assertTrue(ui.top() instanceof TaskDescMainActivity);
        ui.click("iv_back");
        assertTrue(ui.texts().contains("结题报告.pdf"));
        assertEquals("优化营商环境政策评估",
                ui.server.state.find("results", "fileName", "结题报告.pdf").get("taskName"));

        // a game's result: chosen in the list of the topic's games
        ui.click("ll_add").click("tv_btn").click("ll_cg2").click("ll_check2");
        ui.clickItem("rv_rw_list", 0);
        assertTrue(ui.texts().contains("审批改革政策推演"));
        pick("推演记录.docx");
        ui.click("iv_back");
        // A game's result stores the game's name as subTaskName, and its row shows the file name
        // followed by the game.
        assertEquals("审批改革政策推演", ui.server.state.find("results", "fileName", "推演记录.docx").get("subTaskName"));
        assertTrue(ui.texts().contains("推演记录.docx | 审批改革政策推演"));

        // the game's hub lists only the game's results
        AchievementActivity.launch(ui.top(), 2, 1, false, true);
        ui.settle();
        // Only the text after the last "议题成果" heading is checked, so earlier screens' text in the
        // collected output cannot satisfy or break the assertions.
        String shown = ui.texts().substring(ui.texts().lastIndexOf("议题成果"));
        assertTrue(shown.contains("推演记录.docx"));
        assertFalse(shown.contains("结题报告.pdf"));
    }

    @Test
    public void aMemberWhoRunsNoPartOfTheTopicHasNothingToUpload() throws Exception {
        addAs("13800000003");
        ui.click("tv_btn");
        // This account runs no sub-topic or game, so the upload button answers with a toast
        // instead of opening the upload screen.
        assertEquals("您没有需要上传成果的子议题或博弈模拟", ui.toast());
        assertTrue(ui.top() instanceof TaskDescMainActivity);
        // After that refusal the button is hidden.
        assertEquals(android.view.View.GONE, ui.top().findViewById(com.valvilia.counsellor.R.id.tv_btn).getVisibility());

        // the star of a result collects it, a second tap takes it back
        ui.click("iv_back").clickInItem("rl_view", 0, "iv_state");
        assertEquals("收藏成功", ui.toast());
        assertEquals(1, ui.server.state.where("collects", "userId", 3).size());
        ui.clickInItem("rl_view", 0, "iv_state");
        assertEquals("已取消收藏", ui.toast());
        assertEquals(0, ui.server.state.where("collects", "userId", 3).size());
    }

    @Test
    public void aResultPickedFromADocumentsProviderUploads() throws Exception {
        addAs("13800000004");
        ui.click("tv_btn").click("tv_title_finish");
        Intent picker = ui.externalIntents().get(ui.externalIntents().size() - 1);
        Uri uri = Uri.parse("content://com.android.providers.downloads.documents/document/中期报告.pdf");
        // Registering a stream for this Uri lets the activity read it through the content
        // resolver, as if a downloads provider had served it.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri,
                new java.io.ByteArrayInputStream("中期报告".getBytes(StandardCharsets.UTF_8)));
        shadowOf(ui.top()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        ui.settle();
        assertEquals("上传成功", ui.toast());
        // The stored file name equals the Uri's last path segment, and the record is filed under
        // the topic's name.
        assertEquals("优化营商环境政策评估", ui.server.state.find("results", "fileName", "中期报告.pdf").get("taskName"));
    }
}
