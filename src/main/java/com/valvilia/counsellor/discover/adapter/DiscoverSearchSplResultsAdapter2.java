/*
 * Binds expert search results into discover_recommended_item_layout2. Only the name, the duty and
 * a circle-cropped portrait are filled, and no task count is shown. A null name or duty becomes an
 * empty string.
 */
package com.valvilia.counsellor.discover.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.SplList2;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class DiscoverSearchSplResultsAdapter2 extends BaseQuickAdapter<SplList2.ResponseBean.ExpertInfoJsonListBean, BaseViewHolder> {

    public DiscoverSearchSplResultsAdapter2( List<SplList2.ResponseBean.ExpertInfoJsonListBean> data) {
        super(R.layout.discover_recommended_item_layout2, data);

        // data.size() is read here, so a null list throws NullPointerException at construction.
        L.v(TAG, "集合长度为"+data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, SplList2.ResponseBean.ExpertInfoJsonListBean item) {

        helper.setText(R.id.tv_name,item.getExpertName()==null?"":item.getExpertName());

        helper.setText(R.id.tv_desc,item.getDuty()==null?"":item.getDuty());
        RequestOptions requestOptions = new RequestOptions().circleCrop();
        Glide.with(mContext).load(item.getPortrait())
                .apply(requestOptions).into((ImageView) helper.getView(R. id.iv_icon));
    }

}
