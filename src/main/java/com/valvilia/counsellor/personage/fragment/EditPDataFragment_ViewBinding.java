/*
 * Binds EditPDataFragment's views from its inflated layout and routes every click, from the
 * portrait, the finish and back buttons and the rows ll_click2 to ll_click12, to the fragment's
 * one click method, which must tell them apart by view id. The constructor, which must run on the
 * UI thread, fills eighteen fields and sets fourteen listeners; unbind reverses both and may be
 * called only once.
 */
package com.valvilia.counsellor.personage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valvilia.counsellor.R;

public class EditPDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private EditPDataFragment target;

  /**
   * The fourteen clickable views, kept only so unbind can remove their listeners; the back button
   * and the rows have no field on the fragment.
   */
  private View view_iv_back;
  private View view_iv_icon;
  private View view_ll_click2;
  private View view_ll_click3;
  private View view_ll_click4;
  private View view_ll_click5;
  private View view_ll_click6;
  private View view_ll_click7;
  private View view_ll_click8;
  private View view_ll_click9;
  private View view_ll_click10;
  private View view_ll_click11;
  private View view_ll_click12;
  private View view_tv_title_finish;

  /**
   * source is the root of the fragment's layout; any id missing from it, or bound to the wrong
   * view type, makes the lookup throw with the quoted field or method in its message.
   */
  @UiThread
  public EditPDataFragment_ViewBinding(final EditPDataFragment target, View source) {
    this.target = target;

    View view;
    // The portrait is both a field and a click source, so it is found first and then cast, and the
    // same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'iv_icon' and method 'click'");
    target.iv_icon = Utils.castView(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    view_iv_icon = view;
    // Each listener passes the tapped view through, so click can switch on its id; the debouncing
    // base class ignores clicks that follow too closely on the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The numbered slots run 1 to 15: 6 and 8 are editable text fields, the other thirteen are
    // plain text views, and there is no tv_name6 or tv_name8.
    target.et_name6 = Utils.findRequiredViewAsType(source, R.id.et_name6, "field 'et_name6'", EditText.class);
    target.et_name8 = Utils.findRequiredViewAsType(source, R.id.et_name8, "field 'et_name8'", EditText.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    // The finish button is bound the same way as the portrait: a field plus a click source.
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    view_tv_title_finish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These text views are bound without listeners.
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.tv_name4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tv_name4'", TextView.class);
    target.tv_name5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'tv_name5'", TextView.class);
    target.tv_name7 = Utils.findRequiredViewAsType(source, R.id.tv_name7, "field 'tv_name7'", TextView.class);
    target.tv_name9 = Utils.findRequiredViewAsType(source, R.id.tv_name9, "field 'tv_name9'", TextView.class);
    target.tv_name10 = Utils.findRequiredViewAsType(source, R.id.tv_name10, "field 'tv_name10'", TextView.class);
    target.tv_name11 = Utils.findRequiredViewAsType(source, R.id.tv_name11, "field 'tv_name11'", TextView.class);
    target.tv_name12 = Utils.findRequiredViewAsType(source, R.id.tv_name12, "field 'tv_name12'", TextView.class);
    target.tv_name13 = Utils.findRequiredViewAsType(source, R.id.tv_name13, "field 'tv_name13'", TextView.class);
    target.tv_name14 = Utils.findRequiredViewAsType(source, R.id.tv_name14, "field 'tv_name14'", TextView.class);
    target.tv_name15 = Utils.findRequiredViewAsType(source, R.id.tv_name15, "field 'tv_name15'", TextView.class);
    // From here on each view is only a click source, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view_iv_back = view;
    // The back button's click also goes to click, which must recognise R.id.iv_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Rows 2 through 12 are wired the same way one after another; adding a row needs its own
    // stored view, lookup and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_click2, "method 'click'");
    view_ll_click2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click3, "method 'click'");
    view_ll_click3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click4, "method 'click'");
    view_ll_click4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click5, "method 'click'");
    view_ll_click5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click6, "method 'click'");
    view_ll_click6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click7, "method 'click'");
    view_ll_click7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click8, "method 'click'");
    view_ll_click8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click9, "method 'click'");
    view_ll_click9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click10, "method 'click'");
    view_ll_click10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click11, "method 'click'");
    view_ll_click11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Last of the fourteen listeners; after this the fragment is fully bound.
    view = Utils.findRequiredView(source, R.id.ll_click12, "method 'click'");
    view_ll_click12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Undoes the constructor: target is taken and cleared first, so a second call throws before
   * anything else is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditPDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields are nulled, so fragment code that runs after unbind finds null views.
    target.iv_icon = null;
    target.et_name6 = null;
    target.et_name8 = null;
    target.tv_title_name = null;
    target.tv_title_finish = null;
    target.tv_name1 = null;
    target.tv_name2 = null;
    target.tv_name3 = null;
    target.tv_name4 = null;
    target.tv_name5 = null;
    target.tv_name7 = null;
    target.tv_name9 = null;
    target.tv_name10 = null;
    target.tv_name11 = null;
    target.tv_name12 = null;
    target.tv_name13 = null;
    target.tv_name14 = null;
    target.tv_name15 = null;

    // Removing the listeners drops their hold on the fragment, since each anonymous listener
    // refers to target.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_iv_icon.setOnClickListener(null);
    view_iv_icon = null;
    view_ll_click2.setOnClickListener(null);
    view_ll_click2 = null;
    view_ll_click3.setOnClickListener(null);
    view_ll_click3 = null;
    view_ll_click4.setOnClickListener(null);
    view_ll_click4 = null;
    view_ll_click5.setOnClickListener(null);
    view_ll_click5 = null;
    view_ll_click6.setOnClickListener(null);
    view_ll_click6 = null;
    view_ll_click7.setOnClickListener(null);
    view_ll_click7 = null;
    view_ll_click8.setOnClickListener(null);
    view_ll_click8 = null;
    view_ll_click9.setOnClickListener(null);
    view_ll_click9 = null;
    view_ll_click10.setOnClickListener(null);
    view_ll_click10 = null;
    view_ll_click11.setOnClickListener(null);
    view_ll_click11 = null;
    view_ll_click12.setOnClickListener(null);
    view_ll_click12 = null;
    // The finish button's listener comes off last; every stored view reference ends up null.
    view_tv_title_finish.setOnClickListener(null);
    view_tv_title_finish = null;
  }
}
