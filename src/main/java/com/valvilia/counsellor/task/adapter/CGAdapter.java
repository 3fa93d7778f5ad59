/*
 * Binds achievement-result rows into the achievement_item_layout2 row layout: each row shows four
 * text fields, an icon chosen from the file type, and a collect-state image. The list library
 * calls convert once for each row it binds. Taps on the collect image go to the adapter's
 * item-child-click listener instead of being handled here.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.AchiBean2;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class CGAdapter extends BaseQuickAdapter<AchiBean2.ResponseBean, BaseViewHolder> {
    /**
     * The list must be non-null, since its size is logged before anything else uses it.
     */
    public CGAdapter( List<AchiBean2.ResponseBean> list) {
        super(R.layout.achievement_item_layout2, list);
        L.v(TAG,"集合长度为"+list.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, AchiBean2.ResponseBean bean) {
        // Each null field is written as an empty string, so every text view is overwritten on each
        // bind.
        helper.setText(R.id.tv_desc,bean.getResultName()==null?"":bean.getResultName());
        helper.setText(R.id.tv_desc_name,bean.getRelevanceName()==null?"":bean.getRelevanceName());
        helper.setText(R.id.tv_time1,bean.getCreateTimeShow()==null?"":bean.getCreateTimeShow());
        helper.setText(R.id.tv_name,bean.getCreatePin()==null?"":bean.getCreatePin());

        // The file type must be non-null. It is lowercased, then matched by substring in branch
        // order, so the first hit wins. For example, "PPTX" becomes "pptx", misses doc, xls, txt,
        // pdf, png, jpg, zip and rar, and gets the ppt icon, while "jpeg" matches nothing and gets
        // the default.
        String fileName = bean.getFileType().toLowerCase();
        // pick the icon by file type
        if (fileName.contains("docx") || fileName.contains("doc")) {
            Glide.with(mContext).load(R.drawable.img_doc_word).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileName.contains("xls") || fileName.contains("xlsx")) {
            Glide.with(mContext).load(R.drawable.img_excel).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileName.contains("txt")) {
            Glide.with(mContext).load(R.drawable.img_txt).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileName.contains("pdf")) {
            Glide.with(mContext).load(R.drawable.img_pdf).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileName.contains("png") || fileName.contains("jpg")) {
            Glide.with(mContext).load(R.drawable.img_img).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileName.contains("zip")) {
            Glide.with(mContext).load(R.drawable.img_zip).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileName.contains("rar")) {
            Glide.with(mContext).load(R.drawable.img_rar).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileName.contains("ppt") || fileName.contains("pptx")) {
            Glide.with(mContext).load(R.drawable.icon_ppt).into((ImageView) helper.getView(R.id.iv_icon));
        }else {
            Glide.with(mContext).load(R.drawable.icon_sql_new).into((ImageView) helper.getView(R.id.iv_icon));
        }


        // Only the value 1 shows the selected collect image; any other value shows the normal one.
        if (bean.getIsCollect() == 1) {
            Glide.with(mContext).load(R.drawable.btn_collect_seleted2).into((ImageView) helper.getView(R.id.iv_state));
        } else {
            Glide.with(mContext).load(R.drawable.btn_collect_normal2).into((ImageView) helper.getView(R.id.iv_state));
        }

        // Registers the collect image for child clicks, so the adapter's item-child-click listener
        // receives the tap.
        helper.addOnClickListener(R.id.iv_state);

    }
}
