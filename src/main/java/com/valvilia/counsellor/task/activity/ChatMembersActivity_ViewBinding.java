/*
 * Connects a ChatMembersActivity to its layout: the constructors look up the title text, the list
 * and the back button under a root view, store the first two in the activity's fields and route
 * back-button clicks to its click method. unbind reverses this once, clearing those fields and the
 * listener; a second call throws.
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

public class ChatMembersActivity_ViewBinding implements Unbinder {
  private ChatMembersActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View view7f090251;

  @UiThread
  public ChatMembersActivity_ViewBinding(ChatMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatMembersActivity_ViewBinding(final ChatMembersActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    view7f090251 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap does not
    // run click twice.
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
    ChatMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.rl_view = null;

    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
