/*
 * Fills ResourcePopWindow's brl_view from the popup's content view and requires it to be a
 * RecyclerView. unbind sets the field back to null. The binding has one constructor, which takes
 * the source view explicitly.
 */
package com.valvilia.counsellor.task.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class ResourcePopWindow_ViewBinding implements Unbinder {
  private ResourcePopWindow target;

  @UiThread
  public ResourcePopWindow_ViewBinding(ResourcePopWindow target, View source) {
    this.target = target;

    // Throws when brl_view is absent or is not a RecyclerView, naming the field in the message.
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcePopWindow target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_view = null;
  }
}
