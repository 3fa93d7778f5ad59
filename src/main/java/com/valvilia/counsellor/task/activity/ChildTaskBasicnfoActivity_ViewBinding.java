/*
 * Fills each annotated view field of ChildTaskBasicnfoActivity by id from a root view, and clears
 * them again on unbind; ButterKnife.bind in onCreate creates it. Each lookup throws when the id is
 * missing or the view has another type. ivBack is not among these fields, because the activity
 * finds that view itself.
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

public class ChildTaskBasicnfoActivity_ViewBinding implements Unbinder {
  private ChildTaskBasicnfoActivity target;

  @UiThread
  public ChildTaskBasicnfoActivity_ViewBinding(ChildTaskBasicnfoActivity target) {
    // The root is the window's decor view, so ids anywhere in the activity's content layout
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildTaskBasicnfoActivity_ViewBinding(ChildTaskBasicnfoActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception thrown when this view is missing or has
    // the wrong type.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.detailDescription = Utils.findRequiredViewAsType(source, R.id.detail_description, "field 'detailDescription'", EditText.class);
    target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_title_finish = Utils.findRequiredViewAsType(source, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tv_begin_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
    target.child_desc_title = Utils.findRequiredViewAsType(source, R.id.child_desc_title, "field 'child_desc_title'", TextView.class);
    target.tv_child_task = Utils.findRequiredViewAsType(source, R.id.tv_child_task, "field 'tv_child_task'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildTaskBasicnfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.iv_icon = null;
    target.detailDescription = null;
    target.ll_end = null;
    target.tv_title_name = null;
    target.tv_title_finish = null;
    target.tv_task_name = null;
    target.tv_name = null;
    target.tv_begin_time = null;
    target.tv_end_time = null;
    target.tv_duty = null;
    target.child_desc_title = null;
    target.tv_child_task = null;
  }
}
