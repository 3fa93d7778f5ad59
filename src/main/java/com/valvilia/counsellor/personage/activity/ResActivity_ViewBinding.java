/*
 * Connects a ResActivity to its layout by filling its WebView and title TextView fields and
 * sending taps on the back icon to target.click through a debouncing listener. unbind undoes this
 * by clearing those fields and the listener, and it can run only once.
 */
package com.valvilia.counsellor.personage.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class ResActivity_ViewBinding implements Unbinder {
  private ResActivity target;

  private View ivBackView;

  @UiThread
  public ResActivity_ViewBinding(ResActivity target) {
    // Uses the activity window's decor view as the root to search, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResActivity_ViewBinding(final ResActivity target, View source) {
    this.target = target;

    View view;
    target.wv_view = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'wv_view'", WebView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_view = null;
    target.tv_title_name = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
