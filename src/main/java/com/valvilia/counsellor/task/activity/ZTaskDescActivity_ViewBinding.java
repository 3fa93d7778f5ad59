/*
 * Binds the views of a ZTaskDescActivity layout to the activity's fields and wires their
 * listeners, then undoes both in unbind. The constructor looks up each id under a root view, casts
 * it where the activity keeps a field, and attaches a listener that forwards to the activity.
 * Every click goes to target.click, so that method must tell views apart by the view it receives,
 * while the toggle goes to target.more. Views kept only for their listeners are held in private
 * fields so unbind can detach them. unbind may run once per instance, after the constructor.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.view.MyRecyclerView;

public class ZTaskDescActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ZTaskDescActivity target;

  /**
   * Each holder keeps the view whose listener unbind must clear, including bt_send, ll_go_group
   * and iv_back, which have no activity field.
   */
  private View llPointView;

  private View tvAddMemberView;

  private View tvAddViewsView;

  private View detailMoreView;

  private View btSendView;

  private View llGoGroupView;

  private View ivBackView;

  @UiThread
  public ZTaskDescActivity_ViewBinding(ZTaskDescActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity window;
    // setContentView must already have run or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZTaskDescActivity_ViewBinding(final ZTaskDescActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the id is
    // absent, so a layout lacking any of these ids fails at bind time rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.ll_point, "field 'll_point' and method 'click'");
    // castView checks the found view against LinearLayout and reports the field name if the type
    // differs.
    target.ll_point = Utils.castView(view, R.id.ll_point, "field 'll_point'", LinearLayout.class);
    llPointView = view;
    // The debouncing listener ignores further clicks that arrive before the first one has been
    // handled, so a rapid double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.brl_member = Utils.findRequiredViewAsType(source, R.id.brl_member, "field 'brl_member'", MyRecyclerView.class);
    target.ll_describe = Utils.findRequiredViewAsType(source, R.id.ll_describe, "field 'll_describe'", LinearLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.detailDescription = Utils.findRequiredViewAsType(source, R.id.detail_description, "field 'detailDescription'", TextView.class);
    target.iv_go_group = Utils.findRequiredViewAsType(source, R.id.iv_go_group, "field 'iv_go_group'", ImageView.class);
    target.tv_go_group = Utils.findRequiredViewAsType(source, R.id.tv_go_group, "field 'tv_go_group'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_member, "field 'tv_add_member' and method 'click'");
    target.tv_add_member = Utils.castView(view, R.id.tv_add_member, "field 'tv_add_member'", TextView.class);
    tvAddMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_views, "field 'tv_add_views' and method 'click'");
    target.tv_add_views = Utils.castView(view, R.id.tv_add_views, "field 'tv_add_views'", TextView.class);
    tvAddViewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_more, "field 'detailMore' and method 'more'");
    target.detailMore = Utils.castView(view, R.id.detail_more, "field 'detailMore'", ToggleButton.class);
    detailMoreView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.more(p1);
      }
    });
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
    // bt_send only needs a listener, so the view is neither cast nor stored on the activity.
    view = Utils.findRequiredView(source, R.id.bt_send, "method 'click'");
    btSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_group, "method 'click'");
    llGoGroupView = view;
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
    ZTaskDescActivity target = this.target;
    // A second call finds target already null and throws before touching the holder fields, which
    // would by then be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read as null, so code in the activity must not use
    // them once unbind has run.
    target.ll_point = null;
    target.tv_member = null;
    target.iv_icon = null;
    target.brl_member = null;
    target.ll_describe = null;
    target.tv_title_name = null;
    target.detailDescription = null;
    target.iv_go_group = null;
    target.tv_go_group = null;
    target.tv_add_member = null;
    target.tv_add_views = null;
    target.detailMore = null;
    target.tv_task_name = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_duty = null;

    // Clearing each listener removes the anonymous listener's reference to target before the
    // holder itself is dropped.
    llPointView.setOnClickListener(null);
    llPointView = null;
    tvAddMemberView.setOnClickListener(null);
    tvAddMemberView = null;
    tvAddViewsView.setOnClickListener(null);
    tvAddViewsView = null;
    ((CompoundButton) detailMoreView).setOnCheckedChangeListener(null);
    detailMoreView = null;
    btSendView.setOnClickListener(null);
    btSendView = null;
    llGoGroupView.setOnClickListener(null);
    llGoGroupView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
