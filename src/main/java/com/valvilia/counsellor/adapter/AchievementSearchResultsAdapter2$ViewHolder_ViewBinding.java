/*
 * Binds the seven view fields of an achievement result row holder to views looked up by id in the
 * row's root view, and clears them again. The constructor fills every field; unbind nulls them and
 * drops the holder reference, so it works once per binding and a second call throws
 * IllegalStateException.
 */
package com.valvilia.counsellor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class AchievementSearchResultsAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private AchievementSearchResultsAdapter2.ViewHolder target;

  @UiThread
  public AchievementSearchResultsAdapter2$ViewHolder_ViewBinding(
      AchievementSearchResultsAdapter2.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view has another
    // type; the quoted text names the field in that message.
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
    AchievementSearchResultsAdapter2.ViewHolder target = this.target;
    // The stored reference doubles as the "still bound" flag, checked before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so a repeat call hits the check above.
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
