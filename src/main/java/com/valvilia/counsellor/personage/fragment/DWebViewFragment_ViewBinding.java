/*
 * Binds DWebViewFragment's web view and title text by id under source. The back button is wired to
 * the fragment's click(View) through a debounced listener, and the button is kept so unbind can
 * detach that listener. unbind throws if target is already null; otherwise it nulls target, both
 * fields and the listener.
 */
package com.valvilia.counsellor.personage.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class DWebViewFragment_ViewBinding implements Unbinder {
    private DWebViewFragment target;

    /**
     * The only view given a listener here, kept so unbind can set that listener back to null.
     */
    private View view2131296849;

    @UiThread
    public DWebViewFragment_ViewBinding(final DWebViewFragment target, View source) {
        this.target = target;

        View view;
        target.wv_view = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'wv_view'", WebView.class);
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
        view2131296849 = view;
        // Rapid repeat taps are dropped until the debouncer's reset runs on the main thread, so a
        // double tap reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DWebViewFragment target = this.target;
        // target is nulled right after this check, so a second unbind always reaches the throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_view = null;
        target.tv_title_name = null;

        view2131296849.setOnClickListener(null);
        view2131296849 = null;
    }
}
