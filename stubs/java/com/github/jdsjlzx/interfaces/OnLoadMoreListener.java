/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx.interfaces.OnLoadMoreListener), which no registry
 * serves: asked for the next page when the list's last row comes into view.
 */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
