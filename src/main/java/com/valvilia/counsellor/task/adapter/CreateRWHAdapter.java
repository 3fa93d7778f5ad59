/*
 * Shows a row of circular portrait images, one for each entry of a list passed in through setList.
 * Glide loads each entry's portrait into the holder's iv_icon.
 */
package com.valvilia.counsellor.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.SplList;

import java.util.List;

public class CreateRWHAdapter extends RecyclerView.Adapter<CreateRWHAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    Context context;
    /**
     * Stays null until setList is called. Until then getItemCount reports zero rows, so
     * onBindViewHolder never reads it while it is null.
     */
    List<SplList.ResponseBean> customList;

    CreateRWHAdapter() {
    }

    public CreateRWHAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.create_rw_h_item_layout, null, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RequestOptions options = new RequestOptions()
                .circleCrop();
        // This runs on every bind, so a recycled holder gets the current entry's portrait.
        // circleCrop crops the image to a circle.
        Glide.with(context).load((customList.get(position)).getPortrait()).apply(options).into(holder.iv_icon);

    }

    @Override
    public int getItemCount() {
        return customList != null ? customList.size() : 0;
    }

    public void setList(List<SplList.ResponseBean> list) {
        // This only stores the reference, so the caller must notify the adapter for the rows to
        // change.
        customList = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills iv_icon from the row view through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
