/*
 * Wires the exit-account dialog's confirm and cancel buttons to its onOkClick and onCancelClick
 * handlers. Each button is kept in a field so that unbind can detach its listener. The
 * one-argument constructor searches the dialog window's decor view, so the dialog's content must
 * already be set. unbind may be called only once.
 */
package com.valvilia.counsellor.personage.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class SettingFragment$ExitAccountDialog_ViewBinding implements Unbinder {
  private SettingFragment.ExitAccountDialog target;

  /**
   * Holds the btnOk view found in the constructor until unbind clears its listener.
   */
  private View view7f0900ae;

  private View view7f0900ac;

  @UiThread
  public SettingFragment$ExitAccountDialog_ViewBinding(SettingFragment.ExitAccountDialog target) {
    // ButterKnife.bind(this) in the dialog's onCreate runs after setContentView, so both buttons
    // already exist under the decor view here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingFragment$ExitAccountDialog_ViewBinding(final SettingFragment.ExitAccountDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the handler in that error.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onOkClick'");
    view7f0900ae = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap does not run onOkClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment.ExitAccountDialog target = this.target;
    // Nulling target first makes a second unbind throw instead of touching already-cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
