/*
 * Connects a bid-detail screen's fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity's decor view as that root. The
 * two-argument constructor looks up every view, casts it to the field's type and stores it on the
 * activity. It also forwards the "more" toggle's checked state to the activity's more method.
 * unbind must be called at most once; it drops every reference it set and detaches the toggle
 * listener.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class TenderBasicnfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private TenderBasicnfoActivity target;

  /**
   * Kept only so unbind can remove the checked-change listener from the same view it was attached
   * to.
   */
  private View detailMoreView;

  @UiThread
  public TenderBasicnfoActivity_ViewBinding(TenderBasicnfoActivity target) {
    // The decor view is the window's top-level view, so every id below is searched for across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderBasicnfoActivity_ViewBinding(final TenderBasicnfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the layout or the view has a different type. Binding therefore fails loudly
    // instead of leaving a null field.
    target.detailDescription = Utils.findRequiredViewAsType(source, R.id.detail_description, "field 'detailDescription'", EditText.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.et_source = Utils.findRequiredViewAsType(source, R.id.et_source, "field 'et_source'", EditText.class);
    target.et_demand = Utils.findRequiredViewAsType(source, R.id.et_demand, "field 'et_demand'", EditText.class);
    target.et_link_man = Utils.findRequiredViewAsType(source, R.id.et_link_man, "field 'et_link_man'", EditText.class);
    target.et_link_phone = Utils.findRequiredViewAsType(source, R.id.et_link_phone, "field 'et_link_phone'", EditText.class);
    // The view is looked up once and used for two things: it is cast into the detailMore field,
    // and it receives the listener. The description names both uses for error messages.
    View view = Utils.findRequiredView(source, R.id.detail_more, "field 'detailMore' and method 'more'");
    target.detailMore = Utils.castView(view, R.id.detail_more, "field 'detailMore'", ToggleButton.class);
    detailMoreView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            // Passes only the new checked state on to more(boolean); the CompoundButton argument
            // is ignored.
            target.more(p1);
          }
        });
    target.bt_invite = Utils.findRequiredViewAsType(source, R.id.bt_invite, "field 'bt_invite'", Button.class);
    target.bt_designation = Utils.findRequiredViewAsType(source, R.id.bt_designation, "field 'bt_designation'", Button.class);
    target.ll_bids = Utils.findRequiredViewAsType(source, R.id.ll_bids, "field 'll_bids'", LinearLayout.class);
    target.tv_task_name = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tv_task_name'", TextView.class);
    target.tv_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tv_begin_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_title_finish = Utils.findRequiredViewAsType(source, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    target.tv_descUrl = Utils.findRequiredViewAsType(source, R.id.tv_descUrl, "field 'tv_descUrl'", TextView.class);
    target.ll_factor_tip = Utils.findRequiredViewAsType(source, R.id.ll_factor_tip, "field 'll_factor_tip'", LinearLayout.class);
    target.tv_bids_doc = Utils.findRequiredViewAsType(source, R.id.tv_bids_doc, "field 'tv_bids_doc'", TextView.class);
    target.et_bidsResultDemand = Utils.findRequiredViewAsType(source, R.id.et_bidsResultDemand, "field 'et_bidsResultDemand'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenderBasicnfoActivity target = this.target;
    // A second unbind call lands here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailDescription = null;
    target.tv_category = null;
    target.et_source = null;
    target.et_demand = null;
    target.et_link_man = null;
    target.et_link_phone = null;
    target.detailMore = null;
    target.bt_invite = null;
    target.bt_designation = null;
    target.ll_bids = null;
    target.tv_task_name = null;
    target.tv_begin_time = null;
    target.tv_end_time = null;
    target.tv_title_finish = null;
    target.tv_descUrl = null;
    target.ll_factor_tip = null;
    target.tv_bids_doc = null;
    target.et_bidsResultDemand = null;

    ((CompoundButton) detailMoreView).setOnCheckedChangeListener(null);
    detailMoreView = null;
  }
}
