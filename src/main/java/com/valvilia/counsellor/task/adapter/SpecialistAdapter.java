/*
 * Binds an expert-evaluation row: the task name, the evaluation content and the creation time.
 * Each field is shown as empty text when it is null.
 */
package com.valvilia.counsellor.task.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CounselorBean4;
import com.valvilia.counsellor.util.L;

import java.util.List;

/*
 * 专家评价
 * 专家评估
 */
public class SpecialistAdapter extends BaseQuickAdapter<CounselorBean4.ResponseBean.ExpertJudgJsonListBean, BaseViewHolder>{

    /**
     * data must be non-null because its size is logged; TAG comes from the superclass.
     */
    public SpecialistAdapter(List<CounselorBean4.ResponseBean.ExpertJudgJsonListBean> data) {
        super(R.layout.counselor_info_item_layout,data);
        L.v(TAG,"集合长度为"+data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, CounselorBean4.ResponseBean.ExpertJudgJsonListBean item) {
        helper.setText(R.id.tv_name,item.getTaskName()==null?"":item.getTaskName());
        helper.setText(R.id.tv_desc,item.getJudgeContent()==null?"":item.getJudgeContent());
        helper.setText(R.id.tv_time,item.getCreateTime()==null?"":item.getCreateTime());
    }
}
