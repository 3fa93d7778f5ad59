/*
 * Binds collection entries to task-result rows showing the file name, the task name and a
 * file-type icon. A null name or task shows as empty text. The type is lowercased and must match
 * exactly, so "PDF" gets the PDF icon, but "report.pdf" gets the generic one. A tap on the row
 * body goes through the base adapter's child-click mechanism.
 */
package com.valvilia.counsellor.personage.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CollectionBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class CollectionCGAdapter extends BaseQuickAdapter<CollectionBean.ResponseBean, BaseViewHolder> {
    public CollectionCGAdapter(List<CollectionBean.ResponseBean> data) {
        super(R.layout.task_cg_item_layout, data);
        // data.size() is called here, so the list must not be null.
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.ResponseBean item) {

        // A null file name is shown as empty text.
        helper.setText(R.id.tv_name, item.getFileName() == null ? "" : item.getFileName());
        helper.setText(R.id.tv_desc, item.getTaskName() == null ? "" : item.getTaskName());

        helper.addOnClickListener(R.id.ll_item_layout);

        // With no file type, the row shows the generic icon.
        if (item.getFileType() == null) {
            Glide.with(mContext).load(R.drawable.icon_sql_new).into((ImageView) helper.getView(R.id.iv_icon));
            return;
        } else {
            // Because the match is exact after lowercasing, "DOCX" becomes "docx" and gets the
            // Word icon. A value with extra characters, such as "docx " with a trailing space,
            // falls to the default case.
            switch (item.getFileType().toLowerCase()) {
                case "doc":
                case "docx":
                    Glide.with(mContext).load(R.drawable.img_doc_word).into((ImageView) helper.getView(R.id.iv_icon));
                    break;
                case "xls":
                case "xlsx":
                    Glide.with(mContext).load(R.drawable.img_excel).into((ImageView) helper.getView(R.id.iv_icon));
                    break;
                case "txt":
                    Glide.with(mContext).load(R.drawable.img_txt).into((ImageView) helper.getView(R.id.iv_icon));
                    break;
                case "pdf":
                    Glide.with(mContext).load(R.drawable.img_pdf).into((ImageView) helper.getView(R.id.iv_icon));
                    break;
                case "png":
                case "jpg":
                    Glide.with(mContext).load(R.drawable.img_img).into((ImageView) helper.getView(R.id.iv_icon));
                    break;
                case "zip":
                    Glide.with(mContext).load(R.drawable.img_zip).into((ImageView) helper.getView(R.id.iv_icon));
                    break;
                case "rar":
                    Glide.with(mContext).load(R.drawable.img_rar).into((ImageView) helper.getView(R.id.iv_icon));
                    break;
                case "ppt":
                case "pptx":
                    Glide.with(mContext).load(R.drawable.icon_ppt).into((ImageView) helper.getView(R.id.iv_icon));
                    break;
                // This case covers every type not listed above, for example "jpeg" or "gif".
                default:
                    Glide.with(mContext).load(R.drawable.icon_sql_new).into((ImageView) helper.getView(R.id.iv_icon));
                    break;
            }
        }


    }
}
