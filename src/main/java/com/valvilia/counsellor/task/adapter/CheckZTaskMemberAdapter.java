/*
 * Binds SplList entries into the same layout as CheckSplVAdapter. Each row shows the name and duty
 * (a null is shown as empty), a circle-cropped portrait, and box-style check icons from the item's
 * flag. The box is a child-click target, and only the code handling that click changes the flag.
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

public class CheckZTaskMemberAdapter extends BaseQuickAdapter<SplList.ResponseBean, BaseViewHolder> {

    public CheckZTaskMemberAdapter(List<SplList.ResponseBean> data) {
        super(R.layout.check_speciallist_v_item, data);
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, SplList.ResponseBean item) {
        helper.setText(R.id.tv_name, item.getExpertName() == null ? "" : item.getExpertName());
        helper.setText(R.id.tv_desc,item.getDuty() == null ? "" : item.getDuty());
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(item.getPortrait()).apply(options).into((ImageView) helper.getView(R.id.iv_icon));
        // The icon reflects the flag only when the row is bound, so after the flag changes the row
        // must be rebound to show it.
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_choose, R.drawable.icon_box_checked_seleted);
        }else {
            helper.setImageResource(R.id.iv_choose, R.drawable.icon_box_checked_normal);
        }
        helper.addOnClickListener(R.id.iv_choose);
    }

}
