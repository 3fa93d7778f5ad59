/*
 * Fills counselor_info_item_layout rows from a list of CounselorBean3 judgement entries.
 * BaseQuickAdapter calls convert per row to set the name, description and time text views.
 */
package com.valvilia.counsellor.task.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CounselorBean3;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class CounselorInfoAdapter3 extends BaseQuickAdapter<CounselorBean3.ResponseBean.ExpertJudgJsonListBean, BaseViewHolder> {

    /**
     * A null list fails here, as its size is read at once.
     */
    public CounselorInfoAdapter3(List<CounselorBean3.ResponseBean.ExpertJudgJsonListBean> taskAsk) {
        super(R.layout.counselor_info_item_layout, taskAsk);
        L.v(TAG, "集合长度为" + taskAsk.size());
    }


    @Override
    protected void convert(BaseViewHolder helper, CounselorBean3.ResponseBean.ExpertJudgJsonListBean item) {
        // Every bind writes all three views, substituting empty text for nulls, so a recycled row
        // carries nothing over from its last entry.
        helper.setText(R.id.tv_name, item.getTaskName() == null ? "" : item.getTaskName());
        helper.setText(R.id.tv_desc, item.getJudgeContent() == null ? "" : item.getJudgeContent());
        helper.setText(R.id.tv_time, item.getCreateTime() == null ? "" : item.getCreateTime());
    }
}
