/*
 * Connects VoteDescActivity's annotated fields and its click() handler to views found by id under
 * a root view, and detaches them again. The constructor looks up each view once and assigns it to
 * the activity field. For the four clickable views it also keeps a private reference and installs
 * a listener that forwards to click(). unbind() clears the activity fields and those listeners,
 * and it can succeed only once.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.task.view.PieChart01View;
import com.valvilia.counsellor.view.MyRecyclerView;

public class VoteDescActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value marks the binding as already
   * cleared.
   */
  private VoteDescActivity target;

  /**
   * These are kept so unbind() can remove the listeners. tv_click and iv_back have no field in the
   * activity, so these are their only references here.
   */
  private View tvPieView;
  private View tvListView;
  private View tvClickView;
  private View ivBackView;

  @UiThread
  public VoteDescActivity_ViewBinding(VoteDescActivity target) {
    // Uses the window's decor view as the root, so setContentView() must already have run, as it
    // does in onCreate() before ButterKnife.bind().
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteDescActivity_ViewBinding(final VoteDescActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // class. The quoted text names the member in that error.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", MyRecyclerView.class);
    target.brl_view2 = Utils.findRequiredViewAsType(source, R.id.brl_view2, "field 'brl_view2'", MyRecyclerView.class);
    target.brl_view3 = Utils.findRequiredViewAsType(source, R.id.brl_view3, "field 'brl_view3'", MyRecyclerView.class);
    target.brl_viewh = Utils.findRequiredViewAsType(source, R.id.brl_viewh, "field 'brl_viewh'", MyRecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_vote_name = Utils.findRequiredViewAsType(source, R.id.tv_vote_name, "field 'tv_vote_name'", TextView.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.pv_view = Utils.findRequiredViewAsType(source, R.id.pv_view, "field 'pv_view'", PieChart01View.class);
    target.ll_vote_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_vote_layout1, "field 'll_vote_layout1'", LinearLayout.class);
    target.ll_vote_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_vote_layout2, "field 'll_vote_layout2'", LinearLayout.class);
    target.ll_h_layout = Utils.findRequiredViewAsType(source, R.id.ll_h_layout, "field 'll_h_layout'", LinearLayout.class);
    target.ll_pie = Utils.findRequiredViewAsType(source, R.id.ll_pie, "field 'll_pie'", LinearLayout.class);
    // tv_pie is both a field and a click target, so it is looked up once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_pie, "field 'tv_pie' and method 'click'");
    target.tv_pie = Utils.castView(view, R.id.tv_pie, "field 'tv_pie'", TextView.class);
    tvPieView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap reaches click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'tv_list' and method 'click'");
    target.tv_list = Utils.castView(view, R.id.tv_list, "field 'tv_list'", TextView.class);
    tvListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.tv_join_size = Utils.findRequiredViewAsType(source, R.id.tv_join_size, "field 'tv_join_size'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_voteState = Utils.findRequiredViewAsType(source, R.id.tv_voteState, "field 'tv_voteState'", TextView.class);
    // tv_click and iv_back are bound only for the click method, so no activity field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_click, "method 'click'");
    tvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteDescActivity target = this.target;
    // A second call throws IllegalStateException, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity holds no views after unbinding.
    target.tv_title_name = null;
    target.brl_view = null;
    target.brl_view2 = null;
    target.brl_view3 = null;
    target.brl_viewh = null;
    target.tv_name = null;
    target.tv_vote_name = null;
    target.tv_duty = null;
    target.iv_icon = null;
    target.tv_time = null;
    target.pv_view = null;
    target.ll_vote_layout1 = null;
    target.ll_vote_layout2 = null;
    target.ll_h_layout = null;
    target.ll_pie = null;
    target.tv_pie = null;
    target.tv_list = null;
    target.ll_list = null;
    target.tv_join_size = null;
    target.tv_end_time = null;
    target.tv_voteState = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    tvPieView.setOnClickListener(null);
    tvPieView = null;
    tvListView.setOnClickListener(null);
    tvListView = null;
    tvClickView.setOnClickListener(null);
    tvClickView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
