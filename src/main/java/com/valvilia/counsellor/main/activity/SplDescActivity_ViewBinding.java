/*
 * ButterKnife binding for SplDescActivity: the constructor assigns fragemntLayout from the root
 * view and throws if the id is missing, and unbind clears that field and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.valvilia.counsellor.main.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class SplDescActivity_ViewBinding implements Unbinder {
  private SplDescActivity target;

  @UiThread
  public SplDescActivity_ViewBinding(SplDescActivity target) {
    // With only the activity given, the decor view is the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplDescActivity_ViewBinding(SplDescActivity target, View source) {
    this.target = target;

    target.fragemntLayout = Utils.findRequiredViewAsType(source, R.id.main_fragment_layout, "field 'fragemntLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplDescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragemntLayout = null;
  }
}
