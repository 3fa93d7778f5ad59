/*
 * Binds each VoteBean to a row with a numbered label and an editable text field. Edits are copied
 * back into the item and passed to an optional listener with the row's position. Rows are
 * recycled, so each bind removes the watcher the field held for its previous item before setting
 * text and attaching a new one.
 */
package com.valvilia.counsellor.task.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.VoteBean;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class AddDutyAdapter extends BaseQuickAdapter<VoteBean, BaseViewHolder> {
    DescChangeListener descChangeListener;

    public AddDutyAdapter(List<VoteBean> data) {
        super(R.layout.add_duty_item_layout, data);
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(final BaseViewHolder helper, VoteBean data) {
        // The label counts from one, so the item at adapter position 0 shows the number 1.
        helper.setText(R.id.tv_duty_size, "单位及职务" + (helper.getAdapterPosition() + 1) + ":");
        final EditText etDesc = helper.getView(R.id.et_desc);
        CustomizedUtil.hintKey(etDesc);
        // The previous watcher is kept in the field's tag; removing it first stops setText below
        // from writing this item's name into the row's former item.
        Object oldWatcher = etDesc.getTag(R.id.et_desc);
        if (oldWatcher instanceof TextWatcher) {
            etDesc.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Text is set before the new watcher is attached, so binding itself does not trigger an
        // edit callback.
        etDesc.setText(data.getName());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The item's name is updated only while a listener is set.
                if (descChangeListener != null) {
                    List<VoteBean> list = getData();
                    // The position is read when the text changes, not at bind time, so it follows
                    // the holder if rows have moved since.
                    VoteBean item = list.get(helper.getAdapterPosition());
                    item.setName(s.toString());
                    descChangeListener.editDescChange(s, helper.getAdapterPosition());
                }
            }
        };
        etDesc.addTextChangedListener(watcher);
        etDesc.setTag(R.id.et_desc, watcher);
    }

    public interface DescChangeListener {
        void editDescChange(Editable s, int position);
    }

    public void setDescChangeListener(DescChangeListener descChangeListener) {
        this.descChangeListener = descChangeListener;
    }

}
