/*
 * Connects the fragment's four view fields to views found by id in the inflated layout, and sends
 * clicks on iv_back to the fragment's click method. Every lookup is required, so binding fails if
 * the layout lacks any of these ids. unbind clears the fields and detaches the click listener. It
 * can run only once, because a second call finds target already null and throws.
 */
package com.valvilia.counsellor.discover.fragment;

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

public class DiscoverSearchSplResultsFragment_ViewBinding implements Unbinder {
  private DiscoverSearchSplResultsFragment target;

  /**
   * Keeps the iv_back view so unbind can take its click listener off again.
   */
  private View view7f090251;

  @UiThread
  public DiscoverSearchSplResultsFragment_ViewBinding(final DiscoverSearchSplResultsFragment target,
      View source) {
    this.target = target;

    View view;
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
    // ButterKnife's debouncing listener drops a second click that arrives while the previous one
    // is still being handled.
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
    DiscoverSearchSplResultsFragment target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_view = null;
    target.tv_size = null;
    target.tv_title_name = null;
    target.ll_hint = null;

    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
