/*
 * Shows a list of work-info rows, each with a company name and a duty, all from one row layout.
 * setList only swaps the reference and does not notify, so the caller refreshes the adapter
 * afterwards. Until a list is set, the count is 0 and nothing is bound.
 */
package com.valvilia.counsellor.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.OutSideExpertsBean;

import java.util.List;

/**
 * The external expert's part-time posts: one row per post, the organisation and the post held.
 */
public class SplDescVAdapter extends RecyclerView.Adapter<SplDescVAdapter.ViewHolder> {

	/**
	 * Created once from the constructor's context and reused for every row.
	 */
	private final LayoutInflater mInflater;
	/**
	 * Package-private and possibly null; getItemCount covers the null case.
	 */
	List<OutSideExpertsBean.ResponseBean.WorkInfoJsonsBean> infoList;

	public SplDescVAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(mInflater.inflate(R.layout.spl_desc_v_item_layout, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		OutSideExpertsBean.ResponseBean.WorkInfoJsonsBean item = infoList.get(position);
		// Null company names and duties are bound as empty strings.
		holder.tv_name.setText(item.getCompanyName() == null ? "" : item.getCompanyName());
		holder.tv_desc.setText(item.getDuty() == null ? "" : item.getDuty());
	}

	@Override
	public int getItemCount() {
		return infoList != null ? infoList.size() : 0;
	}

	public void setList(List<OutSideExpertsBean.ResponseBean.WorkInfoJsonsBean> infoList) {
		this.infoList = infoList;
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		final TextView tv_name;
		final TextView tv_desc;

		ViewHolder(View view) {
			super(view);
			tv_name = view.findViewById(R.id.tv_name);
			tv_desc = view.findViewById(R.id.tv_desc);
		}
	}
}
