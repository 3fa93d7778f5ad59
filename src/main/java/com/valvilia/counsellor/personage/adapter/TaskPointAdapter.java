/*
 * Lists the user's viewpoint entries in a RecyclerView, alternating between two row layouts by
 * position. setList only stores the list reference, so the caller has to notify the adapter before
 * new data appears. Each row shows the task name, the viewpoint text and the creation time.
 */
package com.valvilia.counsellor.personage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.User2;

import java.util.List;

/**
 * 我的观点适配器
 */
public class TaskPointAdapter extends RecyclerView.Adapter<TaskPointAdapter.ViewHolder> {
    /**
     * Only the Context constructor sets this; onCreateViewHolder needs it to inflate rows.
     */
    private LayoutInflater mInflater;
    Context context;
    /**
     * Holds the row most recently inflated; each new holder is built from the value written just
     * before.
     */
    View view;
    boolean resIsCheck;
    /**
     * Stays null until setList is called, and getItemCount treats that as an empty list.
     */
    List<User2.ResponseBean.StandpointInfoJsonListBean> helperList;

    TaskPointAdapter() {
    }

    public TaskPointAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public TaskPointAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: even positions use layout1 and odd positions use
        // layout2.
        if (viewType == 0) {
            view = mInflater.inflate(R.layout.task_view_point_item_layout1, parent, false);
        } else {
            view = mInflater.inflate(R.layout.task_view_point_item_layout2, parent, false);
        }
        return new TaskPointAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is read at the bound position, so it must not change between notifying the
        // adapter and binding.
        holder.tv_name.setText(helperList.get(position).getTaskName());
        holder.tv_desc.setText(helperList.get(position).getStandpoint());
        holder.tv_createTimeStr.setText(helperList.get(position).getCreateTimeStr());
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 2 and 4 give type 0 and positions 1 and 3 give type 1, which makes the row
        // layouts alternate.
        if (position % 2 == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {

        // With no list yet the count is 0, so onBindViewHolder is never called on a null list.
        return helperList != null ? helperList.size() : 0;
    }
    public void setList(List<User2.ResponseBean.StandpointInfoJsonListBean> helperList) {
        this.helperList = helperList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_createTimeStr)
        TextView tv_createTimeStr;


        public ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields from this row's view by id.
            ButterKnife.bind(this, view);
        }
    }
}
