/*
 * Renders task rows through BaseQuickAdapter. The constructor hands the row layout and the data
 * list to the base class. convert fills each row's name and time and chooses a background for the
 * status badge.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.SplDescTaskBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class SplDescTaskAdapter extends BaseQuickAdapter<SplDescTaskBean.ResponseBean.TaskMangerInfoListJsonsBean,BaseViewHolder> {
	public SplDescTaskAdapter(List<SplDescTaskBean.ResponseBean.TaskMangerInfoListJsonsBean> data) {
		super(R.layout.spl_desc_task_item_layout, data);
		// data.size() is read here, so the list passed in must not be null.
		L.v(TAG,"集合长度为"+data.size());
	}

	@Override
	protected void convert(BaseViewHolder helper, SplDescTaskBean.ResponseBean.TaskMangerInfoListJsonsBean item) {
		helper.setText(R.id.tv_name,item.getTaskName());
		helper.setText(R.id.tv_time,item.getCreateTime());
		TextView tv_state = helper.getView(R.id.tv_state);
		// Statuses 0, 1 and 2 all get the keep-on drawable. Any other value, negatives included,
		// gets the completed drawable; for example, status 3 shows as completed.
		switch (item.getTaskStatus()){
			case 0:
				tv_state.setBackgroundResource(R.drawable.icon_project_keep_on);
				break;
			case 1:
				tv_state.setBackgroundResource(R.drawable.icon_project_keep_on);
				break;
			case 2:
				tv_state.setBackgroundResource(R.drawable.icon_project_keep_on);
				break;
			default:
				tv_state.setBackgroundResource(R.drawable.icon_project_completed_item);
				break;

		}
		
	}
}
