/*
 * Shows each AcadListBean as a row with the expert's name, duty and a circular portrait loaded
 * through Glide; rows register no click or edit handlers.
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

public class AddHelperAdapter extends BaseQuickAdapter<TaskInfo.ResponseBean.AcadListBean, BaseViewHolder> {

    public AddHelperAdapter(List<TaskInfo.ResponseBean.AcadListBean> data) {
        super(R.layout.add_member_item_layout, data);
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfo.ResponseBean.AcadListBean item) {
        // Null name or duty is shown as an empty string.
        helper.setText(R.id.tv_name, item.getExpertName() == null ? "" : item.getExpertName());
        helper.setText(R.id.tv_desc, item.getDuty() == null ? "" : item.getDuty());
        RequestOptions options = new RequestOptions();
        // circleCrop is applied to this options object, so the returned value need not be kept.
        options.circleCrop();
        // The portrait is loaded asynchronously into the row's icon view using the adapter's
        // context.
        Glide.with(mContext).load(item.getPortrait()).apply(options).into((ImageView) helper.getView(R.id.iv_icon));
    }
}
