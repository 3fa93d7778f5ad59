/*
 * Loads the user's topics page by page into a RecyclerView and shows an empty view when the first
 * page has none. A reload resets to page 1 and builds a new adapter. Later pages arrive through
 * the adapter's load-more callback. Tapping a row first asks the server for the row's IM team
 * (openChat), keeping its id, account and token in fields. It then logs in to NIM with those
 * (login) and, on success, opens the team chat. EventBus InviteEvent posts also trigger a reload
 * while the view exists.
 */
package com.valvilia.counsellor.task.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.IMBean;
import com.valvilia.counsellor.entity.Task;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.im.DemoCache;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.main.activity.TeamMessageActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.TaskItemAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.CustomLoadMoreView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的议题: the topics the user belongs to (tasks/tasklist), page by page. A row opens the topic's
 * team chat: its IM group (im/getTid, type 1 topic, 2 sub-topic), then the IM login.
 */
public class TaskFragment extends BaseFragment {

    private static final String TAG = "TaskFragment";
    /**
     * Static, so one customization object is shared by every chat this class opens.
     */
    private static SessionCustomization commonTeamSessionCustomization = new SessionCustomization();

    RecyclerView brl_list;
    LinearLayout ll_empty;
    LinearLayout ll_task;

    private View view;
    private TaskItemAdapter taskAdapter;
    /**
     * Set while a NIM login is pending and cleared by onLoginDone; the progress dialog's cancel
     * handler uses it to abort.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    /** The next page to ask for. */
    int pageIndex = 1;
    /**
     * Written by reqTaskList and openChat, then read by login's callbacks when the IM login runs.
     */
    String token, accId, roomId, imToken;

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not just the view's, so events can arrive
        // with no view; onInviteEvent checks for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached across view recreations. It is detached from its old parent
        // first, because a View can have only one parent and adding it again would throw.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Binding and layout-manager setup happen only on this first inflation.
            view = inflater.inflate(R.layout.task_fragment_layout, null, false);
            ButterKnife.bind(this, view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            brl_list.setLayoutManager(layoutManager);
        }
        return view;
    }

    /** Reloads on every return, so a topic just published or joined shows. */
    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts over from page 1, which replaces the adapter with a fresh one.
        pageIndex = 1;
        reqTaskList();
    }

    /** Posted when the "my topics" tab is selected. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInviteEvent(InviteEvent event) {
        // Ignored until onCreateView has built the view, since the request touches the list views.
        if (event.isInvite() && view != null) {
            pageIndex = 1;
            reqTaskList();
        }
    }

    private void reqTaskList() {
        token = SharedPreferenceModule.getInstance().getString("token");
        // The handlers compare against the page this request asked for, not the shared pageIndex.
        // Example: a load-more for page 3 is in flight when onResume resets pageIndex to 1. Its
        // late response still takes the page-3 branch and appends.
        final int page = pageIndex;
        HttpClient.getInstance().service.tasklist(token, page, "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task -> {
                    if (task.getResult() != 1) {
                        CustomizedUtil.showToast(task.getMessage());
                        return;
                    }
                    boolean rows = task.getResponse() != null && !task.getResponse().isEmpty();
                    // Page 1 always rebuilds. An empty first page shows the empty view and leaves
                    // any old adapter unused.
                    if (page == 1) {
                        ll_empty.setVisibility(rows ? View.GONE : View.VISIBLE);
                        brl_list.setVisibility(rows ? View.VISIBLE : View.GONE);
                        if (!rows) {
                            return;
                        }
                        taskAdapter = new TaskItemAdapter(task.getResponse());
                        // Load-more re-enters reqTaskList, which requests the current pageIndex.
                        taskAdapter.setOnLoadMoreListener(this::reqTaskList, brl_list);
                        taskAdapter.setLoadMoreView(new CustomLoadMoreView());
                        // Turns load-more off when the first page does not fill the list.
                        taskAdapter.disableLoadMoreIfNotFullPage();
                        // The row's item comes from the adapter, so rows appended by later pages
                        // resolve correctly.
                        taskAdapter.setOnItemClickListener((adapter, v, position) -> openChat(taskAdapter.getItem(position)));
                        brl_list.setAdapter(taskAdapter);
                    } else if (rows) {
                        taskAdapter.addData(task.getResponse());
                        taskAdapter.loadMoreComplete();
                    } else {
                        // An empty later page marks the end, and pageIndex stays put.
                        taskAdapter.loadMoreEnd();
                    }
                    // Advances only after rows arrive. Example: page 2 returns rows, so pageIndex
                    // becomes 3; an empty page 2 leaves it at 2.
                    if (rows) {
                        pageIndex = page + 1;
                    }
                }, throwable -> {
                    // A failed first load shows the empty view; a failed later page lets the
                    // adapter offer a retry.
                    if (page == 1) {
                        ll_empty.setVisibility(View.VISIBLE);
                        brl_list.setVisibility(View.GONE);
                    } else {
                        taskAdapter.loadMoreFail();
                    }
                    L.v(TAG, "请求我的议题失败" + throwable);
                });
    }

    /** stype 0 is a topic (group type 1), any other a sub-topic (group type 2). */
    private void openChat(Task.ResponseBean item) {
        // stype 0 asks for team type 1; any other value asks for type 2.
        final boolean isChildTask = item.getStype() != 0;
        HttpClient.getInstance().service.getTid(token, item.getDataId(), isChildTask ? 2 : 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((IMBean imBean) -> {
                    if (imBean.getResult() == 1) {
                        // These fields and the saved "roomId" and "tName" entries are what login
                        // and the chat screen use next.
                        roomId = imBean.getResponse().getTid();
                        accId = imBean.getResponse().getAccId();
                        imToken = imBean.getResponse().getImToken();
                        SharedPreferenceModule.getInstance().setString("roomId", roomId);
                        SharedPreferenceModule.getInstance().setString("tName", imBean.getResponse().getTname());
                        login(item.getDataId(), isChildTask);
                    } else {
                        CustomizedUtil.showToast(imBean.getMessage());
                    }
                }, throwable -> {
                    L.v(TAG, "获取讨论组对应im群组id失败");
                    CustomizedUtil.showToast("获取讨论组失败");
                });
    }

    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    private void login(final int topicId, final boolean isChildTask) {
        // The dialog can be cancelled by back but not by touching outside; cancelling aborts the
        // pending login.
        DialogMaker.showProgressDialog(getActivity(), null, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Skips the abort if the login has already finished and onLoginDone has cleared
                // the future.
                if (loginRequest != null) {
                    loginRequest.abort();
                    onLoginDone();
                }
            }
        }).setCanceledOnTouchOutside(false);
        loginRequest = NimUIKit.login(new LoginInfo(accId, imToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                onLoginDone();
                DemoCache.setAccount(accId);
                TeamMessageActivity.start(getActivity(), topicId, roomId, isChildTask, commonTeamSessionCustomization, null, null);
                // The group type and show type are stored only after a successful login.
                SharedPreferenceModule.getInstance().setInt("groupType", 2);
                SharedPreferenceModule.getInstance().setInt("showType", 2);
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Codes 302 and 404 get the fixed login_failed text; any other code is shown as a
                // number.
                if (code == 302 || code == 404) {
                    CustomizedUtil.showToast(R.string.login_failed);
                } else {
                    CustomizedUtil.showToast("登录失败: " + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                CustomizedUtil.showToast(R.string.login_exception);
                onLoginDone();
            }
        });
    }
}
