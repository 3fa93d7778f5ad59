/*
 * Attaches `ViewPointActivity`'s annotated fields to views looked up in a source view, and routes
 * back-button clicks to `click` through ButterKnife's debouncing listener, which drops rapid
 * repeat clicks. `unbind` reverses this by clearing the fields and the listener.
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

public class ViewPointActivity_ViewBinding implements Unbinder {
  private ViewPointActivity target;

  /**
   * Holds the back button so `unbind` can remove its click listener.
   */
  private View view2131296849;

  @UiThread
  public ViewPointActivity_ViewBinding(ViewPointActivity target) {
    // Uses the window's decor view as the search root, so this must run after `setContentView` has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPointActivity_ViewBinding(final ViewPointActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", MyRecyclerView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    // The back button is not stored in the activity; it is looked up only to attach the click
    // handler.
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
    ViewPointActivity target = this.target;
    // A second call finds `target` already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.rl_view = null;
    target.rl_content = null;
    target.ll_empty = null;
    target.tv_task_name = null;

    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
