/*
 * Binds the views of a NewZTaskActivity layout to its fields and routes clicks from seven views to
 * the activity's single click(View) method, which tells them apart by the view it receives. The
 * two-argument constructor does every lookup against a root view, and the one-argument form uses
 * the activity's window decor view as that root. Each clickable view is kept in its own field so
 * unbind() can detach its listener later. unbind() may run only once after construction: it nulls
 * the bound fields on the activity and removes every listener set here.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class NewZTaskActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value marks bindings that are already cleared.
   */
  private NewZTaskActivity target;

  /**
   * Keeps a reference to one clickable view so unbind() can remove its listener; each view field
   * below plays the same role for one view.
   */
  private View view7f09060c;

  private View view7f0904b2;

  private View view7f090421;

  private View view7f090305;

  private View view7f0900f7;

  private View view7f090251;

  private View view7f09041f;

  @UiThread
  public NewZTaskActivity_ViewBinding(NewZTaskActivity target) {
    // Passes the decor view as root, so every id must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewZTaskActivity_ViewBinding(final NewZTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception carrying the quoted description when the id is
    // absent or the view has another type, so a layout change can break construction here.
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_ztask_name, "field 'et_name'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_ztask_desc, "field 'et_desc'", EditText.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_switch_name = Utils.findRequiredViewAsType(source, R.id.tv_switch_name, "field 'tv_switch_name'", TextView.class);
    // This view both fills a field and receives a click listener, so it is found once and then
    // cast instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    view7f09060c = view;
    // The debouncing listener guards against rapid repeated clicks before forwarding to click;
    // every clickable view here forwards to that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
    target.tv_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tv_begin_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.task_category, "field 'task_category' and method 'click'");
    target.task_category = Utils.castView(view, R.id.task_category, "field 'task_category'", LinearLayout.class);
    view7f0904b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    // Views bound only for clicks get no activity field; the reference kept in view7f090421 is
    // their only handle.
    view = Utils.findRequiredView(source, R.id.rl_check, "method 'click'");
    view7f090421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_layout, "method 'click'");
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_time, "method 'click'");
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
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
    view = Utils.findRequiredView(source, R.id.rl_begin_time, "method 'click'");
    view7f09041f = view;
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
    NewZTaskActivity target = this.target;
    // A second call fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.brl_view = null;
    target.et_name = null;
    target.et_desc = null;
    target.tv_title_name = null;
    target.tv_switch_name = null;
    target.tv_title_finish = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.tv_member_name = null;
    target.tv_begin_time = null;
    target.task_category = null;
    target.tv_start_time = null;

    // Removing the listeners releases the anonymous listeners, which hold the activity through the
    // captured target.
    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f09041f.setOnClickListener(null);
    view7f09041f = null;
  }
}
