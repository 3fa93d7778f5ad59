/*
 * Binds PageFragment's title, list and two hint views from the given layout. It forwards iv_back
 * clicks to click through a debouncing listener, which ignores repeated clicks that come in too
 * quickly. unbind clears target first, nulls the four fields and removes the back listener, and a
 * second call throws IllegalStateException.
 */
package com.valvilia.counsellor.personage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class PageFragment_ViewBinding implements Unbinder {
  private PageFragment target;

  /**
   * Holds iv_back, which has no field in the fragment, so unbind can remove its listener.
   */
  private View view7f090251;

  @UiThread
  public PageFragment_ViewBinding(final PageFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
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
    PageFragment target = this.target;
    // target is cleared before the fields, so any later unbind fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.rl_view = null;
    target.ll_hint = null;
    target.tv_hint = null;

    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
