/*
 * Looks up the views of a CounselorActivity2 layout, assigns them to the activity's fields, and
 * sends clicks on eight of those views to the activity's single click(View) method. The
 * constructor does all lookups from one root view, keeping a private reference to each clickable
 * view. unbind undoes this: it nulls every activity field it set, detaches each listener, and
 * clears the target. It must run at most once per binding, because a second call throws.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class CounselorActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that bindings
   * were already cleared.
   */
  private CounselorActivity2 target;

  /**
   * Each viewNNN field holds one view that received a click listener, kept only so unbind can
   * remove that listener; views bound without a listener get no such field.
   */
  private View view2131230772;

  private View view2131230809;

  private View view2131231582;

  private View view2131230911;

  private View view2131230906;

  private View view2131230903;

  private View view2131230775;

  private View view2131230904;

  @UiThread
  public CounselorActivity2_ViewBinding(CounselorActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CounselorActivity2_ViewBinding(final CounselorActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted description goes
    // into that error. castView then throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_invite, "field 'bt_invite' and method 'click'");
    target.bt_invite = Utils.castView(view, R.id.bt_invite, "field 'bt_invite'", Button.class);
    view2131230772 = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a double tap normally
    // reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same click(View), so click must tell the views apart by the
        // id of v.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btn_message' and method 'click'");
    target.btn_message = Utils.castView(view, R.id.btn_message, "field 'btn_message'", Button.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one call. These views get no listener, so
    // no private reference is kept for them.
    target.own = Utils.findRequiredViewAsType(source, R.id.own, "field 'own'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.srb_bar = Utils.findRequiredViewAsType(source, R.id.srb_bar, "field 'srb_bar'", SimpleRatingBar.class);
    target.srb1 = Utils.findRequiredViewAsType(source, R.id.srb1, "field 'srb1'", SimpleRatingBar.class);
    target.srb2 = Utils.findRequiredViewAsType(source, R.id.srb2, "field 'srb2'", SimpleRatingBar.class);
    target.srb3 = Utils.findRequiredViewAsType(source, R.id.srb3, "field 'srb3'", SimpleRatingBar.class);
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.brl_view2 = Utils.findRequiredViewAsType(source, R.id.brl_view2, "field 'brl_view2'", RecyclerView.class);
    target.rl_task_list2 = Utils.findRequiredViewAsType(source, R.id.rl_task_list2, "field 'rl_task_list2'", RelativeLayout.class);
    target.rl_task_list = Utils.findRequiredViewAsType(source, R.id.rl_task_list, "field 'rl_task_list'", RelativeLayout.class);
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'click'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ll_researchField = Utils.findRequiredViewAsType(source, R.id.ll_researchField, "field 'll_researchField'", LinearLayout.class);
    target.ll_duty = Utils.findRequiredViewAsType(source, R.id.ll_duty, "field 'll_duty'", LinearLayout.class);
    target.tv_researchField_desc = Utils.findRequiredViewAsType(source, R.id.tv_researchField_desc, "field 'tv_researchField_desc'", TextView.class);
    target.tv_duty_desc = Utils.findRequiredViewAsType(source, R.id.tv_duty_desc, "field 'tv_duty_desc'", TextView.class);
    target.ll_summary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'll_summary'", LinearLayout.class);
    target.tv_summary_desc = Utils.findRequiredViewAsType(source, R.id.tv_summary_desc, "field 'tv_summary_desc'", TextView.class);
    target.ll_srb1 = Utils.findRequiredViewAsType(source, R.id.ll_srb1, "field 'll_srb1'", LinearLayout.class);
    target.ll_srb2 = Utils.findRequiredViewAsType(source, R.id.ll_srb2, "field 'll_srb2'", LinearLayout.class);
    target.ll_srb3 = Utils.findRequiredViewAsType(source, R.id.ll_srb3, "field 'll_srb3'", LinearLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    target.tv_pj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tv_pj'", TextView.class);
    // v_pj, v_join and v_info are stored as plain View, so no cast and no type check happen.
    target.v_pj = Utils.findRequiredView(source, R.id.v_pj, "field 'v_pj'");
    target.v_join = Utils.findRequiredView(source, R.id.v_join, "field 'v_join'");
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'click'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    view2131231582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.v_info = Utils.findRequiredView(source, R.id.v_info, "field 'v_info'");
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    // ll_click_pj, ll_click_join, iv_back and ll_click_info only take part in clicks. The activity
    // gets no field for them, and the private reference exists only for unbind.
    view = Utils.findRequiredView(source, R.id.ll_click_pj, "method 'click'");
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_join, "method 'click'");
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_info, "method 'click'");
    view2131230904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the member, so the rest of this method can still
    // reach the activity.
    CounselorActivity2 target = this.target;
    // A second unbind call, or a call after a failed clear, throws here rather than touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind on this instance fails fast at the check above.
    this.target = null;

    // Nulling releases the activity's references to its views. Activity code that reads these
    // fields afterwards gets null and must check for it.
    target.bt_invite = null;
    target.btn_message = null;
    target.own = null;
    target.tv_name = null;
    target.tv_duty = null;
    target.iv_icon = null;
    target.srb_bar = null;
    target.srb1 = null;
    target.srb2 = null;
    target.srb3 = null;
    target.brl_view = null;
    target.brl_view2 = null;
    target.rl_task_list2 = null;
    target.rl_task_list = null;
    target.ll_score = null;
    target.iv_collection = null;
    target.ll_researchField = null;
    target.ll_duty = null;
    target.tv_researchField_desc = null;
    target.tv_duty_desc = null;
    target.ll_summary = null;
    target.tv_summary_desc = null;
    target.ll_srb1 = null;
    target.ll_srb2 = null;
    target.ll_srb3 = null;
    target.tv_title_name = null;
    target.tv_join = null;
    target.tv_pj = null;
    target.v_pj = null;
    target.v_join = null;
    target.iv_edit = null;
    target.tv_info = null;
    target.v_info = null;
    target.ll_info = null;

    // Removing each listener drops the anonymous object that captured target, so the views no
    // longer reach the activity through it. A view reference would be null here only if
    // construction had failed partway, and in that case no Unbinder would exist.
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131231582.setOnClickListener(null);
    view2131231582 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230904.setOnClickListener(null);
    // This is the last clickable view bound in the constructor. After this line none of the eight
    // views keeps a listener set by this class.
    view2131230904 = null;
  }
}
