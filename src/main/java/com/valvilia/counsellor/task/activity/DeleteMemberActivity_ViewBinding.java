/*
 * Binds the delete-member screen's views to the fields of a DeleteMemberActivity and routes its
 * clickable areas to that activity's click(View) method. The constructor fills seven target fields
 * and installs five debouncing listeners, and it keeps a private reference to each clicked view.
 * unbind later uses those references to detach the listeners and null the fields. Construction
 * must therefore come before any use of the target's fields, and unbind may run only once.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class DeleteMemberActivity_ViewBinding implements Unbinder {
  private DeleteMemberActivity target;

  /**
   * These references exist so unbind can remove the listeners; only ll_click_all is also stored on
   * the target.
   */
  private View llClickAllView;
  private View tvTitleFinishView;
  private View ivBackView;
  private View llMainLayoutView;
  private View rlClickView;

  @UiThread
  public DeleteMemberActivity_ViewBinding(DeleteMemberActivity target) {
    // With no explicit root, the search covers the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteMemberActivity_ViewBinding(final DeleteMemberActivity target, View source) {
    this.target = target;

    View view;
    target.rl_spl = Utils.findRequiredViewAsType(source, R.id.rl_spl, "field 'rl_spl'", RecyclerView.class);
    target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // ll_click_all is both a field and a click target, so it is looked up once and then cast; the
    // lookup throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_click_all, "field 'll_click_all' and method 'click'");
    target.ll_click_all = Utils.castView(view, R.id.ll_click_all, "field 'll_click_all'", LinearLayout.class);
    llClickAllView = view;
    // Every click target forwards to the same target.click, which tells them apart by the passed
    // view; the debouncing wrapper suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    // This view is only listened to, never stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "method 'click'");
    tvTitleFinishView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_main_layout, "method 'click'");
    llMainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click, "method 'click'");
    rlClickView = view;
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
    DeleteMemberActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the guard above trips even if
    // clearing fails midway.
    this.target = null;

    target.rl_spl = null;
    target.iv_choose = null;
    target.et_search = null;
    target.ll_click_all = null;
    target.tv_title_name = null;
    target.ll_hint = null;
    target.fl_layout = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the released activity.
    llClickAllView.setOnClickListener(null);
    llClickAllView = null;
    tvTitleFinishView.setOnClickListener(null);
    tvTitleFinishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMainLayoutView.setOnClickListener(null);
    llMainLayoutView = null;
    rlClickView.setOnClickListener(null);
    rlClickView = null;
  }
}
