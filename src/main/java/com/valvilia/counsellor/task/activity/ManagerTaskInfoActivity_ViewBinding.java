/*
 * Looks up each view field of ManagerTaskInfoActivity by its layout id, stores it on the activity,
 * and clears those fields again on unbind. The one-argument constructor searches the activity
 * window's decor view, so setContentView must already have run. The two-argument constructor
 * accepts any root view. Each lookup throws, with a message naming the field, if the id is missing
 * or the view has a different type. unbind may run only once, because it clears the target
 * reference that it checks first.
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

public class ManagerTaskInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings were already released, which
   * unbind checks.
   */
  private ManagerTaskInfoActivity target;

  @UiThread
  public ManagerTaskInfoActivity_ViewBinding(ManagerTaskInfoActivity target) {
    // The decor view is the window's root, so it finds any view inflated into the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerTaskInfoActivity_ViewBinding(ManagerTaskInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The layout and the field types must therefore stay in step, and the quoted field name shows
    // up in that error.
    target.tv_status0 = Utils.findRequiredViewAsType(source, R.id.tv_status0, "field 'tv_status0'", TextView.class);
    target.tv_status12 = Utils.findRequiredViewAsType(source, R.id.tv_status12, "field 'tv_status12'", TextView.class);
    target.tv_status3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tv_status3'", TextView.class);
    target.tv_status4 = Utils.findRequiredViewAsType(source, R.id.tv_status4, "field 'tv_status4'", TextView.class);
    target.tv_add_member = Utils.findRequiredViewAsType(source, R.id.tv_add_member, "field 'tv_add_member'", TextView.class);
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.tv_manager_name = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tv_manager_name'", TextView.class);
    target.tv_update_name = Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tv_update_name'", TextView.class);
    // The bt_ fields are typed as TextView, so their layout elements must be TextView or a
    // subclass of it.
    target.bt_send = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'bt_send'", TextView.class);
    target.bt_finish = Utils.findRequiredViewAsType(source, R.id.bt_finish, "field 'bt_finish'", TextView.class);
    target.bt_appraise = Utils.findRequiredViewAsType(source, R.id.bt_appraise, "field 'bt_appraise'", TextView.class);
    target.bt_track = Utils.findRequiredViewAsType(source, R.id.bt_track, "field 'bt_track'", TextView.class);
    target.status0_jiantou = Utils.findRequiredViewAsType(source, R.id.status0_jiantou, "field 'status0_jiantou'", ImageView.class);
    target.status12_jiantou = Utils.findRequiredViewAsType(source, R.id.status12_jiantou, "field 'status12_jiantou'", ImageView.class);
    target.status3_jiantou = Utils.findRequiredViewAsType(source, R.id.status3_jiantou, "field 'status3_jiantou'", ImageView.class);
    target.tv_update_notice = Utils.findRequiredViewAsType(source, R.id.tv_update_notice, "field 'tv_update_notice'", TextView.class);
    target.tv_new_child_task = Utils.findRequiredViewAsType(source, R.id.tv_new_child_task, "field 'tv_new_child_task'", TextView.class);
    target.tv_new_game = Utils.findRequiredViewAsType(source, R.id.tv_new_game, "field 'tv_new_game'", TextView.class);
    target.tv_new_vote = Utils.findRequiredViewAsType(source, R.id.tv_new_vote, "field 'tv_new_vote'", TextView.class);
    // These three are bound as LinearLayout containers, so the layout elements for ll_statistics,
    // btn_add_member and tv_delete must be LinearLayout or a subclass of it.
    target.ll_statistics = Utils.findRequiredViewAsType(source, R.id.ll_statistics, "field 'll_statistics'", LinearLayout.class);
    target.btn_add_member = Utils.findRequiredViewAsType(source, R.id.btn_add_member, "field 'btn_add_member'", LinearLayout.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", LinearLayout.class);
    target.convenor = Utils.findRequiredViewAsType(source, R.id.convenor, "field 'convenor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the views are
    // nulled through the copy.
    ManagerTaskInfoActivity target = this.target;
    // A second unbind call reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. The activity must not use
    // these fields after unbind.
    target.tv_status0 = null;
    target.tv_status12 = null;
    target.tv_status3 = null;
    target.tv_status4 = null;
    target.tv_add_member = null;
    target.tv_category_name = null;
    target.tv_manager_name = null;
    target.tv_update_name = null;
    target.bt_send = null;
    target.bt_finish = null;
    target.bt_appraise = null;
    target.bt_track = null;
    target.status0_jiantou = null;
    target.status12_jiantou = null;
    target.status3_jiantou = null;
    target.tv_update_notice = null;
    target.tv_new_child_task = null;
    target.tv_new_game = null;
    target.tv_new_vote = null;
    target.ll_statistics = null;
    target.btn_add_member = null;
    target.tv_delete = null;
    target.convenor = null;
  }
}
