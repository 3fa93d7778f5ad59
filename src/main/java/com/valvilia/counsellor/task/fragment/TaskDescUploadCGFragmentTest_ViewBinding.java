/*
 * Connects the layout's views to the fields of TaskDescUploadCGFragmentTest by id and sends clicks
 * on five of those views to its click method. The constructor looks up each view, checks its type,
 * stores it in the target's field and, for clickable views, keeps a reference here and sets a
 * listener. unbind reverses this, clearing the fields and listeners, and may run only once.
 */
package com.valvilia.counsellor.task.fragment;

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

public class TaskDescUploadCGFragmentTest_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private TaskDescUploadCGFragmentTest target;

  /**
   * The clickable views are kept here so unbind can remove their listeners even after the target's
   * fields are nulled.
   */
  private View view7f09060c;

  private View view7f0902c3;

  private View view7f090320;

  private View view7f0902c7;

  private View view7f090251;

  @UiThread
  public TaskDescUploadCGFragmentTest_ViewBinding(TaskDescUploadCGFragmentTest target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    // castView throws when the found view is not a TextView, naming the field in the message.
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    view7f09060c = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's handling
    // has finished on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_rw_name = Utils.findRequiredViewAsType(source, R.id.tv_rw_name, "field 'tv_rw_name'", TextView.class);
    target.iv_down1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'iv_down1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cg, "field 'll_cg' and method 'click'");
    target.ll_cg = Utils.castView(view, R.id.ll_cg, "field 'll_cg'", LinearLayout.class);
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'll_task' and method 'click'");
    target.ll_task = Utils.castView(view, R.id.ll_task, "field 'll_task'", LinearLayout.class);
    view7f090320 = view;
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
    view7f0902c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back button gets only a listener and no field, because the fragment declares none for
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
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
    TaskDescUploadCGFragmentTest target = this.target;
    // A second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed view hierarchy be released while the fragment object
    // lives on.
    target.tv_title_finish = null;
    target.tv_title_name = null;
    target.tv_rw_name = null;
    target.iv_down1 = null;
    target.ll_cg = null;
    target.ll_task = null;
    target.iv_check_task = null;
    target.iv_check_cg = null;
    target.ll_check = null;

    // Each listener captures target, so removing it drops the view's hold on the fragment.
    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
