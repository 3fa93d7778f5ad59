/*
 * Shows one child task's settings to its manager and lets them edit or close it. onCreate reads
 * the child and parent task ids from the launch intent, wires click handlers and calls
 * reqTaskInfo. reqTaskInfo fetches the task detail off the main thread and fills the manager name
 * and category label. It also caches the name, notice and status that onClick later uses. When
 * missionStatus is 2, each editing action only shows a toast; otherwise it opens an editor screen,
 * the category picker or the close dialog. A RESULT_OK return from any screen started for a result
 * makes onActivityResult reload the detail.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.entity.TaskRWDesc;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.chart.TaskChartActivity;
import com.valvilia.counsellor.task.view.FinishRWDialog;
import com.valvilia.counsellor.util.CustomizedUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ManagerChildTaskInfoActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView ivBack;
    /**
     * Notice text from the last detail response, handed to the notice editor; it stays null until
     * the first successful response arrives.
     */
    String content;
    /**
     * A new dialog is made for each close request, and both callbacks of the close call dismiss it
     * through this field.
     */
    FinishRWDialog finishTaskDialog;
    private TextView tvBasicInfo;
    private RelativeLayout task_category;
    @BindView(R.id.tv_status0)
    TextView tv_status0;
    @BindView(R.id.tv_status12)
    TextView tv_status12;
    @BindView(R.id.tv_status3)
    TextView tv_status3;
    @BindView(R.id.tv_status4)
    TextView tv_status4;
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;
    @BindView(R.id.tv_manager_name)
    TextView tv_manager_name;
    @BindView(R.id.tv_update_name)
    TextView tv_update_name;
    @BindView(R.id.bt_finish)
    TextView bt_finish;
    @BindView(R.id.status0_jiantou)
    ImageView status0_jiantou;
    @BindView(R.id.status12_jiantou)
    ImageView status12_jiantou;
    @BindView(R.id.status3_jiantou)
    ImageView status3_jiantou;
    String taskName;
    @BindView(R.id.tv_update_notice)
    TextView tv_update_notice;
    String managerName;
    @BindView(R.id.convenor)
    RelativeLayout convenor;

    @BindView(R.id.btn_add_member)
    LinearLayout btn_add_member;
    @BindView(R.id.tv_delete)
    LinearLayout tv_delete;
    /**
     * Sent as the member list to the add-member and delete-member screens; nothing in this class
     * adds entries to it.
     */
    private List<SplList.ResponseBean> memberCheckList = new ArrayList<>();
    /**
     * Child task id from the taskId extra, 0 when the extra is absent; the delete screen gets it
     * under missionId.
     */
    private int missionId;
    /**
     * Parent task id from the fatherTaskId extra, 0 when absent; passed to the convenor screen
     * and, as taskId, to the delete screen.
     */
    private int mFatherTaskId;

    private String mTaskName;

    /**
     * Status from the last successful detail response, where 2 blocks editing. It is 0 until that
     * response arrives, so edits are allowed during the first load.
     */
    int missionStatus;

    /**
     * Puts the child id under taskId and the parent id under fatherTaskId, the two extras onCreate
     * and the click handlers read back.
     */
    public static void launch(Context context, int catpureTaskId, int fatherTaskId) {
        Intent intent = new Intent();
        intent.putExtra("taskId", catpureTaskId);
        intent.putExtra("fatherTaskId", fatherTaskId);
        intent.setClass(context, ManagerChildTaskInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_child_task_info);
        // Binding has to follow setContentView, because the annotated fields must hold views
        // before the setOnClickListener calls below use them.
        ButterKnife.bind(this, this);
        mFatherTaskId = getIntent().getIntExtra("fatherTaskId", 0);
        missionId = getIntent().getIntExtra("taskId", 0);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        task_category = findViewById(R.id.task_category);
        task_category.setOnClickListener(this);
        tvBasicInfo = findViewById(R.id.tv_basic_info);
        tvBasicInfo.setOnClickListener(this);
        tv_update_name.setOnClickListener(this);
        bt_finish.setOnClickListener(this);
        tv_update_notice.setOnClickListener(this);
        convenor.setOnClickListener(this);
        btn_add_member.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        reqTaskInfo();
    }

    /**
     * Sends the stored token and the intent's taskId and runs the request on a new thread. The
     * response comes back on the main thread, so the callback may touch views. onActivityResult
     * calls this again to refresh after an edit.
     */
    private void reqTaskInfo() {
        HttpClient.getInstance().service
                .missionDetail(SharedPreferenceModule.getInstance().getString("token"),
                        getIntent().getIntExtra("taskId", 0))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskRWDesc>() {
                               @Override
                               public void accept(TaskRWDesc taskRWDesc) throws Exception {
                                   // Only a result of 1 updates fields and views; any other
                                   // result, and every error, leaves the earlier values in place.
                                   if (taskRWDesc.getResult() == 1) {
                                       mTaskName = taskRWDesc.getResponse().getSubTaskMangerInfo()
                                               .getMissionName();
                                       managerName = taskRWDesc.getResponse().getUser().getName();
                                       tv_manager_name.setText(managerName);
                                       missionStatus = taskRWDesc.getResponse().getSubTaskMangerInfo()
                                               .getMissionStatus();

                                       // 是一个字符串
                                       content = taskRWDesc.getResponse().getSubTaskMangerInfo()
                                               .getSubNotice();
                                       // The numeric category goes through convert, so for example
                                       // code 1 shows the second label, the same label as index 1
                                       // of categoryList.
                                       tv_category_name.setText(convert(
                                               taskRWDesc.getResponse().getSubTaskMangerInfo().getSubRtype()));
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
    }


    @Override
    public void onClick(View v) {

        // Every editing case checks missionStatus first, so a closed task (status 2) only gets a
        // toast.
        switch (v.getId()) {
            case R.id.convenor:

                if (missionStatus==2){
                    CustomizedUtil.showToast("已关闭无法修改");
                }else {
                    // Request code 1000; onActivityResult ignores the code, so any RESULT_OK
                    // return reloads the detail.
                    CheckChildConvenorActivity.launch(this, mFatherTaskId,
                            getIntent().getIntExtra("taskId", 0), 1000);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_statistics:
                TaskChartActivity.launch(this, getIntent().getIntExtra("taskId", 0), mTaskName);
                break;
            case R.id.tv_basic_info:
                if (missionStatus==2){
                    CustomizedUtil.showToast("已关闭无法修改");
                }else {
                    ChildTaskBasicnfoActivity.launch(this, getIntent().getIntExtra("taskId", 0), true, false);
                }
                break;
            case R.id.task_category:
                if (missionStatus==2){
                    CustomizedUtil.showToast("已关闭无法修改");
                }else {
                    // A fresh picker is built on each tap, replacing the instance in
                    // pvCustomOptions that the picker's own callbacks refer to.
                    initCustomOptionPicker(categoryList); // 条件选择器初始化，自定义布局
                    if (pvCustomOptions != null) {
                        pvCustomOptions.show();
                    }
                }
                break;
            case R.id.tv_update_name:
                if (missionStatus==2){
                    CustomizedUtil.showToast("已关闭无法修改");
                }else {
                    // Mode 0 edits the task name; the notice case below uses mode 1 with the
                    // cached content. Both use request code 1000.
                    UpdateChildTaskActivity.launch(this, getIntent().getIntExtra("taskId", 0), mTaskName, 0,
                            true, 1000);
                }
                break;
            case R.id.tv_update_notice:
                if (missionStatus==2){
                    CustomizedUtil.showToast("已关闭无法修改");
                }else {
                    UpdateChildTaskActivity.launch(this, getIntent().getIntExtra("taskId", 0), content, 1,
                            true, 1000);
                }
                break;
            case R.id.bt_finish:
                if (missionStatus==2){
                    CustomizedUtil.showToast("已关闭无法修改");
                }else {
                    finishTaskDialog = new FinishRWDialog(this);
                    finishTaskDialog.show();
                    finishTaskDialog.setOnFinishRWListener(new FinishRWDialog.OnFinishRWListener() {
                        @Override
                        public void finishRW() {
                            // The task is closed on the server only after the user confirms in the
                            // dialog, through this listener.
                            HttpClient.getInstance().service.closeRW(SharedPreferenceModule.getInstance()
                                    .getString("token"), getIntent().getIntExtra("taskId", 0))
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Release>() {
                                                   @Override
                                                   public void accept(@NonNull Release release) throws Exception {
                                                       // Result 1 finishes the screen. Either way the
                                                       // server's message is shown and the dialog
                                                       // dismissed, so a rejected close leaves the screen
                                                       // open.
                                                       if (release.getResult() == 1) {
                                                           finish();
                                                       }
                                                       CustomizedUtil.showToast(release.getMessage());
                                                       finishTaskDialog.dismiss();
                                                   }
                                               },
                                            new Consumer<Throwable>() {
                                                @Override
                                                public void accept(@NonNull Throwable throwable)
                                                        throws Exception {
                                                    // The error text is appended to the toast, and the
                                                    // dialog is dismissed so the user can retry.
                                                    CustomizedUtil.showToast("关闭失败" + throwable);
                                                    finishTaskDialog.dismiss();
                                                }
                                            });
                        }
                    });
                }
                break;
            case R.id.btn_add_member:
                if (missionStatus==2){
                    CustomizedUtil.showToast("已关闭无法修改");
                }else {
                    Intent intentProgressingChild = new Intent(ManagerChildTaskInfoActivity.this, CheckZTaskMemberActivity.class);
                    // The declared List is cast for the extra; the field holds an ArrayList, which
                    // is Serializable.
                    intentProgressingChild.putExtra("memberList", (Serializable) memberCheckList);
                    intentProgressingChild.putExtra("fromChildMore", true);
                    intentProgressingChild.putExtra("type", 2);
                    intentProgressingChild.putExtra("taskId", getIntent().getIntExtra("taskId", 0));
                    // Request code 2000 shares the same reload path in onActivityResult as the
                    // 1000 requests.
                    startActivityForResult(intentProgressingChild, 2000);
                }
                break;
            case R.id.tv_delete:
                if (missionStatus==2){
                    CustomizedUtil.showToast("已关闭无法修改");
                }else {
                    Intent intentProgressingChild1 = new Intent(ManagerChildTaskInfoActivity.this, DeleteChildMemberActivity.class);
                    intentProgressingChild1.putExtra("memberList", (Serializable) memberCheckList);
                    intentProgressingChild1.putExtra("type", 2);
                    // Unlike the add screen, taskId here carries the parent id, and the child id
                    // travels as missionId.
                    intentProgressingChild1.putExtra("taskId", mFatherTaskId);
                    intentProgressingChild1.putExtra("missionId", missionId);
                    startActivityForResult(intentProgressingChild1, 2000);
                }
                break;
        }
    }

    /**
     * 条件选择器初始化 自定义布局
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Labels sit in the same order as convert's codes, so a picker position doubles as the
     * category code. Picking position 2 sends code 2 and shows the third label.
     */
    String[] categoryList = {"内部", "公开可见", "允许申请加入"};

    /**
     * Copies the labels into a list that the select callback indexes, then builds a picker with a
     * custom layout whose buttons confirm or cancel.
     */
    private void initCustomOptionPicker(String[] strings) {
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            list.add(strings[i]);
        }

        pvCustomOptions = new OptionsPickerView.Builder(ManagerChildTaskInfoActivity.this, new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_category_name.setText(list.get(options1));

                // The selected position is sent as the new category code. The label above is set
                // before this request, and the callbacks here take no action.
                HttpClient.getInstance().service
                        .updateSubTaskInfo(SharedPreferenceModule.getInstance().getString("token"),
                                getIntent().getIntExtra("taskId", 0), options1)
                        .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Release>() {
                            @Override
                            public void accept(Release release) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });

                pvCustomOptions.dismiss();
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_cg, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current selection to the picker, which
                                // calls onOptionsSelect above; that callback saves the selection
                                // and dismisses the picker.
                                pvCustomOptions.returnData();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })

                .build();

        // The data is set after build, so the picker built for this tap shows the three labels.
        pvCustomOptions.setPicker(list);//添加数据源
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so a RESULT_OK return from the editors or the member
        // screens reloads the task detail.
        if (resultCode == RESULT_OK) {
            reqTaskInfo();
        }
    }

    /**
     * Reverse of the picker positions: 0, 1 and 2 give the labels in categoryList order, and any
     * other code gives an empty label.
     */
    private String convert(int type) {
        switch (type) {
            case 0:
                return "内部";
            case 1:
                return "公开可见";
            case 2:
                return "允许申请加入";
            default:
                return "";
        }
    }
}
