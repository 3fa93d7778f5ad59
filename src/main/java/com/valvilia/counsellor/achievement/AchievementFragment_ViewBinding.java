/*
 * Connects the fragment's annotated fields and its click method to the views in an inflated
 * layout, and undoes that connection later. The constructor looks up each view by id and casts it;
 * ButterKnife's findRequired helpers throw if a view is missing or has the wrong type. The search
 * view and the background layout both send debounced clicks to target.click, so quick repeat taps
 * are dropped. unbind clears the fields and both listeners, and a second call throws because
 * target has already been set to null.
 */
package com.valvilia.counsellor.achievement;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.view.MyRecyclerView;

public class AchievementFragment_ViewBinding implements Unbinder {
  private AchievementFragment target;

  /**
   * Holds the tv_search view so that unbind can remove its listener.
   */
  private View view2131231295;

  /**
   * Holds the ll_layout view for the same reason.
   */
  private View view2131231186;

  @UiThread
  public AchievementFragment_ViewBinding(final AchievementFragment target, View source) {
    this.target = target;

    View view;
    target.et_desc1 = Utils.findRequiredViewAsType(source, R.id.et_desc1, "field 'et_desc1'", EditText.class);
    target.et_desc2 = Utils.findRequiredViewAsType(source, R.id.et_desc2, "field 'et_desc2'", EditText.class);
    target.et_desc3 = Utils.findRequiredViewAsType(source, R.id.et_desc3, "field 'et_desc3'", EditText.class);
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", MyRecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.ll_achievement_tip = Utils.findRequiredViewAsType(source, R.id.ll_achievement_tip, "field 'll_achievement_tip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
    view2131231295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'click'");
    view2131231186 = view;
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
    AchievementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_desc1 = null;
    target.et_desc2 = null;
    target.et_desc3 = null;
    target.brl_view = null;
    target.tv_title_name = null;
    target.ll_achievement_tip = null;

    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
  }
}
