package com.valvilia.counsellor.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.valvilia.counsellor.R;

/**
 * The row under a paged list: "loading" while the next page comes, "no more" after the last one.
 */
public final class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
