/*
 * Connects CollectionFragment to views looked up by id under source. A title TextView, one
 * LinearLayout, four RecyclerViews, four RelativeLayouts and eight more TextViews become fields.
 * Those eight TextViews plus iv_back each get a debounced listener that calls the fragment's
 * click(View). Each view given a listener is kept in a private slot so unbind can detach it later.
 * unbind nulls every field and listener and can succeed only once, since it nulls target first and
 * throws if target is already null.
 */
package com.valvilia.counsellor.personage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;

public class CollectionFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It stays non-null from construction until unbind starts, and
     * unbind relies on this to refuse a second call.
     */
    private CollectionFragment target;

    /**
     * Nine slots, one per view that receives a click listener. The views bound only as fields have
     * none.
     */
    private View view2131297791;
    private View view2131297823;
    private View view2131297735;
    private View view2131297595;
    private View view2131297594;
    private View view2131297822;
    private View view2131297734;
    private View view2131297775;
    private View view2131296849;

    @UiThread
    public CollectionFragment_ViewBinding(final CollectionFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call fails with an error naming the quoted field when the id
        // is missing under source or the view is not of the given class.
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        // rl_view is cast to RecyclerView, so the layout must hold a RecyclerView under that id or
        // binding fails.
        target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
        target.rlv_point = Utils.findRequiredViewAsType(source, R.id.rlv_point, "field 'rlv_point'", RecyclerView.class);
        target.rlv_chengguo = Utils.findRequiredViewAsType(source, R.id.rlv_chengguo, "field 'rlv_chengguo'", RecyclerView.class);
        target.rlv_ziliao = Utils.findRequiredViewAsType(source, R.id.rlv_ziliao, "field 'rlv_ziliao'", RecyclerView.class);
        target.rl_ziliao = Utils.findRequiredViewAsType(source, R.id.rl_ziliao, "field 'rl_ziliao'", RelativeLayout.class);
        target.rl_chengguo = Utils.findRequiredViewAsType(source, R.id.rl_chengguo, "field 'rl_chengguo'", RelativeLayout.class);
        target.rl_point = Utils.findRequiredViewAsType(source, R.id.rl_point, "field 'rl_point'", RelativeLayout.class);
        target.rl_task = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rl_task'", RelativeLayout.class);
        // tv_task_size is both a field and a click target. It is looked up once as a View, cast
        // for the field, and kept in a slot for unbind.
        view = Utils.findRequiredView(source, R.id.tv_task_size, "field 'tv_task_size' and method 'click'");
        target.tv_task_size = Utils.castView(view, R.id.tv_task_size, "field 'tv_task_size'", TextView.class);
        view2131297791 = view;
        // The debouncing listener drops extra clicks until its posted reset runs on the main
        // thread. Two fast taps on any of these views therefore produce one click call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners call the same target.click, so that method must tell the
                // views apart by the id of the view passed in.
                target.click(p0);
            }
        });
        // tv_zhuanjia_size, tv_point_size and tv_cg_size repeat the find, cast, store and listen
        // steps.
        view = Utils.findRequiredView(source, R.id.tv_zhuanjia_size, "field 'tv_zhuanjia_size' and method 'click'");
        target.tv_zhuanjia_size = Utils.castView(view, R.id.tv_zhuanjia_size, "field 'tv_zhuanjia_size'", TextView.class);
        view2131297823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_point_size, "field 'tv_point_size' and method 'click'");
        target.tv_point_size = Utils.castView(view, R.id.tv_point_size, "field 'tv_point_size'", TextView.class);
        view2131297735 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cg_size, "field 'tv_cg_size' and method 'click'");
        target.tv_cg_size = Utils.castView(view, R.id.tv_cg_size, "field 'tv_cg_size'", TextView.class);
        view2131297595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The four label TextViews follow the same pattern as the size views. Each has its own
        // slot, so the binding order here has no effect on unbind.
        view = Utils.findRequiredView(source, R.id.tv_task, "field 'tv_task' and method 'click'");
        target.tv_task = Utils.castView(view, R.id.tv_task, "field 'tv_task'", TextView.class);
        view2131297775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zhuanjia, "field 'tv_zhuanjia' and method 'click'");
        target.tv_zhuanjia = Utils.castView(view, R.id.tv_zhuanjia, "field 'tv_zhuanjia'", TextView.class);
        view2131297822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_point, "field 'tv_point' and method 'click'");
        target.tv_point = Utils.castView(view, R.id.tv_point, "field 'tv_point'", TextView.class);
        view2131297734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cg, "field 'tv_cg' and method 'click'");
        target.tv_cg = Utils.castView(view, R.id.tv_cg, "field 'tv_cg'", TextView.class);
        view2131297594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // iv_back is a click target only: the fragment gets no field for it, but the view is
        // stored so its listener can be cleared.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
        view2131296849 = view;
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
        // Taking target into a local and nulling the field before anything else makes any second
        // unbind throw rather than repeat the work.
        CollectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field on the fragment is nulled so it no longer holds views from the unbound
        // layout.
        target.tv_title_name = null;
        target.ll_empty = null;
        target.rl_view = null;
        target.rlv_point = null;
        target.rlv_chengguo = null;
        target.rlv_ziliao = null;
        target.rl_ziliao = null;
        target.rl_chengguo = null;
        target.rl_point = null;
        target.rl_task = null;
        target.tv_task_size = null;
        target.tv_zhuanjia_size = null;
        target.tv_point_size = null;
        target.tv_cg_size = null;
        target.tv_task = null;
        target.tv_zhuanjia = null;
        target.tv_point = null;
        target.tv_cg = null;

        // Each listener is removed before its slot is dropped. After unbind, no debounced click
        // can still call into the fragment.
        view2131297791.setOnClickListener(null);
        view2131297791 = null;
        view2131297823.setOnClickListener(null);
        view2131297823 = null;
        view2131297735.setOnClickListener(null);
        view2131297735 = null;
        view2131297595.setOnClickListener(null);
        view2131297595 = null;
        view2131297775.setOnClickListener(null);
        view2131297775 = null;
        view2131297822.setOnClickListener(null);
        view2131297822 = null;
        view2131297734.setOnClickListener(null);
        view2131297734 = null;
        view2131297594.setOnClickListener(null);
        view2131297594 = null;
        view2131296849.setOnClickListener(null);
        view2131296849 = null;
    }
}
