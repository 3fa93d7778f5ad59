/*
 * Shows one task's details, fetched by id, and lets the user edit some text fields and an end date
 * and submit them when the launcher allows editing. onCreate binds the views and wires the clicks.
 * initView then reads the token and task id and starts reqTaskInfo, whose main-thread callback
 * fills the views and keeps two URLs for the attachment rows. The date picker writes endTime,
 * which the submit click sends along with the editors' current text. The info subscription is held
 * in a field and disposed in onDestroy.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.TaskInfo;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TaskBasicnfoActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "TaskBasicnfoActivity";
    ImageView ivBack;
    @BindView(R.id.detail_description)
    EditText detailDescription;
    @BindView(R.id.ll_end)
    LinearLayout ll_end;
    @BindView(R.id.et_bidsResultDemand)
    EditText et_bidsResultDemand;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.et_source)
    EditText et_source;
    @BindView(R.id.et_demand)
    EditText et_demand;
    @BindView(R.id.et_link_man)
    EditText et_link_man;
    @BindView(R.id.et_link_phone)
    EditText et_link_phone;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_begin_time)
    TextView tv_begin_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.ll_factor_tip)
    LinearLayout ll_factor_tip;
    @BindView(R.id.tv_descUrl)
    TextView tv_descUrl;
    @BindView(R.id.tv_bids_doc)
    TextView tv_bids_doc;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.ll_bids)
    LinearLayout ll_bids;
    @BindView(R.id.tv_duty)
    TextView tv_duty;

    Intent intent;
    String token;
    int taskId;
    int permissionsCheck;
    /**
     * Stays null until a successful info response arrives, so tapping the attachment row earlier
     * puts a null url into the bundle.
     */
    private String descUrl;
    private TimePickerView pvCustomTime;
    /**
     * Set only by an accepted picker selection as a yyyy.MM.dd string; until then the submit sends
     * null for it.
     */
    String endTime;
    private String bidsDocUrlAndroid;
    /**
     * Kept so onDestroy can cancel a pending info request before its callback writes to views of a
     * finished screen.
     */
    private Disposable taskInfoDisposable;

    /**
     * The taskId argument is stored under the "taskId" extra. A missing extra reads back as 0 in
     * initView, and a missing canEdit reads back as false, which gives the read-only mode.
     */
    public static void launch(Context context, int taskId, boolean canEdit) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.putExtra("canEdit",canEdit);
        intent.setClass(context, TaskBasicnfoActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.task_desc_info_fragment_layout);
        // Fills every @BindView field, so it must run before the listener setup below, which reads
        // those fields.
        ButterKnife.bind(TaskBasicnfoActivity.this, this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tv_title_finish.setOnClickListener(this);
        tv_descUrl.setOnClickListener(this);
        tv_bids_doc.setOnClickListener(this);
        // Starts the request before the read-only setup; the response is handled later on the main
        // thread, so the order of these two steps does not matter for the views.
        initView();
        // Read-only mode hides the submit button and makes the editors unfocusable so their text
        // can't be typed into. ll_end gets no click listener in this mode, so the end-date picker
        // can't open.
        if (!getIntent().getBooleanExtra("canEdit",false)){
            tv_title_finish.setVisibility(View.GONE);
            et_source.setFocusable(false);
            et_source.setFocusableInTouchMode(false);
            et_demand.setFocusable(false);
            et_demand.setFocusableInTouchMode(false);
            et_link_man.setFocusable(false);
            et_link_man.setFocusableInTouchMode(false);
            et_link_phone.setFocusable(false);
            et_link_phone.setFocusableInTouchMode(false);
            et_bidsResultDemand.setFocusable(false);
            et_bidsResultDemand.setFocusableInTouchMode(false);
            detailDescription.setFocusable(false);
            detailDescription.setFocusableInTouchMode(false);
        }else {
            ll_end.setOnClickListener(TaskBasicnfoActivity.this);
        }
    }


    @Override
    protected void onDestroy() {
        // Null when onDestroy runs before initView has assigned it.
        if (taskInfoDisposable != null) {
            taskInfoDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {
        // The token comes from preferences on each open. A missing taskId extra gives 0, which is
        // still sent to the server.
        token = SharedPreferenceModule.getInstance().getString("token");
        taskId = getIntent().getIntExtra("taskId", 0);
        reqTaskInfo();
    }

    private void reqTaskInfo() {
        // The network call runs on a new thread, and results come back on the main thread so the
        // callbacks can touch views directly.
        taskInfoDisposable = HttpClient.getInstance().service.taskInfo(token, taskId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskInfo>() {
                               @Override
                               public void accept(@NonNull TaskInfo taskInfo) throws Exception {
                                   // Views are filled only when result is 1; any other result
                                   // leaves the layout defaults and only logs the message.
                                   if (taskInfo.getResult() == 1) {
                                       // A null or empty value becomes "", so the field shows its
                                       // hint instead of the text "null".
                                       et_link_man.setText(!TextUtils.isEmpty(taskInfo.getResponse().getLinkman()) ? taskInfo.getResponse().getLinkman() : "");
                                       et_link_phone.setText(!TextUtils.isEmpty(taskInfo.getResponse().getLinkphone()) ? taskInfo.getResponse().getLinkphone() : "");
                                       et_bidsResultDemand.setText(!TextUtils.isEmpty(taskInfo.getResponse().getBidsResultDemand()) ? taskInfo.getResponse().getBidsResultDemand() : "");
                                       et_demand.setText(taskInfo.getResponse().getDemand());
                                       tv_task_name.setText(taskInfo.getResponse().getTaskName());
                                       tv_category.setText("议题分类：" + taskInfo.getResponse().getCategory());
                                       tv_name.setText(taskInfo.getResponse().getManagerJson().getName());
                                       descUrl = taskInfo.getResponse().getDescUrl();
                                       bidsDocUrlAndroid = taskInfo.getResponse().getBidsDocUrlAndroid();
                                       tv_code.setText(taskInfo.getResponse().getSerialNumber());
                                       permissionsCheck = taskInfo.getResponse().getPermissionsCheck();
                                       // Overwrites the values stored under these two preference
                                       // keys on every successful load.
                                       SharedPreferenceModule.getInstance().setString("taskStartTime", taskInfo.getResponse().getBeginDate());
                                       SharedPreferenceModule.getInstance().setString("taskEndTime", taskInfo.getResponse().getEndDate());
                                       tv_begin_time.setText("立项时间：" + taskInfo.getResponse().getBeginDate());
                                       tv_end_time.setText(taskInfo.getResponse().getEndDate());
                                       et_source.setText(!TextUtils.isEmpty(taskInfo.getResponse().getSource()) ? taskInfo.getResponse().getSource() : "");
                                       // A null duty shows as an empty line.
                                       tv_duty.setText(taskInfo.getResponse().getManagerJson().getDuty()==null?"":taskInfo.getResponse().getManagerJson().getDuty());
                                       RequestOptions requestOptions = new RequestOptions().circleCrop();
                                       // Loads the manager portrait cropped to a circle, tied to
                                       // this activity's lifecycle through Glide.with.
                                       Glide.with(TaskBasicnfoActivity.this).load(taskInfo.getResponse().getManagerJson().getPortrait()).apply(requestOptions).into(iv_icon);
                                       // Attachment numbering depends on whether bids doc content
                                       // exists. With content, the bids row is shown as attachment
                                       // 1 and the notice row becomes attachment 2. Without it,
                                       // the bids row is hidden and the notice row is attachment
                                       // 1.
                                       if (!TextUtils.isEmpty(taskInfo.getResponse().getBidsDocContent())) {
                                           ll_bids.setVisibility(View.VISIBLE);
                                           tv_bids_doc.setText("附件1：" + taskInfo.getResponse().getBidsDocContent());
                                           tv_descUrl.setText("附件2：议题召集人（投标人）须知.doc");
                                       } else {
                                           ll_bids.setVisibility(View.GONE);
                                           tv_descUrl.setText("附件1：议题召集人（投标人）须知.doc");
                                       }
                                       // A null or empty description sets only the hint, so the
                                       // editor's text stays empty and an unedited submit sends
                                       // "".
                                       if (taskInfo.getResponse().getTaskDescribe() == null || taskInfo.getResponse().getTaskDescribe().length() == 0) {
                                           detailDescription.setHint("暂无议题描述");
                                       } else {
                                           detailDescription.setText(taskInfo.getResponse().getTaskDescribe());
                                       }
                                   }
                                   // Runs for every response, including those whose result is not
                                   // 1.
                                   L.v(TAG, "获取课题信息=" + taskInfo.getMessage() + "id=" + taskId);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   // Failures are only logged; nothing is shown to the user, and
                                   // the views keep their layout defaults.
                                   L.v(TAG, "获取课题信息失败" + throwable);
                               }
                           }
                );
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Hides the soft keyboard from each editor before the screen closes.
                CustomizedUtil.hintKey(et_demand);
                CustomizedUtil.hintKey(et_link_man);
                CustomizedUtil.hintKey(et_link_phone);
                CustomizedUtil.hintKey(et_bidsResultDemand);
                CustomizedUtil.hintKey(et_source);
                finish();
                break;
            case R.id.ll_end:
                CustomizedUtil.hintKey(et_demand);
                CustomizedUtil.hintKey(et_link_man);
                CustomizedUtil.hintKey(et_link_phone);
                CustomizedUtil.hintKey(et_source);
                CustomizedUtil.hintKey(et_bidsResultDemand);
                // A new picker is built on every tap, replacing the previous one in pvCustomTime.
                initCustomTimePicker();
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            case R.id.tv_title_finish:
                // The local token and taskId re-read the preference and the extra, shadowing the
                // fields. endTime stays null unless a date was accepted in this
                // session.
                String token = SharedPreferenceModule.getInstance().getString("token");
                int taskId = getIntent().getIntExtra("taskId", 0);
                // Sends null for the third argument and the current editor text for the others.
                // Only the result of this request decides whether the screen closes.
                HttpClient.getInstance().service.updateTaskInfo(token, taskId, null, endTime, et_source.getText().toString(),
                        detailDescription.getText().toString(), et_demand.getText().toString(),
                        et_link_man.getText().toString(),et_link_phone.getText().toString())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Release>() {
                                       @Override
                                       public void accept(Release tasks) throws Exception {
                                           // The screen closes only on success. On failure the
                                           // screen stays open with the edits and the server's
                                           // message.
                                           if (tasks.getResult() == 1) {
                                               finish();
                                           } else {
                                               CustomizedUtil.showToast(tasks.getMessage());
                                           }
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        //失败
                                        CustomizedUtil.showToast("提交失败");
                                    }
                                }
                        );

                break;
            case R.id.tv_descUrl:
                // Opens WebViewActivity with the notice URL saved by reqTaskInfo; the two
                // attachment cases differ only in page name and url.
                Bundle descUrlBundle = new Bundle();
                descUrlBundle.putString("pageName", "议题召集人（投标人）须知");
                descUrlBundle.putInt("webType", 0);
                descUrlBundle.putString("fileType", "png");
                descUrlBundle.putString("url", descUrl);
                ActivityUtils.startActivity(descUrlBundle, TaskBasicnfoActivity.this, WebViewActivity.class);
                break;
            case R.id.tv_bids_doc:
                Bundle bidsDocBundle = new Bundle();
                bidsDocBundle.putString("pageName", "招标书");
                bidsDocBundle.putInt("webType", 0);
                bidsDocBundle.putString("fileType", "png");
                bidsDocBundle.putString("url", bidsDocUrlAndroid);
                ActivityUtils.startActivity(bidsDocBundle, TaskBasicnfoActivity.this, WebViewActivity.class);
                break;
            default:
                break;
        }
    }

    private void initCustomTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so the month arguments here and below are one less than the
        // calendar month they select.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both dates go through yyyy.MM.dd and back, which drops the time of day. Picking
                // today therefore compares equal to now and is accepted, while any earlier day
                // compares lower and is rejected with a toast.
                Date mTheCurrentDate = new Date();
                String nowTime = getTime2(mTheCurrentDate);
                String chooseTime = getTime2(date);
                Date nowDate = taskTimeForDate(nowTime);
                int isLegal = taskTimeForDate(chooseTime).compareTo(nowDate);//判断是否是晚于当前的系统时间
                if (isLegal == -1) {
                    CustomizedUtil.showToast("任务开始时间不能小于系统时间");
                } else {
                    // Only an accepted date is stored, shown and closes the picker; a rejected
                    // date leaves the picker open for another choice.
                    endTime = getTime2(date);
                    pvCustomTime.dismiss();
                    tv_end_time.setText(endTime);
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheels' date to onTimeSelect above, which
                                // decides whether to keep it.
                                pvCustomTime.returnData();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes without calling onTimeSelect, so endTime and tv_end_time
                                // keep their previous values.
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();
    }

    /**
     * Parses a yyyy.MM.dd string. On a ParseException it logs and returns the current time instead
     * of a parsed date.
     */
    public Date taskTimeForDate(String str) {
        // The pattern must match getTime2's, since the picker check formats with one and parses
        // with the other.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date();
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            L.v(TAG, "错误" + str);
        }
        return date;
    }

    /**
     * Formats with the default time zone, the same one taskTimeForDate parses with, so a value
     * round-trips to midnight of that day.
     */
    private String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }
}
