/*
 * Binds expert entries into certificate_item_layout rows with name, duty, a circle-cropped
 * portrait and a checkbox image that mirrors the bean's check flag. This adapter only reads the
 * flag, so whoever changes it must refresh the list to redraw the box. Taps on the row layout go
 * to the adapter's item-child-click listener.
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

public class CertificateAdapter extends BaseQuickAdapter<CertificateBean.ResponseBean, BaseViewHolder> {
    public CertificateAdapter( List<CertificateBean.ResponseBean> list) {
        super(R.layout.certificate_item_layout, list);
        L.v(TAG,"集合长度为"+list.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateBean.ResponseBean bean) {
        helper.setText(R.id.tv_name,bean.getExpertName()==null?"":bean.getExpertName());
        helper.setText(R.id.tv_duty,bean.getDuty()==null?"":bean.getDuty());
        // The portrait source comes from the bean, and the circle crop is applied before the image
        // is set on the icon view.
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(bean.getPortrait()).apply(options).into((ImageView) helper.getView(R.id.iv_icon));
        if (bean.isCheck()){
            Glide.with(mContext).load(R.drawable.icon_box_checked_seleted).into((ImageView) helper.getView(R.id.iv_choose));
        }else{
            Glide.with(mContext).load(R.drawable.icon_box_checked_normal).into((ImageView) helper.getView(R.id.iv_choose));
        }
        helper.addOnClickListener(R.id.ll_layout);
    }
}
