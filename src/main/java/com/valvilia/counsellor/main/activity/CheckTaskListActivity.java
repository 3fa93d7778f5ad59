/*
 * Lets the user choose a discussion group to receive a file chosen earlier. On start it reads the
 * token and the file's name and URL from preferences, then requests the list with mode 2. The
 * callback refills groupList and posts message 1 to mHandler, which hands the list to the adapter.
 * Tapping a row sends the file to that row's task. Pressing Enter stores the search text and
 * reloads the list.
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
import com.valvilia.counsellor.entity.ImGroupBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.adapter.CheckTeamAdapter;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckTaskListActivity extends MainBaseActivity {

    private static final String TAG = "CheckTaskListActivity";
    /**
     * Name and URL of the shared file, read in initView from the OLName and OLUrl preference keys.
     */
    String fileName, fileUrl;
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    CheckTeamAdapter groupTeamAdapter;
    String searchDesc = "";
    List<ImGroupBean.ResponseBean> groupList;
    String token;
    int taskId;//发送文件勾选的讨论组id
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Message 1 is posted after each successful load. It pushes groupList into the adapter, sets a
     * fresh row listener and reattaches the adapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                groupTeamAdapter.setList(groupList);
                groupTeamAdapter.setOnItemClickListener(new CheckTeamAdapter.OnItemClickListener() {
                    @Override
                    public void itemClick(int position) {
                        // The tapped position indexes groupList as last loaded. Sending starts at
                        // once, with no confirmation.
                        taskId= groupList.get(position).getTaskId();
                        sendFile2Group();
                        L.v(TAG,"文件名为" + fileName + "文件url为" + fileUrl +"讨论组id为"+taskId);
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
        tv_title_name.setText("查询议题列表");
        groupList = new ArrayList<>();
        token = SharedPreferenceModule.getInstance().getString("token");
        fileName = SharedPreferenceModule.getInstance().getString("OLName");
        fileUrl = SharedPreferenceModule.getInstance().getString("OLUrl");
        L.v(TAG,"传递的url为"+fileUrl+"传递的名字为"+fileName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(layoutManager);

        groupTeamAdapter = new CheckTeamAdapter(this);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Enter is consumed on both key-down and key-up so the field never handles it. The
                // search runs only on key-down, so it happens once per press.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    searchDesc = et_search.getText().toString();
                    reqGroup(2);

                    CustomizedUtil.hintKey(et_search);
                    return true;
                }
                return false;
            }
        });

        // The first load uses the same mode 2 as a search, with searchDesc still empty.
        reqGroup(2);
    }

    private void reqGroup(int mode) {

        HttpClient.getInstance().service.getUploadTaskList(token, mode).enqueue(new Callback<ImGroupBean>() {
            @Override
            public void onResponse(Call<ImGroupBean> call, Response<ImGroupBean> response) {
                // Only a 200 with a non-null list replaces groupList. Any other status keeps the
                // previous list and shows nothing.
                if (response.code() == 200) {
                    if (response.body().getResponse() != null) {
                        // Clearing and refilling keeps the same list object that the row listener
                        // reads by position.
                        groupList.clear();
                        groupList.addAll(response.body().getResponse());
                        mHandler.sendEmptyMessage(1);
                        L.v(TAG, "请求下来的集合长度为" + groupList.size());
                    }


                }
            }

            @Override
            public void onFailure(Call<ImGroupBean> call, Throwable t) {
                L.v(TAG, "请求讨论组失败" + t.getMessage());
                // Only transport failures arrive here; HTTP error codes go to onResponse.
                CustomizedUtil.showToast("网络错误，获取讨论组失败");
            }
        });
    }

    public void sendFile2Group(){
        L.v(TAG,"需要发送到讨论组的数据"+"roomId="+taskId+"fileName="+fileName+"fileUrl="+fileUrl);
        // taskId is sent as a decimal string, along with the token, file name and URL read in
        // initView.
        HttpClient.getInstance().service
                .addRefFileWithUrl(token, Integer.toString(taskId), fileName, fileUrl)
                .enqueue(new Callback<Release>() {
                    @Override
                    public void onResponse(Call<Release> call, Response<Release> response) {
                        L.v(TAG,"请求结果为" + response.toString());
                        if (response.code() == 200) {
                            if (response.body() != null){
                                CustomizedUtil.showToast(response.body().getMessage());
                                L.v(TAG,"发送文件到讨论组"+ "++++" + response.body().getMessage());
                                // The screen closes only on a 200 with a body, so after any other
                                // outcome the user stays on the list to retry.
                                CheckTaskListActivity.this.finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Release> call, Throwable t) {
                        L.v(TAG,"发送文件到讨论组失败" + t.getMessage());
                        CustomizedUtil.showToast("发送失败，请检查网络后重试");
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void click(){
        CheckTaskListActivity.this.finish();
    }
}
