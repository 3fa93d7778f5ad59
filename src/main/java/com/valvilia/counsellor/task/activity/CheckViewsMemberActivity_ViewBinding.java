/*
 * Binds the list and title views to CheckViewsMemberActivity and sends taps on the back arrow and
 * confirm button to its click(View) method. It keeps those two views so unbind() can detach their
 * listeners and clear the activity's fields.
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

public class CheckViewsMemberActivity_ViewBinding implements Unbinder {
  private CheckViewsMemberActivity target;

  private View ivBackView;

  private View tvConfirmView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public CheckViewsMemberActivity_ViewBinding(CheckViewsMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckViewsMemberActivity_ViewBinding(final CheckViewsMemberActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if either id is missing or belongs to a view of another class.
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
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
    CheckViewsMemberActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_view = null;
    target.tv_title_name = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
