/*
 * Wires SendCertificateActivity's fields and click handler to the views in its layout. The
 * constructor looks up each required view by id and casts it into the matching field. For
 * tv_title_finish, bt_next and iv_back it also keeps the view and attaches a debouncing listener
 * that forwards to target.click. unbind reverses this by clearing the target's fields and
 * detaching and dropping the three listeners, and it may run only once.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class SendCertificateActivity_ViewBinding implements Unbinder {
  private SendCertificateActivity target;

  private View view7f0900a4;

  private View view7f090251;

  private View view7f09060c;

  @UiThread
  public SendCertificateActivity_ViewBinding(SendCertificateActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCertificateActivity_ViewBinding(final SendCertificateActivity target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception ButterKnife throws if this id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    // Kept only so unbind can remove the listener from this view later.
    view7f09060c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_org = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tv_org'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'click'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // iv_back has no field in the activity, so only its view reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCertificateActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, which marks the bindings as gone even for the
    // field clearing that follows.
    this.target = null;

    target.tv_title_finish = null;
    target.tv_title_name = null;
    target.rl_view = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.tv_org = null;
    target.tv_time = null;
    target.bt_next = null;

    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
