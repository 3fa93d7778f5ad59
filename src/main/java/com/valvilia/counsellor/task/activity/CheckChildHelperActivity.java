/*
 * Shows the members of one task: it reads the task id, mode flags and a passed-in helper list from
 * the launching intent, fetches the task detail, and fills a header row plus two member lists by
 * inflating one row layout per person. Tapping any person writes "showType" 0 and their "expertId"
 * to shared preferences and opens a profile screen chosen by that person's numeric type. Leaving
 * through the finish title button or the hardware back key depends on the "type" extra. When it is
 * 2, the entries in checkList are joined into an id string and posted to the server, and the
 * screen closes when the result is 1. Otherwise the helper list goes back to the caller with
 * result code 1001. onDestroy cancels the detail request so its callback does not run against a
 * destroyed screen.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.entity.TaskRWDesc;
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
import java.util.ArrayList;
import java.util.List;

public class CheckChildHelperActivity extends MainBaseActivity{
    private static final String TAG="CheckHelperActivity";
    /**
     * ButterKnife.bind in onCreate fills these views, so they are null until setContentView and
     * bind have both run; the header views show the task owner, and the two LinearLayouts each get
     * one inflated row per member.
     */
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.ll_owner)
    LinearLayout ll_owner;
    @BindView(R.id.ll_acadList)
    LinearLayout ll_acadList;
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.ll_expertList)
    LinearLayout ll_expertList;

    /**
     * Result code passed to setResult when the helper list is handed back; the caller must compare
     * against this value, 1001, to read the "helperList" extra.
     */
    private static final int CHECK_HELPER_BACK=1001;
    /**
     * Arrives through the "helperList" intent extra and is returned as is on the exit path used
     * when type is not 2; nothing in this class changes its contents.
     */
    List<SplList.ResponseBean> helperList;
    boolean canEdit;
    /**
     * Source of the "type|dataId" pairs sent in type 2 mode; initView creates it empty, so if no
     * entries are added, academicIds is posted as it already stands.
     */
    List<SplList.ResponseBean> checkList;
    LoadingDialog loadingDialog;
    /**
     * type comes from the intent and defaults to 0; only the value 2 switches exits to the server
     * update. taskId keys both the detail request and the update request.
     */
    int type,taskId;
    /**
     * resStr is sent to the server unchanged as the resource part of the update; academicIds is
     * built by appending to whatever it already holds.
     */
    String token,resStr = "",academicIds = "";
    private boolean isGame;
    /**
     * Kept so onDestroy can cancel the detail request; the update request made in refreshList is
     * not held here.
     */
    private Disposable detailDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated view ids
        // inside it.
        setContentView(R.layout.activity_check_child_helper_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // getExtras() returns null when the intent carries no extras, so this screen expects to be
        // started with a bundle; absent keys read as false or 0.
        isGame=getIntent().getExtras().getBoolean("isGame");
        // The finish title button starts hidden, so in the code shown, exits normally come from
        // the back arrow or the back key.
        tv_title_finish.setVisibility(View.GONE);
        if (isGame) {
            tv_title_name.setText("博弈模拟成员");
        } else {
            tv_title_name.setText("子议题成员");
        }
        // Unchecked cast of a Serializable extra; a missing extra gives a null list, which is then
        // passed back unchanged on exit.
        helperList=(List<SplList.ResponseBean>)getIntent().getExtras().get("helperList");
        token=SharedPreferenceModule.getInstance().getString("token");
        taskId=getIntent().getExtras().getInt("taskId");
        canEdit=getIntent().getBooleanExtra("canEdit",false);
        type=getIntent().getExtras().getInt("type",0);
        checkList=new ArrayList<>();
        // The RecyclerView only gets a vertical layout manager here; member rows are added to the
        // LinearLayouts instead.
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(manager);
        // Called last, so isGame and taskId are already set when the request is built and when its
        // callback runs.
        requestData();
    }

    private void requestData() {
        // The request runs on a new thread and the result is handled on the main thread, because
        // the views are touched directly. On failure the header and lists stay as laid out in
        // XML and a toast is shown.
        detailDisposable = HttpClient.getInstance().service.missionDetail(SharedPreferenceModule.getInstance().getString("token"), taskId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TaskRWDesc>() {
            @Override
            public void accept(TaskRWDesc taskRWDesc) throws Exception {
                // The header describes the task owner taken from getUser(); isGame picks between
                // the two label wordings used throughout this callback.
                tv_desc.setText(isGame ? "博弈模拟发起者 博弈模拟助手" : "子议题发起者 子议题助手");
                tv_name.setText(taskRWDesc.getResponse().getUser().getName());
                RequestOptions requestOptions1 = new RequestOptions().circleCrop();
                Glide.with(CheckChildHelperActivity.this).load(taskRWDesc.getResponse().getUser().getPortrait()).apply(requestOptions1).into(iv_icon);
                // Each click handler reads from the captured taskRWDesc when it fires rather than
                // copying values, so it always uses this response.
                ll_owner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // showType and expertId go into shared preferences rather than the bundle,
                        // which carries only expertType. Both are written even when the type
                        // matches no case and nothing opens.
                        SharedPreferenceModule.getInstance().setInt("showType", 0);
                        SharedPreferenceModule.getInstance().setInt("expertId", taskRWDesc.getResponse().getUser().getDataId());
                        // The type picks the screen. 0 opens SpecialistActivity. 1, 2 and 7 open
                        // CounselorActivity. 3 opens CounselorActivity3, 4 opens
                        // CounselorActivity2 and 5 opens CounselorActivity4. 6 and any other value
                        // fall to default and open nothing. For example, type 4 puts expertType 4
                        // in the bundle and starts CounselorActivity2.
                        switch (taskRWDesc.getResponse().getUser().getType()) {
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putInt("expertType", taskRWDesc.getResponse().getUser().getType());
                                ActivityUtils.startActivity(bundle, CheckChildHelperActivity.this, SpecialistActivity.class);
                                break;
                            case 1:
                            case 2:
                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("expertType", taskRWDesc.getResponse().getUser().getType());
                                ActivityUtils.startActivity(bundle1, CheckChildHelperActivity.this, CounselorActivity.class);
                                break;
                            case 3:
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("expertType", taskRWDesc.getResponse().getUser().getType());
                                ActivityUtils.startActivity(bundle2, CheckChildHelperActivity.this, CounselorActivity3.class);
                                break;
                            case 4:
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("expertType", taskRWDesc.getResponse().getUser().getType());
                                ActivityUtils.startActivity(bundle3, CheckChildHelperActivity.this, CounselorActivity2.class);
                                break;
                            case 5:
                                Bundle bundle4 = new Bundle();
                                bundle4.putInt("expertType", taskRWDesc.getResponse().getUser().getType());
                                ActivityUtils.startActivity(bundle4, CheckChildHelperActivity.this, CounselorActivity4.class);
                                break;
                            case 7:
                                Bundle bundle5 = new Bundle();
                                bundle5.putInt("expertType", taskRWDesc.getResponse().getUser().getType());
                                ActivityUtils.startActivity(bundle5, CheckChildHelperActivity.this, CounselorActivity.class);
                                break;
                            default:
                                break;
                        }
                    }
                });
                // Cleared before any check, so a null or empty acadList in the response leaves
                // this list empty rather than showing earlier rows.
                ll_acadList.removeAllViews();
                // The creator row is built only inside this check, so a task with no acadList
                // shows no creator row either.
                if (taskRWDesc.getResponse().getAcadList()!=null&&!taskRWDesc.getResponse().getAcadList().isEmpty()) {
                    // A creator dataId of 0 is treated as no creator, and its row is skipped.
                    if (taskRWDesc.getResponse().getTaskCreateUser() != null && taskRWDesc.getResponse().getTaskCreateUser().getDataId() != 0) {
                        // Inflating with a null parent drops the row root's layout params;
                        // ll_acadList supplies default params when the row is added.
                        View initiatorView = LayoutInflater.from(CheckChildHelperActivity.this).inflate(R.layout.check_helper_item, null);
                        TextView name = initiatorView.findViewById(R.id.tv_name);
                        name.setText(taskRWDesc.getResponse().getTaskCreateUser().getExpertName());
                        TextView desc = initiatorView.findViewById(R.id.tv_desc);
                        TextView hasChoose = initiatorView.findViewById(R.id.tv_choose);
                        // The choose marker in the shared row layout is hidden on every row built
                        // here, since this screen only displays members.
                        hasChoose.setVisibility(View.GONE);
                        desc.setText(isGame ? "议题发起者 博弈模拟助手" : "议题发起者 子议题助手");
                        ImageView head = (ImageView) initiatorView.findViewById(R.id.iv_icon);
                        RequestOptions requestOptions = new RequestOptions().circleCrop();
                        Glide.with(CheckChildHelperActivity.this).load(taskRWDesc.getResponse().getTaskCreateUser().getPortrait()).apply(requestOptions).into(head);
                        // Same type-to-screen routing as the owner header, using the creator's
                        // dataId and type.
                        initiatorView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SharedPreferenceModule.getInstance().setInt("showType", 0);
                                SharedPreferenceModule.getInstance().setInt("expertId", taskRWDesc.getResponse().getTaskCreateUser().getDataId());
                                switch (taskRWDesc.getResponse().getTaskCreateUser().getType()) {
                                    case 0:
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("expertType", taskRWDesc.getResponse().getTaskCreateUser().getType());
                                        ActivityUtils.startActivity(bundle, CheckChildHelperActivity.this, SpecialistActivity.class);
                                        break;
                                    case 1:
                                    case 2:
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("expertType", taskRWDesc.getResponse().getTaskCreateUser().getType());
                                        ActivityUtils.startActivity(bundle1, CheckChildHelperActivity.this, CounselorActivity.class);
                                        break;
                                    case 3:
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("expertType", taskRWDesc.getResponse().getTaskCreateUser().getType());
                                        ActivityUtils.startActivity(bundle2, CheckChildHelperActivity.this, CounselorActivity3.class);
                                        break;
                                    case 4:
                                        Bundle bundle3 = new Bundle();
                                        bundle3.putInt("expertType", taskRWDesc.getResponse().getTaskCreateUser().getType());
                                        ActivityUtils.startActivity(bundle3, CheckChildHelperActivity.this, CounselorActivity2.class);
                                        break;
                                    case 5:
                                        Bundle bundle4 = new Bundle();
                                        bundle4.putInt("expertType", taskRWDesc.getResponse().getTaskCreateUser().getType());
                                        ActivityUtils.startActivity(bundle4, CheckChildHelperActivity.this, CounselorActivity4.class);
                                        break;
                                    case 7:
                                        Bundle bundle5 = new Bundle();
                                        bundle5.putInt("expertType", taskRWDesc.getResponse().getTaskCreateUser().getType());
                                        ActivityUtils.startActivity(bundle5, CheckChildHelperActivity.this, CounselorActivity.class);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        ll_acadList.addView(initiatorView);
                    }
                    // One row per academic member, appended after the creator row so the creator
                    // always appears first.
                    for (int i=0;i<taskRWDesc.getResponse().getAcadList().size();i++){
                        View initiatorView=LayoutInflater.from(CheckChildHelperActivity.this).inflate(R.layout.check_helper_item,null);
                        TextView name=initiatorView.findViewById(R.id.tv_name);
                        name.setText(taskRWDesc.getResponse().getAcadList().get(i).getExpertName());
                        TextView desc=initiatorView.findViewById(R.id.tv_desc);
                        TextView hasChoose=initiatorView.findViewById(R.id.tv_choose);
                        hasChoose.setVisibility(View.GONE);
                        // subMemberType picks the label: 0 is helper, 1 is observer, and 2 is
                        // observer plus helper. Any other value leaves desc with the layout's
                        // default text.
                        if (taskRWDesc.getResponse().getAcadList().get(i).getSubMemberType()==0) {
                            desc.setText(isGame ? "博弈模拟助手" : "子议题助手");
                        }else if (taskRWDesc.getResponse().getAcadList().get(i).getSubMemberType()==1){
                            desc.setText(isGame ? "观察员" : "观察员");
                        }else if (taskRWDesc.getResponse().getAcadList().get(i).getSubMemberType()==2){
                            desc.setText(isGame ? "观察员 博弈模拟助手" : "观察员 子议题助手");
                        }
                        ImageView head=(ImageView)initiatorView.findViewById(R.id.iv_icon);
                        RequestOptions requestOptions=new RequestOptions().circleCrop();
                        Glide.with(CheckChildHelperActivity.this).load(taskRWDesc.getResponse().getAcadList().get(i).getPortrait()).apply(requestOptions).into(head);
                        // i is copied into a final local so the listener, which runs later,
                        // indexes the same member as this iteration.
                        final int position=i;
                        initiatorView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SharedPreferenceModule.getInstance().setInt("showType",0);
                                // The clicked member's dataId and type come from the captured
                                // response at click time, and the same type routing applies.
                                SharedPreferenceModule.getInstance().setInt("expertId",taskRWDesc.getResponse().getAcadList().get(position).getDataId());
                                switch (taskRWDesc.getResponse().getAcadList().get(position).getType()) {
                                    case 0:
                                        Bundle bundle=new Bundle();
                                        bundle.putInt("expertType",taskRWDesc.getResponse().getAcadList().get(position).getType());
                                        ActivityUtils.startActivity(bundle,CheckChildHelperActivity.this,SpecialistActivity.class);
                                        break;
                                    case 1:
                                    case 2:
                                        Bundle bundle1=new Bundle();
                                        bundle1.putInt("expertType",taskRWDesc.getResponse().getAcadList().get(position).getType());
                                        ActivityUtils.startActivity(bundle1,CheckChildHelperActivity.this,CounselorActivity.class);
                                        break;
                                    case 3:
                                        Bundle bundle2=new Bundle();
                                        bundle2.putInt("expertType",taskRWDesc.getResponse().getAcadList().get(position).getType());
                                        ActivityUtils.startActivity(bundle2,CheckChildHelperActivity.this,CounselorActivity3.class);
                                        break;
                                    case 4:
                                        Bundle bundle3=new Bundle();
                                        bundle3.putInt("expertType",taskRWDesc.getResponse().getAcadList().get(position).getType());
                                        ActivityUtils.startActivity(bundle3,CheckChildHelperActivity.this,CounselorActivity2.class);
                                        break;
                                    case 5:
                                        Bundle bundle4=new Bundle();
                                        bundle4.putInt("expertType",taskRWDesc.getResponse().getAcadList().get(position).getType());
                                        ActivityUtils.startActivity(bundle4,CheckChildHelperActivity.this,CounselorActivity4.class);
                                        break;
                                    case 7:
                                        Bundle bundle5=new Bundle();
                                        bundle5.putInt("expertType",taskRWDesc.getResponse().getAcadList().get(position).getType());
                                        ActivityUtils.startActivity(bundle5,CheckChildHelperActivity.this,CounselorActivity.class);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        ll_acadList.addView(initiatorView);
                    }

                }
                // Unlike ll_acadList, this list is cleared only when the new expert list is
                // non-empty, so a null or empty list leaves any existing rows in place.
                if (taskRWDesc.getResponse().getExpertInfoList() != null && !taskRWDesc.getResponse().getExpertInfoList().isEmpty()) {
                    ll_expertList.removeAllViews();
                    for (int i = 0; i < taskRWDesc.getResponse().getExpertInfoList().size(); i++) {
                        View initiatorView = LayoutInflater.from(CheckChildHelperActivity.this).inflate(R.layout.check_helper_item, null);
                        TextView name = initiatorView.findViewById(R.id.tv_name);
                        TextView desc = initiatorView.findViewById(R.id.tv_desc);
                        // Every expert row gets the same fixed ordinary-member label, whatever the
                        // expert's type.
                        desc.setText("普通成员");
                        TextView hasChoose = initiatorView.findViewById(R.id.tv_choose);
                        hasChoose.setVisibility(View.GONE);
                        ImageView head = (ImageView) initiatorView.findViewById(R.id.iv_icon);
                        RequestOptions requestOptions = new RequestOptions().circleCrop();
                        Glide.with(CheckChildHelperActivity.this).load(taskRWDesc.getResponse().getExpertInfoList().get(i).getPortrait()).apply(requestOptions).into(head);
                        name.setText(taskRWDesc.getResponse().getExpertInfoList().get(i).getExpertName());
                        final int position = i;
                        // Routing again follows the owner header's type table, indexed by the
                        // captured position.
                        initiatorView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SharedPreferenceModule.getInstance().setInt("showType", 0);
                                SharedPreferenceModule.getInstance().setInt("expertId", taskRWDesc.getResponse().getExpertInfoList().get(position).getDataId());
                                switch (taskRWDesc.getResponse().getExpertInfoList().get(position).getType()) {
                                    case 0:
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("expertType", taskRWDesc.getResponse().getExpertInfoList().get(position).getType());
                                        ActivityUtils.startActivity(bundle, CheckChildHelperActivity.this, SpecialistActivity.class);
                                        break;
                                    case 1:
                                    case 2:
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putInt("expertType", taskRWDesc.getResponse().getExpertInfoList().get(position).getType());
                                        ActivityUtils.startActivity(bundle1, CheckChildHelperActivity.this, CounselorActivity.class);
                                        break;
                                    case 3:
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putInt("expertType", taskRWDesc.getResponse().getExpertInfoList().get(position).getType());
                                        ActivityUtils.startActivity(bundle2, CheckChildHelperActivity.this, CounselorActivity3.class);
                                        break;
                                    case 4:
                                        Bundle bundle3 = new Bundle();
                                        bundle3.putInt("expertType", taskRWDesc.getResponse().getExpertInfoList().get(position).getType());
                                        ActivityUtils.startActivity(bundle3, CheckChildHelperActivity.this, CounselorActivity2.class);
                                        break;
                                    case 5:
                                        Bundle bundle4 = new Bundle();
                                        bundle4.putInt("expertType", taskRWDesc.getResponse().getExpertInfoList().get(position).getType());
                                        ActivityUtils.startActivity(bundle4, CheckChildHelperActivity.this, CounselorActivity4.class);
                                        break;
                                    case 7:
                                        Bundle bundle5 = new Bundle();
                                        bundle5.putInt("expertType", taskRWDesc.getResponse().getExpertInfoList().get(position).getType());
                                        ActivityUtils.startActivity(bundle5, CheckChildHelperActivity.this, CounselorActivity.class);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        ll_expertList.addView(initiatorView);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                L.v(TAG, "获取议题详情失败" + throwable);
                CustomizedUtil.showToast("加载失败");
            }
        });
    }

    /**
     * ButterKnife wires both ids to this one method; the switch separates them by view id.
     */
    @OnClick({R.id.iv_back,R.id.tv_title_finish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back arrow finishes without setResult, so the caller gets no helperList
                // extra and no update is sent, unlike the back key.
                finish();
                break;
            case R.id.tv_title_finish:
                // In type 2 the selection goes to the server instead of back to the caller, and
                // the screen stays open until refreshList sees a result of 1.
                if (type == 2) {
                    for (SplList.ResponseBean bean : checkList) {
                        int type = bean.getType();
                        int dataId = bean.getDataId();
                        // Each entry appends "type|dataId," to academicIds. For entries (type 1,
                        // dataId 5) and (type 0, dataId 9), it becomes "1|5,0|9," before trimming.
                        academicIds = academicIds + bean.getType() + "|" + bean.getDataId() + ",";
                    }
                    // Drops the final comma, giving "1|5,0|9". The length check keeps substring
                    // from being called with an end index of -1 on an empty string.
                    if (academicIds.length() > 0) {
                        academicIds = academicIds.substring(0, academicIds.length() - 1);
                    }
                    L.v(TAG, "议题id=" + taskId + "\n可用资源=" + resStr + "\n议题助手=" + academicIds);
                    refreshList();
                } else {
                    Intent intent1 = new Intent();
                    // Stored under the same key it arrived with, so the caller reads it back as
                    // "helperList".
                    intent1.putExtra("helperList", (Serializable) helperList);
                    // Uses result code 1001 rather than RESULT_OK, so the caller has to check for
                    // this exact value.
                    setResult(CHECK_HELPER_BACK, intent1);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts token, taskId, resStr and academicIds while a loading dialog is shown. Both callbacks
     * dismiss the dialog, so it does not stay up after either a response or an error.
     */
    public void refreshList() {
        loadingDialog=new LoadingDialog(this);
        loadingDialog.show();
        HttpClient.getInstance().service.updateResourceToTask(token,taskId,resStr,academicIds).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Release>() {
            @Override
            public void accept(@NonNull Release release) throws Exception {
                // Only a result of 1 shows the server's message and closes the screen; any other
                // result keeps the screen open with only a log line.
                if (release.getResult() == 1) {
                    CustomizedUtil.showToast(release.getMessage());
                    finish();
                }
                L.v(TAG, "更新议题信息"+ release.getMessage() +"=="+ release.getResult());
                // This runs after finish() on success; finish only schedules the activity's
                // destruction, so the dialog is still dismissed here.
                loadingDialog.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // On failure the screen stays open and the user sees no message, only the
                // dismissed dialog.
                L.v(TAG,"更新议题信息失败"+throwable);
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key repeats the finish button's exit logic, so a hardware back also posts the
        // update in type 2 mode or returns the list otherwise.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 2) {
                for (SplList.ResponseBean bean : checkList) {
                    int type = bean.getType();
                    int dataId = bean.getDataId();
                    academicIds = academicIds + bean.getType() + "|" + bean.getDataId() + ",";
                }
                if (academicIds.length() > 0) {
                    academicIds = academicIds.substring(0, academicIds.length() - 1);
                }
                L.v(TAG, "议题id=" + taskId + "\n可用资源=" + resStr + "\n议题助手=" + academicIds);
                refreshList();
            }else{
                Intent intent1=new Intent();
                intent1.putExtra("helperList",(Serializable)helperList);
                setResult(CHECK_HELPER_BACK,intent1);
                finish();
            }
            return true;
        }
        // Returning true consumes the back key, so the system's default back handling never runs
        // and all exits from this key go through the branch above. Other keys keep default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Disposing the detail subscription keeps its callback from touching views after the
        // activity is gone; the null check covers an onCreate that ended before the request was
        // made.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
    }
}
