/*
 * Connects a DeleteChildMemberActivity to its layout through Butter Knife. The constructor looks
 * up each required view under the given root and stores it in the activity's fields. It also sends
 * clicks on five views, with repeat clicks debounced, to the activity's single click(View) method.
 * unbind() must be called at most once: it clears the activity's fields and removes the listeners.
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

public class DeleteChildMemberActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which is how a second unbind() call is detected.
   */
  private DeleteChildMemberActivity target;

  /**
   * The clickable views are kept here so that unbind() can detach their listeners later.
   */
  private View llClickAllView;

  private View tvTitleFinishView;

  private View ivBackView;

  private View llMainLayoutView;

  private View rlClickView;

  @UiThread
  public DeleteChildMemberActivity_ViewBinding(DeleteChildMemberActivity target) {
    // Uses the window's decor view as the root, so all IDs are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteChildMemberActivity_ViewBinding(final DeleteChildMemberActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws IllegalStateException if an ID is missing or has the wrong type; the
    // quoted text names the field in that error.
    target.rl_spl = Utils.findRequiredViewAsType(source, R.id.rl_spl, "field 'rl_spl'", RecyclerView.class);
    target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // This view is both a field and a click source, so it is found once, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_click_all, "field 'll_click_all' and method 'click'");
    target.ll_click_all = Utils.castView(view, R.id.ll_click_all, "field 'll_click_all'", LinearLayout.class);
    llClickAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    // The remaining four views have no field in the activity and only forward clicks to click(v),
    // which must tell them apart by ID.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "method 'click'");
    tvTitleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_layout, "method 'click'");
    llMainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click, "method 'click'");
    rlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteChildMemberActivity target = this.target;
    // Prevents a double unbind, which would otherwise fail on the listener views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_spl = null;
    target.iv_choose = null;
    target.et_search = null;
    target.ll_click_all = null;
    target.tv_title_name = null;
    target.ll_hint = null;
    target.fl_layout = null;

    // The anonymous listeners hold the activity, so clearing them drops those references from the
    // views.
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
