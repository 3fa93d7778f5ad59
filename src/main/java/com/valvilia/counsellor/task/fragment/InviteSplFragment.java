/*
 * Lists the rows that can be tied to an expert invitation and sends the invitation for the row the
 * user ticks. The constructor stores dataId and expertType in the arguments, onCreate reads them
 * back and makes rbList, and onCreateView binds the views and starts the list request through
 * initView. The Retrofit callback refills rbList and posts message 1 to mHandler. The handler
 * fills the adapter and records the ticked row's dataId in taskId. The finish title sends the
 * invite with that taskId and, after a 200 reply with a body, posts message 2 so the handler calls
 * onBack.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.InviteBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.InviteSplAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteSplFragment extends BaseFragment{
    private static final String TAG = "DiscoverSearchSplResultsFragment" ;
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    /**
     * Created in initView but attached to brl_view only when message 1 arrives, so the list stays
     * blank until the first reply.
     */
    InviteSplAdapter inviteSplAdapter;

    /**
     * Made once in onCreate, so it outlives each view. The same list is refilled by every reply
     * and is what the tick listener reads by position.
     */
    List<InviteBean.ResponseBean> rbList;
    int dataId;
    int expertType;
    /**
     * dataId of the row last ticked. It stays 0 until a row is ticked, and it goes into the invite
     * request as text.
     */
    int taskId;
    /**
     * Read in initView before reqResult sends it. If no token is stored, the literal text "null"
     * is sent.
     */
    String token;

    /**
     * Used when the system re-creates the fragment; onCreate then reads dataId and expertType back
     * from the restored arguments.
     */
    public InviteSplFragment() {}

    /**
     * dataId and expertType are kept in fields and in the arguments, which a fragment the system
     * re-creates gets back, and are sent unchanged in both the list request and the invite request.
     */
    public InviteSplFragment(int dataId, int expertType) {
        this.dataId=dataId;
        this.expertType=expertType;
        Bundle args = new Bundle();
        args.putInt("dataId", dataId);
        args.putInt("expertType", expertType);
        setArguments(args);
    }
    /**
     * 做一些初始化工作，比如加载一些数据。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The values are read from the arguments rather than the fields, so a re-created fragment
        // still has them. The fragment must first have been made with the two-argument
        // constructor, or there are no arguments to read.
        dataId = getArguments().getInt("dataId");
        expertType = getArguments().getInt("expertType");
        // rbList must exist before onCreateView starts the request whose callback fills it.
        initData();
    }
    /**
     * 在Fragment对用户可见的时候被调用。
     */
    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * 在Fragment准备好和用户交互的时候调用。
     * 此时Fragment一定是在Resumed状态。
     */
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * 在Fragment不再对用户可见的时候调用。
     */
    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * 当Fragment完全结束生命周期的时候回调。
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated again on every call, so each new view binds again and sends a fresh list
            // request.
            view = inflater.inflate(R.layout.invite_spl_fragment_layout, null, false);
            ButterKnife.bind(this, view);
            initView();
        return view;
    }
    public void initView() {
        tv_title_name.setText("邀请专家");
        token =SharedPreferenceModule.getInstance().getString("token","null");
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(manager1);
        inviteSplAdapter=new InviteSplAdapter(getActivity());
        // Runs last because message 1 uses inviteSplAdapter and the request sends token, both set
        // just above.
        reqResult();
    }

    private void reqResult() {

        HttpClient.getInstance().service.inviteSelectTask(token,dataId,expertType)
                .enqueue(new Callback<InviteBean>() {
                    @Override
                    public void onResponse(Call<InviteBean> call, Response<InviteBean> response) {
                        // Only a 200 reply with a body changes the screen. Other codes and
                        // failures leave the list and the hint as they were.
                        if (response.code()==200){
                            if (response.body()!=null){
                                // Cleared first, because a view made again from the back
                                // stack runs reqResult again on the same rbList.
                                rbList.clear();
                                rbList.addAll(response.body().getResponse());
                                mHandler.sendEmptyMessage(1);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<InviteBean> call, Throwable t) {

                    }
                });
    }


    public void initData() {
        rbList=new ArrayList<>();

    }




    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, the main
     * thread, so handleMessage may touch views.
     */
    private Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // An empty reply shows ll_hint in place of the list. Any rows hide it.
                    if (rbList.size()>0){
                        ll_hint.setVisibility(View.GONE);
                    }else {
                        ll_hint.setVisibility(View.VISIBLE);
                    }
                    inviteSplAdapter.setList(rbList);
                    // Replaced on each message 1. For example, ticking a row whose dataId is 17
                    // sets taskId to 17, and the invite then sends "17".
                    inviteSplAdapter.setOnItemIsCheckedListener(new InviteSplAdapter.OnItemIsCheckedListener() {
                        @Override
                        public void itemIsCheck(int position) {
                            CustomizedUtil.showToast("选中了"+rbList.get(position).getDataId()+"=="+dataId);
                            taskId=rbList.get(position).getDataId();
                        }
                    });
                    // Set after setList and the listener, so the adapter is complete when the list
                    // first draws.
                    brl_view.setAdapter(inviteSplAdapter);
                    break;
                case 2:
                    onBack();
                    break;
            }
        }
    };
    @OnClick({R.id.iv_back,R.id.tv_title_finish})
    public void click (View v){
        switch (v.getId()){
            case R.id.iv_back:
                onBack();
                break;
            case R.id.tv_title_finish:
                //邀请专家
                HttpClient.getInstance().service.inviteExpert(token,dataId,taskId+"",expertType)
                        .enqueue(new Callback<Release>() {
                            @Override
                            public void onResponse(Call<Release> call, Response<Release> response) {
                                if (response.code()==200){
                                    if (response.body()!=null){
                                        CustomizedUtil.showToast(response.body().getMessage());
                                        // Message 2 runs onBack through mHandler only after a 200
                                        // reply with a body. A failure keeps the user on this
                                        // screen.
                                        mHandler.sendEmptyMessage(2);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Release> call, Throwable t) {
                                L.v(TAG,"请求失败"+t);
                            }
                        });
                break;
        }
    }
}
