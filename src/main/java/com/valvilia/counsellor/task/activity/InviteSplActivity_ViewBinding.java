/*
 * Connects InviteSplActivity's annotated fields to views found by id under a source view. Taps on
 * the confirm title and the back icon are routed to its click method through debouncing listeners,
 * and unbind undoes all of this. The one-argument constructor uses the window's decor view as the
 * source. Every lookup throws if the id is absent or the view has another type.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class InviteSplActivity_ViewBinding implements Unbinder {
  private InviteSplActivity target;

  /**
   * Kept so unbind can detach the confirm title's listener.
   */
  private View view2131297804;

  /**
   * Kept so unbind can detach the back icon's listener.
   */
  private View view2131296849;

  @UiThread
  public InviteSplActivity_ViewBinding(InviteSplActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteSplActivity_ViewBinding(final InviteSplActivity target, View source) {
    this.target = target;

    View view;
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // One lookup serves both the field and the click target. The description names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    view2131297804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_invite_tips = Utils.findRequiredViewAsType(source, R.id.tv_invite_tips, "field 'tv_invite_tips'", TextView.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    // The back icon has no field. It is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view2131296849 = view;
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
    InviteSplActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_view = null;
    target.tv_title_name = null;
    target.tv_title_finish = null;
    target.tv_invite_tips = null;
    target.ll_hint = null;

    // Removing the listeners stops the views from calling click on an activity whose bindings were
    // cleared.
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
