/*
 * Connects CheckTaskListActivity's annotated fields to the views in its window. It fills the list,
 * title and search fields and gives the back icon a debouncing listener that calls click(). unbind
 * clears those fields and removes the listener, and may run only once.
 */
package com.valvilia.counsellor.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class CheckTaskListActivity_ViewBinding implements Unbinder {
    private CheckTaskListActivity target;
    private View view7f090251;

    @UiThread
    public CheckTaskListActivity_ViewBinding(CheckTaskListActivity target) {
        // Binds against the decor view, so setContentView must have run first or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckTaskListActivity_ViewBinding(final CheckTaskListActivity target, View source) {
        this.target = target;

        View view;
        target.brl_view = Utils.findRequiredViewAsType(source, R.id.brl_view, "field 'brl_view'", RecyclerView.class);
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
        view7f090251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // click() takes no argument, so the clicked view p0 is dropped.
                target.click();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckTaskListActivity target = this.target;
        // Because target is cleared on the first call, a repeated unbind throws instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brl_view = null;
        target.tv_title_name = null;
        target.et_search = null;

        view7f090251.setOnClickListener(null);
        view7f090251 = null;
    }
}
