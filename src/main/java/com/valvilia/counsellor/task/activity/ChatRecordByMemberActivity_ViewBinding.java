/*
 * Connects a ChatRecordByMemberActivity to its layout: the title text and list are stored in the
 * activity's fields, and back-button clicks are routed through a debouncing listener to click.
 * unbind clears the fields and detaches that listener, and it throws if the bindings were already
 * cleared.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class ChatRecordByMemberActivity_ViewBinding implements Unbinder {
  private ChatRecordByMemberActivity target;

  /**
   * Held so that unbind can remove the click listener it installed.
   */
  private View view7f090251;

  @UiThread
  public ChatRecordByMemberActivity_ViewBinding(ChatRecordByMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRecordByMemberActivity_ViewBinding(final ChatRecordByMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    // The description names the method, so a missing back button fails with a message that points
    // at click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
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
    ChatRecordByMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.rl_view = null;

    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
