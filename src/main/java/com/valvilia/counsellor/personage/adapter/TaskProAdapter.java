/*
 * Draws a timeline of task entries: each row shows the creation time and task name, with a
 * progress icon and a connecting line. The entry whose dataId matches the last entry in the
 * adapter's data gets the end icon and no line below it.
 */
package com.valvilia.counsellor.personage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.User2;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class TaskProAdapter extends BaseQuickAdapter<User2.ResponseBean.TaskInfoJsonListBean, BaseViewHolder> {


    public TaskProAdapter(List<User2.ResponseBean.TaskInfoJsonListBean> data) {
        super(R.layout.task_pro_item_layout, data);
        // The list must not be null, because its size is logged here.
        L.v(TAG, "集合长度为" + data.size());
    }


    @Override
    protected void convert(BaseViewHolder helper, User2.ResponseBean.TaskInfoJsonListBean item) {
        helper.setText(R.id.tv_time, item.getCreateTime() == null ? "" : item.getCreateTime());
        helper.setText(R.id.tv_desc, item.getTaskName() == null ? "" : item.getTaskName());
        // A row counts as the last one when its dataId equals the final entry's dataId. With three
        // entries only the third matches, unless an earlier entry has the same id.
        if (getData().get(getData().size() - 1).getDataId() == item.getDataId()) {
            helper.setImageResource(R.id.iv_task_pro, R.drawable.icon_weilai_10);
        } else {
            helper.setImageResource(R.id.iv_task_pro, R.drawable.icon_time_progress_bar);
        }

        // The line to the next row is hidden under the same last-entry test, so the timeline stops
        // at the final entry.
        if (item.getDataId() == getData().get(getData().size() - 1).getDataId())
            helper.setVisible(R.id.task_pro_line, false);
        else
            helper.setVisible(R.id.task_pro_line, true);

    }
}
