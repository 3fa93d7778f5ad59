/*
 * Binds a list of colleague rows to RecyclerView items built from group_member_item_layout. Each
 * row shows the name, one line made of the company name and the duty, a hidden role label, and the
 * portrait loaded by Glide with a circular crop. The list arrives through setList and is kept by
 * reference. The adapter never notifies itself, so the caller must call a notify method after
 * setting or changing the list.
 */
package com.valvilia.counsellor.adapter;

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
import com.valvilia.counsellor.entity.GroupCollection;

import java.util.List;

/**
 * The people the user shares discussion groups with: round portrait, name, unit and duty.
 */
public class GroupColleagueAdapter extends RecyclerView.Adapter<GroupColleagueAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater mInflater;
    /**
     * Stays null until setList is called; getItemCount treats null as an empty list, so no row is
     * bound before then.
     */
    private List<GroupCollection.ResponseBean> list;

    public GroupColleagueAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /** Keeps the caller's list; the caller refreshes the adapter. */
    public void setList(List<GroupCollection.ResponseBean> list) {
        // No notify call happens here, and the caller's own list object is kept, so later changes
        // the caller makes show after the caller's refresh.
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.group_member_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupCollection.ResponseBean bean = list.get(position);
        holder.tv_name.setText(bean.getName());
        // Null parts become empty strings and a space follows the company only when it is present.
        // For example, company "A" with duty "B" gives "A B", a null company gives "B", and both
        // null give "".
        holder.tv_duty.setText((bean.getCompanyName() == null ? "" : bean.getCompanyName() + " ")
                + (bean.getDuty() == null ? "" : bean.getDuty()));
        // The role label is hidden on every row because this row type carries no role field.
        holder.tv_role.setVisibility(View.GONE);
        // The portrait URL is loaded into the icon and cropped to a circle; the request is tied to
        // the adapter's context.
        Glide.with(context).load(bean.getPortrait()).apply(new RequestOptions().circleCrop()).into(holder.iv_icon);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, which keeps onBindViewHolder from reading a missing
        // list.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the four views once per inflated row so that binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_icon;
        final TextView tv_name;
        final TextView tv_role;
        final TextView tv_duty;

        ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_role = itemView.findViewById(R.id.tv_role);
            tv_duty = itemView.findViewById(R.id.tv_duty);
        }
    }
}
