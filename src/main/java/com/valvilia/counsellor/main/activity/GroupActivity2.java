/*
 * Lists discussion groups in the same way as GroupActivity, but tapping a group sends a file to it
 * instead of returning a result. initView reads the token and the file name and url stored under
 * OLName and OLUrl, then loads the list. reqGroup fills groupList and signals mHandler, whose
 * click listener records roomId and calls sendFile2Group. On a 200 response with a body, the
 * server's message is shown and the activity closes. Otherwise the screen stays open, so another
 * group can be tried.
 */
package com.valvilia.counsellor.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.adapter.GroupTeamAdapter;
import com.valvilia.counsellor.entity.ImGroupBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupActivity2 extends MainBaseActivity {
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.et_search)
    EditText et_search;
    GroupTeamAdapter groupTeamAdapter;
    List<ImGroupBean.ResponseBean> groupList;
    String searchDesc = "";
    private static final String TAG = "GroupFragment";
    private View view;
    String token;//登录后获取token
    String roomId;//讨论组id
    /**
     * fileName and fileUrl are read once in initView, so later changes to the stored values are
     * only seen when the activity is created again.
     */
    String fileName;//文件名字
    String fileUrl;//文件路径

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    /**
     * Same thread and message rules as the handler in GroupActivity: only what 1 refreshes the
     * adapter and sets the click listener.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == 1) {
                groupTeamAdapter.setList(groupList);
                groupTeamAdapter.setOnItemClickListener(new GroupTeamAdapter.OnItemClickListener() {
                    @Override
                    public void itemClick(int position) {
                        // roomId is assigned first because sendFile2Group reads it from this
                        // field, not from a parameter. A later tap overwrites it, but any request
                        // already sent has its own copy of the values.
                        roomId = groupList.get(position).getImRoomId();

                        sendFile2Group();
                        L.v(TAG, "文件名为" + fileName + "文件url为" + fileUrl + "讨论组id为" + roomId);
                    }
                });
                brl_view.setAdapter(groupTeamAdapter);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_fragment_layout);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        tv_title_name.setText("请选择需要发送的讨论组");
        groupList = new ArrayList<>();
        token = SharedPreferenceModule.getInstance().getString("token");//登录后获取
        // OLName and OLUrl must be written to storage before this screen opens, because they are
        // read only here.
        fileName = SharedPreferenceModule.getInstance().getString("OLName");
        fileUrl = SharedPreferenceModule.getInstance().getString("OLUrl");
        L.v(TAG, "传递的url为" + fileUrl + "传递的名字为" + fileName);

        LinearLayoutManager mLayoutManger = new LinearLayoutManager(this);
        mLayoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(mLayoutManger);

        groupTeamAdapter = new GroupTeamAdapter(this);

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter handling matches GroupActivity: it searches on key down only, and Enter is
                // consumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    searchDesc = et_search.getText().toString();
                    reqGroup(searchDesc);
                    CustomizedUtil.hintKey(et_search);
                    return true;
                }
                return false;
            }
        });

        reqGroup(searchDesc);
    }

    /**
     * Follows the same rules as GroupActivity.reqGroup: only a 200 with a non-null list clears and
     * refills groupList and signals the handler, and a failure shows a toast.
     */
    private void reqGroup(String searchDesc) {
        HttpClient.getInstance().service.getTeamList(token, searchDesc).enqueue(new Callback<ImGroupBean>() {
            @Override
            public void onResponse(Call<ImGroupBean> call, Response<ImGroupBean> response) {
                if (response.code() == 200 && response.body().getResponse() != null) {
                    groupList.clear();
                    groupList.addAll(response.body().getResponse());
                    mHandler.sendEmptyMessage(1);
                    L.v(TAG, "请求下来的集合长度为" + groupList.size());
                }
            }

            @Override
            public void onFailure(Call<ImGroupBean> call, Throwable t) {
                L.v(TAG, "请求讨论组失败" + t.toString());
                CustomizedUtil.showToast("网络错误，获取讨论组失败");
            }
        });
    }

    //发送文件到讨论组：文件名字，文件路径，讨论组id，token
    public void sendFile2Group() {
        L.v(TAG, "需要发送到讨论组的数据" + "roomId=" + roomId + "fileName=" + fileName + "fileUrl=" + fileUrl);
        // Sends token, roomId, fileName and fileUrl in that argument order. The call is
        // asynchronous, so the list stays tappable until the response arrives.
        HttpClient.getInstance().service.sendFileToTeam(token, roomId, fileName, fileUrl).enqueue(new Callback<Release>() {
            @Override
            public void onResponse(Call<Release> call, Response<Release> response) {
                L.v(TAG, "请求结果为" + response.toString());
                // Only a 200 with a body counts as success: the server's message is shown and the
                // screen closes. Any other status is only logged above, and the user stays on the
                // list.
                if (response.code() == 200 && response.body() != null) {
                    CustomizedUtil.showToast(response.body().getMessage());
                    L.v(TAG, "发送文件到讨论组++++" + response.body().getMessage());//发送成功
                    GroupActivity2.this.finish();
                }
            }

            @Override
            public void onFailure(Call<Release> call, Throwable t) {
                L.v(TAG, "发送文件到讨论组失败" + t.toString());
                // A transport failure keeps the screen open with the list intact, so the user can
                // tap a group again.
                CustomizedUtil.showToast("网络错误，文件发送失败");
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void click() {
        this.finish();
    }
}
