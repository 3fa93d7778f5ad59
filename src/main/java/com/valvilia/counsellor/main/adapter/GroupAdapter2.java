/*
 * Binds each IMGroup member bean to one row of group_member_item_layout, with the name, the
 * company joined with the duty, a role label and a round portrait loaded by Glide.
 */
package com.valvilia.counsellor.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.IMGroup;

import java.util.List;

/**
 * The members of a discussion group: round portrait, name, role in the group and duty.
 */
public class GroupAdapter2 extends BaseQuickAdapter<IMGroup.ResponseBean.GroupMembersJsonListBean, BaseViewHolder> {

    public GroupAdapter2(List<IMGroup.ResponseBean.GroupMembersJsonListBean> list) {
        super(R.layout.group_member_item_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMGroup.ResponseBean.GroupMembersJsonListBean bean) {
        helper.setText(R.id.tv_name, bean.getMemberName() == null ? "" : bean.getMemberName());
        // Null parts become empty. Company "A" and duty "B" give "A B", a null company gives "B",
        // and a null duty gives "A " with a trailing space.
        helper.setText(R.id.tv_duty, (bean.getCompanyName() == null ? "" : bean.getCompanyName() + " ")
                + (bean.getDuty() == null ? "" : bean.getDuty()));
        // roleType 1 creator, 2 convener, anything else a member
        helper.setText(R.id.tv_role, bean.getRoleType() == 1 ? "创建人" : bean.getRoleType() == 2 ? "召集人" : "成员");
        // circleCrop crops the loaded image to a circle before it is set; mContext is the
        // adapter's context from BaseQuickAdapter.
        Glide.with(mContext).load(bean.getPortrait()).apply(new RequestOptions().circleCrop())
                .into((ImageView) helper.getView(R.id.iv_icon));
    }
}
