/*
 * Binds a MessageFragment to its view. The constructor looks up the title text and the tips layout
 * and stores them in the fragment's fields. It then wires the back and group icons to the
 * fragment's click method through debouncing listeners. unbind undoes all of this once.
 */
package com.valvilia.counsellor.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;
    /**
     * Kept only so unbind can remove the listener it set on the back icon.
     */
    private View view7f090251;
    private View view7f090268;

    @UiThread
    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.layoutTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'layoutTips'", LinearLayout.class);
        // Both icons call the same click(View), so the fragment has to tell them apart by the view
        // passed in.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
        view7f090251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_group, "method 'click'");
        view7f090268 = view;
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
        MessageFragment target = this.target;
        // The first call clears target, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title_name = null;
        target.layoutTips = null;

        view7f090251.setOnClickListener(null);
        view7f090251 = null;
        view7f090268.setOnClickListener(null);
        view7f090268 = null;
    }
}
