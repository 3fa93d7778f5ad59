/*
 * Connects SendCertificateEndActivity to its layout. The constructor finds each view by id and
 * stores it in the activity's matching field. It routes clicks on the title finish text, the next
 * button, the three check images and the back image to the activity's single click(View) method.
 * The clickable views are also kept here so unbind can detach their listeners again. Build it once
 * on the UI thread after the layout is set, and call unbind only once, because a second call
 * throws.
 */
package com.valvilia.counsellor.task.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class SendCertificateEndActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value marks the binding as already released.
     */
    private SendCertificateEndActivity target;

    /**
     * These hold only the views that got a click listener, so unbind can remove those listeners
     * later; views bound purely as fields are not kept here.
     */
    private View viewTitleFinish;
    private View viewBtNext;
    private View viewIvCheck1;
    private View viewIvCheck2;
    private View viewIvCheck3;
    private View viewIvBack;

    @UiThread
    public SendCertificateEndActivity_ViewBinding(SendCertificateEndActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendCertificateEndActivity_ViewBinding(final SendCertificateEndActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description in its message if the id is not in the
        // layout, so a missing id fails at bind time rather than as a later null field.
        view = Utils.findRequiredView(source, R.id.tv_title_finish, "field 'tv_title_finish' and method 'click'");
        target.tv_title_finish = Utils.castView(view, R.id.tv_title_finish, "field 'tv_title_finish'", TextView.class);
        viewTitleFinish = view;
        // The debouncing listener drops a click that follows too closely on an accepted one, so a
        // quick double tap reaches click only once. All six listeners call the same method, which
        // must tell the views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_org = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tv_org'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'click'");
        target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
        viewBtNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check1, "field 'iv_check1' and method 'click'");
        target.iv_check1 = Utils.castView(view, R.id.iv_check1, "field 'iv_check1'", ImageView.class);
        viewIvCheck1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check2, "field 'iv_check2' and method 'click'");
        target.iv_check2 = Utils.castView(view, R.id.iv_check2, "field 'iv_check2'", ImageView.class);
        viewIvCheck2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check3, "field 'iv_check3' and method 'click'");
        target.iv_check3 = Utils.castView(view, R.id.iv_check3, "field 'iv_check3'", ImageView.class);
        viewIvCheck3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The back image is clickable but has no field on the activity, so only its listener
        // holder is kept.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
        viewIvBack = view;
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
        SendCertificateEndActivity target = this.target;
        // Because target is cleared right after this check, any later call takes this branch.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title_finish = null;
        target.tv_title_name = null;
        target.rl_view = null;
        target.tv_name = null;
        target.tv_desc = null;
        target.tv_org = null;
        target.tv_time = null;
        target.bt_next = null;
        target.iv_check1 = null;
        target.iv_check2 = null;
        target.iv_check3 = null;
        // The listeners are removed before the holders are nulled, because each anonymous listener
        // captures the activity and would keep it reachable through the view.
        viewTitleFinish.setOnClickListener(null);
        viewTitleFinish = null;
        viewBtNext.setOnClickListener(null);
        viewBtNext = null;
        viewIvCheck1.setOnClickListener(null);
        viewIvCheck1 = null;
        viewIvCheck2.setOnClickListener(null);
        viewIvCheck2 = null;
        viewIvCheck3.setOnClickListener(null);
        viewIvCheck3 = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;

    }
}
