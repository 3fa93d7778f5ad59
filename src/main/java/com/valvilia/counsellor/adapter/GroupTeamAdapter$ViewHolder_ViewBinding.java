/*
 * Binds the four view fields of a group team row holder to views found by id in the row view, and
 * clears them again. The constructor fills every field; unbind nulls them and drops the holder, so
 * a second unbind throws IllegalStateException.
 */
package com.valvilia.counsellor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class GroupTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupTeamAdapter.ViewHolder target;

  @UiThread
  public GroupTeamAdapter$ViewHolder_ViewBinding(GroupTeamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_rw_name = Utils.findRequiredViewAsType(source, R.id.tv_rw_name, "field 'tv_rw_name'", TextView.class);
    target.ll_item_layout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'll_item_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupTeamAdapter.ViewHolder target = this.target;
    // The stored holder reference serves as the bound flag; it is cleared first so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_task_name = null;
    target.tv_rw_name = null;
    target.ll_item_layout = null;
  }
}
