/*
 * Binds task resources into check_resource_h_item rows, showing the resource name and an icon
 * picked from the name's extension; rows register no clicks. Matching runs top to bottom, and the
 * first branch that matches sets the icon.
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

public class CheckResourceHAdapter extends BaseQuickAdapter<TaskResource.ResponseBean, BaseViewHolder> {
    public CheckResourceHAdapter( List<TaskResource.ResponseBean> list) {
        // The list must be non-null, since its size is logged.
        super(R.layout.check_resource_h_item, list);
        L.v(TAG,"集合长度为"+list.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskResource.ResponseBean bean) {
        // The same name drives both the label and the icon choice below.
        helper.setText(R.id.tv_name,bean.getResourceName());
        // The resource name must not be null. Matching is case-sensitive and by suffix, so "A.PDF"
        // gets the default icon.
        String fileName = bean.getResourceName();
        // pick the icon by file extension
        if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
            Glide.with(mContext).load(R.drawable.img_doc_word).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {
            Glide.with(mContext).load(R.drawable.img_excel).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileName.endsWith(".txt")) {
            Glide.with(mContext).load(R.drawable.img_txt).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileName.endsWith(".pdf")) {
            Glide.with(mContext).load(R.drawable.img_pdf).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileName.endsWith(".png") || fileName.endsWith(".jpg")) {
            Glide.with(mContext).load(R.drawable.img_img).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileName.endsWith(".zip")) {
            Glide.with(mContext).load(R.drawable.img_zip).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileName.endsWith(".rar")) {
            Glide.with(mContext).load(R.drawable.img_rar).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileName.contains("ppt") || fileName.contains("pptx")) {
            Glide.with(mContext).load(R.drawable.icon_ppt).into((ImageView) helper.getView(R.id.iv_icon));
        }else {
            // Any name without a listed extension, including one with no extension at all, gets
            // this default icon.
            Glide.with(mContext).load(R.drawable.icon_sql_new).into((ImageView) helper.getView(R.id.iv_icon));
        }
    }
}
