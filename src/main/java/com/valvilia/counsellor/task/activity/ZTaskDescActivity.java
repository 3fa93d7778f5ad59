/*
 * Shows the detail screen of one sub-topic, identified by the rwId and showType extras, and sends
 * the user from it to related screens. Each time the screen starts, initView reads the extras and
 * the stored token, and reqTaskInfo fetches the detail off the main thread. Back on the main
 * thread it fills the header, the description, the status-dependent controls and the member list.
 * The response also sets taskId and rwStatus, which later clicks read: rwStatus gates the group
 * chat entry and taskId feeds the viewpoint screens. Joining the group chat is a two-step chain:
 * the group lookup stores the room and IM credentials, then login() signs in to the IM service and
 * opens the team chat.
 */
package com.valvilia.counsellor.task.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.IMBean;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.entity.TaskRWDesc;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.im.DemoCache;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.main.activity.TeamMessageActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.ZTaskAddMemberAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.MyRecyclerView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//任务描述
public class ZTaskDescActivity extends MainBaseActivity {
    private static final String TAG = "ZTaskDescActivity";
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_go_group)
    ImageView iv_go_group;
    @BindView(R.id.ll_point)
    LinearLayout ll_point;
    @BindView(R.id.tv_go_group)
    TextView tv_go_group;
    @BindView(R.id.tv_add_member)
    TextView tv_add_member;
    @BindView(R.id.tv_add_views)
    TextView tv_add_views;
    @BindView(R.id.brl_member)
    MyRecyclerView brl_member;
    @BindView(R.id.detail_description)
    TextView detailDescription;
    @BindView(R.id.detail_more)
    ToggleButton detailMore;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_member)
    TextView tv_member;
    @BindView(R.id.ll_describe)
    LinearLayout ll_describe;
    /**
     * Read from preferences on each start and sent with both HTTP requests.
     */
    String token;
    /**
     * Starts as the stored preference value and is then replaced by the detail response;
     * ViewPointActivity and NewViewsActivity receive this value, not rwId.
     */
    int taskId;
    /**
     * Sub-topic id from the launching intent, used for the detail request, the group lookup, the
     * more-info screen and the member screen.
     */
    int rwId;
    /**
     * Value 1 selects the sub-topic titles; any other value selects the alternative titles and
     * makes the more-info screen open with isGame only when it equals 2.
     */
    int showType;
    /**
     * Mission status from the detail response. Until the response arrives it holds 123, which is
     * neither 0 nor 1, so a group-chat click before loading only logs. Values above 1 grey out the
     * group and add controls.
     */
    int rwStatus = 123;
    ZTaskAddMemberAdapter zTaskAddMemberAdapter;
    String roomId;
    String accId;
    String imToken;
    /**
     * Replaced wholesale by the response's expert list; the item click handler indexes this field
     * by adapter position, so it must stay the same list the adapter shows.
     */
    List<TaskRWDesc.ResponseBean.ExpertInfoListBean> memberList;
    /**
     * Slimmed copies of the members (id, portrait, type) handed to the member picker; filled with
     * add() and cleared before each reload so repeated starts do not append duplicates.
     */
    List<SplList.ResponseBean> memberForAddList;
    Intent intent;
    /**
     * Detail request; disposed in onStop so a late response cannot update a stopped screen, and
     * reissued by the next onStart.
     */
    private Disposable detailDisposable;
    /**
     * Group lookup; disposed only in onDestroy, so unlike the detail request it survives onStop.
     */
    private Disposable tidDisposable;
    /**
     * Collapsed line count restored when the toggle is unchecked; expanding uses Integer.MAX_VALUE
     * instead.
     */
    private static final int MAX_LINE_LIMIT = 3;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ztask_desc_layout);
        // Binding must follow setContentView so the ids resolve; it also wires the click and
        // checked handlers. The more-info listener reads rwId and showType at click time, so it
        // sees the values initView sets in onStart.
        ButterKnife.bind(this);
        // the sub-topic's hub
        findViewById(R.id.tv_more).setOnClickListener(v -> startActivity(new Intent(this, ChildTaskMoreInfoActivity.class)
                .putExtra("taskId", rwId).putExtra("isGame", showType == 2)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so returning from another screen re-reads the
        // extras and reloads the detail and members.
        initView();
    }

    @Override
    protected void onStop() {
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (tidDisposable != null) {
            tidDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {
        token = SharedPreferenceModule.getInstance().getString("token");
        taskId = SharedPreferenceModule.getInstance().getInt("taskId");
        // getExtras() is dereferenced directly, so the screen must be launched with extras; getInt
        // yields 0 for a missing key.
        rwId = getIntent().getExtras().getInt("rwId");
        showType = getIntent().getExtras().getInt("showType");
        SharedPreferenceModule.getInstance().setInt("rwId",rwId);
        L.v(TAG, "token=" + token + "taskId=" + taskId + "rwId=" + rwId);
        memberList = new ArrayList<>();
        memberForAddList = new ArrayList<>();
        reqTaskInfo();
    }

    private void reqTaskInfo() {
        // Clearing first keeps a reload from appending a second copy of every member to
        // memberForAddList.
        memberList.clear();
        memberForAddList.clear();
        // The request runs on a new thread and the result arrives on the main thread, where both
        // consumers touch views; an error only logs and leaves the screen as it was.
        detailDisposable = HttpClient.getInstance().service.missionDetail(token, rwId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskRWDesc>() {
                    @Override
                    public void accept(@NonNull TaskRWDesc taskRWDesc) throws Exception {
                        // Only result 1 updates the screen; any other result is just logged below.
                        if (taskRWDesc.getResult() == 1) {
                            // showType 1 keeps the layout's member label; any other value also
                            // relabels it.
                            if (showType==1){
                                tv_title_name.setText("子议题详情");
                            }else {
                                tv_title_name.setText("博弈模拟详情");
                                tv_member.setText("博弈主体");
                            }
                            // An isStandpoint of 0 hides the viewpoint row, which also removes the
                            // only way to reach its click handler.
                            if (taskRWDesc.getResponse().getSubTaskMangerInfo().getIsStandpoint() == 0) {
                                ll_point.setVisibility(View.GONE);
                            } else {
                                ll_point.setVisibility(View.VISIBLE);
                            }
                            tv_task_name.setText(taskRWDesc.getResponse().getSubTaskMangerInfo().getMissionName());
                            // the topic it belongs to, for the viewpoint screens
                            taskId = taskRWDesc.getResponse().getSubTaskMangerInfo().getTaskId();
                            tv_name.setText(taskRWDesc.getResponse().getUser().getName());
                            // Saved for the status checks below and for the later group-chat
                            // click.
                            rwStatus = taskRWDesc.getResponse().getSubTaskMangerInfo().getMissionStatus();
                            // Begin and end dates are joined with a hyphen exactly as received.
                            tv_time.setText(taskRWDesc.getResponse().getSubTaskMangerInfo().getBeginDate() + "-" + taskRWDesc.getResponse().getSubTaskMangerInfo().getEndDate());
                            tv_duty.setText(taskRWDesc.getResponse().getUser().getDuty() == null ? "" : taskRWDesc.getResponse().getUser().getDuty());
                            RequestOptions requestOptions = new RequestOptions()
                                    .circleCrop();
                            // Glide loads the portrait asynchronously and crops it to a circle.
                            Glide.with(ZTaskDescActivity.this).load(taskRWDesc.getResponse().getUser().getPortrait()).apply(requestOptions).into(iv_icon);
                            // A null or empty description hides the whole description block,
                            // toggle included.
                            if (taskRWDesc.getResponse().getSubTaskMangerInfo().getMissionDescribe() == null || taskRWDesc.getResponse().getSubTaskMangerInfo().getMissionDescribe().length() == 0) {
                                ll_describe.setVisibility(View.GONE);
                            } else {
                                detailDescription.setText(taskRWDesc.getResponse().getSubTaskMangerInfo().getMissionDescribe());
                                // Posting defers the check until the TextView has been laid out,
                                // because before that getLayout() can be null and no ellipsis
                                // count is known.
                                detailDescription.post(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                L.v(TAG, "initData", "thread Id=" + Thread.currentThread().getId());
                                                Layout layout = detailDescription.getLayout();

                                                if (layout != null) {
                                                    int lineCount = detailDescription.getLineCount();
                                                    if (lineCount > 0) {
                                                        // Only the last laid-out line is checked: with
                                                        // lineCount 3, line index 2 is tested, and a
                                                        // positive ellipsis count there means the text was
                                                        // cut by the view's line limit, so the expand toggle
                                                        // is shown; otherwise it is hidden.
                                                        if (layout.getEllipsisCount(lineCount - 1) > 0) {
                                                            detailMore.setVisibility(View.VISIBLE);
                                                        } else {
                                                            detailMore.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }
                                            }
                                        });
                            }
                            L.v(TAG, "任务状态为" + rwStatus);
                            //如果是我就是编辑人
                            if (taskRWDesc.getResponse().getSubTaskMangerInfo().getIsEdit() == 1) {
                                //编辑人操作，根据任务状态
                                if (rwStatus > 1) {
                                    // A status above 1, for example 2, greys the group icon and
                                    // text and makes both add actions unclickable; statuses 0 and
                                    // 1 leave the layout's defaults.
                                    iv_go_group.setImageResource(R.drawable.icon_group_not_clickable);
                                    tv_go_group.setTextColor(getResources().getColor(R.color.text_2_color));
                                    tv_add_member.setTextColor(getResources().getColor(R.color.text_2_color));
                                    tv_add_member.setClickable(false);
                                    tv_add_views.setTextColor(getResources().getColor(R.color.text_2_color));
                                    tv_add_views.setClickable(false);
                                }
                            } else {
                                //其他专家操作，根据任务状态
                                if (rwStatus > 1) {
                                    // Non-editors get the same greying by status, and below they
                                    // also lose both add actions.
                                    iv_go_group.setImageResource(R.drawable.icon_group_not_clickable);
                                    tv_go_group.setTextColor(getResources().getColor(R.color.text_2_color));
                                    tv_add_member.setTextColor(getResources().getColor(R.color.text_2_color));
                                    tv_add_member.setClickable(false);
                                    tv_add_views.setTextColor(getResources().getColor(R.color.text_2_color));
                                    tv_add_views.setClickable(false);
                                }
                                // INVISIBLE rather than GONE keeps the space the two actions
                                // occupy, so the row does not shift.
                                tv_add_member.setVisibility(View.INVISIBLE);
                                tv_add_views.setVisibility(View.INVISIBLE);
                            }

                            // The field is replaced before initMember runs, so the click handler
                            // and the adapter use the same list.
                            memberList = taskRWDesc.getResponse().getExpertInfoList();
                            initMember(memberList);
                        }
                        // Logged for every result, success or not.
                        L.v(TAG, "获取课题信息=" + taskRWDesc.getMessage() + "token==" + token + "id=" + taskId);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "获取课题信息失败" + throwable);
                    }
                });
    }

    private void initMember(List<TaskRWDesc.ResponseBean.ExpertInfoListBean> memberList) {
        // A new vertical layout manager and adapter are built on every load, replacing the
        // previous ones.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_member.setLayoutManager(linearLayoutManager);
        brl_member.setNestedScrollingEnabled(false);
        zTaskAddMemberAdapter = new ZTaskAddMemberAdapter(memberList);
        zTaskAddMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Before any profile opens, the click stores showType 0 and the member's dataId as
                // expertId, so both are written even for types that open nothing.
                SharedPreferenceModule.getInstance().setInt("showType", 0);
                SharedPreferenceModule.getInstance().setInt("expertId", ZTaskDescActivity.this.memberList.get(position).getDataId());
                // The member type picks the profile screen: 0 opens SpecialistActivity; 1, 2 and 7
                // open CounselorActivity; 3 opens CounselorActivity3; 4 opens CounselorActivity2;
                // 5 opens CounselorActivity4; -1, 6 and any other type open nothing.
                switch (ZTaskDescActivity.this.memberList.get(position).getType()) {
                    case -1:
                        break;
                    case 0:
                        ActivityUtils.startActivity(ZTaskDescActivity.this, SpecialistActivity.class);
                        break;
                    case 1:
                        ActivityUtils.startActivity(ZTaskDescActivity.this, CounselorActivity.class);
                        break;
                    case 2:
                        ActivityUtils.startActivity(ZTaskDescActivity.this, CounselorActivity.class);
                        break;
                    case 3:
                        ActivityUtils.startActivity(ZTaskDescActivity.this, CounselorActivity3.class);
                        break;
                    case 4:
                        ActivityUtils.startActivity(ZTaskDescActivity.this, CounselorActivity2.class);
                        break;
                    case 5:
                        ActivityUtils.startActivity(ZTaskDescActivity.this, CounselorActivity4.class);
                        break;
                    case 6:
                        break;
                    case 7:
                        ActivityUtils.startActivity(ZTaskDescActivity.this, CounselorActivity.class);
                        break;
                }
            }
        });

        // A null or empty list leaves memberForAddList empty, so the picker receives an empty
        // memberList extra.
        if (memberList != null && memberList.size() > 0) {
            for (TaskRWDesc.ResponseBean.ExpertInfoListBean expertInfoListBean : memberList) {
                SplList.ResponseBean item = new SplList.ResponseBean();
                item.setDataId(expertInfoListBean.getDataId());
                item.setPortrait(expertInfoListBean.getPortrait());
                item.setType(expertInfoListBean.getType());
                L.v(TAG, "传递前的type=" + expertInfoListBean.getType());
                memberForAddList.add(item);

            }
        }
        // The adapter is attached after memberForAddList is filled; the list it displays is
        // memberList itself, not the copies.
        brl_member.setAdapter(zTaskAddMemberAdapter);
    }

    @OnClick({R.id.bt_send, R.id.iv_back, R.id.ll_go_group, R.id.ll_point, R.id.tv_add_views, R.id.tv_add_member})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.bt_send:
                // The send button only shows a toast.
                CustomizedUtil.showToast("发放证书");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_go_group:
                // The group chat is reachable only for status 0 or 1; higher values, and the
                // initial 123 before the detail loads, only log.
                if (rwStatus == 0 || rwStatus == 1) {
                    // The lookup is keyed by rwId, the sub-topic, not by taskId.
                    tidDisposable = HttpClient.getInstance().service.getTid(token, rwId, 2)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<IMBean>() {
                                @Override
                                public void accept(@NonNull IMBean imBean) throws Exception {
                                    // On result 1 the room id, account id and IM token go into
                                    // fields that login() and its success callback read, so they
                                    // are set before login() runs; roomId and tName also go to
                                    // preferences.
                                    if (imBean.getResult() == 1) {
                                        roomId = imBean.getResponse().getTid();
                                        accId = imBean.getResponse().getAccId();
                                        SharedPreferenceModule.getInstance().setString("roomId", roomId);
                                        imToken = imBean.getResponse().getImToken();
                                        SharedPreferenceModule.getInstance().setString("tName", imBean.getResponse().getTname());
                                        login();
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
                    L.v(TAG, "已关闭任务无法进行此操作");
                }
                break;
            case R.id.ll_point:
                // Both viewpoint actions pass taskId; if clicked before the detail arrives, they
                // get the preference value read in initView.
                ViewPointActivity.launch(ZTaskDescActivity.this, taskId, "观点", false);
                break;
            case R.id.tv_add_views:
                NewViewsActivity.launch(ZTaskDescActivity.this, taskId);
                break;
            case R.id.tv_add_member:
                intent = new Intent(ZTaskDescActivity.this, CheckZTaskMemberActivity.class);
                // memberForAddList is an ArrayList, which is Serializable, so the cast lets it
                // travel as an intent extra.
                intent.putExtra("memberList", (Serializable) memberForAddList);
                intent.putExtra("type", 2);
                // the sub-topic, as its hub passes it
                intent.putExtra("taskId", rwId);
                intent.putExtra("fromChildMore", true);
                ZTaskDescActivity.this.startActivity(intent);
                break;
        }
    }

    @OnCheckedChanged(R.id.detail_more)
    void more(boolean checked) {
        // Checked expands the description to all lines; unchecked returns it to MAX_LINE_LIMIT
        // lines.
        if (checked) {
            detailDescription.setMaxLines(Integer.MAX_VALUE);
        } else {
            detailDescription.setMaxLines(MAX_LINE_LIMIT);
        }
    }

    /**
     * Pending IM login, or null when none is pending; the dialog's cancel listener checks this.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * One static customization object, shared by every team chat opened from this screen.
     */
    private static SessionCustomization commonTeamSessionCustomization = new SessionCustomization();

    private void login() {
        // A cancelable progress dialog covers the login; cancelling it aborts the pending request
        // and runs the same cleanup as a finished login. Touches outside the dialog do not cancel
        // it.
        DialogMaker.showProgressDialog(this, null, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (loginRequest != null) {
                    loginRequest.abort();
                    onLoginDone();
                }
            }
        }).setCanceledOnTouchOutside(false);

        // Logs in with the accId and imToken stored by the group lookup; the returned future is
        // kept so the dialog can abort it.
        loginRequest = NimUIKit.login(new LoginInfo(accId, imToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The dialog closes before the chat opens. The showType of 2 written afterwards
                // replaces the 0 that a member click stores under the same key.
                onLoginDone();
                DemoCache.setAccount(accId);
                TeamMessageActivity.start(ZTaskDescActivity.this, roomId, commonTeamSessionCustomization,
                        null,null);
                SharedPreferenceModule.getInstance().setInt("groupType", 2);//研讨组
                SharedPreferenceModule.getInstance().setInt("showType", 2);
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Codes 302 and 404 show the generic login-failed message; any other code is shown
                // with its number and logged with the credentials used.
                if (code == 302 || code == 404) {
                    CustomizedUtil.showToast(R.string.login_failed);
                } else {
                    CustomizedUtil.showToast("登录失败: " + code);
                    L.v(TAG, "讨论组token为" + imToken + "讨论组accid为" + accId);
                }
            }

            @Override
            public void onException(Throwable exception) {
                // Unlike the other callbacks, this one shows its message before cleanup.
                CustomizedUtil.showToast(R.string.login_exception);
                onLoginDone();
            }
        });
    }

    private void onLoginDone() {
        // Clearing the request means a later cancel of the dialog no longer aborts or reruns this
        // cleanup.
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
        NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }
}
