/*
 * Connects three views of TaskSquaresListFragment's layout to its fields by id, with no click
 * handling; unbind clears them and throws if it is called a second time.
 */
package com.valvilia.counsellor.task.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class TaskSquaresListFragment_ViewBinding implements Unbinder {
  private TaskSquaresListFragment target;

  @UiThread
  public TaskSquaresListFragment_ViewBinding(TaskSquaresListFragment target, View source) {
    this.target = target;

    // The field brl_list is bound to the id rl_view.
    target.brl_list = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'brl_list'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // The field ll_task is bound to the id ll_squares_task, not ll_task.
    target.ll_task = Utils.findRequiredViewAsType(source, R.id.ll_squares_task, "field 'll_task'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskSquaresListFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_list = null;
    target.ll_empty = null;
    target.ll_task = null;
  }
}
