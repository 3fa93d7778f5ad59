/*
 * Connects a TaskMoreInfoActivity to the views of its layout. The constructor looks up each view
 * by resource id under a root view and stores it in a field of the activity, and unbind later
 * clears those same fields. The binding must be created after the activity's layout is set,
 * because the lookups happen at construction. Unbind may run only once.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.view.MyRecyclerView;

/**
 * Implements butterknife's Unbinder so the owner can drop every view reference set here with one
 * unbind call.
 */
public class TaskMoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private TaskMoreInfoActivity target;

  @UiThread
  public TaskMoreInfoActivity_ViewBinding(TaskMoreInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskMoreInfoActivity_ViewBinding(TaskMoreInfoActivity target, View source) {
    // Kept so unbind can reach the same activity fields that are set below.
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under the source view or the view
    // is not of the given class. A layout change that drops one of these ids therefore fails when
    // the binding is constructed, not later on use.
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.ll_statistics = Utils.findRequiredViewAsType(source, R.id.ll_statistics, "field 'll_statistics'", LinearLayout.class);
    target.tv_status0 = Utils.findRequiredViewAsType(source, R.id.tv_status0, "field 'tv_status0'", TextView.class);
    target.tv_status12 = Utils.findRequiredViewAsType(source, R.id.tv_status12, "field 'tv_status12'", TextView.class);
    target.tv_status3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tv_status3'", TextView.class);
    target.tv_status4 = Utils.findRequiredViewAsType(source, R.id.tv_status4, "field 'tv_status4'", TextView.class);
    target.tv_add_member = Utils.findRequiredViewAsType(source, R.id.tv_add_member, "field 'tv_add_member'", TextView.class);
    target.btn_add_member = Utils.findRequiredViewAsType(source, R.id.btn_add_member, "field 'btn_add_member'", TextView.class);
    target.tv_taskRtype = Utils.findRequiredViewAsType(source, R.id.tv_taskRtype, "field 'tv_taskRtype'", TextView.class);
    target.tv_manager_name = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tv_manager_name'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.ib_update_name = Utils.findRequiredViewAsType(source, R.id.ib_update_name, "field 'ib_update_name'", ImageButton.class);
    target.ll_update_notice = Utils.findRequiredViewAsType(source, R.id.ll_update_notice, "field 'll_update_notice'", LinearLayout.class);
    target.brl_member = Utils.findRequiredViewAsType(source, R.id.brl_member, "field 'brl_member'", MyRecyclerView.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.status0_jiantou = Utils.findRequiredViewAsType(source, R.id.status0_jiantou, "field 'status0_jiantou'", ImageView.class);
    target.status12_jiantou = Utils.findRequiredViewAsType(source, R.id.status12_jiantou, "field 'status12_jiantou'", ImageView.class);
    target.status3_jiantou = Utils.findRequiredViewAsType(source, R.id.status3_jiantou, "field 'status3_jiantou'", ImageView.class);
    target.edit_task = Utils.findRequiredViewAsType(source, R.id.edit_task, "field 'edit_task'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskMoreInfoActivity target = this.target;
    // A second unbind call is rejected instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any later call.
    this.target = null;

    // After this the activity's view fields are null, so code that reads them after unbind gets
    // null instead of a view.
    target.tv_task_name = null;
    target.tv_notice = null;
    target.ll_statistics = null;
    target.tv_status0 = null;
    target.tv_status12 = null;
    target.tv_status3 = null;
    target.tv_status4 = null;
    target.tv_add_member = null;
    target.btn_add_member = null;
    target.tv_taskRtype = null;
    target.tv_manager_name = null;
    target.tv_delete = null;
    target.ib_update_name = null;
    target.ll_update_notice = null;
    target.brl_member = null;
    target.iv_collection = null;
    target.status0_jiantou = null;
    target.status12_jiantou = null;
    target.status3_jiantou = null;
    target.edit_task = null;
  }
}
