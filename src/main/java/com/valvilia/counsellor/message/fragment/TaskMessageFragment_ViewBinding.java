/*
 * Connects TaskMessageFragment's annotated fields to views found by id in the inflated layout and
 * sends clicks on iv_back to its click method. The constructor does every lookup and fails if a
 * required view is absent. unbind reverses this by clearing the fields and the click listener, so
 * the fragment no longer holds the views.
 */
package com.valvilia.counsellor.message.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class TaskMessageFragment_ViewBinding implements Unbinder {
  private TaskMessageFragment target;

  /**
   * Keeps the back view so unbind can remove the listener set on it.
   */
  private View view7f090251;

  @UiThread
  public TaskMessageFragment_ViewBinding(final TaskMessageFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps are filtered before they
    // reach click.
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
    TaskMessageFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.brl_view = null;
    target.ll_hint = null;
    target.tv_task = null;

    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
