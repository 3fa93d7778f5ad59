/*
 * Shows one expert's list of academic results under a title taken from the arguments. onCreate
 * creates the list. onCreateView inflates and binds the layout, then initView reads the title,
 * type and expert id and requests the data with the stored token. Each response refills the list
 * and posts message 1, and the handler then attaches a new adapter. Unlike the evaluation screen,
 * cleanup happens in onDestroyView, which disposes the request and drops message 1.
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

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.SplBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.SplDescInfoAdapter;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SplDescInfoFragment2 extends BaseFragment {

    private static final String TAG = "SplDescInfoFragment2";
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    String token;
    View view;
    /**
     * 学术成果集合
     */
    List<SplBean.ResponseBean.ExpertScienceJsonsBean> rbList;
    SplDescInfoAdapter splDescInfoAdapter;
    String titleName;//标题名
    int descType;
    int expertId;
    /**
     * Handle of the request started in reqResult; it is disposed in onDestroyView.
     */
    Disposable disposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.spl_desc_info_fragment_layout, null, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        L.v(TAG, "走我了");
        // If no token is stored, the literal text "null" is sent as the token.
        token = SharedPreferenceModule.getInstance().getString("token", "null");

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(layoutManager2);
        titleName = getArguments().getString("titleName");
        tv_title_name.setText(titleName);
        descType = getArguments().getInt("descType");
        expertId = getArguments().getInt("expertId");
        reqResult();

    }

    private void reqResult() {
        // The response is used without any result-code check, so getResponse() must be non-null
        // for the list to refill.
        disposable = HttpClient.getInstance().service.getElseExtendInfo(token, expertId, descType).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SplBean>() {
                    @Override
                    public void accept(@NonNull SplBean jscomment) throws Exception {
                        rbList.clear();
                        L.v(TAG, "请求体为：" + jscomment.getResponse().toString() + "专家id为：" + expertId + "type=" + descType);
                        rbList.addAll(jscomment.getResponse().getExpertScienceJsons());
                        // The adapter is built on the handler's next turn rather than directly
                        // inside this callback.
                        mHandler.sendEmptyMessage(1);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        L.v(TAG, "失败了" + e);
                    }

                });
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
        mHandler.removeMessages(1);
    }

    /**
     * Message 1 replaces the list's adapter with a new one backed by the shared rbList.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                splDescInfoAdapter = new SplDescInfoAdapter(getActivity());
                L.v(TAG, "学术成果集合长度为" + rbList.size());
                splDescInfoAdapter.setList(rbList);
                brl_view.setAdapter(splDescInfoAdapter);
            }
        }
    };


    /**
     * Runs from onCreate, so rbList exists before onCreateView sends the request.
     */
    public void initData() {
        rbList = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({
            R.id.iv_back})
    public void click(View v) {
        // iv_back is the only id handled; it returns through BaseFragment's onBack.
        switch (v.getId()) {
            case R.id.iv_back:
                onBack();
                break;

        }
    }

}
