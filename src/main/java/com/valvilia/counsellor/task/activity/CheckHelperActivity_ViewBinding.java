/*
 * Connects CheckHelperActivity's view fields to the views in its inflated layout and sends taps on
 * the title finish text and the back button to the activity's click method; unbind later undoes
 * both. The constructor fills the target's fields by resource id. It also keeps each clickable
 * view in a private field, so unbind can detach that view's listener even when the activity has no
 * field for it, as with the back button. One instance serves a single bind and unbind cycle.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class CheckHelperActivity_ViewBinding implements Unbinder {
  private CheckHelperActivity target;

  private View tvTitleFinishView;

  private View ivBackView;

  @UiThread
  public CheckHelperActivity_ViewBinding(CheckHelperActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // if a required id is absent from the layout, the lookup throws an exception naming the quoted
    // field description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckHelperActivity_ViewBinding(final CheckHelperActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // Looked up once as a plain View so the same instance can be cast into the field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    tvTitleFinishView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous tap's reset
    // has run. It then passes the tapped view to click, so both views share one handler that
    // receives the view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    target.ll_observerJson = Utils.findRequiredViewAsType(source, R.id.ll_observerJson, "field 'll_observerJson'", LinearLayout.class);
    target.ll_acadList = Utils.findRequiredViewAsType(source, R.id.ll_acadList, "field 'll_acadList'", LinearLayout.class);
    target.ll_expertList = Utils.findRequiredViewAsType(source, R.id.ll_expertList, "field 'll_expertList'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.ll_owner = Utils.findRequiredViewAsType(source, R.id.ll_owner, "field 'll_owner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckHelperActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_title_finish = null;
    target.rl_view = null;
    target.ll_observerJson = null;
    target.ll_acadList = null;
    target.ll_expertList = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.iv_icon = null;
    target.ll_owner = null;

    tvTitleFinishView.setOnClickListener(null);
    tvTitleFinishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
