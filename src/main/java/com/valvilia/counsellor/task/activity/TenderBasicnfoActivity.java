/*
 * Shows one tender task's details and lets the user act on them. It loads the task by the id
 * passed in the launch intent and fills the fields from the server response. From that response it
 * decides whether the page is editable: only a creator whose begin date has already passed may
 * edit. A creator can pick new begin and end dates in a day-only picker and save them; other users
 * may apply to be the topic convener through a reason dialog. The token, taskId, the picked date
 * strings and the single shared picker are held as fields. The network calls run on a new thread
 * and deliver their results on the main thread.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.TaskInfo;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.JumpThreeEvent;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.XDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for the back icon, both attachment links and the save title, and also
 * for the two date fields when the page is editable. onClick routes each click by view id.
 */
public class TenderBasicnfoActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "TaskBasicnfoActivity";

    @BindView(R.id.tv_begin_time)
    TextView tv_begin_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.et_source)
    EditText et_source;
    @BindView(R.id.et_demand)
    EditText et_demand;
    @BindView(R.id.et_link_man)
    EditText et_link_man;
    @BindView(R.id.et_link_phone)
    EditText et_link_phone;
    @BindView(R.id.et_bidsResultDemand)
    EditText et_bidsResultDemand;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_descUrl)
    TextView tv_descUrl;
    @BindView(R.id.detail_description)
    EditText detailDescription;
    @BindView(R.id.ll_bids)
    LinearLayout ll_bids;
    @BindView(R.id.tv_bids_doc)
    TextView tv_bids_doc;
    @BindView(R.id.detail_more)
    ToggleButton detailMore;//更多按钮
    @BindView(R.id.bt_designation)
    Button bt_designation;
    @BindView(R.id.ll_factor_tip)
    LinearLayout ll_factor_tip;
    @BindView(R.id.bt_invite)
    Button bt_invite;
    /**
     * Line count restored by more() when the toggle is unchecked; when it is checked the limit is
     * removed.
     */
    private static final int MAX_LINE_LIMIT = 3;
    ImageView ivBack;
    /**
     * Copied from the response's isCreater value. A value of 0 forces the read-only branch in
     * reqTaskInfo, whatever the dates are.
     */
    int permissionsCheck;//是否创建者
    int taskId;//任务id
    /**
     * Read from preferences in initView. It is sent with the task query and with the convener
     * application.
     */
    String token;
    Intent intent;
    /**
     * Dashed yyyy-MM-dd strings set only when a picker accepts a choice. Until then they stay
     * empty, and the save request sends them exactly as they are.
     */
    String rwStartTime = "";//开始时间
    String rwEndTime = "";//结束时间

    /**
     * A single picker shared by both date fields. Each tap on a date field rebuilds it, so the
     * pvCustomTime that the listeners see is always the picker just shown.
     */
    private TimePickerView pvCustomTime;
    /**
     * True when the begin date, parsed at midnight, is earlier than the moment the response
     * arrived. A begin date of today therefore already counts as passed.
     */
    private boolean isDate;//当前时间是否已过开始时间
    private String descUrl; // 议题召集人须知
    private String bidsDocUrlAndroid; // 招标书
    private int userType;

    /**
     * Starts this screen with the taskId extra that initView reads; if that extra is missing, the
     * id falls back to 0.
     */
    public static void launch(Context context, int taskId, boolean canEdit) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.putExtra("canEdit", canEdit);
        intent.setClass(context, TenderBasicnfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tender_info_layout);
        // Binding must come before any listener setup below, because the @BindView fields are null
        // until ButterKnife fills them. The back icon is looked up by hand because it has no
        // binding.
        ButterKnife.bind(TenderBasicnfoActivity.this, TenderBasicnfoActivity.this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tv_descUrl.setOnClickListener(this);
        tv_title_finish.setOnClickListener(this);
        ll_bids.setOnClickListener(this);
        initView();
    }

    private void initView() {
        // userType and token are read before the request because reqTaskInfo sends the token and
        // later uses userType to decide whether the apply button is shown.
        userType = SharedPreferenceModule.getInstance().getInt("userType");
        token = SharedPreferenceModule.getInstance().getString("token");
        Intent intent = getIntent();
        taskId = intent.getIntExtra("taskId", 0);
        reqTaskInfo();
    }


    private void reqTaskInfo() {
        // Fetches the task and drives the rest of the page. Every view update and every listener
        // that depends on the response is set inside the success callback, so before the response
        // arrives the date fields have no click handler and the attachment URLs are null.
        HttpClient.getInstance().service.taskInfo(token, taskId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskInfo>() {
                    @Override
                    public void accept(@NonNull TaskInfo taskInfo) throws Exception {
                        // Views are filled only when result is 1. Any other result leaves the
                        // layout defaults and only logs the message below.
                        if (taskInfo.getResult() == 1) {
                            et_link_man.setText(!TextUtils.isEmpty(taskInfo.getResponse().getLinkman()) ? taskInfo.getResponse().getLinkman() : "");
                            et_link_phone.setText(!TextUtils.isEmpty(taskInfo.getResponse().getLinkphone()) ? taskInfo.getResponse().getLinkphone() : "");
                            if (!TextUtils.isEmpty(taskInfo.getResponse().getDemand())) {
                                et_demand.setText(taskInfo.getResponse().getDemand());
                            } else {
                                et_demand.setText("暂无议题要求");
                                et_demand.setTextColor(getResources().getColor(R.color.color_666666));
                            }
                            et_bidsResultDemand.setText(!TextUtils.isEmpty(taskInfo.getResponse().getBidsResultDemand()) ? taskInfo.getResponse().getBidsResultDemand() : "");
                            tv_task_name.setText(taskInfo.getResponse().getTaskName());
                            tv_category.setText("议题分类：" + taskInfo.getResponse().getCategory());
                            descUrl = taskInfo.getResponse().getDescUrl();
                            bidsDocUrlAndroid = taskInfo.getResponse().getBidsDocUrlAndroid();

                            // Attachment numbering depends on the tender document. With bids doc
                            // content, the tender document is attachment 1 and the convener notice
                            // becomes attachment 2. Without it, the tender row is hidden and the
                            // notice is attachment 1.
                            if (!TextUtils.isEmpty(taskInfo.getResponse().getBidsDocContent())) {
                                ll_bids.setVisibility(View.VISIBLE);
                                tv_bids_doc.setText("附件1：" + taskInfo.getResponse().getBidsDocContent());
                                tv_descUrl.setText("附件2：议题召集人（投标人）须知.doc");
                            } else {
                                ll_bids.setVisibility(View.GONE);
                                tv_descUrl.setText("附件1：议题召集人（投标人）须知.doc");
                            }

                            permissionsCheck = taskInfo.getResponse().getIsCreater();
                            //判断当前任务时间
                            Date datetoday = new Date();
                            //判断当前时间是否已过开始时间
                            if (taskTimeForDate(taskInfo.getResponse().getBeginDate()).compareTo(datetoday) == -1) {
                                isDate = true;
                            } else {
                                isDate = false;
                            }

                            // Read-only when the user is not the creator or the begin date has not
                            // yet passed. The save title is hidden and every editable field loses
                            // focus, so no keyboard can open.
                            if (permissionsCheck == 0 || !isDate) {
                                tv_title_finish.setVisibility(View.GONE);
                                et_source.setFocusable(false);
                                et_source.setFocusableInTouchMode(false);
                                et_demand.setFocusable(false);
                                et_demand.setFocusableInTouchMode(false);
                                et_link_man.setFocusable(false);
                                et_link_man.setFocusableInTouchMode(false);
                                et_link_phone.setFocusable(false);
                                et_link_phone.setFocusableInTouchMode(false);
                                detailDescription.setFocusable(false);
                                detailDescription.setFocusableInTouchMode(false);
                                et_bidsResultDemand.setFocusable(false);
                                et_bidsResultDemand.setFocusableInTouchMode(false);
                            } else {
                                // Only the editable branch attaches the date listeners; in the
                                // read-only branch taps on the dates do nothing.
                                tv_begin_time.setOnClickListener(TenderBasicnfoActivity.this);
                                tv_end_time.setOnClickListener(TenderBasicnfoActivity.this);
                            }
                            // The begin and end dates are stored in preferences under these keys
                            // exactly as the server returned them, before any local edit.
                            SharedPreferenceModule.getInstance().setString("taskStartTime", taskInfo.getResponse().getBeginDate());
                            SharedPreferenceModule.getInstance().setString("taskEndTime", taskInfo.getResponse().getEndDate());
                            tv_begin_time.setText(taskInfo.getResponse().getBeginDate());
                            tv_end_time.setText(taskInfo.getResponse().getEndDate());
                            et_source.setText(!TextUtils.isEmpty(taskInfo.getResponse().getSource()) ? taskInfo.getResponse().getSource() : "");
                            // Shown only when isCreater is 1. The click listener is attached in
                            // every case, but the button only becomes visible here.
                            if (taskInfo.getResponse().getIsCreater() == 1) {
                                bt_designation.setVisibility(View.VISIBLE);
                            }
                            bt_designation.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(TenderBasicnfoActivity.this, CheckDesignationActivity.class);
                                    intent.putExtra("type", 4);
                                    intent.putExtra("taskId", getIntent().getIntExtra("taskId", 0));
                                    // Request code 1003 is the one onActivityResult matches to
                                    // close this page after a successful designation.
                                    startActivityForResult(intent, 1003);
                                }
                            });
                            // userType 9 never sees the apply button. For other users it becomes
                            // visible only when bidsApply is 1.
                            if (userType == 9) {
                                bt_invite.setVisibility(View.GONE);
                            } else {
                                //可申请时显示申请按钮
                                if (taskInfo.getResponse().getBidsApply() == 1) {
                                    bt_invite.setVisibility(View.VISIBLE);
                                }
                            }
                            //申请成为议题召集人
                            bt_invite.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //申请理由弹框
                                    View view = getLayoutInflater().inflate(R.layout.dialog_tender_appdesc, null);
                                    // The dialog view is inflated fresh on every click, so each
                                    // application starts with an empty reason field.
                                    XDialog mMyDialog = new XDialog(TenderBasicnfoActivity.this, 0, 0,
                                            view, R.style.DialogTheme);
                                    mMyDialog.setCancelable(true);
                                    mMyDialog.show();
                                    EditText etAppdesc = view.findViewById(R.id.edit_appdesc);
                                    TextView tvConfirm = view.findViewById(R.id.tv_confirm);
                                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Sends the typed reason as entered, which may be an
                                            // empty string; the server's answer decides what
                                            // happens next.
                                            HttpClient.getInstance().service
                                                    .applyBidsTaskConvener(token, taskId, etAppdesc.getText().toString())
                                                    .subscribeOn(Schedulers.newThread())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Consumer<Release>() {
                                                                   @Override
                                                                   public void accept(Release bidList) throws Exception {
                                                                       // On success the button is hidden so the same user
                                                                       // cannot apply twice from this screen. The server's
                                                                       // message is shown for every result.
                                                                       if (bidList.getResult() == 1) {
                                                                           bt_invite.setVisibility(View.GONE);
                                                                       }
                                                                       ToastUtils.showShort(bidList.getMessage());
                                                                       mMyDialog.dismiss();
                                                                   }
                                                               }
                                                            , new Consumer<Throwable>() {
                                                                @Override
                                                                public void accept(Throwable throwable) throws Exception {
                                                                    // Network errors show a message and close the dialog.
                                                                    ToastUtils.showShort("申请失败");
                                                                    mMyDialog.dismiss();
                                                                }
                                                            }
                                                    );
                                        }
                                    });
                                }
                            });


                            // A null or empty description gets the placeholder text in grey. No
                            // overflow check runs in that case, so the more toggle keeps its
                            // layout state.
                            if (taskInfo.getResponse().getTaskDescribe() == null || taskInfo.getResponse().getTaskDescribe().length() == 0) {
                                detailDescription.setText("暂无议题描述");
                                detailDescription.setTextColor(getResources().getColor(R.color.color_666666));
                            } else {
                                detailDescription.setText(taskInfo.getResponse().getTaskDescribe());
                                //描述超出行数时显示更多按钮
                                detailDescription.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        L.v(TAG, "initData", "thread Id=" + Thread.currentThread().getId());
                                        Layout layout = detailDescription.getLayout();
                                        if (layout != null) {
                                            int lines = detailDescription.getLineCount();
                                            if (lines > 0) {
                                                // An ellipsis on the last visible line means the
                                                // text runs past the view's line limit, so the
                                                // toggle is shown. If the whole text fits, the
                                                // toggle is hidden.
                                                if (layout.getEllipsisCount(lines - 1) > 0) {
                                                    detailMore.setVisibility(View.VISIBLE);
                                                } else {
                                                    detailMore.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        }
                        // Logged for every successful response, whatever its result value,
                        // together with the task id.
                        L.v(TAG, "获取课题信息=" + taskInfo.getMessage() + "id=" + taskId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network or parse failures are only logged; the page stays on its layout
                        // defaults and shows no message.
                        L.v(TAG, "获取课题信息失败" + throwable);
                    }
                });

    }

    /**
     * 指定完成后通知并关闭页面
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the designation screen (code 1003) takes this path. The
        // event is posted before finish so that subscribers receive it while this page is closing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) {
                EventBus.getDefault().post(new JumpThreeEvent(true));
                finish();
            }
        }
    }

    @SuppressWarnings("unused")
    @OnCheckedChanged(R.id.detail_more)
    void more(boolean isCheck) {
        // Checked expands the description to unlimited lines. Unchecked collapses it back to
        // MAX_LINE_LIMIT, which is 3.
        if (isCheck) {
            detailDescription.setMaxLines(Integer.MAX_VALUE);
        } else {
            detailDescription.setMaxLines(MAX_LINE_LIMIT);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Runs CustomizedUtil.hintKey on five of the inputs before finishing;
                // detailDescription is not among them.
                CustomizedUtil.hintKey(et_demand);
                CustomizedUtil.hintKey(et_link_man);
                CustomizedUtil.hintKey(et_link_phone);
                CustomizedUtil.hintKey(et_source);
                CustomizedUtil.hintKey(et_bidsResultDemand);
                finish();
                break;
            case R.id.ll_bids:
                Bundle bundle1 = new Bundle();
                bundle1.putString("pageName", "招标书");
                bundle1.putInt("webType", 0);
                bundle1.putString("fileType", "png");
                // The URL is whatever the last successful response stored. If the row is tapped
                // before that, null is passed on.
                bundle1.putString("url", bidsDocUrlAndroid);
                ActivityUtils.startActivity(bundle1, TenderBasicnfoActivity.this, WebViewActivity.class);
                break;
            case R.id.tv_descUrl:
                Bundle bundle = new Bundle();
                bundle.putString("pageName", "议题召集人（投标人）须知");
                bundle.putInt("webType", 0);
                bundle.putString("fileType", "png");
                bundle.putString("url", descUrl);
                ActivityUtils.startActivity(bundle, TenderBasicnfoActivity.this, WebViewActivity.class);
                break;
            case R.id.tv_begin_time:
                // The picker is rebuilt on every tap, replacing the end-date picker if one was
                // built before. The null check guards the show call.
                initCustomTimePicker();
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            case R.id.tv_end_time:
                initCustomTimePicker2();
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            case R.id.tv_title_finish:
                SharedPreferenceModule sharedPreferenceModule = SharedPreferenceModule.getInstance();
                // These locals shadow the token and taskId fields and are reread from preferences
                // and the intent at save time.
                String token = sharedPreferenceModule.getString("token");
                Intent intent = getIntent();
                int taskId = intent.getIntExtra("taskId", 0);
                // Sends the picked dates and five text fields; et_bidsResultDemand is not part of
                // this request. Dates the user never picked go out as empty strings.
                HttpClient.getInstance().service
                        .updateTaskInfo(token, taskId, rwStartTime, rwEndTime
                                , et_source.getText().toString()//课题来源
                                , detailDescription.getText().toString()//课题描述
                                , et_demand.getText().toString()//议题要求
                                , et_link_man.getText().toString()//联系人
                                , et_link_phone.getText().toString()//联系电话
                        )
                        .subscribeOn(Schedulers.newThread())//在子线程中运行
                        .observeOn(AndroidSchedulers.mainThread())//在主线程中显示
                        .subscribe(new Consumer<Release>() {
                                       @Override
                                       public void accept(Release release) throws Exception {
                                           // The page closes only on result 1. Otherwise the
                                           // server's message is shown and the page stays open.
                                           if (release.getResult() == 1) {
                                               finish();
                                           } else {
                                               ToastUtils.showShort(release.getMessage());
                                           }
                                       }
                                   }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        ToastUtils.showShort("保存失败");
                                    }
                                }
                        );
                break;
        }
    }

    /**
     * Builds the end-date picker. It accepts a day only once a start date has been picked, and
     * only if that day is neither before today nor before the picked start.
     */
    private void initCustomTimePicker2() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {

                //当前系统时间
                Date datenow = new Date();
                // Formatting to dotted text and parsing it back drops the time of day. Both values
                // become midnight, so picking today compares equal (0) and is accepted rather than
                // rejected.
                String time = getTime2(date);
                String timenow = getTime2(datenow);
                Date timeA = taskTimeForDate(time);
                Date timeB = taskTimeForDate(timenow);

                //须先选择开始时间，且结束时间不能小于系统时间
                if (rwStartTime.isEmpty()) {
                    CustomizedUtil.showToast("请先选择开始时间");
                    pvCustomTime.dismiss();
                } else {
                    // A day before today keeps the picker open with a message, so the user can
                    // choose again.
                    if (timeA.compareTo(timeB) == -1) {
                        CustomizedUtil.showToast("任务结束时间不能小于系统时间");
                    } else if (getTime(date).compareTo(rwStartTime) < 0) {
                        CustomizedUtil.showToast("任务结束时间不能小于开始时间");
                    } else {
                        rwEndTime = getTime(date);
                        tv_end_time.setText(rwEndTime);
                        // The picker closes only after a choice is accepted; after a rejection it
                        // stays open.
                        pvCustomTime.dismiss();
                    }
                }
            }
        })
                .setDate(selectedDate)//指定选中的时间
                .setRangDate(startDate, endDate)//因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's current date to onTimeSelect, which
                                // decides whether to close the picker.
                                pvCustomTime.returnData();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();
    }

    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                //当前系统时间
                Date datenow = new Date();
                String time = getTime2(date);
                String timenow = getTime2(datenow);
                Date timeA = taskTimeForDate(time);
                Date timeB = taskTimeForDate(timenow);

                //开始时间不能小于系统时间
                if (timeA.compareTo(timeB) == -1) {
                    CustomizedUtil.showToast("任务开始时间不能小于系统时间");
                } else {
                    rwStartTime = getTime(date);
                    pvCustomTime.dismiss();
                    tv_begin_time.setText(rwStartTime);
                }
            }
        })
                .setDate(selectedDate)//指定选中的时间
                .setRangDate(startDate, endDate)//因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();
    }

    //日期转换
    public Date taskTimeForDate(String mTime) {
        // Expects the dotted yyyy.MM.dd pattern that the server dates and getTime2 use. If parsing
        // fails, the error is logged and the Date created at entry, the current moment, is
        // returned instead.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
        Date t1 = new Date();
        try {
            t1 = sf.parse(mTime);
        } catch (ParseException e) {
            e.printStackTrace();
            L.v(TAG, "错误" + mTime);
        }
        return t1;
    }

    private String getTime(Date date) {
        // Dashed format used for the values that are shown, stored in rwStartTime and rwEndTime,
        // and sent to the server.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private String getTime2(Date date) {
        // Dotted format that matches taskTimeForDate's pattern, so a round trip through both drops
        // the time of day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }
}
