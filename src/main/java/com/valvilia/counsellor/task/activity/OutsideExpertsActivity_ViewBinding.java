/*
 * Binds the single FrameLayout fragment container of an OutsideExpertsActivity to its field and
 * clears it again in unbind(); the one-argument constructor searches the window decor view.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class OutsideExpertsActivity_ViewBinding implements Unbinder {
  private OutsideExpertsActivity target;

  @UiThread
  public OutsideExpertsActivity_ViewBinding(OutsideExpertsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutsideExpertsActivity_ViewBinding(OutsideExpertsActivity target, View source) {
    this.target = target;

    target.fragemntLayout = Utils.findRequiredViewAsType(source, R.id.main_fragment_layout, "field 'fragemntLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutsideExpertsActivity target = this.target;
    // A second unbind() throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragemntLayout = null;
  }
}
