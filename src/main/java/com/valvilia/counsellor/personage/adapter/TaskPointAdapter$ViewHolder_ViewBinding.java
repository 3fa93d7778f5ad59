/*
 * Looks up the three text views of a TaskPointAdapter row by id when the holder is built, and
 * clears them again on unbind. The holder's fields stay null until this constructor has run.
 */
package com.valvilia.counsellor.personage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class TaskPointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskPointAdapter.ViewHolder target;

  @UiThread
  public TaskPointAdapter$ViewHolder_ViewBinding(TaskPointAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_createTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_createTimeStr, "field 'tv_createTimeStr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskPointAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw, instead of silently nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_desc = null;
    target.tv_createTimeStr = null;
  }
}
