/*
 * Binds GroupActivity's three view fields, its back button and its cancel button through
 * ButterKnife, and undoes all of this in unbind. The one-argument constructor searches the
 * window's decor view, so it needs the layout to be set first. Each clickable view is kept in its
 * own field, so that unbind can remove that view's listener.
 */
package com.valvilia.counsellor.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class GroupActivity_ViewBinding implements Unbinder {
  private GroupActivity target;

  private View view7f090251;

  private View view7f090535;

  @UiThread
  public GroupActivity_ViewBinding(GroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupActivity_ViewBinding(final GroupActivity target, View source) {
    this.target = target;

    View view;
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // iv_back carries both click() and click(View), so one tap calls both, in that order. The
    // description string names both methods for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click' and method 'click'");
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
        target.click(p0);
      }
    });
    // tv_cancel reaches only click(View), which tells the buttons apart by view id.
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
    GroupActivity target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_view = null;
    target.tv_title_name = null;
    target.et_search = null;

    // Removing the listeners keeps the views from holding onto the destroyed activity through the
    // anonymous click handlers.
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
  }
}
