/*
 * Drives topic 4 after it has been closed, through the shared Ui harness under Robolectric. In the
 * first test the convenor rates every listed expert on the review screen, and the stored
 * judgements are then read back on the evaluation screen. In the second test the convenor picks a
 * recipient and a certificate style and issues the certificate. Every step goes through ui, which
 * launches activities, clicks views by id name and exposes the fake server's tables that the
 * assertions query. tearDown stops ui after each test so that no state carries over to the next.
 */
package com.valvilia.counsellor.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.Ui;
import com.valvilia.counsellor.task.activity.EvaluationActivity;
import com.valvilia.counsellor.task.activity.ReviewActivity;
import com.valvilia.counsellor.task.activity.SendCertificateActivity;
import com.valvilia.counsellor.task.activity.SendCertificateEndActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** The closed topic 4 (convenor 王立新): rate the experts, see the ratings, issue e-certificates. */
@RunWith(RobolectricTestRunner.class)
public class AfterCloseTest {

    private final Ui ui = new Ui();

    @After
    public void tearDown() {
        ui.stop();
    }

    /**
     * Each screen in this class is opened with task id 4 and that topic's name as extras.
     */
    private static Intent open(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("taskId", 4).putExtra("taskName", "传统文化数字化保护");
    }

    @Test
    public void convenorRatesEveryExpertAndTheRatingsShowInEvaluations() {
        ui.loggedInAs("13800000003").launch(open(ReviewActivity.class));
        assertTrue(ui.texts().contains("张明远"));
        // The logged-in convenor is left out of the list, so only the other experts are to be
        // rated.
        assertFalse(ui.texts().contains("王立新"));
        ui.click("tv_title_finish");
        // Saving before any bar is set is refused with a toast, and the review screen stays open.
        assertEquals("请为所有专家评分", ui.toast());

        RecyclerView list = (RecyclerView) ui.view("rl_view");
        // The list is measured and laid out by hand, with a fixed width and a tall AT_MOST height,
        // so that every row gets a bound ViewHolder. Without this,
        // findViewHolderForAdapterPosition can return null for rows below the visible area.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(row);
            ((SimpleRatingBar) h.itemView.findViewById(R.id.srb_bar1)).setRating(4);
            ((SimpleRatingBar) h.itemView.findViewById(R.id.srb_bar2)).setRating(5);
            ((SimpleRatingBar) h.itemView.findViewById(R.id.srb_bar3)).setRating(3);
        }
        ui.click("tv_title_finish");
        assertFalse(ui.top() instanceof ReviewActivity);
        // judgerId 3 is the logged-in convenor. Three rows means one judgement per listed expert.
        List<Map<String, Object>> given = ui.server.state.where("judgements", "judgerId", 3);
        assertEquals(3, given.size());
        // Four stars of participation are stored as 80, which is stars times 20.
        assertEquals(80L, given.get(0).get("participationScore"));

        ui.launch(open(EvaluationActivity.class));
        Map<String, Object> first = ui.server.state.where("judgements", "taskId", 4).get(0);
        assertTrue(ui.texts().contains(String.valueOf(ui.server.state.find("users", "dataId", first.get("expertId")).get("name"))));
        SimpleRatingBar participation = (SimpleRatingBar) ui.view("srb_bar1");
        // The evaluation screen maps the stored score back to stars by dividing by 20. For
        // example, 80 / 20 gives 4 stars.
        assertEquals((Long) first.get("participationScore") / 20f, participation.getRating(), 0.01);
    }

    @Test
    public void convenorIssuesCertificatesOfTheChosenStyle() {
        ui.loggedInAs("13800000003").launch(open(SendCertificateActivity.class));
        // Picks the recipient in the second row before moving on to the style page.
        ui.clickInItem("rl_view", 1, "ll_layout");
        assertTrue(ui.texts().contains("张明远"));
        ui.click("bt_next");
        assertTrue(ui.top() instanceof SendCertificateEndActivity);
        ui.click("iv_check2").click("bt_next");
        // After the certificate is issued, neither certificate screen is left on top.
        assertFalse(ui.top() instanceof SendCertificateActivity || ui.top() instanceof SendCertificateEndActivity);
        Map<String, Object> card = ui.server.state.find("elecCards", "taskId", 4);
        assertEquals(1L, card.get("userId"));
        // Ticking the second style is stored as cardType 1.
        assertEquals(1L, card.get("cardType"));
    }
}
