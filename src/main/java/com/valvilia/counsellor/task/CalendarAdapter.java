/*
 * A RecyclerView adapter for one day's topics, with one row per TaskDay.ResponseBean showing its
 * name and its begin–end period. The screen hands in a list through setList, which redraws every
 * row. Rows are inflated from calendar_item_layout and recycled through ViewHolder, which looks up
 * the two text views once.
 */
package com.valvilia.counsellor.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TaskDay;

import java.util.ArrayList;
import java.util.List;

/**
 * The topics of the day chosen on the calendar: name and period.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

    private final Context context;
    private List<TaskDay.ResponseBean> list = new ArrayList<>();

    public CalendarAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show only after
     * another notify call; passing null is allowed and shows no rows.
     */
    public void setList(List<TaskDay.ResponseBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.calendar_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaskDay.ResponseBean item = list.get(position);
        holder.tv_name.setText(item.getTaskName());
        // The period is shown as the two dates joined by " - "; for example, begin 2 and end 9
        // show as "2 - 9".
        holder.tv_time.setText(item.getBeginDate() + " - " + item.getEndDate());
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so onBindViewHolder is never called and never reads from
        // it.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_time;

        ViewHolder(View itemView) {
            super(itemView);
            // The ids are looked up once per holder rather than on every bind.
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
