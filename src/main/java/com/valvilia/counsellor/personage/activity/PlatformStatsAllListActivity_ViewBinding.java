/*
 * Connects PlatformStatsAllListActivity's title text and RecyclerView fields to its layout, and
 * routes taps on iv_back to its click method through a debouncing listener. unbind clears all
 * three and throws if called twice.
 */
package com.valvilia.counsellor.personage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class PlatformStatsAllListActivity_ViewBinding implements Unbinder {
  private PlatformStatsAllListActivity target;

  /**
   * Kept so unbind can detach the back listener, since the activity has no field for this view.
   */
  private View ivBackView;

  @UiThread
  public PlatformStatsAllListActivity_ViewBinding(PlatformStatsAllListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw IllegalStateException if an id is missing or rl_view is not a
   * RecyclerView.
   */
  @UiThread
  public PlatformStatsAllListActivity_ViewBinding(final PlatformStatsAllListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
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
    PlatformStatsAllListActivity target = this.target;
    // A null target means unbind already ran; the target is cleared before the fields so a repeat
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.rl_view = null;

    // Detaching the listener stops the back view from holding a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
