package com.valvilia.counsellor.personage.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.MessageBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.ResponseBean.MessageJsonListBean, BaseViewHolder> {
    /**
     * data must be non-null because its size is logged here.
     */
    public MessageAdapter(List<MessageBean.ResponseBean.MessageJsonListBean> data) {
        super(R.layout.message_item_layout, data);
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ResponseBean.MessageJsonListBean item) {

        helper.setText(R.id.tv_name, item.getExpertName() == null ? "" : item.getExpertName());
        // Uses creTime when present and falls back to time.
        helper.setText(R.id.tv_time, item.getCreTime() == null ? item.getTime() : item.getCreTime());
        // Uses content when present and falls back to text.
        helper.setText(R.id.tv_desc, item.getContent() == null ? item.getText() : item.getContent());
        RequestOptions options = new RequestOptions()
                .circleCrop();
        Glide.with(mContext).load(item.getExpertUrl()).apply(options).into((ImageView) helper.getView(R.id.iv_icon));

        // 0 未读
        // 1 已读
        if (item.getStatus() == 0) {
            // The red dot marks unread messages.
            helper.setVisible(R.id.red_icon, true);
            helper.setBackgroundColor(R.id.ll_item_layout, Color.parseColor("#ffffff"));
        } else {
            helper.setVisible(R.id.red_icon, false);
            // Read messages grey out the name and the body text.
            helper.setTextColor(R.id.tv_name, Color.parseColor("#828282"));
            helper.setTextColor(R.id.tv_desc, Color.parseColor("#c3c3c3"));
        }

    }
}
