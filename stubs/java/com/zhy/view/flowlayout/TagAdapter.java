/*
 * Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout.TagAdapter), which no registry
 * serves: the tags' data, the view for each, and which positions are checked. It declares no
 * getLayoutInflater, getActivity or addLabel: the app's anonymous subclasses reach those in their
 * enclosing class.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> tagDatas;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private TagFlowLayout shownIn;

    public TagAdapter(List<T> datas) {
        this.tagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Checks exactly these positions and shows the tags again. */
    public void setSelectedList(Set<Integer> set) {
        checkedPositions.clear();
        if (set != null) {
            checkedPositions.addAll(set);
        }
        notifyDataChanged();
    }

    /** Builds every tag's view again from the data. */
    public void notifyDataChanged() {
        if (shownIn != null) {
            shownIn.changeAdapter();
        }
    }

    public int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    Set<Integer> checked() {
        return checkedPositions;
    }

    void showIn(TagFlowLayout layout) {
        shownIn = layout;
    }
}
