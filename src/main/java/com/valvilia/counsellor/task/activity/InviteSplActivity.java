/*
 * Shows candidates fetched from the server for a given dataId and expertType, lets the user check
 * one, and submits that choice as an invitation. initView reads the launch extras and the stored
 * token, then starts the list request. Its callback appends the results to rbList and posts
 * message 1 to mHandler, which toggles the empty hint, fills the adapter and wires the check
 * listener. Checking a row stores its dataId in taskId and enables the confirm title. Tapping
 * confirm sends dataId, taskId and expertType, and a successful reply posts message 2 to close the
 * screen.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.InviteSplAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description:邀请专家
 */
public class InviteSplActivity extends MainBaseActivity {

    private static final String TAG = "InviteSplActivity";
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.tv_invite_tips)
    TextView tv_invite_tips;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    InviteSplAdapter inviteSplAdapter;
    String token;
    /**
     * dataId and expertType come from the launch Intent and do not change. taskId holds the dataId
     * of the last row the user checked, and stays 0 until a row is checked.
     */
    int dataId, taskId, expertType;
    /**
     * Created in initData, which onCreate calls after initView has only enqueued the request. The
     * Retrofit callback is delivered later on the main thread, so the list exists before anything
     * is appended.
     */
    List<InviteBean.ResponseBean> rbList;
    View view;

    /**
     * Runs UI work on the main thread. Message 1 renders the loaded list and message 2 closes the
     * screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // With at least one row the tip line shows. With none, the empty hint replaces
                    // it and confirm is greyed and made unclickable.
                    if (rbList.size() > 0) {
                        ll_hint.setVisibility(View.GONE);
                        tv_invite_tips.setVisibility(View.VISIBLE);
                    } else {
                        ll_hint.setVisibility(View.VISIBLE);
                        tv_invite_tips.setVisibility(View.GONE);
                        tv_title_finish.setClickable(false);
                        tv_title_finish.setTextColor(getResources().getColor(R.color.color_666666));
                    }
                    // The list and listener are handed over before setAdapter, so the adapter has
                    // its data when it is attached.
                    inviteSplAdapter.setList(rbList);
                    inviteSplAdapter.setOnItemIsCheckedListener(new InviteSplAdapter.OnItemIsCheckedListener() {
                        @Override
                        public void itemIsCheck(int position) {
                            // The checked row's dataId becomes the id that confirm will send, and
                            // confirm switches back to the main color.
                            taskId = rbList.get(position).getDataId();
                            tv_title_finish.setClickable(true);
                            tv_title_finish.setTextColor(getResources().getColor(R.color.main_color));
                        }
                    });
                    brl_view.setAdapter(inviteSplAdapter);
                    break;
                case 2:
                    finish();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_spl_fragment_layout);
        ButterKnife.bind(this, InviteSplActivity.this);
        initView();
        initData();

    }

    /**
     * Both ints are read back in initView and default to 0 when absent.
     */
    public static void launch(Context context, int dataId, int expertType) {
        Intent intent = new Intent();
        intent.putExtra("dataId", dataId);
        intent.putExtra("expertType", expertType);
        intent.setClass(context, InviteSplActivity.class);
        context.startActivity(intent);
    }

    public void initView() {
        dataId = getIntent().getIntExtra("dataId", 0);
        expertType = getIntent().getIntExtra("expertType", 0);
        tv_title_name.setText("邀请专家");
        tv_title_finish.setText("确认");
        SharedPreferenceModule netSp = SharedPreferenceModule.getInstance();
        // With no stored token this is the literal text "null", and that text is sent unchanged
        // with both requests.
        token = netSp.getString("token", "null");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(manager);
        inviteSplAdapter = new InviteSplAdapter(InviteSplActivity.this);
        reqResult();
        // Confirm starts disabled and grey until a row is checked.
        tv_title_finish.setClickable(false);
        tv_title_finish.setTextColor(getResources().getColor(R.color.color_666666));
    }

    private void reqResult() {
        HttpClient.getInstance().service.inviteSelectTask(token, dataId, expertType).enqueue(new Callback<InviteBean>() {
            @Override
            public void onResponse(Call<InviteBean> call, Response<InviteBean> response) {
                // Non-200 codes and null bodies post nothing, so the screen keeps its initial
                // layout.
                if (response.code() == 200) {
                    if (null != response.body()) {
                        rbList.addAll(response.body().getResponse());
                        mHandler.sendEmptyMessage(1);
                    }
                }

            }

            @Override
            public void onFailure(Call<InviteBean> call, Throwable t) {
                L.v(TAG, "请求失败" + t);
                // Message 1 is still posted. With rbList empty, this shows the empty hint and
                // keeps confirm disabled.
                mHandler.sendEmptyMessage(1);
            }
        });

    }

    public void initData() {
        rbList = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.tv_title_finish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_finish:
                // taskId is sent as a decimal string. It holds the last checked row's dataId, or 0
                // if no row was checked.
                HttpClient.getInstance().service.inviteExpert(token, dataId, taskId + "", expertType).enqueue(new Callback<Release>() {
                    @Override
                    public void onResponse(Call<Release> call, Response<Release> response) {
                        if (response.code() == 200) {
                            if (null != response.body()) {
                                // Only a 200 reply with a body shows the server's message and
                                // closes the screen through message 2. Any other outcome leaves
                                // the screen open.
                                CustomizedUtil.showToast(response.body().getMessage());
                                mHandler.sendEmptyMessage(2);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Release> call, Throwable t) {
                        L.v(TAG, "请求失败" + t);
                    }
                });
                break;

        }
    }
}
