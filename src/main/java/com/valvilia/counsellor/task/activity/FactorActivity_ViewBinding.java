/*
 * Binds FactorActivity's title views, back button and nine policy fields from a view tree, and
 * unbind releases them. No click listeners are set here, because FactorActivity installs its own
 * in onCreate.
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

public class FactorActivity_ViewBinding implements Unbinder {
  private FactorActivity target;

  @UiThread
  public FactorActivity_ViewBinding(FactorActivity target) {
    // With no explicit root, the search covers the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorActivity_ViewBinding(FactorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of these twelve views fails at bind time.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_title_finish = Utils.findRequiredViewAsType(source, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_policy_name = Utils.findRequiredViewAsType(source, R.id.et_policy_name, "field 'et_policy_name'", EditText.class);
    target.et_policyGoal = Utils.findRequiredViewAsType(source, R.id.et_policyGoal, "field 'et_policyGoal'", EditText.class);
    target.et_policyBody = Utils.findRequiredViewAsType(source, R.id.et_policyBody, "field 'et_policyBody'", EditText.class);
    target.et_policyTools = Utils.findRequiredViewAsType(source, R.id.et_policyTools, "field 'et_policyTools'", EditText.class);
    target.et_policyObject = Utils.findRequiredViewAsType(source, R.id.et_policyObject, "field 'et_policyObject'", EditText.class);
    target.et_implementPath = Utils.findRequiredViewAsType(source, R.id.et_implementPath, "field 'et_implementPath'", EditText.class);
    target.et_costAnalysis = Utils.findRequiredViewAsType(source, R.id.et_costAnalysis, "field 'et_costAnalysis'", EditText.class);
    target.et_effectsAnalysis = Utils.findRequiredViewAsType(source, R.id.et_effectsAnalysis, "field 'et_effectsAnalysis'", EditText.class);
    target.et_others = Utils.findRequiredViewAsType(source, R.id.et_others, "field 'et_others'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactorActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.tv_title_name = null;
    target.tv_title_finish = null;
    target.iv_back = null;
    target.et_policy_name = null;
    target.et_policyGoal = null;
    target.et_policyBody = null;
    target.et_policyTools = null;
    target.et_policyObject = null;
    target.et_implementPath = null;
    target.et_costAnalysis = null;
    target.et_effectsAnalysis = null;
    target.et_others = null;
  }
}
