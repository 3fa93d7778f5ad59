/*
 * Shows task resources as a single-choice list: each row holds a name, and the chosen row shows a
 * check image and the main color. Callers build the adapter with a context, hand over data with
 * setList, and listen on the default EventBus for the message posted when a new row is picked. The
 * check flags live on the beans themselves, so the selection survives rebinds.
 */
package com.valvilia.counsellor.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.TaskResource;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckResourceSAdapter extends RecyclerView.Adapter<CheckResourceSAdapter.ViewHolder> {
    List<TaskResource.ResponseBean> helperList;
    Context context;
    private LayoutInflater mInflater;
    boolean resIsCheck;

    /**
     * Leaves the context and inflater null, so an adapter built this way cannot create rows.
     */
    CheckResourceSAdapter() {
    }
    public CheckResourceSAdapter(Context context) {

        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView;
        mView = mInflater.inflate(R.layout.check_res_item, parent, false);

        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_role_all.setText(helperList.get(position).getResourceName());
        setViewData(holder, position);
        final TaskResource.ResponseBean responseBean = helperList.get(position);

        holder.rl_click1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // single selection: clear the others and announce the chosen resource
                if (!responseBean.isCheck()) {
                    for (TaskResource.ResponseBean rb : helperList) {
                        rb.setCheck(false);
                    }
                    responseBean.setCheck(true);
                    // The message carries the resource name in obj, the row index in arg1 and the
                    // event code in what. For example, tapping the third row named "a.pdf" sends
                    // obj "a.pdf" and arg1 2.
                    Message message = new Message();
                    message.obj=responseBean.getResourceName();
                    message.arg1=position;
                    message.what=EventMessaege.MSG_WHAT_CHECK_RES_TYPE;
                    EventBus.getDefault().post(message);

                }

                // Runs even when the tapped row was already chosen. The full refresh makes every
                // row call setViewData again, so the old check mark disappears.
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public int getItemCount() {
        return helperList != null ? helperList.size() : 0;
    }

    /**
     * Stores the list as given, without refreshing, so callers must notify the adapter themselves
     * after replacing it.
     */
    public void setList(List<TaskResource.ResponseBean> helperList) {
        this.helperList = helperList;
    }


    /**
     * A chosen row shows the check image with main_color text; other rows hide the image, removing
     * its space, and use black text.
     */
    public void setViewData(ViewHolder holder, int position) {
        if (helperList.get(position).isCheck()) {
            holder.iv_check1.setVisibility(View.VISIBLE);
            holder.tv_role_all.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            holder.iv_check1.setVisibility(View.GONE);
            holder.tv_role_all.setTextColor(Color.parseColor("#000000"));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_role_all)
        TextView tv_role_all;
        @BindView(R.id.rl_click1)
        RelativeLayout rl_click1;
        @BindView(R.id.iv_check1)
        ImageView iv_check1;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view through the binding class for this
            // holder.
            ButterKnife.bind(this, view);
        }
    }
}
