/*
 * Links the iv_icon image view of a CreateRWHAdapter.ViewHolder to its row. The constructor finds
 * the view in the row and stores it on the holder, and unbind clears the field again.
 */
package com.valvilia.counsellor.task.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class CreateRWHAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateRWHAdapter.ViewHolder target;

  @UiThread
  public CreateRWHAdapter$ViewHolder_ViewBinding(CreateRWHAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateRWHAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
  }
}
