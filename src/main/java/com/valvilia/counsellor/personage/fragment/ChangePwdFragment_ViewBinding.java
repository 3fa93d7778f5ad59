/*
 * Binds ChangePwdFragment's fields to views looked up by id under source, and routes every
 * clickable view to the fragment's single click(View) method. The constructor finds each view and
 * casts it where a typed field is wanted. Each view that gets a listener is also kept in a private
 * field. unbind uses those fields to detach the listeners and nulls the fragment's fields. The
 * constructor must run first, and unbind succeeds only once, because it nulls target and throws if
 * target is already null.
 */
package com.valvilia.counsellor.personage.fragment;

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

public class ChangePwdFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind. A null value here is how a
     * repeated unbind is detected.
     */
    private ChangePwdFragment target;

    /**
     * One slot for each view that gets a click listener, eight in all, so that unbind can clear
     * that listener later. Views bound only as fields get no slot.
     */
    private View view2131296849;
    private View view2131296899;
    private View view2131296900;
    private View view2131296901;
    private View view2131296902;
    private View view2131296903;
    private View view2131297804;
    private View view2131297029;

    @UiThread
    public ChangePwdFragment_ViewBinding(final ChangePwdFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks the id up under source and casts the result. ButterKnife
        // fails with an error naming the quoted field if the view is absent or of another type.
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast. The same reference therefore serves the field, the stored slot and the listener.
        view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
        target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
        view2131297804 = view;
        // DebouncingOnClickListener ignores further clicks until its reset, posted to the main
        // thread, has run. A quick double tap therefore reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same target.click, so that method has to branch
                // on the id of the view it is passed.
                target.click(p0);
            }
        });
        // The five password inputs are fields only. No listener is set on them, so unbind has no
        // listener of theirs to clear.
        target.et_password1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'et_password1'", EditText.class);
        target.et_password2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'et_password2'", EditText.class);
        target.et_password3 = Utils.findRequiredViewAsType(source, R.id.et_password3, "field 'et_password3'", EditText.class);
        target.et_password4 = Utils.findRequiredViewAsType(source, R.id.et_password4, "field 'et_password4'", EditText.class);
        target.et_password5 = Utils.findRequiredViewAsType(source, R.id.et_password5, "field 'et_password5'", EditText.class);
        // iv_show1 through iv_show5 each repeat the same steps: find, cast to ImageView, store in
        // their own slot, attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_show1, "field 'iv_show1' and method 'click'");
        target.iv_show1 = Utils.castView(view, R.id.iv_show1, "field 'iv_show1'", ImageView.class);
        view2131296899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show2, "field 'iv_show2' and method 'click'");
        target.iv_show2 = Utils.castView(view, R.id.iv_show2, "field 'iv_show2'", ImageView.class);
        view2131296900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show3, "field 'iv_show3' and method 'click'");
        target.iv_show3 = Utils.castView(view, R.id.iv_show3, "field 'iv_show3'", ImageView.class);
        view2131296901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show4, "field 'iv_show4' and method 'click'");
        target.iv_show4 = Utils.castView(view, R.id.iv_show4, "field 'iv_show4'", ImageView.class);
        view2131296902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show5, "field 'iv_show5' and method 'click'");
        target.iv_show5 = Utils.castView(view, R.id.iv_show5, "field 'iv_show5'", ImageView.class);
        view2131296903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // These two layouts are plain fields with no listener.
        target.ll_setting_pwd = Utils.findRequiredViewAsType(source, R.id.ll_setting_pwd, "field 'll_setting_pwd'", LinearLayout.class);
        target.ll_change_pwd = Utils.findRequiredViewAsType(source, R.id.ll_change_pwd, "field 'll_change_pwd'", LinearLayout.class);
        // iv_back and ll_main_layout are click targets only: no fragment field is set for them,
        // but each view is still stored so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
        view2131296849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_main_layout, "method 'click'");
        view2131297029 = view;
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
        // Copying target to a local and nulling the field before any other work makes a second
        // call throw, instead of touching the views again.
        ChangePwdFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references into the view tree once the binding
        // is undone.
        target.tv_title_name = null;
        target.tv_title_finish = null;
        target.et_password1 = null;
        target.et_password2 = null;
        target.et_password3 = null;
        target.et_password4 = null;
        target.et_password5 = null;
        target.iv_show1 = null;
        target.iv_show2 = null;
        target.iv_show3 = null;
        target.iv_show4 = null;
        target.iv_show5 = null;
        target.ll_setting_pwd = null;
        target.ll_change_pwd = null;

        // Removing each listener stops a late click from calling click on the unbound fragment.
        // The stored view is then released as well.
        view2131297804.setOnClickListener(null);
        view2131297804 = null;
        view2131296899.setOnClickListener(null);
        view2131296899 = null;
        view2131296900.setOnClickListener(null);
        view2131296900 = null;
        view2131296901.setOnClickListener(null);
        view2131296901 = null;
        view2131296902.setOnClickListener(null);
        view2131296902 = null;
        view2131296903.setOnClickListener(null);
        view2131296903 = null;
        view2131296849.setOnClickListener(null);
        view2131296849 = null;
        view2131297029.setOnClickListener(null);
        view2131297029 = null;
    }
}
