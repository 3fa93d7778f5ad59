/*
 * Binds a CounselorActivity4's view fields and click handling to a layout, and later releases
 * them, under ButterKnife's Unbinder contract. The constructor looks up each required view by its
 * R.id and stores it in the activity's fields. It gives eight views a debouncing listener that
 * forwards to the activity's single click(View) method, and keeps its own reference to each of
 * those eight views. unbind() may run once, after construction: it nulls every activity field it
 * set, then detaches and drops the eight listeners.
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

public class CounselorActivity4_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), which sets it to
   * null and uses that null as the sign that the bindings are already cleared.
   */
  private CounselorActivity4 target;

  /**
   * Each listener field from here on holds one clickable view found in the constructor, kept so
   * unbind() can remove its listener; view7f09025f holds iv_collection, view7f0900a0 holds
   * bt_invite and view7f090264 holds iv_edit.
   */
  private View view7f09025f;

  private View view7f0900a0;

  private View view7f090264;

  /**
   * These three hold ll_click_info, ll_click_pj and ll_click_join in that order, and the next
   * holds iv_back.
   */
  private View view7f0902e3;

  private View view7f0902e5;

  private View view7f0902e4;

  private View view7f090251;

  /**
   * Holds btn_message, whose listener unbind() removes last.
   */
  private View viewBtnMessage;

  @UiThread
  public CounselorActivity4_ViewBinding(CounselorActivity4 target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window; the content must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CounselorActivity4_ViewBinding(final CounselorActivity4 target, View source) {
    this.target = target;

    // Scratch variable reused for each view that also gets a listener, so one instance can be cast
    // into a field, saved for unbind() and given the listener.
    View view;
    // Every lookup here is required: ButterKnife's Utils throws an IllegalStateException naming
    // the quoted field if the id is absent from source or the view is not of the given class, so a
    // layout change that removes or retypes one of these views fails at bind time.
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
    // Found once as a plain View and then cast, so the same instance fills the btn_message field
    // and receives the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btn_message' and method 'click'");
    target.btn_message = Utils.castView(view, R.id.btn_message, "field 'btn_message'", Button.class);
    viewBtnMessage = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches click once; the clicked view is passed through so one handler can tell
    // the eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tv_researchField_desc = Utils.findRequiredViewAsType(source, R.id.tv_researchField_desc, "field 'tv_researchField_desc'", TextView.class);
    target.tv_summary_desc = Utils.findRequiredViewAsType(source, R.id.tv_summary_desc, "field 'tv_summary_desc'", TextView.class);
    target.ll_researchField = Utils.findRequiredViewAsType(source, R.id.ll_researchField, "field 'll_researchField'", LinearLayout.class);
    target.tv_work_desc = Utils.findRequiredViewAsType(source, R.id.tv_work_desc, "field 'tv_work_desc'", TextView.class);
    target.ll_summary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'll_summary'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'click'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    view7f09025f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_invite, "field 'bt_invite' and method 'click'");
    target.bt_invite = Utils.castView(view, R.id.bt_invite, "field 'bt_invite'", Button.class);
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.own = Utils.findRequiredViewAsType(source, R.id.own, "field 'own'", LinearLayout.class);
    target.ll_work = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'll_work'", LinearLayout.class);
    target.ll_srb1 = Utils.findRequiredViewAsType(source, R.id.ll_srb1, "field 'll_srb1'", LinearLayout.class);
    target.ll_srb2 = Utils.findRequiredViewAsType(source, R.id.ll_srb2, "field 'll_srb2'", LinearLayout.class);
    target.ll_srb3 = Utils.findRequiredViewAsType(source, R.id.ll_srb3, "field 'll_srb3'", LinearLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    target.tv_pj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tv_pj'", TextView.class);
    target.v_pj = Utils.findRequiredView(source, R.id.v_pj, "field 'v_pj'");
    target.v_join = Utils.findRequiredView(source, R.id.v_join, "field 'v_join'");
    target.v_info = Utils.findRequiredView(source, R.id.v_info, "field 'v_info'");
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'click'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // This view and the three after it get no activity field; they are bound only to route their
    // clicks, so the listener field is this binding's only reference to each.
    view = Utils.findRequiredView(source, R.id.ll_click_info, "method 'click'");
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_pj, "method 'click'");
    view7f0902e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_join, "method 'click'");
    view7f0902e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CounselorActivity4 target = this.target;
    // A second unbind() throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a later call sees the binding as gone even though
    // the activity fields are nulled below.
    this.target = null;

    // Drops the activity's references to the views; after this, each of these fields reads as
    // null.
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
    target.btn_message = null;
    target.tv_researchField_desc = null;
    target.tv_summary_desc = null;
    target.ll_researchField = null;
    target.tv_work_desc = null;
    target.ll_summary = null;
    target.iv_collection = null;
    target.bt_invite = null;
    target.own = null;
    target.ll_work = null;
    target.ll_srb1 = null;
    target.ll_srb2 = null;
    target.ll_srb3 = null;
    target.tv_title_name = null;
    target.tv_info = null;
    target.tv_join = null;
    target.tv_pj = null;
    target.v_pj = null;
    target.v_join = null;
    target.v_info = null;
    target.ll_info = null;
    target.iv_edit = null;

    // Removing each listener breaks the path from the view back to the activity captured by the
    // anonymous listener, then the field is dropped. None of these eight fields can be null here,
    // because the constructor either assigned each one or threw before returning.
    view7f09025f.setOnClickListener(null);
    view7f09025f = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    viewBtnMessage.setOnClickListener(null);
    viewBtnMessage = null;
  }
}
