/*
 * Binds platform statistic items to rows showing an icon loaded from its URL and cropped to a
 * circle, a name and a description. No click targets are registered here. The constructor logs the
 * list size, so the list must not be null.
 */
package com.valvilia.counsellor.personage.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.PlatformStatsBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class PlatformStatsAllListAdapter extends BaseQuickAdapter<PlatformStatsBean, BaseViewHolder> {
    public PlatformStatsAllListAdapter(List<PlatformStatsBean> data) {
        super(R.layout.psal_item_layout, data);
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformStatsBean item) {

        // A new RequestOptions is built on each bind. circleCrop makes the icon round before Glide
        // puts it into the row.
        RequestOptions options = new RequestOptions()
                .circleCrop();
        Glide.with(mContext).load(item.getIconUrl()).apply(options)
                .into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_desc, item.getDesc());

    }
}
