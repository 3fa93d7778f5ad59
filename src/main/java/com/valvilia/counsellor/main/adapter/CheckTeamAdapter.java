/*
 * Shows a list of ImGroupBean.ResponseBean entries as one row each, with only the task name
 * visible, and reports a tapped row to the single listener set through setOnItemClickListener.
 * setList keeps the list by reference and getItemCount reads it directly. The list must therefore
 * not change size between a change and the matching notify call on the adapter.
 */
package com.valvilia.counsellor.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.ImGroupBean;

import java.util.List;

/**
 * The topics a file can be added to (as research material): one row per topic, its name.
 */
public class CheckTeamAdapter extends RecyclerView.Adapter<CheckTeamAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    /**
     * Null until setList is called; getItemCount then reports 0, so nothing is bound.
     */
    private List<ImGroupBean.ResponseBean> list;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public CheckTeamAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /** Keeps the caller's list; the caller refreshes the adapter. */
    public void setList(List<ImGroupBean.ResponseBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.group_team_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_rw_name.setText(list.get(position).getTaskName());
        // Hidden on every bind, so a recycled row never shows the second text line.
        holder.tv_task_name.setVisibility(View.GONE);
        holder.ll_item_layout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays correct after rows move. It is -1 (NO_POSITION) while the row is being
                // removed, and that value is passed on as it is.
                onItemClickListener.itemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_task_name;
        final TextView tv_rw_name;
        final LinearLayout ll_item_layout;

        ViewHolder(View itemView) {
            super(itemView);
            tv_task_name = itemView.findViewById(R.id.tv_task_name);
            tv_rw_name = itemView.findViewById(R.id.tv_rw_name);
            ll_item_layout = itemView.findViewById(R.id.ll_item_layout);
        }
    }
}
