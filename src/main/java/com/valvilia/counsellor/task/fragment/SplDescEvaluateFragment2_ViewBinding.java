/*
 * Connects the evaluation fragment's list, title, three rating bars and their three row containers
 * to views found by id, and sends back-image clicks to the fragment's click method. unbind clears
 * those fields and the listener. It may run only once per binding.
 */
package com.valvilia.counsellor.task.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class SplDescEvaluateFragment2_ViewBinding implements Unbinder {
  private SplDescEvaluateFragment2 target;

  /**
   * Kept so that unbind can detach the back image's listener; the fragment has no field for this
   * view.
   */
  private View ivBackView;

  @UiThread
  public SplDescEvaluateFragment2_ViewBinding(final SplDescEvaluateFragment2 target, View source) {
    this.target = target;

    View view;
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.srb1 = Utils.findRequiredViewAsType(source, R.id.srb1, "field 'srb1'", SimpleRatingBar.class);
    target.srb2 = Utils.findRequiredViewAsType(source, R.id.srb2, "field 'srb2'", SimpleRatingBar.class);
    target.srb3 = Utils.findRequiredViewAsType(source, R.id.srb3, "field 'srb3'", SimpleRatingBar.class);
    target.ll_srb1 = Utils.findRequiredViewAsType(source, R.id.ll_srb1, "field 'll_srb1'", LinearLayout.class);
    target.ll_srb2 = Utils.findRequiredViewAsType(source, R.id.ll_srb2, "field 'll_srb2'", LinearLayout.class);
    target.ll_srb3 = Utils.findRequiredViewAsType(source, R.id.ll_srb3, "field 'll_srb3'", LinearLayout.class);
    // The back image is required even though it is bound only for the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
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
    SplDescEvaluateFragment2 target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_view = null;
    target.tv_title_name = null;
    target.srb1 = null;
    target.srb2 = null;
    target.srb3 = null;
    target.ll_srb1 = null;
    target.ll_srb2 = null;
    target.ll_srb3 = null;

    // Detaching the listener keeps later clicks from reaching a fragment whose bound fields are
    // now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
