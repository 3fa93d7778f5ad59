/*
 * Wires CodeLoginActivity to its views. The phone and code inputs and the send-code label go into
 * the activity's fields. Four views each get a debouncing listener that calls clicks(View):
 * send-code, login, switch-login and the main layout. unbind, allowed once, clears the three
 * fields and detaches all four listeners through the stored view references.
 */
package com.valvilia.counsellor.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class CodeLoginActivity_ViewBinding implements Unbinder {
    private CodeLoginActivity target;
    private View view7f0905d9;
    private View view7f09058c;
    private View view7f09053c;
    private View view7f090305;

    @UiThread
    public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
        // Binds against the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
        this.target = target;

        View view;
        target.et_phonenumber = Utils.findRequiredViewAsType(source, R.id.et_phonenumber, "field 'et_phonenumber'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // tv_send_code is both a field and a click source, so it is found once and then cast to
        // TextView rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'clicks'");
        target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
        view7f0905d9 = view;
        // Debouncing drops a click that arrives before the previous one is handled, so a quick
        // double tap calls clicks only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'clicks'");
        view7f09058c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_login, "method 'clicks'");
        view7f09053c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main_layout, "method 'clicks'");
        view7f090305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicks(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeLoginActivity target = this.target;
        // The first call clears target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phonenumber = null;
        target.et_code = null;
        target.tv_send_code = null;

        // Listeners are removed through the stored views, since only three of the four views have
        // fields on the activity.
        view7f0905d9.setOnClickListener(null);
        view7f0905d9 = null;
        view7f09058c.setOnClickListener(null);
        view7f09058c = null;
        view7f09053c.setOnClickListener(null);
        view7f09053c = null;
        view7f090305.setOnClickListener(null);
        view7f090305 = null;
    }
}
