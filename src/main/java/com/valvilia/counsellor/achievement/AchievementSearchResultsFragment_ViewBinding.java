/*
 * Connects the fragment's view fields and its back-button click to views looked up by id in the
 * given source view, and undoes this on unbind. The constructor fills brl_view, tv_size,
 * tv_title_name and ll_hint with the matching required views and routes clicks on iv_back to the
 * fragment's click method. unbind nulls those fields, drops the click listener and clears the
 * target, so a second call throws.
 */
package com.valvilia.counsellor.achievement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.view.BaseLoadRefreshRecyclerView;

public class AchievementSearchResultsFragment_ViewBinding implements Unbinder {
  private AchievementSearchResultsFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view7f090251;

  @UiThread
  public AchievementSearchResultsFragment_ViewBinding(
      final AchievementSearchResultsFragment target, View source) {
    this.target = target;

    View view;
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", BaseLoadRefreshRecyclerView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled.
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
    AchievementSearchResultsFragment target = this.target;
    // Guards against a second unbind, since target is set to null just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_view = null;
    target.tv_size = null;
    target.tv_title_name = null;
    target.ll_hint = null;

    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
