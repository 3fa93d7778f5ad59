/*
 * Fills MainInfoWindow's brl_view from the popup's inflated view, and requires that view to be a
 * RecyclerView. unbind nulls the field again. The one constructor takes an explicit source view,
 * since the popup is bound against its own content view.
 */
package com.valvilia.counsellor.task.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class MainInfoWindow_ViewBinding implements Unbinder {
  private MainInfoWindow target;

  @UiThread
  public MainInfoWindow_ViewBinding(MainInfoWindow target, View source) {
    this.target = target;

    // Throws if brl_view is missing or of another type; the string names the field in the error.
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the binder drop its reference first and still clear the window's field.
    MainInfoWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_view = null;
  }
}
