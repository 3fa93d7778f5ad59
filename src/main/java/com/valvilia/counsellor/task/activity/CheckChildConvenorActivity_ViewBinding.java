/*
 * Wires CheckChildConvenorActivity's two view fields and its click method to views in its layout,
 * and undoes that on unbind. The back and confirm views both call click(), which tells them apart
 * by id. unbind clears every field and listener it set and refuses a second call.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class CheckChildConvenorActivity_ViewBinding implements Unbinder {
  private CheckChildConvenorActivity target;

  private View backView;

  private View confirmView;

  /**
   * Uses the window's decor view as the root for the view lookups.
   */
  @UiThread
  public CheckChildConvenorActivity_ViewBinding(CheckChildConvenorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckChildConvenorActivity_ViewBinding(final CheckChildConvenorActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    backView = view;
    // The debouncing listener drops rapid repeat taps before calling the activity's click().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckChildConvenorActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_view = null;
    target.tv_title_name = null;

    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
