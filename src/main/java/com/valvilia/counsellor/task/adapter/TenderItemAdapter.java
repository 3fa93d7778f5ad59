/*
 * Renders each tender applicant as a tender_item row with a name, duty, apply time, circular
 * avatar and single-selection check icon. It also registers child clicks on the row, the check
 * icon and the description view so the host can react to each of them.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TendersApplierListBean;
import com.valvilia.counsellor.xylink.utils.TextUtils;

import java.util.List;

public class TenderItemAdapter extends BaseQuickAdapter<TendersApplierListBean.ResponseBean, BaseViewHolder> {

    public TenderItemAdapter(List<TendersApplierListBean.ResponseBean> data) {
        super(R.layout.tender_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TendersApplierListBean.ResponseBean item) {


        // A null expert name is shown as an empty string.
        helper.setText(R.id.tv_name, item.getExpertName() == null ? "" : item.getExpertName());
        helper.setText(R.id.tv_desc,item.getExpertDuty());
        helper.setText(R.id.tv_applyTime,item.getApplyTime());
        // The description view is shown only when TextUtils.isEmpty reports the description as
        // non-empty, and its text is not set here.
        if(!TextUtils.isEmpty(item.getAppdesc())){
            helper.setVisible(R.id.tv_appdesc,true);
        }else{
            helper.setVisible(R.id.tv_appdesc,false);
        }

        // circleCrop crops the avatar loaded from the expert URL into a circle.
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext)
                .load(item.getExpertUrl())
                .apply(options).into((ImageView) helper.getView(R.id.iv_icon));

        // Both branches set an icon so a reused row never keeps the previous item's selection
        // state.
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_check, R.drawable.icon_single_selection_seleted);
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.icon_single_selection);
        }
        // BaseQuickAdapter reports these ids through its item child click listener, not through
        // the row click listener.
        helper.addOnClickListener(R.id.ll_item_layout);
        helper.addOnClickListener(R.id.iv_check);
        helper.addOnClickListener(R.id.tv_appdesc);


    }
}
