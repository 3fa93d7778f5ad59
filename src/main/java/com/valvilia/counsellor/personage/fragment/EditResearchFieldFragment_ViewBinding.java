/*
 * Wires an inflated layout to an EditResearchFieldFragment and undoes that wiring later. The
 * constructor looks up each view by id in source, stores it in the fragment's fields, and attaches
 * a listener to nine views that forwards every click to the fragment's single click method. Each
 * clickable view is also kept in a private field here so that unbind can detach its listener. The
 * order is construct once, then call unbind once; a second unbind throws because target is already
 * null.
 */
package com.valvilia.counsellor.personage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EditResearchFieldFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks a binding that has already been cleared.
   */
  private EditResearchFieldFragment target;

  /**
   * Each of these view fields exists only so unbind can remove the listener it attached. For
   * iv_back and tv_title_finish the same view also sits in a target field, and unbind clears that
   * field separately.
   */
  private View viewIvBack;

  private View viewTvTitleFinish;

  private View viewLlClick1;

  private View viewLlClick2;

  private View viewLlClick3;

  private View viewLlClick4;

  private View viewLlClick5;

  private View viewLlClick6;

  private View viewLlClick7;

  /**
   * Every id used here must exist in source. If one is missing, Butter Knife's findRequiredView
   * throws, and the quoted description tells which field or method needed it.
   */
  @UiThread
  public EditResearchFieldFragment_ViewBinding(final EditResearchFieldFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // A single lookup serves two uses: castView checks that the view is an ImageView before
    // storing it on the fragment, and the same reference receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // Every listener in this constructor calls the same target.click, so that method has to tell
    // the views apart by id. The debouncing listener drops repeat clicks that arrive too close
    // together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    viewTvTitleFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The seven TagFlowLayout and ImageView pairs are only bound to fields. None of them gets a
    // click listener.
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", TagFlowLayout.class);
    target.iv_arr1 = Utils.findRequiredViewAsType(source, R.id.iv_arr1, "field 'iv_arr1'", ImageView.class);
    target.fl_layout2 = Utils.findRequiredViewAsType(source, R.id.fl_layout2, "field 'fl_layout2'", TagFlowLayout.class);
    target.iv_arr2 = Utils.findRequiredViewAsType(source, R.id.iv_arr2, "field 'iv_arr2'", ImageView.class);
    target.fl_layout3 = Utils.findRequiredViewAsType(source, R.id.fl_layout3, "field 'fl_layout3'", TagFlowLayout.class);
    target.iv_arr3 = Utils.findRequiredViewAsType(source, R.id.iv_arr3, "field 'iv_arr3'", ImageView.class);
    target.fl_layout4 = Utils.findRequiredViewAsType(source, R.id.fl_layout4, "field 'fl_layout4'", TagFlowLayout.class);
    target.iv_arr4 = Utils.findRequiredViewAsType(source, R.id.iv_arr4, "field 'iv_arr4'", ImageView.class);
    target.fl_layout5 = Utils.findRequiredViewAsType(source, R.id.fl_layout5, "field 'fl_layout5'", TagFlowLayout.class);
    target.iv_arr5 = Utils.findRequiredViewAsType(source, R.id.iv_arr5, "field 'iv_arr5'", ImageView.class);
    target.fl_layout6 = Utils.findRequiredViewAsType(source, R.id.fl_layout6, "field 'fl_layout6'", TagFlowLayout.class);
    target.iv_arr6 = Utils.findRequiredViewAsType(source, R.id.iv_arr6, "field 'iv_arr6'", ImageView.class);
    target.fl_layout7 = Utils.findRequiredViewAsType(source, R.id.fl_layout7, "field 'fl_layout7'", TagFlowLayout.class);
    target.iv_arr7 = Utils.findRequiredViewAsType(source, R.id.iv_arr7, "field 'iv_arr7'", ImageView.class);
    // The ll_click rows have no field on the fragment. The only reference to each one is kept
    // here, for the listener.
    view = Utils.findRequiredView(source, R.id.ll_click1, "method 'click'");
    viewLlClick1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click2, "method 'click'");
    viewLlClick2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click3, "method 'click'");
    viewLlClick3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click4, "method 'click'");
    viewLlClick4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click5, "method 'click'");
    viewLlClick5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click6, "method 'click'");
    viewLlClick6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click7, "method 'click'");
    viewLlClick7 = view;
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
    EditResearchFieldFragment target = this.target;
    // Guards against a double unbind: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binding counts as spent even if a later step
    // fails.
    this.target = null;

    target.tv_title_name = null;
    target.iv_back = null;
    target.tv_title_finish = null;
    target.fl_layout = null;
    target.iv_arr1 = null;
    target.fl_layout2 = null;
    target.iv_arr2 = null;
    target.fl_layout3 = null;
    target.iv_arr3 = null;
    target.fl_layout4 = null;
    target.iv_arr4 = null;
    target.fl_layout5 = null;
    target.iv_arr5 = null;
    target.fl_layout6 = null;
    target.iv_arr6 = null;
    target.fl_layout7 = null;
    target.iv_arr7 = null;

    // Removing the listeners matters because each anonymous listener holds the fragment. Without
    // this step, views that outlive the binding would keep the fragment reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTitleFinish.setOnClickListener(null);
    viewTvTitleFinish = null;
    viewLlClick1.setOnClickListener(null);
    viewLlClick1 = null;
    viewLlClick2.setOnClickListener(null);
    viewLlClick2 = null;
    viewLlClick3.setOnClickListener(null);
    viewLlClick3 = null;
    viewLlClick4.setOnClickListener(null);
    viewLlClick4 = null;
    viewLlClick5.setOnClickListener(null);
    viewLlClick5 = null;
    viewLlClick6.setOnClickListener(null);
    viewLlClick6 = null;
    viewLlClick7.setOnClickListener(null);
    viewLlClick7 = null;
  }
}
