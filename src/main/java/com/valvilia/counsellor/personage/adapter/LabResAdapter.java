/*
 * Binds resource-library entries to rows showing a cover image loaded from its URL, a name, an
 * intro and a line with the authorization end date. An entry whose status is 0 hides both the date
 * line and the state icon. Any other status shows both.
 */
package com.valvilia.counsellor.personage.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.ResLib;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class LabResAdapter extends BaseQuickAdapter<ResLib.ResponseBean, BaseViewHolder> {
    public LabResAdapter(List<ResLib.ResponseBean> data) {
        super(R.layout.lib_res_item_layout, data);
        // data.size() is called here, so the list must not be null.
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, ResLib.ResponseBean item) {

        Glide.with(mContext).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.iv_icon));

        helper.setText(R.id.tv_name, item.getResourcesName() == null ? "" : item.getResourcesName());
        helper.setText(R.id.tv_desc, item.getResourcesIntro() == null ? "" : item.getResourcesIntro());

        // A null end time gives empty text; otherwise the date gets a label prefix.
        helper.setText(R.id.tv_time, item.getEndTime() == null ? "" : "授权截止日期:" + item.getEndTime());

        ImageView iv_state = helper.getView(R.id.iv_state);
        // Both branches set both views explicitly. A recycled row may still carry the visibility
        // from a previous entry, so each bind has to reset it.
        if (item.getResourcesStatus() == 0) {
            helper.setVisible(R.id.tv_time, false);
            iv_state.setVisibility(View.INVISIBLE);
        } else {
            helper.setVisible(R.id.tv_time, true);
            iv_state.setVisibility(View.VISIBLE);
        }


    }
}
