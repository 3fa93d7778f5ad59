/*
 * Binds each Task.ResponseBean to a task_fragment_item row in a BaseQuickAdapter list. For each
 * row, convert first fills a nine-grid image view with the item's group chat photo URLs, which
 * Glide loads. It then sets the name, the last message time, an unread dot, a message summary, a
 * convener and member-count line, an optional category tag and an optional status tag. Last, it
 * picks the row background from the top tag. The two private helpers turn the status number into a
 * label and the category text into a tag background.
 */
package com.valvilia.counsellor.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Task;
import com.lqr.ninegridimageview.LQRNineGridImageView;
import com.lqr.ninegridimageview.LQRNineGridImageViewAdapter;

import java.util.List;

public class TaskItemAdapter extends BaseQuickAdapter<Task.ResponseBean, BaseViewHolder> {
    public TaskItemAdapter(List<Task.ResponseBean> data) {
        // Every row inflates this one layout id, and data is the list the adapter displays.
        super(R.layout.task_fragment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Task.ResponseBean item) {
        // A new grid adapter is built on every bind. onDisplayImage receives each URL string from
        // the images data and hands it to Glide with the adapter's context.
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
        LQRNineGridImageView mNglContent = helper.getView(R.id.ngiv);
        mNglContent.setAdapter(mAdapter);
        // The grid takes its URLs from getGroupChatPhotoList and loads them through the adapter
        // above.
        mNglContent.setImagesData(item.getGroupChatPhotoList());

        helper.setText(R.id.tv_name, item.getTaskName());
        // The time comes from the last received message, not from the task, so getReceiveMsgJson
        // is expected to return a non-null object.
        helper.setText(R.id.tv_time, item.getReceiveMsgJson().getCreateTimeX());
        // The red dot shows only for a positive unread count. Both branches set the visibility so
        // a reused row does not keep the previous item's dot.
        if (item.getUnReadMsgNum() > 0) {
            helper.setVisible(R.id.red_icon, true);
        } else {
            helper.setVisible(R.id.red_icon, false);
        }


        // The summary is the optional unread prefix, the sender nick, a colon and the body. For
        // example, 3 unread from nick A with body hi gives [3条]A:hi, while 0 unread gives A:hi.
        helper.setText(R.id.tv_task_describe,
                (item.getUnReadMsgNum() > 0 ? ("[" + item.getUnReadMsgNum() + "条]" ) : "") + item.getReceiveMsgJson().getFromNick()
                        + ":" + item.getReceiveMsgJson().getBody());
        // When the member count is 0 or less the number is left out, so only 人 follows the
        // separator.
        helper.setText(R.id.tv_code, "召集人：" + item.getConvenerName() + " | " +
                (item.getMemberCount() > 0 ? item.getMemberCount() : "") + "人");


        // A null or empty category hides the tag. Otherwise the text is shown on the background
        // chosen by convertCategory.
        if (!TextUtils.isEmpty(item.getCategory())) {
            helper.setVisible(R.id.tv_category, true);
            helper.setText(R.id.tv_category, item.getCategory());
            helper.setBackgroundRes(R.id.tv_category, convertCategory(item.getCategory()));
        } else {
            helper.setVisible(R.id.tv_category, false);
        }
        // Only statuses 1 to 4 get a visible tag; 0, negative values and 5 or more hide it.
        if (item.getViewStatus() > 0 && item.getViewStatus() < 5) {
            helper.setVisible(R.id.tv_view_status, true);
            helper.setText(R.id.tv_view_status, convertViewStatus(item.getViewStatus()));
        } else {
            helper.setVisible(R.id.tv_view_status, false);
        }
        // Top tag 1 selects the GreyWhite background and any other value selects white. The else
        // branch also resets reused rows.
        if(item.getTopTag() == 1){
            helper.setBackgroundColor(R.id.ll_click,mContext.getResources().getColor(R.color.GreyWhite));
        }else{
            helper.setBackgroundColor(R.id.ll_click,mContext.getResources().getColor(R.color.white));
        }


    }

    /**
     * Returns the label for a status from 0 to 4 and an empty string for any other value. convert
     * only calls it for 1 to 4.
     */
    private String convertViewStatus(int value) {
        switch (value) {
            case 0:
                return "招标";
            case 1:
                return "内部";
            case 2:
                return "公开";
            case 3:
                return "申请";
            case 4:
                return "已结题";
        }
        return "";
    }

    /**
     * Matches the text exactly against eleven category names and returns that category's tag
     * background. Callers must pass non-null text because a switch on a null String throws
     * NullPointerException; convert checks for empty text first.
     */
    private int convertCategory(String category) {
        switch (category) {
            case "经济":
                return R.drawable.category_eac83a;

            case "政治":
                return R.drawable.category_e89843;

            case "文化":
                return R.drawable.category_4ac1c2;

            case "社会":
                return R.drawable.category_578293;

            case "生态":
                return R.drawable.category_51c67d;

            case "国防":
                return R.drawable.category_6a96e9;

            case "港澳台":
                return R.drawable.category_929e61;

            case "外交":
                return R.drawable.category_936ae9;

            case "党建":
                return R.drawable.category_e96a6a;

            case "机关":
                return R.drawable.category_619e70;

            case "其他":
                return R.drawable.category_e96a9a;
        }
        // Any unknown category falls back to the same drawable as the first case.
        return R.drawable.category_eac83a;
    }
}
