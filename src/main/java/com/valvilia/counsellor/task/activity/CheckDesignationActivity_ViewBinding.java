/*
 * Binds nine view fields of CheckDesignationActivity to its layout and routes five views into the
 * one click() method: bt_check_spl, tv_title_finish, iv_back, ll_main_layout and rl_click. click()
 * tells them apart by view id. The single-argument constructor searches the window's decor view.
 * unbind nulls every field, removes all five listeners and may run only once.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class CheckDesignationActivity_ViewBinding implements Unbinder {
  private CheckDesignationActivity target;

  /**
   * Each of these five View fields keeps a click view so that unbind can remove its listener; only
   * bt_check_spl is also exposed as a field on the activity.
   */
  private View checkSplView;

  private View titleFinishView;

  private View backView;

  private View mainLayoutView;

  private View clickView;

  /**
   * Uses the activity's decor view as the lookup root.
   */
  @UiThread
  public CheckDesignationActivity_ViewBinding(CheckDesignationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckDesignationActivity_ViewBinding(final CheckDesignationActivity target,
      View source) {
    this.target = target;

    View view;
    target.rl_spl = Utils.findRequiredViewAsType(source, R.id.rl_spl, "field 'rl_spl'", RecyclerView.class);
    // bt_check_spl is found as a View for its listener and also cast to TextView for the field, so
    // both bindings share one lookup.
    view = Utils.findRequiredView(source, R.id.bt_check_spl, "field 'bt_check_spl' and method 'click'");
    target.bt_check_spl = Utils.castView(view, R.id.bt_check_spl, "field 'bt_check_spl'", TextView.class);
    checkSplView = view;
    // Debounced so that rapid repeat taps reach click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // Required lookups throw if an id is absent from the layout or the view has a different type.
    target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.brl_spl_view = Utils.findRequiredViewAsType(source, R.id.brl_spl_view, "field 'brl_spl_view'", RecyclerView.class);
    target.ll_hor = Utils.findRequiredViewAsType(source, R.id.ll_hor, "field 'll_hor'", LinearLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    // tv_title_finish is bound only as a click target here, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "method 'click'");
    titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The main layout itself is a click target, so taps outside the other views also reach click()
    // with this id.
    view = Utils.findRequiredView(source, R.id.ll_main_layout, "method 'click'");
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // rl_click routes into the same click() as the other four views.
    view = Utils.findRequiredView(source, R.id.rl_click, "method 'click'");
    clickView = view;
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
    CheckDesignationActivity target = this.target;
    // target is cleared right after this check, so a second unbind throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.rl_spl = null;
    target.bt_check_spl = null;
    target.tv_member = null;
    target.et_search = null;
    target.brl_spl_view = null;
    target.ll_hor = null;
    target.tv_title_name = null;
    target.ll_hint = null;
    target.fl_layout = null;

    // Each listener captures target, so all five are removed to drop those references.
    checkSplView.setOnClickListener(null);
    checkSplView = null;
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    backView.setOnClickListener(null);
    backView = null;
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
