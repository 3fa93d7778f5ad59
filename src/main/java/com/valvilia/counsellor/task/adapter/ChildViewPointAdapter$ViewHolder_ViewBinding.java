/*
 * Connects a ChildViewPointAdapter.ViewHolder to the seven views of one row by id: name,
 * viewpoint, duty, company, portrait, and the edit and delete icons. unbind nulls each reference
 * and the stored target, so it may run only once, and a second call throws IllegalStateException.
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

public class ChildViewPointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChildViewPointAdapter.ViewHolder target;

  @UiThread
  public ChildViewPointAdapter$ViewHolder_ViewBinding(ChildViewPointAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another type throws with the field name
    // in the message, so the layout ids and these types must stay in step.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildViewPointAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the null check above catch any repeated unbind.
    this.target = null;

    target.tv_name = null;
    target.tv_desc = null;
    target.tv_duty = null;
    target.tv_company = null;
    target.iv_icon = null;
    target.iv_edit = null;
    target.iv_del = null;
  }
}
