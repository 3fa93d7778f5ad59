/*
 * Binds FactorDetailActivity to its views: the constructor looks up two required text views and
 * the back button under a source root, and sends back-button clicks through a debouncing listener
 * to the activity's click method. unbind clears the same fields and detaches that listener, and it
 * may run only once for each binding.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class FactorDetailActivity_ViewBinding implements Unbinder {
  private FactorDetailActivity target;

  private View view7f090251;

  @UiThread
  public FactorDetailActivity_ViewBinding(FactorDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorDetailActivity_ViewBinding(final FactorDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_title_finish = Utils.findRequiredViewAsType(source, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    // findRequiredView throws if iv_back is absent; the view is kept in view7f090251 so that
    // unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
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
    FactorDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_title_finish = null;

    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
