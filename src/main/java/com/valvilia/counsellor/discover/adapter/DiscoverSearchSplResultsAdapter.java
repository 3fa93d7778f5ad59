/*
 * Binds expert search results into the same row layout as DiscoverRecommendedAdapter. The count
 * row is plain text, and the portrait is loaded without cropping.
 */
package com.valvilia.counsellor.discover.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.SplList2;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class DiscoverSearchSplResultsAdapter extends BaseQuickAdapter<SplList2.ResponseBean.ExpertInfoJsonListBean, BaseViewHolder> {

    public DiscoverSearchSplResultsAdapter( List<SplList2.ResponseBean.ExpertInfoJsonListBean> data) {
        super(R.layout.discover_recommended_item_layout, data);

        // data.size() is read here, so a null list throws NullPointerException at construction.
        L.v(TAG, "集合长度为"+data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, SplList2.ResponseBean.ExpertInfoJsonListBean item) {

        helper.setText(R.id.tv_name,item.getExpertName()==null?"":item.getExpertName());
        // For taskNum 5 the row reads "5议题"; a boxed null count would read "null议题".
        helper.setText(R.id.tv_size, item.getTaskNum()+"议题");
        helper.setText(R.id.tv_desc,item.getDuty()==null?"":item.getDuty());
        Glide.with(mContext).load(item.getPortrait())
                .into((ImageView) helper.getView(R. id.iv_icon));
    }

}
