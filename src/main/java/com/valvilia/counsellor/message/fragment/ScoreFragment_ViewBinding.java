/*
 * Connects ScoreFragment's seven bound fields and its back click to views in the inflated layout.
 * The constructor looks up each view by id and assigns it to the target. unbind clears them all
 * and removes the click listener. It must run on the UI thread after inflation, and unbind can run
 * only once.
 */
package com.valvilia.counsellor.message.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class ScoreFragment_ViewBinding implements Unbinder {
  private ScoreFragment target;

  private View view7f090251;

  @UiThread
  public ScoreFragment_ViewBinding(final ScoreFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent from the layout or has another
    // view type, so the layout must hold every one of these ids.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.srb1 = Utils.findRequiredViewAsType(source, R.id.srb1, "field 'srb1'", SimpleRatingBar.class);
    target.srb2 = Utils.findRequiredViewAsType(source, R.id.srb2, "field 'srb2'", SimpleRatingBar.class);
    target.srb3 = Utils.findRequiredViewAsType(source, R.id.srb3, "field 'srb3'", SimpleRatingBar.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    // Kept so unbind can remove the listener; clicks reach target.click through a debouncing
    // listener that merges rapid repeats.
    view7f090251 = view;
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
    ScoreFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_desc = null;
    target.tv_task_name = null;
    target.srb1 = null;
    target.srb2 = null;
    target.srb3 = null;
    target.tv_time = null;

    // Removing the listener drops the view's reference to this binding and, through it, to the
    // fragment.
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
