/*
 * Wires an activity's views to its fields and click handling. The constructor looks up each
 * required view by id under a source view, assigns the matching field on the target, and gives
 * clickable views a debounced listener that forwards the clicked view to target.click. Seven
 * clickable views are also kept here, so that unbind can later clear every target field and detach
 * every listener. unbind may run only once per instance.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.view.MyRecyclerView;

public class NewVoteActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, so a null value means the bindings
   * are already cleared.
   */
  private NewVoteActivity target;
  /**
   * Each of these seven fields holds one view that got a click listener. unbind needs them to
   * remove those listeners, including the views that have no field on the target.
   */
  private View viewTitleFinish;
  private View viewLlTime;
  private View viewTvEndTime;
  private View viewMainLayout;
  private View viewBack;
  private View viewVoteType;
  private View viewCheckCategory;

  @UiThread
  public NewVoteActivity_ViewBinding(NewVoteActivity target) {
    // With no explicit source, the window's decor view is used, so any id in the whole activity
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVoteActivity_ViewBinding(final NewVoteActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts it to the given class. The
    // quoted description names the field in the error raised when the view is missing or of the
    // wrong type.
    target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", MyRecyclerView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_ztask_name, "field 'et_name'", EditText.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once. It is then cast for the
    // field and kept for unbind, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
    target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
    viewTitleFinish = view;
    // The debouncing listener ignores a click that arrives too soon after another one, so a double
    // tap calls target.click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_switch_name = Utils.findRequiredViewAsType(source, R.id.tv_switch_name, "field 'tv_switch_name'", TextView.class);
    target.tv_choose_type = Utils.findRequiredViewAsType(source, R.id.tv_choose_type, "field 'tv_choose_type'", TextView.class);
    target.et_voteState = Utils.findRequiredViewAsType(source, R.id.et_voteState, "field 'et_voteState'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_vote = Utils.findRequiredViewAsType(source, R.id.tv_vote, "field 'tv_vote'", TextView.class);
    target.tv_vote_point = Utils.findRequiredViewAsType(source, R.id.tv_vote_point, "field 'tv_vote_point'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'click'");
    target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.task_name = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'task_name'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_et_end_time, "field 'tv_et_end_time' and method 'click'");
    target.tv_et_end_time = Utils.castView(view, R.id.tv_et_end_time, "field 'tv_et_end_time'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on the views only take clicks and have no field on the target. Their click is
    // still routed to target.click, which tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_main_layout, "method 'click'");
    viewMainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vote_type, "method 'click'");
    viewVoteType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_category, "method 'click'");
    viewCheckCategory = view;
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
    NewVoteActivity target = this.target;
    // A second unbind on the same instance ends here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no views after
    // unbinding.
    target.brl_view = null;
    target.et_name = null;
    target.tv_title_name = null;
    target.tv_title_finish = null;
    target.tv_switch_name = null;
    target.tv_choose_type = null;
    target.et_voteState = null;
    target.tv_category = null;
    target.tv_add = null;
    target.tv_vote = null;
    target.tv_vote_point = null;
    target.ll_time = null;
    target.task_name = null;
    target.tv_et_end_time = null;

    // The listeners capture target, so clearing them stops the views from keeping the activity
    // reachable.
    viewTitleFinish.setOnClickListener(null);
    viewTitleFinish = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewMainLayout.setOnClickListener(null);
    viewMainLayout = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewVoteType.setOnClickListener(null);
    viewVoteType = null;
    viewCheckCategory.setOnClickListener(null);
    viewCheckCategory = null;
  }
}
