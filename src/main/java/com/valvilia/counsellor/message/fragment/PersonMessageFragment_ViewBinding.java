/*
 * Connects PersonMessageFragment's bound fields and its click method to views in the inflated
 * layout. The constructor looks up brl_view, tv_title_name and iv_back, and unbind reverses that.
 * It must run on the UI thread after inflation, and unbind can run only once.
 */
package com.valvilia.counsellor.message.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class PersonMessageFragment_ViewBinding implements Unbinder {
  private PersonMessageFragment target;

  private View view7f090251;

  @UiThread
  public PersonMessageFragment_ViewBinding(final PersonMessageFragment target, View source) {
    this.target = target;

    View view;
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // The iv_back view is kept in view7f090251 so unbind can remove its listener; clicks go
    // through a debouncing listener to target.click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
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
    PersonMessageFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_view = null;
    target.tv_title_name = null;

    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
