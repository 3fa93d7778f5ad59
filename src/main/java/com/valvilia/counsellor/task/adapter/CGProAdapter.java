/*
 * Binds tracking records into cg_pro_item_layout rows, showing each record's date and message as
 * text, with null values shown as empty; rows register no clicks.
 */
package com.valvilia.counsellor.task.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CGProBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class CGProAdapter extends BaseQuickAdapter<CGProBean.ResponseBean, BaseViewHolder> {
    /**
     * Logs the list size, so a null list throws here.
     */
    public CGProAdapter( List<CGProBean.ResponseBean> list) {
        super(R.layout.cg_pro_item_layout, list);
        L.v(TAG,"集合长度为"+list.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, CGProBean.ResponseBean bean) {
        helper.setText(R.id.tv_time,bean.getTrackDate()==null?"":bean.getTrackDate());
        helper.setText(R.id.tv_desc,bean.getTrackMsg()==null?"":bean.getTrackMsg());

    }
}
