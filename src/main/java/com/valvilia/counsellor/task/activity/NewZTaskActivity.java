/*
 * Collects the inputs for a new sub-item under a parent task and submits them with addMission. The
 * inputs are a name, a description, a category index, a begin date and an end date, and a member
 * list; when isGame is set the labels are changed. onCreate binds the views, then initData creates
 * the empty lists, and initView reads the token, taskId and isGame. All user actions go through
 * click. Each picker is rebuilt on every tap, and the two date pickers share one pvCustomTime
 * field. The end-date picker refuses input until the begin-date picker has stored rwBeginTime. On
 * a result of 1 the screen returns RESULT_OK and finishes.
 */
package com.valvilia.counsellor.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CreateRw;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewZTaskActivity extends MainBaseActivity
{
    /**
     * Reused to launch the member screen from the rl_check branch.
     */
    Intent intent;
    private static final String TAG = "NewZTaskActivity";
    /**
     * token comes from shared preferences in initView. rwName and rwDesc are read from the edit
     * texts only when publishing.
     */
    String token, rwName, rwDesc;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.et_ztask_name)
    EditText et_name;
    @BindView(R.id.et_ztask_desc)
    EditText et_desc;
    private boolean isGame;
    /**
     * Starts empty in initData and is passed to the member screen. It is replaced in
     * onActivityResult, and each entry becomes one type|dataId pair in allMem.
     */
    List<SplList.ResponseBean> memberCheckList;
    /**
     * Compared against resultCode, not requestCode, in onActivityResult.
     */
    private static final int CHECK_MEMBER_BACK = 1000;
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;

    String expertIds = "";
    String advSelIds = "";
    String specialAdviserSelId = "";
    String manSelIds = "";
    String ministrySelIds = "";
    String specialMemberSelIds = "";
    /**
     * Rebuilt from memberCheckList on every publish tap, then sent as the member argument of
     * addMission.
     */
    String allMem = "";

    String resultsName;
    int resultsId;
    /**
     * Index of the chosen jArray entry. It stays 0, the first entry, unless the category picker
     * confirms a choice.
     */
    int subRtype;
    /**
     * Holds whichever date picker was built last. The submit and cancel buttons in both layouts
     * refer to this field.
     */
    private TimePickerView pvCustomTime;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @OnClick({R.id.tv_title_finish,
            R.id.task_category,
            R.id.iv_back,
            R.id.rl_check,
            R.id.rl_begin_time,
            R.id.check_time,
            R.id.ll_main_layout,})
    public void click(View v) {
        // Every bound id is handled by view id in this one method.
        switch (v.getId()){
            case R.id.tv_title_finish:
                rwName = et_name.getText().toString();
                // An empty name stops the publish before any request or dialog.
                if (rwName.isEmpty()){
                    CustomizedUtil.showToast("任务名不能为空");
                    return;
                }
                rwDesc = et_desc.getText().toString();
                // Cleared first so a second publish tap does not append to the previous string.
                allMem = "";
                for (SplList.ResponseBean bean:memberCheckList){
                    // Example: members (type 1, id 5) and (type 2, id 9) give "1|5,2|9," here, and
                    // "1|5,2|9" after the trim below.
                    allMem = allMem+bean.getType()+"|"+bean.getDataId()+",";
                }
                // Drops the trailing comma. An empty member list leaves the string empty.
                allMem = allMem.length()>0?allMem.substring( 0, allMem.length() - 1):allMem;
                L.v(TAG,"任务名称："+rwName+"任务描述："+rwDesc+"开始时间："+rwEndTime+"结束时间："+rwBeginTime+"任务成员："+allMem);
               // A new dialog is made for each publish and is dismissed in both the success and
               // the error callback.
               loadingDialog  =  new LoadingDialog(this);
                loadingDialog.show();
                // rwEndTime and rwBeginTime may still be "" if no date was picked. subRtype is 0
                // unless the category picker was used.
                HttpClient.getInstance().service.addMission(
                        token,
                        taskId,
                        subRtype,
                        rwName,
                        rwDesc,
                        isGame?1:0,
                        rwBeginTime,
                        rwEndTime,
                        allMem).
                        subscribeOn(Schedulers.newThread()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<CreateRw>() {
                            @Override
                            public void accept(@NonNull CreateRw createRw) throws Exception {
                                // Only result 1 shows the message and closes the screen with
                                // RESULT_OK. Any other result just logs, dismisses the dialog, and
                                // leaves the form open.
                                if (createRw.getResult() == 1){
                                    CustomizedUtil.showToast(createRw.getMessage());
                                    CustomizedUtil.hintKey(et_name);
                                    CustomizedUtil.hintKey(et_desc);
                                    setResult(RESULT_OK);
                                    finish();
                                }
                                L.v(TAG,"创建任务"+createRw.getMessage()+"==="+createRw.getResult());
                                loadingDialog.dismiss();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                L.v(TAG,"创建任务失败"+throwable);
                                CustomizedUtil.showToast("创建任务失败");
                                loadingDialog.dismiss();
                            }
                        });

                break;
            case R.id.iv_back:
                CustomizedUtil.hintKey(et_name);
                CustomizedUtil.hintKey(et_desc);
                finish();
                break;
            case R.id.rl_check:
                // The current selection is sent along so the member screen can show it. The
                // request code is 0, while the returned resultCode is what onActivityResult
                // checks.
                intent = new Intent(this,CheckZTaskMemberActivity.class);
                intent.putExtra("memberList", (Serializable) memberCheckList);
                intent.putExtra("taskId",taskId);
                intent.putExtra("type",1);
                startActivityForResult(intent,0);
                break;
            case R.id.task_category:
                // The options picker is recreated on every tap, so its list always mirrors jArray.
                initCustomOptionPicker();
                if (pvCustomOption != null) {
                    pvCustomOption.show();
                }
                CustomizedUtil.hintKey(tv_switch_name);
                break;
            case R.id.rl_begin_time:
                // This picker fills rwBeginTime and tv_begin_time, and check_time depends on it.
                initCustomTimePicker();
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                CustomizedUtil.hintKey(et_desc);
                break;
            case R.id.check_time:
                // This picker fills rwEndTime and is refused until rwBeginTime has been set.
                initCustomTimePicker2();
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                CustomizedUtil.hintKey(et_desc);
                break;
            case R.id.ll_main_layout:
                CustomizedUtil.hintKey(et_desc);
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ztask_layout);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        memberCheckList = new ArrayList<>();
        CheckTimeList = new ArrayList<>();
    }

    private void initView() {
        tv_title_finish.setText("发布");
        token = SharedPreferenceModule.getInstance().getString("token");
        // Defaults to 0 when the launching intent has no taskId. It is sent unchanged to
        // addMission and to the member screen.
        taskId = getIntent().getIntExtra("taskId",0);
        isGame = getIntent().getBooleanExtra("isGame",false);
        // Both values are parsed with taskTimeForDate, which expects the yyyy.MM.dd pattern.
        taskStartTime = SharedPreferenceModule.getInstance().getString("taskStartTime");
        taskEndTime = SharedPreferenceModule.getInstance().getString("taskEndTime");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Lays the chosen-member row out horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        brl_view.setLayoutManager(linearLayoutManager);
        if (isGame){
            tv_name.setText("博弈名称");
            tv_desc.setText("博弈描述");
            tv_member_name.setText("博弈成员");
        }
    }

    /**
     * Starts the screen for a result, so the caller's onActivityResult receives RESULT_OK with the
     * caller's requestCode after a successful publish.
     */
    public static void launch(Activity activity, int taskId,boolean isGame,int requestCode){
        Intent intent1 = new Intent();
        intent1.putExtra("taskId",taskId);
        intent1.putExtra("isGame",isGame);
        intent1.setClass(activity,NewZTaskActivity.class);
        activity.startActivityForResult(intent1,requestCode);
    }

    private void initCustomTimePicker2() {
        // The wheel opens on today. The range bounds use Calendar.set, whose month argument is
        // zero-based.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        final Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both "now" and the picked date are formatted to yyyy.MM.dd and parsed back,
                // which drops the time of day. So picking today gives d2 equal to d1, and the date
                // is accepted.
                Date date1 = new Date();
                String dd1 = getTime2(date1);
                String dd2 = getTime2(date);
                Date d1 = taskTimeForDate(dd1);
                Date d2 =  taskTimeForDate(dd2);
                // The end date is rejected while no begin date exists, and the picker closes.
                if (rwBeginTime.isEmpty()){
                    CustomizedUtil.showToast("请先选择开始时间");
                    pvCustomTime.dismiss();
                    return;
                }
                if (d2.compareTo(d1) == -1){
                    CustomizedUtil.showToast("任务结束时间不能小于系统时间");
                }else if (d2.compareTo(taskTimeForDate2(rwBeginTime)) < 0){
                    CustomizedUtil.showToast("任务结束时间不能小于开始时间");
                }else {
                    // The end date is kept in yyyy-MM-dd form and shown in tv_start_time. Only
                    // this branch closes the picker, so a rejected date leaves it open.
                    rwEndTime = getTime(date);
                    tv_start_time.setText(rwEndTime);
                    pvCustomTime.dismiss();
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel value to onTimeSelect, where
                                // the date checks run.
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
        final Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Date date1 = new Date();
                String dd1 = getTime2(date1);
                String dd2 = getTime2(date);
                Date d1 = taskTimeForDate(dd1);
                Date d2=  taskTimeForDate(dd2);
                Date d3=  taskTimeForDate(taskStartTime);//任务开始时间
                Date d4=  taskTimeForDate(taskEndTime);//任务结束时间
                // The same day-level comparison as the end picker, so today is allowed and only
                // earlier days are refused.
                if (d2.compareTo(d1) == -1){
                    CustomizedUtil.showToast("任务开始时间不能小于系统时间");
                }
                else {
                    // Stored as yyyy-MM-dd, the format taskTimeForDate2 reads back when the end
                    // date is checked.
                    rwBeginTime = getTime(date);
                    pvCustomTime.dismiss();
                    tv_begin_time.setText(rwBeginTime);

                }

                L.v(TAG,"两个时间的比较:date1:"+date1+"date:"+date+"比较结果："+date1.compareTo(date) + "；；；=="+d2.compareTo(d1));

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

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

    /**
     * If parsing fails, the Calendar holds the current time, because date keeps its initial new
     * Date() value.
     */
    private Calendar taskTimeForCalendar(String time){
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        try {
             date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }
    /**
     * Parses yyyy.MM.dd. On a parse failure it logs the input and returns the current moment
     * instead of throwing.
     */
    public Date taskTimeForDate(String time){
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            L.v(TAG,"错误"+time);
        }
        return date;
    }
    /**
     * The dash-format counterpart of taskTimeForDate, with the same fallback to the current
     * moment.
     */
    public Date taskTimeForDate2(String time){
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            L.v(TAG,"错误");
        }
        return date;
    }


    /**
     * getTime produces the yyyy-MM-dd form that is stored and sent. getTime2 produces the dotted
     * form used only for the day-level comparisons.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    private String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    /**
     * The order defines subRtype: index 0, 1 or 2 is what addMission receives.
     */
    public static String[] jArray = new String[]{"内部", "公开可见", "允许申请加入",};
    List<String> list;

    private OptionsPickerView pvCustomOption;
    String rwEndTime="";
    String rwBeginTime="";
    List<String> CheckTimeList;
    String taskStartTime,taskEndTime;
    LoadingDialog loadingDialog;
    int taskId;
    @BindView(R.id.tv_switch_name)
    TextView tv_switch_name;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_begin_time)
    TextView tv_begin_time;
    @BindView(R.id.task_category)
    LinearLayout task_category;
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == CHECK_MEMBER_BACK){
            // The returned list replaces the current selection rather than merging with it.
            memberCheckList = (List<SplList.ResponseBean>) data.getExtras().get("memberList");
        }
    }

    private void initCustomOptionPicker() {
        // list is rebuilt from jArray so the index passed to onOptionsSelect lines up with jArray.
        list = new ArrayList<>();
        for (int i = 0; i < jArray.length; i++) {
            list.add(jArray[i]);
        }
        pvCustomOption = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                tv_switch_name.setText(list.get(options1));
                // The selected row index is stored as is, so it matches the jArray order.
                subRtype = options1;
                pvCustomOption.dismiss();
            }
        }).setLayoutRes(R.layout.pickerview_custom_cg, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final  TextView tvSubmit =(TextView) v.findViewById(R.id.tv_finish);
                final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOption.returnData();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOption.dismiss();
                    }
                });


            }
        }).build();
        pvCustomOption.setPicker(list);
    }

}
