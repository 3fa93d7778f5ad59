/*
 * Injects the views of CounselorActivity's layout into its fields and routes taps on eight of them
 * to the activity's click(View) method. The constructor searches a root view for each id. A
 * required view whose id is missing, or whose class does not match the field, throws an exception
 * on the spot, so the layout and the activity's fields must stay in step. Views with listeners are
 * also remembered privately. unbind() clears every field it set and every listener it attached,
 * and it refuses a second call.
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

/**
 * Holds only the activity and the clickable views; all other bound views live solely in the
 * activity's fields.
 */
public class CounselorActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the guard in unbind() relies on this to detect a repeated call.
   */
  private CounselorActivity target;

  /**
   * Kept so unbind() can detach exactly the listeners installed by the constructor; ll_click_pj,
   * ll_click_info, ll_click_join and iv_back have no activity field, so these references are their
   * only handle.
   */
  private View btInviteView;

  private View btnMessageView;

  private View ivCollectionView;

  private View ivEditView;

  private View llClickPjView;

  private View llClickInfoView;

  private View llClickJoinView;

  private View ivBackView;

  /**
   * Convenience form that uses the window's decor view as the search root, so setContentView must
   * already have run or every required lookup fails.
   */
  @UiThread
  public CounselorActivity_ViewBinding(CounselorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it; source is only searched,
   * never stored.
   */
  @UiThread
  public CounselorActivity_ViewBinding(final CounselorActivity target, View source) {
    this.target = target;

    // One scratch View reused for the find, cast, remember and wire sequence of each clickable
    // view.
    View view;
    // A required lookup throws an exception naming the quoted field if the id is absent or the
    // view is not a RelativeLayout, so layout edits break loudly here.
    target.rl_task_list = Utils.findRequiredViewAsType(source, R.id.rl_task_list, "field 'rl_task_list'", RelativeLayout.class);
    // The description mentions both the field and the click method, so a missing bt_invite is
    // reported with everything that depends on it.
    view = Utils.findRequiredView(source, R.id.bt_invite, "field 'bt_invite' and method 'click'");
    target.bt_invite = Utils.castView(view, R.id.bt_invite, "field 'bt_invite'", Button.class);
    btInviteView = view;
    // The debouncing listener lets one click through and ignores others until the main thread
    // re-enables clicks, which stops a double tap from running click() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btn_message' and method 'click'");
    target.btn_message = Utils.castView(view, R.id.btn_message, "field 'btn_message'", Button.class);
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The own container is bound as LinearLayout; its content is set by the activity, not here.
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
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // Cast separately from the lookup so the same View object can be stored as an ImageView field
    // and as the untyped handle used by unbind().
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'click'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Nine LinearLayout rows are bound from here, and the TextViews from tv_nation on are bound
    // separately; this binding only injects them, and the activity decides what to show in each.
    target.ll_nation = Utils.findRequiredViewAsType(source, R.id.ll_nation, "field 'll_nation'", LinearLayout.class);
    target.ll_party = Utils.findRequiredViewAsType(source, R.id.ll_party, "field 'll_party'", LinearLayout.class);
    target.ll_technicalTitle = Utils.findRequiredViewAsType(source, R.id.ll_technicalTitle, "field 'll_technicalTitle'", LinearLayout.class);
    target.ll_companyName = Utils.findRequiredViewAsType(source, R.id.ll_companyName, "field 'll_companyName'", LinearLayout.class);
    target.ll_work = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'll_work'", LinearLayout.class);
    target.ll_researchField = Utils.findRequiredViewAsType(source, R.id.ll_researchField, "field 'll_researchField'", LinearLayout.class);
    target.ll_summary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'll_summary'", LinearLayout.class);
    target.ll_resume = Utils.findRequiredViewAsType(source, R.id.ll_resume, "field 'll_resume'", LinearLayout.class);
    target.ll_achievement = Utils.findRequiredViewAsType(source, R.id.ll_achievement, "field 'll_achievement'", LinearLayout.class);
    target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
    target.tv_party_desc = Utils.findRequiredViewAsType(source, R.id.tv_party_desc, "field 'tv_party_desc'", TextView.class);
    target.tv_technicalTitle_desc = Utils.findRequiredViewAsType(source, R.id.tv_technicalTitle_desc, "field 'tv_technicalTitle_desc'", TextView.class);
    target.tv_companyName_desc = Utils.findRequiredViewAsType(source, R.id.tv_companyName_desc, "field 'tv_companyName_desc'", TextView.class);
    target.tv_work_desc = Utils.findRequiredViewAsType(source, R.id.tv_work_desc, "field 'tv_work_desc'", TextView.class);
    target.tv_researchField_desc = Utils.findRequiredViewAsType(source, R.id.tv_researchField_desc, "field 'tv_researchField_desc'", TextView.class);
    target.tv_summary_desc = Utils.findRequiredViewAsType(source, R.id.tv_summary_desc, "field 'tv_summary_desc'", TextView.class);
    target.tv_resume_desc = Utils.findRequiredViewAsType(source, R.id.tv_resume_desc, "field 'tv_resume_desc'", TextView.class);
    target.tv_achievement_desc = Utils.findRequiredViewAsType(source, R.id.tv_achievement_desc, "field 'tv_achievement_desc'", TextView.class);
    target.ll_srb1 = Utils.findRequiredViewAsType(source, R.id.ll_srb1, "field 'll_srb1'", LinearLayout.class);
    target.ll_srb2 = Utils.findRequiredViewAsType(source, R.id.ll_srb2, "field 'll_srb2'", LinearLayout.class);
    target.ll_srb3 = Utils.findRequiredViewAsType(source, R.id.ll_srb3, "field 'll_srb3'", LinearLayout.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    target.tv_pj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tv_pj'", TextView.class);
    // v_pj, v_join and v_info are taken as plain View without a cast, so their widget type in the
    // layout is free.
    target.v_pj = Utils.findRequiredView(source, R.id.v_pj, "field 'v_pj'");
    target.v_join = Utils.findRequiredView(source, R.id.v_join, "field 'v_join'");
    target.v_info = Utils.findRequiredView(source, R.id.v_info, "field 'v_info'");
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'click'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound for its click only; since no field is assigned, the description names just the click
    // method.
    view = Utils.findRequiredView(source, R.id.ll_click_pj, "method 'click'");
    llClickPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_info, "method 'click'");
    llClickInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_join, "method 'click'");
    llClickJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // iv_back also reaches click(); every clickable view in this binding shares that one method,
    // which must therefore branch on the view's id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Must run at most once and only after the constructor; code in the activity should not touch
   * the injected fields afterwards, since each becomes null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copy to a local before clearing, so the rest of the method can keep using the activity while
    // the field already marks the binding as cleared.
    CounselorActivity target = this.target;
    // A second call lands here and fails instead of calling setOnClickListener on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every injected field lets the view tree be collected even if the activity object
    // lives on after its layout is gone.
    target.rl_task_list = null;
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
    target.ll_score = null;
    target.tv_title_name = null;
    target.iv_collection = null;
    target.ll_nation = null;
    target.ll_party = null;
    target.ll_technicalTitle = null;
    target.ll_companyName = null;
    target.ll_work = null;
    target.ll_researchField = null;
    target.ll_summary = null;
    target.ll_resume = null;
    target.ll_achievement = null;
    target.tv_nation = null;
    target.tv_party_desc = null;
    target.tv_technicalTitle_desc = null;
    target.tv_companyName_desc = null;
    target.tv_work_desc = null;
    target.tv_researchField_desc = null;
    target.tv_summary_desc = null;
    target.tv_resume_desc = null;
    target.tv_achievement_desc = null;
    target.ll_srb1 = null;
    target.ll_srb2 = null;
    target.ll_srb3 = null;
    target.tv_info = null;
    target.tv_join = null;
    target.tv_pj = null;
    target.v_pj = null;
    target.v_join = null;
    target.v_info = null;
    target.ll_info = null;
    target.iv_edit = null;

    // Each listener holds target, so leaving it attached would let a surviving view keep the
    // activity reachable and still call click().
    btInviteView.setOnClickListener(null);
    btInviteView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    llClickPjView.setOnClickListener(null);
    llClickPjView = null;
    llClickInfoView.setOnClickListener(null);
    llClickInfoView = null;
    llClickJoinView.setOnClickListener(null);
    llClickJoinView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
