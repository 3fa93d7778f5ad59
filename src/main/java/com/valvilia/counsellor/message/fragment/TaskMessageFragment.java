/*
 * Shows a paged list of task notification messages, fetched through HttpClient's service with the
 * stored token, and opens a destination when an item is tapped. onCreateView binds the views and
 * resets paging and the list, then initView starts the first request. Its success callback builds
 * the adapter and attaches the load-more and item-click listeners, and load-more calls
 * reqTaskMessage2 for later pages. pageId is the cursor shared by the two requests, and every page
 * subscription goes into disposables, which onDestroyView clears. The back button only posts
 * EventBus events for the host to act on.
 */
package com.valvilia.counsellor.message.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.TaskMessageBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.main.JumpTwoEvent;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.message.BackRefreshMessageEvent;
import com.valvilia.counsellor.message.MyMessageActivity;
import com.valvilia.counsellor.message.adapter.TaskMessageListAdapter;
import com.valvilia.counsellor.personage.fragment.DWebViewFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.ChildJoinTaskActivity;
import com.valvilia.counsellor.task.activity.JoinTaskActivity;
import com.valvilia.counsellor.task.activity.TaskBasicnfoActivity;
import com.valvilia.counsellor.task.activity.TaskMoreInfoActivity;
import com.valvilia.counsellor.task.activity.ZTaskDescActivity;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskMessageFragment extends BaseFragment {
    private static final String TAG = "TaskMessageFragment";
    private View view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    @BindView(R.id.tv_task)
    TextView tv_task;
    /**
     * Backing list handed to the adapter on the first page; item clicks read their data from it by
     * position.
     */
    List<TaskMessageBean.ResponseBean> taskMsgList;
    TaskMessageListAdapter messageListAdapter;
    String token;
    /**
     * Next page to request: 1 before the first response, 2 after it, then raised by each non-empty
     * load-more page. For example it goes 1 → 2 after the first page, → 3 after a page with
     * results, and stays 3 if the next page comes back empty.
     */
    int pageId=1;
    /**
     * Holds both kinds of page subscription, so clearing it in onDestroyView disposes requests
     * still in flight and their callbacks never reach views that are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container passed in is not used here.
        view=inflater.inflate(R.layout.task_message_list_fragment_layout,null,false);
        ButterKnife.bind(this,view);
        // Reset together with the new list from initData, so a recreated view starts again from
        // page 1 with no items carried over.
        pageId=1;
        initData();
        initView();
        return view;
    }

    private void initData() {
        taskMsgList=new ArrayList<>();
    }

    private void initView() {
        tv_title_name.setText("消息");
        // Falls back to the literal string "null" when no token is stored, and that value is sent
        // as-is with every request.
        token= SharedPreferenceModule.getInstance().getString("token","null");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        brl_view.setLayoutManager(manager);

        // Runs after the token is read and the layout manager is set, because the request sends
        // the token and its callback attaches an adapter to brl_view.
        reqTaskMessage();
    }

    private void reqTaskMessage() {
        // The network call runs on a new thread and the callbacks run on the main thread, which
        // they need because they change views.
        disposables.add(HttpClient.getInstance().service.reqTaskMessage(token,pageId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskMessageBean>() {
                    @Override
                    public void accept(@NonNull TaskMessageBean taskMessageBean) throws Exception {
                        // Set to 2 rather than incremented because this request is only made from
                        // initView, right after onCreateView reset pageId to 1.
                        pageId=2;
                        taskMsgList.addAll(taskMessageBean.getResponse());
                        // The hint layout and its empty-state text show only when the first page
                        // brings no items.
                        if (taskMsgList.size()>0){
                            ll_hint.setVisibility(View.GONE);
                        }else {
                            ll_hint.setVisibility(View.VISIBLE);
                            tv_task.setText("暂无新的议题消息");
                            tv_task.setVisibility(View.VISIBLE);
                        }
                        // The adapter is created only here, so load-more and item clicks become
                        // available once the first page has arrived.
                        messageListAdapter=new TaskMessageListAdapter(taskMsgList);
                        messageListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                reqTaskMessage2();
                            }
                        },brl_view);
                        messageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Marks the notice read on the server before navigating, on every
                                // tap, including items whose jump URL is empty.
                                readTaskMsg(taskMsgList.get(position).getDataId());

                                L.v(TAG,"到底是为啥米呢"+taskMsgList.get(position).getJumpUrl());
                                if (!TextUtils.isEmpty(taskMsgList.get(position).getJumpUrl())){
                                    // "0"-"8" are jump codes; any other value is opened as a web link
                                    if (taskMsgList.get(position).getJumpUrl().equals("0")){
                                        // Finishes the host activity and then posts JumpTwoEvent
                                        // for whichever subscriber acts on it.
                                        getActivity().finish();
                                        EventBus.getDefault().post(new JumpTwoEvent(true));
                                    }  else if (taskMsgList.get(position).getJumpUrl().equals("1")){
                                        // Codes "1" and "2" open the same screen with the same
                                        // arguments.
                                        TaskBasicnfoActivity.launch(getActivity(),taskMsgList.get(position).getTaskId(),false);
                                    } else if (taskMsgList.get(position).getJumpUrl().equals("2")){

                                        TaskBasicnfoActivity.launch(getActivity(),taskMsgList.get(position).getTaskId(),false);

                                    }else if (taskMsgList.get(position).getJumpUrl().equals("3")){
                                        Bundle bundle = new Bundle();
                                        // The mission id travels under the key "rwId", together
                                        // with showType 2.
                                        bundle.putInt("rwId",taskMsgList.get(position).getMissionId());
                                        bundle.putInt("showType",2);
                                        ActivityUtils.startActivity(bundle,getActivity(),ZTaskDescActivity.class);
                                    }else if (taskMsgList.get(position).getJumpUrl().equals("4")){
                                        // Only items whose isPermit equals 1 open the details; any
                                        // other value shows a no-permission toast instead.
                                        if (taskMsgList.get(position).getIsPermit()==1){
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("taskId",taskMsgList.get(position).getTaskId());
                                            bundle.putInt("showType",1);
                                            ActivityUtils.startActivity(bundle,getActivity(),TaskMoreInfoActivity.class);
                                        }else {
                                            CustomizedUtil.showToast("您没有权限查看该议题");
                                        }
                                    }else if (taskMsgList.get(position).getJumpUrl().equals("5")){
                                        // Swaps the fragment shown by MyMessageActivity for a
                                        // score screen built from this item's receiver and task
                                        // ids.
                                        MyMessageActivity.switchFragment(new ScoreFragment(taskMsgList.get(position).getReceiverId(),taskMsgList.get(position).getTaskId()));
                                    }else if (taskMsgList.get(position).getJumpUrl().equals("6")){
                                        // For codes "6", "7" and "8" the mission id is also saved
                                        // under "rwId" in shared preferences before the next
                                        // screen opens.
                                        SharedPreferenceModule.getInstance().setInt("rwId",taskMsgList.get(position).getMissionId());
                                        JoinTaskActivity.launch(getActivity(),taskMsgList.get(position).getTaskId());
                                    }else if (taskMsgList.get(position).getJumpUrl().equals("7")){
                                        SharedPreferenceModule.getInstance().setInt("rwId",taskMsgList.get(position).getMissionId());
                                        // Codes "7" and "8" open the same activity and differ only
                                        // in the title text passed to it.
                                        ChildJoinTaskActivity.launch(getActivity(),taskMsgList.get(position).getMissionId(),"申请加入子议题");
                                    }else if (taskMsgList.get(position).getJumpUrl().equals("8")){
                                        SharedPreferenceModule.getInstance().setInt("rwId",taskMsgList.get(position).getMissionId());
                                        ChildJoinTaskActivity.launch(getActivity(),taskMsgList.get(position).getMissionId(),"申请加入博弈模拟");
                                    }
                                    else {
                                        // Any non-empty value that is not a known code is treated
                                        // as a URL and shown, with the item title, in a web view
                                        // fragment placed by MainActivity.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url",taskMsgList.get(position).getJumpUrl());
                                        bundle.putString("name",taskMsgList.get(position).getTitle());
                                        DWebViewFragment dWebViewFragment = new DWebViewFragment();
                                        dWebViewFragment.setArguments(bundle);
                                        MainActivity.switchFragment(dWebViewFragment);
                                    }
                                }
                            }
                        });
                        messageListAdapter.setLoadMoreView(new CustomLoadMoreView());
                        messageListAdapter.disableLoadMoreIfNotFullPage();
                        brl_view.setAdapter(messageListAdapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed first request is only logged, so no adapter is attached and the
                        // hint stays as laid out.
                        L.v(TAG,"获取系统消息失败" + throwable);
                    }
                }));
    }

    /**
     * Fetches the page held in pageId for load-more and appends it to the adapter. Unlike
     * reqTaskMessage, it checks the result code and reports each outcome to the adapter's
     * load-more state.
     */
    private void reqTaskMessage2() {
        disposables.add(HttpClient.getInstance().service.reqTaskMessage(token,pageId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskMessageBean>() {
                    @Override
                    public void accept(@NonNull TaskMessageBean taskMessageBean) throws Exception {
                        // Any other result code marks the load as failed and is logged below.
                        if (taskMessageBean.getResult()==1){
                            // A non-empty page is appended and advances pageId; an empty page
                            // marks the end of the list and leaves pageId where it was.
                            if (taskMessageBean.getResponse().size()>0){
                                messageListAdapter.addData(taskMessageBean.getResponse());
                                messageListAdapter.loadMoreComplete();
                                pageId++;
                            }else {
                                messageListAdapter.loadMoreEnd();
                            }
                            messageListAdapter.notifyDataSetChanged();
                        } else {
                            // pageId is left unchanged on failure, so a retry asks for the same
                            // page again.
                            messageListAdapter.loadMoreFail();
                        }
                        L.v(TAG,"获取信息"+taskMessageBean.getMessage()+"=="+taskMessageBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG,"获取信息失败" + throwable);
                        // A thrown error is handled like a bad result code: the footer shows
                        // failure and pageId stays the same.
                        messageListAdapter.loadMoreFail();
                    }
                }));
    }

    /**
     * Posts a back message and a refresh event; the fragment does not close itself and leaves that
     * to subscribers.
     */
    @OnClick({R.id.iv_back})
    public void click(View view){
        if (view.getId()==R.id.iv_back){
            Message message=new Message();
            message.what=EventMessaege.MSG_WHAT_BACK_F;
            EventBus.getDefault().post(message);
            EventBus.getDefault().post(new BackRefreshMessageEvent(true));
        }
    }

    /**
     * Reports a notice as read by its data id. The call is queued asynchronously and is not added
     * to disposables, and both callbacks are empty, so neither success nor failure changes
     * anything on screen.
     */
    public void readTaskMsg(int noticeRecordId){
        HttpClient.getInstance().service.readNoticeRecord(token,noticeRecordId).enqueue(new Callback<Release>() {
            @Override
            public void onResponse(Call<Release> call, Response<Release> response) {
            }

            @Override
            public void onFailure(Call<Release> call, Throwable t) {
            }
        });
    }
}
