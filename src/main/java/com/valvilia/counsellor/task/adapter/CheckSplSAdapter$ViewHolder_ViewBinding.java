/*
 * Connects a CheckSplSAdapter.ViewHolder to the three views of one inflated row by id, and later
 * clears those references. Construction is marked for the UI thread. unbind may run only once,
 * because it nulls the stored target and a second call throws IllegalStateException.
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

public class CheckSplSAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckSplSAdapter.ViewHolder target;

  @UiThread
  public CheckSplSAdapter$ViewHolder_ViewBinding(CheckSplSAdapter.ViewHolder target, View source
      ) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has a
    // different type.
    target.rl_click1 = Utils.findRequiredViewAsType(source, R.id.rl_click1, "field 'rl_click1'", RelativeLayout.class);
    target.tv_role_all = Utils.findRequiredViewAsType(source, R.id.tv_role_all, "field 'tv_role_all'", TextView.class);
    target.iv_check1 = Utils.findRequiredViewAsType(source, R.id.iv_check1, "field 'iv_check1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSplSAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_click1 = null;
    target.tv_role_all = null;
    target.iv_check1 = null;
  }
}
