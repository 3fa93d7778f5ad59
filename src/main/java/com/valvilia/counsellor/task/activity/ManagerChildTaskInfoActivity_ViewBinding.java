/*
 * Finds each annotated view of ManagerChildTaskInfoActivity in a root view and assigns it to the
 * matching field, then clears those fields on unbind. The one-argument constructor uses the
 * window's decor view as the root, so it needs the content view set first. unbind may run only
 * once, and a second call throws.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class ManagerChildTaskInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private ManagerChildTaskInfoActivity target;

  @UiThread
  public ManagerChildTaskInfoActivity_ViewBinding(ManagerChildTaskInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerChildTaskInfoActivity_ViewBinding(ManagerChildTaskInfoActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup fail, and the quoted text names
    // the field in that error.
    target.tv_status0 = Utils.findRequiredViewAsType(source, R.id.tv_status0, "field 'tv_status0'", TextView.class);
    target.tv_status12 = Utils.findRequiredViewAsType(source, R.id.tv_status12, "field 'tv_status12'", TextView.class);
    target.tv_status3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tv_status3'", TextView.class);
    target.tv_status4 = Utils.findRequiredViewAsType(source, R.id.tv_status4, "field 'tv_status4'", TextView.class);
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.tv_manager_name = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tv_manager_name'", TextView.class);
    target.tv_update_name = Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tv_update_name'", TextView.class);
    target.bt_finish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'bt_finish'", TextView.class);
    target.status0_jiantou = Utils.findRequiredViewAsType(source, R.id.status0_jiantou, "field 'status0_jiantou'", ImageView.class);
    target.status12_jiantou = Utils.findRequiredViewAsType(source, R.id.status12_jiantou, "field 'status12_jiantou'", ImageView.class);
    target.status3_jiantou = Utils.findRequiredViewAsType(source, R.id.status3_jiantou, "field 'status3_jiantou'", ImageView.class);
    target.tv_update_notice = Utils.findRequiredViewAsType(source, R.id.tv_update_notice, "field 'tv_update_notice'", TextView.class);
    target.convenor = Utils.findRequiredViewAsType(source, R.id.convenor, "field 'convenor'", RelativeLayout.class);
    target.btn_add_member = Utils.findRequiredViewAsType(source, R.id.btn_add_member, "field 'btn_add_member'", LinearLayout.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerChildTaskInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above and
    // throws.
    this.target = null;

    // After this the activity's bound fields are null, so any code that touches them after unbind
    // would find no view.
    target.tv_status0 = null;
    target.tv_status12 = null;
    target.tv_status3 = null;
    target.tv_status4 = null;
    target.tv_category_name = null;
    target.tv_manager_name = null;
    target.tv_update_name = null;
    target.bt_finish = null;
    target.status0_jiantou = null;
    target.status12_jiantou = null;
    target.status3_jiantou = null;
    target.tv_update_notice = null;
    target.convenor = null;
    target.btn_add_member = null;
    target.tv_delete = null;
  }
}
