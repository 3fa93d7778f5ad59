/*
 * Builds the form for publishing a new topic. The user fills the text fields, picks a
 * classification and a visibility from wheel pickers, and picks a start day; CheckMemberActivity
 * returns member id strings through onActivityResult. Picker callbacks and that result write into
 * the activity's string fields and labels. The publish click reads them all, checks that a
 * classification and a name are present, and sends one addtask request with the stored token. On
 * success it opens TaskMoreInfoActivity for the new record and closes, and onDestroy disposes the
 * request if it is still running.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.NewTaskBean;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewTaskActivity extends MainBaseActivity {

    private static final String TAG = "NewTaskActivity";

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.et_task_name)
    EditText et_task_name;
    @BindView(R.id.et_task_desc)
    EditText et_task_desc;
    @BindView(R.id.et_source)
    EditText et_source;
    @BindView(R.id.et_linkphone)
    EditText et_linkphone;
    @BindView(R.id.et_linkman)
    EditText et_linkman;
    @BindView(R.id.et_demand)
    EditText et_demand;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_switch_name)
    TextView tv_switch_name;
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;

    LoadingDialog loadingDialog;
    private Disposable addTaskDisposable;

    private OptionsPickerView pvCustomOptions;
    private TimePickerView pvCustomTime;
    String token;
    /**
     * Classification labels for the first picker. Its first entry, 经济, is what
     * initCustomOptionPicker checks to route a selection into tv_switch_name, so it must stay
     * first.
     */
    String[] nameList = new String[]{"经济", "政治", "文化", "社会", "生态", "国防", "港澳台", "外交", "党建", "机关", "其他"};
    /**
     * Visibility labels. convert maps them, in this order, to 0, 1 and 2 for the request, so any
     * change to this text must be matched there.
     */
    String[] categoryList = new String[]{"内部", "公开可见", "允许申请加入"};
    Intent intent;

    /**
     * Request code for CheckMemberActivity. onActivityResult reads the returned ids only when this
     * code and RESULT_OK both match.
     */
    private static final int CHECK_MEMBER_BACK = 1000;
    //传给服务器的参数
    String resStr = "";
    /**
     * Id strings passed as-is to addtask. They start empty, so a publish without choosing members
     * sends empty strings; onActivityResult overwrites every one of them except resStr and
     * academicIds.
     */
    String academicIds = "";
    String expertIds = "";//外聘专家
    String advSelIds = "";
    String specialAdviserSelId = "";//特邀研究员
    String manSelIds = "";
    String ministrySelIds = "";
    String specialMemberSelIds = "";
    String librarianAdviserSelId = "";//图书馆顾问

    /**
     * The time picker sets startTime in yyyy-MM-dd form, and it is sent in the request;
     * tv_start_time shows the same text.
     */
    String startTime = "";
    String startTime2 = "";
    String endTime = "";
    String endTime2 = "";


    /**
     * Handed to CheckMemberActivity as a Serializable extra, so the list type used here must stay
     * serializable, as ArrayList is.
     */
    List<SplList.ResponseBean> memberCheckList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_task_fragment_layout);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_title_name.setText("发布议题");
        tv_title_finish.setText("发布");

        // Read once when the screen opens; the same token is sent with every publish attempt from
        // this screen.
        token = SharedPreferenceModule.getInstance().getString("token");

        // The hint is cleared on any focus change, gained or lost, so once the field has been
        // touched the hint does not return even if the text is left empty.
        et_task_desc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                et_task_desc.setHint("");
            }
        });
        et_demand.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                et_demand.setHint("");
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_title_finish, R.id.check_member, R.id.check_time, R.id.check_category, R.id.task_category})
    public void click(View view) {
        switch (view.getId()) {
            // Both option cases rebuild the picker from a fresh list, so pvCustomOptions always
            // holds the picker for whichever list was opened last.
            case R.id.check_category:
                initCustomOptionPicker(nameList);
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                CustomizedUtil.hintKey(et_task_name);
                break;

            case R.id.task_category:
                initCustomOptionPicker(categoryList);
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                CustomizedUtil.hintKey(et_task_name);
                break;
            case R.id.check_time:
                initCustomTimePicker();
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                CustomizedUtil.hintKey(et_task_name);
                break;
            case R.id.tv_title_finish://发布
                String taskname = et_task_name.getText().toString().trim();
                String taskdescribe = et_task_desc.getText().toString().trim();
                String taskcategory = tv_switch_name.getText().toString();
                // Any label convert does not recognise, including an empty one when no visibility
                // was picked, becomes 0.
                int visible = convert(tv_category_name.getText().toString());

                // The classification is checked before the name, so when both are missing only the
                // classification message is shown.
                if (taskcategory == null || taskcategory.length() == 0) {
                    CustomizedUtil.showToast("请选择议题分类");
                    return;
                }
                if (taskname == null || taskname.length() == 0) {
                    CustomizedUtil.showToast("议题名称不能为空");
                    return;
                }

                L.v(TAG, "\n名称=" + taskname
                        + "\n内容=" + taskdescribe
                        + "\n分类=" + tv_switch_name.getText().toString()
                        + "\n开始时间=" + startTime
                        + "\n结束时间=" + endTime
                        + "\n可用资源=" + resStr
                        + "\n议题助手=" + academicIds
                        + "\n外聘专家=" + expertIds
                        + "\n参事=" + advSelIds
                        + "\n特邀研究员=" + specialAdviserSelId
                        + "\n国参工作人员=" + manSelIds
                        + "\n部委人员=" + ministrySelIds
                        + "\n特邀成员=" + specialMemberSelIds);
                // A new dialog is created for each publish, and both callbacks below dismiss this
                // instance.
                loadingDialog = new LoadingDialog(NewTaskActivity.this);
                loadingDialog.show();

                // The request runs on a new thread and its result arrives on the main thread,
                // because both callbacks touch views and start activities. The argument order must
                // match the parameter list of the service's addtask.
                addTaskDisposable = HttpClient.getInstance().service.addtask(
                        token, taskname, taskdescribe, taskcategory, visible,
                        et_demand.getText().toString(), et_source.getText().toString(),
                        et_linkman.getText().toString(), et_linkphone.getText().toString(),
                        startTime, endTime, resStr, academicIds, expertIds, advSelIds,
                        specialAdviserSelId, manSelIds, ministrySelIds, specialMemberSelIds,
                        librarianAdviserSelId)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<NewTaskBean>() {
                            @Override
                            public void accept(@NonNull NewTaskBean newTaskBean) throws Exception {
                                // Only result 1 counts as success. The new record's id and name
                                // are passed to TaskMoreInfoActivity and this screen closes. Any
                                // other result leaves the form filled, so the user can retry.
                                if (newTaskBean.getResult() == 1) {
                                    CustomizedUtil.showToast(newTaskBean.getMessage());
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("taskId", newTaskBean.getResponse().getDataid());
                                    bundle.putString("taskName", newTaskBean.getResponse().getTaskName());
                                    ActivityUtils.startActivity(bundle, NewTaskActivity.this, TaskMoreInfoActivity.class);
                                    finish();

                                }
                                loadingDialog.dismiss();
                                L.v(TAG, "发布课题" + newTaskBean.getMessage());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // A failure is only logged, and the form keeps its input.
                                loadingDialog.dismiss();
                                L.v(TAG, "发布课题失败" + throwable);

                            }
                        });

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.check_member:
                // Passes type 3 and the current selection; the reply comes back to
                // onActivityResult under CHECK_MEMBER_BACK.
                Intent intent = new Intent(this, CheckMemberActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("memberList", (Serializable) memberCheckList);
                startActivityForResult(intent, CHECK_MEMBER_BACK);
                break;
            default:
                break;
        }
    }

    /**
     * @param categoryname 传入类型
     */
    private int convert(String categoryname) {
        // Matches the exact label text set by the picker, for example 公开可见 gives 1.
        switch (categoryname) {
            case "内部":
                return 0;
            case "公开可见":
                return 1;
            case "允许申请加入":
                return 2;
        }
        return 0;
    }

    private void initCustomOptionPicker(final String[] name) {//条件选择器初始化，自定义布局
        // The picker works on this copy of the array. The selection callback picks its target
        // label by the array's first entry: nameList starts with 经济 and fills tv_switch_name,
        // while categoryList does not and fills tv_category_name.
        ArrayList list = new ArrayList();
        for (int i = 0; i < name.length; i++) {
            list.add(name[i]);
        }

        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (name[0].equals("经济")) {
                    tv_switch_name.setText((String) list.get(options1));
                } else {
                    tv_category_name.setText((String) list.get(options1));
                }
                // Closed here because the custom layout supplies its own confirm and cancel
                // buttons.
                pvCustomOptions.dismiss();
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_cg, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView cancleCall = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData reports the current wheel position to
                                // onOptionsSelect, which writes the label and closes the picker.
                                pvCustomOptions.returnData();
                            }
                        });

                        cancleCall.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .build();

        pvCustomOptions.setPicker(list);//添加数据源


    }


    private void initCustomTimePicker() {
        // The picker opens on today and is limited to a fixed range. Calendar months are
        // zero-based, so each month argument is one less than the calendar month it names.
        Calendar selectedDate = Calendar.getInstance(); //系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Both dates are formatted to yyyy-MM-dd and parsed back, so the comparison
                // ignores time of day. Picking today gives 0 and is accepted. Picking yesterday
                // gives -1, which shows the toast and leaves the picker open.
                Date date1 = new Date(); //系统当前时间
                String currentTime = getTime(date1);
                String selectedTime = getTime(date);

                Date parse = taskTimeForDate(currentTime);
                Date parse1 = taskTimeForDate(selectedTime);
                if (parse1.compareTo(parse) == -1) {
                    CustomizedUtil.showToast("课题开始时间不能小于系统时间");
                } else {
                    // For a valid day the text is stored for the request, shown in tv_start_time,
                    // and the picker closes.
                    startTime=getTime(date);
                    startTime2 = getTime(date);
                    pvCustomTime.dismiss();
                    tv_start_time.setText(startTime2);
                }
                L.v(TAG, "两个时间的比较:date1:" + date1 + "date:" + date + "比较结果：" + date1.compareTo(date) + "；；；==" + parse1.compareTo(parse));

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView cancleCall = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's date to onTimeSelect, which decides
                                // whether the picker closes.
                                pvCustomTime.returnData();
                            }
                        });

                        cancleCall.setOnClickListener(new View.OnClickListener() {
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

    // Parses the "yyyy-MM-dd" strings produced by getTime
    public Date taskTimeForDate(String taskTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // If parsing fails, this initial value, the current moment, is returned instead of an
        // exception being thrown.
        Date date = new Date();
        try {
            date = format.parse(taskTime);
        } catch (ParseException e) {
            e.printStackTrace();
            L.v(TAG, "错误");
        }
        return date;
    }


    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Uses the same pattern as taskTimeForDate, so a day formatted here parses back to
        // midnight of that day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each field is replaced by whatever the returned extra holds.
        if (resultCode == RESULT_OK && requestCode == CHECK_MEMBER_BACK) {
            expertIds = data.getStringExtra("expertIds");
            advSelIds = data.getStringExtra("advSelIds");
            specialAdviserSelId = data.getStringExtra("specialAdviserSelId");
            manSelIds = data.getStringExtra("manSelIds");
            ministrySelIds = data.getStringExtra("ministrySelIds");
            specialMemberSelIds = data.getStringExtra("specialMemberSelIds");
            librarianAdviserSelId = data.getStringExtra("librarianAdviserSelId");
        }

    }

    @Override
    protected void onDestroy() {
        // Disposing stops the callbacks from touching views or starting an activity after this
        // screen is gone.
        if (addTaskDisposable != null && !addTaskDisposable.isDisposed()) {
            addTaskDisposable.dispose();
        }
        super.onDestroy();
    }


}
