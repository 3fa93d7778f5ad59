/*
 * Binds and clears the RecyclerView field of CGProFragment for ButterKnife: the constructor looks
 * up rl_view in the source view, and unbind clears it.
 */
package com.valvilia.counsellor.task.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class CGProFragment_ViewBinding implements Unbinder {
  private CGProFragment target;

  @UiThread
  public CGProFragment_ViewBinding(CGProFragment target, View source) {
    this.target = target;

    // The lookup fails with an exception if rl_view is missing from the source view.
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CGProFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_view = null;
  }
}
