/*
 * Finds the four views of the sub-task edit screen under a root view and stores them on the
 * activity. unbind clears them again. No listeners are attached here, because the activity sets
 * its own click listeners in onCreate.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class UpdateChildTaskActivity_ViewBinding implements Unbinder {
  private UpdateChildTaskActivity target;

  @UiThread
  public UpdateChildTaskActivity_ViewBinding(UpdateChildTaskActivity target) {
    // The activity's decor view is used as the root, so the ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateChildTaskActivity_ViewBinding(UpdateChildTaskActivity target, View source) {
    this.target = target;

    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_title_finish = Utils.findRequiredViewAsType(source, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateChildTaskActivity target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_title_finish = null;
    target.iv_back = null;
    target.et_desc = null;
  }
}
