/*
 * Connects a ChildJoinTaskActivity to its layout views. Each annotated field of the activity gets
 * the view with the matching id, cast to the field's type. The select-all, confirm and back views
 * send their clicks to the activity's click method. Views used both as a field and as a click
 * target are looked up once, cast, and kept here so unbind can remove their listeners. unbind
 * clears every field and listener and throws if it is called a second time.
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

public class ChildJoinTaskActivity_ViewBinding implements Unbinder {
  private ChildJoinTaskActivity target;

  private View chooseAllView;

  private View confirmView;

  private View ivBackView;

  @UiThread
  public ChildJoinTaskActivity_ViewBinding(ChildJoinTaskActivity target) {
    // Using the window's decor view as the root lets every view id in the activity's content be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildJoinTaskActivity_ViewBinding(final ChildJoinTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // The description names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_choose_all, "field 'iv_choose_all' and method 'click'");
    // castView checks that the found view is an ImageView and fails with the field name if it is
    // not.
    target.iv_choose_all = Utils.castView(view, R.id.iv_choose_all, "field 'iv_choose_all'", ImageView.class);
    chooseAllView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one. A fast double tap therefore runs click only once and does not start two
    // reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_join_list = Utils.findRequiredViewAsType(source, R.id.ll_join_list, "field 'll_join_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'click'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", MyRecyclerView.class);
    target.sl_data = Utils.findRequiredViewAsType(source, R.id.sl_data, "field 'sl_data'", ScrollView.class);
    target.tv_join_text = Utils.findRequiredViewAsType(source, R.id.tv_join_text, "field 'tv_join_text'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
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
    ChildJoinTaskActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail at once
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.iv_choose_all = null;
    target.ll_join_list = null;
    target.bt_confirm = null;
    target.rl_view = null;
    target.sl_data = null;
    target.tv_join_text = null;
    target.ll_empty = null;

    // Each anonymous listener keeps the activity reachable, so the listeners are removed before
    // the view references are dropped.
    chooseAllView.setOnClickListener(null);
    chooseAllView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
