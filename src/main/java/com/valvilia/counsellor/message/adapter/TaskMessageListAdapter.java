/*
 * Turns task message items into list rows using the shared message_list_item_layout, filling in
 * title, content and creation time. The ll_jump area is shown only when an item has a jump URL.
 */
package com.valvilia.counsellor.message.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TaskMessageBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class TaskMessageListAdapter extends BaseQuickAdapter<TaskMessageBean.ResponseBean, BaseViewHolder> {

    public TaskMessageListAdapter(List<TaskMessageBean.ResponseBean> data) {
        super(R.layout.message_list_item_layout,data);
        // data must not be null here, because its size is read for the log line.
        L.v(TAG,"集合长度为"+data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskMessageBean.ResponseBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_desc, item.getContent());
        helper.setText(R.id.tv_time, item.getCreTime());
        String jumpUrl = item.getJumpUrl();
        // Both branches set the visibility, so a reused row never keeps the ll_jump state of an
        // earlier item; a null or empty URL hides it.
        if(!TextUtils.isEmpty(jumpUrl)){
            helper.setVisible(R.id.ll_jump,true);
        }else{
            helper.setVisible(R.id.ll_jump,false);
        }
    }

}
