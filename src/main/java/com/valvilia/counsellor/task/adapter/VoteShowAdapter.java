package com.valvilia.counsellor.task.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.VoteDeBean;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import java.util.List;

/**
 * Option legend rows whose colour swatches line up with the chart colours.
 */
public class VoteShowAdapter extends BaseQuickAdapter<VoteDeBean.ResponseBean.VoteContentsBean, BaseViewHolder> {
    public VoteShowAdapter(List<VoteDeBean.ResponseBean.VoteContentsBean> data) {
        super(R.layout.vote_show_item_layout, data);
        L.v(TAG,"集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteDeBean.ResponseBean.VoteContentsBean item) {
        helper.setText(R.id.tv_name,item.getVoteContent() == null ? "" : item.getVoteContent());
        // The colour is picked by adapter position from CustomizedUtil.chartsColors. A list with
        // more options than that array has entries would throw an index exception.
        helper.setBackgroundColor(R.id.iv_icon, Color.parseColor(CustomizedUtil.chartsColors[helper.getAdapterPosition()]));
    }
}
