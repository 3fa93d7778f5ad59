/*
 * Lists group entries in a RecyclerView, one row each, from a list given by setList. A row of type
 * 1 shows only its task name in tv_rw_name and hides tv_task_name; any other type shows the
 * subtask name there and the task name in tv_task_name. Row taps pass the position to an optional
 * listener. getItemCount reports zero until the list is set.
 */
package com.valvilia.counsellor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.ImGroupBean;

import java.util.List;

public class GroupTeamAdapter extends RecyclerView.Adapter<GroupTeamAdapter.ViewHolder>{
    Context context;
    List<ImGroupBean.ResponseBean> checkSplVList;
    private LayoutInflater mInflater;
    GroupTeamAdapter.OnItemClickListener onItemClickListener;

    boolean isDelete=true;

    /**
     * Only stores the flag; rows are not redrawn by this call.
     */
    public void setStatus(boolean isChecked) {
        this.isDelete=isChecked;
    }

    /**
     * Leaves context and mInflater unset, so onCreateViewHolder needs the Context constructor.
     */
    public GroupTeamAdapter() {

    }
    public GroupTeamAdapter(Context context) {
        this.context=context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public GroupTeamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = mInflater.inflate(R.layout.group_team_item_layout,parent,false);
        return new GroupTeamAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupTeamAdapter.ViewHolder holder, final int position) {
        ImGroupBean.ResponseBean suqrenListBean = checkSplVList.get(position);
        // When the needed name is null, the name is cleared and the second text view is set as
        // for any other row of that type.
        if (suqrenListBean.getType()==1){
            if (suqrenListBean.getTaskName()!=null){
                holder.tv_rw_name.setText(suqrenListBean.getTaskName());
                holder.tv_task_name.setVisibility(View.GONE);
            } else {
                holder.tv_rw_name.setText("");
                holder.tv_task_name.setVisibility(View.GONE);
            }

        }else {
            if (suqrenListBean.getSubTaskName()!=null){
                // Visibility is set on each bind because holders are reused: one last bound to a
                // type-1 row still has tv_task_name GONE.
                holder.tv_task_name.setVisibility(View.VISIBLE);
                holder.tv_rw_name.setText(suqrenListBean.getSubTaskName());
                holder.tv_task_name.setText(suqrenListBean.getTaskName());

            } else {
                holder.tv_task_name.setVisibility(View.VISIBLE);
                holder.tv_rw_name.setText("");
                holder.tv_task_name.setText(suqrenListBean.getTaskName());
            }
        }
        holder.ll_item_layout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                    // A null listener makes the tap do nothing.
                    if (onItemClickListener!=null){
                        // position is the one captured when the row was bound.
                        onItemClickListener.itemClick(position);
                    }

            }
        });

    }

    @Override
    public int getItemCount() {
       // A null list yields zero rows, so onBindViewHolder never reads it before setList.
       if (checkSplVList != null) {

           return checkSplVList.size();

       }
        return 0;
   }

    public void setList(List<ImGroupBean.ResponseBean> list) {
        // Held as given and not announced to the adapter; the caller must refresh the view after
        // replacing it.
        this.checkSplVList = list;
    }

    public void setOnItemClickListener (GroupTeamAdapter.OnItemClickListener onItemClickListener ) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_task_name)
        TextView tv_task_name;
        @BindView(R.id.tv_rw_name)
        TextView tv_rw_name;
        @BindView(R.id.ll_item_layout)
        LinearLayout ll_item_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
