/*
 * Opens the manage screen of topic 1 and follows its votes entry. It checks that the vote list
 * receives task id 1 and shows the new-vote row.
 */
package com.valvilia.counsellor.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.task.activity.ManagerTaskInfoActivity;
import com.valvilia.counsellor.task.activity.VoteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manage screen: its votes entry lists the topic's votes with the new-vote button. */
@RunWith(RobolectricTestRunner.class)
public class ManageVotesTest {

    /**
     * Logging in at field set-up makes every test in this class run as the same user; loggedInAs
     * returns the harness for chaining.
     */
    private final Ui ui = new Ui().loggedInAs("13800000004");

    @After
    public void tearDown() {
        ui.stop();
    }

    @Test
    public void votesEntryListsTheVotesAndOffersANewOne() {
        ui.launch(new Intent(RuntimeEnvironment.getApplication(), ManagerTaskInfoActivity.class).putExtra("taskId", 1));
        ui.click("tv_vote");
        assertTrue(ui.top() instanceof VoteActivity);
        // Reading the extra with a default of 0 means a missing taskId would fail this check
        // instead of passing by accident.
        assertEquals(1, ui.top().getIntent().getIntExtra("taskId", 0));
        assertEquals(View.VISIBLE, ui.view("ll_new_vote").getVisibility());
    }
}
