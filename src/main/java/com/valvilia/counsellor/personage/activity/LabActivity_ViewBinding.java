/*
 * Connects LabActivity's six annotated fields to views in its layout and routes clicks on the two
 * tab labels and the back icon to its click method. The two-argument constructor does the lookups,
 * so the layout must already be set. unbind nulls each field, detaches each listener and may run
 * only once.
 */
package com.valvilia.counsellor.personage.activity;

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

public class LabActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private LabActivity target;

  /**
   * Held so unbind can detach the listeners; the back icon has no activity field, so this is the
   * only reference to it.
   */
  private View tvListView;
  private View tvResourceView;
  private View backView;

  @UiThread
  public LabActivity_ViewBinding(LabActivity target) {
    // Searches from the window decor view, so it finds the views added by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabActivity_ViewBinding(final LabActivity target, View source) {
    this.target = target;

    View view;
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    target.rl_view2 = Utils.findRequiredViewAsType(source, R.id.rl_view2, "field 'rl_view2'", RecyclerView.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    // tv_list is both a field and a click source, so one lookup serves the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'tv_list' and method 'click'");
    target.tv_list = Utils.castView(view, R.id.tv_list, "field 'tv_list'", TextView.class);
    tvListView = view;
    // All three listeners pass the clicked view on, and click tells them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resource, "field 'tv_resource' and method 'click'");
    target.tv_resource = Utils.castView(view, R.id.tv_resource, "field 'tv_resource'", TextView.class);
    tvResourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_title_layout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'll_title_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    backView = view;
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
    LabActivity target = this.target;
    // A second call throws, so a repeated unbind is reported instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_view = null;
    target.rl_view2 = null;
    target.ll_hint = null;
    target.tv_list = null;
    target.tv_resource = null;
    target.ll_title_layout = null;

    // Detaching the listeners keeps the tabs and back icon from calling click on an activity whose
    // view fields are now null.
    tvListView.setOnClickListener(null);
    tvListView = null;
    tvResourceView.setOnClickListener(null);
    tvResourceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
