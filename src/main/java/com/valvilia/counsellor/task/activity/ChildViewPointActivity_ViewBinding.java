/*
 * Binds ChildViewPointActivity's five view fields and routes the back button's clicks to its click
 * method. The constructor looks up each view. For the back button, it keeps the view in a field
 * and attaches a debouncing listener that calls target.click. unbind nulls the fields and removes
 * that listener. As with the activity, it must be built after the content view is set.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.view.MyRecyclerView;

public class ChildViewPointActivity_ViewBinding implements Unbinder {
  private ChildViewPointActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button later.
   */
  private View view7f090251;

  @UiThread
  public ChildViewPointActivity_ViewBinding(ChildViewPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildViewPointActivity_ViewBinding(final ChildViewPointActivity target, View source) {
    this.target = target;

    // Temporary reference reused while the click binding is set up.
    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", MyRecyclerView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    // Throws if iv_back is missing; the "method 'click'" text names the binding in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
    // The debouncing listener ignores further clicks until the main thread has moved on, so a
    // quick double tap calls click only once.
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
    ChildViewPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.rl_view = null;
    target.rl_content = null;
    target.ll_empty = null;
    target.tv_task_name = null;

    // Detaching the listener drops its reference to the activity, which it captured as target.
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
