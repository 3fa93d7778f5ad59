/*
 * Shows a paged list of messages from one sender and sends a tap on a message to the screen its
 * jump code names. The first view creation reads the stored token and calls reqMsg for page 1.
 * Only a successful first page creates the adapter, and that adapter's load-more listener calls
 * reqMsg2 for each later page, so reqMsg2 always runs with an adapter in place. senderId,
 * senderStatus, token and pageId are shared by both requests. Leaving the screen is posted over
 * EventBus, not done here.
 */
package com.valvilia.counsellor.message.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.valvilia.counsellor.entity.PersonMsgBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.message.MyMessageActivity;
import com.valvilia.counsellor.message.adapter.PersonMessageAdapter;
import com.valvilia.counsellor.personage.fragment.DWebViewFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.TaskMoreInfoActivity;
import com.valvilia.counsellor.task.activity.ViewPointActivity;
import com.valvilia.counsellor.task.activity.ZTaskDescActivity;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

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

public class PersonMessageFragment extends BaseFragment {
    private static final String TAG = "PersonMessageFragment";
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    /**
     * The inflated root is kept for the fragment's lifetime, so when the view is created again the
     * list, its adapter and the pages already loaded come back without a new request.
     */
    private View view;

    /**
     * senderId and senderStatus are set by the constructor with arguments, and again from the
     * arguments in onCreate, and are sent unchanged with every page request.
     */
    int senderId;
    String token;
    int senderStatus;

    PersonMessageAdapter adapter;
    /**
     * Backing data for the adapter; the item click handler looks up the tapped message by its
     * adapter position in this list, so entries must stay in the order they are shown.
     */
    List<PersonMsgBean.ResponseBean> rbList;

    /**
     * Next page to ask for: 1 for the first request, set to 2 once page 1 succeeds, then raised by
     * one after each non-empty later page, so with pages 1 and 2 loaded it holds 3.
     */
    int pageId = 1;

    /**
     * @param senderId     发送者ID
     * @param senderStatus 发送者身份
     */
    public PersonMessageFragment(int senderId, int senderStatus) {
        // The ids are kept in the arguments too, so a fragment the system re-creates gets them back.
        this.senderId = senderId;
        this.senderStatus = senderStatus;
        Bundle args = new Bundle();
        args.putInt("senderId", senderId);
        args.putInt("senderStatus", senderStatus);
        setArguments(args);
        L.v(TAG, "发送者ID为" + senderId + "发送者状态为" + senderStatus);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set before onCreate, as the two-argument constructor does;
        // reading them here is what restores the ids when the system re-creates the fragment
        // through the empty constructor.
        senderId = getArguments().getInt("senderId");
        senderStatus = getArguments().getInt("senderStatus");
    }

    /**
     * Sets nothing, so a fragment built this way gets its ids only from the arguments read in
     * onCreate.
     */
    public PersonMessageFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view may still sit in its old parent; it is detached first because a view can
        // have only one parent. This branch neither binds again nor sends a request.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        } else {
            // Binding must come before initView, which writes to tv_title_name and brl_view.
            view = inflater.inflate(R.layout.person_message_fragment_layout, null, false);
            ButterKnife.bind(this, view);
            // initData runs first so rbList exists before the request started by initView can add
            // to it.
            initData();
            initView();
        }
        return view;
    }

    private void initData() {
        rbList = new ArrayList<>();
    }

    private void reqMsg() {
        // Requests the page in pageId (1 on the first call). The network call runs off the main
        // thread and the result is handled on the main thread. The adapter exists only after a
        // result of 1; other results and errors are logged and shown as a toast.
        HttpClient.getInstance().service.reqPersonMsgList2(token, senderId, senderStatus, pageId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PersonMsgBean>() {
                    @Override
                    public void accept(@NonNull PersonMsgBean personMsgBean) throws Exception {
                        if (personMsgBean.getResult() == 1) {
                            // Page 1 is in, so the next load-more asks for page 2.
                            pageId = 2;

                            rbList.addAll(personMsgBean.getResponse());
                            // The adapter is built only here; brl_view receives it after the click
                            // and load-more listeners are attached.
                            adapter = new PersonMessageAdapter(rbList);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    //添加已读
                                    readTaskMsg(rbList.get(position).getDataId());
                                    //权限判定：
                                    // 如果Permit为1表示有该课题的权限可以进行跳转
                                    L.v(TAG, "权限判定" + rbList.get(position).getIsPermit() + "\n" + rbList.get(position).getJumpUrl());
                                    // The read mark above is sent before this permit check, so a
                                    // message is marked read even when the user may not open it.
                                    if (rbList.get(position).getIsPermit() == 1) {
                                        //点评任务提醒 //文章链接（以下为具体操作）
                                        L.v(TAG, "到底是为啥米呢" + rbList.get(position).getJumpUrl());
                                        // The JumpUrl text is a code: "0" closes this activity and
                                        // posts MSG_WHAT_JUMP_PAGE, "1" to "7" open fixed screens,
                                        // and any other value is treated as a web address. Every
                                        // branch reads its ids from the same rbList entry.
                                        if (rbList.get(position).getJumpUrl().equals("0")) {
                                            //无跳转
                                            //EventBus返回主页面
                                            getActivity().finish();
                                            // finish() comes before the post; whatever EventBus
                                            // subscriber handles MSG_WHAT_JUMP_PAGE decides where
                                            // the user goes.
                                            Message message = new Message();
                                            message.what = EventMessaege.MSG_WHAT_JUMP_PAGE;
                                            EventBus.getDefault().post(message);

                                        } else if (rbList.get(position).getJumpUrl().equals("1")) {
                                            //议题详情
                                            if (rbList.get(position).getIsPermit() == 1) {//权限判断
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("taskId", rbList.get(position).getTaskId());//课题id
                                                ActivityUtils.startActivity(bundle, getActivity(), TaskMoreInfoActivity.class);
                                            } else {
                                                CustomizedUtil.showToast("您没有权限查看该议题");
                                            }

                                        } else if (rbList.get(position).getJumpUrl().equals("2")) {
                                            //任务申报提醒//申报任务页面
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("rwId", rbList.get(position).getMissionId());//任务id：下一个页面要用到
                                            // showType tells the two reminders that open
                                            // ZTaskDescActivity apart: 1 for code "2" and 2 for
                                            // code "3".
                                            bundle.putInt("showType", 1);
                                            ActivityUtils.startActivity(bundle, getActivity(), ZTaskDescActivity.class);
                                        } else if (rbList.get(position).getJumpUrl().equals("3")) {
                                            //调处任务提醒
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("rwId", rbList.get(position).getMissionId());//任务id：下一个页面要用到
                                            bundle.putInt("showType", 2);
                                            ActivityUtils.startActivity(bundle, getActivity(), ZTaskDescActivity.class);
                                        } else if (rbList.get(position).getJumpUrl().equals("4")) {
                                            //议题批准提醒
                                            if (rbList.get(position).getIsPermit() == 1) {//权限判断
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("taskId", rbList.get(position).getTaskId());//课题id
                                                // Unlike code "1", code "4" also passes showType 1
                                                // to TaskMoreInfoActivity.
                                                bundle.putInt("showType", 1);
                                                ActivityUtils.startActivity(bundle, getActivity(), TaskMoreInfoActivity.class);
                                            } else {
                                                CustomizedUtil.showToast("您没有权限查看该议题");
                                            }

                                        } else if (rbList.get(position).getJumpUrl().equals("5")) {
                                            //评价提醒
                                            MyMessageActivity.switchFragment(new ScoreFragment(rbList.get(position).getReceiverId(),
                                                    rbList.get(position).getTaskId()));
                                        } else if (rbList.get(position).getJumpUrl().equals("6")) {
                                            //批示提醒
                                            SharedPreferenceModule.getInstance().setInt("rwId", rbList.get(position).getMissionId());
                                            // The mission id reaches this screen only through the
                                            // "rwId" preference written just above, not through
                                            // the launch call. Code "7" does exactly the same.
                                            ViewPointActivity.launch(getActivity(), rbList.get(position).getTaskId(), "观点", false);
                                        } else if (rbList.get(position).getJumpUrl().equals("7")) {
                                            //督办提醒
                                            SharedPreferenceModule.getInstance().setInt("rwId", rbList.get(position).getMissionId());
                                            ViewPointActivity.launch(getActivity(), rbList.get(position).getTaskId(), "观点", false);
                                        } else {
                                            //外链
                                            Bundle bundle = new Bundle();
                                            // The code text itself is passed as "url" and the
                                            // message title as "name"; the web view fragment then
                                            // replaces the current one through
                                            // MainActivity.switchFragment.
                                            bundle.putString("url", rbList.get(position).getJumpUrl());
                                            bundle.putString("name", rbList.get(position).getTitle());
                                            DWebViewFragment dWebViewFragment = new DWebViewFragment();
                                            dWebViewFragment.setArguments(bundle);
                                            MainActivity.switchFragment(dWebViewFragment);
                                        }

                                    } else {
                                        CustomizedUtil.showToast("您没有查看该课题的权限");
                                    }

                                }
                            });
                            // Each load-more request calls reqMsg2, which reports back with
                            // loadMoreComplete, loadMoreEnd or loadMoreFail.
                            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    reqMsg2();

                                }
                            }, brl_view);
                            brl_view.setAdapter(adapter);

                        } else {
                            // With a failed first page no adapter is set, so the list stays empty
                            // and has no load-more; nothing here sends the request again.
                            CustomizedUtil.showToast("获取信息失败");
                        }

                        L.v(TAG, "获取信息" + personMsgBean.getMessage() + "==" + personMsgBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        L.v(TAG, "获取信息失败" + throwable);
                        CustomizedUtil.showToast("获取信息失败");
                    }
                });
    }

    private void initView() {
        tv_title_name.setText("消息");
        // Read before reqMsg below, which sends the token with the request.
        token = SharedPreferenceModule.getInstance().getString("token", "null");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(linearLayoutManager);
        // Called after the layout manager is set, so the adapter lands on a fully configured
        // RecyclerView.
        reqMsg();
    }

    @OnClick(R.id.iv_back)
    public void click(View view) {
        // Only iv_back is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                //通知关闭消息页面
                Message message = new Message();
                message.what = EventMessaege.MSG_WHAT_BACK_F;
                EventBus.getDefault().post(message);
                break;
        }
    }

    /**
     * 标记消息已读
     */
    public void readTaskMsg(int id) {
        // Neither callback does anything, so the outcome of the read mark changes nothing on
        // screen.
        HttpClient.getInstance().service.readNoticeRecord(token, id).enqueue(new Callback<Release>() {
            @Override
            public void onResponse(Call<Release> call, Response<Release> response) {

            }

            @Override
            public void onFailure(Call<Release> call, Throwable t) {

            }
        });

    }
    /**
     * Fetches page pageId for load-more. With pageId 2, a page of 10 entries is appended,
     * load-more completes and pageId becomes 3. An empty page ends load-more and leaves pageId at
     * 2.
     */
    private void reqMsg2() {
        HttpClient.getInstance().service.reqPersonMsgList2(token, senderId, senderStatus, pageId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PersonMsgBean>() {
                    @Override
                    public void accept(@NonNull PersonMsgBean personMsgBean) throws Exception {
                        if (personMsgBean.getResult() == 1) {
                            if (personMsgBean.getResponse().size() > 0) {
                                adapter.addData(personMsgBean.getResponse());
                                adapter.loadMoreComplete();
                                pageId++;
                            } else {
                                // Ends load-more, so the adapter stops asking for further pages.
                                adapter.loadMoreEnd();
                            }
                            // If the result is not 1, the load-more is marked as failed so it
                            // can be requested again.
                            adapter.notifyDataSetChanged();
                        } else {
                            // pageId is left unchanged here and on error, so a retried load-more
                            // asks for the same page again.
                            adapter.loadMoreFail();
                        }

                        L.v(TAG, "获取信息" + personMsgBean.getMessage() + "==" + personMsgBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        L.v(TAG, "获取信息失败" + throwable);
                        adapter.loadMoreFail();
                    }
                });
    }


}
