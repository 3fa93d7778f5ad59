/*
 * Binds member rows using the same layout as the expert selector. Each row shows the name and duty
 * (a null is shown as empty), a circle-cropped portrait via Glide, and a selection marker from the
 * item's check flag. The marker is a child-click target, so keeping one member selected is up to
 * the code that handles that click and rebinds.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.ViewsMemberBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class CheckViewsMemberAdapter extends BaseQuickAdapter<ViewsMemberBean.ResponseBean, BaseViewHolder> {

    public CheckViewsMemberAdapter(List<ViewsMemberBean.ResponseBean> data) {
        super(R.layout.check_speciallist_v_item, data);
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, ViewsMemberBean.ResponseBean item) {
        helper.setText(R.id.tv_name, item.getExpertName() == null ? "" : item.getExpertName());
        helper.setText(R.id.tv_desc,item.getDuty() == null ? "" : item.getDuty());
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(item.getPortrait())
                .apply(options).into((ImageView) helper.getView(R.id.iv_icon));
        // Uses single-selection icons rather than the box icons of the other selectors. The marker
        // only mirrors the flag at bind time.
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_choose, R.drawable.icon_single_selection_seleted);
        }else {
            helper.setImageResource(R.id.iv_choose, R.drawable.icon_single_selection);
        }
        helper.addOnClickListener(R.id.iv_choose);
    }
}
