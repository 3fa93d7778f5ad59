/*
 * Opens topic 1's chat through TeamChatTest's helpers and walks its group info screens. These are
 * the member list with role labels, a member's page, the colleague list, and the group file list,
 * where a file is collected and previewed. The last test checks the permission rule from a plain
 * member's side: opening another expert's page keeps the member list in front and shows a refusal
 * toast.
 */
package com.valvilia.counsellor.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.main.activity.GroupColleagueActivity;
import com.valvilia.counsellor.main.activity.GroupFileActivity;
import com.valvilia.counsellor.main.activity.GroupMemberActivity;
import com.valvilia.counsellor.main.activity.ImWebViewActivity2;
import com.valvilia.counsellor.main.activity.SplDescActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** A chat's group info (members, its topic, colleagues) and its files (collect, preview). */
@RunWith(RobolectricTestRunner.class)
public class GroupInfoTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    @Test
    public void theConvenerOpensMembersAndCollectsAndPreviewsAGroupFile() throws Exception {
        ui.loggedInAs("13800000001"); // convener of topic 1
        TeamChatTest.openChat(ui, 1);
        TeamChatTest.sendFile(ui, "纪要.txt");

        ui.click("iv_group");
        assertTrue(ui.top() instanceof GroupMemberActivity);
        String texts = ui.texts();
        assertTrue(texts.contains("李文华") && texts.contains("召集人") && texts.contains("创建人"));
        // Row 1 is another member, and the convener may open that member's page.
        ui.clickItem("brl_view", 1);
        assertTrue(ui.top() instanceof SplDescActivity);
        ui.back();

        ui.tapText("全部同事 >");
        assertTrue(ui.top() instanceof GroupColleagueActivity);
        assertTrue(ui.texts().contains("赵晓梅"));
        ui.back();

        ui.tapText("讨论组文件");
        assertTrue(ui.top() instanceof GroupFileActivity);
        assertTrue(ui.texts().contains("纪要.txt"));
        ui.clickInItem("rl_view", 0, "iv_state");
        // The newest collect row for user 1 is the last in the table, so the check reads the final
        // entry.
        List<Map<String, Object>> collects = ui.server.state.where("collects", "userId", 1);
        assertEquals("纪要.txt", collects.get(collects.size() - 1).get("fileName"));
        ui.clickInItem("rl_view", 0, "ll_layout");
        assertTrue(ui.top() instanceof ImWebViewActivity2);
        assertTrue(ui.texts().contains("一、背景"));
    }

    @Test
    public void aCollectedGroupFileKeepsItsTopicName() throws Exception {
        ui.loggedInAs("13800000001");
        TeamChatTest.openChat(ui, 1);
        TeamChatTest.sendFile(ui, "纪要.txt");
        ui.click("iv_group").tapText("讨论组文件");
        ui.clickInItem("rl_view", 0, "iv_state");
        List<Map<String, Object>> collects = ui.server.state.where("collects", "userId", 1);
        // Collecting stores the file's topic name along with its file name.
        assertEquals("优化营商环境政策评估", collects.get(collects.size() - 1).get("taskName"));
    }

    @Test
    public void aMemberMayOpenOnlyHisOwnPage() {
        ui.loggedInAs("13800000003"); // a plain member of topic 1
        TeamChatTest.openChat(ui, 1);
        ui.click("iv_group");
        // Row 1 is another expert rather than this member, so the page is refused.
        ui.clickItem("brl_view", 1);
        assertTrue(ui.top() instanceof GroupMemberActivity);
        assertEquals("抱歉，您暂时无权查看该专家的主页信息！", ui.toast());
    }
}
