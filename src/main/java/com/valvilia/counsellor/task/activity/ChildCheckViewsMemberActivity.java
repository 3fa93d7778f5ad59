/*
 * Shows a task's contributors and lets the user pick exactly one, then returns its id, name and
 * type. The list comes from standpointExpertList for the task id in the "taskId" string extra. The
 * row whose dataId equals the "vbId" extra starts checked. Tapping a row's child view moves the
 * single check to that row and records its values in vbId, vbName and vbType, which the confirm
 * button returns with result code 1000. The request's Disposable is kept so onDestroy can cancel
 * it.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.ViewsMemberBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CheckViewsMemberAdapter;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChildCheckViewsMemberActivity extends MainBaseActivity {
    private static final String TAG = "CheckViewsMemberActivity";
    /**
     * Filled once from the response. The adapter shows this same list, so changing check flags and
     * notifying the adapter redraws the choice.
     */
    List<ViewsMemberBean.ResponseBean> mList;
    String token;
    int rwId;
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    CheckViewsMemberAdapter cvmAdapter;
    /**
     * Starts as the "vbId" extra and is replaced by the dataId of each tapped row.
     */
    int vbId;
    String vbName;
    int vbType;
    private static final int CHECK_MEMBER_BACK = 1000;
    private String taskId;
    /**
     * Kept so onDestroy can stop the request if the screen closes before the server answers.
     */
    private Disposable memberDisposable;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_views_member_layout);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        tv_title_name.setText("选择贡献者");
        // Read without a default here, unlike the member picker's token.
        token = SharedPreferenceModule.getInstance().getString("token");
        rwId = SharedPreferenceModule.getInstance().getInt("rwId");
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the caller must supply a
        // bundle. A missing "vbId" key gives 0.
        vbId = bundle.getInt("vbId");
        // Must be a decimal string: Integer.parseInt in reqMember throws on null or on any other
        // text, before a request is made.
        taskId = getIntent().getStringExtra("taskId");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(linearLayoutManager);
        reqMember();
    }

    private void reqMember() {
        memberDisposable = HttpClient.getInstance().service.standpointExpertList(token,Integer.parseInt(taskId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ViewsMemberBean>() {
                    @Override
                    public void accept(@NonNull ViewsMemberBean viewsMemberBean) throws Exception {
                        if(viewsMemberBean.getResult()==1){
                                // addAll appends, but this handler runs once per screen, so the
                                // list starts out empty.
                                mList.addAll(viewsMemberBean.getResponse());
                                cvmAdapter = new CheckViewsMemberAdapter(mList);
                                // If several rows share vbId, all of them are checked and the last
                                // one sets vbName and vbType. If none match, both fields keep
                                // their defaults.
                                for(int i = 0;i<mList.size();i++){
                                    if(mList.get(i).getDataId() ==vbId){
                                        mList.get(i).setCheck(true);
                                        vbName = mList.get(i).getExpertName();
                                        vbType = mList.get(i).getType();
                                    }
                                }
                                cvmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Every flag is cleared and then one is set, so at most
                                        // one row is checked after any tap.
                                        for(ViewsMemberBean.ResponseBean responseBean:mList){
                                            responseBean.setCheck(false);
                                        }
                                        vbId = mList.get(position).getDataId();
                                        vbName = mList.get(position).getExpertName();
                                        vbType = mList.get(position).getType();
                                        mList.get(position).setCheck(true);
                                        cvmAdapter.notifyDataSetChanged();
                                    }
                                });
                                rl_view.setAdapter(cvmAdapter);
                        }
                        // Logged for every result value, including results other than 1.
                        L.v(TAG,"获取观点成员");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are only logged. The list stays empty, and confirm returns the
                        // values held so far.
                        L.v(TAG,"获取观点成员失败"+throwable);
                    }
                });
    }

    private void initData() {
        mList = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        // Null only if the request was never started.
        if (memberDisposable != null) {
            memberDisposable.dispose();
        }
        super.onDestroy();
    }
    @OnClick({R.id.iv_back,R.id.tv_confirm})
    public void click(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            // If no row was tapped and no listed row matched the preselected id, vbName is null
            // and vbType is 0, while vbId still holds the value passed in.
            case R.id.tv_confirm:
                Intent intent = new Intent();
                intent.putExtra("vbId", vbId);
                intent.putExtra("vbName", vbName);
                intent.putExtra("vbType", vbType);
                // Result code 1000 is returned in place of RESULT_OK, with the three values as
                // extras.
                setResult(CHECK_MEMBER_BACK, intent);
                finish();

                break;
        }
    }
}
