/*
 * Connects four views of TaskSearchFragment's layout to its fields and sends clicks on three other
 * views, the back button, the main layout and the cancel text, to its click method. The clickable
 * views are kept here only so unbind can remove their listeners; unbind clears the fields and
 * listeners and throws if it is called a second time.
 */
package com.valvilia.counsellor.task.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class TaskSearchFragment_ViewBinding implements Unbinder {
  private TaskSearchFragment target;

  private View view7f090251;

  private View view7f090305;

  private View view7f090535;

  @UiThread
  public TaskSearchFragment_ViewBinding(final TaskSearchFragment target, View source) {
    this.target = target;

    View view;
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // findRequiredViewAsType throws when the id is missing or the view is not an EditText.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // A click anywhere on the main layout goes to the same click method, which tells the views
    // apart by id.
    view = Utils.findRequiredView(source, R.id.ll_main_layout, "method 'click'");
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Like the back button and the main layout, the cancel text has no field and is only given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    view7f090535 = view;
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
    TaskSearchFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_view = null;
    target.tv_title_name = null;
    target.et_search = null;
    target.ll_hint = null;

    // The listeners capture target, so they are cleared before the view references are dropped.
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
  }
}
