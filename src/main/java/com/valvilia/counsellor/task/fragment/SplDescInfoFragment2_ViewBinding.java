/*
 * Connects the academic-results fragment's list and title to views found by id and sends
 * back-image clicks to its click method. unbind clears them and may run only once.
 */
package com.valvilia.counsellor.task.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class SplDescInfoFragment2_ViewBinding implements Unbinder {
  private SplDescInfoFragment2 target;

  private View ivBackView;

  @UiThread
  public SplDescInfoFragment2_ViewBinding(final SplDescInfoFragment2 target, View source) {
    this.target = target;

    View view;
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // The back image has no fragment field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplDescInfoFragment2 target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_view = null;
    target.tv_title_name = null;

    // Removes the listener so that clicks stop reaching the unbound fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
