/*
 * Binds an expert's duty-task row: the task name, its creation time and a status badge. The badge
 * background is chosen from the task status.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CounselorBean4;
import com.valvilia.counsellor.util.L;

import java.util.List;

/*
 * 咨询专家的履职任务
 */
public class SpecialDescTaskAdapter extends BaseQuickAdapter<CounselorBean4.ResponseBean.TaskInfoJsonListBean, BaseViewHolder>{

    public SpecialDescTaskAdapter(List<CounselorBean4.ResponseBean.TaskInfoJsonListBean> data) {
        super(R.layout.spl_desc_task_item_layout,data);
        L.v(TAG,"集合长度为"+data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, CounselorBean4.ResponseBean.TaskInfoJsonListBean item) {
        // Name and time are set as they are, with no null check, unlike the other adapters'
        // empty-string fallbacks.
        helper.setText(R.id.tv_name,item.getTaskName());
        helper.setText(R.id.tv_time,item.getCreateTime());
        TextView textView = helper.getView(R.id.tv_state);
        // Statuses 0, 1 and 2 all use the same in-progress background. Any other value gets the
        // completed background. For example, status 3, or even -1, shows as completed.
        switch (item.getTaskStatus()) {
            case 0://未开始
                textView.setBackgroundResource(R.drawable.icon_project_keep_on);
                break;
            case 1://正在开会
                textView.setBackgroundResource(R.drawable.icon_project_keep_on);
                break;
            case 2://截至提交资料
                textView.setBackgroundResource(R.drawable.icon_project_keep_on);
                break;
            default://完成
                textView.setBackgroundResource(R.drawable.icon_project_completed_item);
                break;
        }
    }
}
