/*
 * Shows a screen titled 成果进展 that lists the result-tracking entries of a task, using the task id
 * and token kept in shared preferences. onCreate sets the layout and binds views, then initView
 * reads the token and taskId, sets a vertical list and calls reqInfo. reqInfo fetches the list off
 * the main thread and fills the RecyclerView on the main thread. onDestroy disposes that
 * subscription so no callback touches the views after the screen is gone.
 */
package com.valvilia.counsellor.task.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CGProBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CGProAdapter;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 成果跟进
 */
public class CGProActivity extends MainBaseActivity {

    private static final String TAG = "CGProFragment";

    @BindView(R.id.tv_title_name)  TextView tv_title_name;
    @BindView(R.id.rl_view)        RecyclerView rl_view;

    CGProAdapter cAdapter;

    List<CGProBean.ResponseBean> cList;

    String token;

    int taskId;

    /**
     * Held so onDestroy can cancel a request that is still in flight.
     */
    private Disposable trackListDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cgpro_fragment_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        tv_title_name.setText("成果进展");

        cList = new ArrayList<>();

        token = SharedPreferenceModule.getInstance().getString("token");
        taskId = SharedPreferenceModule.getInstance().getInt("taskId");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(manager);

        reqInfo();
    }

    private void reqInfo() {

        // The request runs on a new thread, and its result is delivered on the main thread because
        // the callback touches rl_view.
        trackListDisposable = HttpClient.getInstance().service.getTrackList(token, taskId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CGProBean>() {
                    @Override
                    public void accept(@NonNull CGProBean response) throws Exception {

                        // Only a result of 1 fills the list; any other result is just logged,
                        // leaving the screen empty.
                        if (response.getResult() == 1) {
                            // Items are appended, not replaced; reqInfo runs once per onCreate, so
                            // the list starts empty.
                            cList.addAll(response.getResponse());
                            cAdapter = new CGProAdapter(cList);
                            rl_view.setAdapter(cAdapter);
                        }

                        L.v(TAG,"获取成果跟踪信息"+response.getMessage()+"==="+response.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network or parse errors end here and are only logged, so the list stays
                        // empty.
                        L.v(TAG,"获取成果跟踪信息失败"+throwable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The guard covers the screen being destroyed before reqInfo assigned the subscription.
        if (trackListDisposable != null) {
            trackListDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(value = {R.id.iv_back})
    public void click(View view) {

        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
