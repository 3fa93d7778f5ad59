/*
 * Shows the viewpoint entries recorded for one task, or an empty layout when there are none.
 * `launch` packs the task id, title and edit flag into the intent. `onCreate` binds views,
 * registers with EventBus and calls `initView`, which reads those extras and the stored token,
 * sets up a vertical list and starts `reqInfo`. `reqInfo` fetches the entries on a new thread and
 * switches between the list and the empty layout on the main thread. The list is fetched again
 * when a child screen returns `RESULT_OK`, and a refresh event forces the empty layout.
 * `onDestroy` disposes any pending request and unregisters.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.ViewPointBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.ViewPointAdapter;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.MyRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：观点跟踪
 **/

public class ViewPointActivity extends MainBaseActivity {
    private final static String TAG = "ViewPointActivity";

    @BindView(R.id.tv_title_name) TextView tv_title_name;
    @BindView(R.id.rl_view) MyRecyclerView rl_view;
    @BindView(R.id.rl_content) RelativeLayout rl_content;
    @BindView(R.id.ll_empty) LinearLayout ll_empty;
    @BindView(R.id.tv_task_name) TextView tv_task_name;
    ViewPointAdapter vAdapter;
    /**
     * Backing list for the adapter, kept across fetches: each successful response clears and
     * refills it instead of replacing the object.
     */
    List<ViewPointBean.ResponseBean.TaskStandpointInfosBean> vList;
    String token;
    /**
     * Read from shared preferences under "rwId" in `initView` and only written to the log by
     * `reqInfo`; the request itself uses the "taskId" intent extra.
     */
    int rwId;
    /**
     * Comes from the "canEdit" extra, defaulting to false, and is handed to every new
     * `ViewPointAdapter`.
     */
    private boolean canEdit;
    /**
     * Every request subscription is added here so `onDestroy` can cancel it, which stops callbacks
     * from touching views after the screen is gone.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_point_layout);
        // Views must be bound before registering and before `initView`, because both the event
        // handler and `initView` write to the bound fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * The `rwid` argument is stored under "taskId", and `reqInfo` reads it back with a default of
     * 0.
     */
    public static void launch(Context context, int rwid, String titleName,boolean canEdit) {
        Intent intent = new Intent();
        intent.putExtra("taskId", rwid);
        intent.putExtra("titleName", titleName);
        intent.putExtra("canEdit",canEdit);
        intent.setClass(context, ViewPointActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the composite cancels every request still in flight, and any subscription
        // added after this point is disposed immediately.
        mDisposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it changes view visibility; an event whose
     * `isRefresh()` is false changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshPointAdapterEvent event) {
        if (event.isRefresh()) {
            ll_empty.setVisibility(View.VISIBLE);
            tv_task_name.setVisibility(View.GONE);
            rl_content.setVisibility(View.GONE);
        }
    }

    private void initView() {
        tv_title_name.setText(getIntent().getStringExtra("titleName"));
        vList = new ArrayList<>();
        canEdit = getIntent().getBooleanExtra("canEdit",false);
        token = SharedPreferenceModule.getInstance().getString("token");
        rwId = SharedPreferenceModule.getInstance().getInt("rwId");
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rl_view.setLayoutManager(manager);
        rl_view.setNestedScrollingEnabled(false);
        reqInfo();
    }

    /**
     * Re-entrant: `onActivityResult` calls it again, and each success rebuilds the adapter over
     * the same `vList`.
     */
    private void reqInfo() {
        L.v(TAG, "rwid为" + rwId);
        mDisposables.add(HttpClient.getInstance().service
                .getTaskStandpointList(token, 0, getIntent().getIntExtra("taskId", 0))
                .subscribeOn(Schedulers.newThread())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new Consumer<ViewPointBean>() {
                    @Override
                    public void accept(@NonNull ViewPointBean viewPointBean) throws Exception {
                        // Only a result of 1 changes the layout; any other result leaves the
                        // current views as they are and is just logged below.
                        if (viewPointBean.getResult() == 1) {
                            // A null or empty list shows the empty layout; for example, three
                            // entries hide `ll_empty`, show the content, and leave `vList.size()`
                            // at 3.
                            if (viewPointBean.getResponse().getTaskStandpointInfos() != null && !viewPointBean.getResponse().getTaskStandpointInfos().isEmpty()) {
                                ll_empty.setVisibility(View.GONE);
                                rl_content.setVisibility(View.VISIBLE);
                                tv_task_name.setVisibility(View.VISIBLE);
                                vList.clear();
                                vList.addAll(viewPointBean.getResponse().getTaskStandpointInfos());
                                L.v(TAG, "获取观点数" + vList.size());
                                vAdapter = new ViewPointAdapter(ViewPointActivity.this,canEdit);
                                vAdapter.setList(vList);
                                rl_view.setAdapter(vAdapter);
                                tv_task_name.setText(viewPointBean.getResponse().getTaskName());
                            } else {
                                ll_empty.setVisibility(View.VISIBLE);
                                tv_task_name.setVisibility(View.GONE);
                                rl_content.setVisibility(View.GONE);
                            }
                        }
                        L.v(TAG, "获取观点跟踪" + viewPointBean.getMessage() + "===" + viewPointBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "获取观点跟踪失败" + throwable);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回结果为成功时刷新列表
        if (resultCode == RESULT_OK) {
            reqInfo();
        }
    }

    /**
     * Only the back button is wired here, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
