/*
 * Opens PrivateMessageActivity with a partner's name and id as extras and checks that the history
 * shows oldest first. It then sends a message and confirms it adds one privateMessages row and
 * shows as the newest row. After switching login, the same text must appear as the newest row in
 * the other party's chat with the sender. A spaces-only input adds no row.
 */
package com.valvilia.counsellor.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Private messages: the chat with one user, sending, and what the other party then sees. */
@RunWith(RobolectricTestRunner.class)
public class PrivateMessageTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    /**
     * The chat learns its partner from the expertName and senderId extras.
     */
    private void chatWith(String name, int userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateMessageActivity.class);
        intent.putExtra("expertName", name);
        intent.putExtra("senderId", userId);
        ui.launch(intent);
    }

    /** The text of the chat's last (newest) row, scrolled into view. */
    private String lastMessage() {
        // Scrolling to the last position and then measuring at 480 wide and up to 4000 tall makes
        // the list bind that row, so findViewHolderForAdapterPosition has a holder to return.
        RecyclerView list = (RecyclerView) ui.view("recycler_view");
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return ((TextView) list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void sentMessageShowsInBothPartiesChats() {
        ui.loggedInAs("13800000001");
        chatWith("李文华", 2);
        String shown = ui.texts();
        assertTrue(shown, shown.contains("李文华") && shown.contains("好的，材料已上传到议题文件中。"));
        // oldest first on screen
        assertTrue(shown.indexOf("周五的研讨会") < shown.indexOf("材料已上传"));
        // Counting rows before and after proves the send added exactly one row.
        int before = ui.server.state.table("privateMessages").size();
        ui.type("et_content", "收到，谢谢。").click("tv_send");
        assertEquals(before + 1, ui.server.state.table("privateMessages").size());
        assertEquals("收到，谢谢。", lastMessage());
        // A successful send also clears the input field.
        assertEquals("", ((android.widget.EditText) ui.view("et_content")).getText().toString());
        ui.click("iv_back");

        // The second login is the receiver, whose chat with user 1 must end with the text just
        // sent.
        ui.loggedInAs("13800000002");
        chatWith("张明远", 1);
        assertEquals("收到，谢谢。", lastMessage());
    }

    @Test
    public void emptyMessageIsNotSent() {
        ui.loggedInAs("13800000001");
        chatWith("李文华", 2);
        int before = ui.server.state.table("privateMessages").size();
        // Input made only of spaces is treated as empty, so the row count must not change.
        ui.type("et_content", "   ").click("tv_send");
        assertEquals(before, ui.server.state.table("privateMessages").size());
    }
}
