/*
 * Connects UploadCGActivity's annotated fields and click handler to its layout. The one-argument
 * constructor looks views up under the activity window's decor view. Each view is found by id,
 * cast and assigned to the activity's field, and the seven clickable views get listeners that
 * forward to click. unbind reverses this by clearing the fields and listeners, and it can run only
 * once.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class UploadCGActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private UploadCGActivity target;

  /**
   * Kept only so unbind can remove the click listeners. iv_back has no field in the activity, so
   * ivBackView is its only reference here.
   */
  private View tvTitleFinishView;
  private View llCgView;
  private View llCg2View;
  private View llTaskView;
  private View llCheckView;
  private View llCheck2View;
  private View ivBackView;

  @UiThread
  public UploadCGActivity_ViewBinding(UploadCGActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UploadCGActivity_ViewBinding(final UploadCGActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    tvTitleFinishView = view;
    // DebouncingOnClickListener drops repeat clicks that come before it is re-enabled on the main
    // thread. A fast double tap therefore calls click once, for example starting only one
    // permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which finds and casts in one step.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_rw_name = Utils.findRequiredViewAsType(source, R.id.tv_rw_name, "field 'tv_rw_name'", TextView.class);
    target.tv_rw_name2 = Utils.findRequiredViewAsType(source, R.id.tv_rw_name2, "field 'tv_rw_name2'", TextView.class);
    target.iv_down1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'iv_down1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cg, "field 'll_cg' and method 'click'");
    target.ll_cg = Utils.castView(view, R.id.ll_cg, "field 'll_cg'", LinearLayout.class);
    llCgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_down2 = Utils.findRequiredViewAsType(source, R.id.iv_down2, "field 'iv_down2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cg2, "field 'll_cg2' and method 'click'");
    target.ll_cg2 = Utils.castView(view, R.id.ll_cg2, "field 'll_cg2'", LinearLayout.class);
    llCg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'll_task' and method 'click'");
    target.ll_task = Utils.castView(view, R.id.ll_task, "field 'll_task'", LinearLayout.class);
    llTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_check_task = Utils.findRequiredViewAsType(source, R.id.iv_check_task, "field 'iv_check_task'", ImageView.class);
    target.iv_check_cg = Utils.findRequiredViewAsType(source, R.id.iv_check_cg, "field 'iv_check_cg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'll_check' and method 'click'");
    target.ll_check = Utils.castView(view, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_check_cg2 = Utils.findRequiredViewAsType(source, R.id.iv_check_cg2, "field 'iv_check_cg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check2, "field 'll_check2' and method 'click'");
    target.ll_check2 = Utils.castView(view, R.id.ll_check2, "field 'll_check2'", LinearLayout.class);
    llCheck2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // iv_back is bound only for its click, so no activity field is assigned.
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
    UploadCGActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tv_title_finish = null;
    target.tv_title_name = null;
    target.tv_rw_name = null;
    target.tv_rw_name2 = null;
    target.iv_down1 = null;
    target.ll_cg = null;
    target.iv_down2 = null;
    target.ll_cg2 = null;
    target.ll_task = null;
    target.iv_check_task = null;
    target.iv_check_cg = null;
    target.ll_check = null;
    target.iv_check_cg2 = null;
    target.ll_check2 = null;

    // Removing each listener breaks the link from the views back to the activity through the
    // forwarding listeners.
    tvTitleFinishView.setOnClickListener(null);
    tvTitleFinishView = null;
    llCgView.setOnClickListener(null);
    llCgView = null;
    llCg2View.setOnClickListener(null);
    llCg2View = null;
    llTaskView.setOnClickListener(null);
    llTaskView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    llCheck2View.setOnClickListener(null);
    llCheck2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
