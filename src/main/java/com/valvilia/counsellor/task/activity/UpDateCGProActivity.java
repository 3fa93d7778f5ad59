/*
 * Shows the progress-tracking entries for one task and lets the user add a new entry made of a
 * text description and a date. launch passes the task id in the intent. onCreate binds the views,
 * and initView reads the stored token and task id and then loads the existing entries into a
 * vertical RecyclerView. The confirm button needs both a non-empty description and a date picked
 * with the custom picker. The picker only accepts today or later, compared by calendar day, and
 * stores the chosen day in checkTime before the entry is posted.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CGProBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CGProAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UpDateCGProActivity extends MainBaseActivity {
    /**
     * A new dialog is created on each submit. Both the success and error callbacks dismiss it.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;

    @BindView(R.id.et_desc)
    EditText et_desc;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    CGProAdapter cAdapter;
    List<CGProBean.ResponseBean> cList;
    String token;
    /**
     * Stays null until the picker accepts a day. Submit refuses to post while it is null or empty.
     */
    String checkTime;
    String desc;
    /**
     * Falls back to 0 when the launching intent carried no "taskId" extra.
     */
    int taskId;
    private static final String TAG = "CGProFragment";

    /**
     * The task id travels as an int extra under "taskId", which initView reads back.
     */
    public static void launch(Context activity, int taskId) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.setClass(activity, UpDateCGProActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.up_cgpro_fragment_layout);
        // Must run after setContentView so the annotated fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_title_name.setText("成果进展");
        tv_title_finish.setText("确认");
        cList = new ArrayList<>();
        token = SharedPreferenceModule.getInstance().getString("token");
        taskId = getIntent().getIntExtra("taskId", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(linearLayoutManager);
        // Runs last because it needs token, taskId and the layout manager, all set above.
        reqInfo();
    }

    private void reqInfo() {


        // The request runs on a new background thread, and its callbacks are delivered on the main
        // thread so they can touch views.
        HttpClient.getInstance().service.getTrackList(token, taskId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CGProBean>() {
                    @Override
                    public void accept(@NonNull CGProBean cgProBean) throws Exception {
                        // Only a result of 1 fills the list. Any other result just logs the server
                        // message and leaves the list empty.
                        if (cgProBean.getResult() == 1) {
                            cList.addAll(cgProBean.getResponse());
                            // A fresh adapter wraps the shared cList each time a response arrives,
                            // rather than notifying an existing one.
                            cAdapter = new CGProAdapter(cList);
                            rl_view.setAdapter(cAdapter);
                        }
                        L.v(TAG, "获取成果跟踪信息" + cgProBean.getMessage() + "===" + cgProBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "获取成果跟踪信息失败" + throwable);
                    }
                });

    }

    /**
     * One handler serves three views, which are told apart by their id.
     */
    @OnClick({R.id.iv_back, R.id.ll_check_time, R.id.tv_title_finish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                CustomizedUtil.hintKey(et_desc);
                break;
            case R.id.ll_check_time:
                // The picker is rebuilt on each tap, so the previous instance and its state are
                // replaced.
                initCustomTimePicker();
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                CustomizedUtil.hintKey(et_desc);
                break;
            case R.id.tv_title_finish:
                CustomizedUtil.hintKey(et_desc);
                // trim means input made only of whitespace counts as empty and is rejected just
                // below.
                desc = et_desc.getText().toString().trim();
                if (desc == null || desc.length() == 0) {
                    CustomizedUtil.showToast("进展内容不能为空");
                    return;
                }
                if (checkTime == null || checkTime.length() == 0) {
                    CustomizedUtil.showToast("更新时间不能为空");
                    return;
                }
                L.v(TAG, "时间" + checkTime + "\n内容" + desc + "\n编号" + taskId);
                loadingDialog = new LoadingDialog(UpDateCGProActivity.this);
                loadingDialog.show();
                // The date is sent in yyyy-MM-dd form, the way getTime wrote it into checkTime.
                HttpClient.getInstance().service.trackAdd(token, checkTime, desc, taskId)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Release>() {
                            @Override
                            public void accept(@NonNull Release release) throws Exception {
                                // Only result 1 closes the screen. Other results keep the user's
                                // input on screen, and only a log line records the message.
                                if (release.getResult() == 1) {
                                    finish();
                                }
                                L.v(TAG, "更新跟踪信息" + release.getMessage() + "===" + release.getResult());
                                loadingDialog.dismiss();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                L.v(TAG, "更新跟踪信息失败" + throwable);
                                loadingDialog.dismiss();
                            }
                        });
                break;
        }
    }


    private TimePickerView pvCustomTime;

    private void initCustomTimePicker() {
        // The picker opens on the current time. The range set below bounds which years, months and
        // days can be scrolled to; Calendar months are zero-based.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //当前系统时间
                Date date1 = new Date();
                // Both dates go through the dotted format and back, which drops the time of day.
                // Picking today then gives two equal midnights, compareTo returns 0 and the date
                // is accepted, while picking yesterday returns -1 and is rejected.
                String toDay = getTime2(date1);
                String dateStr = getTime2(date);
                // 按天与当前时间比较
                Date time1 = taskTimeForDate(toDay);
                Date time2 = taskTimeForDate(dateStr);

                // The picker stays open after a rejection, so the user can choose again without
                // reopening it.
                if (time2.compareTo(time1) == -1) {
                    CustomizedUtil.showToast("更新时间不能小于系统时间");
                } else {
                    // The dash format is what gets displayed and sent to the server. The dotted
                    // format is used only for the comparison above.
                    checkTime = getTime(date);
                    tv_time.setText(checkTime);
                    pvCustomTime.dismiss();
                }
                L.v(TAG, "两个时间的比较:date1:" + date1 + "date:" + date + "比较结果：" + date1.compareTo(date) + "；；；==" + time2.compareTo(time1));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current selection to onTimeSelect above,
                                // which decides whether to dismiss.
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
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .isCenterLabel(false)
                .build();
    }

    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    /**
     * Parses a yyyy.MM.dd string into midnight of that day. On a ParseException it returns the
     * current moment, including the time of day, instead.
     */
    public Date taskTimeForDate(String times) {
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy.MM.dd");
        Date da = new Date();
        try {
            da = format2.parse(times);
        } catch (ParseException e) {
            e.printStackTrace();
            L.v(TAG, "错误");

        }
        return da;

    }

}
