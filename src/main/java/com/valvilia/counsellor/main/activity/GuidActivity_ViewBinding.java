/*
 * A ButterKnife-style binder for GuidActivity: construction finds the fragment container in the
 * given view (the window's decor view by default) and stores it in the activity's field, and
 * unbind clears that field again.
 */
package com.valvilia.counsellor.main.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class GuidActivity_ViewBinding implements Unbinder {
  private GuidActivity target;

  @UiThread
  public GuidActivity_ViewBinding(GuidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidActivity_ViewBinding(GuidActivity target, View source) {
    this.target = target;

    target.fragemntLayout = Utils.findRequiredViewAsType(source, R.id.main_fragment_layout, "field 'fragemntLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragemntLayout = null;
  }
}
