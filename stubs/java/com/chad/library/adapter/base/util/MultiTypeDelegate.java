/* Stand-in for BaseRecyclerViewAdapterHelper 2.x: picks a row's layout from its item. */
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

/**
 * An unregistered type gives 0 here, not the library's not-found type.
 */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(java.util.List<T> data, int position) {
        return getItemType(data.get(position));
    }

    public MultiTypeDelegate registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public final int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
