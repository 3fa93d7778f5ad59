/*
 * Binds GroupActivity2's annotated view fields and its back-button handler to views in the layout
 * through ButterKnife, and clears them again in unbind. The one-argument constructor looks the
 * views up under the window's decor view, so it only works after setContentView. The back view is
 * kept in view7f090251 so that unbind can remove its listener.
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

public class GroupActivity2_ViewBinding implements Unbinder {
  private GroupActivity2 target;

  private View view7f090251;

  @UiThread
  public GroupActivity2_ViewBinding(GroupActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupActivity2_ViewBinding(final GroupActivity2 target, View source) {
    this.target = target;

    View view;
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one press leads to a single click
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupActivity2 target = this.target;
    // unbind may run only once. A second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_view = null;
    target.tv_title_name = null;
    target.et_search = null;

    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
