/*
 * Binds the views of a VoteSquaresFragment: the constructor looks up two LinearLayouts and a
 * RecyclerView in the given source view by id and assigns them to the fragment's fields. unbind
 * later nulls those same fields.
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

public class VoteSquaresFragment_ViewBinding implements Unbinder {
  private VoteSquaresFragment target;

  @UiThread
  public VoteSquaresFragment_ViewBinding(VoteSquaresFragment target, View source) {
    this.target = target;

    target.ll_task = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'll_task'", LinearLayout.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteSquaresFragment target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_task = null;
    target.rl_view = null;
    target.ll_empty = null;
  }
}
