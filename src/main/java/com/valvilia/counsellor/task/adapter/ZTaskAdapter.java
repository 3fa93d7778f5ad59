/*
 * Binds each expert entry of a task to one row of task_desc_rw_adapter_item, showing the expert's
 * name, a duty line and a circular portrait loaded through Glide.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TaskInfo;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class ZTaskAdapter extends BaseQuickAdapter<TaskInfo.ResponseBean.AcadListBean, BaseViewHolder> {
    public ZTaskAdapter(List<TaskInfo.ResponseBean.AcadListBean> data) {
        super(R.layout.task_desc_rw_adapter_item, data);
        L.v(TAG,"集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfo.ResponseBean.AcadListBean item) {
        helper.setText(R.id.tv_name,item.getExpertName() == null ? "" : item.getExpertName());
        // The duty line is shown only when the company name is present; a null company name leaves
        // the line empty.
        helper.setText(R.id.tv_desc,item.getCompanyName() == null || item.getCompanyName()+item.getDuty() == null ? "" : item.getDuty() );

        RequestOptions options = new RequestOptions().circleCrop();
        // The portrait is loaded from whatever getPortrait returns and cropped to a circle before
        // it is placed in iv_icon.
        Glide.with(mContext).load(item.getPortrait()).apply(options).into(helper.<ImageView>getView(R.id.iv_icon));
    }
}
