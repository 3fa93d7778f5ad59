/*
 * Renders mission rows through BaseQuickAdapter. convert writes the mission name, the received
 * message as the sender's nickname and body, and the message time. It then fills a nine-grid image
 * view with the item's group chat photo strings. The constructor passes the row layout and the
 * data list to the base class.
 */
package com.valvilia.counsellor.task.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TaskRWList;
import com.valvilia.counsellor.util.L;
import com.lqr.ninegridimageview.LQRNineGridImageView;
import com.lqr.ninegridimageview.LQRNineGridImageViewAdapter;

import java.util.List;

public class TaskDescRWAdapter extends BaseQuickAdapter<TaskRWList.ResponseBean, BaseViewHolder> {


    public TaskDescRWAdapter(List<TaskRWList.ResponseBean> data) {
        super(R.layout.task_desc_rw_adapter_item, data);
        L.v(TAG,"集合长度为"+data.size());

    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRWList.ResponseBean item) {
        helper.setText(R.id.tv_name,item.getMissionName());
        // getReceiveMsgJson() is read twice here and once more below, so every item needs a
        // non-null message object.
        helper.setText(R.id.tv_desc,item.getReceiveMsgJson().getFromNick()+":"+ item.getReceiveMsgJson().getBody());
        helper.setText(R.id.tv_time,item.getReceiveMsgJson().getCreateTime());
        // A new grid adapter is created on each bind. It loads each photo string with Glide into
        // the image view that the grid supplies.
        LQRNineGridImageViewAdapter<String> mAdapter = new LQRNineGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                // Loads with the adapter's mContext rather than the context argument.
                Glide.with(mContext).load(s).into(imageView);
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }
        };
        LQRNineGridImageView ngiv = helper.getView(R.id.ngiv);
        ngiv.setAdapter(mAdapter);
        // The grid receives the item's photo list directly; each entry is passed as the string s
        // to onDisplayImage.
        ngiv.setImagesData(item.getGroupChatPhotoList());

    }

}
