/*
 * Binds expert entries into check_speciallist_v_item rows: name, duty, a circle-cropped portrait
 * and a radio-style selection image driven by each bean's check flag. The adapter never changes
 * that flag itself.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class CheckConvenorAdapter extends BaseQuickAdapter<SplList.ResponseBean, BaseViewHolder> {
    public CheckConvenorAdapter( List<SplList.ResponseBean> list) {
        super(R.layout.check_speciallist_v_item, list);
        L.v(TAG,"集合长度为"+list.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, SplList.ResponseBean bean) {
        helper.setText(R.id.tv_name,bean.getExpertName()==null?"":bean.getExpertName());
        helper.setText(R.id.tv_desc,bean.getDuty()==null?"":bean.getDuty());
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(bean.getPortrait()).apply(options).into((ImageView) helper.getView(R.id.iv_icon));
        // The image is set directly from a resource rather than through Glide. It only redraws
        // when the caller changes the flag and refreshes the list.
        if (bean.isCheck()){
            helper.setImageResource(R.id.iv_choose, R.drawable.icon_single_selection_seleted);
        }else {
            helper.setImageResource(R.id.iv_choose,R.drawable.icon_single_selection);

        }
        // Only taps on the selection image, not on the whole row, reach the item-child-click
        // listener.
        helper.addOnClickListener(R.id.iv_choose);
    }
}
