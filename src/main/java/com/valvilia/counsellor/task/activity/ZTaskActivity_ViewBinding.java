/*
 * Binds ZTaskActivity's hint, title and list views to its fields with required lookups, so a
 * missing or mistyped view fails at bind time. No click listeners are set here, because the
 * activity wires its own clicks in initView. unbind clears target first and then nulls the three
 * fields.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class ZTaskActivity_ViewBinding implements Unbinder {
  private ZTaskActivity target;

  @UiThread
  public ZTaskActivity_ViewBinding(ZTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZTaskActivity_ViewBinding(ZTaskActivity target, View source) {
    this.target = target;

    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZTaskActivity target = this.target;
    // A second unbind throws instead of silently clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_hint = null;
    target.tv_title_name = null;
    target.rl_view = null;
  }
}
