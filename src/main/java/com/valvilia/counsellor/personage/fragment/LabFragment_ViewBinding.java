/*
 * Connects LabFragment's @BindView fields and its click handler to views in the given layout, and
 * undoes that in unbind. The constructor looks up each view by id and stores it in the fragment's
 * fields. It also gives tv_list, tv_resource and iv_back a debouncing listener that forwards to
 * target.click, and keeps those three views here so unbind can detach their listeners. unbind may
 * run once: it clears target first, so a second call throws.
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

public class LabFragment_ViewBinding implements Unbinder {
  private LabFragment target;

  private View view7f09058b;

  private View view7f0905cf;

  private View view7f090251;

  @UiThread
  public LabFragment_ViewBinding(final LabFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout, using the description
    // string in the error message.
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'tv_list' and method 'click'");
    target.tv_list = Utils.castView(view, R.id.tv_list, "field 'tv_list'", TextView.class);
    view7f09058b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resource, "field 'tv_resource' and method 'click'");
    target.tv_resource = Utils.castView(view, R.id.tv_resource, "field 'tv_resource'", TextView.class);
    view7f0905cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_title_layout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'll_title_layout'", LinearLayout.class);
    // iv_back has no field in the fragment and is kept here only so its listener can be removed
    // later.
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
    LabFragment target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_view = null;
    target.tv_list = null;
    target.tv_resource = null;
    target.ll_title_layout = null;

    view7f09058b.setOnClickListener(null);
    view7f09058b = null;
    view7f0905cf.setOnClickListener(null);
    view7f0905cf = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
