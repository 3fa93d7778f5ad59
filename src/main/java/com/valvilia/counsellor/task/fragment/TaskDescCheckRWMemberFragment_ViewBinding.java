/*
 * Fills six view fields of TaskDescCheckRWMemberFragment from an inflated layout. It routes clicks
 * on the select-all icon, the finish text and the back icon to the fragment's click method. unbind
 * clears the fields and detaches the three listeners.
 */
package com.valvilia.counsellor.task.fragment;

import android.view.View;
import android.widget.EditText;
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

public class TaskDescCheckRWMemberFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and a null value marks the binding as already released.
   */
  private TaskDescCheckRWMemberFragment target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener. The same goes for the
   * two fields below.
   */
  private View ivChooseView;

  private View tvTitleFinishView;

  private View ivBackView;

  @UiThread
  public TaskDescCheckRWMemberFragment_ViewBinding(final TaskDescCheckRWMemberFragment target,
      View source) {
    this.target = target;

    View view;
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_click_all = Utils.findRequiredViewAsType(source, R.id.ll_click_all, "field 'll_click_all'", LinearLayout.class);
    // One lookup serves both the field and the listener. castView checks that the view is an
    // ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'iv_choose' and method 'click'");
    target.iv_choose = Utils.castView(view, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
    ivChooseView = view;
    // The listener debounces, so a quick double tap on select-all toggles it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Finish is bound the same way. Its click posts the picks and goes back, so debouncing stops a
    // double post.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    tvTitleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // The back icon has no field and only forwards clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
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
    TaskDescCheckRWMemberFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this, any fragment code that uses these fields gets a NullPointerException.
    target.brl_view = null;
    target.et_search = null;
    target.ll_click_all = null;
    target.iv_choose = null;
    target.tv_title_finish = null;
    target.tv_title_name = null;

    // Detaching each listener drops the views' references to the fragment through the click
    // lambdas.
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    tvTitleFinishView.setOnClickListener(null);
    tvTitleFinishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
