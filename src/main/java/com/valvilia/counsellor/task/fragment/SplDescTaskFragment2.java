/*
 * Fetches the task entries for one expert and description type from the HTTP service and lists
 * them vertically, opening a detail screen only for entries that allow it. onCreate makes the
 * backing list, and onCreateView binds the views and calls initView. initView reads the token and
 * the fragment arguments, then starts the request. Each response refills rbList on the main thread
 * and sends message 1, whose handler builds a new adapter over that list. onDestroyView disposes
 * the request and removes any queued message 1, so a late result never reaches the destroyed view.
 */
package com.valvilia.counsellor.task.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.SplDescTaskBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.TaskMoreInfoActivity;
import com.valvilia.counsellor.task.adapter.SplDescTaskAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SplDescTaskFragment2 extends BaseFragment {

    private static final String TAG = "DiscoverSearchSplResultsFragment";

    View view;

    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    /**
     * Created once in onCreate and reused. Each response clears and refills it, and the adapter
     * built in the handler wraps this same list, so the click positions index straight into it.
     */
    List<SplDescTaskBean.ResponseBean.TaskMangerInfoListJsonsBean> rbList;

    SplDescTaskAdapter splDescTaskAdapter;

    /**
     * Kept so that a new request or onDestroyView can dispose it, which stops its callbacks from
     * running.
     */
    private Disposable reqDisposable;

    String token;
    String titleName;
    int descType;
    int expertId;

    /**
     * A Handler built without a Looper uses the Looper of the thread that constructs the fragment.
     * Only message 1 is acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // A fresh adapter is built for every response, over the list that was just
                    // refilled.
                    splDescTaskAdapter = new SplDescTaskAdapter(rbList);
                    splDescTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Only an isPermit value of 1 opens TaskMoreInfoActivity, passing the
                            // entry's dataId as "taskId" and its taskName. Any other value shows a
                            // toast instead.
                            if (rbList.get(position).getIsPermit() == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("taskId", rbList.get(position).getDataId());
                                bundle.putString("taskName", rbList.get(position).getTaskName());
                                ActivityUtils.startActivity(bundle, getActivity(), TaskMoreInfoActivity.class);
                            } else {
                                CustomizedUtil.showToast("您没有权限查看该议题");
                            }
                        }
                    });
                    brl_view.setAdapter(splDescTaskAdapter);
                    break;
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent. ButterKnife.bind must run before initView,
        // because initView uses brl_view and tv_title_name.
        view = inflater.inflate(R.layout.spl_desc_info_fragment_layout, null, false);
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    public void initView() {

        tv_title_name.setText("机构课题");

        // When no token is stored, the literal text "null" is sent with the request.
        token = SharedPreferenceModule.getInstance().getString("token", "null");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(layoutManager);

        // The arguments must be set by the caller. Bundle.getInt returns 0 for a missing key, so a
        // missing expertId or descType goes out as 0.
        titleName = getArguments().getString("titleName");
        descType = getArguments().getInt("descType");
        expertId = getArguments().getInt("expertId");

        // Runs last, because the request sends the token, expertId and descType read above.
        reqResult();
    }


    private void reqResult() {

        // An earlier request still in flight is disposed, so only the latest result fills the
        // list.
        if (reqDisposable != null) {
            reqDisposable.dispose();
        }
        // The network call runs on a new thread, and the result is delivered on the main thread,
        // where the list and RecyclerView may be touched.
        reqDisposable = HttpClient.getInstance()
                .service
                .getElseExtendInfo3(token, expertId, descType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SplDescTaskBean>() {
                               @Override
                               public void accept(@NonNull SplDescTaskBean splDescTaskBean) throws Exception {

                                   // Clearing before addAll makes each response replace the list
                                   // rather than append to it.
                                   rbList.clear();

                                   L.v(TAG, "请求体为：" + splDescTaskBean.getResponse().toString() + "专家id为：" + expertId + "type=" + descType);

                                   rbList.addAll(splDescTaskBean.getResponse().getTaskMangerInfoListJsons());
                                   // Adapter setup is queued through the handler, so onDestroyView
                                   // can still cancel it with removeMessages(1).
                                   mHandler.sendEmptyMessage(1);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // A failure is only logged, and the list and screen stay as they
                                // were.
                                L.v(TAG, "请求失败" + throwable);
                            }
                        }

                );
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroyView() {
        if (reqDisposable != null) {
            reqDisposable.dispose();
            reqDisposable = null;
        }
        // Drops a message 1 that is queued but not yet handled, so the adapter is not set on a
        // view that is being destroyed.
        mHandler.removeMessages(1);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initData() {
        rbList = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The back icon is the only bound click, and it returns through onBack.
     */
    @OnClick({R.id.iv_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBack();
                break;
        }
    }
}
