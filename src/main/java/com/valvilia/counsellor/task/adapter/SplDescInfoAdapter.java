/*
 * Lists expert science entries in a RecyclerView. Each row shows a title and a body built from the
 * entry's list of content strings. setList stores the entries and getItemCount reports their
 * count. onBindViewHolder joins the strings into one bulleted text for the description view.
 */
package com.valvilia.counsellor.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.SplBean;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class SplDescInfoAdapter extends RecyclerView.Adapter<SplDescInfoAdapter.ViewHolder> {
	private static final String TAG = "SplDescInfoAdapter";
	Context context ;
	List<SplBean.ResponseBean.ExpertScienceJsonsBean> infoList;
	/**
	 * Holds only the content of the most recently bound row; each bind replaces it.
	 */
	List<String> contentList ;

	private LayoutInflater mInflater;

	SplDescInfoAdapter() {}

	public SplDescInfoAdapter(Context context) {
	    this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * 创建ViewHolder
	 */
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.spl_desc_info_item_layout, parent,
		                              false);
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	/**
	 * 设置值
	 */
	public void onBindViewHolder(final ViewHolder holder, final int position) {

		SplBean.ResponseBean.ExpertScienceJsonsBean item = infoList.get(position); //获取对象

		holder.tv_name.setText(item.getTitle());
		// Each string gets a bullet prefix, and each one except the last is followed by two
		// newlines. For example, content a and b gives "• a", a blank line, then "• b". An empty
		// content list leaves the text empty.
		String strContent = "";
		String bottomStrContent1 = "\n";
		contentList = item.getContent();
		// 每条内容前加圆点，条目之间空一行
		for (int i = 0; i<contentList.size();i++){
			if(i == contentList.size() -1){
				strContent = strContent +"• "+contentList.get(i);
			}else {
				strContent = strContent + "• "+contentList.get(i) + bottomStrContent1+bottomStrContent1;
			}

		}
		holder.tv_desc.setText(strContent);

	}

	@Override
	public int getItemCount() {

		return (infoList != null ? infoList.size() : 0);
	}



	public void setList(List<SplBean.ResponseBean.ExpertScienceJsonsBean> infoList){
		this.infoList = infoList;
		// setList reads size() from the new list, so the list passed in must not be null.
		L.v(TAG,"adapter集合长度为"+ this.infoList.size());
	}
	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_name)
		TextView tv_name;
		@BindView(R.id.tv_desc)
		TextView tv_desc;


		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
