/*
 * Shows MainInfoBean items as rows of main_info_item_layout with each item's name. The check mark
 * iv_check1 is visible only when the item is checked.
 */
package com.valvilia.counsellor.task.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.MainInfoBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class MainInfoAdapter extends BaseQuickAdapter<MainInfoBean, BaseViewHolder> {

    public MainInfoAdapter(List<MainInfoBean> main) {
        super(R.layout.main_info_item_layout, main);
        L.v(TAG, "集合长度为" + main.size());
    }


    @Override
    protected void convert(BaseViewHolder helper, MainInfoBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Visibility is set in both branches, so a recycled row drops an earlier item's mark.
        if (item.isCheck()) {
            helper.setVisible(R.id.iv_check1, true);
        }else {
            helper.setVisible(R.id.iv_check1, false);
        }
    }
}
