/*
 * Wires the progress-update screen's fields and its three click targets to views found under a
 * root view. The title text, description box, date label and list are stored on the activity. The
 * confirm label, back icon and date row each get a debouncing listener that calls the activity's
 * single click method, which switches on the view id. unbind must run only once; it clears the
 * stored fields and removes all three listeners.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class UpDateCGProActivity_ViewBinding implements Unbinder {
  private UpDateCGProActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View tvTitleFinishView;

  private View ivBackView;

  private View llCheckTimeView;

  @UiThread
  public UpDateCGProActivity_ViewBinding(UpDateCGProActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDateCGProActivity_ViewBinding(final UpDateCGProActivity target, View source) {
    this.target = target;

    // A single local is reused for each lookup whose view needs a listener.
    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    tvTitleFinishView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a double tap on confirm
    // does not post the same entry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    // No field holds this view; it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_time, "method 'click'");
    llCheckTimeView = view;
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
    UpDateCGProActivity target = this.target;
    // Reached when unbind is called a second time, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_title_finish = null;
    target.et_desc = null;
    target.tv_time = null;
    target.rl_view = null;

    tvTitleFinishView.setOnClickListener(null);
    tvTitleFinishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCheckTimeView.setOnClickListener(null);
    llCheckTimeView = null;
  }
}
