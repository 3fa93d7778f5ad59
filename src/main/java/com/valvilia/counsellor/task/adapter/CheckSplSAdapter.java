/*
 * Shows a single-choice list of SplLibrary entries, where each row shows the entry's name and the
 * chosen one gets a visible tick and the main colour. Tapping an unchosen row clears every entry's
 * flag, sets its own, and posts an EventBus Message with the name and dataId. Tapping the chosen
 * row only clears it. setList must supply the list before rows are bound, and each click redraws
 * the whole list.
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
import com.valvilia.counsellor.entity.SplLibrary;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckSplSAdapter extends RecyclerView.Adapter<CheckSplSAdapter.ViewHolder> {
    Context context;
    List<SplLibrary> helperList;
    private LayoutInflater mInflater;

    /**
     * Leaves context and the inflater null, so onCreateViewHolder and setViewData need an adapter
     * built with the Context constructor.
     */
    CheckSplSAdapter() {
    }

    public CheckSplSAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.check_spls_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_role_all.setText(helperList.get(position).getName());
        final SplLibrary responseBean = helperList.get(position);
        setViewData(holder, position);

        holder.rl_click1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works on the entry captured at bind time. For example, with A checked and B
                // tapped, A becomes false and B true, which leaves exactly one entry checked.
                if (!responseBean.isCheck()) {
                    for (SplLibrary item : helperList) {
                        item.setCheck(false);
                    }
                    responseBean.setCheck(true);

                    // Receivers get the name in obj, the entry's dataId in arg1 and the
                    // check-library code in what. Clearing a choice posts nothing.
                    Message message = new Message();
                    message.obj = helperList.get(position).getName();
                    message.arg1 = responseBean.getDataId();
                    message.what = EventMessaege.MSG_WHAT_CHECK_SPL_LIB;
                    EventBus.getDefault().post(message);
                } else {
                    responseBean.setCheck(false);
                }

                // A full refresh is needed because the previously chosen row changed too, not only
                // the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setList provides a list.
        return helperList != null ? helperList.size() : 0;
    }

    /**
     * Keeps the caller's list reference, so clicks change the caller's entries. It does not
     * notify, so the caller must refresh the adapter after replacing the list.
     */
    public void setList(List<SplLibrary> list) {
        this.helperList = list;
    }

    /**
     * A checked entry shows the tick and colours the name with R.color.main_color. An unchecked
     * one hides the tick with GONE and paints the name black.
     */
    public void setViewData(ViewHolder holder, int i) {
        if (helperList.get(i).isCheck()) {
            holder.iv_check1.setVisibility(View.VISIBLE);
            holder.tv_role_all.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            holder.iv_check1.setVisibility(View.GONE);
            holder.tv_role_all.setTextColor(Color.parseColor("#000000"));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_click1)
        RelativeLayout rl_click1;
        @BindView(R.id.iv_check1)
        ImageView iv_check1;
        @BindView(R.id.tv_role_all)
        TextView tv_role_all;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
