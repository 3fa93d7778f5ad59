/*
 * Shows a paged list of one member's chat records for a task. launch carries the task id, type and
 * member id, and initView reads them with the stored token before making the first request through
 * reqList. On success reqList builds the adapter and registers load-more and item-click handling.
 * loadMore fetches each later page, appends it to the adapter and advances pageIndex. All requests
 * go into one CompositeDisposable, which is disposed when the screen is destroyed.
 */
package com.valvilia.counsellor.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.ChatRecordByMember;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.ChatRecordByMemberAdapter;
import com.valvilia.counsellor.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatRecordByMemberActivity extends MainBaseActivity {

    private final static String TAG = ChatRecordByMemberActivity.class.getSimpleName();

    /**
     * Starts at 0, so the first request asks for page 0. After that request succeeds it becomes 1
     * and rises by one per non-empty later page, giving 0, then 1, 2, 3.
     */
    int pageIndex;
    LoadingDialog loadingDialog;
    private String imUserId;
    private int type;
    String token;
    int taskId;
    /**
     * Holds only the first page; later pages are added through the adapter.
     */
    List<ChatRecordByMember.ResponseBean> chatMembersList;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    ChatRecordByMemberAdapter cAdapter;
    /**
     * Collects every subscription so that onDestroy can cancel requests still in flight and their
     * callbacks do not touch the views of a finished screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_record_by_member_layout);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The extra keys must match those read in initView; type and imUserId go unchanged into every
     * request.
     */
    public static void launch(Activity activity, int taskId, int type, String imUserId) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.putExtra("type", type);
        intent.putExtra("imUserId", imUserId);
        intent.setClass(activity, ChatRecordByMemberActivity.class);
        activity.startActivity(intent);
    }

    private void initView() {
        tv_title_name.setText("聊天记录");
        chatMembersList = new ArrayList<>();
        // Must be read before reqList, which sends it with every request.
        token = SharedPreferenceModule.getInstance().getString("token");
        taskId = getIntent().getIntExtra("taskId", 0);
        type = getIntent().getIntExtra("type", 0);
        imUserId = getIntent().getStringExtra("imUserId");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rl_view.setLayoutManager(manager);
        reqList();
    }

    private void reqList() {

        disposables.add(HttpClient.getInstance().service.getTeamRecordsByMembers(token, taskId, imUserId, type, pageIndex)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChatRecordByMember>() {
                               @Override
                               public void accept(@NonNull ChatRecordByMember chatMembers) throws Exception {
                                   // Only a result of 1 builds the adapter; any other result
                                   // leaves rl_view without an adapter and so without load-more.
                                   if (chatMembers.getResult() == 1) {
                                       pageIndex = 1;
                                       chatMembersList.addAll(chatMembers.getResponse());
                                       cAdapter = new ChatRecordByMemberAdapter(chatMembersList);
                                       // Passing rl_view lets the adapter request the next page
                                       // when the list is scrolled to its end.
                                       cAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                           @Override
                                           public void onLoadMoreRequested() {
                                               loadMore();
                                           }
                                       }, rl_view);
                                       cAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                           @Override
                                           public void onItemChildClick(BaseQuickAdapter adapter, View view, int postion) {
                                               // items from later pages are only in the adapter's data
                                               ChatRecordByMember.ResponseBean item = (ChatRecordByMember.ResponseBean) adapter.getItem(postion);
                                               // Only entries whose name contains this text open
                                               // the viewer, with a one-item list holding the
                                               // entry's URL and a position of 1.
                                               if (item.getName().contains("图片")) {
                                                   Intent intent = new Intent();
                                                   List<String> imageList = new ArrayList<>();
                                                   imageList.add(item.getUrl());
                                                   intent.putExtra("imageList", (Serializable) imageList);
                                                   intent.putExtra("position", 1);
                                                   intent.setClass(ChatRecordByMemberActivity.this, ImageViewActivity.class);
                                                   startActivity(intent);
                                               }
                                           }
                                       });
                                       rl_view.setAdapter(cAdapter);
                                   }
                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                            }
                        }
                ));
    }

    private void loadMore() {
        // The guard stops paging until the first request has succeeded and set pageIndex to 1.
        if (pageIndex >= 1) {
            disposables.add(HttpClient.getInstance().service.getTeamRecordsByMembers(token, taskId, imUserId, type, pageIndex)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ChatRecordByMember>() {
                                   @Override
                                   public void accept(@NonNull ChatRecordByMember members) throws Exception {

                                       if (members.getResult() == 1) {
                                           // A non-empty page is appended and the next page number
                                           // is prepared. An empty page tells the adapter there is
                                           // no more data, so it stops asking.
                                           if (members.getResponse().size() > 0) {
                                               cAdapter.addData(members.getResponse());
                                               cAdapter.loadMoreComplete();
                                               pageIndex++;
                                           } else {
                                               cAdapter.loadMoreEnd();
                                           }
                                           // Refreshes the whole list after either outcome.
                                           cAdapter.notifyDataSetChanged();
                                       }
                                   }
                               }

                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    // Ends the loading state as failed. pageIndex stays the same,
                                    // so the next attempt asks for the same page.
                                    cAdapter.loadMoreFail();
                                }
                            }
                    ));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels outstanding requests before the activity tears down.
        disposables.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
