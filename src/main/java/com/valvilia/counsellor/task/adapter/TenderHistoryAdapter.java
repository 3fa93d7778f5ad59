/*
 * Binds each tender history entry to a tender_history_item row by putting its content into a
 * single text view.
 */
package com.valvilia.counsellor.task.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TenderHistory;

import java.util.List;

public class TenderHistoryAdapter extends BaseQuickAdapter<TenderHistory.ResponseBean, BaseViewHolder> {

    public TenderHistoryAdapter(List<TenderHistory.ResponseBean> data) {
        super(R.layout.tender_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TenderHistory.ResponseBean item) {


        // A null content is turned into an empty string before it reaches the view.
        helper.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());

    }
}
