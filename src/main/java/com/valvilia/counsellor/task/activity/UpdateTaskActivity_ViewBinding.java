/*
 * Assigns UpdateTaskActivity's title, save, back and editor fields from its layout and nulls them
 * on unbind. Each lookup fails if a view is missing or has another type. The stored target records
 * whether the fields are bound, so a second unbind throws instead of clearing them again.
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

public class UpdateTaskActivity_ViewBinding implements Unbinder {
  private UpdateTaskActivity target;

  @UiThread
  public UpdateTaskActivity_ViewBinding(UpdateTaskActivity target) {
    // Without an explicit root, the views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateTaskActivity_ViewBinding(UpdateTaskActivity target, View source) {
    this.target = target;

    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_title_finish = Utils.findRequiredViewAsType(source, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateTaskActivity target = this.target;
    // A null target means the fields were already cleared, so a repeated call fails at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_title_finish = null;
    target.iv_back = null;
    target.et_desc = null;
  }
}
