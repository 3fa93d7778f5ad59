/*
 * Binds each vote summary in the list to one row of vote_item_layout, showing the vote's name,
 * date range, publisher with participant count, an optional category badge and an in-progress or
 * ended label. The library calls convert once for each row it shows, and convert uses
 * convertCategory to pick the badge background from the category name. The two-argument
 * constructor can also force a white row background.
 */
package com.valvilia.counsellor.task.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.VoteListBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class VoteAdapter extends BaseQuickAdapter<VoteListBean.ResponseBean, BaseViewHolder> {
    /**
     * Set only by the two-argument constructor; it stays false when the one-argument constructor
     * is used, so rows keep the layout's own background.
     */
    private boolean setupItemBg;
    public VoteAdapter(List<VoteListBean.ResponseBean> data) {
        super(R.layout.vote_item_layout, data);
        L.v(TAG,"集合长度为" + data.size());
    }

    public VoteAdapter(List<VoteListBean.ResponseBean> data, boolean setupItemBg) {
        super(R.layout.vote_item_layout, data);
        L.v(TAG,"集合长度为" + data.size());
        this.setupItemBg = setupItemBg;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteListBean.ResponseBean item) {
        // Because the color is set only when the flag is on, rows from the one-argument
        // constructor never get this white override.
        if(setupItemBg){
            helper.setBackgroundColor(R.id.ll_item_layout, Color.parseColor("#ffffff"));
        }
        helper.setText(R.id.tv_name,item.getVoteName() == null ? "" : item.getVoteName());
        // Only the create date is null-checked; when it is present the text is "start - end".
        helper.setText(R.id.tv_time,item.getCreateDate() == null ? "" : item.getCreateDate() + " - " + item.getEndDate());
        // The publisher line is built only when the creator name is present, for example name "A"
        // and count 12 give "发布人：A | 12人参与".
        helper.setText(R.id.tv_pname,item.getCreateName() == null ? "" : "发布人："+item.getCreateName() + " | " + item.getCount() +"人参与");

        // An empty or null category hides the badge, so convertCategory is only ever reached with
        // a non-empty string.
        if(!TextUtils.isEmpty(item.getCategory())){
            helper.setVisible(R.id.tv_category, true);
            helper.setText(R.id.tv_category, item.getCategory());
            helper.setBackgroundRes(R.id.tv_category,convertCategory(item.getCategory()));
        }else{
            helper.setVisible(R.id.tv_category, false);
        }
        //状态  0未结束  1已结束
        if(item.getStatus() == 0){
            helper.setText(R.id.tv_view_status,"进行中");
        }else{
            helper.setText(R.id.tv_view_status,"已结束");
        }
    }

    /**
     * Maps a category label to its badge drawable by exact string match. A switch on a String
     * throws NullPointerException on null, which convert avoids by checking first.
     */
    private int convertCategory(String categoryName){
        switch (categoryName){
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
        // Any label not listed above falls back to the same drawable as the first case.
        return R.drawable.category_eac83a;
    }
}
