/*
 * Connects SettingFragment to its inflated layout. It assigns tv_title_name and tv_cache and
 * routes clicks on nine views to the fragment's single click(View) method, which branches on the
 * view id. Each clickable view is kept in a field so that unbind can remove its listener. unbind
 * also clears the fragment's bound fields and may be called only once.
 */
package com.valvilia.counsellor.personage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Holds tv_cache, the only view here that is both a fragment field and a click target.
   */
  private View view7f090530;

  private View view7f090251;

  private View view7f0902ce;

  private View view7f0902d9;

  private View view7f0902db;

  private View view7f0902dc;

  private View view7f0902dd;

  private View view7f0900c2;

  private View view7f0902de;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, so the layout must contain a
    // TextView with this id.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // The view is looked up once and used for both the field and the listener; castView checks
    // that it is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_cache, "field 'tv_cache' and method 'click'");
    target.tv_cache = Utils.castView(view, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    view7f090530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets click choose its branch from the view's id.
        target.click(p0);
      }
    });
    // The remaining eight views get listeners only and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click1, "method 'click'");
    view7f0902ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click2, "method 'click'");
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click3, "method 'click'");
    view7f0902db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click4, "method 'click'");
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click5, "method 'click'");
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Routes to the branch of click that creates or shows ExitAccountDialog.
    view = Utils.findRequiredView(source, R.id.button, "method 'click'");
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click6, "method 'click'");
    view7f0902de = view;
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
    SettingFragment target = this.target;
    // Nulling target first means a repeated unbind throws instead of clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment holding no references into the view hierarchy it
    // was bound to.
    target.tv_title_name = null;
    target.tv_cache = null;

    view7f090530.setOnClickListener(null);
    view7f090530 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
  }
}
