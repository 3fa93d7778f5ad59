/*
 * Binds the WebView with id wv_view from the source view into a ZSKFragment and nulls it again on
 * unbind. findRequiredViewAsType throws if the id is missing or the view is not a WebView.
 */
package com.valvilia.counsellor.task.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class ZSKFragment_ViewBinding implements Unbinder {
  private ZSKFragment target;

  @UiThread
  public ZSKFragment_ViewBinding(ZSKFragment target, View source) {
    this.target = target;

    target.wv_view = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'wv_view'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZSKFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_view = null;
  }
}
