/*
 * Looks up TenderActivity's views by id in a root view, stores them in the activity's fields, and
 * sends clicks on four of those views to the activity's single click method. The constructor does
 * all the lookups and listener setup at once, so every required view must already exist in the
 * inflated layout. unbind reverses the work: it nulls the fields it lists, detaches the four
 * listeners and can succeed only once.
 */
package com.valvilia.counsellor.personage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class TenderActivity_ViewBinding implements Unbinder {
  private TenderActivity target;

  /**
   * view7f09060c through view7f090434 keep the four clickable views so unbind can detach their
   * listeners; view7f090434 has no matching field on the target.
   */
  private View view7f09060c;

  private View view7f090251;

  private View view7f09009d;

  private View view7f090434;

  @UiThread
  public TenderActivity_ViewBinding(TenderActivity target) {
    // The window's decor view is the lookup root, so this constructor finds views only after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenderActivity_ViewBinding(final TenderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that message. Field names need not match ids: R.id.rl_view
    // fills brl_list and R.id.tv_tender fills tv_tender1.
    target.brl_list = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'brl_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    view7f09060c = view;
    // All four listeners call the same target.click, so click must tell the views apart by id.
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_tender1 = Utils.findRequiredViewAsType(source, R.id.tv_tender, "field 'tv_tender1'", TextView.class);
    target.iv_tender_arrow = Utils.findRequiredViewAsType(source, R.id.iv_tender_arrow, "field 'iv_tender_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'click'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_tender, "method 'click'");
    view7f090434 = view;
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
    TenderActivity target = this.target;
    // target is nulled before anything else, so a second unbind call throws here instead of
    // working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brl_list = null;
    target.tv_title_finish = null;
    target.tv_title_name = null;
    target.tv_tender1 = null;
    target.iv_tender_arrow = null;
    target.iv_back = null;
    target.ll_empty = null;
    target.bt_confirm = null;
    target.fl_layout = null;

    // Removing the listeners drops the references to target that the anonymous classes captured
    // through the final parameter.
    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f090434.setOnClickListener(null);
    view7f090434 = null;
  }
}
