/*
 * Binds GroupColleagueActivity's list and title views into its fields and makes the back view call
 * the activity's click(). unbind() undoes this. Build it once, after the layout is set, and call
 * unbind() at most once.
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

public class GroupColleagueActivity_ViewBinding implements Unbinder {
  private GroupColleagueActivity target;

  private View ivBackView;

  @UiThread
  public GroupColleagueActivity_ViewBinding(GroupColleagueActivity target) {
    // With no explicit root, the search starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupColleagueActivity_ViewBinding(final GroupColleagueActivity target, View source) {
    this.target = target;

    View view;
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // Kept in ivBackView so that unbind() can remove the listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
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
    GroupColleagueActivity target = this.target;
    // The first unbind() nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_view = null;
    target.tv_title_name = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
