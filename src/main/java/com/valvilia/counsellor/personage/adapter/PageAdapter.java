/*
 * Binds page entries to rows that show only the task name. The constructor logs the list size, so
 * the list must not be null.
 */
package com.valvilia.counsellor.personage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.PageBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class PageAdapter extends BaseQuickAdapter<PageBean.ResponseBean, BaseViewHolder> {
    public PageAdapter(List<PageBean.ResponseBean> data) {
        super(R.layout.page_item_layout, data);
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, PageBean.ResponseBean item) {

        // A null task name is shown as empty text.
        helper.setText(R.id.tv_name, item.getTaskName() == null ? "" : item.getTaskName());

    }
}
