/*
 * Binds a ReviewActivity's list and title views to its fields and forwards clicks from the back
 * and finish views to the activity's click(View). Both clickable views are kept in fields so
 * unbind() can remove their listeners; unbind() clears fields and listeners and throws if called a
 * second time.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  private View view7f090251;

  private View view7f09060c;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    // Uses the window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes the lookup throw with the quoted
    // description.
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
    // Both listeners forward to the same click method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "method 'click'");
    view7f09060c = view;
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
    ReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind() call fail at the check above.
    this.target = null;

    target.rl_view = null;
    target.tv_title_name = null;

    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
  }
}
