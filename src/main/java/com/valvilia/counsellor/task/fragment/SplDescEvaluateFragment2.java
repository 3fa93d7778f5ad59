/*
 * Shows one expert's list of evaluations under a title, plus up to three star ratings taken from
 * scores. onCreate creates the backing list. onCreateView inflates and binds the layout, then
 * initView reads the title, type and expert id from the arguments and starts the request with the
 * stored token. A successful response refills the list, posts message 1 to the handler, which
 * attaches a fresh adapter, and sets or hides each rating row. onDestroy cancels the request and
 * drops pending handler messages.
 */
package com.valvilia.counsellor.task.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EvaluateBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.SplDescEvaluateAdapter;
import com.valvilia.counsellor.util.L;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SplDescEvaluateFragment2 extends BaseFragment {

    private static final String TAG = "DiscoverSearchSplResultsFragment";
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.srb1)
    SimpleRatingBar srb1;
    @BindView(R.id.srb2)
    SimpleRatingBar srb2;
    @BindView(R.id.srb3)
    SimpleRatingBar srb3;
    @BindView(R.id.ll_srb1)
    LinearLayout ll_srb1;
    @BindView(R.id.ll_srb2)
    LinearLayout ll_srb2;
    @BindView(R.id.ll_srb3)
    LinearLayout ll_srb3;
    String token;
    View view;
    /**
     * One list instance shared with every adapter created by the handler; each successful response
     * clears it and refills it.
     */
    List<EvaluateBean.ResponseBean.ExpertJudgJsonsBean> rbList;
    SplDescEvaluateAdapter splDescEvaluateAdapter;
    String titleName;//标题名
    int descType;
    int expertId;
    /**
     * Handle of the current request. It is disposed before a new request starts and in onDestroy.
     */
    private Disposable reqDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view to its
        // container.
        view = inflater.inflate(R.layout.spl_desc_info_fragment_layout2, null, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // If no token is stored, the literal text "null" is sent as the token.
        token = SharedPreferenceModule.getInstance().getString("token", "null");

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(layoutManager2);
        // Arguments must have been set on the fragment before it is shown, or getArguments()
        // returns null and these reads fail.
        titleName = getArguments().getString("titleName");
        tv_title_name.setText(titleName);
        descType = getArguments().getInt("descType");
        expertId = getArguments().getInt("expertId");
        // Indicator mode makes the bars display-only, so users cannot change the ratings.
        srb1.setIndicator(true);
        srb2.setIndicator(true);
        srb3.setIndicator(true);
        reqResult();

    }

    private void reqResult() {
        // Cancels any earlier request so that two responses cannot both refill rbList.
        if (reqDisposable != null) {
            reqDisposable.dispose();
        }
        reqDisposable = HttpClient.getInstance().service.getElseExtendInfo2(token, expertId, descType).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EvaluateBean>() {
                    @Override
                    public void accept(@NonNull EvaluateBean jscomment) throws Exception {
                        // Only result 1 updates the screen. Any other value leaves the list and
                        // the bars unchanged and logs nothing.
                        if (jscomment.getResult() == 1) {
                            rbList.clear();
                            L.v(TAG, "请求体为：" + jscomment.getResponse().toString() + "专家id为：" + expertId + "type=" + descType);
                            rbList.addAll(jscomment.getResponse().getExpertJudgJsons());
                            // The adapter is built later by the handler, while the rating bars
                            // below are set right away in this callback.
                            mHandler.sendEmptyMessage(1);
                            // scores are out of 100, ratings out of 5
                            if (jscomment.getResponse().getParticipationScore() == 0) {
                                ll_srb1.setVisibility(View.GONE);
                            } else {
                                ll_srb1.setVisibility(View.VISIBLE);
                                srb1.setRating(jscomment.getResponse().getParticipationScore() / 20);
                            }
                            if (jscomment.getResponse().getContributionScore() == 0) {
                                ll_srb2.setVisibility(View.GONE);
                            } else {
                                ll_srb2.setVisibility(View.VISIBLE);
                                srb2.setRating(jscomment.getResponse().getContributionScore() / 20);
                            }
                            if (jscomment.getResponse().getRecognitionScore() == 0) {
                                ll_srb3.setVisibility(View.GONE);
                            } else {
                                ll_srb3.setVisibility(View.VISIBLE);
                                srb3.setRating(jscomment.getResponse().getRecognitionScore() / 20);
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        // Failures are only logged; the title stays and the list and bars keep
                        // whatever they showed before.
                        L.v(TAG, "请求失败" + e);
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
        // Disposing the request and clearing the handler's queue stops any later callback from
        // touching views after the fragment is destroyed.
        if (reqDisposable != null) {
            reqDisposable.dispose();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The handler uses the looper of the thread that constructs the fragment, and message 1 is the
     * only message it acts on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // A new adapter is created for every message and given the shared rbList rather
                // than a copy.
                splDescEvaluateAdapter = new SplDescEvaluateAdapter(getActivity());
                splDescEvaluateAdapter.setList(rbList);
                brl_view.setAdapter(splDescEvaluateAdapter);
            }
        }
    };


    /**
     * Runs from onCreate, before onCreateView starts the request, so rbList exists before any
     * response arrives.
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
        // iv_back is the only id routed here, and it returns through BaseFragment's onBack.
        switch (v.getId()) {
            case R.id.iv_back:
                onBack();
                break;

        }
    }

}
