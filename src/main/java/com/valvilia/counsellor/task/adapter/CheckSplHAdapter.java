/*
 * Binds a list of SplList.ResponseBean rows into a RecyclerView. Each row shows a name and a
 * portrait that Glide loads and crops to a circle. The adapter keeps the list it is given and does
 * not copy it. setList does not notify, so the caller must call a notify method afterwards. Each
 * tap passes the holder's current adapter position to the registered listener.
 */
package com.valvilia.counsellor.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.SplList;

import java.util.List;

/**
 * The horizontal strip of the people chosen so far; tapping one reports its position.
 */
public class CheckSplHAdapter extends RecyclerView.Adapter<CheckSplHAdapter.ViewHolder> {

    public interface OnItemClickLinsener {
        void itemClick(int position);
    }

    private final Context context;
    /**
     * Null until setList is called, and getItemCount then reports 0, so onBindViewHolder is never
     * reached with a null list.
     */
    private List<SplList.ResponseBean> list;
    private OnItemClickLinsener linsener;

    public CheckSplHAdapter(Context context) {
        this.context = context;
    }

    /** Only replaces the list; the caller notifies. */
    public void setList(List<SplList.ResponseBean> list) {
        this.list = list;
    }

    public void setOnItemClickLinsener(OnItemClickLinsener linsener) {
        this.linsener = linsener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.check_spl_h_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SplList.ResponseBean bean = list.get(position);
        // A null name is bound as an empty string.
        holder.tv_name.setText(bean.getExpertName() == null ? "" : bean.getExpertName());
        Glide.with(context).load(bean.getPortrait()).apply(new RequestOptions().circleCrop()).into(holder.iv_icon);
        // A new listener is set on every bind, so a recycled row never keeps the click handler of
        // its previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps are ignored.
                if (linsener != null) {
                    // The position is read at tap time, not captured at bind time, so it follows
                    // later moves and removals. During a removal it can be
                    // RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
                    linsener.itemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
