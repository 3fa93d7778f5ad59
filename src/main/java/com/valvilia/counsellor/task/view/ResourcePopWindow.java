/*
 * Builds a full-width popup that holds a vertical list of resource choices, shown through a
 * CheckResourceSAdapter. The list is fixed when the popup is constructed: two
 * TaskResource.ResponseBean entries, each carrying only a resource name, in insertion order. This
 * class attaches no click handler, and the adapter is held only by the RecyclerView.
 */
package com.valvilia.counsellor.task.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TaskResource;
import com.valvilia.counsellor.task.adapter.CheckResourceSAdapter;

import java.util.ArrayList;
import java.util.List;

public class ResourcePopWindow extends PopupWindow {
    View view;
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    List<TaskResource.ResponseBean> splList;
    public ResourcePopWindow(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.spl_pop_window, null);
        // brl_view is filled by this bind and used below, so the bind must come first.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus together with outside touchability lets a tap outside the popup, or Back, dismiss
        // it.
        setOutsideTouchable(true);
        setFocusable(true);
        // The transparent drawable gives the window a background while leaving the inflated
        // layout's appearance unchanged.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000" )));


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        brl_view.setLayoutManager(layoutManager);
        CheckResourceSAdapter checkResourceSAdapter = new CheckResourceSAdapter(context);
        // splList stays as a field after construction, holding the entries handed to the adapter.
        splList = new ArrayList<>();
        // Only resourceName is set on each bean; every other field keeps its default value.
        TaskResource.ResponseBean responseBean = new TaskResource.ResponseBean();
        TaskResource.ResponseBean responseBean2 = new TaskResource.ResponseBean();
        responseBean.setResourceName("议题成果");
        responseBean2.setResourceName("知识资源");
        splList.add(responseBean);
        splList.add(responseBean2);
        checkResourceSAdapter.setList(splList);
        brl_view.setAdapter(checkResourceSAdapter);
    }
}
