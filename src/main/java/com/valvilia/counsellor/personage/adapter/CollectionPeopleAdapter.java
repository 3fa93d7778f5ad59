/*
 * Binds collected experts to rows showing name, duty and a photo loaded by Glide from the photo
 * URL and cropped to a circle. A tap on the content area goes through the base adapter's
 * child-click mechanism. The adapter also holds an OnItemDeleteListener that the host sets.
 */
package com.valvilia.counsellor.personage.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CollectionBean;

import java.util.List;

/**
 * 我的收藏-专家
 */
public class CollectionPeopleAdapter extends BaseQuickAdapter<CollectionBean.ResponseBean, BaseViewHolder> {
    public CollectionPeopleAdapter(@Nullable List<CollectionBean.ResponseBean> data) {
        super(R.layout.collection_people_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.ResponseBean item) {

        helper.setText(R.id.tv_name, item.getExpertName());
        helper.setText(R.id.tv_job, item.getExpertDuty());

        helper.addOnClickListener(R.id.rl_content);

        // A new RequestOptions is built on each bind. circleCrop makes Glide scale the photo and
        // crop it to a circle before it is shown.
        RequestOptions options = new RequestOptions()
                .circleCrop();
        Glide.with(mContext).load(item.getPhotoUrl()).apply(options).into((ImageView) helper.getView(R.id.iv_avatar));
    }

    /**
     * Set by the host through setOnItemDeleteListener.
     */
    OnItemDeleteListener onItemDeleteListener;

    public interface OnItemDeleteListener {
        void itemDelete(int position);
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }
}
