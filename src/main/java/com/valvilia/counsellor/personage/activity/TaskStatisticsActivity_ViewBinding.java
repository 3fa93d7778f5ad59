/*
 * Wires TaskStatisticsActivity's views and click handling from a root view, and later releases
 * them. The constructor looks up each required view by id, stores it in the activity's fields, and
 * attaches a DebouncingOnClickListener to the three tab text views and the back icon, each
 * forwarding to target.click. The four clickable views are also kept in this object so unbind can
 * detach their listeners. unbind works only once after construction: it nulls every field the
 * constructor set and removes the listeners, and a second call throws because target is already
 * null.
 */
package com.valvilia.counsellor.personage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class TaskStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private TaskStatisticsActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners; the activity fields
   * are nulled separately.
   */
  private View viewTask;

  private View viewPoint;

  private View viewCg;

  private View viewBack;

  @UiThread
  public TaskStatisticsActivity_ViewBinding(TaskStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskStatisticsActivity_ViewBinding(final TaskStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    // The view is looked up once and reused for the typed field, the kept reference and the
    // listener; tv_point and tv_cg follow the same three steps.
    view = Utils.findRequiredView(source, R.id.tv_task, "field 'tv_task' and method 'click'");
    target.tv_task = Utils.castView(view, R.id.tv_task, "field 'tv_task'", TextView.class);
    viewTask = view;
    // The debouncing listener ignores a second tap that arrives before the first has finished
    // dispatching, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tv_point' and method 'click'");
    target.tv_point = Utils.castView(view, R.id.tv_point, "field 'tv_point'", TextView.class);
    viewPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cg, "field 'tv_cg' and method 'click'");
    target.tv_cg = Utils.castView(view, R.id.tv_cg, "field 'tv_cg'", TextView.class);
    viewCg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_task_size = Utils.findRequiredViewAsType(source, R.id.tv_task_size, "field 'tv_task_size'", TextView.class);
    target.tv_point_size = Utils.findRequiredViewAsType(source, R.id.tv_point_size, "field 'tv_point_size'", TextView.class);
    target.tv_cg_size = Utils.findRequiredViewAsType(source, R.id.tv_cg_size, "field 'tv_cg_size'", TextView.class);
    target.rlv_task = Utils.findRequiredViewAsType(source, R.id.rlv_task, "field 'rlv_task'", RecyclerView.class);
    target.rlv_point = Utils.findRequiredViewAsType(source, R.id.rlv_point, "field 'rlv_point'", RecyclerView.class);
    target.rlv_cg = Utils.findRequiredViewAsType(source, R.id.rlv_cg, "field 'rlv_cg'", RecyclerView.class);
    target.rl_cg = Utils.findRequiredViewAsType(source, R.id.rl_cg, "field 'rl_cg'", RelativeLayout.class);
    target.rl_task = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rl_task'", RelativeLayout.class);
    target.rl_point = Utils.findRequiredViewAsType(source, R.id.rl_point, "field 'rl_point'", RelativeLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // The three line views are bound as plain View, with no cast, so any view type with these ids
    // works.
    target.task_line = Utils.findRequiredView(source, R.id.task_line, "field 'task_line'");
    target.point_line = Utils.findRequiredView(source, R.id.point_line, "field 'point_line'");
    target.cg_line = Utils.findRequiredView(source, R.id.cg_line, "field 'cg_line'");
    // The back icon is bound only for its click; the activity has no field for it, so viewBack is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    viewBack = view;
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
    TaskStatisticsActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails at once instead of calling
    // methods on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.tv_task = null;
    target.tv_point = null;
    target.tv_cg = null;
    target.tv_task_size = null;
    target.tv_point_size = null;
    target.tv_cg_size = null;
    target.rlv_task = null;
    target.rlv_point = null;
    target.rlv_cg = null;
    target.rl_cg = null;
    target.rl_task = null;
    target.rl_point = null;
    target.ll_empty = null;
    target.task_line = null;
    target.point_line = null;
    target.cg_line = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbind.
    viewTask.setOnClickListener(null);
    viewTask = null;
    viewPoint.setOnClickListener(null);
    viewPoint = null;
    viewCg.setOnClickListener(null);
    viewCg = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
