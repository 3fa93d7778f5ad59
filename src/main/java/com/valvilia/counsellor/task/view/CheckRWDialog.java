/*
 * Bottom dialog that lists TaskRWList.ResponseBean entries by mission name in a RecyclerView. The
 * dialog owns one list, and setList refills it in place. setList may be called before the dialog
 * is first shown, while no adapter exists yet; onCreate then builds the adapter from the already
 * filled list. A pick is sent as an android.os.Message through the default EventBus, so
 * subscribers must accept Message.
 */
package com.valvilia.counsellor.task.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.TaskRWList;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of the sub-topics or games a result can belong to. Picking one posts Message 3022
 * (obj the name, arg1 the id) and closes the dialog.
 */
public class CheckRWDialog extends Dialog {

    /**
     * Final and never replaced, only cleared and refilled, so the adapter built from it in
     * onCreate keeps working after setList.
     */
    private final List<TaskRWList.ResponseBean> list = new ArrayList<>();
    /**
     * Null until onCreate runs, which happens when the dialog is first shown.
     */
    private BaseQuickAdapter<TaskRWList.ResponseBean, BaseViewHolder> adapter;

    public CheckRWDialog(@NonNull Context context) {
        super(context, R.style.myDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_rw_dialog);
        RecyclerView rv = findViewById(R.id.rv_rw_list);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<TaskRWList.ResponseBean, BaseViewHolder>(R.layout.check_rw_item_layout, list) {
            @Override
            protected void convert(BaseViewHolder helper, TaskRWList.ResponseBean item) {
                helper.setText(R.id.tv_name, item.getMissionName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Reads from the dialog's own list, the same object the adapter was built with.
                TaskRWList.ResponseBean rw = list.get(position);
                Message message = new Message();
                message.what = EventMessaege.MSG_WHAT_UPLOAD_CHECK_CG;
                message.obj = rw.getMissionName();
                message.arg1 = rw.getDataId();
                // Posted before dismiss, so subscribers receive the pick even as the dialog
                // closes.
                EventBus.getDefault().post(message);
                dismiss();
            }
        });
        rv.setAdapter(adapter);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without posting anything.
                dismiss();
            }
        });
    }

    public void setList(List<TaskRWList.ResponseBean> rwList) {
        list.clear();
        list.addAll(rwList);
        // Before the first show there is no adapter to notify; onCreate later builds one from the
        // refilled list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
