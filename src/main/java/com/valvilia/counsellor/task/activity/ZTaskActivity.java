/*
 * Lists the subtasks of a task and opens a subtask's discussion group chat. initView reads taskId
 * and canAdd, which launch puts in the intent, and then calls reqRWList. That method fetches the
 * list on a new thread and fills the shared list and a new adapter on the main thread. Tapping an
 * item runs goGroup, which fetches the IM group id, account and token into fields and preferences.
 * login then signs in to the IM SDK and opens the team chat. The add button opens
 * NewZTaskActivity, whose OK result reloads the list; showFinishDialog closes the subtask held in
 * rwId and reloads on success.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.IMBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.TaskRWList;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.im.DemoCache;
import com.valvilia.counsellor.main.activity.TeamMessageActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.TaskDescRWAdapter;
import com.valvilia.counsellor.task.view.FinishRWDialog;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ZTaskActivity extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "ZTaskActivity";
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    TaskDescRWAdapter taskDescRWAdapter;
    /**
     * Set from the last item child click and saved in preferences. showFinishDialog closes the
     * subtask with this id.
     */
    int rwId;
    /**
     * roomId, accId and imToken are filled by goGroup's response and read by login, so login needs
     * goGroup to have succeeded first.
     */
    String roomId;
    String accId,imToken;
    ImageView ivBack;
    private LinearLayout ll_add_child_task;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    FinishRWDialog  finishRWDialog;
    int taskId;
    /**
     * This one instance is shared by the adapter and the click handlers. reqRWList clears and
     * refills it, so a position always indexes the latest response.
     */
    List<TaskRWList.ResponseBean> list;
    String token;
    /**
     * Static, so every instance of this screen passes the same customization to the team chat.
     */
    private static SessionCustomization commonTeamSessionCustomization = new SessionCustomization();
    /**
     * Non-null only while an IM login is pending. The progress dialog's cancel aborts it, and
     * onLoginDone clears it.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * Kept so that onDestroy can cancel a list request still in flight.
     */
    private Disposable listDisposable;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_task);
        ButterKnife.bind(this,this);
        initView();
    }

    private void initView() {
        ll_add_child_task = (LinearLayout) findViewById(R.id.ll_add_child_task);
        ll_add_child_task.setOnClickListener(this);
        // The add-subtask button shows only when the caller passed canAdd true; a missing extra
        // hides it.
        if (getIntent().getBooleanExtra("canAdd",false))
            ll_add_child_task.setVisibility(View.VISIBLE);
        else
            ll_add_child_task.setVisibility(View.GONE);
        list = new ArrayList<>();
        token = SharedPreferenceModule.getInstance().getString("token");
        // A missing taskId becomes 0 and is sent as is in the list request.
        taskId = getIntent().getIntExtra("taskId",0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(linearLayoutManager);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        reqRWList();
    }

    private void reqRWList() {
        // Clearing before the request means the old adapter shows an empty list until the response
        // arrives. If the request fails, the list stays empty.
        list.clear();
        if (taskDescRWAdapter != null) taskDescRWAdapter.notifyDataSetChanged();
        L.v(TAG,"获取到的数据为"+taskId);
        listDisposable = HttpClient.getInstance().service.missionList(token,taskId,0).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TaskRWList>() {
            @Override
            public void accept(@NonNull TaskRWList taskRWList) throws Exception {
                // Only a result of 1 refills the list and rebuilds the adapter; any other result
                // is only logged.
                if(taskRWList.getResult() == 1){
                    list.addAll(taskRWList.getResponse());
                    // An empty response shows the ll_hint view instead of leaving a blank list.
                    if(list != null && list.size() > 0){
                        ll_hint.setVisibility(View.GONE);
                    }else{
                        ll_hint.setVisibility(View.VISIBLE);
                    }
                    // A new adapter with fresh listeners replaces the previous one on every
                    // successful load.
                    taskDescRWAdapter = new TaskDescRWAdapter(list);
                    // A child-view click also records the subtask id in rwId and in preferences
                    // before opening the group. A plain item click only opens the group.
                    taskDescRWAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            rwId = list.get(position).getDataId();
                            SharedPreferenceModule.getInstance().setInt("rwId",rwId);
                            goGroup(position);
                        }
                    });
                    taskDescRWAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            goGroup(position);
                        }
                    });
                    rl_view.setAdapter(taskDescRWAdapter);
                }
                L.v(TAG,"请求任务列表"+taskRWList.getMessage()+"==="+taskRWList.getResult());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                L.v(TAG,"请求任务列表失败"+throwable);
            }
        });
    }

    private void goGroup(int position) {
        // The group lookup is keyed by the tapped subtask's dataId. It runs off the main thread,
        // and the callbacks run on it.
        HttpClient.getInstance().service.getTid(token,list.get(position).getDataId(),2)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IMBean>() {
            @Override
            public void accept(@NonNull IMBean imBean) throws Exception {
                // On success the group id, group name and groupType 2 are saved for the chat
                // screen, and then login starts with the subtask's id and isChildTask true.
                if(imBean.getResult() == 1) {
                    roomId = imBean.getResponse().getTid();
                    accId = imBean.getResponse().getAccId();
                    SharedPreferenceModule.getInstance().setString("roomId",roomId);
                    imToken = imBean.getResponse().getImToken();
                    SharedPreferenceModule.getInstance().setString("tName",imBean.getResponse().getTname());
                    SharedPreferenceModule.getInstance().setInt("groupType",2);
                    login(list.get(position).getDataId(),true);
                }
                L.v(TAG,"获取讨论组对应im群组id"+imBean.getMessage()+"==="+imBean.getResult());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                L.v(TAG,"获取讨论组对应im群组id失败");
                CustomizedUtil.showToast("获取讨论组失败");
            }
        });
    }

    /**
     * The closing request uses the rwId field, not pos, so it closes the subtask from the last
     * child click.
     */
    private void showFinishDialog(int pos) {
        L.v(TAG,"显示对话框时的任务id："+rwId);
        finishRWDialog = new FinishRWDialog(this);
        finishRWDialog.setOnFinishRWListener(new FinishRWDialog.OnFinishRWListener() {
            @Override
            public void finishRW() {
                HttpClient.getInstance().service.closeRW(token,rwId).subscribeOn(Schedulers.newThread()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@NonNull Release release) throws Exception {
                        // The list reloads only when the result is 1. The server message is
                        // toasted and the dialog dismissed in either case.
                        if(release.getResult() == 1){
                            reqRWList();
                        }
                        CustomizedUtil.showToast(release.getMessage());
                        finishRWDialog.dismiss();
                        L.v(TAG,"关闭"+release.getMessage()+"==="+release.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG,"关闭失败"+throwable);
                        CustomizedUtil.showToast("关闭失败"+throwable);
                        finishRWDialog.dismiss();
                    }
                });
            }
        });
        finishRWDialog.show();
    }

    /**
     * Builds the intent with the extras this screen reads and starts it from the given context.
     */
    public static void launch(final Context context, int taskId,
                              String taskName, boolean canAdd) {
        Intent intent = new Intent();
        intent.putExtra("taskId",taskId);
        intent.putExtra("taskName",taskName);
        intent.putExtra("canAdd",canAdd);
        intent.setClass(context, ZTaskActivity.class);
        context.startActivity(intent);
    }

    /**
     * A cancellable progress dialog covers the login. Cancelling aborts the pending request and
     * hides the dialog; the taskId parameter goes to the chat screen instead of the field.
     */
    private void login(int taskId,final boolean isChildTask) {
        DialogMaker.showProgressDialog(this, null, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (loginRequest != null) {
                    loginRequest.abort();
                    onLoginDone();
                }
            }
        }).setCanceledOnTouchOutside(false);
        // 使用服务器返回的accid和token登录云信
        loginRequest = NimUIKit.login(new LoginInfo(accId, imToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The progress dialog is dismissed first, then the account is cached and the team
                // chat opens for roomId.
                onLoginDone();
                DemoCache.setAccount(accId);
                TeamMessageActivity.start(ZTaskActivity.this, taskId,roomId, isChildTask,commonTeamSessionCustomization, null, null);
                SharedPreferenceModule.getInstance().setInt("showType", 2);
            }
            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Codes 302 and 404 show a fixed failure string; any other code is shown in the
                // toast and the account id is logged.
                if (code == 302 || code == 404) {
                    CustomizedUtil.showToast(R.string.login_failed);
                } else {
                    CustomizedUtil.showToast("登录失败: " + code);
                    L.v(TAG,"讨论组accid为"+accId);
                }
            }
            @Override
            public void onException(Throwable exception) {
                CustomizedUtil.showToast(R.string.login_exception);
                onLoginDone();
            }
        });
    }
    /**
     * Nulling loginRequest makes a later cancel of the dialog do nothing.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add_child_task:
                // Opens the add-subtask screen for the same taskId; its OK result is caught in
                // onActivityResult.
                NewZTaskActivity.launch(this,getIntent().getIntExtra("taskId",0),false,2000);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the list, whatever its request code.
        if(resultCode == RESULT_OK)
            reqRWList();
    }
    @Override
    protected void onDestroy() {
        // Cancelling the list subscription keeps its callback from touching views after the screen
        // is gone.
        if (listDisposable != null) listDisposable.dispose();
        super.onDestroy();
    }
}
