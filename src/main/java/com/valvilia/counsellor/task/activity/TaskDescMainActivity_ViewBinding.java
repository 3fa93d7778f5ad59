/*
 * Wires the task activity's views: the constructor finds each view by id, casts it and assigns it
 * to the activity's field. It attaches debounced click listeners to tv_btn, ll_show and iv_back,
 * all forwarding to click(View). unbind clears those fields and listeners, and throws if called a
 * second time.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class TaskDescMainActivity_ViewBinding implements Unbinder {
  private TaskDescMainActivity target;

  private View tvBtnView;

  private View llShowView;

  private View ivBackView;

  @UiThread
  public TaskDescMainActivity_ViewBinding(TaskDescMainActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // in onCreate where setContentView precedes binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDescMainActivity_ViewBinding(final TaskDescMainActivity target, View source) {
    this.target = target;

    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'click'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_show, "field 'll_show' and method 'click'");
    target.ll_show = Utils.castView(view, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    llShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // iv_back has no field. Only the View reference is kept so unbind can detach its listener.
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
    TaskDescMainActivity target = this.target;
    // target becomes null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_btn = null;
    target.tv_info = null;
    target.ll_show = null;

    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    llShowView.setOnClickListener(null);
    llShowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
