/*
 * Lists the viewpoints of a task in a RecyclerView, one view_point_item_layout3 row each, from the
 * list passed to setList. Each bind fills the name, a company and a duty split from one duty
 * string, a circular portrait and the viewpoint text, and shows the edit and delete icons only
 * when canEdit was set. Edit opens UpdatePointActivity for the item. Delete asks for confirmation
 * in an XDialog and calls standpointDel with the stored token. On success it removes the item,
 * posts RefreshPointAdapterEvent if the list is now empty, and refreshes every row. The list stays
 * shared with the caller because setList keeps the reference.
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

public class ViewPointAdapter extends RecyclerView.Adapter<ViewPointAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * An Activity is needed because the delete dialog inflates its layout through
     * getLayoutInflater and UpdatePointActivity.launch receives it.
     */
    Activity context;
    /**
     * Holds only the most recently inflated row; each holder keeps its own view.
     */
    View view;
    /**
     * temp and arr are scratch fields that every onBindViewHolder call overwrites and reads only
     * during that call.
     */
    String temp;
    String[] arr;
    /**
     * Set by setList and null until then, in which case getItemCount reports 0.
     */
    List<ViewPointBean.ResponseBean.TaskStandpointInfosBean> helperList;
    /**
     * Fixed at construction; decides whether the edit and delete icons are shown.
     */
    private boolean canEdit;


    public ViewPointAdapter(Activity context, boolean canEdit) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.canEdit = canEdit;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself while the parent still
        // supplies layout params.
        view = mInflater.inflate(R.layout.view_point_item_layout3, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        holder.tv_name.setText(helperList.get(position).getStandpointName());
        temp = helperList.get(position).getDuty();


        // Duty is "company duty", separated by a space
        if (temp != null && temp.length() > 0) {
            // For example, a duty of X Y Z gives X as company and Y as duty, and Z is dropped.
            arr = temp.split(" ");
        } else {
            arr = null;
        }


        if (arr != null) {
            // A single word fills only the company. The duty is cleared so a reused row does not
            // keep old text.
            if (arr.length >= 2) {
                holder.tv_company.setText(arr[0]);
                holder.tv_duty.setText(arr[1]);
            } else {
                holder.tv_company.setText(arr[0]);
                holder.tv_duty.setText("");
            }

        } else {
            // A null or empty duty clears both fields.
            holder.tv_company.setText("");
            holder.tv_duty.setText("");
        }


        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(context)
                .load(helperList.get(position).getPortrait())
                .apply(options).into(holder.iv_icon);

        // A null viewpoint is shown as an empty string.
        holder.tv_desc.setText(helperList.get(position).getStandpoint() == null ? "" : helperList.get(position).getStandpoint());

        // GONE rather than INVISIBLE lets the row give up the space the icons would take.
        if (canEdit) {
            holder.iv_del.setVisibility(View.VISIBLE);
            holder.iv_edit.setVisibility(View.VISIBLE);
        } else {
            holder.iv_del.setVisibility(View.GONE);
            holder.iv_edit.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind so a reused holder acts on the item at its current
        // bound position.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//观点编辑跳转
                UpdatePointActivity.launch(context, helperList.get(position).getDataId(), helperList.get(position).getStandpoint(), 1000);
            }
        });

        holder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The dialog layout is inflated with a null parent because XDialog receives the
                // view directly.
                View elseView = context.getLayoutInflater().inflate(R.layout.delete_point_dialog, null);
                final XDialog mMyDialog = new XDialog(context, 0, 0, elseView, R.style.DialogTheme);
                mMyDialog.setCancelable(true);
                mMyDialog.show();


                TextView tv_cancel = (TextView) elseView.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyDialog.dismiss();
                    }
                });
                TextView tv_confirm = (TextView) elseView.findViewById(R.id.tv_confirm);
                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes at once, and the outcome is reported only by the toast
                        // on success.
                        mMyDialog.dismiss();

                        // The token stored under the key token is sent with the delete request.
                        String token = SharedPreferenceModule.getInstance().getString("token");
                        // The item is captured before the request, so the later removal targets
                        // this object even if list positions shift meanwhile.
                        final ViewPointBean.ResponseBean.TaskStandpointInfosBean item = helperList.get(position);
                        // The request runs on a new thread and its result is handled on the main
                        // thread, where the list and the adapter are changed.
                        HttpClient.getInstance().service.standpointDel(token, item.getDataId())
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Release>() {
                                    @Override
                                    public void accept(@NonNull Release value) throws Exception {
                                        // Only result 1 counts as success; any other result leaves
                                        // the list untouched and shows nothing.
                                        if (value.getResult() == 1) {
                                            ToastUtils.showShort(value.getMessage());
                                            // Removes the viewpoint that was confirmed for deletion.
                                            helperList.remove(item);
                                            // When the last viewpoint is gone,
                                            // RefreshPointAdapterEvent with true is posted so
                                            // subscribers can react.
                                            if(helperList.isEmpty()){
                                                EventBus.getDefault().post(new RefreshPointAdapterEvent(true));
                                            }
                                            // Rebinding all rows also refreshes the positions
                                            // captured by the click listeners.
                                            notifyDataSetChanged();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    // A failed request leaves the list as it was and shows no
                                    // message.
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {

                                    }
                                });

                    }
                });


            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setList is called.
        if (helperList != null) {
            return helperList.size();
        } else {
            return 0;
        }
    }

    /**
     * Keeps the caller's list by reference and does not notify, so rows update only when a notify
     * method is called afterwards. Deletes remove items from this same list.
     */
    public void setList(List<ViewPointBean.ResponseBean.TaskStandpointInfosBean> value) {
        helperList = value;
    }

    /**
     * ButterKnife fills the annotated fields through ViewPointAdapter$ViewHolder_ViewBinding, so
     * these names must match the fields that class assigns.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_duty)
        TextView tv_duty;
        @BindView(R.id.tv_company)
        TextView tv_company;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.iv_edit)
        ImageView iv_edit;
        @BindView(R.id.iv_del)
        ImageView iv_del;

        public ViewHolder(final View itemView) {
            super(itemView);
            // Binding must happen here so the fields are set before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);

        }
    }

}
