/*
 * Binds the views of PlatformStatsActivity's layout to its fields and routes taps to its click
 * method, and unbind undoes both. The constructor looks up each id under a root view. It writes
 * single views and four fixed-length view arrays into the activity. It attaches a debouncing
 * listener to twenty-one clickable views, and every one of them calls target.click(View). It keeps
 * its own reference to each clickable view so unbind can detach the listeners even after the
 * activity's fields are nulled. Each binding works once: unbind clears the target, and a second
 * call throws.
 */
package com.valvilia.counsellor.personage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.personage.view.BarChartView1;
import com.valvilia.counsellor.personage.view.BarChartView3;

public class PlatformStatsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is set in the constructor and nulled in unbind,
   * which uses the null to detect a second call.
   */
  private PlatformStatsActivity target;

  /**
   * Kept apart from the activity's tv_point field because unbind needs the view to remove its
   * listener. iv_back and the ll_ and tv_all views have no activity field at all.
   */
  private View tvPointView;

  private View tvTaskView;

  private View ivBackView;

  /**
   * ll11View through ll62View hold the twelve grid cells that take taps. The second cell of each
   * row (ll_12, ll_22 ... ll_62) is also placed in itemArrays.
   */
  private View ll11View;

  private View ll12View;

  private View ll21View;

  private View ll22View;

  private View ll31View;

  private View ll32View;

  private View ll41View;

  private View ll42View;

  private View ll51View;

  private View ll52View;

  private View ll61View;

  private View ll62View;

  /**
   * tvAll1View to tvAll6View hold the six tv_all views, each wired only to click, with no activity
   * field.
   */
  private View tvAll1View;

  private View tvAll2View;

  private View tvAll3View;

  private View tvAll4View;

  private View tvAll5View;

  private View tvAll6View;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the window are found. It
   * must run after setContentView, or the first required lookup throws.
   */
  @UiThread
  public PlatformStatsActivity_ViewBinding(PlatformStatsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or a view of the wrong class makes ButterKnife throw
   * IllegalStateException, naming the field or method from the description string. Binding then
   * stops part-way, with the earlier fields already set.
   */
  @UiThread
  public PlatformStatsActivity_ViewBinding(final PlatformStatsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup just long enough to cast it, store
    // it and attach a listener.
    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // b_view1 and b_view2 must be BarChartView1 and BarChartView3 in the layout; a plain view with
    // those ids fails the type check.
    target.b_view1 = Utils.findRequiredViewAsType(source, R.id.b_view1, "field 'b_view1'", BarChartView1.class);
    target.b_view2 = Utils.findRequiredViewAsType(source, R.id.b_view2, "field 'b_view2'", BarChartView3.class);
    target.tv_task_send = Utils.findRequiredViewAsType(source, R.id.tv_task_send, "field 'tv_task_send'", TextView.class);
    target.tv_task_finish = Utils.findRequiredViewAsType(source, R.id.tv_task_finish, "field 'tv_task_finish'", TextView.class);
    target.tv_task_cg = Utils.findRequiredViewAsType(source, R.id.tv_task_cg, "field 'tv_task_cg'", TextView.class);
    target.ll_chart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'll_chart'", LinearLayout.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once as a plain View and cast
    // for the field, and that same instance is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tv_point' and method 'click'");
    target.tv_point = Utils.castView(view, R.id.tv_point, "field 'tv_point'", TextView.class);
    tvPointView = view;
    // Every listener forwards to the single target.click(View), so click must tell the source
    // apart by view id. The debouncing base class drops quick repeat taps instead of running click
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task, "field 'tv_task' and method 'click'");
    target.tv_task = Utils.castView(view, R.id.tv_task, "field 'tv_task'", TextView.class);
    tvTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // iv_back has no field in the activity; only the listener and ivBackView refer to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ll_11 to ll_62 follow one pattern: a row digit, then a column digit, with two cells for each
    // of six rows, all sharing the click handler.
    view = Utils.findRequiredView(source, R.id.ll_11, "method 'click'");
    ll11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_12, "method 'click'");
    ll12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_21, "method 'click'");
    ll21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_22, "method 'click'");
    ll22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_31, "method 'click'");
    ll31View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_32, "method 'click'");
    ll32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_41, "method 'click'");
    ll41View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_42, "method 'click'");
    ll42View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_51, "method 'click'");
    ll51View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_52, "method 'click'");
    ll52View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_61, "method 'click'");
    ll61View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_62, "method 'click'");
    ll62View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The six tv_all views follow the same click-only pattern as iv_back.
    view = Utils.findRequiredView(source, R.id.tv_all1, "method 'click'");
    tvAll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all2, "method 'click'");
    tvAll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all3, "method 'click'");
    tvAll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all4, "method 'click'");
    tvAll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all5, "method 'click'");
    tvAll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all6, "method 'click'");
    tvAll6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Array order follows argument order: index i is iv_icon at row i/2+1, column i%2+1. So index
    // 3 is iv_icon22 and index 10 is iv_icon61. Every lookup is required and throws on a miss, so
    // no element is null and the array always has twelve entries.
    target.iconArrays = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_icon11, "field 'iconArrays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_icon12, "field 'iconArrays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_icon21, "field 'iconArrays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_icon22, "field 'iconArrays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_icon31, "field 'iconArrays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_icon32, "field 'iconArrays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_icon41, "field 'iconArrays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_icon42, "field 'iconArrays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_icon51, "field 'iconArrays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_icon52, "field 'iconArrays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_icon61, "field 'iconArrays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_icon62, "field 'iconArrays'", ImageView.class));
    // Names and descriptions interleave, so the icon at iconArrays index k pairs with stringArrays
    // 2k (name) and 2k+1 (desc). For example, k = 3 (iv_icon22) pairs with index 6, tv_name22, and
    // index 7, tv_desc22. The array has twenty-four entries.
    target.stringArrays = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_name11, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_desc11, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name12, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_desc12, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name21, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_desc21, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name22, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_desc22, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name31, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_desc31, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name32, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_desc32, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name41, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_desc41, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name42, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_desc42, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name51, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_desc51, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name52, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_desc52, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name61, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_desc61, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name62, "field 'stringArrays'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_desc62, "field 'stringArrays'", TextView.class));
    // Holds the same ll_12 ... ll_62 views already wired to click above, which must now also be
    // LinearLayouts. Index r is the second cell of row r+1, giving six entries.
    target.itemArrays = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ll_12, "field 'itemArrays'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_22, "field 'itemArrays'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_32, "field 'itemArrays'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_42, "field 'itemArrays'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_52, "field 'itemArrays'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_62, "field 'itemArrays'", LinearLayout.class));
    // Six il_layout containers in order, so index r holds il_layout(r+1); each must be a
    // LinearLayout.
    target.layoutArrays = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.il_layout1, "field 'layoutArrays'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.il_layout2, "field 'layoutArrays'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.il_layout3, "field 'layoutArrays'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.il_layout4, "field 'layoutArrays'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.il_layout5, "field 'layoutArrays'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.il_layout6, "field 'layoutArrays'", LinearLayout.class));
  }

  /**
   * Nulls the target first, so a second call reaches the IllegalStateException. It then clears
   * each activity field and detaches every click listener, so no view keeps a listener that refers
   * to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is nulled, because the clears below still need the
    // activity.
    PlatformStatsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields set in the constructor are cleared; the activity must not use them after unbind.
    target.tv_title_name = null;
    target.b_view1 = null;
    target.b_view2 = null;
    target.tv_task_send = null;
    target.tv_task_finish = null;
    target.tv_task_cg = null;
    target.ll_chart = null;
    target.ll_list = null;
    target.tv_point = null;
    target.tv_task = null;
    target.iconArrays = null;
    target.stringArrays = null;
    target.itemArrays = null;
    target.layoutArrays = null;

    // Listeners are removed through the stored views, not the activity fields. Those fields are
    // already null here, and most click views have no field.
    tvPointView.setOnClickListener(null);
    tvPointView = null;
    tvTaskView.setOnClickListener(null);
    tvTaskView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ll11View.setOnClickListener(null);
    ll11View = null;
    ll12View.setOnClickListener(null);
    ll12View = null;
    ll21View.setOnClickListener(null);
    ll21View = null;
    ll22View.setOnClickListener(null);
    ll22View = null;
    ll31View.setOnClickListener(null);
    ll31View = null;
    ll32View.setOnClickListener(null);
    ll32View = null;
    ll41View.setOnClickListener(null);
    ll41View = null;
    ll42View.setOnClickListener(null);
    ll42View = null;
    ll51View.setOnClickListener(null);
    ll51View = null;
    ll52View.setOnClickListener(null);
    ll52View = null;
    ll61View.setOnClickListener(null);
    ll61View = null;
    ll62View.setOnClickListener(null);
    ll62View = null;
    tvAll1View.setOnClickListener(null);
    tvAll1View = null;
    tvAll2View.setOnClickListener(null);
    tvAll2View = null;
    tvAll3View.setOnClickListener(null);
    tvAll3View = null;
    tvAll4View.setOnClickListener(null);
    tvAll4View = null;
    tvAll5View.setOnClickListener(null);
    tvAll5View = null;
    tvAll6View.setOnClickListener(null);
    tvAll6View = null;
  }
}
