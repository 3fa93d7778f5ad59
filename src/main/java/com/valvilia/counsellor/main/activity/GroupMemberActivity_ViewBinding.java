/*
 * Binds GroupMemberActivity's list and title views into its fields and makes the back view call
 * the activity's click(). unbind() nulls those fields, detaches the listener, and throws if run
 * twice.
 */
package com.valvilia.counsellor.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class GroupMemberActivity_ViewBinding implements Unbinder {
  private GroupMemberActivity target;

  private View ivBackView;

  @UiThread
  public GroupMemberActivity_ViewBinding(GroupMemberActivity target) {
    // The search starts at the window's decor view, which needs the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberActivity_ViewBinding(final GroupMemberActivity target, View source) {
    this.target = target;

    View view;
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    // The debouncing listener drops further taps until its posted re-enable runs on the main
    // thread.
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
    // The local copy lets the fields be cleared after this.target has been nulled.
    GroupMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_view = null;
    target.tv_title_name = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
