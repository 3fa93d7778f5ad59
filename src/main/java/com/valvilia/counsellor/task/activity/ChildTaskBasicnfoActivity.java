/*
 * Shows one sub-task's details fetched from the server and, when opened for editing, lets the user
 * pick a new end date and rewrite the description, then save both. launch packs the task id and
 * two flags into the Intent. onCreate binds the views and starts the detail request through
 * initView, then relabels the screen for the game variant and either enables or locks editing. The
 * date picker writes the shared endTime field, which the save button later sends together with the
 * current description text.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.TaskRWDesc;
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

public class ChildTaskBasicnfoActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.detail_description)
    EditText detailDescription;
    @BindView(R.id.ll_end)
    LinearLayout ll_end;
    /**
     * Not annotated, so the binding class leaves it alone; onCreate looks it up with findViewById
     * before registering the click listener.
     */
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;

    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_begin_time)
    TextView tv_begin_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @BindView(R.id.child_desc_title)
    TextView child_desc_title;
    @BindView(R.id.tv_child_task)
    TextView tv_child_task;
    private static final   String TAG="ChildTaskBasicnfoActivity";
    /**
     * Accepted end date as a yyyy.MM.dd string; it stays null until a date passes the picker's
     * check and is sent as is by the save request.
     */
    String  endTime;
    String token;
    /**
     * Read from the Intent in initView, defaulting to 0 when the extra is missing.
     */
    int taskId;
    Intent intent;
    /**
     * Rebuilt on every tap of the end-date row, replacing any earlier picker.
     */
    private TimePickerView pvCustomTime;
    /**
     * Kept so onDestroy can cancel the detail request.
     */
    private Disposable detailDisposable;
    private boolean isGame;

    /**
     * isJumpType is stored as canEdit: true opens the screen editable, false read-only; isGame
     * only changes the labels.
     */
    public static void launch(Context context, int id, boolean isJumpType, boolean isGame) {
        Intent intent = new Intent();
        intent.putExtra("taskId", id);
        intent.putExtra("canEdit", isJumpType);
        intent.putExtra("isGame", isGame);
        intent.setClass(context, ChildTaskBasicnfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_task_desc);
        // Must run before the listener calls below, since tv_title_finish and the other annotated
        // fields are null until bound.
        ButterKnife.bind(this,this);
        ivBack=findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tv_title_finish.setOnClickListener(this);
        // Starts the detail request before the labels and edit mode are set; its result is
        // delivered later on the main thread, after onCreate has finished.
        initView();
        boolean isjump = getIntent().getBooleanExtra("canEdit", false);
        // true 编辑
        isGame=getIntent().getBooleanExtra("isGame",false);
        if (isGame){
            child_desc_title.setText("博弈模拟描述");
            tv_child_task.setText("博弈模拟召集人");
            tv_title_name.setText("博弈模拟简介");
        }
        // Read-only mode hides the save button and blocks focus on the description; ll_end gets a
        // listener only when editable, so the date picker can't be opened otherwise.
        if (!isjump) {
            tv_title_finish.setVisibility(View.GONE);
            detailDescription.setFocusable(false);
            detailDescription.setFocusableInTouchMode(false);
        } else {
            ll_end.setOnClickListener(this);

        }
    }


    @Override
    protected void onDestroy() {
        // Cancels the detail request so its callback no longer runs against this activity's views
        // after it is destroyed.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {
        token = SharedPreferenceModule.getInstance().getString("token");
        taskId=getIntent().getIntExtra("taskId",0);
        reqTaskInfo();
    }
    private void reqTaskInfo() {
        // The network call runs on a new thread, and both callbacks run on the main thread so they
        // can touch views.
        detailDisposable = HttpClient.getInstance().service.missionDetail(token, taskId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskRWDesc>() {
                    @Override
                    public void accept(@NonNull TaskRWDesc taskRWDesc)  {
                        // Only result 1 fills the views; any other result leaves them as laid out
                        // and reaches only the log line below, which runs in both cases.
                        if (taskRWDesc.getResult()==1){
                            tv_task_name.setText(taskRWDesc.getResponse().getSubTaskMangerInfo().getMissionName());
                            tv_name.setText(taskRWDesc.getResponse().getUser().getName());
                            // The begin date gets a label prefix, while the end date is shown
                            // bare, the same way the picker later writes it into tv_end_time.
                            tv_begin_time.setText("立项时间："+taskRWDesc.getResponse().getSubTaskMangerInfo().getBeginDate());
                            tv_end_time.setText(taskRWDesc.getResponse().getSubTaskMangerInfo().getEndDate());
                            // A null duty is shown as an empty string.
                            tv_duty.setText(taskRWDesc.getResponse().getUser().getDuty()==null?"":taskRWDesc.getResponse().getUser().getDuty());
                            RequestOptions options = new RequestOptions().circleCrop();
                            Glide.with(ChildTaskBasicnfoActivity.this).load(taskRWDesc.getResponse().getUser().getPortrait()).apply(options).into(iv_icon);
                            // A null or empty description shows a hint instead of text, so the
                            // field stays empty and a later save sends an empty string.
                            if (taskRWDesc.getResponse().getSubTaskMangerInfo()
                                    .getMissionDescribe()==null|| taskRWDesc.getResponse().getSubTaskMangerInfo()
                                    .getMissionDescribe().length()==0){
                                detailDescription.setHint("暂无子议题描述");
                            }else {
                                detailDescription.setText( taskRWDesc.getResponse().getSubTaskMangerInfo().getMissionDescribe());
                            }

                        }
                        L.v(TAG,"获取课题信息="+taskRWDesc.getMessage()+"id="+taskId);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable)  {
                        // Errors are only logged; the views keep their layout defaults.
                        L.v(TAG,"获取课题信息失败"+throwable);

                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CustomizedUtil.hintKey(detailDescription);
                finish();
                break;
            case R.id.ll_end:
                // The picker is rebuilt on each tap, so it opens at the current date rather than
                // the last chosen one.
                CustomizedUtil.hintKey(detailDescription);
                initCustomTimePicker();
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;

            case R.id.tv_title_finish:
                // Sends the task id read again from the Intent, endTime (null if no date was
                // accepted) and the current description text, with null for the two other fields.
                HttpClient.getInstance().service.updateSubTaskInfo(SharedPreferenceModule.getInstance().getString("token"),getIntent().getIntExtra("taskId",0),null,null,endTime,detailDescription.getText().toString()).
                        subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Release>() {
                            @Override
                            public void accept(Release release) throws Exception {
                                // Closes only on result 1. Otherwise, as on error, the screen
                                // stays open, here with the server's message.
                                if (release.getResult() == 1) {
                                    CustomizedUtil.hintKey(detailDescription);
                                    finish();
                                } else {
                                    CustomizedUtil.showToast(release.getMessage());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network failures show a fixed toast and keep the screen open.
                                CustomizedUtil.showToast("保存失败");
                            }
                        });
                break;
        }
    }

    private void initCustomTimePicker() {
        // Initial wheel position is the current moment; Calendar months are zero-based, so the
        // second argument to set below is one less than the month shown.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Both today and the chosen date are formatted to yyyy.MM.dd and parsed back,
                // dropping the time of day so only calendar days are compared.
                Date DisSellDate = new Date();
                String datastr = getTime2(DisSellDate);
                String originalDate=getTime2(date);
                Date newDate = taskTimeForDate(datastr);
                Date notSellDate = taskTimeForDate(originalDate);
                int flag = notSellDate.compareTo(newDate);
                // Date.compareTo returns -1 only when the chosen day is earlier: picking yesterday
                // is rejected, while picking today gives 0 and is accepted.
                if (flag == -1) {
                    CustomizedUtil.showToast("结题时限不能小于系统时间");
                } else {
                    endTime=getTime2(date);
                    // dismiss is called only in the accepted branch, so a rejected date leaves the
                    // picker open for another choice.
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
                        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the current wheel value to onTimeSelect above,
                                // where it is checked.
                                pvCustomTime.returnData();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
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

    //将String类型转为Date
    public Date taskTimeForDate(String dateStr) {
        // Callers here pass getTime2 output, so parsing succeeds; on any other string it logs and
        // returns the current moment, time of day included.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            date = new Date();
            e.printStackTrace();
            L.v(TAG,"错误"+dateStr);
        }
        return date;
    }
    //将Date类型转为String
    private String getTime2(Date date) {
        // A new formatter per call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }


}
