/*
 * Connects NewChildViewsActivity to its layout. Three view fields are looked up by id and assigned
 * to the activity. The check-member, back and confirm views each get a click listener that
 * forwards to the activity's click method, which switches on the view id. The clickable views are
 * kept in fields so unbind can remove their listeners, and unbind clears the activity's fields and
 * may run only once.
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

public class NewChildViewsActivity_ViewBinding implements Unbinder {
  private NewChildViewsActivity target;

  /**
   * These references exist only so unbind can detach the listeners later.
   */
  private View llCheckMemberView;
  private View ivBackView;
  private View tvTitleFinishView;

  @UiThread
  public NewChildViewsActivity_ViewBinding(NewChildViewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewChildViewsActivity_ViewBinding(final NewChildViewsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_member, "method 'click'");
    llCheckMemberView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, which limits
    // repeated submits from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "method 'click'");
    tvTitleFinishView = view;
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
    NewChildViewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.et_desc = null;
    target.tv_member_name = null;

    // Removing the listeners stops the anonymous classes, which capture the final target, from
    // calling click on a released activity.
    llCheckMemberView.setOnClickListener(null);
    llCheckMemberView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleFinishView.setOnClickListener(null);
    tvTitleFinishView = null;
  }
}
