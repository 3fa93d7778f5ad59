/*
 * Connects NewTaskActivity's view fields and click handler to its layout. The constructor looks up
 * each required view by id, casts it to the field's type and assigns it, then attaches debouncing
 * listeners that forward taps on six views to target.click. The view7f fields keep those six views
 * so that unbind can remove their listeners. unbind clears every field and can succeed only once.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class NewTaskActivity_ViewBinding implements Unbinder {
  private NewTaskActivity target;

  private View view7f09060c;

  private View view7f0900f5;

  private View view7f0904b2;

  private View view7f0900f7;

  private View view7f090251;

  private View view7f0900f6;

  @UiThread
  public NewTaskActivity_ViewBinding(NewTaskActivity target) {
    // Searches from the window's decor view, so the content view must already be set; onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTaskActivity_ViewBinding(final NewTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // A required lookup throws an exception naming this description when the id is absent from the
    // layout, so every id used here must exist in the activity's content.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    view7f09060c = view;
    // DebouncingOnClickListener ignores a tap that follows another too quickly, which keeps a fast
    // double tap on publish from reaching click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_switch_name = Utils.findRequiredViewAsType(source, R.id.tv_switch_name, "field 'tv_switch_name'", TextView.class);
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.et_task_name = Utils.findRequiredViewAsType(source, R.id.et_task_name, "field 'et_task_name'", EditText.class);
    target.et_task_desc = Utils.findRequiredViewAsType(source, R.id.et_task_desc, "field 'et_task_desc'", EditText.class);
    target.et_source = Utils.findRequiredViewAsType(source, R.id.et_source, "field 'et_source'", EditText.class);
    target.et_linkphone = Utils.findRequiredViewAsType(source, R.id.et_linkphone, "field 'et_linkphone'", EditText.class);
    target.et_linkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'et_linkman'", EditText.class);
    target.et_demand = Utils.findRequiredViewAsType(source, R.id.et_demand, "field 'et_demand'", EditText.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_category, "method 'click'");
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_category, "method 'click'");
    view7f0904b2 = view;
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
    view = Utils.findRequiredView(source, R.id.check_member, "method 'click'");
    view7f0900f6 = view;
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
    NewTaskActivity target = this.target;
    // target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_title_finish = null;
    target.tv_switch_name = null;
    target.tv_category_name = null;
    target.et_task_name = null;
    target.et_task_desc = null;
    target.et_source = null;
    target.et_linkphone = null;
    target.et_linkman = null;
    target.et_demand = null;
    target.tv_start_time = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
  }
}
