/*
 * Ties TenderHistoryActivity's five view fields to views found by id in a root view. It sends
 * clicks on the finish text and the back arrow to the activity's click method through debouncing
 * listeners. unbind clears each field it set, detaches both listeners and can run only once.
 */
package com.valvilia.counsellor.personage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class TenderHistoryActivity_ViewBinding implements Unbinder {
  private TenderHistoryActivity target;

  /**
   * view7f09060c and view7f090251 keep the two clickable views so unbind can remove their
   * listeners after the target's fields are nulled.
   */
  private View view7f09060c;

  private View view7f090251;

  @UiThread
  public TenderHistoryActivity_ViewBinding(TenderHistoryActivity target) {
    // The decor view is searched, so this constructor finds views only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderHistoryActivity_ViewBinding(final TenderHistoryActivity target, View source) {
    this.target = target;

    View view;
    // R.id.rl_view fills brl_list. A missing view or a wrong type makes this throw, with the
    // quoted field name in the message.
    target.brl_list = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'brl_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    view7f09060c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderHistoryActivity target = this.target;
    // target is read into a local and then nulled, so a second call throws here while the local
    // still serves for clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_list = null;
    target.tv_title_finish = null;
    target.tv_title_name = null;
    target.iv_back = null;
    target.ll_empty = null;

    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
