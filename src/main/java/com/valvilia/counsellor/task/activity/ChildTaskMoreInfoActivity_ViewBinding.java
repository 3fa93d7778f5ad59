/*
 * Connects the views of ChildTaskMoreInfoActivity's layout to that activity's fields, and later
 * clears those fields again. The constructor looks up each view by resource id under a root view,
 * checks its type, and assigns it to the matching field on the target. unbind sets the same fields
 * back to null. The binding must be built after the activity has set its content view, because the
 * one-argument constructor searches the window's decor view, and unbind may run only once.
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

public class ChildTaskMoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; a null value means the bindings have already been
   * cleared.
   */
  private ChildTaskMoreInfoActivity target;

  @UiThread
  public ChildTaskMoreInfoActivity_ViewBinding(ChildTaskMoreInfoActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildTaskMoreInfoActivity_ViewBinding(ChildTaskMoreInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if no view with this id exists under source, or if the view is not an
    // instance of the given class; the quoted field name goes into that error message.
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.ll_statistics = Utils.findRequiredViewAsType(source, R.id.ll_statistics, "field 'll_statistics'", LinearLayout.class);
    target.tv_status0 = Utils.findRequiredViewAsType(source, R.id.tv_status0, "field 'tv_status0'", TextView.class);
    target.tv_status12 = Utils.findRequiredViewAsType(source, R.id.tv_status12, "field 'tv_status12'", TextView.class);
    target.tv_status3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tv_status3'", TextView.class);
    target.tv_add_member = Utils.findRequiredViewAsType(source, R.id.tv_add_member, "field 'tv_add_member'", TextView.class);
    target.btn_add_member = Utils.findRequiredViewAsType(source, R.id.btn_add_member, "field 'btn_add_member'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_super_task = Utils.findRequiredViewAsType(source, R.id.tv_super_task, "field 'tv_super_task'", TextView.class);
    target.ib_update_name = Utils.findRequiredViewAsType(source, R.id.ib_update_name, "field 'ib_update_name'", ImageButton.class);
    target.ll_update_notice = Utils.findRequiredViewAsType(source, R.id.ll_update_notice, "field 'll_update_notice'", LinearLayout.class);
    // The member list is assigned through the app's own MyRecyclerView type, so the layout must
    // use that class for this id or binding fails.
    target.brl_member = Utils.findRequiredViewAsType(source, R.id.brl_member, "field 'brl_member'", MyRecyclerView.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.tv_manager_name = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tv_manager_name'", TextView.class);
    target.edit_task = Utils.findRequiredViewAsType(source, R.id.edit_task, "field 'edit_task'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first so the field can be cleared before the views are
    // released.
    ChildTaskMoreInfoActivity target = this.target;
    // A second unbind fails loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the view hierarchy once
    // it is torn down.
    target.tv_task_name = null;
    target.tv_notice = null;
    target.tv_info = null;
    target.ll_statistics = null;
    target.tv_status0 = null;
    target.tv_status12 = null;
    target.tv_status3 = null;
    target.tv_add_member = null;
    target.btn_add_member = null;
    target.tv_delete = null;
    target.tv_super_task = null;
    target.ib_update_name = null;
    target.ll_update_notice = null;
    target.brl_member = null;
    target.iv_collection = null;
    target.tv_manager_name = null;
    target.edit_task = null;
  }
}
