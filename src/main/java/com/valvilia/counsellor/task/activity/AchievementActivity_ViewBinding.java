/*
 * Wires AchievementActivity's list, ll_add and ll_empty views into its fields and sends clicks on
 * ll_add and iv_back to its click method, then undoes that wiring on unbind. Every lookup is
 * required and fails if its id is missing from the layout. The layout must therefore be set before
 * construction, and unbind may run only once.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  private View view2131296955;

  private View view2131296849;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementActivity_ViewBinding(final AchievementActivity target, View source) {
    this.target = target;

    View view;
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'click'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    // The clickable view is kept so unbind can detach its listener later.
    view2131296955 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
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
    AchievementActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_view = null;
    target.ll_add = null;
    target.ll_empty = null;

    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
