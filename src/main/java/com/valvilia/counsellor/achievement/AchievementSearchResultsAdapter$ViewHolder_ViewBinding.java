/*
 * Looks up seven child views of a list row by resource id and stores each in the matching field of
 * the adapter's ViewHolder. The constructor fills every field at once. unbind() later clears them,
 * and it may run only once per binding. findRequiredViewAsType fails with an error naming the
 * field if a view is missing or has the wrong type, so the row layout must contain all seven ids.
 */
package com.valvilia.counsellor.achievement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class AchievementSearchResultsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementSearchResultsAdapter.ViewHolder target;

  @UiThread
  public AchievementSearchResultsAdapter$ViewHolder_ViewBinding(
      AchievementSearchResultsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tv_desc_name = Utils.findRequiredViewAsType(source, R.id.tv_desc_name, "field 'tv_desc_name'", TextView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementSearchResultsAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so callers must release each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call trips the check
    // above even though the fields are already null.
    this.target = null;

    target.iv_icon = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.iv_state = null;
    target.tv_desc_name = null;
    target.tv_time1 = null;
    target.ll_layout = null;
  }
}
