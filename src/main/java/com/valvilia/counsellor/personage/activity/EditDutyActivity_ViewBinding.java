/*
 * Connects EditDutyActivity's annotated fields and its click method to views found under a source
 * view, and undoes that on unbind. The one-argument constructor uses the activity window's decor
 * view as source. Each field is looked up by id and cast to its declared type, with the quoted
 * description used in the error if a required view is missing. tv_title_finish and iv_back also
 * get debounced listeners that forward to target.click, and view7f09060c and view7f090251 keep
 * those two views so unbind can clear their listeners.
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
import com.valvilia.counsellor.view.MyRecyclerView;

public class EditDutyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null here means the bindings were already
   * cleared.
   */
  private EditDutyActivity target;

  private View view7f09060c;

  private View view7f090251;

  @UiThread
  public EditDutyActivity_ViewBinding(EditDutyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDutyActivity_ViewBinding(final EditDutyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    // tv_title_finish is both a field and a click source, so the plain view is fetched first, kept
    // for its listener, and cast separately.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    view7f09060c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", MyRecyclerView.class);
    // iv_back has no field in the activity, only the click method, so it is held only in
    // view7f090251.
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
    EditDutyActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_add = null;
    target.tv_title_finish = null;
    target.tv_size = null;
    target.et_desc = null;
    target.brl_view = null;

    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
