/*
 * Lists the votes of one task and can open a screen to create a new vote. `launch` stores the task
 * id, name, category and an add flag in the intent. `initView` reads the token from shared
 * preferences and the task id from the intent, and shows the new-vote button only when adding is
 * allowed. It then wires both buttons and calls `reqRWList`, which loads page `pageId` and either
 * fills a fresh adapter or shows a hint layout. Tapping an item saves its id and status to shared
 * preferences before opening `VoteDescActivity`, so the chosen vote travels there through
 * preferences rather than intent extras.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.VoteListBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.VoteAdapter;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述：投票列表
 **/

public class VoteActivity extends AppCompatActivity {
    private final static String TAG = "VoteActivity";
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.rl_view) RecyclerView rl_view;
    @BindView(R.id.ll_hint) LinearLayout ll_hint;
    @BindView(R.id.ll_new_vote) LinearLayout ll_new_vote;
    @BindView(R.id.tv_title_name) TextView tv_title_name;
    String token;
    VoteAdapter voteAdapter;
    /**
     * Starts at 1 and is reset to 1 before a reload; nothing in this class moves it to a later
     * page.
     */
    int pageId = 1;
    int taskId;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ztask_fragment_layout);
        // The activity is both the binding target and the view source.
        ButterKnife.bind(this, VoteActivity.this);
        initView();
    }

    /**
     * `isLaunch` is stored as "canAdd" and decides whether the new-vote button is shown.
     */
    public static void launch(Context context, int taskId, String name, boolean isLaunch,String category) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskName", name);
        intent.putExtra("taskCategory",category);
        intent.putExtra("canAdd", isLaunch);
        intent.setClass(context, VoteActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        token = SharedPreferenceModule.getInstance().getString("token");
        taskId = getIntent().getIntExtra("taskId", 0);
        L.v(TAG, "token=" + token + "|taskId=" + taskId);
        // The extra defaults to false, so the button stays hidden when the caller omits it.
        ll_new_vote.setVisibility(getIntent().getBooleanExtra("canAdd", false) ? View.VISIBLE : View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rl_view.setLayoutManager(manager);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Passes the task name and category from this screen's intent through unchanged, together
        // with the task id, and starts the child with request code 2000.
        ll_new_vote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("taskName", getIntent().getStringExtra("taskName"));
                intent.putExtra("taskId", taskId);
                intent.putExtra("taskCategory",getIntent().getStringExtra("taskCategory"));
                intent.setClass(VoteActivity.this, NewVoteActivity.class);
                startActivityForResult(intent, 2000);
            }
        });
        reqRWList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any `RESULT_OK` restarts from page 1 and replaces the
        // list.
        if (resultCode == RESULT_OK) {
            pageId = 1;
            reqRWList();
        }
    }

    private void reqRWList() {
        // The call runs on a new thread, and its results are handled on the main thread so views
        // can be updated.
        HttpClient.getInstance().service
                .voteInfoList(token, taskId, pageId)
                .subscribeOn(Schedulers.newThread())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new Consumer<VoteListBean>() {
                    @Override
                    public void accept(@NonNull VoteListBean voteListBean) throws Exception {
                        // Results other than 1 leave both the list and the hint layout untouched
                        // and are only logged.
                        if (voteListBean.getResult() == 1) {
                            if (voteListBean.getResponse() != null && !voteListBean.getResponse().isEmpty()) {
                                ll_hint.setVisibility(View.GONE);
                                rl_view.setVisibility(View.VISIBLE);
                                // A new adapter is built on each success directly over the
                                // response list, replacing the previous one.
                                voteAdapter = new VoteAdapter(voteListBean.getResponse(), true);
                                voteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // `position` indexes the same response list the adapter
                                        // shows, so tapping the third row stores `get(2)`'s data
                                        // id and status.
                                        SharedPreferenceModule.getInstance().setInt("voteId", voteListBean.getResponse().get(position).getDataId());
                                        SharedPreferenceModule.getInstance().setInt("voteStatus", voteListBean.getResponse().get(position).getStatus());
                                        ActivityUtils.startActivity(VoteActivity.this, VoteDescActivity.class);
                                    }
                                });
                                rl_view.setAdapter(voteAdapter);
                            } else {
                                ll_hint.setVisibility(View.VISIBLE);
                                rl_view.setVisibility(View.GONE);
                            }
                        }
                        L.v(TAG, "请求投票列表" + voteListBean.getMessage() + "===" + voteListBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "请求投票列表失败" + throwable);
                        Toast.makeText(VoteActivity.this, "请求投票列表失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
