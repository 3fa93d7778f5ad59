/*
 * Binds the same expert entries as the certificate list into certificate_item_end_layout rows.
 * Each row shows only the name and a circle-cropped portrait, with no duty text and no check
 * state. Taps on the row layout are passed to the adapter's item-child-click listener.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CertificateBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class CertificateEndAdapter extends BaseQuickAdapter<CertificateBean.ResponseBean, BaseViewHolder> {
    public CertificateEndAdapter( List<CertificateBean.ResponseBean> list) {
        // The list must be non-null, since its size is logged here.
        super(R.layout.certificate_item_end_layout, list);
        L.v(TAG,"集合长度为"+list.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateBean.ResponseBean bean) {
        helper.setText(R.id.tv_name,bean.getExpertName()==null?"":bean.getExpertName());
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(bean.getPortrait()).apply(options).into((ImageView) helper.getView(R.id.iv_icon));
        helper.addOnClickListener(R.id.ll_layout);
    }
}
