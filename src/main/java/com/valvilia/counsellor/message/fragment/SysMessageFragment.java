/*
 * Shows a paged list of system messages for the stored token. The first page is fetched when the
 * view is built, and its callback installs a new adapter; each load-more request fetches the next
 * page and appends it to that adapter. Tapping a message reports it as read and then acts on its
 * jump code: it closes the activity, opens a task, mission or viewpoint screen, or swaps in a
 * score or web fragment. The back button posts a message on the event bus instead of leaving the
 * screen itself. pageId is the shared cursor: the first load sets it to 2, and each non-empty
 * later page moves it on by one.
 */
package com.valvilia.counsellor.message.fragment;

import android.os.Bundle;
import android.os.Message;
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
import com.valvilia.counsellor.entity.SystemMessageBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.message.MyMessageActivity;
import com.valvilia.counsellor.message.adapter.SysMessageListAdapter;
import com.valvilia.counsellor.personage.fragment.DWebViewFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.TaskMoreInfoActivity;
import com.valvilia.counsellor.task.activity.ViewPointActivity;
import com.valvilia.counsellor.task.activity.ZTaskDescActivity;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SysMessageFragment extends BaseFragment {

    private static final String TAG = "SysMessageFragment";
    /**
     * Root view inflated in onCreateView; ButterKnife binds the fields below against it.
     */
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
     * Read from shared preferences in initView, with the text "null" as fallback, and sent as-is
     * with every request here.
     */
    String token;
    /**
     * Filled by the first page; item clicks look messages up in it by adapter position.
     */
    List<SystemMessageBean.ResponseBean> taskMsgList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and attachToRoot false, so the fragment manager attaches it
        // and no container layout params are applied here.
        view = inflater.inflate(R.layout.task_message_list_fragment_layout, null,false);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this,view);
        // A view made again (back from a notice's page) loads from the first page into a fresh list.
        pageId = 1;
        // initData runs first because initView starts the request whose callback appends to
        // taskMsgList.
        initData();
        initView();
        return view;
    }

    private void initData() {
        taskMsgList = new ArrayList<>();
    }

    private void initView() {
        tv_title_name.setText("消息");
        // Read once per view, so a changed token is only picked up when the view is made again.
        token = SharedPreferenceModule.getInstance().getString("token","null");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(linearLayoutManager);
        reqTaskMessage();
    }

    /**
     * Set only inside the first-page callback, which is also where the load-more listener is
     * attached, so reqTaskMessage2 always finds it set.
     */
    SysMessageListAdapter messageListAdapter;
    /**
     * Page number for the next request. Example: the first load fetches page 1 and sets 2; a
     * non-empty page 2 makes it 3; an empty page leaves it as is and ends loading.
     */
    int pageId = 1;
    private void reqTaskMessage() {
        // The request runs on a new thread and its result is delivered on the main thread, where
        // the views may be touched.
        HttpClient.getInstance().service.reqSysMessage(token, pageId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SystemMessageBean>() {
            @Override
            public void accept(@NonNull SystemMessageBean systemMessageBean) throws Exception {
                // Set to 2 rather than incremented, since this path only runs from initView right
                // after onCreateView resets pageId to 1.
                pageId = 2;
                taskMsgList.addAll(systemMessageBean.getResponse());
                // An empty first page leaves the list empty, which takes the else branch and shows
                // the hint text.
                if(taskMsgList.size()>0) {
                    ll_hint.setVisibility(View.GONE);
                }else {
                    ll_hint.setVisibility(View.VISIBLE);
                    tv_task.setText("暂无新的议题消息");
                    tv_task.setVisibility(View.VISIBLE);
                }
                // Each first load builds a new adapter, replacing any earlier one along with its
                // listeners.
                messageListAdapter = new SysMessageListAdapter(taskMsgList);
                // Load-more is tied to brl_view and calls the follow-up request, which appends
                // later pages.
                messageListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        reqTaskMessage2();
                    }
                }, brl_view);
                messageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Marked read before navigating; the call is asynchronous and its outcome
                        // is not used.
                        readTaskMsg(taskMsgList.get(position).getDataId());
                        L.v(TAG,"到底是为啥米呢"+taskMsgList.get(position).getJumpUrl());
                        // The jump code is compared as a string. Codes 0 to 7 each pick an action,
                        // a link-like value opens in a web fragment, and any other value only
                        // marks the message read.
                        if(taskMsgList.get(position).getJumpUrl().equals("0")){
                            getActivity().finish();
                        }else if(taskMsgList.get(position).getJumpUrl().equals("1")){
                            // Only an isPermit of 1 opens the task; any other value shows a toast
                            // instead.
                            if(taskMsgList.get(position).getIsPermit() == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("taskId", taskMsgList.get(position).getTaskId());
                                ActivityUtils.startActivity(bundle, getActivity(), TaskMoreInfoActivity.class);
                            }else {
                                CustomizedUtil.showToast("您没有权限查看该议题");
                            }
                        }else if(taskMsgList.get(position).getJumpUrl().equals("2")){
                            Bundle bundle = new Bundle();
                            // Codes 2 and 3 open the same screen with the mission id and differ
                            // only in showType, 1 or 2.
                            bundle.putInt("rwId", taskMsgList.get(position).getMissionId());
                            bundle.putInt("showType",1);
                            ActivityUtils.startActivity(bundle, getActivity(), ZTaskDescActivity.class);
                        }else if(taskMsgList.get(position).getJumpUrl().equals("3")){
                            Bundle bundle = new Bundle();
                            bundle.putInt("rwId", taskMsgList.get(position).getMissionId());
                            bundle.putInt("showType",2);
                            ActivityUtils.startActivity(bundle, getActivity(), ZTaskDescActivity.class);
                        }else if(taskMsgList.get(position).getJumpUrl().equals("4")){
                            if(taskMsgList.get(position).getIsPermit() == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("taskId", taskMsgList.get(position).getTaskId());
                                bundle.putInt("showType", 1);
                                ActivityUtils.startActivity(bundle, getActivity(), TaskMoreInfoActivity.class);
                            }else {
                                CustomizedUtil.showToast("您没有权限查看该议题");
                            }
                        }else if(taskMsgList.get(position).getJumpUrl().equals("5")){
                            // Replaces the current fragment through MyMessageActivity with a score
                            // view built from the message's receiver and task ids.
                            MyMessageActivity.switchFragment(new ScoreFragment(taskMsgList.get(position).getReceiverId(),taskMsgList.get(position).getTaskId()));
                        }else if(taskMsgList.get(position).getJumpUrl().equals("6")){
                            // The mission id goes through shared preferences, since the launch
                            // call takes only the task id; codes 6 and 7 do the same thing.
                            SharedPreferenceModule.getInstance().setInt("rwId", taskMsgList.get(position).getMissionId());
                            ViewPointActivity.launch(getActivity(), taskMsgList.get(position).getTaskId(), "观点", false);
                        }else if(taskMsgList.get(position).getJumpUrl().equals("7")){
                            SharedPreferenceModule.getInstance().setInt("rwId", taskMsgList.get(position).getMissionId());
                            ViewPointActivity.launch(getActivity(), taskMsgList.get(position).getTaskId(), "观点", false);
                        } else if(CustomizedUtil.isHttpUrl(taskMsgList.get(position).getJumpUrl())){
                            // Link values open in a web fragment titled with the message title,
                            // switched in through MainActivity rather than MyMessageActivity.
                            Bundle bundle = new Bundle();
                            bundle.putString("url", taskMsgList.get(position).getJumpUrl());
                            bundle.putString("name", taskMsgList.get(position).getTitle());
                            DWebViewFragment dWebViewFragment = new DWebViewFragment();
                            dWebViewFragment.setArguments(bundle);
                            MainActivity.switchFragment(dWebViewFragment);
                        }
                    }
                });
                messageListAdapter.setLoadMoreView(new CustomLoadMoreView());
                // Turns load-more off when the first page does not fill the list, so a short first
                // page does not trigger reqTaskMessage2.
                messageListAdapter.disableLoadMoreIfNotFullPage();
                brl_view.setAdapter(messageListAdapter);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // On failure only a log line is written: no adapter is set, so load-more never
                // starts.
                L.v(TAG,"获取系统消息失败"+throwable);
            }
        });
    }

    /**
     * Fetches the page at pageId and appends it to the current adapter; it is called only from the
     * load-more listener.
     */
    private void reqTaskMessage2() {
        HttpClient.getInstance().service.reqSysMessage(token, pageId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SystemMessageBean>() {
            @Override
            public void accept(@NonNull SystemMessageBean systemMessageBean) throws Exception {
                // Only result 1 adds data. Any other result marks the load-more as failed.
                if(systemMessageBean.getResult() == 1){
                    if (systemMessageBean.getResponse().size() > 0) {
                        messageListAdapter.addData(systemMessageBean.getResponse());
                        messageListAdapter.loadMoreComplete();   //加载完成操作
                        // Advanced only after a non-empty page, so a failed load-more retries the
                        // same page.
                        pageId++;
                    } else {
                        // An empty page ends paging, and the adapter stops requesting more.
                        messageListAdapter.loadMoreEnd();
                    }
                    messageListAdapter.notifyDataSetChanged();
                }else {
                    messageListAdapter.loadMoreFail();
                }
                L.v(TAG,"获取信息"+systemMessageBean.getMessage()+"=="+systemMessageBean.getResult());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                L.v(TAG,"获取信息失败"+throwable);
                // Network or parse errors also mark load-more as failed, leaving pageId unchanged.
                messageListAdapter.loadMoreFail();
            }
        });
    }

    /**
     * The generated binding wires only iv_back to this method, so the id check always passes.
     */
    @OnClick(R.id.iv_back)
    public void click(View view){
        if(view.getId() == R.id.iv_back){
            // Leaving the screen is up to whatever subscribes to this what-code on the default
            // bus; the fragment does not pop itself.
            Message message = new Message();
            message.what = EventMessaege.MSG_WHAT_BACK_F;
            EventBus.getDefault().post(message);
        }
    }

    /**
     * Reports one message as read by its data id with the stored token. The enqueued call returns
     * at once, and both callbacks are empty, so neither success nor failure changes anything here.
     */
    public void readTaskMsg( int msgId){
        Call<Release> call = HttpClient.getInstance().service.readNoticeRecord(token,msgId);
        call.enqueue(new Callback<Release>() {
            @Override
            public void onResponse(Call<Release> call, Response<Release> response) {

            }

            @Override
            public void onFailure(Call<Release> call, Throwable t) {

            }
        });
    }
}
