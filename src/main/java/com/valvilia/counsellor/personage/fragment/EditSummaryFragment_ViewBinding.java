/*
 * Connects an inflated layout to an EditSummaryFragment. The constructor stores five views in the
 * fragment's fields and forwards clicks on tv_title_finish, iv_back and ll_layout to its click
 * method. The three clickable views are also kept here so unbind can detach their listeners, and
 * calling unbind a second time throws.
 */
package com.valvilia.counsellor.personage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class EditSummaryFragment_ViewBinding implements Unbinder {
  private EditSummaryFragment target;

  private View viewTvTitleFinish;

  private View viewIvBack;

  private View viewLlLayout;

  @UiThread
  public EditSummaryFragment_ViewBinding(final EditSummaryFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // One lookup gives both the typed tv_title_finish field and the view that receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    viewTvTitleFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // iv_back and ll_layout are bound only for clicks. The fragment has no field for either, so
    // these private references are the only ones held.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'click'");
    viewLlLayout = view;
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
    EditSummaryFragment target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_title_finish = null;
    target.tv_size = null;
    target.et_desc = null;
    target.tv_hint = null;

    // Detaches each listener, since each listener holds the fragment and would keep it reachable
    // through the views.
    viewTvTitleFinish.setOnClickListener(null);
    viewTvTitleFinish = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlLayout.setOnClickListener(null);
    viewLlLayout = null;
  }
}
