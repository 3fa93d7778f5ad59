/*
 * Looks up the two TextViews of SplDescInfoAdapter.ViewHolder by id in the row view and stores
 * them on the holder. unbind nulls them and drops the holder reference.
 */
package com.valvilia.counsellor.task.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class SplDescInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SplDescInfoAdapter.ViewHolder target;

  @UiThread
  public SplDescInfoAdapter$ViewHolder_ViewBinding(SplDescInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplDescInfoAdapter.ViewHolder target = this.target;
    // A repeat call throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_desc = null;
  }
}
