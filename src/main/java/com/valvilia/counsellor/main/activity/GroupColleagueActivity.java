/*
 * Shows the signed-in user's colleague list; no item click handling is set here. onCreate reads
 * the token, sets up a vertical RecyclerView and its adapter, then calls reqMember. The callback
 * appends the server's list to groupList and posts message 1, and on that message mHandler gives
 * the list to the adapter and sets the adapter on the RecyclerView. Only the back button reacts to
 * taps.
 */
package com.valvilia.counsellor.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.adapter.GroupColleagueAdapter;
import com.valvilia.counsellor.entity.GroupCollection;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.L;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupColleagueActivity extends MainBaseActivity {
    private static final String TAG = "GroupMemberActivity";
    GroupColleagueAdapter groupAdapter2;
    /**
     * This list is only appended to. It starts empty in onCreate, and onCreate is the only caller
     * of reqMember, so it holds the rows of one response.
     */
    List<GroupCollection.ResponseBean> groupList;
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    String token;
    /**
     * Bound to the looper of the thread that creates the activity. Only what 1 triggers the
     * adapter update.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                groupAdapter2.setList(groupList);
                brl_view.setAdapter(groupAdapter2);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_colleague);
        ButterKnife.bind(this);
        tv_title_name.setText("讨论组成员");
        groupList = new ArrayList<>();
        token = SharedPreferenceModule.getInstance().getString("token");
        // 初始化 RecyclerView
        LinearLayoutManager mLayoutManger = new LinearLayoutManager(GroupColleagueActivity.this);
        mLayoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(mLayoutManger);

        // Created before reqMember, because the handler needs it once the response arrives.
        groupAdapter2 = new GroupColleagueAdapter(GroupColleagueActivity.this);
        reqMember();
    }

    @OnClick(R.id.iv_back)
    public void click() {
        GroupColleagueActivity.this.finish();
    }

    private void reqMember() {
        HttpClient.getInstance().service.getColleagueList(token).enqueue(new Callback<GroupCollection>() {
            @Override
            public void onResponse(Call<GroupCollection> call, Response<GroupCollection> response) {
                L.v(TAG, "请求成功" + response);
                // All three checks must pass before the list is read: a 200 can still carry a null
                // body, and the body's list can be null. If any check fails, nothing is posted and
                // no rows appear.
                if (response.code() == 200 && response.body() != null
                        && response.body().getResponse() != null) {
                    groupList.addAll(response.body().getResponse());
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(Call<GroupCollection> call, Throwable t) {

            }
        });
    }
}
