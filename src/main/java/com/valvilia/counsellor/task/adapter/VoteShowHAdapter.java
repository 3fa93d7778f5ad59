/*
 * Shows each string in the list as a circular image loaded through Glide into one row of
 * vote_show_h_item_layout.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class VoteShowHAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VoteShowHAdapter(List<String> data) {
        super(R.layout.vote_show_h_item_layout, data);
        L.v(TAG,"集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each string is handed to Glide's load as is, and circleCrop makes the loaded image round
        // before it is placed in iv_icon.
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(item).apply(options).into(helper.<ImageView>getView(R.id.iv_icon));
    }
}
