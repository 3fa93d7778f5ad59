package com.valvilia.counsellor.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * The app's paged list: an LRecyclerView whose footer says, as the other paged lists do (see
 * CustomLoadMoreView), "正在加载..." while the next page comes and "没有更多了" after the last one.
 */
public class BaseLoadRefreshRecyclerView extends LRecyclerView {

    public BaseLoadRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public BaseLoadRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFooterViewHint("正在加载...", "没有更多了", "网络不给力，请稍后再试");
    }
}
