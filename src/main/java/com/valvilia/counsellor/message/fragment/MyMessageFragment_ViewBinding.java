/*
 * Connects MyMessageFragment to its inflated layout: the constructor finds three required views by
 * id and stores them in the fragment's fields, then routes clicks on iv_back to the fragment's
 * click method through a DebouncingOnClickListener. unbind reverses this once, nulling the fields
 * and removing the listener; calling it a second time throws IllegalStateException.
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

public class MyMessageFragment_ViewBinding implements Unbinder {
  private MyMessageFragment target;

  private View view2131296849;

  @UiThread
  public MyMessageFragment_ViewBinding(final MyMessageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing from source, so a
    // layout lacking any of these ids fails at bind time.
    target.brl_view2 = Utils.findRequiredViewAsType(source, R.id.brl_view2, "field 'brl_view2'", RecyclerView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    // The clicked view is kept so unbind can remove its listener later.
    view2131296849 = view;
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
    MyMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.brl_view2 = null;
    target.tv_size = null;
    target.tv_title_name = null;

    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
