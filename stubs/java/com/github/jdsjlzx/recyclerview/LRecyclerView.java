/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx.recyclerview.LRecyclerView), which no registry
 * serves: a RecyclerView that, given an OnLoadMoreListener, asks it for the next page when the
 * user scrolls to the last row of a list longer than the screen, shows "loading" in a footer row
 * until refreshComplete, and stops asking after setNoMore(true) (the footer then says so).
 * Pull-to-refresh is not drawn here: no screen of the app listens for it.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

public class LRecyclerView extends RecyclerView {

    private LRecyclerViewAdapter wrapper;
    private OnLoadMoreListener loadMoreListener;
    private TextView footer;
    private boolean pullRefreshEnabled = true;
    private boolean loading;
    private boolean noMore;
    private String loadingHint = "正在加载中...";
    private String noMoreHint = "已经全部为你呈现了";

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapper = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        super.setAdapter(adapter);
        showFooter();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        showFooter();
    }

    /** The footer's texts while a page loads and after the last one (no network state here). */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        loadingHint = loading;
        noMoreHint = noMore;
        showFooter();
    }

    /** The page asked for has come (or failed): the list may ask for the next one. */
    public void refreshComplete(int pageSize) {
        loading = false;
        showFooter();
    }

    public void setNoMore(boolean noMore) {
        loading = false;
        this.noMore = noMore;
        showFooter();
    }

    private void showFooter() {
        if (wrapper == null) {
            return;
        }
        if (loadMoreListener == null) {
            wrapper.setFooter(null);
            return;
        }
        if (footer == null) {
            footer = new TextView(getContext());
            footer.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footer.setText(noMore ? noMoreHint : loading ? loadingHint : "");
        wrapper.setFooter(footer);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            loadMoreIfAtEnd();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && getScrollState() != SCROLL_STATE_DRAGGING) {
            loadMoreIfAtEnd();
        }
    }

    private void loadMoreIfAtEnd() {
        if (loadMoreListener == null || loading || noMore || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        int total = lm.getItemCount();
        int visible = lm.getChildCount();
        if (visible > 0 && total > visible && lm.findLastVisibleItemPosition() >= total - 1) {
            loading = true;
            showFooter();
            loadMoreListener.onLoadMore();
        }
    }
}
