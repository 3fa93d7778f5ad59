/*
 * Connects a ChildCheckViewsMemberActivity to its layout. The constructor looks up the list and
 * title views by id and stores them in the activity's fields. It also hooks the back and confirm
 * views so both send their clicks to the activity's click method. unbind reverses this and can run
 * only once per binding, because target is already null on a second call.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class ChildCheckViewsMemberActivity_ViewBinding implements Unbinder {
  private ChildCheckViewsMemberActivity target;

  private View ivBackView;

  private View tvConfirmView;

  @UiThread
  public ChildCheckViewsMemberActivity_ViewBinding(ChildCheckViewsMemberActivity target) {
    // Using the window's decor view as the root lets the id lookups reach any view in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildCheckViewsMemberActivity_ViewBinding(final ChildCheckViewsMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the binding in that failure.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    tvConfirmView = view;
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
    // Reading target into a local and clearing the field before any other work makes a repeated
    // unbind hit the null check instead of touching released views.
    ChildCheckViewsMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_view = null;
    target.tv_title_name = null;

    // Each anonymous listener holds the activity, so the listeners are removed before the view
    // references are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
