/*
 * Ties FinishTaskDialog's btnOk and btnCancel to onOkClick and onCancelClick through debounced
 * click listeners. unbind removes both listeners. The two fields exist only so unbind can reach
 * the buttons. The single-argument constructor uses the dialog window's decor view as the search
 * root.
 */
package com.valvilia.counsellor.task.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class FinishTaskDialog_ViewBinding implements Unbinder {
  private FinishTaskDialog target;

  private View view2131296430;

  private View view2131296428;

  @UiThread
  public FinishTaskDialog_ViewBinding(FinishTaskDialog target) {
    // Relies on the dialog's content already being set, which its onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishTaskDialog_ViewBinding(final FinishTaskDialog target, View source) {
    this.target = target;

    View view;
    // Throws if btnOk is missing from the layout; the description string identifies the method in
    // the error.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onOkClick'");
    view2131296430 = view;
    // Taps that arrive in rapid succession are swallowed, so onOkClick is not called twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onCancelClick'");
    view2131296428 = view;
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
    // The first unbind nulls target, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
