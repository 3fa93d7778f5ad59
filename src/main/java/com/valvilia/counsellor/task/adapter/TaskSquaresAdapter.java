/*
 * Shows task items in two row styles chosen by view status. Items with status 0 use the
 * task_tender_item layout and all others use task_squares_item. The multi-type delegate set up in
 * the constructor picks the type for each item, and convert switches on the holder's view type so
 * each branch fills only the views of its own layout. Type 0 rows show the name, creation time,
 * source, category and a fixed status label. Type 1 rows add a nine-grid of photos and a convener
 * line, hide the description and show a status tag for statuses 1 to 4.
 */
package com.valvilia.counsellor.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Task;
import com.lqr.ninegridimageview.LQRNineGridImageView;
import com.lqr.ninegridimageview.LQRNineGridImageViewAdapter;

import java.util.List;

public class TaskSquaresAdapter extends BaseQuickAdapter<Task.ResponseBean,BaseViewHolder> {


    public TaskSquaresAdapter(List<Task.ResponseBean> data) {
        // No layout id is passed here because each item type registers its own layout below.
        super(data);


        // Status 0 maps to type 0, and any other status, negative ones included, maps to type 1.
        // These ids must match the ones registered just below.
        setMultiTypeDelegate(new MultiTypeDelegate<Task.ResponseBean>() {
            @Override
            protected int getItemType(Task.ResponseBean item) {
                if(item.getViewStatus() == 0){
                    return 0;
                }else{
                    return 1;
                }

            }
        });
        // Type 0 is paired with the tender layout and type 1 with the squares layout.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.task_tender_item)
                .registerItemType(1, R.layout.task_squares_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, Task.ResponseBean item) {

        // Switching on the holder's view type, rather than reading the status again, keeps each
        // branch in step with the layout that was actually inflated.
        switch (helper.getItemViewType()){
            case 0:
                helper.setText(R.id.tv_name,item.getTaskName());
                // Tender rows show the task's own creation time, while type 1 rows show the time
                // of the last received message.
                helper.setText(R.id.tv_time,item.getCreateTime());
                helper.setText(R.id.tv_source,"来源："+item.getSource());
                if (!TextUtils.isEmpty(item.getCategory())) {
                    helper.setVisible(R.id.tv_category, true);
                    helper.setText(R.id.tv_category, item.getCategory());
                    helper.setBackgroundRes(R.id.tv_category, convertCategory(item.getCategory()));
                } else {
                    helper.setVisible(R.id.tv_category, false);
                }

                // The tag is always shown here with the fixed label, because only status 0 items
                // reach this branch.
                helper.setVisible(R.id.tv_view_status, true);
                helper.setText(R.id.tv_view_status, "招标");
                break;
            case 1:
                // A new grid adapter is created on every bind, and it hands each photo URL to
                // Glide.
                LQRNineGridImageViewAdapter mAdapter = new LQRNineGridImageViewAdapter<String>() {
                    @Override
                    protected void onDisplayImage(Context context, ImageView imageView, final String s) {
                        Glide.with(mContext).load(s).into(imageView);
                    }


                    @Override
                    protected ImageView generateImageView(Context context) {
                        return super.generateImageView(context);
                    }
                };
                LQRNineGridImageView mNglContent = helper.getView(R.id.ngiv);
                mNglContent.setAdapter(mAdapter);
                mNglContent.setImagesData(item.getGroupChatPhotoList());

                helper.setText(R.id.tv_name, item.getTaskName());
                // The time is read from the received message object, which must be non-null for
                // type 1 items.
                helper.setText(R.id.tv_time, item.getReceiveMsgJson().getCreateTimeX());
                // This layout's description view is hidden, so no summary text is set for these
                // rows.
                helper.setVisible(R.id.tv_task_describe, false);
                // The member count is printed as it is, so a count of 0 shows as 0人.
                helper.setText(R.id.tv_code, "召集人：" + item.getConvenerName() + " | "
                        + item.getMemberCount() + "人");

                if (!TextUtils.isEmpty(item.getCategory())) {
                    helper.setVisible(R.id.tv_category, true);
                    helper.setText(R.id.tv_category, item.getCategory());
                    helper.setBackgroundRes(R.id.tv_category, convertCategory(item.getCategory()));
                } else {
                    helper.setVisible(R.id.tv_category, false);
                }
                // Statuses 1 to 4 show a tag. Type 1 items never have status 0, so any other value
                // hides the tag.
                if (item.getViewStatus() > 0 && item.getViewStatus() < 5) {
                    helper.setVisible(R.id.tv_view_status, true);
                    helper.setText(R.id.tv_view_status, convertViewStatus(item.getViewStatus()));
                } else {
                    helper.setVisible(R.id.tv_view_status, false);
                }
                break;
        }

    }

    /**
     * There is no case for 0 because status 0 rows take the tender branch with its fixed label.
     * Any value outside 1 to 4 gives an empty string.
     */
    private String convertViewStatus(int value) {
        switch (value) {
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
     * Matches the category text exactly against eleven names, and unknown text falls back to the
     * first drawable. Both branches of convert check for empty text first because a switch on a
     * null String throws.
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
        return R.drawable.category_eac83a;
    }
}
