/*
 * Shows one topic's detail page. onCreate binds the views and click handlers, then reqTaskInfo
 * fetches the topic using the "taskId" intent extra and the saved token, and fills in the counts,
 * notice, member row and status stages on the main thread. The response also sets shared fields
 * (edit permission, admin flag, status, name, category, notice, collect id) that onClick reads
 * later to pick which screen to open and whether it may edit. The collection icon is toggled at
 * once and confirmed by its own add or delete request. Screens started for a result that return
 * RESULT_OK trigger a fresh reqTaskInfo.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.SendPrivateBean;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.entity.TaskInfo;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.chart.TaskChartActivity;
import com.valvilia.counsellor.task.adapter.MemberAdapter;
import com.valvilia.counsellor.task.view.FinishTaskDialog;
import com.valvilia.counsellor.view.MyRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the views registered in onCreate; onClick dispatches on the view
 * id, so a new clickable view needs both a setOnClickListener call and a matching case there.
 */
public class TaskMoreInfoActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivBack;
    private LinearLayout llFactor;
    @BindView(R.id.edit_task)
    LinearLayout edit_task;

    private TextView tvBasicInfo;
    private TextView tvDatabaseCount;
    private LinearLayout llDatabase;
    private TextView tvChatRecord;
    private LinearLayout llAchievement;
    private LinearLayout llVote;
    private TextView tvAchievementCount;
    private TextView tvVoteCount;
    private LinearLayout ll_upload_view;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.ll_statistics)
    LinearLayout ll_statistics;

    @BindView(R.id.tv_task_name)
    TextView tv_task_name;

    @BindView(R.id.tv_taskRtype)
    TextView tv_taskRtype;

    @BindView(R.id.ll_update_notice)
    LinearLayout ll_update_notice;

    @BindView(R.id.ib_update_name)
    ImageButton ib_update_name;

    @BindView(R.id.tv_notice)
    TextView tv_notice;

    @BindView(R.id.tv_manager_name)
    TextView tv_manager_name;

    @BindView(R.id.tv_status0)
    TextView tv_status0;
    @BindView(R.id.tv_status12)
    TextView tv_status12;
    @BindView(R.id.tv_status3)
    TextView tv_status3;
    @BindView(R.id.tv_status4)
    TextView tv_status4;

    @BindView(R.id.btn_add_member)
    TextView btn_add_member;

    @BindView(R.id.tv_add_member)
    TextView tv_add_member;

    @BindView(R.id.brl_member)
    MyRecyclerView brl_member;

    @BindView(R.id.tv_delete)
    TextView tv_delete;

    @BindView(R.id.status0_jiantou)
    ImageView status0_jiantou;
    @BindView(R.id.status12_jiantou)
    ImageView status12_jiantou;
    @BindView(R.id.status3_jiantou)
    ImageView status3_jiantou;


    /**
     * Server id of this topic's collection entry, kept as text; set from the task response,
     * replaced by a successful add-collect response, and sent to delCollect when the icon is
     * cleared.
     */
    String collectId;

    private TextView tv_upload_view_count;

    /**
     * Passed as a Serializable extra to the member screens; the cast holds because ArrayList
     * implements Serializable.
     */
    private List<SplList.ResponseBean> memberCheckList = new ArrayList<>();

    /**
     * Sent to the helper screen the same way, as a Serializable extra.
     */
    private List<TaskInfo.ResponseBean.AcadListBean> mHelperList = new ArrayList<>();

    FinishTaskDialog finishTaskDialog;

    /**
     * Manager's name from the response, shown in its own text view.
     */
    String managerName;

    /**
     * 1 means the current user may edit this topic; it stays 0 until the first successful
     * response, so every edit flag built from it is false before then.
     */
    int permissionsCheck;
    /**
     * Used only when opening member deletion, where isAdmin == 0 together with permissionsCheck ==
     * 1 becomes the "isAdmin" extra.
     */
    int isAdmin;
    int isObserver;

    /**
     * Copies of the name, category and notice kept for the screens onClick starts; they are null
     * until the response arrives.
     */
    private String mTaskName;
    private String mCategory;
    private String mNotice;

    /**
     * Stage of the topic from the response, 0 through 4 in the handled cases, where below 3 counts
     * as still editable. Example: status 2 with permissionsCheck 1 gives child screens true, and
     * status 3 gives false.
     */
    int taskStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_more_info);
        // Must run before any listener is set on a bound field below, because those fields are
        // null until then.
        ButterKnife.bind(this,this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        llFactor = findViewById(R.id.ll_factor);
        llFactor.setOnClickListener(this);
        tvBasicInfo = findViewById(R.id.tv_basic_info);
        tvBasicInfo.setOnClickListener(this);
        tvDatabaseCount = findViewById(R.id.tv_database_count);
        llDatabase = findViewById(R.id.ll_database);
        llDatabase.setOnClickListener(this);
        tvChatRecord = findViewById(R.id.tv_chat_record);
        tvChatRecord.setOnClickListener(this);
        tvAchievementCount = findViewById(R.id.tv_achievement_count);
        llVote = findViewById(R.id.ll_vote);
        llVote.setOnClickListener(this);
        tvVoteCount = findViewById(R.id.tv_vote_count);
        llAchievement = findViewById(R.id.ll_achievement);
        llAchievement.setOnClickListener(this);
        tv_upload_view_count = findViewById(R.id.tv_upload_view_count);
        ll_upload_view = findViewById(R.id.ll_upload_view);
        ll_upload_view.setOnClickListener(this);

        btn_add_member.setOnClickListener(this);
        tv_add_member.setOnClickListener(this);

        tv_delete.setOnClickListener(this);

        ib_update_name.setOnClickListener(this);
        ll_update_notice.setOnClickListener(this);

        // Members sit in one horizontal row, and nested scrolling is turned off so the row does
        // not take part in nested scroll handling with its parent.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        brl_member.setLayoutManager(linearLayoutManager);
        brl_member.setNestedScrollingEnabled(false);
        iv_collection.setOnClickListener(this);
        ll_statistics.setOnClickListener(this);
        edit_task.setOnClickListener(this);
        // the topic's sub-topics and game simulations
        findViewById(R.id.tv_child_task).setOnClickListener(v -> ZTaskActivity.launch(this, getIntent().getIntExtra("taskId", 0), mTaskName, permissionsCheck == 1 && taskStatus < 3));
        findViewById(R.id.tv_game).setOnClickListener(v -> GameActivity.launch(this, getIntent().getIntExtra("taskId", 0), mTaskName, permissionsCheck == 1 && taskStatus < 3));
        // Starters of the result progress list and the evaluations, which read this topic.
        findViewById(R.id.ll_cg_pro).setOnClickListener(v -> {
            // The progress screen is started with a bare intent, so the id is written to shared
            // preferences under "taskId" first; the write has to happen before startActivity.
            SharedPreferenceModule.getInstance().setInt("taskId", getIntent().getIntExtra("taskId", 0));
            startActivity(new Intent(this, CGProActivity.class));
        });
        findViewById(R.id.ll_evaluation).setOnClickListener(v -> EvaluationActivity.launch(this, getIntent().getIntExtra("taskId", 0)));
        // The first load starts only after every listener is set, so clicks made before the reply
        // arrives see the default field values.
        reqTaskInfo();
    }


    /**
     * Fetches the topic with the stored token and the intent's taskId. The call runs on a new
     * thread and the reply is handled on the main thread so it can touch views. It runs from
     * onCreate and again after a child screen reports RESULT_OK, so each view it updates is
     * rewritten on every call.
     */
    private void reqTaskInfo() {
        HttpClient.getInstance().service.taskInfo(SharedPreferenceModule.getInstance().getString("token"), getIntent().getIntExtra("taskId",0))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskInfo>() {
                    @Override
                    public void accept(TaskInfo taskInfo) throws Exception {
                       // Only a result of 1 updates the page; any other result leaves the page as
                       // it was, just like a thrown error.
                       if (taskInfo.getResult() == 1){

                           collectId = taskInfo.getResponse().getCollectId()+"";
                           permissionsCheck = taskInfo.getResponse().getPermissionsCheck();
                           isAdmin = taskInfo.getResponse().getIsAdmin();
                           isObserver = taskInfo.getResponse().getIsObserver();

                           iv_collection.setSelected(taskInfo.getResponse().getIsCollect() == 1);

                           mTaskName = taskInfo.getResponse().getTaskName();
                           mCategory = taskInfo.getResponse().getCategory();
                           mNotice = taskInfo.getResponse().getNotice();

                           tv_task_name.setText(taskInfo.getResponse().getTaskName());
                           tv_taskRtype.setText(convert(taskInfo.getResponse().getTaskRtype()));

                           // The four counts here follow one rule. Zero shows the fixed
                           // placeholder text and disables the row, so its click no longer fires.
                           // A positive count shows the number and enables the row again, which
                           // matters on reloads where a count can move either way.
                           if (taskInfo.getResponse().getReferenceCount() == 0){
                               tvDatabaseCount.setText("空");
                               llDatabase.setEnabled(false);
                           }else {
                               tvDatabaseCount.setText(String.valueOf(taskInfo.getResponse().getReferenceCount()));
                               llDatabase.setEnabled(true);
                           }

                           if (taskInfo.getResponse().getResultCount() == 0){
                               llAchievement.setEnabled(false);
                               tvAchievementCount.setText("空");
                           }else {
                               tvAchievementCount.setText(String.valueOf(taskInfo.getResponse().getResultCount()));
                               llAchievement.setEnabled(true);
                           }

                           if (taskInfo.getResponse().getVoteCount() == 0){
                               llVote.setEnabled(false);
                               tvVoteCount.setText("空");
                           }else {
                               tvVoteCount.setText(String.valueOf(taskInfo.getResponse().getVoteCount()));
                               llVote.setEnabled(true);
                           }

                           if (taskInfo.getResponse().getPointCount() == 0){

                               tv_upload_view_count.setText("空");
                               ll_upload_view.setEnabled(false);

                           }else {

                               tv_upload_view_count.setText(String.valueOf(taskInfo.getResponse().getPointCount()));
                               ll_upload_view.setEnabled(true);
                           }

                           // TextUtils.isEmpty treats null and "" alike, so a missing notice shows
                           // the fallback text in the lighter gray, and a present one shows in
                           // dark text.
                           if (!TextUtils.isEmpty(taskInfo.getResponse().getNotice())){

                               tv_notice.setText(taskInfo.getResponse().getNotice());
                               tv_notice.setTextColor(getResources().getColor(R.color.color_black_333333));
                           }else {

                               tv_notice.setText("暂无公告");
                               tv_notice.setTextColor(getResources().getColor(R.color.color_666666));
                           }

                           // The edit entry is only ever made visible here, so once shown it stays
                           // shown on later reloads; its starting visibility comes from the
                           // layout.
                           if (permissionsCheck == 1){

                               edit_task.setVisibility(View.VISIBLE);
                           }

                           // Total is observers plus the acad list plus experts plus 1 for the
                           // manager, counted before the manager row is inserted below. Example: 2
                           // observers, 3 acad entries and 1 expert give 7.
                           tv_add_member.setText("共"+(taskInfo.getResponse().getObserverJson().size()+taskInfo.getResponse().getAcadList().size() + taskInfo.getResponse().getExpertList().size() + 1)+"人");

                           iv_collection.setSelected(taskInfo.getResponse().getIsCollect() == 1);

                           managerName = taskInfo.getResponse().getManagerJson().getName();


                           tv_manager_name.setText(managerName);

                           // This is the response's own list, so adding to it changes the response
                           // object. The manager goes at index 0, and observers then experts
                           // follow.
                           List<TaskInfo.ResponseBean.AcadListBean> acadListBeans=taskInfo.getResponse().getAcadList();

                           // The manager is shown first, followed by observers and experts
                           TaskInfo.ResponseBean.AcadListBean bean=new TaskInfo.ResponseBean.AcadListBean();
                           bean.setPortrait(taskInfo.getResponse().getManagerJson().getPortrait());
                           bean.setExpertName(taskInfo.getResponse().getManagerJson().getName());
                           acadListBeans.add(0,bean);
                           // Each observer's name is copied into its expert-name field, the same
                           // field the manager row fills, before the observers join the list.
                           if(taskInfo.getResponse().getObserverJson()!=null){
                               for (int i=0;i<taskInfo.getResponse().getObserverJson().size();i++){
                                   taskInfo.getResponse().getObserverJson().get(i).setExpertName(taskInfo.getResponse().getObserverJson().get(i).getName());
                               }
                           }
                           acadListBeans.addAll(taskInfo.getResponse().getObserverJson());
                           acadListBeans.addAll(taskInfo.getResponse().getExpertList());
                           // A new adapter is built on each load and replaces the previous one on
                           // the row.
                           MemberAdapter memberAdapter=new MemberAdapter(acadListBeans);
                           brl_member.setAdapter(memberAdapter);
                           memberAdapter.notifyDataSetChanged();

                           // Stages fill from the left. Each status highlights every label up to
                           // its own stage and the arrows before it, and the rest get the gray
                           // shape; statuses 1 and 2 share a stage. Example: status 3 highlights
                           // the first three labels and the first two arrows. An unknown value
                           // leaves every stage view unchanged.
                           switch (taskInfo.getResponse().getTaskStatus()){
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

                               default:
                                   break;
                           }

                           // Saved after the stages are drawn, for the edit checks in onClick and
                           // in the child-screen lambdas.
                           taskStatus = taskInfo.getResponse().getTaskStatus();
                           // For an editor, stages 0 to 2 show the add and rename controls, plus
                           // delete when the list holds more than the manager row; stages 3 and 4
                           // hide all three. Without edit permission nothing here runs, so those
                           // views keep their layout or earlier visibility.
                           if (taskInfo.getResponse().getPermissionsCheck() == 1){
                               switch (taskStatus){
                                   case 0:
                                       btn_add_member.setVisibility(View.VISIBLE);
                                       // size() > 1 because index 0 is always the manager row
                                       // added above.
                                       if (acadListBeans.size() > 1){
                                           tv_delete.setVisibility(View.VISIBLE);
                                       }
                                       ib_update_name.setVisibility(View.VISIBLE);

                                       break;

                                   case 1:
                                   case 2:

                                       btn_add_member.setVisibility(View.VISIBLE);

                                       if (acadListBeans.size() > 1){
                                           tv_delete.setVisibility(View.VISIBLE);
                                       }

                                       ib_update_name.setVisibility(View.VISIBLE);
                                       break;
                                   case 3:

                                       btn_add_member.setVisibility(View.GONE);
                                       tv_delete.setVisibility(View.GONE);
                                       ib_update_name.setVisibility(View.GONE);

                                       break;

                                   case 4:

                                       btn_add_member.setVisibility(View.GONE);
                                       tv_delete.setVisibility(View.GONE);
                                       ib_update_name.setVisibility(View.GONE);
                                       break;

                                   default:
                                       break;
                               }
                           }

                       }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are swallowed, so the page keeps whatever it showed before.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }




    /**
     * Most branches open another screen with the taskId extra. Flags passed as false open those
     * screens read-only, while the factor and rename screens get the live edit check
     * (permissionsCheck == 1 and taskStatus below 3).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_factor:
                FactorActivity.launch(this,getIntent().getIntExtra("taskId",0),permissionsCheck == 1 && taskStatus < 3);
                break;
            case R.id.tv_basic_info:
                TaskBasicnfoActivity.launch(this,getIntent().getIntExtra("taskId",0),false);
                break;
            case R.id.ll_database:
                DatabaseActivity.launch(this, getIntent().getIntExtra("taskId", 0),mTaskName,false);
                break;
            case R.id.tv_chat_record:
                ChatRecordActivity.launch(this,getIntent().getIntExtra("taskId",0), false);
                break;
            case R.id.ll_vote:
                VoteActivity.launch(this,
                        getIntent().getIntExtra("taskId",getIntent().getIntExtra("taskId", 0)),
                        mTaskName,
                        false,
                        mCategory
                );
                break;
            case R.id.ll_achievement:
                AchievementActivity.launch(this,getIntent().getIntExtra("taskId", 0),false,false);
                break;

            case R.id.ll_upload_view:
                ViewPointActivity.launch(this, getIntent().getIntExtra("taskId", 0), "观点",false);
                break;

            case R.id.btn_add_member://添加智囊

                // The current list, type 4 and the taskId go to the chooser. It is started without
                // a result, so coming back from it does not reload this page.
                Intent intent = new Intent(this, CheckMemberActivity.class);
                intent.putExtra("memberList", (Serializable) memberCheckList);
                intent.putExtra("type",4);
                intent.putExtra("taskId",getIntent().getIntExtra("taskId",0));
                startActivity(intent);

                break;
            case R.id.tv_add_member://添加成员

                // Started the same way with type 1 and canEdit false; returning from it does not
                // reload this page.
                Intent intent1 = new Intent(this, CheckHelperActivity.class);
                intent1.putExtra("helperList", (Serializable) mHelperList);
                intent1.putExtra("taskId",getIntent().getIntExtra("taskId",0));
                intent1.putExtra("type",1);
                intent1.putExtra("canEdit",false);
                startActivity(intent1);

                break;

            case R.id.tv_delete://删除智囊

                Intent intent2 = new Intent(this,DeleteMemberActivity.class);
                intent2.putExtra("memberList", (Serializable) memberCheckList);
                intent2.putExtra("type",2);
                // True only for an editor whose isAdmin is 0.
                intent2.putExtra("isAdmin",isAdmin == 0 && permissionsCheck == 1);
                intent2.putExtra("taskId",getIntent().getIntExtra("taskId",0));

                // Started for a result, so onActivityResult reloads the page when this screen
                // returns RESULT_OK.
                startActivityForResult(intent2,1000);
                break;
            case R.id.ib_update_name:
                // Request code 1000 lets a successful rename reload the page. Mode 0 edits the
                // name, with the live edit check as its flag.
                UpdateTaskActivity.launch(this,getIntent().getIntExtra("taskId",0),mTaskName,0,taskStatus < 3 && permissionsCheck == 1,1000);
                break;

            case R.id.ll_update_notice:
                // The notice editor uses mode 1 and always gets false as its flag, but it still
                // reloads the page on RESULT_OK.
                UpdateTaskActivity.launch(this,getIntent().getIntExtra("taskId",0),mNotice,1,false,1000);
                break;
            case R.id.iv_collection:

                // The icon flips before the request finishes, and a failed request flips it back.
                if (iv_collection.isSelected()){

                    iv_collection.setSelected(false);

                    // Uses the collectId from the latest task or add-collect response. An error
                    // restores the selected icon, and the success body is not checked.
                    HttpClient.getInstance().service.delCollect(SharedPreferenceModule.getInstance().getString("token"),collectId)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Release>() {
                                @Override
                                public void accept(Release release) throws Exception {

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    iv_collection.setSelected(true);
                                }
                            });
                }else {

                    iv_collection.setSelected(true);

                    // Type 4 and the task id as text identify what to collect. On result 1 the
                    // returned id becomes the new collectId, so a later delete targets this entry;
                    // any other result or an error clears the icon again.
                    HttpClient.getInstance().service.addCollectTask(SharedPreferenceModule.getInstance().getString("token"),4,
                            getIntent().getIntExtra("taskId",0)+"",mTaskName,null,null)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<SendPrivateBean>() {
                                @Override
                                public void accept(SendPrivateBean sendPrivateBean) throws Exception {

                                    if (sendPrivateBean.getResult() == 1){

                                        collectId = sendPrivateBean.getResponse()+"";
                                    }else {
                                        iv_collection.setSelected(false);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    iv_collection.setSelected(false);
                                }
                            });
                }

                break;

            case R.id.ll_statistics:
                TaskChartActivity.launch(this,getIntent().getIntExtra("taskId",0),mTaskName);
                break;
            case R.id.edit_task:
                ManagerTaskInfoActivity.launch(this,getIntent().getIntExtra("taskId",0));
                break;
            default:
                break;
        }
    }
    /**
     * Any request code with RESULT_OK triggers a reload; other result codes leave the page
     * untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK){
            reqTaskInfo();
        }

    }

    /**
     * Maps the response's type code to a display label: 0, 1 and 2 each get a fixed text, and any
     * other code gives an empty string, which clears the label.
     */
    private String convert(int oldType) {
        switch (oldType) {
            case 0: {

                return "内部";
            }
            case 1: {

                return "公开";
            }

            case 2: {

                return "允许申请加入";
            }

            default: {
                return "";
            }

        }
    }
}
