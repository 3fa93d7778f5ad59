/*
 * Connects nine view fields of CheckChildHelperActivity to its layout and routes two views,
 * tv_title_finish and iv_back, into its click() method. The constructor that takes only the
 * activity searches the window's decor view. unbind nulls the fields, detaches both listeners and
 * may run only once.
 */
package com.valvilia.counsellor.task.activity;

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

public class CheckChildHelperActivity_ViewBinding implements Unbinder {
  private CheckChildHelperActivity target;

  private View titleFinishView;

  private View backView;

  /**
   * Delegates to the two-argument constructor, with the activity's decor view as the lookup root.
   */
  @UiThread
  public CheckChildHelperActivity_ViewBinding(CheckChildHelperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckChildHelperActivity_ViewBinding(final CheckChildHelperActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // tv_title_finish is both a field and a click target, so it is found once as a plain View and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    // Kept so unbind can remove this listener later.
    titleFinishView = view;
    // Debounced so that a quick double tap reaches click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // Each required lookup throws if the id is missing or the view is not of the stated type.
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    target.ll_acadList = Utils.findRequiredViewAsType(source, R.id.ll_acadList, "field 'll_acadList'", LinearLayout.class);
    target.ll_expertList = Utils.findRequiredViewAsType(source, R.id.ll_expertList, "field 'll_expertList'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.ll_owner = Utils.findRequiredViewAsType(source, R.id.ll_owner, "field 'll_owner'", LinearLayout.class);
    // iv_back has no field and is held here only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckChildHelperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.tv_title_name = null;
    target.tv_title_finish = null;
    target.rl_view = null;
    target.ll_acadList = null;
    target.ll_expertList = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.iv_icon = null;
    target.ll_owner = null;

    // Listeners hold the activity through target, so they are removed along with the field
    // references.
    titleFinishView.setOnClickListener(null);
    titleFinishView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
