/*
 * Lists the members of a task's group chat so the user can pick one whose chat records to view.
 * onCreate binds the views and calls initView, which reads the token, taskId and type before
 * reqList uses them. When the server returns result 1, the members fill chatMembersList and a new
 * ChatMembersAdapter. A child click on a row opens ChatRecordByMemberActivity with that member's
 * IM user id. A failed request shows a load-failure toast.
 */
package com.valvilia.counsellor.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.ChatMembers;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.ChatMembersAdapter;
import com.valvilia.counsellor.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatMembersActivity extends MainBaseActivity {

    private static final String TAG = "ChatMembersActivity";

    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    ChatMembersAdapter cAdapter;
    LoadingDialog loadingDialog;
    /**
     * Filled with addAll. It starts empty and reqList is called only from initView, so it holds
     * exactly one response.
     */
    List<ChatMembers.ResponseBean> chatMembersList;
    int taskId;
    /**
     * Passed to the member request as it is, and mapped to 0 or 1 when opening a member's records.
     */
    private int type;
    String token;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_members_layout);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * taskId and type fall back to 0 in initView if these extras are missing.
     */
    public static void launch(Activity activity, int taskId, int type) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.putExtra("type", type);
        intent.setClass(activity, ChatMembersActivity.class);
        activity.startActivity(intent);
    }

    private void initView() {
        tv_title_name.setText("选择群成员");
        chatMembersList = new ArrayList<>();
        token = SharedPreferenceModule.getInstance().getString("token");
        taskId = getIntent().getIntExtra("taskId", 0);
        type = getIntent().getIntExtra("type", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(layoutManager);
        reqList();
    }

    private void reqList() {
        HttpClient.getInstance().service.getImMembersAsUserId(token, taskId, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChatMembers>() {
                    @Override
                    public void accept(@NonNull ChatMembers chatMembers) throws Exception {
                        // Only result 1 builds the list; any other result leaves the screen with
                        // no adapter and no message.
                        if (chatMembers.getResult() == 1) {
                            chatMembersList.addAll(chatMembers.getResponse());
                            cAdapter = new ChatMembersAdapter(chatMembersList);
                            cAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The click position indexes the response list directly, which
                                    // lines up with chatMembersList because that list was empty
                                    // before addAll. Type 2 is sent as 1 and any other type as 0.
                                    ChatRecordByMemberActivity.launch(ChatMembersActivity.this, taskId, type == 2 ? 1 : 0, chatMembers.getResponse().get(position).getImUserId());
                                }
                            });
                            rl_view.setAdapter(cAdapter);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        // Covers network and parsing failures alike; nothing is retried.
                        Toast.makeText(getApplicationContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @OnClick({R.id.iv_back})
    public void click(View view) {
        // Only the back icon is registered, and it closes this screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
