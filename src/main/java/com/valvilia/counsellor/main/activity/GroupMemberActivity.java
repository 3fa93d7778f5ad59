/*
 * Lists the members of a group and, below them, the group's task, an optional subtask, and a link
 * to its files. onCreate reads token, taskId, rwId and groupType from SharedPreferenceModule, then
 * calls reqGroupMemInfo, which requests the members by task id or subtask id. A result of 1 stores
 * the members and names in fields and sends message 1 to mHandler. mHandler then builds a new
 * GroupAdapter2 with a header, footers and an item click handler, and sets it on the list.
 */
package com.valvilia.counsellor.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.IMGroup;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.adapter.GroupAdapter2;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.github.jdsjlzx.view.CommonFooter;
import com.github.jdsjlzx.view.CommonHeader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GroupMemberActivity extends MainBaseActivity {

    private static final String TAG = "GroupMemberActivity";
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    GroupAdapter2 groupAdapter2;
    /**
     * headerView and the three footers are created anew each time message 1 is handled.
     */
    CommonHeader headerView;
    CommonFooter footerView;//所属课题
    CommonFooter footerView2;//所属任务名
    CommonFooter fileFooterView;//讨论组文件

    /**
     * Replaced by the server's member list on success, and item click positions index into it.
     */
    List<IMGroup.ResponseBean.GroupMembersJsonListBean> groupList;

    String token;
    /**
     * groupType decides which id is sent: 1 selects taskId, and any other value selects rwId. type
     * is filled from the response.
     */
    int taskId, rwId, groupType, type;
    /**
     * Filled from the response before message 1 is sent, so the footers built in mHandler can show
     * them.
     */
    String groupTaskName, groupRWName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        ButterKnife.bind(this);
        tv_title_name.setText(SharedPreferenceModule.getInstance().getString("tName"));
        groupList = new ArrayList<>();
        token = SharedPreferenceModule.getInstance().getString("token");
        taskId = SharedPreferenceModule.getInstance().getInt("taskId");
        rwId = SharedPreferenceModule.getInstance().getInt("rwId");
        groupType = SharedPreferenceModule.getInstance().getInt("groupType");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        brl_view.setLayoutManager(layoutManager);
        reqGroupMemInfo();
    }

    @OnClick(R.id.iv_back)
    public void click() {
        finish();
    }

    /**
     * Example: with groupType 1 and taskId 42, this calls reqMember("42", 1). With groupType 2 and
     * rwId 7, it calls reqMember("7", 2).
     */
    public void reqGroupMemInfo() {
        if (groupType == 1) {
            reqMember(taskId + "", 1);
        } else {
            reqMember(rwId + "", 2);
        }
    }

    private void reqMember(String id, int ic) {
        L.v(TAG, "获取讨论组成员所需数据：" + "|id=" + id + "|ic" + ic);
        HttpClient.getInstance().service.getImMembers(token, id, ic)
                .enqueue(new retrofit2.Callback<IMGroup>() {
                    @Override
                    public void onResponse(Call<IMGroup> call, Response<IMGroup> response) {
                        L.v(TAG, "请求成功" + response);
                        // A missing body shows the HTTP status message and leaves the list without
                        // an adapter.
                        if (response.body() == null) {
                            CustomizedUtil.showToast(response.message());
                            return;
                        }
                        // All four fields are set before the message is sent, because mHandler
                        // reads them to build the list.
                        if (response.body().getResult() == 1) {
                            groupList = response.body().getResponse().getGroupMembersJsonList();
                            groupTaskName = response.body().getResponse().getTaskName();
                            groupRWName = response.body().getResponse().getSubTaskName();
                            type = response.body().getResponse().getType();
                            mHandler.sendEmptyMessage(1);
                        } else {
                            CustomizedUtil.showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<IMGroup> call, Throwable t) {
                        L.v(TAG, "请求失败" + t);
                        CustomizedUtil.showToast("网络请求失败，请稍后重试");
                    }
                });
    }

    /**
     * Adds the subtask row, which is built only when groupType is not 1.
     */
    private void addRWFooter() {
        footerView2 = new CommonFooter(this, R.layout.group_member_foot_item_layout2);//所属任务
        TextView tv_name2 = footerView2.findViewById(R.id.tv_name);
        tv_name2.setText("所属任务:");
        TextView tv_desc2 = footerView2.findViewById(R.id.tv_desc);
        tv_desc2.setText(groupRWName);
        groupAdapter2.addFooterView(footerView2);
    }

    /**
     * Adds the row that opens GroupFileActivity. That activity reads its title and room from
     * preferences, not from this screen.
     */
    private void addFileFooter() {
        fileFooterView = new CommonFooter(this, R.layout.group_member_foot_item_layout3);//讨论组文件
        TextView tv_name = fileFooterView.findViewById(R.id.tv_name);
        tv_name.setText("讨论组文件");
        fileFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(GroupMemberActivity.this, GroupFileActivity.class);
            }
        });
        groupAdapter2.addFooterView(fileFooterView);
    }

    /**
     * Adds the task row, which is built for both group types.
     */
    private void addTaskFooter() {
        footerView = new CommonFooter(this, R.layout.group_member_foot_item_layout);//所属课题
        TextView tv_name = footerView.findViewById(R.id.tv_name);
        tv_name.setText("所属课题:");
        TextView tv_desc = footerView.findViewById(R.id.tv_desc);
        tv_desc.setText(groupTaskName);
        groupAdapter2.addFooterView(footerView);
    }

    // Builds the member list with header and footers once member data has arrived
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A new adapter on each message keeps footers from piling up on an older
                    // adapter if the message arrives again.
                    groupAdapter2 = new GroupAdapter2(groupList);
                    headerView = new CommonHeader(GroupMemberActivity.this, R.layout.group_member_title_item_layout);
                    // The header's colleagues entry opens GroupColleagueActivity.
                    headerView.findViewById(R.id.tv_colleagues).setOnClickListener(v -> ActivityUtils.startActivity(GroupColleagueActivity.class));
                    groupAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Only members with a viewExpFlag of 1 open SplDescActivity, with
                            // their memberId as the dataId extra. Other members show a toast
                            // instead.
                            if (groupList.get(position).getViewExpFlag() == 1) {
                                Intent intent = new Intent(GroupMemberActivity.this, SplDescActivity.class);
                                intent.putExtra("dataId", groupList.get(position).getMemberId());
                                startActivity(intent);
                            } else {
                                CustomizedUtil.showToast("抱歉，您暂时无权查看该专家的主页信息！");
                            }
                        }
                    });
                    L.v(TAG, "获取到的type为：" + type);
                    // Footers appear in the order they are added: task then files when groupType
                    // is 1, and task, subtask, files otherwise.
                    if (groupType == 1) {
                        addTaskFooter();
                        addFileFooter();
                    } else {
                        addTaskFooter();
                        addRWFooter();
                        addFileFooter();
                    }
                    // The header is added after the footers but still sits above the member rows.
                    groupAdapter2.addHeaderView(headerView);
                    brl_view.setAdapter(groupAdapter2);
                    break;
            }
        }
    };
}
