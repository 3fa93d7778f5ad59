/*
 * Shows the message screen: a RecyclerView of per-sender message rows, topped by up to three
 * summary header rows (system, topic and tender review), filled from the paged reqMessage
 * endpoint. onCreateView inflates the layout once, binds views, registers on EventBus and then
 * calls initData and initView; initView reads token and userType from SharedPreferenceModule
 * before the first requestMessage. requestMessage loads page 1 into mjlList and mjList, rebuilds
 * the adapter and headers, and sets pageIndex to 2. The adapter's load-more callback then runs
 * requestMessage2, which appends later pages. A BackRefreshMessageEvent resets pageIndex to 1 and
 * reloads, and onDestroy clears disposables and unregisters from EventBus.
 */
package com.valvilia.counsellor.message.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.MessageBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.message.BackRefreshMessageEvent;
import com.valvilia.counsellor.message.MyMessageActivity;
import com.valvilia.counsellor.message.PrivateMessageActivity;
import com.valvilia.counsellor.personage.activity.TenderActivity;
import com.valvilia.counsellor.personage.adapter.MessageAdapter;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.L;
import com.github.jdsjlzx.view.CommonHeader;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMessageFragment extends BaseFragment {
    @BindView(R.id.brl_view2)
    RecyclerView brl_view2;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    //我的消息
    MessageAdapter mAdapter;
    /**
     * Rows shown by the adapter; this same list instance is handed to MessageAdapter, and the item
     * click listener reads rows from it by position.
     */
    List<MessageBean.ResponseBean.MessageJsonListBean> mjlList;
    /**
     * Summary entries from the response; each entry's type (1, 2 or 3) picks which header row it
     * fills, and other types are ignored.
     */
    List<MessageBean.ResponseBean.MessageJsonsBean> mjList;
    /**
     * Shared by both request methods: requestMessage clears the lists only while this is 1 and
     * then sets it to 2, and requestMessage2 sends it as the page to fetch.
     */
    int pageIndex = 1;
    /**
     * Cached root view, null until the first onCreateView; later calls return this same instance
     * instead of inflating again.
     */
    private View view;
    /**
     * Sent with every request and with the read receipt; if no token is stored it holds the
     * literal text "null".
     */
    String token;
    int listSize;
    /**
     * Decides whether the tender-review header is added in requestMessage.
     */
    private int userType;
    Bundle savedState;
    private static final String TAG = "MyMessageFragment";
    /**
     * Holds the requestMessage subscriptions so onDestroy can dispose any that are still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    //系统消息
    TextView tv_name, tv_desc, tv_time;
    CommonHeader headerView;
    ImageView iv_icon;
    //课题消息
    TextView tv_name2, tv_desc2, tv_time2;
    CommonHeader headerView2;
    ImageView iv_icon2;
    //招标审核消息
    TextView tv_name3, tv_desc3, tv_time3;
    CommonHeader headerView3;
    ImageView iv_icon3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        //解决当replace切换fragment时重复创建view的问题
        if (view != null) {
            // A View can have only one parent, so the cached view is detached from its old
            // container before being returned; adding it again while still attached would throw
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

        } else {
            // Order matters on first creation: views must be bound before initView touches
            // tv_title_name and brl_view2, and registration happens once here because this branch
            // runs only once per fragment instance.
            view = inflater.inflate(R.layout.message_fragment_layout, null, false);
            ButterKnife.bind(this, view);
            EventBus.getDefault().register(this);
            initData();
            initView();
        }
        return view;
    }

    //刷新消息列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackRefreshMessageEvent event) {
        // Resetting pageIndex to 1 makes requestMessage clear the old rows, so a refresh replaces
        // the list instead of appending to it.
        if (event.isRefresh()) {
            pageIndex = 1;
            requestMessage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing pending requests stops their callbacks from touching views after the fragment
        // is gone.
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        mjlList = new ArrayList<>();
        mjList = new ArrayList<>();
    }

    private void initView() {
        tv_title_name.setText("消息");
        token = SharedPreferenceModule.getInstance().getString("token", "null");
        userType = SharedPreferenceModule.getInstance().getInt("userType");
        //设置布局
        //==========================我的消息================================
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is set before the first request so the adapter assigned in the
        // response callback can lay out rows.
        brl_view2.setLayoutManager(lm);
        requestMessage();
    }

    private void requestMessage() {
        Flowable<MessageBean> observable = HttpClient.getInstance().service
                .reqMessage(token, pageIndex);
        disposables.add(observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageBean>() {
                    @Override
                    public void accept(@NonNull MessageBean messageBean) throws Exception {
                        // Only result 1 is handled; any other result leaves the list and headers
                        // unchanged and is just logged below.
                        if (messageBean.getResult() == 1) {
                            // Clearing only on page 1 is what lets a refresh replace rows rather
                            // than duplicate them.
                            if (pageIndex == 1) {
                                if (mjlList != null && !mjlList.isEmpty()) {
                                    mjlList.clear();
                                }
                            }
                            if (pageIndex == 1) {
                                if (mjList != null && !mjList.isEmpty()) {
                                    mjList.clear();
                                }
                            }
                            // After a successful first page, the next load-more asks for page 2.
                            pageIndex = 2;
                            mjlList.addAll(messageBean.getResponse().getMessageJsonList());
                            mjList.addAll(messageBean.getResponse().getMessageJsons());
                            tv_size.setText(messageBean.getResponse().getUnReadNum() + "");
                            // A new adapter is built on every successful page-1 load, wrapping
                            // mjlList itself rather than a copy.
                            mAdapter = new MessageAdapter(mjlList);
                            // Load-more is tied to brl_view2: scrolling to the end calls
                            // requestMessage2, which appends to this adapter.
                            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    requestMessage2();
                                }
                            }, brl_view2);
                            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view,
                                                        int position) {
                                    // Rows with an expert name open a private chat with that name
                                    // and sender id; the rest send a read receipt for dataId and
                                    // switch to PersonMessageFragment with the sender and agency
                                    // ids, without waiting for the receipt's reply.
                                    if (!TextUtils.isEmpty(mjlList.get(position).getExpertName())) {
                                        PrivateMessageActivity.launch(getActivity(),
                                                mjlList.get(position).getExpertName(),
                                                mjlList.get(position).getSenderId());
                                    } else {
                                        //调用已读回执接口，再跳转到个人消息界面
                                        readTaskMsg(mjlList.get(position).getDataId());
                                        MyMessageActivity.switchFragment(new PersonMessageFragment(mjlList.get(position).getSenderId(),mjlList.get(position).getAgencyId()));
                                    }
                                }
                            });
                            //=============系统消息================================
                            headerView = new CommonHeader(getActivity(), R.layout.message_item_layout);
                            tv_name = (TextView) headerView.findViewById(R.id.tv_name);
                            tv_desc = (TextView) headerView.findViewById(R.id.tv_desc);
                            tv_time = (TextView) headerView.findViewById(R.id.tv_time);
                            iv_icon = (ImageView) headerView.findViewById(R.id.iv_icon);
                            ImageView icon = (ImageView) headerView.findViewById(R.id.iv_icon);
                            // One circle-crop option set is shared by all three header icon loads.
                            RequestOptions requestOptions = new RequestOptions().circleCrop();
                            Glide.with(getActivity()).load(R.drawable.icon_system_messages).apply(requestOptions).into(icon);
                            tv_name.setText("系统消息");
                            //=============课题消息====================================
                            headerView2 = new CommonHeader(getActivity(), R.layout.message_item_layout2);
                            tv_name2 = (TextView) headerView2.findViewById(R.id.tv_name2);
                            tv_desc2 = (TextView) headerView2.findViewById(R.id.tv_desc2);
                            tv_time2 = (TextView) headerView2.findViewById(R.id.tv_time2);
                            iv_icon2 = (ImageView) headerView2.findViewById(R.id.iv_icon2);
                            // Red unread dot of the topic header, shown or hidden from the entry's
                            // status below.
                            View icon_red2 = headerView2.findViewById(R.id.red_icon);
                            Glide.with(getActivity()).load(R.drawable.icon_preject_messages).apply(requestOptions).into(iv_icon2);
                            tv_name2.setText("议题消息");
                            //===========招标审核消息=====================================
                            headerView3 = new CommonHeader(getActivity(), R.layout.message_item_layout3);
                            tv_name3 = (TextView) headerView3.findViewById(R.id.tv_name3);
                            tv_desc3 = (TextView) headerView3.findViewById(R.id.tv_desc3);
                            tv_time3 = (TextView) headerView3.findViewById(R.id.tv_time3);
                            iv_icon3 = (ImageView) headerView3.findViewById(R.id.iv_icon3);
                            View icon_red3 = headerView3.findViewById(R.id.red_icon);
                            Glide.with(getActivity()).load(R.drawable.icon_shenhe_44).apply(requestOptions).into(iv_icon3);
                            tv_name3.setText("招标审核消息");

                            // If several entries share a type, the last one wins, since each
                            // overwrites that header's text and click listener.
                            if (mjList.size() > 0) {
                                for (MessageBean.ResponseBean.MessageJsonsBean mjb : mjList) {
                                    int type = mjb.getType();
                                    switch (type) {
                                        case 1://系统消息
                                            // A header becomes clickable only when its entry has a
                                            // non-empty creation time; with an empty time it shows
                                            // text but does nothing on tap.
                                            if (!mjb.getCreTime().isEmpty()) {
                                                headerView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        L.v(TAG, "点击了系统消息");
                                                        MyMessageActivity.switchFragment(new SysMessageFragment());
                                                    }
                                                });
                                            }
                                            tv_desc.setText(mjb.getContent());
                                            tv_time.setText(mjb.getCreTime());
                                            break;
                                        case 2://课题消息
                                            if (!mjb.getCreTime().isEmpty()) {
                                                headerView2.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        L.v(TAG, "点击了课题消息");
                                                        MyMessageActivity.switchFragment(new TaskMessageFragment());
                                                    }
                                                });
                                            }
                                            //状态为0时显示小红点
                                            int status = mjb.getStatus();
                                            icon_red2.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
                                            tv_desc2.setText(mjb.getContent());
                                            tv_time2.setText(mjb.getCreTime());
                                            break;
                                        case 3://招标审核
                                            if (!mjb.getCreTime().isEmpty()) {
                                                headerView3.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        L.v(TAG, "点击了招标审核消息");
                                                        // Unlike the other two headers, the tender header
                                                        // starts TenderActivity instead of swapping
                                                        // fragments inside MyMessageActivity.
                                                        ActivityUtils.startActivity(getActivity(), TenderActivity.class);
                                                    }
                                                });
                                            }
                                            // This reuses the status variable declared under case
                                            // 2: all cases of a switch share one block scope, so
                                            // it is assigned here without a new declaration.
                                            status = mjb.getStatus();
                                            icon_red3.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
                                            tv_desc3.setText(mjb.getContent());
                                            tv_time3.setText(mjb.getCreTime());
                                            break;
                                    }
                                }
                            }
                            // Header order is fixed: system first, then topic, then tender review
                            // when allowed.
                            mAdapter.addHeaderView(headerView);
                            mAdapter.addHeaderView(headerView2);
                            //usertype为0、4、5、6时不显示招标审核消息
                            if (userType != 4 && userType != 0 && userType != 5
                                    && userType != 6) {
                                mAdapter.addHeaderView(headerView3);
                            }

                            // Setting the adapter replaces any adapter from an earlier load,
                            // together with its headers.
                            brl_view2.setAdapter(mAdapter);
                        }
                        L.v(TAG, "获取消息列表" + messageBean.getMessage() + "===" + messageBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On a network or parsing error only a log is written; the list keeps
                        // whatever it showed before.
                        L.v(TAG, "获取消息列表失败" + throwable);
                    }
                }));
    }

    /**
     * Load-more: appends page pageIndex to the adapter. The index advances only on a non-empty
     * page, and an empty page ends loading. Errors mark the load-more as failed.
     */
    private void requestMessage2() {
        Flowable<MessageBean> observable = HttpClient.getInstance().service.reqMessage(token,
                pageIndex);
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageBean>() {
                    @Override
                    public void accept(@NonNull MessageBean messageBean) throws Exception {
                        if (messageBean.getResult() == 1) {
                            if (messageBean.getResponse().getMessageJsonList().size() > 0) {
                                mAdapter.addData(messageBean.getResponse().getMessageJsonList());
                                mAdapter.loadMoreComplete();
                                pageIndex++;
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            // The whole list, headers included, is redrawn after each page result.
                            mAdapter.notifyDataSetChanged();
                        }
                        L.v(TAG, "获取消息列表" + messageBean.getMessage() + "===" + messageBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "获取消息列表失败" + throwable);
                        // Marking the load as failed lets the adapter offer a retry; pageIndex is
                        // unchanged, so the retry requests the same page.
                        mAdapter.loadMoreFail();
                    }
                });
    }


    //====================通用响应事件============
    @OnClick(R.id.iv_back)
    public void click(View view) {
        // The back icon does not pop the stack itself; it posts an android.os.Message whose what
        // is MSG_WHAT_BACK_HOME on the default EventBus, leaving the handling to subscribers of
        // Message events.
        switch (view.getId()) {
            case R.id.iv_back:
                Message message = new Message();
                message.what = EventMessaege.MSG_WHAT_BACK_HOME;
                EventBus.getDefault().post(message);
                break;
        }
    }

    @Override
    public void onBack() {
        // Back handling for BaseFragment pops the fragment manager's back stack.
        getFragmentManager().popBackStack();
    }

    /**
     * 发送已读回执
     */
    public void readTaskMsg(int dataId) {
        // The receipt is sent asynchronously through Retrofit's enqueue and its result is only
        // logged; a response without a body, such as an HTTP error, logs nothing.
        HttpClient.getInstance().service.readNoticeRecord(token, dataId).enqueue(new Callback<Release>() {
            @Override
            public void onResponse(Call<Release> call, Response<Release> response) {
                Release body = response.body();
                if (body != null) {
                    L.v(TAG, "已读回执" + body.getMessage() + "===" + body.getResult());
                }
            }

            @Override
            public void onFailure(Call<Release> call, Throwable t) {
                L.v(TAG, "已读回执失败");
            }
        });
    }
}
