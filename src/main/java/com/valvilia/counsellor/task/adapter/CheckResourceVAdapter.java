/*
 * Binds each selectable resource row. It shows the resource name, sets a checked or unchecked box
 * image from the item's check flag, and picks a file-type icon from the end of the lowercased
 * name. A tap on the box reaches the adapter's child-click listener rather than the row click, so
 * the handler of that click decides how the check flag changes and when the row is rebound.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TaskResource;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class CheckResourceVAdapter extends BaseQuickAdapter<TaskResource.ResponseBean, BaseViewHolder> {

    private static final String TAG = "CheckResourceVAdapter";

    public CheckResourceVAdapter(List<TaskResource.ResponseBean> data) {
        // The list becomes the base adapter's backing data, and data.size() below means a null
        // list fails right here in the constructor.
        super(R.layout.check_resource_v_item, data);
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskResource.ResponseBean item) {
        helper.setText(R.id.tv_name, item.getResourceName());
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_choose, R.drawable.icon_box_checked_seleted);
        }else{
            helper.setImageResource(R.id.iv_choose, R.drawable.icon_box_checked_normal);
        }

        // Registers the box as a child-click target. The flag itself is not changed in this
        // adapter.
        helper.addOnClickListener(R.id.iv_choose);

        // Lowercasing makes the ending checks case-insensitive, so "Report.PDF" still gets the PDF
        // icon. A null resource name throws here.
        String name = item.getResourceName().toLowerCase();
        if (name.endsWith(".docx") || name.endsWith(".doc")) {
            Glide.with(mContext).load(R.drawable.img_doc_word).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
            Glide.with(mContext).load(R.drawable.img_excel).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (name.endsWith(".txt")) {
            Glide.with(mContext).load(R.drawable.img_txt).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (name.endsWith(".pdf")) {
            Glide.with(mContext).load(R.drawable.img_pdf).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (name.endsWith(".png") || name.endsWith(".jpg")) {
            Glide.with(mContext).load(R.drawable.img_img).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (name.endsWith(".zip")) {
            Glide.with(mContext).load(R.drawable.img_zip).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (name.endsWith(".rar")) {
            Glide.with(mContext).load(R.drawable.img_rar).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (name.contains("ppt") || name.contains("pptx")) {
            Glide.with(mContext).load(R.drawable.icon_ppt).into((ImageView) helper.getView(R.id.iv_icon));
        } else {
            Glide.with(mContext).load(R.drawable.icon_sql_new).into((ImageView) helper.getView(R.id.iv_icon));
        }

        helper.addOnClickListener(R.id.iv_choose);
    }
}
