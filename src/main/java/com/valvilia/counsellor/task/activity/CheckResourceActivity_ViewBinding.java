/*
 * Wires CheckResourceActivity to its layout. The constructor looks up each required view under the
 * source root, casts it, and stores it in the activity's fields. A missing id or a wrong view type
 * throws at once, and the message names the field or method. Clickable views are also kept in this
 * binding's own fields, so unbind can detach their listeners, including those with no activity
 * field. Bind only after the content view is set, and unbind at most once.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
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

/**
 * Binds CheckResourceActivity's layout views (written by hand like the fragment's twin) to its fields and sends clicks on seven views to its
 * click method. unbind reverses all of it.
 */
public class CheckResourceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private CheckResourceActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View ivResourceView;

  private View llClickAllView;

  private View flLayout2View;

  private View llCheckResView;

  private View tvTitleFinishView;

  private View ivBackView;

  private View llMainLayoutView;

  @UiThread
  public CheckResourceActivity_ViewBinding(CheckResourceActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or every
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckResourceActivity_ViewBinding(final CheckResourceActivity target, View source) {
    this.target = target;

    View view;
    target.brl_res_v = Utils.findRequiredViewAsType(source, R.id.brl_res_v, "field 'brl_res_v'", RecyclerView.class);
    target.brl_res_h = Utils.findRequiredViewAsType(source, R.id.brl_res_h, "field 'brl_res_h'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.bt_check_res = Utils.findRequiredViewAsType(source, R.id.bt_check_res, "field 'bt_check_res'", TextView.class);
    target.rl_resource_h_list = Utils.findRequiredViewAsType(source, R.id.rl_resource_h_list, "field 'rl_resource_h_list'", RelativeLayout.class);
    target.tv_res_size = Utils.findRequiredViewAsType(source, R.id.tv_res_size, "field 'tv_res_size'", TextView.class);
    // The description names both the field and the method, so a missing id reports every binding
    // that needs it.
    view = Utils.findRequiredView(source, R.id.iv_resource, "field 'iv_resource' and method 'click'");
    target.iv_resource = Utils.castView(view, R.id.iv_resource, "field 'iv_resource'", ImageView.class);
    ivResourceView = view;
    // The debouncing listener drops a rapid second tap until the main thread re-enables clicks.
    // Each such listener captures the final target, which is why unbind detaches them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_all, "field 'll_click_all' and method 'click'");
    target.ll_click_all = Utils.castView(view, R.id.ll_click_all, "field 'll_click_all'", LinearLayout.class);
    llClickAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_layout2, "field 'fl_layout2' and method 'click'");
    target.fl_layout2 = Utils.castView(view, R.id.fl_layout2, "field 'fl_layout2'", FrameLayout.class);
    flLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_down1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'iv_down1'", ImageView.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    // Bound only for its click: the activity has no field for this view, so llCheckResView is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_check_res, "method 'click'");
    llCheckResView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Every one of the seven clickable views reaches the same click(View), which has to tell them
    // apart by id.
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
    CheckResourceActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields stops the activity from holding views after it is unbound.
    target.brl_res_v = null;
    target.brl_res_h = null;
    target.et_search = null;
    target.bt_check_res = null;
    target.rl_resource_h_list = null;
    target.tv_res_size = null;
    target.iv_resource = null;
    target.ll_click_all = null;
    target.tv_title_name = null;
    target.iv_choose = null;
    target.fl_layout = null;
    target.fl_layout2 = null;
    target.iv_down1 = null;
    target.ll_hint = null;

    // Removing the listeners breaks the view-to-activity reference the anonymous listeners hold.
    // Nulling the fields alone would leave that reference in place.
    ivResourceView.setOnClickListener(null);
    ivResourceView = null;
    llClickAllView.setOnClickListener(null);
    llClickAllView = null;
    flLayout2View.setOnClickListener(null);
    flLayout2View = null;
    llCheckResView.setOnClickListener(null);
    llCheckResView = null;
    tvTitleFinishView.setOnClickListener(null);
    tvTitleFinishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llMainLayoutView.setOnClickListener(null);
    llMainLayoutView = null;
  }
}
