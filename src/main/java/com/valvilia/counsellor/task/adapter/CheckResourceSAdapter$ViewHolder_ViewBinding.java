/*
 * Binds and releases three views of a CheckResourceSAdapter row holder. The constructor looks each
 * one up by id in the row view and stores it on the holder, and unbind clears them again. A
 * missing view or a view of the wrong type makes the lookup throw, and unbind may run only once
 * per binding.
 */
package com.valvilia.counsellor.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class CheckResourceSAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckResourceSAdapter.ViewHolder target;

  @UiThread
  public CheckResourceSAdapter$ViewHolder_ViewBinding(CheckResourceSAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_role_all = Utils.findRequiredViewAsType(source, R.id.tv_role_all, "field 'tv_role_all'", TextView.class);
    target.rl_click1 = Utils.findRequiredViewAsType(source, R.id.rl_click1, "field 'rl_click1'", RelativeLayout.class);
    target.iv_check1 = Utils.findRequiredViewAsType(source, R.id.iv_check1, "field 'iv_check1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckResourceSAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_role_all = null;
    target.rl_click1 = null;
    target.iv_check1 = null;
  }
}
