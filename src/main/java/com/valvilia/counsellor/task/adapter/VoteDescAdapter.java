/*
 * Binds each vote option to one row of vote_desc_item_layout, drawing a selection icon for the
 * option's checked state and its text. The type passed to the constructor chooses the icon style
 * for all rows: 0 gives radio-style icons, and any other value gives checkbox icons.
 */
package com.valvilia.counsellor.task.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.VoteDeBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class VoteDescAdapter extends BaseQuickAdapter<VoteDeBean.ResponseBean.VoteContentsBean, BaseViewHolder> {
    /**
     * Fixed at construction, so switching between single and multiple choice needs a new adapter.
     */
    private int type;
    public VoteDescAdapter(List<VoteDeBean.ResponseBean.VoteContentsBean> data,int type) {
        super(R.layout.vote_desc_item_layout, data);
        this.type = type;
        L.v(TAG,"集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteDeBean.ResponseBean.VoteContentsBean item) {
        // The checked state comes from the item itself, so a row's icon changes only after the
        // item's flag changes and the row is bound again.
        if(type == 0){
            if(item.isCheck()) {
                helper.setImageResource(R.id.iv_icon, R.drawable.icon_single_selection_seleted);
            }else{
                helper.setImageResource(R.id.iv_icon, R.drawable.icon_single_selection);
            }
        }else{
            helper.setImageResource(R.id.iv_icon, R.drawable.icon_box_checked_normal);
            if(item.isCheck()) {
                helper.setImageResource(R.id.iv_icon, R.drawable.icon_box_checked_seleted);
            }else{
                helper.setImageResource(R.id.iv_icon, R.drawable.icon_box_checked_normal);
            }
        }

        // A null option text is shown as an empty string.
        helper.setText(R.id.tv_name,item.getVoteContent() == null ? "" : item.getVoteContent());
    }
}
