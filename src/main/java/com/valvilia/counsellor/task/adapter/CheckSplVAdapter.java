/*
 * Binds rows of selectable SplList entries. Each row shows the name and duty (a null is shown as
 * empty), a circle-cropped portrait loaded by Glide from the portrait value, and a checked or
 * unchecked box from the item's flag. The box is registered as a child-click target, so whoever
 * handles that click changes the flag and rebinds.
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

public class CheckSplVAdapter extends BaseQuickAdapter<SplList.ResponseBean, BaseViewHolder> {

    private static final String TAG = "CheckSplVAdapter";

    public CheckSplVAdapter(List<SplList.ResponseBean> data) {
        super(R.layout.check_speciallist_v_item, data);
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, SplList.ResponseBean item) {
        helper.setText(R.id.tv_name, item.getExpertName() == null ? "" : item.getExpertName());
        helper.setText(R.id.tv_desc, item.getDuty() == null ? "" : item.getDuty());
        L.v(TAG, "头像的url为" + item.getPortrait());
        L.v(TAG, "头像url为" + item.getPortrait() + "\n公司：" + item.getCompanyName() + "\n职务:" + item.getDuty());
        // circleCrop makes Glide crop the loaded portrait to a circle before it is set into
        // iv_icon.
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(item.getPortrait()).apply(options).into((ImageView) helper.getView(R.id.iv_icon));

        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_choose, R.drawable.icon_box_checked_seleted);
        }else{
            helper.setImageResource(R.id.iv_choose, R.drawable.icon_box_checked_normal);
        }

        // Only registers the box for child clicks. The item's check flag is left as it is.
        helper.addOnClickListener(R.id.iv_choose);

    }
}
