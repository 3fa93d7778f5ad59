/*
 * Renders CounselorBean2 task rows through BaseQuickAdapter. The constructor passes the shared
 * task row layout and the data to the base class. convert sets the name and time text and picks
 * the status badge background.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CounselorBean2;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class SplDescTaskAdapter3 extends BaseQuickAdapter<CounselorBean2.ResponseBean.TaskInfoJsonListBean,BaseViewHolder> {
	public SplDescTaskAdapter3(List<CounselorBean2.ResponseBean.TaskInfoJsonListBean> data) {
		super(R.layout.spl_desc_task_item_layout, data);
		// data must be non-null because its size() is read here.
		L.v(TAG,"集合长度为"+data.size());
	}

	@Override
	protected void convert(BaseViewHolder helper, CounselorBean2.ResponseBean.TaskInfoJsonListBean item) {
		helper.setText(R.id.tv_name,item.getTaskName());
		helper.setText(R.id.tv_time,item.getCreateTime());
		TextView tv_state = helper.getView(R.id.tv_state);
		// Status 0, 1 or 2 selects the keep-on drawable. Any other value, for example 5, selects
		// the completed drawable.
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
