/*
 * Binds collection entries to rows of a task layout. Each row shows the sub-task name, or the task
 * name when that is empty, plus a time text and a nine-cell image grid filled from the entry's
 * head-image URLs. Clicks on the R.id.view child go through BaseQuickAdapter's child-click
 * mechanism, so the host handles them through its child-click listener.
 */
package com.valvilia.counsellor.personage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CollectionBean;
import com.lqr.ninegridimageview.LQRNineGridImageView;
import com.lqr.ninegridimageview.LQRNineGridImageViewAdapter;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionBean.ResponseBean, BaseViewHolder> {
    public CollectionAdapter(@Nullable List<CollectionBean.ResponseBean> data) {
        super(R.layout.collection_task_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.ResponseBean item) {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the task name.
        helper.setText(R.id.tv_desc, !TextUtils.isEmpty(item.getSubTaskName()) ? item.getSubTaskName() : item.getTaskName());
        helper.setText(R.id.tv_time, item.getCreateTimeShow());

        // A new grid adapter is built on every bind. Each cell's URL string is loaded with Glide
        // using this adapter's mContext rather than the context the grid passes in.
        LQRNineGridImageViewAdapter mAdapter = new LQRNineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                Glide.with(mContext).load(s).into(imageView);
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }
        };

        // The grid view is looked up on each bind, and its adapter and data are both replaced, so
        // a recycled row never keeps the previous entry's images.
        LQRNineGridImageView mNglContent = helper.getView(R.id.ngiv);
        mNglContent.setAdapter(mAdapter);
        mNglContent.setImagesData(item.getTaskHeadUrlList());

        // This only registers the view id; the click reaches the host through the base adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.view);
    }

    OnItemDeleteListener onItemDeleteListener;

    public interface OnItemDeleteListener {
        void itemDelete(int position);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }
}
