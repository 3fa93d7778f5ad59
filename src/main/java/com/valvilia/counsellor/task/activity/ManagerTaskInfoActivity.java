/*
 * Shows a topic's management page and routes the manager to the screens that edit it. onCreate
 * binds the views, wires every control to onClick and starts reqTaskInfo. reqTaskInfo fills in the
 * member row, resource list, category label and status steps, and keeps the status, permission and
 * text fields that onClick reads. Most actions in onClick are allowed only while taskStatus is
 * below 3, and a few only at 3 or above. Closing the topic through the dialog, or any screen that
 * returns RESULT_OK to onActivityResult, runs reqTaskInfo again, and the category picker sends the
 * chosen index straight to the server.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.entity.TaskInfo;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.chart.TaskChartActivity;
import com.valvilia.counsellor.task.adapter.MemberAdapter;
import com.valvilia.counsellor.task.view.FinishTaskDialog;
import com.valvilia.counsellor.util.CustomizedUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ManagerTaskInfoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These views are not annotated, so onCreate looks them up by hand with findViewById after
     * ButterKnife has bound the annotated ones.
     */
    private ImageView ivBack;
    private TextView tvFactor;
    private TextView tvBasicInfo;
    private TextView tvDatabase;
    private TextView tvAchievement;
    private TextView tv_upload_view;
    /**
     * The annotated views are filled by ButterKnife.bind in onCreate and are null before that
     * call, so no listener can be set on them earlier.
     */
    @BindView(R.id.tv_add_member)
    TextView tv_add_member;
    @BindView(R.id.tv_update_name)
    TextView tv_update_name;
    @BindView(R.id.bt_send)
    TextView bt_send;
    @BindView(R.id.bt_finish)
    TextView bt_finish;
    @BindView(R.id.bt_appraise)
    TextView bt_appraise;
    @BindView(R.id.bt_track)
    TextView bt_track;
    /**
     * The four progress steps that reqTaskInfo colours: one for status 0, one shared by statuses 1
     * and 2, one for 3 and one for 4.
     */
    @BindView(R.id.tv_status0)
    TextView tv_status0;
    @BindView(R.id.tv_status12)
    TextView tv_status12;
    @BindView(R.id.tv_status3)
    TextView tv_status3;
    @BindView(R.id.tv_status4)
    TextView tv_status4;
    /**
     * The arrows between the steps; an arrow turns blue once the step after it is reached.
     */
    @BindView(R.id.status0_jiantou)
    ImageView status0_jiantou;
    @BindView(R.id.status12_jiantou)
    ImageView status12_jiantou;
    @BindView(R.id.status3_jiantou)
    ImageView status3_jiantou;
    @BindView(R.id.tv_update_notice)
    TextView tv_update_notice;
    @BindView(R.id.tv_new_child_task)
    TextView tv_new_child_task;
    @BindView(R.id.tv_new_game)
    TextView tv_new_game;
    @BindView(R.id.tv_new_vote)
    TextView tv_new_vote;
    @BindView(R.id.ll_statistics)
    LinearLayout ll_statistics;
    @BindView(R.id.btn_add_member)
    LinearLayout btn_add_member;
    @BindView(R.id.tv_delete)
    LinearLayout tv_delete;
    @BindView(R.id.convenor)
    RelativeLayout convenor;
    @BindView(R.id.tv_manager_name)
    TextView tv_manager_name;
    @BindView(R.id.tv_category_name)
    TextView tv_category_name;
    private RelativeLayout task_category;
    /**
     * A new dialog is created on each tap of bt_finish, and the close callbacks dismiss whichever
     * dialog this field holds at that time.
     */
    FinishTaskDialog finishTaskDialog;
    private List<SplList.ResponseBean> memberCheckList = new ArrayList<>();
    String taskName;
    private List<TaskInfo.ResponseBean.AcadListBean> mHelperList = new ArrayList<>();
    String managerName;
    String collectId;//评价编号
    private String mTaskName;//议题名
    private String mCategory;//类别标签
    private String mNotice;//议题说明
    /**
     * Stays 0 until the first successful reqTaskInfo, so edit actions are open and post-close
     * actions are refused until then; 3 and above count as closed.
     */
    int taskStatus;//当前议题状态
    int isAdmin;//是否是超级管理员
    /**
     * Read together with isAdmin for the delete-member flag, and alone for whether the notice may
     * be edited.
     */
    int permissionsCheck;//审核权限
    /**
     * Position in this array is the category code: index 0 to 2 matches what convert turns back
     * into a label, and the picked index is what is sent to the server.
     */
    String[] categoryList = {"内部", "公开可见", "允许申请加入"};
    /**
     * Built again on each tap of task_category by initCustomOptionPicker.
     */
    private OptionsPickerView pvCustomOptions;
    int isObserver;

    /**
     * @param taskId  议题号
     */
    public static void launch(Context context, int taskId) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.setClass(context, ManagerTaskInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before ButterKnife.bind and the findViewById calls, or no
        // views would be found.
        setContentView(R.layout.activity_manager_task_info);
        ButterKnife.bind(this, this);
        ivBack = (ImageView) this.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvFactor = (TextView) this.findViewById(R.id.tv_factor);
        tvFactor.setOnClickListener(this);
        task_category = (RelativeLayout) this.findViewById(R.id.task_category);
        task_category.setOnClickListener(this);
        tvBasicInfo = (TextView) this.findViewById(R.id.tv_basic_info);
        tvBasicInfo.setOnClickListener(this);
        tvDatabase = (TextView) this.findViewById(R.id.tv_database);
        tvDatabase.setOnClickListener(this);
        tvAchievement = (TextView) this.findViewById(R.id.tv_achievement);
        tvAchievement.setOnClickListener(this);
        tv_upload_view = (TextView) this.findViewById(R.id.tv_upload_view);
        tv_upload_view.setOnClickListener(this);
        tv_add_member.setOnClickListener(this);
        tv_update_name.setOnClickListener(this);
        bt_send.setOnClickListener(this);
        bt_finish.setOnClickListener(this);
        bt_appraise.setOnClickListener(this);
        bt_track.setOnClickListener(this);
        tv_update_notice.setOnClickListener(this);
        tv_new_child_task.setOnClickListener(this);
        tv_new_game.setOnClickListener(this);
        tv_new_vote.setOnClickListener(this);
        findViewById(R.id.tv_vote).setOnClickListener(this);
        ll_statistics.setOnClickListener(this);
        // Starter of the resource picker: type 2 submits the chosen resources as the topic's own,
        // which show in rl_resource.
        findViewById(R.id.tv_resource).setOnClickListener(v -> {
            // The topic id is also written to shared preferences under "taskId" before the picker
            // opens, and an empty resourceList extra is passed, so no resources start out chosen.
            SharedPreferenceModule.getInstance().setInt("taskId", getIntent().getIntExtra("taskId", 0));
            Intent intent = new Intent(this, CheckResourceActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("resourceList", new ArrayList<com.valvilia.counsellor.entity.TaskResource.ResponseBean>());
            startActivity(intent);
        });
        ((androidx.recyclerview.widget.RecyclerView) findViewById(R.id.rl_resource))
                .setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        // The member row scrolls horizontally, as on the read-only topic page.
        ((androidx.recyclerview.widget.RecyclerView) findViewById(R.id.brl_member)).setLayoutManager(
                new androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        btn_add_member.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        convenor.setOnClickListener(this);
        // The request runs asynchronously, so until it returns the fields keep their defaults
        // (taskStatus 0, names null).
        reqTaskInfo();
    }

    /**
     * 网络请求议题信息
     */
    private void reqTaskInfo() {
        HttpClient.getInstance().service
                .taskInfo(SharedPreferenceModule.getInstance().getString("token"),
                        getIntent().getIntExtra("taskId", 0))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskInfo>() {
                    @Override
                    public void accept(TaskInfo taskInfo) throws Exception {
                        if (taskInfo.getResult() == 1) {
                            // collectId is kept as the string form of the response's collect id.
                            collectId = String.valueOf(taskInfo.getResponse().getCollectId());
                            permissionsCheck = taskInfo.getResponse().getPermissionsCheck();
                            isAdmin = taskInfo.getResponse().getIsAdmin();
                            isObserver = taskInfo.getResponse().getIsObserver();
                            mTaskName = taskInfo.getResponse().getTaskName();
                            mCategory = taskInfo.getResponse().getCategory();
                            mNotice = taskInfo.getResponse().getNotice();
                            // The server's type code becomes a label through convert; a code
                            // outside 0 to 2 shows an empty label.
                            tv_category_name.setText(convert(taskInfo.getResponse().getTaskRtype()));
                            managerName = taskInfo.getResponse().getManagerJson().getName();
                            tv_manager_name.setText(managerName);
                            // The member row is built on the response's own academic list: the
                            // manager is inserted at index 0, then observers and experts are
                            // appended. For example, 2 academic entries, 1 observer and 3 experts
                            // give 7 rows: manager at 0, academics at 1 and 2, observer at 3,
                            // experts at 4 to 6.
                            List<TaskInfo.ResponseBean.AcadListBean> list = taskInfo.getResponse().getAcadList();
                            TaskInfo.ResponseBean.AcadListBean acadListBean =
                                    new TaskInfo.ResponseBean.AcadListBean();
                            // The manager has no list entry of its own, so one is made from the
                            // manager's portrait and name.
                            acadListBean.setPortrait(taskInfo.getResponse().getManagerJson().getPortrait());
                            acadListBean.setExpertName(taskInfo.getResponse().getManagerJson().getName());
                            list.add(0, acadListBean);
                            if (taskInfo.getResponse().getObserverJson() != null) {
                                // Observers carry their name in name, so each one is copied into
                                // expertName, the field the manager entry also fills.
                                for (int i = 0; i < taskInfo.getResponse().getObserverJson().size(); i++) {
                                    taskInfo.getResponse().getObserverJson().get(i).setExpertName(
                                            taskInfo.getResponse().getObserverJson().get(i).getName());
                                }
                                list.addAll(taskInfo.getResponse().getObserverJson());
                            }
                            list.addAll(taskInfo.getResponse().getExpertList());
                            ((androidx.recyclerview.widget.RecyclerView) findViewById(R.id.rl_resource)).setAdapter(
                                    new com.valvilia.counsellor.task.adapter.AddResourceAdapter(taskInfo.getResponse().getResourceJsonList()));
                            MemberAdapter adapter = new MemberAdapter(list);
                            ((androidx.recyclerview.widget.RecyclerView) findViewById(R.id.brl_member)).setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // Each step up to and including the current status gets the
                            // task_status background, and the rest get shape_e5e5e5; arrows before
                            // a reached step turn blue. For example, status 3 fills the first
                            // three steps and turns the first two arrows blue. A status outside 0
                            // to 4 changes no step.
                            switch (taskInfo.getResponse().getTaskStatus()) {
                                case 0:
                                    tv_status0.setBackground(getResources().getDrawable(R.drawable.task_status));
                                    tv_status12.setBackground(getResources().getDrawable(R.drawable.shape_e5e5e5));
                                    tv_status3.setBackground(getResources().getDrawable(R.drawable.shape_e5e5e5));
                                    tv_status4.setBackground(getResources().getDrawable(R.drawable.shape_e5e5e5));
                                    break;
                                case 1:
                                case 2:
                                    tv_status0.setBackground(getResources().getDrawable(R.drawable.task_status));
                                    tv_status12.setBackground(getResources().getDrawable(R.drawable.task_status));
                                    tv_status3.setBackground(getResources().getDrawable(R.drawable.shape_e5e5e5));
                                    tv_status4.setBackground(getResources().getDrawable(R.drawable.shape_e5e5e5));
                                    status0_jiantou.setImageResource(R.drawable.icon_point_blue);
                                    break;
                                case 3:
                                    tv_status0.setBackground(getResources().getDrawable(R.drawable.task_status));
                                    tv_status12.setBackground(getResources().getDrawable(R.drawable.task_status));
                                    tv_status3.setBackground(getResources().getDrawable(R.drawable.task_status));
                                    tv_status4.setBackground(getResources().getDrawable(R.drawable.shape_e5e5e5));
                                    status0_jiantou.setImageResource(R.drawable.icon_point_blue);
                                    status12_jiantou.setImageResource(R.drawable.icon_point_blue);
                                    break;
                                case 4:
                                    tv_status0.setBackground(getResources().getDrawable(R.drawable.task_status));
                                    tv_status12.setBackground(getResources().getDrawable(R.drawable.task_status));
                                    tv_status3.setBackground(getResources().getDrawable(R.drawable.task_status));
                                    tv_status4.setBackground(getResources().getDrawable(R.drawable.task_status));
                                    status0_jiantou.setImageResource(R.drawable.icon_point_blue);
                                    status12_jiantou.setImageResource(R.drawable.icon_point_blue);
                                    status3_jiantou.setImageResource(R.drawable.icon_point_blue);
                                    break;
                            }
                            // Stored after the views are updated; every gate in onClick compares
                            // against this value.
                            taskStatus = taskInfo.getResponse().getTaskStatus();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored, so the page keeps its last loaded state.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //请求失败时不做处理
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_factor://各项因素
                // The factor screen is not blocked; it opens either way and gets taskStatus < 3 as
                // its edit flag.
                FactorActivity.launch(this, getIntent().getIntExtra("taskId", 0), taskStatus < 3);
                break;
            case R.id.tv_basic_info://基本信息
                if (taskStatus < 3) {
                    TaskBasicnfoActivity.launch(this, getIntent().getIntExtra("taskId", 0), true);
                } else {
                    CustomizedUtil.showToast("已结题无法修改");
                }
                break;
            case R.id.tv_database://资料库
                if (taskStatus < 3) {
                    DatabaseActivity.launch(this, getIntent().getIntExtra("taskId", 0), mTaskName, true);
                } else {
                    CustomizedUtil.showToast("已结题无法修改");
                }
                break;
            case R.id.tv_achievement://成果
                if (taskStatus < 3) {
                    AchievementActivity.launch(this, getIntent().getIntExtra("taskId", 0), true, false);
                } else {
                    CustomizedUtil.showToast("已结题无法修改");
                }
                break;
            case R.id.tv_upload_view://关注点
                if (taskStatus < 3) {
                    NewViewsActivity.launch(this, getIntent().getIntExtra("taskId", 0));
                } else {
                    CustomizedUtil.showToast("已结题无法修改");
                }
                break;
            case R.id.tv_add_member://添加成员
                if (taskStatus < 3) {
                    Intent intent = new Intent(this, CheckHelperActivity.class);
                    // The helper list is passed as a Serializable extra together with type 1 and
                    // canEdit true.
                    intent.putExtra("helperList", (Serializable) mHelperList);
                    intent.putExtra("taskId", getIntent().getIntExtra("taskId", 0));
                    intent.putExtra("type", 1);
                    intent.putExtra("canEdit", true);
                    this.startActivity(intent);
                } else {
                    CustomizedUtil.showToast("已结题无法修改");
                }

                break;
            case R.id.tv_update_name:
                //更新标题
                if (taskStatus < 3) {
                    // The fourth argument picks what is edited: 0 here with the title, 1 below
                    // with the notice; 1000 is the request code.
                    UpdateTaskActivity.launch(this, getIntent().getIntExtra("taskId", 0),
                            mTaskName, 0, true, 1000);
                } else {
                    CustomizedUtil.showToast("已结题无法修改");
                }
                break;
            case R.id.tv_update_notice:
                if (taskStatus < 3) {
                    // Inside this branch taskStatus < 3 already holds, so the edit flag comes down
                    // to permissionsCheck being 1.
                    UpdateTaskActivity.launch(this, getIntent().getIntExtra("taskId", 0),
                            mNotice, 1, taskStatus < 3 && permissionsCheck == 1,
                            1000);
                } else {
                    CustomizedUtil.showToast("已结题无法修改");
                }
                break;
            case R.id.tv_new_child_task:
                if (taskStatus < 3) {
                    // The child-task and game buttons open the same screen; this one passes false
                    // and tv_new_game passes true.
                    NewZTaskActivity.launch(this, getIntent().getIntExtra("taskId", 0),
                            false, 2000);
                } else {
                    CustomizedUtil.showToast("已结题无法修改");
                }
                break;
            case R.id.tv_vote://投票
                // The inner read is only the default of the outer read, so this still comes to the
                // taskId extra, or 0 when it is absent.
                VoteActivity.launch(this, getIntent().getIntExtra("taskId",
                        getIntent().getIntExtra("taskId", 0)), mTaskName, true, mCategory);
                break;
            case R.id.tv_new_game://发起博弈
                if (taskStatus < 3) {
                    NewZTaskActivity.launch(this, getIntent().getIntExtra("taskId", 0),
                            true, 2000);
                } else {
                    CustomizedUtil.showToast("已结题无法修改");
                }
                break;
            case R.id.tv_new_vote:
                if (taskStatus < 3) {
                    Intent intent = new Intent();
                    // Name and category come from this page's intent extras, not from mTaskName
                    // and mCategory loaded by reqTaskInfo, and launch does not set them.
                    intent.putExtra("taskName", getIntent().getStringExtra("taskName"));
                    intent.putExtra("taskId", getIntent().getIntExtra("taskId", 0));
                    intent.putExtra("taskCategory", getIntent().getStringExtra("taskCategory"));
                    intent.setClass(this, NewVoteActivity.class);
                    // Request code 2000; an OK result reloads the topic through onActivityResult.
                    startActivityForResult(intent, 2000);
                } else {
                    CustomizedUtil.showToast("已结题无法修改");
                }
                break;
            case R.id.ll_statistics:
                //统计图表
                TaskChartActivity.launch(this, getIntent().getIntExtra("taskId", 0), mTaskName);
                break;
            case R.id.bt_finish://结题
                finishTaskDialog = new FinishTaskDialog(this);
                finishTaskDialog.show();
                // On confirm, closeTask is sent. On result 1 an EventBus Message with what
                // MSG_WHAT_FINISH_TASK is posted and the topic is reloaded, so the status steps
                // and taskStatus move to closed. The server's message is shown as a toast for any
                // reply, and the dialog is dismissed on reply and on error, with no toast on
                // error.
                finishTaskDialog.setOnFinishRWListener(new FinishTaskDialog.OnFinishRWListener() {
                    @Override
                    public void finishRW() {
                        HttpClient.getInstance().service.closeTask(
                                        SharedPreferenceModule.getInstance().getString("token"),
                                        getIntent().getIntExtra("taskId", 0))
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Release>() {
                                    @Override
                                    public void accept(@NonNull Release release) throws Exception {
                                        if (release.getResult() == 1) {
                                            Message message = new Message();
                                            message.what = EventMessaege.MSG_WHAT_FINISH_TASK;
                                            EventBus.getDefault().post(message);
                                            reqTaskInfo();
                                        }
                                        CustomizedUtil.showToast(release.getMessage());
                                        finishTaskDialog.dismiss();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                        finishTaskDialog.dismiss();
                                    }
                                });
                    }
                });
                break;
            case R.id.bt_appraise:
                //发表评价
                if (taskStatus >= 3) {
                    Intent intent = new Intent();
                    intent.putExtra("taskId", getIntent().getIntExtra("taskId", 0));
                    intent.setClass(this, ReviewActivity.class);
                    startActivityForResult(intent, 2000);
                } else {
                    CustomizedUtil.showToast("议题结题后才能发表评价");
                }
                break;
            case R.id.bt_send:
                //发放电子证书
                if (taskStatus >= 3) {
                    Intent intent = new Intent();
                    intent.putExtra("taskId", getIntent().getIntExtra("taskId", 0));
                    intent.putExtra("taskName", mTaskName);
                    intent.setClass(this, SendCertificateActivity.class);
                    startActivityForResult(intent, 2000);
                } else {
                    CustomizedUtil.showToast("议题结题后才能发放电子证书");
                }
                break;
            case R.id.bt_track:
                UpDateCGProActivity.launch(this, getIntent().getIntExtra("taskId", 0));
                break;
            case R.id.btn_add_member://选择成员
                // The break inside the if ends this case early, so no intent is built for a closed
                // topic.
                if (taskStatus >= 3) {
                    CustomizedUtil.showToast("已结题无法修改");
                    break;
                }
                Intent intent = new Intent(this, CheckMemberActivity.class);
                intent.putExtra("memberList", (Serializable) memberCheckList);
                intent.putExtra("type", 4);
                intent.putExtra("taskId", getIntent().getIntExtra("taskId", 0));
                this.startActivity(intent);

                break;
            case R.id.tv_delete://删除成员
                if (taskStatus >= 3) {
                    CustomizedUtil.showToast("已结题无法修改");
                    break;
                }
                Intent intent1 = new Intent(this, DeleteMemberActivity.class);
                intent1.putExtra("memberList", (Serializable) memberCheckList);
                intent1.putExtra("type", 2);
                // The delete screen's isAdmin flag is true only when isAdmin is 0 and
                // permissionsCheck is 1; with isAdmin 1 it is false whatever permissionsCheck is.
                intent1.putExtra("isAdmin", isAdmin == 0 && permissionsCheck == 1);
                intent1.putExtra("taskId", getIntent().getIntExtra("taskId", 0));
                // Request code 1000; an OK result reloads the member row.
                this.startActivityForResult(intent1, 1000);
                break;
            case R.id.task_category:
                //议题类别
                if (taskStatus >= 3) {
                    CustomizedUtil.showToast("已结题无法修改");
                    break;
                }
                // The picker is rebuilt from categoryList on each tap and shown only if building
                // it left a picker in the field.
                initCustomOptionPicker(categoryList);
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                break;
            case R.id.convenor://更换召集人
                if (taskStatus >= 3) {
                    CustomizedUtil.showToast("已结题无法修改");
                    break;
                }
                // Request code 1000, so an OK result reloads the page and shows the new convenor.
                CheckConvenorActivity.launch(this, getIntent().getIntExtra("taskId", 0),
                        1000);
                break;
            default:
                break;
        }
    }

    /**
     * 议题类别
     */
    private void initCustomOptionPicker(String categoryList[]) {
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < categoryList.length; i++) {
            list.add(categoryList[i]);
        }

        //选择器
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_category_name.setText(list.get(options1));
                // The picked index doubles as the category code. Index 0 to 2 lines up with the
                // codes convert reads back, so a reload shows the same label.
                HttpClient.getInstance().service
                        .updateTaskInfo(
                                SharedPreferenceModule.getInstance().getString("token"),
                                getIntent().getIntExtra("taskId", 0),
                                options1)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Release>() {
                            @Override
                            public void accept(Release release) throws Exception {

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                //请求失败时不做处理
                            }
                        });
                pvCustomOptions.dismiss();
            }
        }).setLayoutRes(R.layout.pickerview_custom_cg, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.returnData();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })

                .build();
        // The data source is attached after build, before show is called in onClick.
        pvCustomOptions.setPicker(list);//添加数据源
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            reqTaskInfo();
        }
    }

    /**
     * Turns a category code back into the label at the same position in categoryList, for example
     * 1 gives "公开可见"; any other code gives an empty string.
     */
    private String convert(int status) {
        switch (status) {
            case 0:
                return "内部";
            case 1:
                return "公开可见";
            case 2:
                return "允许申请加入";
        }
        return "";
    }
}
