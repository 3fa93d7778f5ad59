/*
 * Shows a message list on a plain RecyclerView adapter. The host supplies messages through
 * setMessageList, and each message's type picks one of two layouts, one for the user's own side
 * and one for the other side. Both layouts are bound through the same ViewHolder, so each must
 * contain the content, text, time, avatar and name views. Tapping a message body posts
 * HideEvent(true) on the default EventBus.
 */
package com.valvilia.counsellor.personage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.PrivateMessage;
import com.valvilia.counsellor.message.HideEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：消息列表
 */
public class PrivateMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PrivateMessage.ResponseBean> messageList;
    private final LayoutInflater mLayoutInflater;
    private Activity mContext;
    /**
     * These two view-type values are returned by getItemViewType and checked in
     * onCreateViewHolder.
     */
    private int MESSAGE_ME = 0;
    private int MESSAGE_OTHER = 1;

    public PrivateMessageAdapter(Activity context) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 maps to MESSAGE_ME and type 1 to MESSAGE_OTHER. Any other type also returns 0, so
        // an unknown type uses the own-side layout.
        if (messageList.get(position).getMessageType() == 0) {
            return MESSAGE_ME;
        } else if (messageList.get(position).getMessageType() == 1) {
            return MESSAGE_OTHER;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type other than MESSAGE_ME gets the other-side layout.
        if (viewType == MESSAGE_ME) {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_private_message_me,
                    parent, false));
        } else {
            return new ViewHolder(mLayoutInflater.inflate(R.layout.item_private_message_other,
                    parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a ViewHolder for both view types.
        ViewHolder userHolder = (ViewHolder) holder;
        userHolder.tvContent.setText(messageList.get(position).getText());
        userHolder.tvName.setText(messageList.get(position).getExpertName());
        userHolder.tvTime.setText(messageList.get(position).getTime());

        RequestOptions options = new RequestOptions()
                .circleCrop();
        // Glide.with on the Activity ties the avatar load to that Activity's lifecycle.
        Glide.with(mContext).load(messageList.get(position).getExpertUrl()).apply(options).into(userHolder.ivAvatar);

        // A fresh listener is set on each bind, so a recycled row never keeps a stale one.
        userHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击屏幕
                EventBus.getDefault().post(new HideEvent(true));
            }
        });
    }

    /**
     * This only swaps the list reference. The host must call a notify method on the adapter before
     * the RecyclerView redraws.
     */
    public void setMessageList(List<PrivateMessage.ResponseBean> messageList) {
        this.messageList = messageList;

    }

    @Override
    public int getItemCount() {
        // With no list set, the count is 0, so getItemViewType and onBindViewHolder are not called
        // and never touch a null list.
        return messageList != null ? messageList.size() : 0;
    }

    /**
     * Views are looked up once when the holder is created and then reused on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout content;
        TextView tvContent;
        TextView tvTime;
        ImageView ivAvatar;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }


}
