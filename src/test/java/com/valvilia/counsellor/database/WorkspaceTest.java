/*
 * Walks the topic workspace in one test: opened from the results' add entry, it starts on the
 * results section, whose button leads to UploadCGActivity. The ll_show switcher with the brl_view
 * list changes sections: position 1 gives the materials library, whose button uploads a picked
 * file into the stub server's refFiles, and position 3 gives games, whose button opens
 * NewZTaskActivity. That last screen must get isGame and this topic's taskId as intent extras.
 * Storage permissions are granted before the test and ui.stop runs after it.
 */
package com.valvilia.counsellor.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.task.activity.AchievementActivity;
import com.valvilia.counsellor.task.activity.NewZTaskActivity;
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

/** The topic workspace, opened from the results' add entry at its results section. */
@RunWith(RobolectricTestRunner.class)
public class WorkspaceTest {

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

    @Test
    public void workspaceSwitchesSectionsUploadsMaterialAndOpensTheirActions() throws Exception {
        ui.loggedInAs("13800000004");
        AchievementActivity.launch(ui.launch(MainActivity.class), 1, true, false);
        ui.settle();
        ui.click("ll_add");
        assertTrue(ui.top() instanceof TaskDescMainActivity);
        assertTrue(ui.texts().contains("优化营商环境政策评估"));
        assertTrue(ui.texts().contains("议题成果 | + 上传成果"));
        ui.click("tv_btn");
        assertTrue(ui.top() instanceof UploadCGActivity);
        // Leaving the upload screen before confirming fires no picker, so the materials upload
        // below produces the first external intent.
        ui.click("iv_back");

        // 研究资料库: its button uploads the picked file to the topic's materials
        ui.click("ll_show").clickItem("brl_view", 1);
        assertTrue(ui.texts().contains("研究资料库 | + 上传材料"));
        ui.click("tv_btn");
        Intent picker = ui.externalIntents().get(0);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "座谈纪要.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("座谈纪要".getBytes(StandardCharsets.UTF_8));
        }
        shadowOf(ui.top()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ui.settle();
        assertEquals("上传成功", ui.toast());
        // Exactly one stored row: the upload is stored once, not duplicated.
        assertEquals(1, ui.server.state.where("refFiles", "referenceName", "座谈纪要.txt").size());

        // 博弈模拟: its button opens the sub-topic form as a game of this topic
        ui.click("ll_show").clickItem("brl_view", 3);
        ui.click("tv_btn");
        assertTrue(ui.top() instanceof NewZTaskActivity);
        // Defaults of false and 0 make the checks fail when the extras are missing.
        assertTrue(ui.top().getIntent().getBooleanExtra("isGame", false));
        assertEquals(1, ui.top().getIntent().getIntExtra("taskId", 0));
    }
}
