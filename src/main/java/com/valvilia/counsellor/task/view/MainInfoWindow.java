/*
 * Pops up a list of MainInfoBean entries that acts as a single-choice picker; its width is 150
 * passed through ScreenUtil.dp2px, and its height wraps the content. A tap clears every bean's
 * check flag, reports the position through PopClickListener, marks the tapped bean as checked,
 * redraws the adapter and closes the window. The flags are written on the beans in the list given
 * to the constructor, so the caller's data keeps the selection after the popup closes.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.MainInfoBean;
import com.valvilia.counsellor.task.adapter.MainInfoAdapter;
import com.valvilia.counsellor.util.ScreenUtil;

import java.util.List;

public class MainInfoWindow extends PopupWindow {

    View view;
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    MainInfoAdapter mainInfoAdapter;



    public MainInfoWindow(Context context, final List<MainInfoBean> mInfoList) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.main_info_window, null);
        // brl_view stays null until this bind runs, so the RecyclerView setup below depends on
        // this order.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ScreenUtil.dp2px(150));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and focus let a tap elsewhere, or Back, close the popup.
        setOutsideTouchable(true);
        setFocusable(true);
        // A fully transparent drawable gives the popup a background without covering the layout's
        // own look.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000" )));


        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        brl_view.setLayoutManager(layoutManager);
        mainInfoAdapter = new MainInfoAdapter(mInfoList);
        mainInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Example: with three entries and a tap on position 2, all three flags become
                // false, itemClick(2) runs, then entry 2 alone becomes true.
                for (MainInfoBean mainInfoBean : mInfoList) {
                    mainInfoBean.setCheck(false);
                }
                // The listener is optional, and it runs before the new check is set, so during the
                // callback no bean is marked.
                if (popClickListener != null){
                    popClickListener.itemClick(position);
                }

                // position is used directly as an index into mInfoList, matching the adapter built
                // from that list.
                mInfoList.get(position).setCheck(true);
                mainInfoAdapter.notifyDataSetChanged();
                dismiss();
            }
        });
        brl_view.setAdapter(mainInfoAdapter);
    }

    /**
     * Stays null unless setPopClickListener is called; clicks still update the check flags and
     * close the window.
     */
    PopClickListener popClickListener;

    public void setPopClickListener(PopClickListener popClickListener) {
        this.popClickListener = popClickListener;
    }

    public interface PopClickListener{
        void itemClick(int pos);
    }
}
