/*
 * Shows a paged list of tasks from the server, with a category panel that filters it; a tap on a
 * row opens the task's detail screen, asks to apply, or joins the task and opens its group chat.
 * onCreateView binds the views, builds the chip set and calls initView, which reads the token and
 * asks for page one. reqTaskList and reqTaskCategoryList handle page one by building a new
 * TaskSquaresAdapter whose load-more listener calls reqTaskList2 for later pages. The chips in
 * onClick edit two parallel lists, array for the shown labels and paramsArray for the comma-joined
 * filter, and each request reads that filter. Joining a task chains joinTask or joinSubTask, then
 * getTid, then login, which signs in to IM and starts TeamMessageActivity; pageId, taskList,
 * roomId, accId and imToken are shared across these main-thread callbacks.
 */
package com.valvilia.counsellor.task.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.IMBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.Task;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.im.DemoCache;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.main.activity.TeamMessageActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.TenderBasicnfoActivity;
import com.valvilia.counsellor.task.adapter.TaskSquaresAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.LoadingDialog;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick serves every panel button and every category chip, because onCreateView sets this
 * fragment as the click listener on each of them.
 */
public class TaskSquaresListFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "TaskSquaresListFragment";
    int isRefresh = 1;

    /**
     * The task list. Each page-one success gives it a brand-new adapter, and the empty and error
     * paths hide it in favour of ll_empty.
     */
    @BindView(R.id.rl_view)
    RecyclerView brl_list;
    /**
     * Header row holding the category button. It is hidden together with the list while the
     * category panel is open, and close, cancel, confirm and a position-2 refresh event show it
     * again.
     */
    @BindView(R.id.ll_squares_task)
    LinearLayout ll_task;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;//数据为空时显示
    /**
     * Page to ask for on the next request. A fresh load sets it to 1, page-one success sets it to
     * 2, and each non-empty load-more page adds one: after pages 1, 2 and 3 have arrived it holds
     * 4.
     */
    int pageId = 1;//请求页数
    /**
     * Replaced by a new instance on every page-one success; reqTaskList2 appends to whichever
     * instance is current at the time its reply arrives.
     */
    TaskSquaresAdapter taskSquaresAdapter;
    /**
     * initView starts it as an empty list; after page one arrives it refers to that reply's
     * response list, and the join chain for a top-level task reads a row from it by position.
     */
    List<Task.ResponseBean> taskList;
    /**
     * Read once in initView and passed to every server call in this fragment: the list pages, the
     * apply and join calls, and getTid.
     */
    String token;
    /**
     * accId, roomId and imToken are all filled from the latest successful getTid reply just before
     * login runs. login signs in with accId and imToken and hands roomId to the chat screen, so
     * they must be set first.
     */
    String accId;
    String roomId;//讨论组ImId
    String imToken;//讨论组ImToken
    int userType;
    /**
     * The category panel. The chips are looked up inside it, while the panel's cancel and confirm
     * buttons are found on the whole view.
     */
    ViewGroup taskCategory;
    /**
     * tv_category opens the panel; the twelve chips from tvAll to tv_other toggle their selected
     * state; tv_category_list (inside the panel) and tv_category_list_main (on the main view) both
     * show the joined chip labels.
     */
    TextView tv_category, tvAll, tvEconomic, tvCancel, tvConfirm, tvGangaotai, tvPolitical, tvCulture, tvSociety, tvEcology, tvNational,
            tvDiplomatic, tv_party_building, tv_organ, tv_close_category, tv_other, tv_category_list,tv_category_list_main;
    /**
     * Kept in step by the chips. array holds each chosen label with a leading # and a trailing
     * space for display, and paramsArray holds the bare word sent as the filter. The all chip only
     * goes into array, so choosing it leaves paramsArray empty and the request carries an empty
     * filter.
     */
    ArrayList<String> array,paramsArray;
    // The choices held when the panel was opened; cancel and close put them back.
    CategoryChoices choices;

    /**
     * Root view inflated in onCreateView; all findViewById lookups run against it or the panel
     * inside it.
     */
    private View view;

    /**
     * onDestroyView clears both flags, and isCanLoadData returns at once while isInit is false.
     */
    protected boolean isInit = false;// 视图是否已经初始化
    protected boolean isLoad = false;// 数据是否已请求
    /**
     * A single default customization shared by every instance of this fragment and passed
     * unchanged to TeamMessageActivity.start on each successful login.
     */
    private static SessionCustomization commonTeamSessionCustomization = new SessionCustomization();
    /**
     * Made anew for each view in onCreateView with the host activity as context.
     * reqTaskCategoryList shows it, and the list callbacks dismiss it.
     */
    LoadingDialog loadingDialog;

    /**
     * Attaches an empty argument Bundle. Nothing in this fragment reads its arguments; the token
     * and the filter come from SharedPreferenceModule and the chips.
     */
    public static TaskSquaresListFragment newInstance() {
        Bundle args = new Bundle();
        TaskSquaresListFragment fragment = new TaskSquaresListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only logs after the base call. Loading starts from onCreateView and from the refresh event,
     * not from a visibility change.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        L.v(TAG, "setUserVisibleHint，请求数据");
    }

    /**
     * Undoes the EventBus registration made in onCreateView. After this point no RefreshIndexEvent
     * reaches onRefshEvent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, so the returned view is handed to the
        // host unattached and the framework adds it to the container.
        view = inflater.inflate(R.layout.task_squares_fragment_layout, null, false);
        // Fills brl_list, ll_task and ll_empty from their @BindView ids. This must happen before
        // initView, which sets the layout manager on brl_list.
        ButterKnife.bind(this, view);
        // Registered here so that a RefreshIndexEvent posted while the view exists can reset the
        // panel and reload. The view is made again when the host's view is, with no onDestroy
        // between, so a registration that still stands is kept.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both choice lists are recreated with each new view, so a rebuilt view starts with no
        // chip chosen and an empty filter even if the fragment itself lived on.
        array = new ArrayList<>();
        paramsArray = new ArrayList<>();
        // A new dialog for each view, tied to the current activity; the older one, if any, is
        // dropped with the old view.
        loadingDialog=new LoadingDialog(getActivity());
        // Cancel and confirm are found on the whole view, not inside taskCategory; both route to
        // onClick, where they close the panel and either restore the choices or reload.
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        taskCategory = (ViewGroup) view.findViewById(R.id.task_category);
        tv_category = (TextView) view.findViewById(R.id.tv_category);
        tv_category.setOnClickListener(this);
        tvAll = (TextView) taskCategory.findViewById(R.id.tv_all);
        tvAll.setOnClickListener(this);
        tvEconomic = (TextView) taskCategory.findViewById(R.id.tv_economic);
        tvEconomic.setOnClickListener(this);
        tvPolitical = (TextView) taskCategory.findViewById(R.id.tv_political);
        tvPolitical.setOnClickListener(this);
        tvCulture = (TextView) taskCategory.findViewById(R.id.tv_culture);
        tvCulture.setOnClickListener(this);
        tvSociety = (TextView) taskCategory.findViewById(R.id.tv_society);
        tvSociety.setOnClickListener(this);
        tvEcology = (TextView) taskCategory.findViewById(R.id.tv_ecology);
        tvEcology.setOnClickListener(this);
        tvNational = (TextView) taskCategory.findViewById(R.id.tv_national);
        tvNational.setOnClickListener(this);
        tvGangaotai = (TextView) taskCategory.findViewById(R.id.tv_gangaotai);
        tvGangaotai.setOnClickListener(this);
        tvDiplomatic = (TextView) taskCategory.findViewById(R.id.tv_diplomatic);
        tvDiplomatic.setOnClickListener(this);
        tv_party_building = (TextView) taskCategory.findViewById(R.id.tv_party_building);
        tv_party_building.setOnClickListener(this);
        tv_category_list = (TextView) taskCategory.findViewById(R.id.tv_category_list);
        // Found on the whole view rather than inside the panel, so the chosen labels stay visible
        // above the list after the panel closes.
        tv_category_list_main = (TextView) view.findViewById(R.id.tv_category_list_main);
        tv_organ = (TextView) taskCategory.findViewById(R.id.tv_organ);
        tv_organ.setOnClickListener(this);
        tv_other = (TextView) taskCategory.findViewById(R.id.tv_other);
        tv_other.setOnClickListener(this);
        // Needs every chip and both label views found first, since it receives those references
        // here; cancel and close later hand array and paramsArray back to it.
        choices = new CategoryChoices(new TextView[]{tvAll, tvEconomic, tvPolitical, tvCulture, tvSociety,
                tvEcology, tvNational, tvGangaotai, tvDiplomatic, tv_party_building, tv_organ, tv_other},
                tv_category_list, tv_category_list_main);
        // The close control inside the panel behaves exactly like cancel in onClick.
        tv_close_category = (TextView) taskCategory.findViewById(R.id.tv_close_category);
        tv_close_category.setOnClickListener(this);
        // Reset here because the field survives a view rebuild; without it, initView on a rebuilt
        // view could ask for a later page and treat the reply as page one.
        pageId = 1;
        // Reads the token and starts the first page-one request through reqTaskList, with the
        // empty filter the new lists give.
        initView();
        return view;
    }


    //切换到该页时刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefshEvent(RefreshIndexEvent event) {
        // Only an event with isRefresh true and position 2 acts; any other event is ignored.
        if (event.isRefresh()) {
            // The panel is hidden without calling choices.restore, so whatever array and
            // paramsArray hold at this moment becomes the filter for this reload.
            if (event.getPosition() == 2) {
                ll_task.setVisibility(View.VISIBLE);
                brl_list.setVisibility(View.VISIBLE);
                taskCategory.setVisibility(View.GONE);
                // Set to 1 so reqTaskList treats the reply as page one: it clears the old rows and
                // builds a new adapter.
                pageId = 1;
                reqTaskList();
            }

        }

    }

    /**
     * Only logs after the base call; no request is made here.
     */
    @Override
    public void onStart() {
        super.onStart();
        L.v(TAG, "执行了生命周期方法，请求数据");

    }

    /**
     * Calls initView again only once the view is set up and the fragment is visible to the user,
     * then marks the data as requested.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        // getUserVisibleHint reflects the last value passed to setUserVisibleHint; the default is
        // true.
        if (getUserVisibleHint()) {
            initView();
            isLoad = true;
        }
    }

    /**
     * Clears both flags together with the view, so isCanLoadData waits until the next setup before
     * it loads.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isLoad = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isRefresh = 2;
    }

    /**
     * Reads the token and user type, replaces taskList with an empty list, gives the list a
     * vertical linear layout manager and asks for a page. It uses whatever pageId holds, which
     * onCreateView sets to 1 just before calling it.
     */
    public void initView() {
        // The token is read fresh on each call, so a token saved after login is used by the next
        // request.
        token = SharedPreferenceModule.getInstance().getString("token");
        userType = SharedPreferenceModule.getInstance().getInt("userType");
        L.v(TAG, "获取到的用户type为+" + userType);
        // A fresh empty list, so the page-one clear in the reply handler finds nothing to clear on
        // a first load.
        taskList = new ArrayList<>();
        // The layout manager is set before any adapter arrives; the list shows nothing until the
        // reply handler sets one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_list.setLayoutManager(linearLayoutManager);
        // Sent without showing loadingDialog; the reply handler dismisses it only when rows
        // arrive.
        reqTaskList();

    }

    /**
     * 筛选分类
     */
    private void reqTaskCategoryList() {
        // Shown before the request. Every branch below dismisses it, whatever the result.
        loadingDialog.show();
        // Same request and page-one handling as reqTaskList, except that it shows the loading
        // dialog first and also dismisses it on an empty or refused reply. Only onClick's confirm
        // case calls it, after setting pageId to 1. The filter is paramsArray joined with commas:
        // ["经济","政治"] gives 经济,政治, one word gives that word alone, and an empty list gives an
        // empty string.
        StringBuilder str = new StringBuilder();
        if(paramsArray!=null){
            if (!paramsArray.isEmpty()) {
                // Every index but the last is followed by a comma, so the joined string never ends
                // in one.
                for (int i = 0; i < paramsArray.size(); i++) {
                    if (i != paramsArray.size() - 1) {
                        str.append(paramsArray.get(i));
                        str.append(",");
                    } else {
                        str.append(paramsArray.get(i));
                    }
                }
            }
        }

        // The request runs on a new thread and its reply is delivered on the main thread, so the
        // callbacks below can touch views and fields directly.
        HttpClient.getInstance().service.taskSquaresList(token, pageId, str.toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Task>() {
                    @Override
                    public void accept(@NonNull Task task) throws Exception {
                        // Only result 1 updates the screen. Any other result only closes the
                        // loading dialog and reaches the log line below.
                        if (task.getResult() == 1) {
                            // A result of 1 with a null or empty response counts as no data and
                            // takes the empty-view branch below.
                            if (task.getResponse() != null && !task.getResponse().isEmpty()) {
                                loadingDialog.dismiss();
                                ll_empty.setVisibility(View.GONE);
                                brl_list.setVisibility(View.VISIBLE);
                                // Only a page-one reply clears the old rows. The adapter is
                                // replaced just below in any case, so this clear mainly empties
                                // the old adapter before it is dropped.
                                if (pageId == 1) {
                                    //第一页时清空旧数据
                                    if (taskList != null && !taskList.isEmpty()) {
                                        taskList.clear();
                                        if (taskSquaresAdapter != null) {
                                            // The old adapter's own data list is emptied and
                                            // redrawn as well, since it may not share its list
                                            // with taskList.
                                            taskSquaresAdapter.getData().clear();
                                            taskSquaresAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // Set to 2 rather than incremented: page one is now loaded, so the
                                // first load-more asks for page 2 whatever pageId held before.
                                pageId = 2;
                                // taskList now refers to this reply's response list, the same list
                                // object the click handler reads rows from through
                                // task.getResponse().
                                taskList = task.getResponse();
                                // A new adapter for every page-one reply, wired with its own
                                // listeners and set on the list below. Later pages reach this
                                // instance through reqTaskList2.
                                taskSquaresAdapter = new TaskSquaresAdapter(taskList);
                                // Bound to brl_list. The adapter calls onLoadMoreRequested when
                                // the list scrolls to its end, and reqTaskList2 fetches the page
                                // held in pageId.
                                taskSquaresAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        reqTaskList2();
                                    }
                                }, brl_list);
                                // Branches on the tapped row's viewStatus: 0 opens the detail
                                // screen, 3 asks to apply through a dialog, 2 joins and opens the
                                // chat, and 4 opens the chat only when isPermit is not 0. Other
                                // values do nothing. Within 3 and 2, stype 0 uses the task calls
                                // and stype 1 the sub-task calls; other stype values do nothing.
                                // Rows are read from this reply's response by position.
                                taskSquaresAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                        // viewStatus 0 opens TenderBasicnfoActivity for the row's
                                        // dataId, passing false; no server call is made here.
                                        if (task.getResponse().get(position).getViewStatus()==0) {
                                            //跳转到议题详情
                                            TenderBasicnfoActivity.launch(getActivity(), task.getResponse().get(position).getDataId(), false);

                                        } else if (task.getResponse().get(position).getViewStatus() == 3) {
                                            if (task.getResponse().get(position).getStype()==0){
                                                // Inflated without a parent. Its tv_cancel and
                                                // tv_confirm are looked up inside this dialog view,
                                                // so they are not the panel buttons with the same
                                                // ids.
                                                final View inflate = getActivity().getLayoutInflater().inflate(R.layout.global_dialog, null);
                                                final XDialog mMyDialog = new XDialog(getActivity(), 0, 0, inflate, R.style.DialogTheme);
                                                // Cancelable, so back closes the dialog without
                                                // sending the apply request.
                                                mMyDialog.setCancelable(true);
                                                mMyDialog.show();
                                                // Cancel only closes the dialog; nothing is sent.
                                                inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mMyDialog.dismiss();
                                                    }
                                                });
                                                // Confirm closes the dialog first and then sends
                                                // applyJoinTask for the row's dataId.
                                                inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mMyDialog.dismiss();
                                                        HttpClient.getInstance().service.applyJoinTask(token, task.getResponse().get(position).getDataId())
                                                                .subscribeOn(Schedulers.newThread())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(new Consumer<Release>() {
                                                                    @Override
                                                                    public void accept(@NonNull Release release) throws Exception {
                                                                        // The server's message is toasted for results 1 and
                                                                        // 0 alike; any other result shows nothing.
                                                                        if (release.getResult() == 1) {
                                                                            ToastUtils.showShort(release.getMessage());
                                                                        } else if (release.getResult() == 0) {
                                                                            ToastUtils.showShort(release.getMessage());
                                                                        }
                                                                    }
                                                                }, new Consumer<Throwable>() {
                                                                    // A failed apply request is dropped with no message.
                                                                    // Supplying the error consumer keeps RxJava from
                                                                    // passing the error to its global error handler.
                                                                    @Override
                                                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                                                    }
                                                                });
                                                    }
                                                    });

                                            }else if (task.getResponse().get(position).getStype()==1){
                                                // Same dialog as for stype 0; only the confirm
                                                // request differs, applyJoinSubTask for a sub-task.
                                                final View inflate = getActivity().getLayoutInflater().inflate(R.layout.global_dialog, null);
                                                final XDialog mMyDialog = new XDialog(getActivity(), 0, 0, inflate, R.style.DialogTheme);
                                                mMyDialog.setCancelable(true);
                                                mMyDialog.show();
                                                inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mMyDialog.dismiss();
                                                    }
                                                });
                                                inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mMyDialog.dismiss();
                                                        // The toast rules match the task case: results 1 and
                                                        // 0 show the server's message, other results and
                                                        // errors show nothing.
                                                        HttpClient.getInstance().service.applyJoinSubTask(token,task.getResponse().get(position).getDataId())
                                                                .subscribeOn(Schedulers.newThread())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(new Consumer<Release>() {
                                                                    @Override
                                                                    public void accept(@NonNull Release release) throws Exception {
                                                                        if (release.getResult() == 1) {
                                                                            ToastUtils.showShort(release.getMessage());
                                                                        } else if (release.getResult() == 0) {
                                                                            ToastUtils.showShort(release.getMessage());
                                                                        }
                                                                    }
                                                                }, new Consumer<Throwable>() {
                                                                    @Override
                                                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                                                    }
                                                                });
                                                    }
                                                });
                                            }

                                        } else if (task.getResponse().get(position).getViewStatus() ==2) {
                                            // viewStatus 2 joins without asking. stype 0 calls
                                            // joinTask and then getTid with 1; stype 1 calls
                                            // joinSubTask and then getTid with 2.
                                            if (task.getResponse().get(position).getStype()==0){
                                                HttpClient.getInstance().service.joinTask(token,task.getResponse().get(position).getDataId())
                                                        .subscribeOn(Schedulers.newThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Consumer<Release>() {
                                                            @Override
                                                            public void accept(@NonNull Release release) throws Exception {
                                                                // Only a join result of 1 goes on to getTid; any
                                                                // other result, and a failed join request, ends the
                                                                // tap with no message.
                                                                if(release.getResult()==1){
                                                                    //跳转
                                                                    HttpClient.getInstance().service.getTid(token, task.getResponse().get(position).getDataId(), 1)
                                                                            .subscribeOn(Schedulers.newThread())
                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                            .subscribe(new Consumer<IMBean>() {
                                                                                @Override
                                                                                public void accept(@NonNull IMBean imBean) throws Exception {
                                                                                    // A getTid result of 1 fills roomId, accId and
                                                                                    // imToken and stores the room id and group name in
                                                                                    // SharedPreferenceModule. login comes last because
                                                                                    // it reads those fields.
                                                                                    if (imBean.getResult() == 1) {
                                                                                        roomId = imBean.getResponse().getTid();
                                                                                        accId = imBean.getResponse().getAccId();
                                                                                        // Saved under "roomId" and "tName" so other screens
                                                                                        // can read the current group after this fragment is
                                                                                        // gone.
                                                                                        SharedPreferenceModule.getInstance().setString("roomId", roomId);
                                                                                        imToken = imBean.getResponse().getImToken();
                                                                                        SharedPreferenceModule.getInstance().setString("tName", imBean.getResponse().getTname());
                                                                                        // false tells the chat screen this is a top-level
                                                                                        // task. The id is read from taskList, which at this
                                                                                        // point is the same list as task.getResponse()
                                                                                        // unless a newer page-one reply has replaced it.
                                                                                        login(taskList.get(position).getDataId(), false);

                                                                                    }
                                                                                    // Logged for every getTid reply, whether or not the
                                                                                    // result was 1.
                                                                                    L.v(TAG, "获取讨论组对应im群组id" + imBean.getMessage() + "===" + imBean.getResult());
                                                                                }
                                                                            }, new Consumer<Throwable>() {
                                                                                @Override
                                                                                public void accept(@NonNull Throwable throwable) throws Exception {
                                                                                    // A failed getTid request only logs and toasts; no
                                                                                    // fields change and login does not run.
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
                                            }else if (task.getResponse().get(position).getStype()==1){
                                                // The sub-task join: joinSubTask, then getTid with
                                                // 2, then login with true.
                                                HttpClient.getInstance().service.joinSubTask(token,task.getResponse().get(position).getDataId())
                                                        .subscribeOn(Schedulers.newThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Consumer<Release>() {
                                                            @Override
                                                            public void accept(Release release) throws Exception {
                                                                // As in the task case, only a join result of 1
                                                                // continues; anything else stops silently.
                                                                if(release.getResult()==1){
                                                                    //跳转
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
                                                                                        // true tells the chat screen this is a sub-task; the
                                                                                        // id comes straight from this reply's response list.
                                                                                        login(task.getResponse().get(position).getDataId(), true);

                                                                                    }
                                                                                    L.v(TAG, "获取讨论组对应im群组id" + imBean.getMessage() + "===" + imBean.getResult());
                                                                                }
                                                                            }, new Consumer<Throwable>() {
                                                                                @Override
                                                                                public void accept(@NonNull Throwable throwable) throws Exception {
                                                                                    // Same failure handling as the task case: a log line
                                                                                    // and a toast, with no state change.
                                                                                    L.v(TAG, "获取讨论组对应im群组id失败");
                                                                                    CustomizedUtil.showToast("获取讨论组失败");
                                                                                }
                                                                            });
                                                                }
                                                            }
                                                        }, new Consumer<Throwable>() {
                                                            @Override
                                                            public void accept(Throwable throwable) throws Exception {
                                                            }
                                                        });
                                            }

                                        } else if (task.getResponse().get(position).getViewStatus()== 4) {
                                            // viewStatus 4 with isPermit 0 only shows a toast. Any
                                            // other isPermit value runs the sub-task chain
                                            // (joinSubTask, getTid with 2, login with true)
                                            // whatever stype holds.
                                            if (task.getResponse().get(position).getIsPermit()==0) {
                                                //没有权限时提示
                                                CustomizedUtil.showToast("您没有权限查看该议题");
                                            } else {
                                                //有权限可以直接跳转
                                                HttpClient.getInstance().service.joinSubTask(token,task.getResponse().get(position).getDataId())
                                                        .subscribeOn(Schedulers.newThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Consumer<Release>() {
                                                            @Override
                                                            public void accept(Release release) throws Exception {
                                                                if(release.getResult()==1){
                                                                    HttpClient.getInstance().service.getTid(token, task.getResponse().get(position).getDataId(), 2)
                                                                            .subscribeOn(Schedulers.newThread())
                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                            .subscribe(new Consumer<IMBean>() {
                                                                                @Override
                                                                                public void accept(@NonNull IMBean imBean) throws Exception {
                                                                                    // Same field updates as in the other join chains,
                                                                                    // then login as a sub-task.
                                                                                    if (imBean.getResult() == 1) {
                                                                                        roomId = imBean.getResponse().getTid();
                                                                                        accId = imBean.getResponse().getAccId();
                                                                                        SharedPreferenceModule.getInstance().setString("roomId", roomId);
                                                                                        imToken = imBean.getResponse().getImToken();
                                                                                        SharedPreferenceModule.getInstance().setString("tName", imBean.getResponse().getTname());
                                                                                        login(task.getResponse().get(position).getDataId(), true);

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
                                                            public void accept(Throwable throwable) throws Exception {
                                                            }
                                                        });

                                            }
                                        }

                                    }
                                });
                                // Set on the list only after both listeners are attached, so
                                // load-more and taps work from the first draw.
                                brl_list.setAdapter(taskSquaresAdapter);
                                taskSquaresAdapter.notifyDataSetChanged();

                            } else {

                                // No rows: the dialog closes and the empty view replaces the list.
                                // pageId is left as it was.
                                loadingDialog.dismiss();
                                ll_empty.setVisibility(View.VISIBLE);
                                brl_list.setVisibility(View.GONE);
                            }
                        } else {
                            // Any result other than 1 only closes the loading dialog; the list and
                            // pageId stay as they were.
                            loadingDialog.dismiss();
                        }
                        // Logged for every reply that arrived, whatever its result.
                        L.v(TAG, "请求课题列表成功" + task.getMessage());
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A network or parse error closes the dialog and shows the empty view in
                        // place of the list.
                        loadingDialog.dismiss();
                        ll_empty.setVisibility(View.VISIBLE);
                        brl_list.setVisibility(View.GONE);
                        L.v(TAG, "请求课题列表失败" + throwable);
                    }
                });
    }

    /**
     * 请求任务列表
     */
    private void reqTaskList() {
        // Fetches the page in pageId with the filter from paramsArray, joined exactly as in
        // reqTaskCategoryList; initView and onRefshEvent call it with pageId at 1. It never shows
        // loadingDialog. On an empty response it swaps in the empty view, and on a result other
        // than 1 it changes nothing on screen.
        StringBuilder str = new StringBuilder();
        if(paramsArray!=null){
            if (!paramsArray.isEmpty()) {
                for (int i = 0; i < paramsArray.size(); i++) {
                    if (i != paramsArray.size() - 1) {
                        str.append(paramsArray.get(i));
                        str.append(",");
                    } else {
                        str.append(paramsArray.get(i));
                    }
                }
            }
        }
        // Same thread split as the other requests: sent on a new thread, handled on the main
        // thread.
        HttpClient.getInstance().service.taskSquaresList(token, pageId, str.toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Task>() {
                    @Override
                    public void accept(@NonNull Task task) throws Exception {
                        // Only result 1 is handled; any other result skips straight to the log
                        // line.
                        if (task.getResult() == 1) {
                            // A null or empty response leads to the empty view, as in
                            // reqTaskCategoryList.
                            if (task.getResponse() != null && !task.getResponse().isEmpty()) {
                                loadingDialog.dismiss();
                                ll_empty.setVisibility(View.GONE);
                                brl_list.setVisibility(View.VISIBLE);
                                // Clears the old rows only for page one, before the adapter is
                                // replaced.
                                if (pageId == 1) {
                                    //第一页时清空旧数据
                                    if (taskList != null && !taskList.isEmpty()) {
                                        taskList.clear();
                                        if (taskSquaresAdapter != null) {
                                            taskSquaresAdapter.getData().clear();
                                            taskSquaresAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                // Page one is done, so the next load-more asks for page 2.
                                pageId = 2;
                                // The click handler below reads rows from this same reply's
                                // response list by position.
                                taskList = task.getResponse();
                                // Each page-one reply replaces the adapter; reqTaskList2 appends
                                // later pages to this instance.
                                taskSquaresAdapter = new TaskSquaresAdapter(taskList);
                                // Load-more is bound to brl_list and calls reqTaskList2 once the
                                // list reaches its end.
                                taskSquaresAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        reqTaskList2();
                                    }
                                }, brl_list);
                                // The tap rules match reqTaskCategoryList: viewStatus 0, 3, 2 and
                                // 4 lead to the detail screen, the apply dialog, the join chain,
                                // and the permission check followed by the sub-task chain.
                                taskSquaresAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                                        // viewStatus 0 opens the detail screen for the row's
                                        // dataId with false and makes no server call.
                                        if (task.getResponse().get(position).getViewStatus() == 0) {
                                            //跳转到议题详情
                                            TenderBasicnfoActivity.launch(getActivity(), task.getResponse().get(position).getDataId(), false);

                                        } else if (task.getResponse().get(position).getViewStatus()== 3) {
                                            // viewStatus 3 with stype 0 asks before applying to
                                            // the task; stype 1 below asks before applying to the
                                            // sub-task.
                                            if (task.getResponse().get(position).getStype()==0){
                                                // The dialog's own tv_cancel and tv_confirm are
                                                // looked up in this inflated view, not in the
                                                // fragment's panel.
                                                final View inflate = getActivity().getLayoutInflater().inflate(R.layout.global_dialog, null);
                                                final XDialog mMyDialog = new XDialog(getActivity(), 0, 0, inflate, R.style.DialogTheme);
                                                mMyDialog.setCancelable(true);
                                                mMyDialog.show();
                                                inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mMyDialog.dismiss();
                                                    }
                                                });
                                                // Confirm closes the dialog, then sends
                                                // applyJoinTask and toasts the message for results 1
                                                // and 0.
                                                inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mMyDialog.dismiss();
                                                        HttpClient.getInstance().service.applyJoinTask(token, task.getResponse().get(position).getDataId())
                                                                .subscribeOn(Schedulers.newThread())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(new Consumer<Release>() {
                                                                    @Override
                                                                    public void accept(@NonNull Release release) throws Exception {
                                                                        if (release.getResult() == 1) {
                                                                            ToastUtils.showShort(release.getMessage());
                                                                        } else if (release.getResult() == 0) {
                                                                            ToastUtils.showShort(release.getMessage());
                                                                        }
                                                                    }
                                                                }, new Consumer<Throwable>() {
                                                                    // Errors from the apply request are swallowed with
                                                                    // no message.
                                                                    @Override
                                                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                                                    }
                                                                });
                                                    }
                                                });

                                            }else if (task.getResponse().get(position).getStype()==1){
                                                // Same dialog again; its confirm sends
                                                // applyJoinSubTask instead.
                                                final View inflate = getActivity().getLayoutInflater().inflate(R.layout.global_dialog, null);
                                                final XDialog mMyDialog = new XDialog(getActivity(), 0, 0, inflate, R.style.DialogTheme);
                                                mMyDialog.setCancelable(true);
                                                mMyDialog.show();
                                                inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mMyDialog.dismiss();
                                                    }
                                                });
                                                inflate.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        mMyDialog.dismiss();
                                                        // The toast rules match the task apply: results 1
                                                        // and 0 show the server's message.
                                                        HttpClient.getInstance().service.applyJoinSubTask(token, task.getResponse().get(position).getDataId())
                                                                .subscribeOn(Schedulers.newThread())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe(new Consumer<Release>() {
                                                                    @Override
                                                                    public void accept(@NonNull Release release) throws Exception {
                                                                        if (release.getResult() == 1) {
                                                                            ToastUtils.showShort(release.getMessage());
                                                                        } else if (release.getResult() == 0) {
                                                                            ToastUtils.showShort(release.getMessage());
                                                                        }
                                                                    }
                                                                }, new Consumer<Throwable>() {
                                                                    @Override
                                                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                                                    }
                                                                });
                                                    }
                                                });
                                            }

                                        } else if (task.getResponse().get(position).getViewStatus()== 2) {
                                            // viewStatus 2 joins with no dialog: joinTask and
                                            // getTid with 1 for stype 0, joinSubTask and getTid
                                            // with 2 for stype 1.
                                            if (task.getResponse().get(position).getStype()==0){
                                                HttpClient.getInstance().service.joinTask(token, task.getResponse().get(position).getDataId())
                                                        .subscribeOn(Schedulers.newThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Consumer<Release>() {
                                                            @Override
                                                            public void accept(@NonNull Release release) throws Exception {

                                                                // Only a join result of 1 continues to getTid; other
                                                                // results and request errors end silently.
                                                                if (release.getResult() == 1) {
                                                                    //跳转
                                                                    HttpClient.getInstance().service.getTid(token, task.getResponse().get(position).getDataId(), 1)
                                                                            .subscribeOn(Schedulers.newThread())
                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                            .subscribe(new Consumer<IMBean>() {
                                                                                @Override
                                                                                public void accept(@NonNull IMBean imBean) throws Exception {
                                                                                    // A getTid result of 1 fills the IM fields and saves
                                                                                    // the room id and group name before login reads
                                                                                    // them.
                                                                                    if (imBean.getResult() == 1) {
                                                                                        roomId = imBean.getResponse().getTid();
                                                                                        accId = imBean.getResponse().getAccId();
                                                                                        SharedPreferenceModule.getInstance().setString("roomId", roomId);
                                                                                        imToken = imBean.getResponse().getImToken();
                                                                                        SharedPreferenceModule.getInstance().setString("tName", imBean.getResponse().getTname());

                                                                                        // Opens the chat as a top-level task; the id is read
                                                                                        // from taskList by position.
                                                                                        login(taskList.get(position).getDataId(), false);

                                                                                    }
                                                                                    // Logged for every getTid reply, successful or not.
                                                                                    L.v(TAG, "获取讨论组对应im群组id" + imBean.getMessage() + "===" + imBean.getResult());
                                                                                }
                                                                            }, new Consumer<Throwable>() {
                                                                                @Override
                                                                                public void accept(@NonNull Throwable throwable) throws Exception {
                                                                                    // A failed getTid request shows a toast and does not
                                                                                    // call login.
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
                                            }else if (task.getResponse().get(position).getStype()==1){
                                                // The sub-task join for viewStatus 2; it ends in
                                                // login with true.
                                                HttpClient.getInstance().service.joinSubTask(token,task.getResponse().get(position).getDataId())
                                                        .subscribeOn(Schedulers.newThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Consumer<Release>() {
                                                            @Override
                                                            public void accept(Release release) throws Exception {
                                                                // Only a join result of 1 leads on to getTid with 2.
                                                                if (release.getResult() == 1) {
                                                                    //跳转
                                                                    HttpClient.getInstance().service.getTid(token, task.getResponse().get(position).getDataId(), 2)
                                                                            .subscribeOn(Schedulers.newThread())
                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                            .subscribe(new Consumer<IMBean>() {
                                                                                @Override
                                                                                public void accept(@NonNull IMBean imBean) throws Exception {
                                                                                    // Same field updates as the task chain; login must
                                                                                    // follow them.
                                                                                    if (imBean.getResult() == 1) {
                                                                                        roomId = imBean.getResponse().getTid();
                                                                                        accId = imBean.getResponse().getAccId();
                                                                                        SharedPreferenceModule.getInstance().setString("roomId", roomId);
                                                                                        imToken = imBean.getResponse().getImToken();
                                                                                        SharedPreferenceModule.getInstance().setString("tName", imBean.getResponse().getTname());
                                                                                        // Opens the chat as a sub-task for the row's dataId.
                                                                                        login(task.getResponse().get(position).getDataId(), true);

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
                                                            public void accept(Throwable throwable) throws Exception {
                                                            }
                                                        });
                                            }

                                        } else if (task.getResponse().get(position).getViewStatus()== 4) {
                                            // isPermit 0 stops at a toast; any other value runs
                                            // the sub-task join chain whatever stype holds.
                                            if (task.getResponse().get(position).getIsPermit()==0) {
                                                //没有权限时提示
                                                CustomizedUtil.showToast("您没有权限查看该议题");
                                            } else {
                                                //有权限可以直接跳转
                                                HttpClient.getInstance().service.joinSubTask(token,task.getResponse().get(position).getDataId())
                                                        .subscribeOn(Schedulers.newThread())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Consumer<Release>() {
                                                            @Override
                                                            public void accept(Release release) throws Exception {
                                                                // A join result of 1 leads to getTid with 2;
                                                                // anything else ends with no message.
                                                                if (release.getResult() == 1) {
                                                                    //跳转
                                                                    HttpClient.getInstance().service.getTid(token, task.getResponse().get(position).getDataId(), 2)
                                                                            .subscribeOn(Schedulers.newThread())
                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                            .subscribe(new Consumer<IMBean>() {
                                                                                @Override
                                                                                public void accept(@NonNull IMBean imBean) throws Exception {
                                                                                    // Fills roomId, accId and imToken from the reply,
                                                                                    // then saves the room id and group name.
                                                                                    if (imBean.getResult() == 1) {
                                                                                        roomId = imBean.getResponse().getTid();
                                                                                        accId = imBean.getResponse().getAccId();
                                                                                        SharedPreferenceModule.getInstance().setString("roomId", roomId);
                                                                                        imToken = imBean.getResponse().getImToken();
                                                                                        SharedPreferenceModule.getInstance().setString("tName", imBean.getResponse().getTname());
                                                                                        // Opens the chat as a sub-task.
                                                                                        login(task.getResponse().get(position).getDataId(), true);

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
                                                            public void accept(Throwable throwable) throws Exception {
                                                            }
                                                        });
                                            }
                                        }
                                        }
                                });
                                // Set only after both listeners are attached.
                                brl_list.setAdapter(taskSquaresAdapter);
                                taskSquaresAdapter.notifyDataSetChanged();

                            } else {
                                // An empty page one hides the list behind the empty view; pageId
                                // keeps its value.
                                ll_empty.setVisibility(View.VISIBLE);
                                brl_list.setVisibility(View.GONE);
                            }


                        }
                        // Logged for every reply that arrived, whatever its result.
                        L.v(TAG, "请求课题列表成功" + task.getMessage());
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed request hides the list behind the empty view; pageId keeps its
                        // value.
                        ll_empty.setVisibility(View.VISIBLE);
                        brl_list.setVisibility(View.GONE);
                        L.v(TAG, "请求课题列表失败" + throwable);
                    }
                });
    }

    /**
     * Load-more page request. It is only reached through the adapter's load-more listener, so
     * taskSquaresAdapter already exists when it runs.
     */
    private void reqTaskList2() {
        // Joins paramsArray with commas exactly as the page-one requests do, reading it at call
        // time.
        StringBuilder str = new StringBuilder();
        if(paramsArray!=null){
            if (!paramsArray.isEmpty()) {
                for (int i = 0; i < paramsArray.size(); i++) {
                    if (i != paramsArray.size() - 1) {
                        str.append(paramsArray.get(i));
                        str.append(",");
                    } else {
                        str.append(paramsArray.get(i));
                    }
                }
            }
        }

        // Asks for the page in pageId, which page-one success set to 2 and each earlier non-empty
        // page has raised by one.
        HttpClient.getInstance().service.taskSquaresList(token, pageId, str.toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Task>() {
                    @Override
                    public void accept(@NonNull Task task) throws Exception {

                        // Only result 1 appends or ends; any other result reports a failed
                        // load-more to the adapter.
                        if (task.getResult() == 1) {
                            // A non-empty page is appended and pageId advances; an empty page
                            // tells the adapter there is no more data.
                            if (task.getResponse().size() > 0) {
                                // addData appends to the current adapter's data after the rows
                                // already shown.
                                taskSquaresAdapter.addData(task.getResponse());
                                // Marks this load-more finished so the adapter may call the
                                // listener again at the new end of the list.
                                taskSquaresAdapter.loadMoreComplete();
                                // Only advanced once a page has been added: with pages 1 and 2
                                // shown, page 3 arriving leaves pageId at 4.
                                pageId += 1;
                            } else {
                                // loadMoreEnd stops further load-more calls for this adapter,
                                // until a page-one reply builds a new one.
                                taskSquaresAdapter.loadMoreEnd();

                            }

                            // Redraws the whole list after either outcome.
                            taskSquaresAdapter.notifyDataSetChanged();

                        } else {
                            // A refused page ends the load-more as a failed request does.
                            taskSquaresAdapter.loadMoreFail();
                        }
                        // Logged for every reply that arrived, whatever its result.
                        L.v(TAG, "请求课题列表成功" + task.getMessage());
                    }

                }, new Consumer<Throwable>() {
                    // pageId is unchanged, so a later load-more asks for the same page again; the
                    // adapter is told the page failed.
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        taskSquaresAdapter.loadMoreFail();
                        L.v(TAG, "请求课题列表失败" + throwable);
                    }
                });
    }

    /**
     * Handle of the pending IM login. The progress dialog's cancel uses it to abort, and
     * onLoginDone clears it.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * Runs after success, failure, an exception or a cancel. It clears the handle so a second
     * cancel finds nothing to abort, and it closes the progress dialog.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Shows a cancelable progress dialog, then signs in to IM with the accId and imToken from the
     * last getTid reply. On success it records the account, opens the team chat for taskId and
     * roomId, and stores groupType and showType as 2. The callers run it only after getTid has
     * filled those fields.
     */
    private void login(final int taskId,final boolean isChildTask) {
        // Cancelling this dialog aborts the pending login through loginRequest. Touching outside
        // the dialog does not cancel it; back does.
        DialogMaker.showProgressDialog(getActivity(), null, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // When loginRequest is null, cancelling only closes the dialog.
                if (loginRequest != null) {
                    loginRequest.abort();
                    onLoginDone();
                }
            }
        }).setCanceledOnTouchOutside(false);

        // 使用讨论组的accId和imToken登录云信
        loginRequest = NimUIKit.login(new LoginInfo(accId, imToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {

                // The progress dialog is closed and the handle cleared before the chat screen
                // starts.
                onLoginDone();
                // accId is recorded as the current account before the chat opens.
                DemoCache.setAccount(accId);

                // Opens the chat for this task with the room id from getTid; isChildTask tells it
                // whether the id is a task or a sub-task, and the shared customization is passed
                // unchanged.
                TeamMessageActivity.start(getActivity(), taskId, roomId, isChildTask, commonTeamSessionCustomization, null, null);
                // Both values are written after the chat screen has been asked to start, as the
                // fixed value 2.
                SharedPreferenceModule.getInstance().setInt("groupType", 2);
                SharedPreferenceModule.getInstance().setInt("showType",2);

            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Codes 302 and 404 get the login_failed string resource; any other code gets a
                // toast showing the number and a log line with accId.
                if (code == 302 || code == 404) {
                    CustomizedUtil.showToast(R.string.login_failed);
                } else {
                    CustomizedUtil.showToast("登录失败: " + code);
                    L.v(TAG, "讨论组accid为"+accId);

                }

            }

            @Override
            public void onException(Throwable exception) {
                // An exception during login shows login_exception and then closes the progress
                // dialog and clears the handle.
                CustomizedUtil.showToast(R.string.login_exception);
                onLoginDone();
            }
        });

    }
    @Override
    public void onClick(View view) {
        // Panel buttons: close and cancel swap the panel back and restore the chip choices and
        // labels it was opened with. Confirm also restarts at page one and reloads through
        // reqTaskCategoryList. tv_category hides the list and opens the panel.
        switch (view.getId()) {
            // Close and cancel run the same steps: the choices return to their state from when the
            // panel opened, and the list comes back.
            case R.id.tv_close_category:
                choices.restore(array, paramsArray);
                ll_task.setVisibility(View.VISIBLE);
                brl_list.setVisibility(View.VISIBLE);
                taskCategory.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                choices.restore(array, paramsArray);
                ll_task.setVisibility(View.VISIBLE);
                brl_list.setVisibility(View.VISIBLE);
                taskCategory.setVisibility(View.GONE);
                break;
            // Confirm keeps the current chip choices, hides the panel and reloads from page one
            // with the new filter.
            case R.id.tv_confirm:
                ll_task.setVisibility(View.VISIBLE);
                brl_list.setVisibility(View.VISIBLE);
                taskCategory.setVisibility(View.GONE);
                pageId = 1;
                // This reload shows the loading dialog, unlike reqTaskList.
                reqTaskCategoryList();

                break;
            case R.id.tv_category:
                // The choices are saved before the panel opens, so close or cancel can return to
                // them.
                choices.save(array, paramsArray);
                ll_task.setVisibility(View.GONE);
                brl_list.setVisibility(View.GONE);
                taskCategory.setVisibility(View.VISIBLE);
                break;
            // Choosing All clears both lists and deselects the other eleven chips, leaving array
            // with only the all label and paramsArray empty, which sends an empty filter.
            // Unchoosing it removes only its label.
            case R.id.tv_all:
                if (view.isSelected()) {
                    array.remove("#全部 ");
                    tvAll.setSelected(false);
                } else {
                    array.clear();
                    paramsArray.clear();
                    array.add("#全部 ");
                    tvAll.setSelected(true);
                    tvDiplomatic.setSelected(false);
                    tvGangaotai.setSelected(false);
                    tvNational.setSelected(false);
                    tvEcology.setSelected(false);
                    tvCulture.setSelected(false);
                    tvPolitical.setSelected(false);
                    tv_other.setSelected(false);
                    tvSociety.setSelected(false);
                    tv_organ.setSelected(false);
                    tv_party_building.setSelected(false);
                    tvEconomic.setSelected(false);
                }
                // Label text is the labels of array joined in the order chosen: economic then
                // culture shows #经济 #文化 , with a trailing space.
                StringBuilder builder = new StringBuilder();
                if(array!=null){
                    if (!array.isEmpty()) {
                        for (int i = 0; i < array.size(); i++) {
                            builder.append(array.get(i));
                        }
                    }
                }
                // Both label views get the same text, inside the panel and on the main view, so
                // they always agree.
                tv_category_list.setText(builder.toString());
                tv_category_list_main.setText(builder);
                break;
            // Each topic chip follows one pattern. A tap on an unselected chip adds its label to
            // array and its word to paramsArray, drops the all label and deselects the all chip. A
            // tap on a selected chip removes both entries. The view's selected state decides
            // which, so a second tap undoes the first.
            case R.id.tv_economic:
                if (view.isSelected()) {//选择按钮 取消选择
                    paramsArray.remove("经济");
                    array.remove("#经济 ");
                    tvEconomic.setSelected(false);
                } else {
                    // Choosing any topic ends the all choice, as array and tvAll are both updated.
                    tvAll.setSelected(false);
                    array.add("#经济 ");
                    paramsArray.add("经济");
                    // ArrayList.remove(Object) removes only the first match and does nothing when
                    // there is none.
                    if (array.contains("#全部 ")) {
                        array.remove("#全部 ");
                    }
                    tvEconomic.setSelected(true);
                }
                // Rebuilt after each tap, so the labels always match array.
                StringBuilder builder1 = new StringBuilder();
                if(array!=null){
                    if (!array.isEmpty()) {
                        for (int i = 0; i < array.size(); i++) {
                            builder1.append(array.get(i));
                        }
                    }
                }
                tv_category_list.setText(builder1.toString());
                tv_category_list_main.setText(builder1);
                break;
            // Political chip, same pattern. paramsArray keeps tap order, so choosing economic then
            // political sends 经济,政治 on the next confirm.
            case R.id.tv_political:
                if (view.isSelected()) {
                    paramsArray.remove("政治");
                    array.remove("#政治 ");
                    tvPolitical.setSelected(false);
                } else {
                    tvAll.setSelected(false);
                    // This chip adds to paramsArray before array; the order has no effect, since
                    // each list is read on its own.
                    paramsArray.add("政治");
                    array.add("#政治 ");
                    if (array.contains("#全部 ")) {
                        array.remove("#全部 ");
                    }
                    tvPolitical.setSelected(true);
                }
                StringBuilder builder2 = new StringBuilder();
                if(array!=null){
                    if (!array.isEmpty()) {
                        for (int i = 0; i < array.size(); i++) {
                            builder2.append(array.get(i));
                        }
                    }
                }
                tv_category_list.setText(builder2.toString());
                tv_category_list_main.setText(builder2);
                break;
            // Culture chip, same pattern: its label and its word are added or removed as a pair.
            case R.id.tv_culture:
                if (view.isSelected()) {
                    paramsArray.remove("文化");
                    array.remove("#文化 ");
                    tvCulture.setSelected(false);
                } else {
                    tvAll.setSelected(false);
                    array.add("#文化 ");
                    paramsArray.add("文化");
                    if (array.contains("#全部 ")) {
                        array.remove("#全部 ");
                    }
                    tvCulture.setSelected(true);
                }

                // Shows the updated labels in both views.
                StringBuilder builder3 = new StringBuilder();
                if(array!=null){
                    if (!array.isEmpty()) {
                        for (int i = 0; i < array.size(); i++) {
                            builder3.append(array.get(i));
                        }
                    }
                }
                tv_category_list.setText(builder3.toString());
                tv_category_list_main.setText(builder3);
                break;
            // Society chip, same pattern; unchoosing removes the label and then the word.
            case R.id.tv_society:
                if (view.isSelected()) {
                    array.remove("#社会 ");
                    paramsArray.remove("社会");
                    tvSociety.setSelected(false);
                } else {
                    tvAll.setSelected(false);
                    array.add("#社会 ");
                    paramsArray.add("社会");
                    if (array.contains("#全部 ")) {
                        array.remove("#全部 ");
                    }
                    tvSociety.setSelected(true);
                }
                // Shows the updated labels in both views.
                StringBuilder builder4 = new StringBuilder();
                if(array!=null){
                    if (!array.isEmpty()) {
                        for (int i = 0; i < array.size(); i++) {
                            builder4.append(array.get(i));
                        }
                    }
                }
                tv_category_list.setText(builder4.toString());
                tv_category_list_main.setText(builder4);
                break;
            // Ecology chip, same pattern.
            case R.id.tv_ecology:
                if (view.isSelected()) {
                    paramsArray.remove("生态");
                    array.remove("#生态 ");
                    tvEcology.setSelected(false);
                } else {
                    tvAll.setSelected(false);
                    array.add("#生态 ");
                    paramsArray.add("生态");
                    if (array.contains("#全部 ")) {
                        array.remove("#全部 ");
                    }
                    tvEcology.setSelected(true);
                }
                StringBuilder builder5 = new StringBuilder();
                if(array!=null){
                    if (!array.isEmpty()) {
                        for (int i = 0; i < array.size(); i++) {
                            builder5.append(array.get(i));
                        }
                    }
                }
                tv_category_list.setText(builder5.toString());
                tv_category_list_main.setText(builder5);
                break;
            // National chip, same pattern; choosing it deselects the all chip and drops the all
            // label.
            case R.id.tv_national:
                if (view.isSelected()) {
                    paramsArray.remove("国防");
                    array.remove("#国防 ");
                    tvNational.setSelected(false);
                } else {
                    tvAll.setSelected(false);
                    array.add("#国防 ");
                    paramsArray.add("国防");
                    if (array.contains("#全部 ")) {
                        array.remove("#全部 ");
                    }
                    tvNational.setSelected(true);
                }
                // Shows the updated labels in both views.
                StringBuilder builder6 = new StringBuilder();
                if(array!=null){
                    if (!array.isEmpty()) {
                        for (int i = 0; i < array.size(); i++) {
                            builder6.append(array.get(i));
                        }
                    }
                }

                tv_category_list.setText(builder6.toString());
                tv_category_list_main.setText(builder6);
                break;
            // Chip for 港澳台, same pattern; its word goes into paramsArray exactly as it appears
            // here.
            case R.id.tv_gangaotai:
                if (view.isSelected()) {
                    array.remove("#港澳台 ");
                    paramsArray.remove("港澳台");
                    tvGangaotai.setSelected(false);
                } else {
                    tvAll.setSelected(false);
                    // The word is added before its label here; the two lists stay paired either
                    // way.
                    paramsArray.add("港澳台");
                    array.add("#港澳台 ");
                    if (array.contains("#全部 ")) {
                        array.remove("#全部 ");
                    }
                    tvGangaotai.setSelected(true);
                }
                StringBuilder builder7 = new StringBuilder();
                if(array!=null){
                    if (!array.isEmpty()) {
                        for (int i = 0; i < array.size(); i++) {
                            builder7.append(array.get(i));
                        }
                    }
                }
                tv_category_list.setText(builder7.toString());
                tv_category_list_main.setText(builder7);
                break;
            // Diplomatic chip, same pattern.
            case R.id.tv_diplomatic:
                if (view.isSelected()) {
                    array.remove("#外交 ");
                    paramsArray.remove("外交");
                    tvDiplomatic.setSelected(false);
                } else {
                    tvAll.setSelected(false);
                    array.add("#外交 ");
                    paramsArray.add("外交");
                    if (array.contains("#全部 ")) {
                        array.remove("#全部 ");
                    }
                    tvDiplomatic.setSelected(true);
                }
                StringBuilder builder8 = new StringBuilder();
                if(array!=null){
                    if (!array.isEmpty()) {
                        for (int i = 0; i < array.size(); i++) {
                            builder8.append(array.get(i));
                        }
                    }
                }
                tv_category_list.setText(builder8.toString());
                tv_category_list_main.setText(builder8);
                break;
            // Party building chip, same pattern.
            case R.id.tv_party_building:
                if (view.isSelected()) {
                    array.remove("#党建 ");
                    paramsArray.remove("党建");
                    tv_party_building.setSelected(false);
                } else {
                    tvAll.setSelected(false);
                    array.add("#党建 ");
                    paramsArray.add("党建");
                    if (array.contains("#全部 ")) {
                        array.remove("#全部 ");
                    }
                    tv_party_building.setSelected(true);
                }
                StringBuilder builder9 = new StringBuilder();
                if(array!=null){
                    if (!array.isEmpty()) {
                        for (int i = 0; i < array.size(); i++) {
                            builder9.append(array.get(i));
                        }
                    }
                }

                tv_category_list.setText(builder9.toString());
                tv_category_list_main.setText(builder9);
                break;
            // Organ chip, same pattern.
            case R.id.tv_organ:
                if (view.isSelected()) {
                    paramsArray.remove("机关");
                    array.remove("#机关 ");
                    tv_organ.setSelected(false);
                } else {
                    tvAll.setSelected(false);
                    array.add("#机关 ");
                    paramsArray.add("机关");
                    if (array.contains("#全部 ")) {
                        array.remove("#全部 ");
                    }
                    tv_organ.setSelected(true);
                }
                StringBuilder builder10 = new StringBuilder();
                if(array!=null){
                    if (!array.isEmpty()) {
                        for (int i = 0; i < array.size(); i++) {
                            builder10.append(array.get(i));
                        }
                    }
                }
                tv_category_list.setText(builder10.toString());
                tv_category_list_main.setText(builder10);
                break;
            // Other chip, the last of the twelve, same pattern; like every chip, it changes only
            // the lists and the labels until confirm sends a request.
            case R.id.tv_other:
                if (view.isSelected()) {
                    array.remove("#其他 ");
                    paramsArray.remove("其他");
                    tv_other.setSelected(false);
                } else {
                    tvAll.setSelected(false);
                    array.add("#其他 ");
                    paramsArray.add("其他");
                    if (array.contains("#全部 ")) {
                        array.remove("#全部 ");
                    }
                    tv_other.setSelected(true);
                }
                // Shows the updated labels in both views.
                StringBuilder builder11 = new StringBuilder();
                if(array!=null){
                    if (!array.isEmpty()) {
                        for (int i = 0; i < array.size(); i++) {
                            builder11.append(array.get(i));
                        }
                    }
                }

                // The main-view label shows the same text as the panel label.
                tv_category_list.setText(builder11.toString());
                tv_category_list_main.setText(builder11);
                break;
        }
    }
}
