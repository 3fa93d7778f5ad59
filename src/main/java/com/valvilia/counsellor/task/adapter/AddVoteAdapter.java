/*
 * Binds each VoteBean to an editable option row whose hint ends with the row number, with a delete
 * button and a divider. Text edits are passed to an optional listener with the row position. Rows
 * are recycled, so each bind swaps out the field's previous watcher before setting text. Delete
 * taps go to the base adapter's child-click callback.
 */
package com.valvilia.counsellor.task.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.VoteBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class AddVoteAdapter extends BaseQuickAdapter<VoteBean, BaseViewHolder> {
    DescChangeListener descChangeListener;

    public AddVoteAdapter(List<VoteBean> data) {
        super(R.layout.add_vote_item_layout, data);
        L.v(TAG, "集合长度为" + data.size());
    }

    @Override
    protected void convert(final BaseViewHolder helper, VoteBean data) {
        final EditText etDesc = helper.getView(R.id.et_desc);
        // The hint is the item's hint followed by its one-based number, so the row at position 1
        // shows its hint with 2 appended.
        etDesc.setHint(data.getHint() + (helper.getAdapterPosition() + 1));
        // The previous watcher is kept in the field's tag; removing it first keeps setText below
        // from reporting this item's text against the row's former position.
        Object oldWatcher = etDesc.getTag(R.id.et_desc);
        if (oldWatcher instanceof TextWatcher) {
            etDesc.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etDesc.setText(data.getName());
        ImageView iv_del = helper.getView(R.id.iv_del);
        // Delete taps reach whatever child-click listener the owner set on the adapter.
        helper.addOnClickListener(R.id.iv_del);
        // Options can only be deleted while more than two remain
        if (getData().size() > 2) {
            iv_del.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not the button
            // shows.
            iv_del.setVisibility(View.INVISIBLE);
        }
        // Only the last row hides its divider; with three items the row at position 2 hides it.
        if ((getData().size() - 1) == helper.getAdapterPosition()) {
            helper.setVisible(R.id.view_split, false);
        } else {
            helper.setVisible(R.id.view_split, true);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (descChangeListener != null) {
                    // The item's name is not updated here; the listener gets the text and the
                    // position read at change time.
                    descChangeListener.editDescChange(s, helper.getAdapterPosition());
                }
            }
        };
        etDesc.addTextChangedListener(watcher);
        // Stored under the field's own id so the next bind of this row can find and remove it.
        etDesc.setTag(R.id.et_desc, watcher);
    }

    public interface DescChangeListener {
        void editDescChange(Editable s, int position);
    }

    public void setDescChangeListener(DescChangeListener descChangeListener) {
        this.descChangeListener = descChangeListener;
    }

}
