/*
 * Composes and publishes a vote. The user enters a title, at least two option texts (up to fifteen
 * rows), a category, a single- or multiple-choice type and a deadline day, then submits them to
 * the server together with the et_voteState text. initView builds the option list that both the
 * adapter and the submit handler read, and it loads the token and task id that the network calls
 * need, so onCreate runs it first. When the intent's indexAdd flag is set, the topic is picked
 * from a list fetched from the server, and that pick overwrites taskId; otherwise the topic and
 * category come fixed from the intent. The category, type and deadline pickers are rebuilt on each
 * tap and write their choice into the views or fields read at submit time.
 */
package com.valvilia.counsellor.task.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.TaskSimplelist;
import com.valvilia.counsellor.entity.VoteBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.AddVoteAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.LoadingDialog;
import com.valvilia.counsellor.view.MyRecyclerView;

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
import java.util.Map;
import java.util.TreeMap;

public class NewVoteActivity extends MainBaseActivity {
    private static final  String TAG = "NewVoteActivity";
    @BindView(R.id.tv_vote)
    TextView tv_vote;
    @BindView(R.id.tv_vote_point)
    ImageView tv_vote_point;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_et_end_time)
    TextView tv_et_end_time;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.et_voteState)
    TextView et_voteState;
    @BindView(R.id.task_name)
    LinearLayout task_name;
    private boolean indexAdd;//用来判断是否是应用图标下的新建投票还是专题下的新建投票
    private String mCategory;
    private String mTaskName;
    LoadingDialog loadingDialog;
    /**
     * 投票选项列表
     */
    @BindView(R.id.brl_view)
    MyRecyclerView brl_view;
    /**
     * 投票题目
     */
    @BindView(R.id.et_ztask_name)
    EditText et_name;
    @BindView(R.id.tv_switch_name)
    TextView tv_switch_name;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;//标题
    private OptionsPickerView pvCustomOptions;
    private OptionsPickerView pvVoteOptions;
    private TimePickerView pvCustomTime;
    //加号文本框
    @BindView(R.id.tv_add)
    TextView tv_add;
    //投票类型
    @BindView(R.id.tv_choose_type)
    TextView tv_choose_type;

    /**
     * Built over the same vList instance, so adding or removing entries in vList followed by
     * notifyDataSetChanged is what changes the rows on screen.
     */
    AddVoteAdapter addVoteAdapter;
    /**
     * Keyed by option row position, holding the text of each row whose field is currently
     * non-empty.
     */
    Map<Integer, String> reviewTreeMap ;
    /**
     * Each entry's name follows its edit field; the submit handler joins these names into the
     * request.
     */
    List<VoteBean> vList ;

    /**
     * Category choices; the first entry is also what the option picker's select callback tests to
     * tell this array apart from voteTypeList.
     */
    String[] nameList = {"经济", "政治", "文化", "社会", "生态", "国防", "港澳台", "外交", "党建", "机关", "其他"};
    /**
     * Picking the first entry sets type to 0 and the second sets it to 1.
     */
    String[] voteTypeList = {"单选","多选"};
    String voteName;
    String startTime = "";
    String startTime2 = "";
    /**
     * Sent to the server as the vote type; stays 0 unless the second voteTypeList entry is picked.
     */
    int type = 0;
    String token ;
    /**
     * Topic id sent with the vote; it starts from the intent extra (0 when absent) and is replaced
     * when a topic is picked in indexAdd mode.
     */
    int taskId;
    List<TaskSimplelist.ResponseBean> simplelistResponse ;
    String taskStartTime;
    String taskEndTime;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_vote_layout);
        ButterKnife.bind(this);
        // Must run before the request below, because it loads the token that taskSimplelist is
        // called with.
        initView();
        mTaskName = getIntent().getStringExtra("taskName");
        mCategory = getIntent().getStringExtra("taskCategory");
        indexAdd = getIntent().getBooleanExtra("indexAdd",false);
        // In indexAdd mode the topic comes from a server list; otherwise the intent's taskName and
        // taskCategory are shown as fixed values and the picker arrow is hidden.
        if(indexAdd){
            tv_vote.setText("投票议题");
            // pvVoteOptions stays null until this list arrives; if the request fails a toast is
            // shown and tapping the topic row does nothing.
            HttpClient.getInstance().service.taskSimplelist(token, "")
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TaskSimplelist>() {
                        @Override
                        public void accept(TaskSimplelist taskSimplelist) throws Exception {
                            // A null body leaves pvVoteOptions unset, so the topic row stays
                            // inert.
                            if(taskSimplelist!=null){
                                simplelistResponse = taskSimplelist.getResponse();
                                initTaskCategory(simplelistResponse);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            L.v(TAG,"议题列表获取失败"+throwable);
                            CustomizedUtil.showToast("议题列表获取失败");
                        }
                    });
            task_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(pvVoteOptions!=null){
                        pvVoteOptions.show();
                    }
                    CustomizedUtil.hintKey(et_name);
                }
            });
        }else{
            //赋值
            tv_switch_name.setText(mCategory);
            tv_vote.setText("所属议题");
            tv_category.setText(mTaskName);
            tv_vote_point.setVisibility(View.GONE);
        }
    }

    private void initView() {
        tv_title_name.setText("发布投票");
        tv_title_finish.setText("确认");
        vList = new ArrayList<>();
        reviewTreeMap = new TreeMap<>();
        token = SharedPreferenceModule.getInstance().getString("token");
        taskId = getIntent().getIntExtra("taskId",0);
        taskStartTime = SharedPreferenceModule.getInstance().getString("taskStartTime");
        taskEndTime = SharedPreferenceModule.getInstance().getString("taskEndTime");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(layoutManager);
        // Starts with two empty rows, matching the minimum of two filled options that submit
        // checks.
        for(int i=0;i<2;i++){
            VoteBean vote = new VoteBean();
            vote.setHint("选项");
            vList.add(vote);
        }
        addVoteAdapter = new AddVoteAdapter(vList);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the list at 15 rows; at 15 a toast is shown and no row is added.
                if(vList.size()>=15){
                    CustomizedUtil.showToast("最多只能15条选项");
                }else{
                    VoteBean voteInfoAdd = new VoteBean();
                    voteInfoAdd.setHint("选项");
                    vList.add(voteInfoAdd);
                    L.v(TAG,"集合长度为"+vList.size());
                    addVoteAdapter.notifyDataSetChanged();
                }
            }
        });
        addVoteAdapter.setDescChangeListener(new AddVoteAdapter.DescChangeListener() {
            @Override
            public void editDescChange(Editable desc, int index) {
                // The option name always follows the field; the map records only non-empty text.
                vList.get(index).setName(desc.toString());
                if(desc.toString().length()>0){
                    reviewTreeMap.put(index,desc.toString());
                }else{
                    reviewTreeMap.remove(index);
                }
            }
        });
        addVoteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped row from the shared list; this can leave fewer than two rows,
                // which the submit check then rejects.
                vList.remove(position);
                addVoteAdapter.notifyDataSetChanged();
            }
        });
        brl_view.setAdapter(addVoteAdapter);
    }

    @OnClick({2131297649, 2131297804, 2131297029, 2131296849, 2131297865, 2131296501, 2131297060})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:     //返回键
                this.finish();
                break;
            // Category and vote type share pvCustomOptions, so it is rebuilt with the matching
            // array before each show.
            case R.id.check_category: //选择分类
                initCustomOptionPicker(nameList);
                if(pvCustomOptions!=null){
                    pvCustomOptions.show();
                }
                CustomizedUtil.hintKey(et_name);
                break;
            case R.id.vote_type://投票类型
                initCustomOptionPicker(voteTypeList);
                if(pvCustomOptions!=null){
                    pvCustomOptions.show();
                }
                CustomizedUtil.hintKey(et_name);
                break;
            case R.id.tv_title_finish://发布
                // Checks run in the order title, deadline, options; the first failure shows a
                // toast and returns before any request is made.
                voteName = et_name.getText().toString().trim();
                if(voteName.length() == 0) {
                    CustomizedUtil.showToast("投票题目不能为空");
                    return;
                }
                if(TextUtils.isEmpty(tv_et_end_time.getText())){
                    CustomizedUtil.showToast("截止日期不能为空");
                    return;
                }
                String editInfo = "";
                if(vList!=null){
                    //第2个索引和第1个索引为空则提示
                    if(vList.size()<2||TextUtils.isEmpty(vList.get(0).getName())||TextUtils.isEmpty(vList.get(1).getName())){
                        CustomizedUtil.showToast("选项至少输入两个");
                        return;
                    }else{
                        // Joins non-empty names with '|' and strips the trailing separator; for
                        // example, names A, B, empty, C give "A|B|C".
                        for(VoteBean vote:vList){
                            if(vote.getName()!=null&&vote.getName().length()>0){
                                editInfo= editInfo + vote.getName()+"|";
                            }
                        }
                        if(editInfo.length()>0){
                            editInfo = editInfo.substring(0,editInfo.length()-1);
                        }
                    }
                }
                // The dialog is dismissed in both the success and the error callback.
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                // Arguments in order: token, joined options, deadline text as displayed
                // (yyyy-MM-dd), type, category text, title, taskId and the et_voteState text.
                HttpClient.getInstance().service.
                        voteInfoAdd(token, editInfo, tv_et_end_time.
                                getText().toString(), type, tv_switch_name.getText().toString(),
                                voteName,taskId,et_voteState.getText().toString())
                        .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Release>() {
                            @Override
                            public void accept(@NonNull Release release) throws Exception {
                                // Only result 1 closes the screen with RESULT_OK for the caller;
                                // any other result only dismisses the dialog and leaves the form
                                // filled for another attempt.
                                if(release.getResult() == 1) {
                                    CustomizedUtil.showToast(release.getMessage());
                                    CustomizedUtil.hintKey(et_name);
                                    setResult(RESULT_OK);
                                    finish();
                                }
                                L.v(TAG,"发布投票"+release.getResult()+"==="+release.getMessage());
                                loadingDialog.dismiss();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                L.v(TAG,"发布投票失败"+throwable);
                                loadingDialog.dismiss();
                            }
                        });
                // Runs right after subscribing, before any response arrives.
                L.v(TAG,"最终获取的数据为"+editInfo);
                break;
            case R.id.ll_time: //选择截止时间
                initCustomTimePicker();
                if(pvCustomTime!=null){
                    pvCustomTime.show();
                }
                CustomizedUtil.hintKey(et_name);
                break;
            // Tapping the layout background only hides the keyboard.
            case R.id.ll_main_layout:
                CustomizedUtil.hintKey(et_name);
                break;
            default:
                break;
        }
    }
    /**
     * Builds a new single-column picker over the given array; the parameter shadows the nameList
     * field, so the select callback tests the array that was actually passed.
     */
    private void initCustomOptionPicker(String[] nameList) {
        List<String> arrayList = new ArrayList<>();
        for (int i = 0; i < nameList.length; i++) {
            arrayList.add(nameList[i]);
        }

        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (nameList[0].equals("经济") || nameList[0].equals("政治") || nameList[0].equals("文化") || nameList[0].equals("社会") || nameList[0].equals("生态") || nameList[0].equals("国防")
                        || nameList[0].equals("港澳台")|| nameList[0].equals("外交")|| nameList[0].equals("党建")) {
                    // Reached when the first entry of the shown array is one of these category
                    // names, which holds for nameList; voteTypeList's first entry matches none of
                    // them, so it takes the else branch that sets tv_choose_type and type.
                    tv_switch_name.setText(arrayList.get(options1));
                } else {
                    tv_choose_type.setText(arrayList.get(options1));
                    if(arrayList.get(options1).equals("单选")){
                        type = 0;
                    }else{
                        type = 1;
                    }
                }
                pvCustomOptions.dismiss();
            }
        }).setLayoutRes(R.layout.pickerview_custom_cg, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the current selection to onOptionsSelect above, which applies it
                        // and dismisses the picker.
                        pvCustomOptions.returnData();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .build();

        pvCustomOptions.setPicker(arrayList);//添加数据集合
    }

    /**
     * 初始化任务分类
     */
    private void initTaskCategory(List<TaskSimplelist.ResponseBean> simplelistResponse) {
        // Labels follow the response order, so options1 indexes straight back into
        // simplelistResponse for both the name and the id.
        List<String> arrayList = new ArrayList<>();
        for (int i = 0; i < simplelistResponse.size(); i++) {
            arrayList.add(simplelistResponse.get(i).getTaskName());
        }

        pvVoteOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                    tv_category.setText(simplelistResponse.get(options1).getTaskName());
                    // Overrides the taskId read from the intent; this is the id the submit request
                    // sends.
                    taskId = simplelistResponse.get(options1).getId();
                pvVoteOptions.dismiss();
            }
        }).setLayoutRes(R.layout.pickerview_custom_cg, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvVoteOptions.returnData();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvVoteOptions.dismiss();
                    }
                });
            }
        })
                .build();
        pvVoteOptions.setPicker(arrayList);//添加数据集合

    }


    /**
     * 任务选择截至日期
     */
    private void initCustomTimePicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments 1 and 2 here mean the second and
        // third months; set leaves the current time of day in place.
        startDate.set(2014, 1, 23);
        /**
         * 时间范围
         */
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The current time and the picked date are both formatted to yyyy.MM.dd and parsed
                // back, which drops the time of day, so the check works per calendar day: today is
                // accepted and any earlier day is rejected.
                Date date1 = new Date();
                String currentTimeOne = getTime2(date1);
                String mCurrentTimeTwo = getTime2(date);
                Date start = taskTimeForDate(currentTimeOne);
                Date end = taskTimeForDate(mCurrentTimeTwo);
                // Date.compareTo gives -1 only when end is strictly before start, so an equal day
                // passes.
                if (end.compareTo(start) == -1) {
                    CustomizedUtil.showToast("投票时间不能小于系统时间");
                } else {
                    // The yyyy-MM-dd text goes into tv_et_end_time, and the submit request sends
                    // that text as the deadline.
                    startTime = getTime(date);
                    startTime2 = getTime2(date);
                    pvCustomTime.dismiss();
                    tv_et_end_time.setText(startTime);
                }
                L.v(TAG, "两个时间的比较:date1:" + date1 + "date:" + date
                        + "比较结果：" + date1.compareTo(date)
                        + "；；；==" + end.compareTo(start));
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

    /*格式化时间*/
    public Date taskTimeForDate(String time) {
        // Parses a yyyy.MM.dd string; if parsing fails, the current date and time made on the next
        // line are returned instead.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        Date date = new Date();
        try {
            date = dateFormat.parse(time); //将字符型转换成日期型
        } catch (ParseException e) {
            e.printStackTrace();
            L.v(TAG,"错误");
        }
        return date;
    }

    //格式化时间
    private String getTime2(Date date) {//可根据需要自行截取数据显示
        // Dot-separated form that taskTimeForDate parses back for the day comparison.
        SimpleDateFormat
                format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    //格式化时间
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Dash-separated form shown in tv_et_end_time and sent as the deadline.
        SimpleDateFormat
                format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
