/*
 * Shows a task's viewpoints. Each row gives the author's name, company and position split from the
 * duty text, a circle-cropped portrait, and the viewpoint text. With canEdit, rows show edit and
 * delete icons: edit launches UpdatePointActivity with the dataId, the text and 1000, and delete
 * opens an XDialog that, on confirm, calls standpointDel with the stored token. A result of 1
 * removes the entry locally, and emptying the list posts RefreshPointAdapterEvent(true) on
 * EventBus. setList must supply the list before rows are bound.
 */
package com.valvilia.counsellor.task.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.ViewPointBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.RefreshPointAdapterEvent;
import com.valvilia.counsellor.task.activity.UpdatePointActivity;
import com.valvilia.counsellor.view.XDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChildViewPointAdapter extends RecyclerView.Adapter<ChildViewPointAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Set by setList and changed in place when a delete succeeds, so the caller's list shrinks
     * too.
     */
    List<ViewPointBean.ResponseBean.TaskStandpointInfosBean> helperList;
    Activity context;
    /**
     * temp and arr are scratch values overwritten on every bind. After binding they hold only the
     * last bound row's duty.
     */
    String temp;
    String[] arr;
    /**
     * Holds only the most recently inflated row view.
     */
    View view;
    /**
     * Fixed at construction, this decides whether every row shows the edit and delete icons.
     */
    private boolean canEdit;

    public ChildViewPointAdapter(Activity context, boolean canEdit) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.canEdit = canEdit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = mInflater.inflate(R.layout.view_point_item_layout3, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(helperList.get(position).getStandpointName());

        this.temp = helperList.get(position).getDuty();

        // duty holds "company position" separated by a space
        if (temp != null && temp.length() > 0) {
            // Examples: "Sales Manager" gives company "Sales" and duty "Manager". With two spaces
            // in between, the middle part is empty, so duty becomes "". A single word fills only
            // the company.
            arr = temp.split(" ");
        } else {
            // A null or empty duty leaves a single empty part, so both text views are cleared.
            arr = new String[]{""};
        }

        if (arr.length >= 2) {
            holder.tv_company.setText(arr[0]);
            holder.tv_duty.setText(arr[1]);
        } else {
            holder.tv_company.setText(arr[0]);
            holder.tv_duty.setText("");
        }

        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(context).load(helperList.get(position).getPortrait()).apply(options).into(holder.iv_icon);

        holder.tv_desc.setText(helperList.get(position).getStandpoint() == null ? "" : helperList.get(position).getStandpoint());

        if (canEdit) {
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_edit.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so read-only rows leave no gap where the icons would be.
            holder.iv_del.setVisibility(View.GONE);
            holder.iv_edit.setVisibility(View.GONE);
        }

        // The click handlers keep the bind-time position and look the entry up in helperList again
        // when clicked.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launched screen gets the viewpoint's dataId and its current text, plus 1000
                // as passed to launch.
                UpdatePointActivity.launch(context, helperList.get(position).getDataId(),
                        helperList.get(position).getStandpoint(), 1000);
            }
        });


        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The dialog layout is inflated without a parent and handed to XDialog. Its cancel
                // and confirm views get their handlers below.
                final View view = context.getLayoutInflater().inflate(R.layout.delete_point_dialog, null);
                final XDialog mMyDialog = new XDialog(context, 0, 0, view, R.style.DialogTheme);
                mMyDialog.setCancelable(true);
                mMyDialog.show();
                view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog.dismiss();
                    }
                });

                view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the request is sent, so the result shows
                        // only through the toast and the list update on success.
                        mMyDialog.dismiss();
                        // Fetched by the bind-time position when the user confirms. Its dataId
                        // identifies the viewpoint sent to standpointDel.
                        final ViewPointBean.ResponseBean.TaskStandpointInfosBean item = helperList.get(position);
                        // The request runs on a new thread and the result is handled on the main
                        // thread, where the list and the views may be changed.
                        HttpClient.getInstance().service.standpointDel(SharedPreferenceModule.getInstance().getString("token"), item.getDataId())
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Release>() {
                                               @Override
                                               public void accept(@NonNull Release baseResult) throws Exception {
                                                   // Only a result of 1 counts as success. Any other
                                                   // value leaves the list as it is and shows nothing.
                                                   if (baseResult.getResult() == 1) {
                                                       ToastUtils.showShort(baseResult.getMessage());
                                                       // Removes the item captured when the delete was
                                                       // confirmed.
                                                       helperList.remove(item);
                                                       // For example, deleting the only viewpoint empties
                                                       // the list, and the refresh event with true is
                                                       // posted before the redraw.
                                                       if (helperList.isEmpty()) {
                                                           EventBus.getDefault().post(new RefreshPointAdapterEvent(true));
                                                       }
                                                       notifyDataSetChanged();
                                                   }
                                               }
                                           }, new Consumer<Throwable>() {
                                               // Errors end up here, so RxJava does not report them
                                               // as unhandled. The row and the list stay unchanged.
                                               @Override
                                               public void accept(@NonNull Throwable throwable) throws Exception {
                                               }
                                           }
                                );


                    }
                });


            }
        });

    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setList provides a list.
        return helperList != null ? helperList.size() : 0;
    }

    /**
     * Keeps the list reference as given and does not notify, so the caller must refresh the
     * adapter after calling it.
     */
    public void setList(List<ViewPointBean.ResponseBean.TaskStandpointInfosBean> mlists) {
        this.helperList = mlists;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * ChildViewPointAdapter$ViewHolder_ViewBinding. Each id must exist in view_point_item_layout3.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;//姓名
        @BindView(R.id.tv_desc)
        TextView tv_desc;//观点
        @BindView(R.id.tv_duty)
        TextView tv_duty;//职务
        @BindView(R.id.tv_company)
        TextView tv_company;//公司
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.iv_edit)
        ImageView iv_edit;
        @BindView(R.id.iv_del)
        ImageView iv_del;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
