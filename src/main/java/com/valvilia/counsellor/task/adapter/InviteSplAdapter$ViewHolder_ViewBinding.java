/*
 * Links an InviteSplAdapter.ViewHolder to its row view. The constructor finds tv_name and iv_icon
 * in the row and assigns them to the holder's fields. unbind clears both fields so the holder no
 * longer holds the views.
 */
package com.valvilia.counsellor.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class InviteSplAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteSplAdapter.ViewHolder target;

  @UiThread
  public InviteSplAdapter$ViewHolder_ViewBinding(InviteSplAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteSplAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_icon = null;
  }
}
