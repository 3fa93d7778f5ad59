/*
 * Turns person message items into list rows using message_list_item_layout. The adapter calls
 * convert for each row, which copies the item's title, content and creation time into three text
 * views.
 */
package com.valvilia.counsellor.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.PersonMsgBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class PersonMessageAdapter extends BaseQuickAdapter<PersonMsgBean.ResponseBean, BaseViewHolder> {

    public PersonMessageAdapter(List<PersonMsgBean.ResponseBean> data) {
        super(R.layout.message_list_item_layout,data);
        // data must not be null here, because its size is read for the log line.
        L.v(TAG,"集合长度为"+data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonMsgBean.ResponseBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_desc, item.getContent());
        helper.setText(R.id.tv_time, item.getCreTime());
    }

}
