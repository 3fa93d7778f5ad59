/*
 * Fills each list row from one result entry: the file name and task name become text, and the icon
 * is picked from the entry's file type. BaseQuickAdapter inflates the row layout and calls convert
 * once for each bound position with that position's item.
 */
package com.valvilia.counsellor.personage.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.User2;
import com.valvilia.counsellor.util.L;

import java.util.List;

/**
 * Rows use task_cg_item_layout, and the item type is the result list entry of the User2 response.
 */
public class TaskCGAdapter extends BaseQuickAdapter<User2.ResponseBean.ResultJsonListBean, BaseViewHolder> {


    /**
     * The list must not be null, because its size is logged before any row is bound.
     */
    public TaskCGAdapter(List<User2.ResponseBean.ResultJsonListBean> data) {
        super(R.layout.task_cg_item_layout, data);
        L.v(TAG, "集合长度为" + data.size());
    }


    @Override
    protected void convert(BaseViewHolder helper, User2.ResponseBean.ResultJsonListBean item) {
        // A null name or task name is shown as an empty string, so the row text never shows the
        // word null.
        helper.setText(R.id.tv_name, item.getFileName() == null ? "" : item.getFileName());
        helper.setText(R.id.tv_desc, item.getTaskName() == null ? "" : item.getTaskName());
        // A null file type gets the generic icon and returns at once, because the switch below
        // calls toLowerCase on the type.
        if (item.getFileType() == null) {
            Glide.with(mContext).load(R.drawable.icon_sql_new)
                    .into((ImageView) helper.getView(R.id.iv_icon));
            return;
        }
        // Matching ignores case, so "PDF", "Pdf" and "pdf" all reach the pdf icon; each case loads
        // a local drawable through Glide into the same iv_icon view.
        switch (item.getFileType().toLowerCase()) {
            case "png":
            case "jpg":
                Glide.with(mContext).load(R.drawable.img_img)
                        .into((ImageView) helper.getView(R.id.iv_icon));
                break;
            case "docx":
            case "doc":
                Glide.with(mContext).load(R.drawable.img_doc_word)
                        .into((ImageView) helper.getView(R.id.iv_icon));
                break;
            case "xls":
            case "xlsx":
                Glide.with(mContext).load(R.drawable.img_excel)
                        .into((ImageView) helper.getView(R.id.iv_icon));
                break;
            case "txt":
                Glide.with(mContext).load(R.drawable.img_txt)
                        .into((ImageView) helper.getView(R.id.iv_icon));
                break;
            case "pdf":
                Glide.with(mContext).load(R.drawable.img_pdf)
                        .into((ImageView) helper.getView(R.id.iv_icon));
                break;
            case "zip":
                Glide.with(mContext).load(R.drawable.img_zip)
                        .into((ImageView) helper.getView(R.id.iv_icon));
                break;
            case "rar":
                Glide.with(mContext).load(R.drawable.img_rar)
                        .into((ImageView) helper.getView(R.id.iv_icon));
                break;
            case "ppt":
            case "pptx":
                Glide.with(mContext).load(R.drawable.icon_ppt)
                        .into((ImageView) helper.getView(R.id.iv_icon));
                break;
            // Any type not listed, for example "mp4" or an empty string, gets the same generic
            // icon as a null type.
            default:
                Glide.with(mContext).load(R.drawable.icon_sql_new)
                        .into((ImageView) helper.getView(R.id.iv_icon));
        }
    }
}
