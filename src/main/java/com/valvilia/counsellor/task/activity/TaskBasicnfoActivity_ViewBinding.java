/*
 * Fills the activity's annotated view fields by looking up each id under a source view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the source,
 * so the content layout must already be set. findRequiredViewAsType fails with the quoted field
 * name in its message when an id is missing or the view is of another type. unbind runs once: it
 * drops the target reference and nulls the same fields that the constructor assigned.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class TaskBasicnfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which marks the bindings as cleared.
   */
  private TaskBasicnfoActivity target;

  @UiThread
  public TaskBasicnfoActivity_ViewBinding(TaskBasicnfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskBasicnfoActivity_ViewBinding(TaskBasicnfoActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout with a view of the given class, or construction stops at
    // that field.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.detailDescription = Utils.findRequiredViewAsType(source, R.id.detail_description, "field 'detailDescription'", EditText.class);
    target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.et_source = Utils.findRequiredViewAsType(source, R.id.et_source, "field 'et_source'", EditText.class);
    target.et_demand = Utils.findRequiredViewAsType(source, R.id.et_demand, "field 'et_demand'", EditText.class);
    target.et_link_man = Utils.findRequiredViewAsType(source, R.id.et_link_man, "field 'et_link_man'", EditText.class);
    target.et_link_phone = Utils.findRequiredViewAsType(source, R.id.et_link_phone, "field 'et_link_phone'", EditText.class);
    target.et_bidsResultDemand = Utils.findRequiredViewAsType(source, R.id.et_bidsResultDemand, "field 'et_bidsResultDemand'", EditText.class);
    target.tv_title_finish = Utils.findRequiredViewAsType(source, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tv_begin_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.ll_factor_tip = Utils.findRequiredViewAsType(source, R.id.ll_factor_tip, "field 'll_factor_tip'", LinearLayout.class);
    target.tv_descUrl = Utils.findRequiredViewAsType(source, R.id.tv_descUrl, "field 'tv_descUrl'", TextView.class);
    target.tv_bids_doc = Utils.findRequiredViewAsType(source, R.id.tv_bids_doc, "field 'tv_bids_doc'", TextView.class);
    target.ll_bids = Utils.findRequiredViewAsType(source, R.id.ll_bids, "field 'll_bids'", LinearLayout.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskBasicnfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // Nulling the references lets the views be released; ivBack is not touched because it has no
    // binding.
    target.iv_icon = null;
    target.detailDescription = null;
    target.ll_end = null;
    target.tv_category = null;
    target.et_source = null;
    target.et_demand = null;
    target.et_link_man = null;
    target.et_link_phone = null;
    target.et_bidsResultDemand = null;
    target.tv_title_finish = null;
    target.tv_task_name = null;
    target.tv_name = null;
    target.tv_code = null;
    target.tv_begin_time = null;
    target.tv_end_time = null;
    target.ll_factor_tip = null;
    target.tv_descUrl = null;
    target.tv_bids_doc = null;
    target.ll_bids = null;
    target.tv_duty = null;
  }
}
