/*
 * Binds ChatImgVideoActivity's ll_empty and ll_group fields to the views with those ids, searching
 * the window's decor view when no root is given. unbind sets both fields to null and drops the
 * target.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class ChatImgVideoActivity_ViewBinding implements Unbinder {

    private ChatImgVideoActivity target;

    @UiThread
    public ChatImgVideoActivity_ViewBinding(ChatImgVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatImgVideoActivity_ViewBinding(ChatImgVideoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up each view by id and casts it to LinearLayout.
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ll_group = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'll_group'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ChatImgVideoActivity target = this.target;
        // A repeated unbind throws, because the target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_empty = null;
        target.ll_group = null;
    }

}
