/*
 * Looks up MyMessageActivity's fragment container and assigns it to the activity's field, then
 * clears it on unbind. The one-argument constructor searches the window's decor view;
 * findRequiredViewAsType fails if the id is missing or has another type.
 */
package com.valvilia.counsellor.message;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
    private MyMessageActivity target;

    @UiThread
    public MyMessageActivity_ViewBinding(MyMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMessageActivity_ViewBinding(MyMessageActivity target, View source) {
        this.target = target;

        target.fragemntLayout = Utils.findRequiredViewAsType(source, R.id.main_fragment_layout, "field 'fragemntLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyMessageActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragemntLayout = null;
    }
}
