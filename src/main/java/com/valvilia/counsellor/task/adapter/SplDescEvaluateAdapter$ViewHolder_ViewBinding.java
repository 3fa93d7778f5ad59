/*
 * Binds and releases the three TextViews of SplDescEvaluateAdapter.ViewHolder. The constructor
 * looks up each view by id in the row view and stores it on the holder. unbind clears those fields
 * and its own reference.
 */
package com.valvilia.counsellor.task.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class SplDescEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SplDescEvaluateAdapter.ViewHolder target;

  @UiThread
  public SplDescEvaluateAdapter$ViewHolder_ViewBinding(SplDescEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is missing or the view
    // is not a TextView, so the row layout must contain all three ids.
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplDescEvaluateAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_task_name = null;
    target.tv_desc = null;
    target.tv_time = null;
  }
}
