/*
 * Connects JoinTaskActivity's annotated fields to views looked up by id under a source view. Taps
 * on the select-all icon, the confirm button and the back icon are routed to its click method
 * through debouncing listeners. The one-argument constructor uses the window's decor view as the
 * source, and every lookup throws when the id is absent or the type does not match. unbind clears
 * all seven fields and detaches the three listeners, and it throws if called a second time.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.view.MyRecyclerView;

public class JoinTaskActivity_ViewBinding implements Unbinder {
  private JoinTaskActivity target;

  /**
   * Select-all icon, kept so unbind can remove its listener.
   */
  private View view2131296860;

  /**
   * Confirm button, kept so unbind can remove its listener.
   */
  private View view2131296413;

  /**
   * Back icon, kept so unbind can remove its listener.
   */
  private View view2131296849;

  @UiThread
  public JoinTaskActivity_ViewBinding(JoinTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinTaskActivity_ViewBinding(final JoinTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // One lookup serves both the field and the click target. The description names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_choose_all, "field 'iv_choose_all' and method 'click'");
    target.iv_choose_all = Utils.castView(view, R.id.iv_choose_all, "field 'iv_choose_all'", ImageView.class);
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_join_list = Utils.findRequiredViewAsType(source, R.id.ll_join_list, "field 'll_join_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'click'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The view at this id must be the project's MyRecyclerView type, or the cast check throws.
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", MyRecyclerView.class);
    target.sl_data = Utils.findRequiredViewAsType(source, R.id.sl_data, "field 'sl_data'", ScrollView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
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
    JoinTaskActivity target = this.target;
    // target is cleared on the first call, so any later unbind throws instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.iv_choose_all = null;
    target.ll_join_list = null;
    target.bt_confirm = null;
    target.rl_view = null;
    target.sl_data = null;
    target.ll_empty = null;

    // Removing the listeners stops the views from calling click on an activity whose bindings were
    // cleared.
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
