/*
 * Binds PageFragment2's title and PhotoView fields, routes a long press on iv_icon to longClick
 * and routes a click on iv_back to click. unbind nulls the fields, removes both listeners and
 * throws if called twice.
 */
package com.valvilia.counsellor.personage.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

import uk.co.senab.photoview.PhotoView;

public class PageFragment2_ViewBinding implements Unbinder {
  private PageFragment2 target;

  private View view7f090269;

  private View view7f090251;

  @UiThread
  public PageFragment2_ViewBinding(final PageFragment2 target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'iv_icon' and method 'longClick'");
    target.iv_icon = Utils.castView(view, R.id.iv_icon, "field 'iv_icon'", PhotoView.class);
    view7f090269 = view;
    // The long-press listener is not debounced and returns longClick's result, so the fragment
    // decides whether the event is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.longClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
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
    PageFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.iv_icon = null;

    // The stored views are needed here because the fragment keeps no field for iv_back.
    view7f090269.setOnLongClickListener(null);
    view7f090269 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
