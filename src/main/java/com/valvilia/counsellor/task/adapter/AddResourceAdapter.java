/*
 * Shows each resource as a row with its file name and an icon chosen from the name's extension,
 * and registers the choose button for the base adapter's child-click callback.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TaskInfo;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class AddResourceAdapter extends BaseQuickAdapter<TaskInfo.ResponseBean.ResourceJsonListBean, BaseViewHolder> {

    public AddResourceAdapter(List<TaskInfo.ResponseBean.ResourceJsonListBean> data) {
        super(R.layout.add_resources_item, data);
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfo.ResponseBean.ResourceJsonListBean item) {
        helper.setText(R.id.tv_file_name, item.getResourceName());
        // Taps on the choose button reach whatever child-click listener the owner set on the
        // adapter.
        helper.addOnClickListener(R.id.iv_choose);
        // The resource name must be non-null here; a null name throws at the first endsWith call.
        String name = item.getResourceName();
        // Pick an icon by file type
        if (name.endsWith(".doc") || name.endsWith(".docx")) {
            // Branches are tested top to bottom with case-sensitive suffix checks, so a name
            // ending ".PDF" does not match the pdf branch.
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
            // This branch matches "ppt" anywhere in the name, not only as a suffix, so
            // "plan.ppt.bak" gets the presentation icon while "ppt.txt" already took the text icon
            // above.
            Glide.with(mContext).load(R.drawable.icon_ppt).into((ImageView) helper.getView(R.id.iv_icon));
        } else {
            // Any name no branch matches gets this icon.
            Glide.with(mContext).load(R.drawable.icon_sql_new).into((ImageView) helper.getView(R.id.iv_icon));

        }
    }
}
