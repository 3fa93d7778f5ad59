/*
 * Binds each expert entry of a task to one row of add_member_item_layout, showing the expert's
 * name, duty and a circular portrait loaded through Glide. It reads different fields from
 * TaskRWDesc entries than ZTaskAdapter does from its task entries.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TaskRWDesc;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class ZTaskAddMemberAdapter extends BaseQuickAdapter<TaskRWDesc.ResponseBean.ExpertInfoListBean, BaseViewHolder> {
    public ZTaskAddMemberAdapter(List<TaskRWDesc.ResponseBean.ExpertInfoListBean> data) {
        super(R.layout.add_member_item_layout, data);
        L.v(TAG,"集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRWDesc.ResponseBean.ExpertInfoListBean item) {
        helper.setText(R.id.tv_name,item.getExpertName() == null ? "" : item.getExpertName());
        // Unlike ZTaskAdapter, the duty line here depends only on the duty itself being non-null.
        helper.setText(R.id.tv_desc,item.getDuty() == null ? "" : item.getDuty() );

        // circleCrop makes the portrait round before Glide places it in iv_icon.
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(item.getPortrait()).apply(options).into(helper.<ImageView>getView(R.id.iv_icon));
    }
}
