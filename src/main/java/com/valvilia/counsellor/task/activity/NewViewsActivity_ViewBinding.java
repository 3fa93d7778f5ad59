/*
 * Connects NewViewsActivity to its layout for ButterKnife. The constructor looks up the three
 * views the activity reads and points the three clickable views at its click method, and unbind
 * undoes both. The one-argument constructor searches the window's decor view. Each listener is a
 * DebouncingOnClickListener, so rapid repeat taps are ignored.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class NewViewsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as released.
   */
  private NewViewsActivity target;

  /**
   * Each view field is kept so unbind can remove the listener from the same view it was set on.
   */
  private View view7f0902c9;

  private View view7f090251;

  private View view7f09060c;

  @UiThread
  public NewViewsActivity_ViewBinding(NewViewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewViewsActivity_ViewBinding(final NewViewsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type; the string names
    // the field in that error.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_member, "method 'click'");
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "method 'click'");
    view7f09060c = view;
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
    NewViewsActivity target = this.target;
    // A second call to unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.et_desc = null;
    target.tv_member_name = null;

    // Clearing the listeners stops taps from reaching the activity after release.
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
  }
}
