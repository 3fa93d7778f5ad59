/*
 * Binds a member row: the expert's name, shown empty when null, and the portrait image loaded by
 * Glide and cropped to a circle.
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

/*任务详情成员列表*/
public class MemberAdapter extends BaseQuickAdapter<TaskInfo.ResponseBean.AcadListBean, BaseViewHolder> {

    /**
     * TAG is not declared in this class, so the logging tag comes from the superclass; data must
     * be non-null for the size log.
     */
    public MemberAdapter(List<TaskInfo.ResponseBean.AcadListBean> data) {
        super(R.layout.member_item_layout,data);
        L.v(TAG,"集合长度为"+data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfo.ResponseBean.AcadListBean item) {
        helper.setText(R.id.tv_name,item.getExpertName()==null?"":item.getExpertName());
        // circleCrop makes Glide crop the portrait to a circle; the portrait value is passed to
        // Glide unchanged.
        RequestOptions options = new RequestOptions()
                .circleCrop();
        Glide.with(mContext)
                .load(item.getPortrait())
                .apply(options)
                .into(helper.<ImageView>getView(R.id.iv_icon));
    }
}
