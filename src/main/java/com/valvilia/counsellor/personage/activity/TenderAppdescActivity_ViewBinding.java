/*
 * Connects TenderAppdescActivity's three view fields to views found by id and routes clicks on the
 * back arrow to the activity's click method. The constructor must run after the layout is set,
 * because a missing view makes the lookup throw. unbind undoes both the fields and the listener,
 * and it may run only once.
 */
package com.valvilia.counsellor.personage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class TenderAppdescActivity_ViewBinding implements Unbinder {
  private TenderAppdescActivity target;

  private View view7f090251;

  @UiThread
  public TenderAppdescActivity_ViewBinding(TenderAppdescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderAppdescActivity_ViewBinding(final TenderAppdescActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // The back arrow is looked up once and used both for the field and for the listener, so the
    // cast and the listener share one view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_appdesc = Utils.findRequiredViewAsType(source, R.id.tv_appdesc, "field 'tv_appdesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderAppdescActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind call fail here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.iv_back = null;
    target.tv_appdesc = null;

    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
