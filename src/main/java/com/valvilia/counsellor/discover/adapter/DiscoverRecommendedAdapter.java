/*
 * Binds each recommended expert into a row of discover_recommended_item_layout, filling the name,
 * a participation line, the duty text and a circle-cropped portrait loaded by Glide. A null name
 * or duty is shown as an empty string. The participation line is passed through
 * CustomizedUtil.matcherSearchTitle with the main colour and the count's own text.
 */
package com.valvilia.counsellor.discover.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.DiscoverSplBean;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class DiscoverRecommendedAdapter extends BaseQuickAdapter<DiscoverSplBean.ResponseBean, BaseViewHolder> {

    public DiscoverRecommendedAdapter( List<DiscoverSplBean.ResponseBean> data) {
        super(R.layout.discover_recommended_item_layout, data);

        // data.size() is read here, so a null list throws NullPointerException at construction.
        L.v(TAG, "集合长度为"+data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverSplBean.ResponseBean item) {

        helper.setText(R.id.tv_name,item.getExpertName()==null?"":item.getExpertName());

        // For taskNum 3 this builds "已参与3个议题", and "3" is the text handed to matcherSearchTitle as
        // the part to match.
        String str = "已参与"+item.getTaskNum()+"个议题";
        helper.setText(R.id.tv_size, CustomizedUtil.matcherSearchTitle(mContext.getResources().getColor(R.color.main_color),str,""+item.getTaskNum()));
        helper.setText(R.id.tv_desc,item.getDuty()==null?"":item.getDuty());
        RequestOptions requestOptions = new RequestOptions().circleCrop();
        Glide.with(mContext).load(item.getPortrait())
                .apply(requestOptions).into((ImageView) helper.getView(R. id.iv_icon));
    }

}
