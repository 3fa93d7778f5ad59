/*
 * Shows a list of expert evaluations in a RecyclerView, one row per item with the task name, the
 * evaluation text and the creation time. setList supplies the list and getItemCount reads its
 * size. onCreateViewHolder inflates a row and wraps it in a ViewHolder whose fields ButterKnife
 * fills. onBindViewHolder copies the item at the given position into those fields.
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
import com.valvilia.counsellor.entity.EvaluateBean;

import java.util.List;

public class SplDescEvaluateAdapter extends RecyclerView.Adapter<SplDescEvaluateAdapter.ViewHolder> {
	Context context ;

	List<EvaluateBean.ResponseBean.ExpertJudgJsonsBean> evaluateList;

	private LayoutInflater mInflater;

	SplDescEvaluateAdapter() {}

	public SplDescEvaluateAdapter(Context context) {
	    this.context = context;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * 创建ViewHolder
	 */
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
		// is passed only so the row's layout params resolve against it.
		View view = mInflater.inflate(R.layout.spl_desc_evaluate_item_layout, parent,
		                              false);
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	/**
	 * 设置值
	 */
	public void onBindViewHolder(final ViewHolder holder, final int position) {

		EvaluateBean.ResponseBean.ExpertJudgJsonsBean evaluateBean = evaluateList.get(position); //获取对象
		holder.tv_task_name.setText(evaluateBean.getTaskName()); //设置任务名称
		holder.tv_desc.setText(evaluateBean.getJudgeContent()); //设置评价内容
		holder.tv_time.setText(evaluateBean.getCreateTime()); //设置时间

	}

	@Override
	public int getItemCount() {

		// A null list counts as zero rows, so no row is bound before setList provides data.
		return (evaluateList != null ? evaluateList.size() : 0);
	}


	/**
	 * Keeps the caller's list by reference. Nothing here tells the RecyclerView that its contents
	 * changed.
	 */
	public void setList(List<EvaluateBean.ResponseBean.ExpertJudgJsonsBean> evaluateList){
		this.evaluateList = evaluateList;
	}
	class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_task_name)
		TextView tv_task_name;
		@BindView(R.id.tv_desc)
		TextView tv_desc;
		@BindView(R.id.tv_time)
		TextView tv_time;


		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
