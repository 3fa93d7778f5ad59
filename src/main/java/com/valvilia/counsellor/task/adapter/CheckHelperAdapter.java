/*
 * Binds expert entries into check_helper_item rows with name, duty and a circle-cropped portrait,
 * plus a text toggle whose label follows the bean's helper flag.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.SplList;

import java.util.List;

public class CheckHelperAdapter extends BaseQuickAdapter<SplList.ResponseBean, BaseViewHolder> {
    public CheckHelperAdapter( List<SplList.ResponseBean> list) {
        super(R.layout.check_helper_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SplList.ResponseBean bean) {
        helper.setText(R.id.tv_name,bean.getExpertName()==null?"":bean.getExpertName());
        helper.setText(R.id.tv_desc,bean.getDuty()==null?"":bean.getDuty());
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(bean.getPortrait()).apply(options).into((ImageView) helper.getView(R.id.iv_icon));
        // The helper flag picks one of two fixed labels. The adapter never changes the flag, so
        // whoever handles the tap must update it and refresh the row.
        if (bean.isHelperCheck()){
            helper.setText(R.id.tv_choose,"取消助手");
        }else {
            helper.setText(R.id.tv_choose,"设为助手");

        }
        // Only the toggle text is registered for child clicks.
        helper.addOnClickListener(R.id.tv_choose);
    }
}
