/*
 * Connects the views of CheckZTaskMemberActivity to its fields and click handler, in the form
 * ButterKnife.bind uses. The constructor looks up each required view by id and assigns it to the
 * matching field. It keeps iv_choose, tv_title_finish and iv_back so their listeners can be
 * removed later, and all three listeners forward to target.click. unbind clears the fields and
 * listeners and may run only once.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.EditText;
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

public class CheckZTaskMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private CheckZTaskMemberActivity target;

  private View ivChooseView;

  private View tvTitleFinishView;

  private View ivBackView;

  @UiThread
  public CheckZTaskMemberActivity_ViewBinding(CheckZTaskMemberActivity target) {
    // Searches from the activity's window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckZTaskMemberActivity_ViewBinding(final CheckZTaskMemberActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is absent or the view has a different type, so the
    // layout must contain all of these views.
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_click_all = Utils.findRequiredViewAsType(source, R.id.ll_click_all, "field 'll_click_all'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'iv_choose' and method 'click'");
    target.iv_choose = Utils.castView(view, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
    ivChooseView = view;
    // DebouncingOnClickListener ignores a tap that arrives right after another one, so a quick
    // double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    tvTitleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    // Back has no field; the view is kept only so its listener can be detached.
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
    CheckZTaskMemberActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_view = null;
    target.et_search = null;
    target.ll_click_all = null;
    target.iv_choose = null;
    target.tv_title_finish = null;
    target.tv_title_name = null;
    target.ll_hint = null;

    // Detaching the listeners stops the views from referring to the activity.
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    tvTitleFinishView.setOnClickListener(null);
    tvTitleFinishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
