/*
 * Fills the view fields of SplDescTaskFragment2 from an inflated layout and routes back-icon
 * clicks to its click method; unbind reverses both.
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

public class SplDescTaskFragment2_ViewBinding implements Unbinder {
  private SplDescTaskFragment2 target;

  private View ivBackView;

  @UiThread
  public SplDescTaskFragment2_ViewBinding(final SplDescTaskFragment2 target, View source) {
    this.target = target;

    View view;
    // The lookup by id fails if the layout lacks the view or it is not of the given type.
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplDescTaskFragment2 target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.brl_view = null;
    target.tv_title_name = null;

    // Removing the listener means the back view no longer holds a reference to the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
