/*
 * Binds CheckMemberActivity's fields to the views in its layout by resource id and sends taps on
 * seven views to the activity's single click method, passing the tapped view. For each clickable
 * view, the constructor does the lookup, cast, storage and listener setup together. Unbind clears
 * the target's fields and then removes each stored listener. The private View fields exist only to
 * reach those listeners at unbind time, which matters for iv_back and ll_main_layout because the
 * activity has no fields for them. After unbind, the object holds no references and cannot be
 * bound again.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class CheckMemberActivity_ViewBinding implements Unbinder {
  private CheckMemberActivity target;

  private View btCheckSplView;

  private View tvTitleFinishView;

  private View llClickAllView;

  private View btInviteView;

  private View rlClickView;

  private View ivBackView;

  private View llMainLayoutView;

  @UiThread
  public CheckMemberActivity_ViewBinding(CheckMemberActivity target) {
    // Uses the decor view as the search root, so call it only after the content view is set; any
    // missing required id throws an exception naming the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckMemberActivity_ViewBinding(final CheckMemberActivity target, View source) {
    this.target = target;

    View view;
    target.rl_spl = Utils.findRequiredViewAsType(source, R.id.rl_spl, "field 'rl_spl'", RecyclerView.class);
    target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
    // One lookup serves three uses: the view is cast to TextView for bt_check_spl, kept in
    // btCheckSplView and wired to click. A layout where this id is not a TextView fails the cast.
    view = Utils.findRequiredView(source, R.id.bt_check_spl, "field 'bt_check_spl' and method 'click'");
    target.bt_check_spl = Utils.castView(view, R.id.bt_check_spl, "field 'bt_check_spl'", TextView.class);
    btCheckSplView = view;
    // Each debouncing listener ignores a tap that comes before the prior tap's reset has run, so a
    // fast double tap on a view such as bt_invite reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    tvTitleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.brl_spl_view = Utils.findRequiredViewAsType(source, R.id.brl_spl_view, "field 'brl_spl_view'", RecyclerView.class);
    target.ll_hor = Utils.findRequiredViewAsType(source, R.id.ll_hor, "field 'll_hor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_click_all, "field 'll_click_all' and method 'click'");
    target.ll_click_all = Utils.castView(view, R.id.ll_click_all, "field 'll_click_all'", LinearLayout.class);
    llClickAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_invite, "field 'bt_invite' and method 'click'");
    target.bt_invite = Utils.castView(view, R.id.bt_invite, "field 'bt_invite'", Button.class);
    btInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click, "field 'rl_click' and method 'click'");
    target.rl_click = Utils.castView(view, R.id.rl_click, "field 'rl_click'", RelativeLayout.class);
    rlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    // Bound only for its click: no activity field receives this view, so ivBackView is the sole
    // reference used to detach the listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The main layout container is wired the same way, so taps on the container itself also reach
    // click, with ll_main_layout as the passed view.
    view = Utils.findRequiredView(source, R.id.ll_main_layout, "method 'click'");
    llMainLayoutView = view;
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
    CheckMemberActivity target = this.target;
    // Guards against a double unbind: this.target is nulled right after, so a second call throws
    // instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_spl = null;
    target.iv_choose = null;
    target.bt_check_spl = null;
    target.tv_member = null;
    target.tv_title_finish = null;
    target.et_search = null;
    target.brl_spl_view = null;
    target.ll_hor = null;
    target.ll_click_all = null;
    target.bt_invite = null;
    target.rl_click = null;
    target.tv_title_name = null;
    target.ll_hint = null;
    target.fl_layout = null;

    // Listeners are removed after the target's fields are cleared, and each stored view reference
    // is nulled too, so the binding keeps no link to the activity's view tree.
    btCheckSplView.setOnClickListener(null);
    btCheckSplView = null;
    tvTitleFinishView.setOnClickListener(null);
    tvTitleFinishView = null;
    llClickAllView.setOnClickListener(null);
    llClickAllView = null;
    btInviteView.setOnClickListener(null);
    btInviteView = null;
    rlClickView.setOnClickListener(null);
    rlClickView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMainLayoutView.setOnClickListener(null);
    llMainLayoutView = null;
  }
}
