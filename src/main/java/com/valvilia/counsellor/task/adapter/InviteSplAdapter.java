/*
 * Shows tasks as rows, each with a name and a checkbox icon. Tapping an icon clears every entry's
 * flag, sets the tapped one, redraws all rows and reports the position to an optional listener.
 * After a tap, only the tapped row is checked. The list comes in through setList and the listener
 * through setOnItemIsCheckedListener.
 */
package com.valvilia.counsellor.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.InviteBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class InviteSplAdapter extends RecyclerView.Adapter<InviteSplAdapter.ViewHolder> {
    private static final String TAG = "InviteSplAdapter";
    private LayoutInflater mInflater;
    Context context;
    List<InviteBean.ResponseBean> checkSplVList;
    OnItemIsCheckedListener onItemIsCheckedListener;

    InviteSplAdapter() {
    }

    public InviteSplAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without adding it yet.
        View inflate = mInflater.inflate(R.layout.invite_spl_item_layout, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final InviteBean.ResponseBean responseBean = checkSplVList.get(position);
        holder.tv_name.setText(responseBean.getTaskName());
        // Both states set an icon, so a recycled holder never shows a previous entry's state.
        if (responseBean.isCheck()) {
            holder.iv_icon.setImageResource(R.drawable.icon_box_checked_seleted);
        } else {
            holder.iv_icon.setImageResource(R.drawable.icon_box_checked_normal);
        }
        // Example: with three rows and the second checked, tapping the first leaves only the first
        // flag true. notifyDataSetChanged rebinds every row, so the old tick clears. The position
        // reported is the one from this bind.
        holder.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (InviteBean.ResponseBean bean : checkSplVList) {
                    bean.setCheck(false);
                }
                responseBean.setCheck(true);
                notifyDataSetChanged();
                if (onItemIsCheckedListener != null) {
                    onItemIsCheckedListener.itemIsCheck(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return checkSplVList != null ? checkSplVList.size() : 0;
    }

    public void setList(List<InviteBean.ResponseBean> checkSplVList) {
        this.checkSplVList = checkSplVList;
        // The list must be non-null, since its size is read here, and no notify is sent.
        L.v(TAG, "集合长度为===！" + checkSplVList.size());
    }

    public void setOnItemIsCheckedListener(OnItemIsCheckedListener onItemIsCheckedListener) {
        this.onItemIsCheckedListener = onItemIsCheckedListener;
    }

    public interface OnItemIsCheckedListener {
        void itemIsCheck(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
