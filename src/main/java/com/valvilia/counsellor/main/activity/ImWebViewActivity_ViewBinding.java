/*
 * Wires ImWebViewActivity's layout to its fields: the constructor fills wv_view, tv_title_name and
 * tv_text and sends taps on iv_back and iv_share to click(View). unbind must come once after that;
 * it clears the fields and listeners, and a second call throws.
 */
package com.valvilia.counsellor.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

/**
 * Fills ImWebViewActivity's three view fields and routes back and share taps to click(View).
 */
public class ImWebViewActivity_ViewBinding implements Unbinder {
  private ImWebViewActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View ivBackView;

  private View ivShareView;

  @UiThread
  public ImWebViewActivity_ViewBinding(ImWebViewActivity target) {
    // With no source view given, the activity's whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImWebViewActivity_ViewBinding(final ImWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description when the layout lacks the id or the view is of another
    // type, so a renamed id shows up at bind time.
    target.wv_view = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'wv_view'", WebView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    // A debounced listener, so a quick second tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'click'");
    ivShareView = view;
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
    ImWebViewActivity target = this.target;
    // Marks the bindings as used up; the fields are only cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views, and later use shows up as a null
    // reference.
    target.wv_view = null;
    target.tv_title_name = null;
    target.tv_text = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
