/*
 * Connects CounselorActivity3's layout to its view fields and click handler, and then undoes it.
 * The constructor looks up each view in the source tree and assigns it to the matching field on
 * the activity. For the eight clickable views it installs a debounced listener that forwards the
 * tapped view to target.click, and it keeps each of those views in a private field. unbind may run
 * only once after construction: it nulls every activity field it set, then detaches and forgets
 * each stored listener, so neither side keeps the other alive.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valvilia.counsellor.R;

/**
 * Binds CounselorActivity3's view fields and routes the clicks of 8 views to its click method (written by hand,
 * like the generated bindings beside it).
 */
public class CounselorActivity3_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; null here means the binding is already
   * cleared.
   */
  private CounselorActivity3 target;

  /**
   * These eight references exist only so unbind can remove the listeners; four of them point to
   * views the activity itself has no field for.
   */
  private View view_btn_message;

  private View view_ll_click_info;

  private View view_ll_click_join;

  private View view_ll_click_pj;

  private View view_iv_back;

  private View view_iv_collection;

  private View view_iv_edit;

  private View view_bt_invite;

  /**
   * Binding against the decor view means every id can be found anywhere in the activity's window,
   * so setContentView must already have run.
   */
  @UiThread
  public CounselorActivity3_ViewBinding(CounselorActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CounselorActivity3_ViewBinding(final CounselorActivity3 target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and also kept for unbind, so both uses share one lookup.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'iv_collection' and method 'click'");
    target.iv_collection = Utils.castView(view, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    view_iv_collection = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap on the star runs click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Each required lookup throws if the id is absent from the tree or the view has the wrong
    // type, so a layout change shows up as a crash at bind time rather than later as a null field.
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_duty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tv_duty'", TextView.class);
    target.srb_bar = Utils.findRequiredViewAsType(source, R.id.srb_bar, "field 'srb_bar'", SimpleRatingBar.class);
    target.srb1 = Utils.findRequiredViewAsType(source, R.id.srb1, "field 'srb1'", SimpleRatingBar.class);
    target.ll_srb1 = Utils.findRequiredViewAsType(source, R.id.ll_srb1, "field 'll_srb1'", LinearLayout.class);
    target.srb2 = Utils.findRequiredViewAsType(source, R.id.srb2, "field 'srb2'", SimpleRatingBar.class);
    target.ll_srb2 = Utils.findRequiredViewAsType(source, R.id.ll_srb2, "field 'll_srb2'", LinearLayout.class);
    target.srb3 = Utils.findRequiredViewAsType(source, R.id.srb3, "field 'srb3'", SimpleRatingBar.class);
    target.ll_srb3 = Utils.findRequiredViewAsType(source, R.id.ll_srb3, "field 'll_srb3'", LinearLayout.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    // v_info, v_join and v_pj are bound as plain View with no cast, so any view type in the layout
    // is accepted for them.
    target.v_info = Utils.findRequiredView(source, R.id.v_info, "field 'v_info'");
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    target.v_join = Utils.findRequiredView(source, R.id.v_join, "field 'v_join'");
    target.tv_pj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tv_pj'", TextView.class);
    target.v_pj = Utils.findRequiredView(source, R.id.v_pj, "field 'v_pj'");
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
    // Two separate RecyclerViews are bound here, and each one's adapter is left for the activity
    // to set.
    target.brl_view2 = Utils.findRequiredViewAsType(source, R.id.brl_view2, "field 'brl_view2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btn_message' and method 'click'");
    target.btn_message = Utils.castView(view, R.id.btn_message, "field 'btn_message'", Button.class);
    view_btn_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.own = Utils.findRequiredViewAsType(source, R.id.own, "field 'own'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'click'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    view_iv_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ll_researchField = Utils.findRequiredViewAsType(source, R.id.ll_researchField, "field 'll_researchField'", LinearLayout.class);
    target.tv_researchField_desc = Utils.findRequiredViewAsType(source, R.id.tv_researchField_desc, "field 'tv_researchField_desc'", TextView.class);
    target.ll_summary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'll_summary'", LinearLayout.class);
    target.tv_summary_desc = Utils.findRequiredViewAsType(source, R.id.tv_summary_desc, "field 'tv_summary_desc'", TextView.class);
    target.ll_duty = Utils.findRequiredViewAsType(source, R.id.ll_duty, "field 'll_duty'", LinearLayout.class);
    target.tv_duty_desc = Utils.findRequiredViewAsType(source, R.id.tv_duty_desc, "field 'tv_duty_desc'", TextView.class);
    target.rl_task_list = Utils.findRequiredViewAsType(source, R.id.rl_task_list, "field 'rl_task_list'", RelativeLayout.class);
    target.rl_task_list2 = Utils.findRequiredViewAsType(source, R.id.rl_task_list2, "field 'rl_task_list2'", RelativeLayout.class);
    target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_invite, "field 'bt_invite' and method 'click'");
    target.bt_invite = Utils.castView(view, R.id.bt_invite, "field 'bt_invite'", Button.class);
    view_bt_invite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // From here on, the views are click-only: the stored reference is the only handle unbind has
    // on them.
    view = Utils.findRequiredView(source, R.id.ll_click_info, "method 'click'");
    view_ll_click_info = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_join, "method 'click'");
    view_ll_click_join = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_pj, "method 'click'");
    view_ll_click_pj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The back icon goes through the same click method; the activity tells it apart from the
    // others by its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Expected to run once, when the activity tears down its views; after that, no field set above
   * may be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    CounselorActivity3 target = this.target;
    // A second call fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the remaining cleanup, so even if a later step throws, a repeat
    // call still hits the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding the view tree after it is unbound.
    target.iv_collection = null;
    target.ll_info = null;
    target.iv_icon = null;
    target.tv_name = null;
    target.tv_title_name = null;
    target.tv_duty = null;
    target.srb_bar = null;
    target.srb1 = null;
    target.ll_srb1 = null;
    target.srb2 = null;
    target.ll_srb2 = null;
    target.srb3 = null;
    target.ll_srb3 = null;
    target.tv_info = null;
    target.v_info = null;
    target.tv_join = null;
    target.v_join = null;
    target.tv_pj = null;
    target.v_pj = null;
    target.brl_view = null;
    target.brl_view2 = null;
    target.btn_message = null;
    target.own = null;
    target.iv_edit = null;
    target.ll_researchField = null;
    target.tv_researchField_desc = null;
    target.ll_summary = null;
    target.tv_summary_desc = null;
    target.ll_duty = null;
    target.tv_duty_desc = null;
    target.rl_task_list = null;
    target.rl_task_list2 = null;
    target.ll_score = null;
    target.bt_invite = null;

    // Each anonymous listener captures target, so it is removed from its view here; without that,
    // any view that outlives the activity would keep the activity reachable.
    view_btn_message.setOnClickListener(null);
    view_btn_message = null;
    view_ll_click_info.setOnClickListener(null);
    view_ll_click_info = null;
    view_ll_click_join.setOnClickListener(null);
    view_ll_click_join = null;
    view_ll_click_pj.setOnClickListener(null);
    view_ll_click_pj = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_iv_collection.setOnClickListener(null);
    view_iv_collection = null;
    view_iv_edit.setOnClickListener(null);
    view_iv_edit = null;
    view_bt_invite.setOnClickListener(null);
    view_bt_invite = null;
  }
}
