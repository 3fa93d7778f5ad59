/*
 * Read-only list of task members, where each row shows the expert name (empty when null) and a
 * circle-cropped portrait loaded by Glide. Rows have no check state and register no click target.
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

public class ChildTaskMemberAdapter extends BaseQuickAdapter<TaskRWDesc.ResponseBean.ExpertInfoListBean, BaseViewHolder> {

    public ChildTaskMemberAdapter(List<TaskRWDesc.ResponseBean.ExpertInfoListBean> data) {
        // member_item_layout must contain tv_name and iv_icon for the lookups in convert.
        super(R.layout.member_item_layout, data);
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRWDesc.ResponseBean.ExpertInfoListBean item) {
        helper.setText(R.id.tv_name, item.getExpertName() == null ? "" : item.getExpertName());

        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(item.getPortrait()).apply(options).into((ImageView) helper.getView(R.id.iv_icon));
    }

}
