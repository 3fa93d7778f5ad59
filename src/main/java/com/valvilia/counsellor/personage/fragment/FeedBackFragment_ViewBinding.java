/*
 * Connects an inflated layout to a FeedBackFragment. It stores the title, submit and edit views in
 * the fragment's fields and forwards clicks on tv_title_finish and iv_back to its click method.
 * unbind nulls those fields and removes both listeners, and calling it a second time throws.
 */
package com.valvilia.counsellor.personage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class FeedBackFragment_ViewBinding implements Unbinder {
  private FeedBackFragment target;

  private View viewTvTitleFinish;

  private View viewIvBack;

  @UiThread
  public FeedBackFragment_ViewBinding(final FeedBackFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // The layout id tv_title_finish is bound to the fragment field tv_finish. The description text
    // names that field for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_finish' and method 'click'");
    target.tv_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_finish'", TextView.class);
    viewTvTitleFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    viewIvBack = view;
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
    FeedBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_finish = null;
    target.et_desc = null;

    // Removing the listeners drops their hold on the fragment, so views that outlive the binding
    // do not keep it reachable.
    viewTvTitleFinish.setOnClickListener(null);
    viewTvTitleFinish = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
