/*
 * Connects the expert fragment's view fields to views found by id in the inflated layout, and
 * sends clicks on the invite button and the back image to the fragment's click method. The
 * constructor looks up each required view and stores it on the fragment. It keeps its own
 * references to the two clickable views so that unbind can detach their listeners later. unbind
 * clears the fragment's fields and the listeners, and it may run only once per binding.
 */
package com.valvilia.counsellor.task.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.view.MyRecyclerView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class OutsideExpertsMainFragment_ViewBinding implements Unbinder {
  private OutsideExpertsMainFragment target;

  /**
   * Kept separately from the fragment's field so that unbind can still remove this view's listener
   * after the fragment fields are nulled.
   */
  private View btInviteView;

  private View ivBackView;

  @UiThread
  public OutsideExpertsMainFragment_ViewBinding(final OutsideExpertsMainFragment target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
    target.tv_orientation = Utils.findRequiredViewAsType(source, R.id.tv_orientation, "field 'tv_orientation'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.mrl_view1 = Utils.findRequiredViewAsType(source, R.id.mrl_view1, "field 'mrl_view1'", MyRecyclerView.class);
    target.mrl_view2 = Utils.findRequiredViewAsType(source, R.id.mrl_view2, "field 'mrl_view2'", MyRecyclerView.class);
    // The invite view is looked up once as a plain View so that the same reference serves as both
    // the typed field and the click target. castView then checks that it really is a Button.
    view = Utils.findRequiredView(source, R.id.bt_invite, "field 'bt_invite' and method 'click'");
    target.bt_invite = Utils.castView(view, R.id.bt_invite, "field 'bt_invite'", Button.class);
    btInviteView = view;
    // The debouncing listener filters out repeated clicks that arrive in quick succession before
    // forwarding to the fragment's click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_work = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    target.rl_work = Utils.findRequiredViewAsType(source, R.id.rl_work, "field 'rl_work'", RelativeLayout.class);
    target.srb_bar = Utils.findRequiredViewAsType(source, R.id.srb_bar, "field 'srb_bar'", SimpleRatingBar.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    // The back image is bound only for its click, so the fragment has no field for it, only
    // ivBackView here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutsideExpertsMainFragment target = this.target;
    // A second unbind call fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_duty = null;
    target.tv_orientation = null;
    target.tv_info = null;
    target.iv_icon = null;
    target.mrl_view1 = null;
    target.mrl_view2 = null;
    target.bt_invite = null;
    target.tv_work = null;
    target.rl_work = null;
    target.srb_bar = null;
    target.tv_person = null;

    // Removing the listeners stops the views from calling back into a fragment whose view fields
    // are now null.
    btInviteView.setOnClickListener(null);
    btInviteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
