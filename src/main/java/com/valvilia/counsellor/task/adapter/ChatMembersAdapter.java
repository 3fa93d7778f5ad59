/*
 * Binds chat member entries into chat_member_item_layout rows with name, duty and a circle-cropped
 * portrait; null text is shown as empty. Unlike several adapters beside it, this constructor logs
 * nothing and hands the list straight to the base adapter.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.ChatMembers;

import java.util.List;

public class ChatMembersAdapter extends BaseQuickAdapter<ChatMembers.ResponseBean, BaseViewHolder> {
    public ChatMembersAdapter( List<ChatMembers.ResponseBean> list) {
        super(R.layout.chat_member_item_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMembers.ResponseBean bean) {
        helper.setText(R.id.tv_name,bean.getExpertName()==null?"":bean.getExpertName());
        helper.setText(R.id.tv_duty,bean.getDuty()==null?"":bean.getDuty());
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(mContext).load(bean.getPortrait()).apply(options).into((ImageView) helper.getView(R.id.iv_icon));
        // Reports taps on the row layout through the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.ll_layout);
    }
}
