/*
 * Wires PwdLoginActivity's views for ButterKnife. The constructor finds the phone and password
 * EditTexts in a root view and assigns them to the activity. It then gives each of four views a
 * debouncing click listener that forwards to the activity's clicks method. Those four views are
 * kept in fields so unbind can remove their listeners and drop every reference, after which the
 * binding cannot be used again.
 */
package com.valvilia.counsellor.main.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class PwdLoginActivity_ViewBinding implements Unbinder {
  private PwdLoginActivity target;

  private View loginView;

  private View changeLoginView;

  private View mainLayoutView;

  private View backView;

  @UiThread
  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    // Given only the activity, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is not an EditText; the quoted text
    // names the field in that error.
    target.et_phonenumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'et_phonenumber'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'clicks'");
    loginView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap on login
    // does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_login, "method 'clicks'");
    changeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_layout, "method 'clicks'");
    mainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdLoginActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phonenumber = null;
    target.et_pwd = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    changeLoginView.setOnClickListener(null);
    changeLoginView = null;
    mainLayoutView.setOnClickListener(null);
    mainLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
