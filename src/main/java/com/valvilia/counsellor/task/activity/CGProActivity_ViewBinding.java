/*
 * Connects CGProActivity's title text, list and back button to its fields and sends back-button
 * clicks to click; unbind reverses this. Both constructors need the layout already set, since
 * every lookup is required and throws if its id is missing.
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

public class CGProActivity_ViewBinding implements Unbinder {
  private CGProActivity target;

  private View view2131296849;

  @UiThread
  public CGProActivity_ViewBinding(CGProActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CGProActivity_ViewBinding(final CGProActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view2131296849 = view;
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
    CGProActivity target = this.target;
    // Unbinding twice throws, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.rl_view = null;

    // Detaches the listener so the view no longer calls into the activity.
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
