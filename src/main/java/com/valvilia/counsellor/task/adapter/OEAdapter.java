/*
 * Binds one row per expert-detail category. The numeric type selects a fixed icon and label. The
 * content field is shown beneath for every row. Type 1's label also includes a count read from
 * shared preferences on each bind. The whole row is registered as a child click target so the host
 * can react by position.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.OutSideExpertsBean;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.L;

import java.util.List;

/*
 *参加议题
 */

public class OEAdapter extends BaseQuickAdapter<OutSideExpertsBean.ResponseBean.ExpertDetailJsonsBean, BaseViewHolder> {

    public OEAdapter(List<OutSideExpertsBean.ResponseBean.ExpertDetailJsonsBean> data) {
        super(R.layout.oe_item_layout,data);
        L.v(TAG,"集合长度为"+data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, OutSideExpertsBean.ResponseBean.ExpertDetailJsonsBean item) {
        // Types 1 to 7 each set their own icon and label. Any other type sets neither, so a
        // recycled view keeps the icon and label of the row it showed before.
        switch (item.getType()) {
            case 1:
                Glide.with(mContext).load(R.drawable.icon_topic2).into(helper.<ImageView>getView(R.id.iv_icon));
                // The count is read from preferences on every bind, so rebinding shows the latest
                // stored "joinSize" value.
                helper.setText(R.id.tv_name,"参与议题("+ SharedPreferenceModule.getInstance().getInt("joinSize")+"个)");
                break;
            case 2:
                Glide.with(mContext).load(R.drawable.icon_evaluatepng2).into(helper.<ImageView>getView(R.id.iv_icon));
                helper.setText(R.id.tv_name,"议题评价");
                break;
            case 3:
                Glide.with(mContext).load(R.drawable.icon_academic_achievement2).into(helper.<ImageView>getView(R.id.iv_icon));
                helper.setText(R.id.tv_name,"学术成果");
                break;
            case 4:
                Glide.with(mContext).load(R.drawable.icon_manuscript_drafting2).into(helper.<ImageView>getView(R.id.iv_icon));
                helper.setText(R.id.tv_name,"文稿起草");
                break;
            case 5:
                Glide.with(mContext).load(R.drawable.icon_event2).into(helper.<ImageView>getView(R.id.iv_icon));
                helper.setText(R.id.tv_name,"会议活动");
                break;
            case 6:
                Glide.with(mContext).load(R.drawable.icon_consequence2).into(helper.<ImageView>getView(R.id.iv_icon));
                helper.setText(R.id.tv_name,"媒体成果");
                break;
            case 7:
                Glide.with(mContext).load(R.drawable.icon_media_achievement2).into(helper.<ImageView>getView(R.id.iv_icon));
                helper.setText(R.id.tv_name,"影响力");
                break;
            default:
                break;
        }
        // Set outside the switch, so it applies to every type, including unknown ones.
        helper.setText(R.id.tv_desc,item.getContent());
        // Lets the host's item-child-click listener handle taps on the whole row layout together
        // with its position.
        helper.addOnClickListener(R.id.ll_item_layout);
    }
}
