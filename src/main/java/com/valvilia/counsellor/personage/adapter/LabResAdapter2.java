/*
 * Binds resource entries to a second row layout, loading only each entry's image from its URL with
 * Glide. The constructor logs the list size, so the list must not be null.
 */
package com.valvilia.counsellor.personage.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.ResLib2;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class LabResAdapter2 extends BaseQuickAdapter<ResLib2.ResponseBean, BaseViewHolder> {
    public LabResAdapter2(List<ResLib2.ResponseBean> data) {
        super(R.layout.lib_res_item_layout2, data);
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, ResLib2.ResponseBean item) {

        // No text views are set here, so any other views in the layout keep their layout defaults.
        Glide.with(mContext).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.iv_icon));
    }
}
