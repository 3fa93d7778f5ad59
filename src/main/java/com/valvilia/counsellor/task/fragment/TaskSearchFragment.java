/*
 * Backs a search screen that runs one of four keyword searches, chosen by the index given to the
 * constructor: the user's topics, the user's votes, the topic square or the vote square. Pressing
 * Enter stores the query, resets paging to page 1 and calls the matching first-page request, which
 * builds a fresh adapter. Each adapter's load-more listener then calls a companion method that
 * appends the next page. All of these requests share the pageIndex, searchName and token fields.
 * Tapping a topic may first show a permission or join dialog, then fetch an IM group through
 * getTid and log in to the IM service before the team chat screen opens.
 */
package com.valvilia.counsellor.task.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.IMBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.Task;
import com.valvilia.counsellor.entity.TaskRWList;
import com.valvilia.counsellor.entity.VoteListBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.im.DemoCache;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.main.activity.TeamMessageActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.TenderBasicnfoActivity;
import com.valvilia.counsellor.task.activity.VoteDescActivity;
import com.valvilia.counsellor.task.adapter.TaskItemAdapter;
import com.valvilia.counsellor.task.adapter.TaskSquaresAdapter;
import com.valvilia.counsellor.task.adapter.VoteAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.CustomLoadMoreView;
import com.valvilia.counsellor.view.XDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * mPosition fixes the mode for the whole instance. The switches below handle only 0 to 3. With any
 * other value the title stays unset, and Enter only stores the query and resets pageIndex without
 * sending a request.
 */
public class TaskSearchFragment extends BaseFragment {

    private static final String TAG = "TaskSearchFragment";

    /**
     * Cached root view. onCreateView inflates it once and returns this same object on every later
     * call.
     */
    private View view;
    /**
     * Static, so every instance of this fragment shares one customization object, and it is passed
     * to each TeamMessageActivity.start call.
     */
    private static SessionCustomization commonTeamSessionCustomization = new SessionCustomization();
    /**
     * Pending IM login. It is non-null only between the NimUIKit.login call and onLoginDone, which
     * lets the progress dialog's cancel listener abort it.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * Next page to request in whichever mode is active. Enter and the cancel button reset it to 1.
     * A first-page request sets it to 2 when it returns data; searchTask sets it even for an empty
     * page. Each load-more that returns a non-empty page adds one. Example: a search followed by
     * two successful load-mores leaves it at 4.
     */
    int pageIndex = 1;
    /**
     * accId, roomId and imToken are filled in by each successful getTid response and read by
     * login, so they must be assigned before login runs. roomId is also copied to shared
     * preferences.
     */
    String accId;
    String roomId;
    String imToken;
    /**
     * Session token read from shared preferences in initView and sent with every request. When
     * nothing is saved it holds the literal text "null".
     */
    String token;
    /**
     * Query sent to the server. It changes only when Enter is pressed or the cancel button clears
     * it, so load-more pages use the last searched query, not whatever is currently typed.
     */
    String searchName = "";
    TaskItemAdapter taskAdapter;
    VoteAdapter voteAdapter;
    TaskSquaresAdapter taskSquaresAdapter;
    /**
     * Permission label that updateTaskInfo sends. The category dialog's three buttons overwrite
     * it. Because it is a field it keeps the last choice between dialogs, and confirming without
     * tapping a button sends the current value.
     */
    String taskRtype = "公开可见";
    /**
     * Topic-square results. initData sets an empty list and each searchTask success replaces it.
     * Its items supply the dataId passed to login.
     */
    List<Task.ResponseBean> tasksBeenList;
    List<TaskRWList.ResponseBean> list;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    /**
     * First page of the user's-topic results. Each reqTaskList success that carries data replaces
     * it, and a page-1 search that returns data clears it first.
     */
    List<Task.ResponseBean> taskList;

    //进入的模块
    @SuppressLint("ValidFragment")
    public TaskSearchFragment(int index) {
        // Android recreates fragments through the no-argument constructor, and that leaves
        // mPosition at 0. The index given here only holds for the instance built with it.
        mPosition = index;
    }

    /**
     * Used when the framework recreates the fragment. mPosition then keeps its default of 0, which
     * is the user's-topic mode.
     */
    public TaskSearchFragment() {
    }

    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;

    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    /**
     * Values 0 to 3 select the user's topics, the user's votes, the topic square or the vote
     * square. The title, the hint and the Enter search all switch on it.
     */
    private int mPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData runs here, before any view exists, so tasksBeenList is non-null even before the
        // first topic-square search.
        initData();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // On a later onCreateView call the existing view is detached from its old parent. A View
        // can have only one parent, so handing it to the new container while still attached would
        // throw.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {

            // Inflated with no parent, and the container attaches it after return. Binding and
            // initView run only on this first pass, so the listeners are registered once per
            // instance.
            view = inflater.inflate(R.layout.task_search_fragment_layout, null, false);
            ButterKnife.bind(this, view);

            initView();

        }
        return view;
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    private void initView() {

        // Focus is requested before toggleSoftInput, so when the toggle shows the keyboard it
        // types into the search field.
        et_search.setFocusable(true);
        et_search.setFocusableInTouchMode(true);
        et_search.requestFocus();

        // Only the label and hint differ between modes here. The search itself is chosen again in
        // the Enter handler.
        switch (mPosition) {
            case 0:
                tv_title_name.setText("当前位置：我的议题");
                et_search.setHint("关键字搜索议题");
                break;
            case 1:
                tv_title_name.setText("当前位置：我的投票");
                et_search.setHint("关键词搜索投票");
                break;
            case 2:
                tv_title_name.setText("当前位置：议题广场");
                et_search.setHint("关键字搜索议题");
                break;
            case 3:
                tv_title_name.setText("当前位置：投票广场");
                et_search.setHint("关键词搜索投票");
                break;
        }

        // toggleSoftInput flips the keyboard's current state, so it opens the keyboard when
        // hidden. HIDE_NOT_ALWAYS only matters when the toggle hides it.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        token = SharedPreferenceModule.getInstance().getString("token", "null");
        // One vertical linear layout serves all four modes. Each search replaces the adapter,
        // never the layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        brl_view.setLayoutManager(layoutManager);
        // Any change in scroll state, including the start of a drag, passes the search field to
        // CustomizedUtil.hintKey. The same call is made after a search and on a background tap.
        brl_view.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                CustomizedUtil.hintKey(et_search);
            }
        });

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter arrives twice, once as ACTION_DOWN and once as ACTION_UP. Only the down
                // event runs a search. Returning true for the up event consumes it too, so the key
                // never reaches the EditText's own handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }

                    // The query is captured now and pageIndex reset, so the first-page call asks
                    // for page 1 of the new query.
                    searchName = et_search.getText().toString();
                    pageIndex = 1;
                    // Modes 1 and 3 share reqRWList and differ only in the owner flag: 1 for the
                    // user's votes, 0 for the vote square. Modes 0 and 2 use two separate topic
                    // endpoints.
                    switch (mPosition) {
                        case 0:
                            reqTaskList();
                            break;
                        case 1:
                            reqRWList(1);
                            break;
                        case 2:
                            searchTask();
                            break;
                        case 3:
                            reqRWList(0);
                            break;
                    }
                    CustomizedUtil.hintKey(et_search);
                    return true;
                }
                return false;
            }
        });

    }

    //请求投票
    private void reqRWList(int owner) {

        // Requests the first page of votes on a new thread and handles the reply on the main
        // thread, because the callbacks change views.
        HttpClient.getInstance().service.voteInfoListSearch(token, searchName, pageIndex, owner)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VoteListBean>() {
                    @Override
                    public void accept(@NonNull VoteListBean voteListBean) throws Exception {

                        // Any result other than 1 leaves the screen unchanged and is only logged.
                        if (voteListBean.getResult() == 1) {

                            // For a non-empty page, pageIndex moves from 1 to 2, the list is
                            // shown, and a new VoteAdapter replaces any adapter from an earlier
                            // search. A null or empty response shows the hint view instead.
                            if (voteListBean.getResponse() != null && !voteListBean.getResponse().isEmpty()) {

                                pageIndex++;
                                ll_hint.setVisibility(View.GONE);
                                brl_view.setVisibility(View.VISIBLE);

                                voteAdapter = new VoteAdapter(voteListBean.getResponse());

                                // Load-more is wired to reqRWList2 with the same owner flag, so
                                // later pages come from the same vote list.
                                voteAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        reqRWList2(owner);
                                    }
                                }, brl_view);
                                voteAdapter.setLoadMoreView(new CustomLoadMoreView());
                                // BaseQuickAdapter turns load-more off when the first page does
                                // not fill the RecyclerView, so a short result list never triggers
                                // reqRWList2.
                                voteAdapter.disableLoadMoreIfNotFullPage();

                                voteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                        // The tapped vote's id and a status are saved to shared
                                        // preferences before VoteDescActivity starts. voteStatus
                                        // is 1 whenever getStatus is non-zero; otherwise it is the
                                        // item's part type. For example, status 2 gives 1, while
                                        // status 0 with part type 3 gives 3.
                                        SharedPreferenceModule.getInstance().setInt("voteId", voteAdapter.getItem(position).getDataId());
                                        SharedPreferenceModule.getInstance().setInt("voteStatus", voteAdapter.getItem(position).getStatus() != 0 ? 1 : voteAdapter.getItem(position).getPartType());
                                        ActivityUtils.startActivity(getActivity(), VoteDescActivity.class);
                                    }
                                });

                                brl_view.setAdapter(voteAdapter);

                            } else {
                                ll_hint.setVisibility(View.VISIBLE);
                                brl_view.setVisibility(View.GONE);
                            }
                        }

                        L.v(TAG, "请求投票列表" + voteListBean.getMessage() + "===" + voteListBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        // A network or parse failure hides the list and shows the hint, the same
                        // view state as an empty result.
                        ll_hint.setVisibility(View.VISIBLE);
                        brl_view.setVisibility(View.GONE);

                        L.v(TAG, "请求投票列表失败" + throwable);
                    }
                });

    }

    //请求投票
    private void reqRWList2(int owner) {

        // Load-more for votes. It requests pageIndex with the stored searchName and owner and
        // appends to the existing voteAdapter, so it depends on reqRWList having created that
        // adapter.
        HttpClient.getInstance().service.voteInfoListSearch(token, searchName, pageIndex, owner)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VoteListBean>() {
                    @Override
                    public void accept(@NonNull VoteListBean voteListBean) throws Exception {

                        if (voteListBean.getResult() == 1) {

                            // A non-empty page is appended and pageIndex advanced. An empty page
                            // calls loadMoreEnd, after which the adapter stops asking for more.
                            // Example: pages 2 and 3 return items and page 4 returns none, which
                            // leaves pageIndex at 4.
                            if (voteListBean.getResponse().size() > 0) {
                                voteAdapter.addData(voteListBean.getResponse());
                                voteAdapter.loadMoreComplete();
                                // Same effect as adding one: the pre-increment already stores the
                                // new value, and the assignment writes it again.
                                pageIndex = ++pageIndex;
                            } else {
                                voteAdapter.loadMoreEnd();
                            }

                            voteAdapter.notifyDataSetChanged();
                        }

                        L.v(TAG, "请求投票列表" + voteListBean.getMessage() + "===" + voteListBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // pageIndex stays as it was; the adapter is told the page failed.
                        voteAdapter.loadMoreFail();
                        L.v(TAG, "请求投票列表失败" + throwable);
                    }
                });

    }

    //请求课题
    private void reqTaskList() {

        // Fetches the first page of the user's own topics for searchName and handles the reply on
        // the main thread.
        HttpClient.getInstance().service.taskListSearch(token, pageIndex, searchName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Task>() {
                    @Override
                    public void accept(@NonNull Task task) throws Exception {

                        if (task.getResult() == 1) {

                            if (task.getResponse() != null && !task.getResponse().isEmpty()) {

                                ll_hint.setVisibility(View.GONE);
                                brl_view.setVisibility(View.VISIBLE);

                                // On a page-1 search that returned data, the previous list and the
                                // old adapter's rows are emptied before both are replaced.
                                if (pageIndex == 1) {
                                    if (taskList != null && !taskList.isEmpty()) {
                                        taskList.clear();
                                        if (taskAdapter != null) {
                                            taskAdapter.getData().clear();
                                            taskAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                                // Set to 2 rather than incremented, because this method only runs
                                // after Enter has reset pageIndex to 1.
                                pageIndex = 2;
                                taskList = task.getResponse();

                                // A new adapter is created for every response, so the listeners
                                // below are tied to this response.
                                taskAdapter = new TaskItemAdapter(taskList);

                                // Scrolling near the end calls reqTaskListMore, which appends to
                                // this adapter and advances pageIndex.
                                taskAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {

                                        reqTaskListMore();
                                    }
                                }, brl_view);

                                taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @SuppressLint("InflateParams")
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                                        // Rows are read from task.getResponse(), the first-page
                                        // list captured by this callback. A topic with isAdmin 0
                                        // and viewStatus 5 first opens the category dialog. Every
                                        // other topic goes straight to fetching its IM group.
                                        if (task.getResponse().get(position).getIsAdmin() == 0 && task.getResponse().get(position).getViewStatus() == 5) {


                                            // Inflated without a parent because XDialog receives
                                            // it as its content view.
                                            View parent = getActivity().getLayoutInflater().inflate(R.layout.task_category_dialog, null);

                                            final XDialog mMyDialog = new XDialog(getActivity(), 0, 0, parent, R.style.DialogTheme);
                                            mMyDialog.setCancelable(true);
                                            mMyDialog.show();

                                            final TextView tv_can_join = (TextView) parent.findViewById(R.id.tv_can_join);

                                            final TextView tv_public = (TextView) parent.findViewById(R.id.tv_public);

                                            final TextView tv_private = (TextView) parent.findViewById(R.id.tv_private);

                                            // The three buttons behave as a radio group. Each one
                                            // paints itself pressed with white text, resets the
                                            // other two to the normal look, and writes its own
                                            // label into taskRtype.
                                            tv_private.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    tv_can_join.setBackgroundResource(R.drawable.task_permission_normal);
                                                    tv_can_join.setTextColor(getResources().getColor(R.color.main_color));

                                                    tv_public.setBackgroundResource(R.drawable.task_permission_normal);
                                                    tv_public.setTextColor(getResources().getColor(R.color.main_color));

                                                    tv_private.setBackgroundResource(R.drawable.task_permission_press);
                                                    tv_private.setTextColor(getResources().getColor(R.color.white));

                                                    taskRtype = "内部";
                                                }
                                            });

                                            tv_public.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    tv_can_join.setBackgroundResource(R.drawable.task_permission_normal);
                                                    tv_can_join.setTextColor(getResources().getColor(R.color.main_color));

                                                    tv_private.setBackgroundResource(R.drawable.task_permission_normal);
                                                    tv_private.setTextColor(getResources().getColor(R.color.main_color));

                                                    tv_public.setBackgroundResource(R.drawable.task_permission_press);
                                                    tv_public.setTextColor(getResources().getColor(R.color.white));

                                                    taskRtype = "公开可见";

                                                }
                                            });

                                            tv_can_join.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    tv_can_join.setTextColor(getResources().getColor(R.color.white));
                                                    tv_private.setTextColor(getResources().getColor(R.color.main_color));
                                                    tv_public.setTextColor(getResources().getColor(R.color.main_color));

                                                    tv_private.setBackgroundResource(R.drawable.task_permission_normal);
                                                    tv_public.setBackgroundResource(R.drawable.task_permission_normal);
                                                    tv_can_join.setBackgroundResource(R.drawable.task_permission_press);
                                                    taskRtype = "允许申请加入";

                                                }
                                            });

                                            TextView tv_confirm = (TextView) parent.findViewById(R.id.tv_confirm);

                                            // Confirm closes the dialog and sends taskRtype for
                                            // the tapped topic. Only when that update returns
                                            // result 1 does it fetch the group with type 1 and log
                                            // in as a main topic, with isChildTask false.
                                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    mMyDialog.dismiss();

                                                    HttpClient.getInstance().service.updateTaskInfo(token, task.getResponse().get(position).getDataId(), taskRtype, null, null)
                                                            .subscribeOn(Schedulers.newThread())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(new Consumer<Release>() {
                                                                @Override
                                                                public void accept(@NonNull Release release) throws Exception {

                                                                    if (release.getResult() == 1) {

                                                                        // Same group lookup as the direct path below. Its
                                                                        // response fields must be stored before login reads
                                                                        // them.
                                                                        HttpClient.getInstance().service.getTid(token, task.getResponse().get(position).getDataId(), 1)
                                                                                .subscribeOn(Schedulers.newThread())
                                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                                .subscribe(new Consumer<IMBean>() {
                                                                                    @Override
                                                                                    public void accept(@NonNull IMBean imBean) throws Exception {

                                                                                        if (imBean.getResult() == 1) {

                                                                                            roomId = imBean.getResponse().getTid();
                                                                                            accId = imBean.getResponse().getAccId();
                                                                                            SharedPreferenceModule.getInstance().setString("roomId", roomId);
                                                                                            imToken = imBean.getResponse().getImToken();
                                                                                            SharedPreferenceModule.getInstance().setString("tName", imBean.getResponse().getTname());
                                                                                            // taskList was assigned this response when the
                                                                                            // adapter was built. login also reads the accId,
                                                                                            // roomId and imToken set just above.
                                                                                            login(taskList.get(position).getDataId(), false);

                                                                                        }

                                                                                        L.v(TAG, "获取讨论组对应im群组id" + imBean.getMessage() + "===" + imBean.getResult());
                                                                                    }
                                                                                }, new Consumer<Throwable>() {
                                                                                    @Override
                                                                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                                                                        L.v(TAG, "获取讨论组对应im群组id失败");
                                                                                        CustomizedUtil.showToast("获取讨论组失败");
                                                                                    }
                                                                                });

                                                                    }

                                                                }
                                                            }, new Consumer<Throwable>() {
                                                                @Override
                                                                public void accept(@NonNull Throwable throwable) throws Exception {

                                                                }
                                                            });

                                                }
                                            });

                                        } else {

                                            // stype 0 requests the group with type 1 and opens it
                                            // as a main topic. Any other stype uses type 2 and
                                            // passes isChildTask true to login.
                                            if (task.getResponse().get(position).getStype() == 0) {
                                                HttpClient.getInstance().service.getTid(token, task.getResponse().get(position).getDataId(), 1)
                                                        .subscribeOn(Schedulers.newThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Consumer<IMBean>() {
                                                            @Override
                                                            public void accept(@NonNull IMBean imBean) throws Exception {

                                                                // Only result 1 yields a group to open. Any other
                                                                // result is only logged.
                                                                if (imBean.getResult() == 1) {

                                                                    roomId = imBean.getResponse().getTid();
                                                                    accId = imBean.getResponse().getAccId();
                                                                    SharedPreferenceModule.getInstance().setString("roomId", roomId);
                                                                    imToken = imBean.getResponse().getImToken();
                                                                    SharedPreferenceModule.getInstance().setString("tName", imBean.getResponse().getTname());
                                                                    login(taskList.get(position).getDataId(), false);

                                                                }

                                                                L.v(TAG, "获取讨论组对应im群组id" + imBean.getMessage() + "===" + imBean.getResult());
                                                            }
                                                        }, new Consumer<Throwable>() {
                                                            @Override
                                                            public void accept(@NonNull Throwable throwable) throws Exception {
                                                                L.v(TAG, "获取讨论组对应im群组id失败");
                                                                CustomizedUtil.showToast("获取讨论组失败");
                                                            }
                                                        });
                                            } else {
                                                // Child-topic path. It matches the branch above
                                                // apart from group type 2 and isChildTask true.
                                                HttpClient.getInstance().service.getTid(token, task.getResponse().get(position).getDataId(), 2)
                                                        .subscribeOn(Schedulers.newThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Consumer<IMBean>() {
                                                            @Override
                                                            public void accept(@NonNull IMBean imBean) throws Exception {

                                                                if (imBean.getResult() == 1) {

                                                                    roomId = imBean.getResponse().getTid();
                                                                    accId = imBean.getResponse().getAccId();
                                                                    SharedPreferenceModule.getInstance().setString("roomId", roomId);
                                                                    imToken = imBean.getResponse().getImToken();
                                                                    SharedPreferenceModule.getInstance().setString("tName", imBean.getResponse().getTname());
                                                                    login(taskList.get(position).getDataId(), true);

                                                                }

                                                                L.v(TAG, "获取讨论组对应im群组id" + imBean.getMessage() + "===" + imBean.getResult());
                                                            }
                                                        }, new Consumer<Throwable>() {
                                                            @Override
                                                            public void accept(@NonNull Throwable throwable) throws Exception {
                                                                L.v(TAG, "获取讨论组对应im群组id失败");
                                                                CustomizedUtil.showToast("获取讨论组失败");
                                                            }
                                                        });

                                            }

                                        }
                                    }
                                });

                                // Setting the new adapter replaces the list from the previous
                                // search.
                                brl_view.setAdapter(taskAdapter);
                                taskAdapter.notifyDataSetChanged();

                            } else {
                                // With no data the hint is shown and the list hidden, while
                                // taskList and pageIndex keep their current values.
                                ll_hint.setVisibility(View.VISIBLE);
                                brl_view.setVisibility(View.GONE);
                            }

                        }

                        L.v(TAG, "请求课题列表成功" + task.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        ll_hint.setVisibility(View.VISIBLE);
                        brl_view.setVisibility(View.GONE);

                        L.v(TAG, "请求课题列表失败" + throwable);
                    }
                });

    }

    //请求课题
    private void reqTaskListMore() {

        // Load-more for the user's topics. It asks for pageIndex with the last query and appends
        // to taskAdapter, so it depends on reqTaskList having created that adapter.
        HttpClient.getInstance().service.taskListSearch(token, pageIndex, searchName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Task>() {
                    @Override
                    public void accept(@NonNull Task task) throws Exception {


                        if (task.getResult() == 1) {

                            // An empty page ends loading. A non-empty page is appended and
                            // pageIndex advanced by one.
                            if (task.getResponse().size() > 0) {
                                taskAdapter.addData(task.getResponse());
                                taskAdapter.loadMoreComplete();
                                pageIndex = ++pageIndex;
                            } else {
                                taskAdapter.loadMoreEnd();
                            }

                            taskAdapter.notifyDataSetChanged();

                        }
                        L.v(TAG, "请求课题列表成功" + task.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        // loadMoreFail leaves pageIndex unchanged, so a retry from the adapter
                        // asks for the same page again.
                        taskAdapter.loadMoreFail();
                        L.v(TAG, "请求课题列表失败" + throwable);
                    }
                });

    }

    /**
     * 搜索课题
     */
    private void searchTask() {

        // The list is made visible before the request returns, so the previous results stay on
        // screen until the new adapter is set.
        brl_view.setVisibility(View.VISIBLE);

        HttpClient.getInstance().service.taskSquaresList(token, searchName, pageIndex)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Task>() {
                    @Override
                    public void accept(@NonNull Task task) throws Exception {

                        // Unlike the other first-page requests, any result of 1 sets pageIndex to
                        // 2 and builds an adapter even when the page is empty. Only the hint's
                        // visibility depends on the list size.
                        if (task.getResult() == 1) {

                            pageIndex = 2;
                            L.v(TAG, "搜索" + task.getMessage() + "===" + task.getResult());

                            tasksBeenList = task.getResponse();

                            if (tasksBeenList.size() > 0) {
                                ll_hint.setVisibility(View.GONE);
                            } else {
                                ll_hint.setVisibility(View.VISIBLE);
                            }

                            // Any earlier topic-square adapter is replaced, and reqTaskList2
                            // appends to this one.
                            taskSquaresAdapter = new TaskSquaresAdapter(tasksBeenList);

                            taskSquaresAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    reqTaskList2();
                                }
                            }, brl_view);
                            taskSquaresAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @SuppressLint("InflateParams")
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                                    // Branches on the tapped topic's viewStatus. 0 opens the
                                    // basic-info screen and 3 offers to apply to join. Any other
                                    // value opens the chat only when isPermit is 1; otherwise a
                                    // no-permission toast is shown.
                                    if (task.getResponse().get(position).getViewStatus() == 0) {

                                        // The last argument is true exactly when the topic's
                                        // isAdmin is 0.
                                        TenderBasicnfoActivity.launch(getActivity(), task.getResponse().get(position).getDataId(), task.getResponse().get(position).getIsAdmin() == 0);

                                    } else {
                                        if (task.getResponse().get(position).getViewStatus() == 3) {
                                            // A generic two-button dialog. Cancel only dismisses
                                            // it; confirm dismisses it and sends applyJoinTask for
                                            // this topic.
                                            View parent = getActivity().getLayoutInflater().inflate(R.layout.global_dialog, null);

                                            final XDialog mMyDialog = new XDialog(getActivity(), 0, 0, parent, R.style.DialogTheme);
                                            mMyDialog.setCancelable(true);
                                            mMyDialog.show();

                                            TextView tv_cancel = (TextView) parent.findViewById(R.id.tv_cancel);

                                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    mMyDialog.dismiss();
                                                }
                                            });

                                            TextView tv_confirm = (TextView) parent.findViewById(R.id.tv_confirm);
                                            tv_confirm.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    mMyDialog.dismiss();
                                                    HttpClient.getInstance().service.applyJoinTask(token, task.getResponse().get(position).getDataId())
                                                            .subscribeOn(Schedulers.newThread())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(new Consumer<Release>() {
                                                                @Override
                                                                public void accept(@NonNull Release release) throws Exception {

                                                                    release.getResult();

                                                                }
                                                            }, new Consumer<Throwable>() {
                                                                @Override
                                                                public void accept(@NonNull Throwable throwable) throws Exception {
                                                                }
                                                            });


                                                }
                                            });
                                        } else {

                                            if (task.getResponse().get(position).getIsPermit() == 1) {

                                                // Opened as a main topic: group type 1 and
                                                // isChildTask false.
                                                HttpClient.getInstance().service.getTid(token, task.getResponse().get(position).getDataId(), 1)
                                                        .subscribeOn(Schedulers.newThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Consumer<IMBean>() {
                                                            @Override
                                                            public void accept(@NonNull IMBean imBean) throws Exception {

                                                                if (imBean.getResult() == 1) {

                                                                    roomId = imBean.getResponse().getTid();
                                                                    accId = imBean.getResponse().getAccId();
                                                                    SharedPreferenceModule.getInstance().setString("roomId", roomId);
                                                                    imToken = imBean.getResponse().getImToken();
                                                                    SharedPreferenceModule.getInstance().setString("tName", imBean.getResponse().getTname());
                                                                    // The topic id comes from tasksBeenList, which holds
                                                                    // this response until the next topic-square search
                                                                    // replaces it.
                                                                    login(tasksBeenList.get(position).getDataId(), false);

                                                                }

                                                                L.v(TAG, "获取讨论组对应im群组id" + imBean.getMessage() + "===" + imBean.getResult());
                                                            }
                                                        }, new Consumer<Throwable>() {
                                                            @Override
                                                            public void accept(@NonNull Throwable throwable) throws Exception {
                                                                L.v(TAG, "获取讨论组对应im群组id失败");
                                                                CustomizedUtil.showToast("获取讨论组失败");
                                                            }
                                                        });

                                            } else {
                                                CustomizedUtil.showToast("您没有权限查看该议题");
                                            }

                                        }
                                    }

                                }
                            });

                            // Attaching the adapter activates its load-more listener, and
                            // pageIndex is already 2 at this point.
                            brl_view.setAdapter(taskSquaresAdapter);

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failure is only logged. The list stays visible with whatever adapter
                        // it had.
                        L.v(TAG, "搜索失败" + throwable);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Click targets bound by ButterKnife: the back icon, the background layout and the cancel
     * button.
     */
    @OnClick({R.id.iv_back, R.id.ll_main_layout, R.id.tv_cancel})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.ll_main_layout:
                CustomizedUtil.hintKey(et_search);
                break;
            case R.id.tv_cancel:
                // Cancel resets the query state. pageIndex goes back to 1, the text is cleared,
                // and searchName is reread from the now-empty field. Then the list and the hint
                // are both hidden, so the area stays blank until the next search. The existing
                // adapters and their data are kept.
                pageIndex = 1;
                et_search.setText(null);
                searchName = et_search.getText().toString().trim();
                brl_view.setVisibility(View.GONE);
                ll_hint.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Clears the pending request and closes the progress dialog. Every login outcome calls it, and
     * so does the dialog's cancel path.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    private void login(final int topicId, final boolean isChildTask) {

        // The cancelable progress dialog is shown first, and cancelling it aborts the in-flight
        // login through loginRequest. Touches outside the dialog do not dismiss it.
        DialogMaker.showProgressDialog(getActivity(), null, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // loginRequest is null once onLoginDone has run, so a cancel that arrives later
                // does nothing.
                if (loginRequest != null) {
                    loginRequest.abort();
                    onLoginDone();
                }
            }
        }).setCanceledOnTouchOutside(false);

        // Logs in with the accId and imToken fields that the getTid callback has just set. The
        // returned future is kept so the login can be aborted.
        loginRequest = NimUIKit.login(new LoginInfo(accId, imToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                onLoginDone();
                DemoCache.setAccount(accId);

                // Opens the team chat for topicId in roomId, then stores groupType and showType as
                // 2 in shared preferences.
                TeamMessageActivity.start(getActivity(), topicId, roomId, isChildTask, commonTeamSessionCustomization, null, null);
                SharedPreferenceModule.getInstance().setInt("groupType", 2);
                SharedPreferenceModule.getInstance().setInt("showType", 2);

            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Codes 302 and 404 show the fixed login_failed message. Any other code is shown
                // in the toast, and the accId is logged.
                if (code == 302 || code == 404) {
                    CustomizedUtil.showToast(R.string.login_failed);
                } else {
                    CustomizedUtil.showToast("登录失败: " + code);
                    L.v(TAG, "讨论组accid为" + accId);

                }
            }

            @Override
            public void onException(Throwable exception) {
                // An exception shows login_exception and still clears the pending request and the
                // dialog.
                CustomizedUtil.showToast(R.string.login_exception);
                onLoginDone();
            }
        });
    }

    private void initData() {

        // Gives tasksBeenList a non-null empty list from onCreate onward.
        tasksBeenList = new ArrayList<>();

    }

    private void reqTaskList2() {

        // Load-more for the topic square. It uses the same endpoint and query as searchTask with
        // the current pageIndex and appends to taskSquaresAdapter.
        HttpClient.getInstance().service.taskSquaresList(token, searchName, pageIndex)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Task>() {
                    @Override
                    public void accept(@NonNull Task task) throws Exception {


                        if (task.getResult() == 1) {

                            // A non-empty page is appended, marked complete and advances
                            // pageIndex. An empty page calls loadMoreEnd, which stops further
                            // requests.
                            if (task.getResponse().size() > 0) {
                                taskSquaresAdapter.addData(task.getResponse());
                                taskSquaresAdapter.loadMoreComplete();
                                pageIndex = ++pageIndex;
                            } else {
                                taskSquaresAdapter.loadMoreEnd();
                            }

                            taskSquaresAdapter.notifyDataSetChanged();
                        }
                        L.v(TAG, "请求课题列表成功" + task.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        // Errors in this load-more are only logged.
                        L.v(TAG, "请求课题列表失败" + throwable);
                    }
                });

    }
}
