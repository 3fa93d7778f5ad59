/*
 * Shows the viewpoints recorded for one sub-task and, when allowed, lets the user add a new one.
 * launch passes the task id, title and edit flag as extras. onCreate binds the views, registers
 * for EventBus events and calls initView, which reads those extras and the stored token, sets up
 * the list and calls reqInfo. reqInfo loads the viewpoints off the main thread, then switches
 * between the list layout and the empty layout. It runs again whenever the add screen returns
 * RESULT_OK. The EventBus registration and the pending requests are both released in onDestroy.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.ViewPointBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.ChildViewPointAdapter;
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

public class ChildViewPointActivity extends MainBaseActivity {
    /**
     * Tag passed to L.v for every log line in this class.
     */
    private static final String TAG = "ViewPointActivity";
    @BindView(R.id.rl_view)
    MyRecyclerView rl_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    /**
     * Replaced with a fresh adapter on each load that returns data.
     */
    ChildViewPointAdapter vAdapter;

    /**
     * Backing list kept across loads; it is cleared before each refill so entries do not pile up.
     */
    List<ViewPointBean.ResponseBean.TaskStandpointInfosBean> vList;

    /**
     * Request token read from SharedPreferenceModule at start-up and sent with every list request.
     */
    String token;
    int rwId;

    /**
     * Taken from the canEdit extra, false by default; it controls the add entry and is also passed
     * on to the adapter.
     */
    private boolean canEdit;

    /**
     * Collects the request subscriptions so onDestroy can cancel any still running, which stops
     * responses from touching views after the activity is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * For example, launch(ctx, 42, "Topic", false) opens this screen titled "Topic" for task 42
     * with the add entry hidden.
     */
    public static void launch(Context context, int taskId, String titleName, boolean canEdit) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.putExtra("titleName", titleName);
        intent.putExtra("canEdit", canEdit);
        intent.setClass(context, ChildViewPointActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_point_layout);
        ButterKnife.bind(this);
        // Must be registered before any RefreshPointAdapterEvent is posted, or that event is
        // missed; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);


        // Runs after ButterKnife.bind because initView uses the bound view fields.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels a list request that is still in flight.
        disposables.dispose();
    }

    /**
     * Delivered on the main thread so the visibility changes are made on the UI thread. Only an
     * event with refresh true switches to the empty layout; the event does not reload the list.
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
        token = SharedPreferenceModule.getInstance().getString("token");
        rwId = SharedPreferenceModule.getInstance().getInt("rwId");
        canEdit = getIntent().getBooleanExtra("canEdit", false);
        // the add entry: a new viewpoint of this sub-topic
        View add = findViewById(R.id.tv_add_views);
        // Without edit rights the add entry is removed from the layout entirely.
        add.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        // Opens NewChildViewsActivity with request code 1 and the task id as a String; a missing
        // taskId extra is sent as "0".
        add.setOnClickListener(v -> startActivityForResult(new Intent(this, NewChildViewsActivity.class)
                .putExtra("taskId", String.valueOf(getIntent().getIntExtra("taskId", 0))), 1));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(manager);
        // Keeps the list from taking part in nested scrolling with a scrolling parent.
        rl_view.setNestedScrollingEnabled(false);
        reqInfo();

    }

    private void reqInfo() {

        L.v(TAG, "rwid为" + rwId);
        // Task id defaults to 0 if the extra is absent. The call runs on a new thread and its
        // result is handled on the main thread.
        disposables.add(HttpClient.getInstance().service.getTaskStandpointList(token, getIntent().getIntExtra("taskId", 0))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ViewPointBean>() {
                    @Override
                    public void accept(@NonNull ViewPointBean bean) throws Exception {
                        // Only a result of 1 changes the views; any other result is just logged
                        // and the screen keeps its current state.
                        if (bean.getResult() == 1) {

                            //返回获取任务观点列表成功
                            if (bean.getResponse().getTaskStandpointInfos() != null && !bean.getResponse().getTaskStandpointInfos().isEmpty()) {
                                //有数据
                                ll_empty.setVisibility(View.GONE);
                                // With data present, shows the title and list and hides the empty
                                // layout.
                                rl_content.setVisibility(View.VISIBLE);
                                tv_task_name.setVisibility(View.VISIBLE);
                                // Clearing first means a reload after adding a viewpoint shows
                                // each entry once, not twice.
                                vList.clear();
                                vList.addAll(bean.getResponse().getTaskStandpointInfos());
                                L.v(TAG, "获取观点数" + vList.size());
                                vAdapter = new ChildViewPointAdapter(ChildViewPointActivity.this, canEdit);
                                vAdapter.setList(vList);
                                rl_view.setAdapter(vAdapter);
                                tv_task_name.setText(bean.getResponse().getSubTaskName());
                            } else {
                                //显示子任务无观点的界面-- 空布局
                                ll_empty.setVisibility(View.VISIBLE);
                                // A null or empty list from a successful response leads to the
                                // empty layout.
                                tv_task_name.setVisibility(View.GONE);
                                rl_content.setVisibility(View.GONE);
                            }
                        }

                        // Logs the message and result for every response, successful or not.
                        L.v(TAG, "获取观点跟踪" + bean.getMessage() + "===" + bean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    // A failed request is only logged; the views stay as they were.
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        //请求出错

                        L.v(TAG, "获取观点跟踪失败" + e);
                    }
                }));

    }

    /**
     * Bound to the back button through the view binding below; it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads on any RESULT_OK, whatever the request code; a cancelled add leaves the list
        // unchanged.
        if (resultCode == RESULT_OK) {
            reqInfo();
        }
    }

}
