/*
 * Binds ChatFileActivity's ll_empty and ll_group fields to views found by their ids under the
 * given root. unbind clears both fields and forgets the target.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class ChatFileActivity_ViewBinding implements Unbinder {

    private ChatFileActivity target;

    @UiThread
    public ChatFileActivity_ViewBinding(ChatFileActivity target) {
        // With no root given, the search starts from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatFileActivity_ViewBinding(ChatFileActivity target, View source) {
        this.target = target;

        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ChatFileActivity target = this.target;
        // A second call to unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_empty = null;
        target.ll_group = null;
    }

}
