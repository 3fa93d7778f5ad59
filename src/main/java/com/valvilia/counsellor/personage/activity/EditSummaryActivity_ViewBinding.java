/*
 * Connects EditSummaryActivity's annotated fields to views in its layout and routes clicks on the
 * save text, the back icon and the background layout to its click method. The two-argument
 * constructor does the lookups, so it must run after setContentView has placed those ids under
 * source. unbind reverses every assignment and may run only once.
 */
package com.valvilia.counsellor.personage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class EditSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private EditSummaryActivity target;

  /**
   * Kept only so unbind can remove the listener attached to each clickable view.
   */
  private View titleFinishView;
  private View backView;
  private View llLayoutView;

  @UiThread
  public EditSummaryActivity_ViewBinding(EditSummaryActivity target) {
    // Searches from the window decor view, which holds everything added by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSummaryActivity_ViewBinding(final EditSummaryActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // tv_title_finish is both a bound field and a click source, so it is looked up once as a View,
    // then cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    titleFinishView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap on save does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'click'");
    llLayoutView = view;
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
    EditSummaryActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_title_finish = null;
    target.tv_size = null;
    target.et_desc = null;
    target.tv_hint = null;

    // Removing the listeners keeps these views from calling click on an activity whose view fields
    // are now null.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    backView.setOnClickListener(null);
    backView = null;
    llLayoutView.setOnClickListener(null);
    llLayoutView = null;
  }
}
