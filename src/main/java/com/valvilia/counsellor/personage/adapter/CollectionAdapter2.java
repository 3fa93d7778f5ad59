/*
 * Binds collected library files to rows showing name, time and an icon picked from the file type,
 * with a generic icon when no type matches. A tap on the row body goes through the base adapter's
 * child-click mechanism. The delete button instead calls the OnItemDeleteListener that the host
 * sets with setOnItemDeleteListener, passing the row's adapter position at the moment of the tap.
 */
package com.valvilia.counsellor.personage.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CollectionBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

/**
 * 我的收藏-资料库
 */
public class CollectionAdapter2 extends BaseQuickAdapter<CollectionBean.ResponseBean, BaseViewHolder> {
    public CollectionAdapter2(List<CollectionBean.ResponseBean> data) {
        super(R.layout.collection_item_layout, data);
        // data.size() is called here, so the list passed in must not be null.
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.ResponseBean item) {
        helper.setText(R.id.tv_desc, item.getFileName());
        helper.setText(R.id.tv_time, item.getCreateTimeShow());

        // getFileType must return non-null here, because contains is called on it directly.
        String fileType = item.getFileType();


        // The tests are case-sensitive substring checks, and the first match wins. For example,
        // "xlsx" contains "xls" and takes the Excel branch, while "PDF" matches nothing and gets
        // the generic icon.
        if (fileType.contains("docx") || fileType.contains("doc")) {
            Glide.with(mContext).load(R.drawable.img_doc_word).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileType.contains("xls") || fileType.contains("xlsx")) {
            Glide.with(mContext).load(R.drawable.img_excel).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileType.contains("txt")) {
            Glide.with(mContext).load(R.drawable.img_txt).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileType.contains("pdf")) {
            Glide.with(mContext).load(R.drawable.img_pdf).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileType.contains("png") || fileType.contains("jpg")) {
            Glide.with(mContext).load(R.drawable.img_img).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileType.contains("zip")) {
            Glide.with(mContext).load(R.drawable.img_zip).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileType.contains("rar")) {
            Glide.with(mContext).load(R.drawable.img_rar).into((ImageView) helper.getView(R.id.iv_icon));
        } else if (fileType.contains("ppt") || fileType.contains("pptx")) {
            Glide.with(mContext).load(R.drawable.icon_ppt).into((ImageView) helper.getView(R.id.iv_icon));
        } else {
            Glide.with(mContext).load(R.drawable.icon_sql_new).into((ImageView) helper.getView(R.id.iv_icon));
        }

        helper.addOnClickListener(R.id.ll_item_layout);

        // The listener is reattached on every bind. The position is read at tap time, so it
        // reflects any inserts or removals made since the row was bound.
        helper.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, tapping delete does nothing.
                if (onItemDeleteListener != null) {
                    onItemDeleteListener.itemDelete(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Set by the host through setOnItemDeleteListener and read by each row's delete button.
     */
    OnItemDeleteListener onItemDeleteListener;

    public interface OnItemDeleteListener {
        void itemDelete(int position);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }
}
