/*
 * Connects DiscoverFragment's five view fields to views found by id in the source layout, and
 * routes clicks on four views to target.click. Each clicked view is kept in its own field so that
 * unbind can remove its listener. Lookups go through ButterKnife's findRequired helpers, which
 * throw when an id is absent or the view has the wrong type, so the layout must contain every
 * listed id. unbind clears the target once and throws on a second call.
 */
package com.valvilia.counsellor.discover.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.view.MyRecyclerView;

public class DiscoverFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private DiscoverFragment target;

    /**
     * The clicked views are kept so unbind can remove their listeners; the view lookups use the
     * same source as the field bindings.
     */
    private View viewSearch;
    private View viewRefreshList;
    private View viewLlClick;
    private View viewMsg;

    @UiThread
    public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
        this.target = target;

        View view;
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
        target.tv_switch_name = Utils.findRequiredViewAsType(source, R.id.tv_switch_name, "field 'tv_switch_name'", TextView.class);
        target.mrl_view = Utils.findRequiredViewAsType(source, R.id.mrl_view, "field 'mrl_view'", MyRecyclerView.class);
        target.rl_recommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rl_recommend'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
        viewSearch = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding the clicked
        // view to target.click, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.refresh_list, "method 'click'");
        viewRefreshList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_click, "method 'click'");
        viewLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_msg, "method 'click'");
        viewMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverFragment target = this.target;
        // Guards against a second unbind, which would otherwise dereference the views cleared
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_name = null;
        target.et_desc = null;
        target.tv_switch_name = null;
        target.mrl_view = null;
        target.rl_recommend = null;

        // Removing each listener drops the listener's reference to the fragment, then the stored
        // view is released.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewRefreshList.setOnClickListener(null);
        viewRefreshList = null;
        viewLlClick.setOnClickListener(null);
        viewLlClick = null;
        viewMsg.setOnClickListener(null);
        viewMsg = null;
    }
}
