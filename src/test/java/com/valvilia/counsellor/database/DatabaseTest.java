/*
 * Drives the topic materials screen end to end through the Ui helper and reads the stub server's
 * state back to check what was stored. Every test opens DatabaseActivity for topic 1 through open,
 * which logs in by mobile number, launches from MainActivity and settles before the assertions.
 * Storage permissions are granted before each test so the upload path can run, and ui.stop runs
 * after each test. The tests cover uploading through a GET_CONTENT picker result, tagging with the
 * Enter key, the donut's expandable tag list, per-account edit rights, deletion, and the colour of
 * each tag icon.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.stub.State;
import com.valvilia.counsellor.task.activity.DatabaseActivity;
import com.valvilia.counsellor.task.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** A topic's research materials, their tags and the donut of the tag distribution, upload. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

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

    /**
     * canEdit is passed straight into DatabaseActivity.launch; the mobile number picks which
     * fixture user is logged in.
     */
    private void open(String mobile, boolean canEdit) {
        ui.loggedInAs(mobile);
        DatabaseActivity.launch(ui.launch(com.valvilia.counsellor.main.activity.MainActivity.class), 1, "优化营商环境政策评估", canEdit);
        ui.settle();
    }

    @Test
    public void managerUploadsAFileThatShowsAndCountsInTheTags() throws Exception {
        open("13800000004", true);
        assertTrue(ui.top() instanceof DatabaseActivity);
        assertTrue(ui.texts().contains("营商环境调研提纲.txt"));
        ui.click("ll_upload");
        // Index 0 works because the upload click is the first external intent this test fires.
        Intent picker = ui.externalIntents().get(0);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        // The file goes in the app's cache dir, so no external storage path is needed.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "访谈记录.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("访谈记录".getBytes(StandardCharsets.UTF_8));
        }
        // Delivers the picker's result to the top activity as if the user had chosen this file
        // Uri.
        shadowOf(ui.top()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ui.settle();
        assertEquals("上传成功", ui.toast());
        assertTrue(ui.texts().contains("访谈记录.txt"));

        Map<String, Object> row = ui.server.state.find("refFiles", "referenceName", "访谈记录.txt");
        // "访谈记录" is four CJK characters at three bytes each in UTF-8: 4 × 3 = 12, so the server
        // recorded the full byte count.
        assertEquals(12, State.num(row.get("fileSize")));
        // Reads the stored bytes back from the stub server to check the content arrived intact,
        // not just the name.
        try (InputStream in = new URL(ui.server.baseUrl() + "files/get?id=" + State.num(row.get("fileId"))).openStream()) {
            assertEquals("访谈记录", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        // tag the new file: it counts in the distribution
        RecyclerView list = (RecyclerView) ui.view("brl_view");
        // The test expects the new upload to sit at adapter position 2 of the materials list.
        EditText tag = list.findViewHolderForAdapterPosition(2).itemView.findViewById(com.valvilia.counsellor.R.id.et_tag);
        tag.setText("调研");
        // Only a key-down Enter is dispatched; that alone makes the row save its tag.
        tag.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ui.settle();
        assertEquals("调研", row.get("tags"));

        // the donut's tag list: 调研 now has three files; its row opens to them, a file to the preview
        ui.click("tv_pie");
        assertTrue(ui.texts().contains("调研 | 提纲"));
        // Row 0 of the tag list is the first tag; clicking it expands it to its files.
        ui.clickItem("brl_view2", 0);
        assertTrue(ui.texts().contains("访谈记录.txt"));
        // With three files under the expanded first tag at positions 1 to 3, position 3 is a file
        // row, and clicking it opens the preview.
        ui.clickItem("brl_view2", 3);
        assertTrue(ui.top() instanceof WebViewActivity);
        assertTrue(ui.top().getIntent().getStringExtra("url").startsWith(ui.server.baseUrl() + "files/get?id="));
    }

    @Test
    public void onlyTheUploaderOrWhoRunsTheTopicMayRetagOrDelete() {
        // This account opens with canEdit false, so the upload entry is gone and the first row
        // shows no delete icon.
        open("13800000003", false);
        assertEquals(View.GONE, ui.top().findViewById(com.valvilia.counsellor.R.id.ll_upload).getVisibility());
        RecyclerView list = (RecyclerView) ui.view("brl_view");
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertFalse(first.findViewById(com.valvilia.counsellor.R.id.iv_del).isShown());
        EditText tag = first.findViewById(com.valvilia.counsellor.R.id.et_tag);
        tag.setText("无关");
        tag.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ui.settle();
        // The tag edit is refused on the client with a toast, before anything is stored.
        assertEquals("您没有权限修改该资料的标签", ui.toast());

        // the convenor of topic 1 deletes a file someone else uploaded: it is gone from the list
        ui.top().finish();
        open("13800000001", true);
        ui.clickInItem("brl_view", 1, "iv_del");
        assertEquals("删除成功", ui.toast());
        assertFalse(ui.texts().contains("企业问卷汇总.xlsx"));
    }

    @Test
    public void anOpenedTagKeepsTheNextTagsColourMatchedToTheDonut() {
        open("13800000004", true);
        ui.click("tv_pie");
        ui.clickItem("brl_view2", 0);
        RecyclerView tags = (RecyclerView) ui.view("brl_view2");
        int second = 1;
        // Walks forward from position 1 past the expanded first tag's file rows until the next
        // TYPE_LEVEL_0 header, which is the second tag.
        while (tags.getAdapter().getItemViewType(second) != com.valvilia.counsellor.task.adapter.ExpandableItemAdapter.TYPE_LEVEL_0) {
            second++;
        }
        assertTrue("the first tag's files show", second > 1);
        View icon = tags.findViewHolderForAdapterPosition(second).itemView.findViewById(com.valvilia.counsellor.R.id.iv_icon);
        // The second tag must use chartsColors[1] even though the expansion moved its adapter
        // position, so the icon colour follows the tag's index, as in the donut.
        assertEquals(android.graphics.Color.parseColor(com.valvilia.counsellor.util.CustomizedUtil.chartsColors[1]),
                ((android.graphics.drawable.ColorDrawable) icon.getBackground()).getColor());
    }
}
