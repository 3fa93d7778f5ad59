/*
 * Binds chat record entries into chat_record_by_member_item rows: sender name, content text and
 * date string, plus a circle-cropped photo, with null text shown as empty.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.ChatRecordByMember;

import java.util.List;

public class ChatRecordByMemberAdapter extends BaseQuickAdapter<ChatRecordByMember.ResponseBean, BaseViewHolder> {
    public ChatRecordByMemberAdapter( List<ChatRecordByMember.ResponseBean> list) {
        super(R.layout.chat_record_by_member_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRecordByMember.ResponseBean bean) {
        helper.setText(R.id.tv_name,bean.getUserName()==null?"":bean.getUserName());
        // The content view is filled from getName, while the name view above uses getUserName.
        helper.setText(R.id.tv_content,bean.getName()==null?"":bean.getName());
        helper.setText(R.id.tv_dateStr,bean.getDateStr()==null?"":bean.getDateStr());

        RequestOptions options = new RequestOptions().circleCrop();
        // The photo comes from getPhotograph rather than the portrait getter used by the expert
        // adapters.
        Glide.with(mContext).load(bean.getPhotograph()).apply(options).into((ImageView) helper.getView(R.id.iv_icon));
        // Row taps reach the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.ll_layout);
    }
}
