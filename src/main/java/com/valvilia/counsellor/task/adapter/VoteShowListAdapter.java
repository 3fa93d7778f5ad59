/*
 * Binds each vote option to a result row of vote_show_list_item_layout, showing the option text,
 * its vote count, its share as a percentage with two decimals, and a progress bar for the same
 * share.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.VoteDeBean;
import com.valvilia.counsellor.util.L;

import java.text.DecimalFormat;
import java.util.List;

public class VoteShowListAdapter extends BaseQuickAdapter<VoteDeBean.ResponseBean.VoteContentsBean, BaseViewHolder> {
    public VoteShowListAdapter(List<VoteDeBean.ResponseBean.VoteContentsBean> data) {
        super(R.layout.vote_show_list_item_layout, data);
        L.v(TAG,"集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteDeBean.ResponseBean.VoteContentsBean item) {
        helper.setText(R.id.tv_name,item.getVoteContent() == null ? "" : item.getVoteContent());
        helper.setText(R.id.tv_count,item.getVoteNum() + "票");
        // The percent value is scaled by 100 before formatting, so 0.256 is shown as "25.60%".
        helper.setText(R.id.tv_size,new DecimalFormat( "#0.00" ).format(100*item.getPercent() )+"%");
        ProgressBar proBar = helper.getView(R.id.pb_bar);
        // The cast truncates rather than rounds, so the same 0.256 becomes 25.6 and then 25 on the
        // bar.
        proBar.setProgress((int) (item.getPercent() * 100));
    }
}
