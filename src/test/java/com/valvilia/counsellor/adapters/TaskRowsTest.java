/*
 * Checks under Robolectric how the list adapters fill their rows: topic rows from one shared JSON
 * fixture, the member pickers, and the expert record rows. Each test hands an adapter to show,
 * which makes a RecyclerView the content of a real activity. It then reads single views out of
 * laid-out rows through cell. Here cell scrolls, measures and lays out the list before looking up
 * the row's view holder. Each call to tasks() parses the fixture again, so two adapters never
 * share row objects, and text and shown reduce a row's view to its string or its visibility for
 * assertEquals.
 */
package com.valvilia.counsellor.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.OutSideExpertsBean;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.entity.Task;
import com.valvilia.counsellor.task.adapter.CheckHelperAdapter;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CheckSplVAdapter;
import com.valvilia.counsellor.task.adapter.OEAdapter;
import com.valvilia.counsellor.task.adapter.TaskItemAdapter;
import com.valvilia.counsellor.task.adapter.TaskSquaresAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The rules list rows follow: topic status and category tags, unread marks, check labels, record titles. */
@RunWith(RobolectricTestRunner.class)
public class TaskRowsTest {

    /**
     * Three topics that differ on purpose: unread count 3, 0 and absent; viewStatus 2, 5 and 0;
     * memberCount 5, 0 and absent; category and source present or missing; and a message object
     * that is full, has no createTime, or is empty. The unquoted keys and single quotes parse
     * because Gson reads leniently in fromJson.
     */
    private static final String TASKS = "[{taskName:'甲',unReadMsgNum:3,viewStatus:2,category:'政治',memberCount:5,"
            + "convenerName:'王',receiveMsgJson:{fromNick:'A',body:'hi',createTime:'2026-01-02'}},"
            + "{taskName:'乙',unReadMsgNum:0,viewStatus:5,memberCount:0,convenerName:'李',source:'部委',"
            + "receiveMsgJson:{fromNick:'B',body:'yo'}},"
            + "{taskName:'丙',viewStatus:0,source:'部委',category:'外交',receiveMsgJson:{}}]";

    /**
     * Built with setup() so the activity is resumed and can hold a content view; JUnit makes a new
     * test instance, and so a new activity, for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private List<Task.ResponseBean> tasks() {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ResponseBean objects instead of generic maps.
        return new Gson().fromJson(TASKS, new TypeToken<List<Task.ResponseBean>>() { }.getType());
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        // The layout manager must be set, or the RecyclerView lays out no children and
        // findViewHolderForAdapterPosition finds nothing.
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(adapter);
        return list;
    }

    /** The view with that id in the row, scrolled into sight (as Ui.clickItem does). */
    private static View cell(RecyclerView list, int row, int id) {
        // scrollToPosition only requests the scroll; the explicit measure and layout below make
        // the row bound before it is looked up.
        list.scrollToPosition(row);
        // Width is exactly 480 px and height at most 4000 px, which is tall enough here for every
        // row the tests ask for; a row that is still not laid out has no view holder and the
        // lookup fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) cell(list, row, id)).getText().toString();
    }

    private static boolean shown(RecyclerView list, int row, int id) {
        return cell(list, row, id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void myTopicRowsMarkUnreadAndTagStatusAndCategory() {
        RecyclerView list = show(new TaskItemAdapter(tasks()));
        // Row 0 has unReadMsgNum 3: the red mark shows and the description gets the "[3条]" prefix
        // before "fromNick:body".
        assertEquals(true, shown(list, 0, R.id.red_icon));
        assertEquals("[3条]A:hi", text(list, 0, R.id.tv_task_describe));
        // The code line joins convenerName and memberCount, giving "召集人：王 | 5人" for count 5.
        assertEquals("召集人：王 | 5人", text(list, 0, R.id.tv_code));
        assertEquals("公开", text(list, 0, R.id.tv_view_status));
        assertEquals("政治", text(list, 0, R.id.tv_category));

        // Row 1 has unread 0: no mark and no prefix, only "B:yo".
        assertEquals(false, shown(list, 1, R.id.red_icon));
        assertEquals("B:yo", text(list, 1, R.id.tv_task_describe));
        // In this adapter memberCount 0 prints as nothing before "人"; TaskSquaresAdapter prints
        // "0人" for the same row.
        assertEquals("召集人：李 | 人", text(list, 1, R.id.tv_code));
        // viewStatus 5 hides the status tag, and the missing category hides the category tag.
        assertEquals(false, shown(list, 1, R.id.tv_view_status));
        assertEquals(false, shown(list, 1, R.id.tv_category));
    }

    @Test
    public void squaresShowTendersInTheirOwnRow() {
        RecyclerView list = show(new TaskSquaresAdapter(tasks()));
        assertEquals("公开", text(list, 0, R.id.tv_view_status));
        assertEquals("召集人：李 | 0人", text(list, 1, R.id.tv_code));
        assertEquals(false, shown(list, 1, R.id.tv_view_status));
        // Row 2 has viewStatus 0 and a source; in the squares list it is tagged "招标" and its
        // source line shows "来源：部委".
        assertEquals("招标", text(list, 2, R.id.tv_view_status));
        assertEquals("来源：部委", text(list, 2, R.id.tv_source));
        assertEquals("外交", text(list, 2, R.id.tv_category));
    }

    @Test
    public void memberPickersShowWhoIsChosen() {
        // The first person sets both flags; the second sets neither, so Gson leaves both booleans
        // at their default false.
        List<SplList.ResponseBean> people = new Gson().fromJson(
                "[{expertName:'王',check:true,helperCheck:true},{expertName:'李'}]",
                new TypeToken<List<SplList.ResponseBean>>() { }.getType());
        RecyclerView helpers = show(new CheckHelperAdapter(people));
        // The helper picker's label follows helperCheck: true gives "取消助手", false gives "设为助手".
        assertEquals("取消助手", text(helpers, 0, R.id.tv_choose));
        assertEquals("设为助手", text(helpers, 1, R.id.tv_choose));

        RecyclerView experts = show(new CheckSplVAdapter(people));
        // The expert picker follows check; the drawables are compared by the resource id each was
        // created from, not by their pixels.
        assertEquals(R.drawable.icon_box_checked_seleted, drawableOf(experts, 0));
        assertEquals(R.drawable.icon_box_checked_normal, drawableOf(experts, 1));
    }

    @Test
    public void expertRecordRowsAreTitledByType() {
        // OEAdapter puts "joinSize" from the shared preferences singleton into the type 1 title,
        // so it is set before the adapter binds: 4 gives "参与议题(4个)".
        SharedPreferenceModule.getInstance().setInt("joinSize", 4);
        List<OutSideExpertsBean.ResponseBean.ExpertDetailJsonsBean> rows = new Gson().fromJson(
                "[{type:1,content:'a'},{type:4,content:'b'}]",
                new TypeToken<List<OutSideExpertsBean.ResponseBean.ExpertDetailJsonsBean>>() { }.getType());
        RecyclerView list = show(new OEAdapter(rows));
        assertEquals("参与议题(4个)", text(list, 0, R.id.tv_name));
        // Type 4 is titled "文稿起草", and the record's content goes to tv_desc.
        assertEquals("文稿起草", text(list, 1, R.id.tv_name));
        assertEquals("b", text(list, 1, R.id.tv_desc));
    }

    private static int drawableOf(RecyclerView list, int row) {
        // Robolectric's shadow of the drawable reports the resource id it was inflated from, which
        // identifies the icon without comparing bitmaps.
        return shadowOf(((ImageView) cell(list, row, R.id.iv_choose)).getDrawable()).getCreatedFromResId();
    }
}
