/*
 * Wires InviteSplFragment's annotated fields and its click method to views found in a given view
 * tree, and unbind takes that wiring apart. The constructor looks up each required view and stores
 * it in the target. The finish title and the back icon both route taps to target.click, and their
 * views are kept in fields so unbind can remove the listeners. unbind may run once; a second call
 * throws IllegalStateException.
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

public class InviteSplFragment_ViewBinding implements Unbinder {
  private InviteSplFragment target;

  private View view2131297804;

  private View view2131296849;

  @UiThread
  public InviteSplFragment_ViewBinding(final InviteSplFragment target, View source) {
    this.target = target;

    View view;
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // One lookup serves both the tv_title_finish field and the click source. castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    view2131297804 = view;
    // ButterKnife's debouncing listener drops a tap that comes before the previous one has been
    // handled, so a double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    // The fragment has no field for iv_back. Only this reference is kept, so that unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view2131296849 = view;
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
    InviteSplFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind reaches the exception above.
    this.target = null;

    target.brl_view = null;
    target.tv_title_name = null;
    target.tv_title_finish = null;
    target.ll_hint = null;

    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
