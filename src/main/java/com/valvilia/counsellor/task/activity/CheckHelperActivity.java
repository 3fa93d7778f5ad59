/*
 * Loads one task's details from the server by id and shows its people: a header row for the
 * manager, then three containers filled with rows for observers, assistant entries and experts.
 * Every row opens a profile screen chosen by the member's type code. When editing is allowed, a
 * toggle on a row sends a set-assistant or cancel-assistant request, and each success reloads the
 * task and rebuilds all rows. Settings are read once in initView from the intent and preferences,
 * and requestData can then run any number of times. Leaving by back or the title action either
 * sends a resource and assistant update (type 2) or returns the received helperList to the caller.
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
import com.valvilia.counsellor.entity.TaskInfo;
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

/**
 * Member screen for one task. The fields below are filled once in initView, and every later load
 * reuses them, so initView must run before requestData.
 */
public class CheckHelperActivity extends MainBaseActivity {
    private static final String TAG = "CheckHelperActivity";
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    /**
     * Entries that are turned into "type|dataId" pairs when the screen is left in type 2 mode. The
     * list is created empty in initView.
     */
    List<SplList.ResponseBean> checkList;
    /**
     * Session token read once in initView and sent with the set and cancel requests. requestData
     * reads the token from preferences again on each call instead of using this field.
     */
    String token;
    /**
     * Taken from the intent and false when the extra is absent. Together with the response's
     * isAdmin value it decides whether toggle buttons are shown.
     */
    boolean canEdit;
    /**
     * Read from preferences. When it equals 6, tapping a row or the header does nothing.
     */
    int userType;
    /**
     * Task id from the launching extras. Bundle.getInt gives 0 when the key is missing, and that 0
     * would then be sent to every request.
     */
    int taskId;
    /**
     * Exit mode from the extras, 0 by default. Only the value 2 sends an update to the server on
     * exit. Any other value returns helperList to the caller instead.
     */
    int type;
    /**
     * List passed in through the intent. The shown code never changes it and hands it back as the
     * activity result.
     */
    List<SplList.ResponseBean> helperList;
    /**
     * A new dialog is created on each refreshList call and dismissed when that request ends.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.ll_owner)
    LinearLayout ll_owner;
    @BindView(R.id.ll_observerJson)
    LinearLayout ll_observerJson;
    @BindView(R.id.ll_acadList)
    LinearLayout ll_acadList;
    @BindView(R.id.ll_expertList)
    LinearLayout ll_expertList;
    /**
     * Result code given to setResult when helperList is returned to the caller.
     */
    private static final int CHECK_HELPER_BACK = 1001;
    /**
     * Sent as the resource argument of updateResourceToTask. It starts as an empty string.
     */
    String resStr = "";
    /**
     * Comma-separated "type|dataId" pairs built on exit in type 2 mode, then sent with
     * updateResourceToTask.
     */
    String academicIds = "";
    /**
     * Holds the current task load so that a new load, or onDestroy, can cancel the one before it.
     */
    private Disposable taskInfoDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_helper_layout);
        // Binding must come before initView, because initView writes to the bound views and those
        // fields are null until bind runs.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        // Disposing stops a load that is still in flight from delivering its result to views of a
        // destroyed activity. The null check covers the case where no load was ever started.
        if (taskInfoDisposable != null) {
            taskInfoDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {
        // The title's finish action is hidden, so the back key and the back icon are the visible
        // ways to leave.
        tv_title_finish.setVisibility(View.GONE);
        tv_title_name.setText("议题成员");
        // getExtras() must not be null here, or this line throws. The cast to a list is unchecked,
        // and a missing entry stays null and is later returned as null.
        helperList = (List<SplList.ResponseBean>) getIntent().getExtras().get("helperList");
        token = SharedPreferenceModule.getInstance().getString("token");
        taskId = getIntent().getExtras().getInt("taskId");
        // Unlike the other values, this one is read with Intent.getBooleanExtra, which handles a
        // missing key by returning the default.
        canEdit = getIntent().getBooleanExtra("canEdit", false);
        // Without the "type" key the mode is 0, which selects the plain return path on exit.
        type = getIntent().getExtras().getInt("type", 0);
        userType = SharedPreferenceModule.getInstance().getInt("userType");
        checkList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(linearLayoutManager);
        // Called last, because the load and the rows it builds read taskId, canEdit, userType and
        // token, which are all set above.
        requestData();
    }

    /**
     * Fetches the task and rebuilds the header and all three containers from the response. It is
     * also called after each successful set or cancel, so the screen always shows the server's
     * latest state rather than a local edit.
     */
    private void requestData() {
        // Cancels the earlier load so a slow older response cannot overwrite rows built from a
        // newer one.
        if (taskInfoDisposable != null) {
            taskInfoDisposable.dispose();
        }
        // The request runs on a new thread, and observeOn moves the callbacks to the main thread,
        // where changing views is allowed.
        taskInfoDisposable = HttpClient.getInstance().service
                .taskInfo(SharedPreferenceModule.getInstance().getString("token"), taskId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskInfo>() {
                    @Override
                    public void accept(final TaskInfo taskInfo) throws Exception {
                        // Fixed description shown for the manager row in the header.
                        tv_desc.setText("议题发起者 议题助手");
                        tv_name.setText(taskInfo.getResponse().getManagerJson().getName());
                        RequestOptions options = new RequestOptions();
                        // Crops the manager's portrait to a circle before Glide draws it into the
                        // header icon.
                        options.circleCrop();
                        Glide
                                .with(CheckHelperActivity.this)
                                .load(taskInfo.getResponse().getManagerJson().getPortrait())
                                .apply(options)
                                .into(iv_icon);
                        // Calling setOnClickListener again replaces the old listener, so after
                        // each reload the header opens the manager from the newest response.
                        ll_owner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // No navigation happens for user type 6. For any other user type,
                                // the two preferences are written first and then a screen is
                                // chosen.
                                if (userType != 6) {
                                    // Both values are stored before the switch, so they are
                                    // written even when the type matches no case and no screen
                                    // opens.
                                    SharedPreferenceModule.getInstance().setInt("showType", 0);
                                    SharedPreferenceModule.getInstance().setInt("expertId", taskInfo.getResponse().getManagerJson().getDataId());
                                    // Maps the member type to a screen: 0 opens
                                    // SpecialistActivity; 1, 2 and 7 open CounselorActivity; 3
                                    // opens CounselorActivity3; 4 opens CounselorActivity2; 5
                                    // opens CounselorActivity4; 6 opens CounselorActivity6. For
                                    // example, type 4 passes expertType 4 to CounselorActivity2.
                                    // Other values open nothing.
                                    switch (taskInfo.getResponse().getManagerJson().getType()) {
                                        case 0:
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putInt("expertType", taskInfo.getResponse().getManagerJson().getType());
                                            ActivityUtils.startActivity(bundle1, CheckHelperActivity.this, SpecialistActivity.class);
                                            break;
                                        case 1:
                                        case 2:
                                            Bundle bundle2 = new Bundle();
                                            bundle2.putInt("expertType", taskInfo.getResponse().getManagerJson().getType());
                                            ActivityUtils.startActivity(bundle2, CheckHelperActivity.this, CounselorActivity.class);
                                            break;
                                        case 3:
                                            Bundle bundle3 = new Bundle();
                                            bundle3.putInt("expertType", taskInfo.getResponse().getManagerJson().getType());
                                            ActivityUtils.startActivity(bundle3, CheckHelperActivity.this, CounselorActivity3.class);
                                            break;
                                        case 4:
                                            Bundle bundle4 = new Bundle();
                                            bundle4.putInt("expertType", taskInfo.getResponse().getManagerJson().getType());
                                            ActivityUtils.startActivity(bundle4, CheckHelperActivity.this, CounselorActivity2.class);
                                            break;
                                        case 5:
                                            Bundle bundle5 = new Bundle();
                                            bundle5.putInt("expertType", taskInfo.getResponse().getManagerJson().getType());
                                            ActivityUtils.startActivity(bundle5, CheckHelperActivity.this, CounselorActivity4.class);
                                            break;
                                        case 6:
                                            Bundle bundle6 = new Bundle();
                                            bundle6.putInt("expertType", taskInfo.getResponse().getManagerJson().getType());
                                            ActivityUtils.startActivity(bundle6, CheckHelperActivity.this, CounselorActivity6.class);
                                            break;
                                        case 7:
                                            Bundle bundle7 = new Bundle();
                                            bundle7.putInt("expertType", taskInfo.getResponse().getManagerJson().getType());
                                            ActivityUtils.startActivity(bundle7, CheckHelperActivity.this, CounselorActivity.class);
                                            break;
                                    }
                                }
                            }
                        });

                        // Cleared before rows are added, so repeated reloads do not stack
                        // duplicate observer rows.
                        ll_observerJson.removeAllViews();
                        // A null or empty observer list leaves the container empty after the clear
                        // above.
                        if (taskInfo.getResponse().getObserverJson() != null && !taskInfo.getResponse().getObserverJson().isEmpty()) {
                            for (int j = 0; j < taskInfo.getResponse().getObserverJson().size(); j++) {
                                // Each observer gets its own row inflated from the shared item
                                // layout. The row is added to the container at the end of the
                                // loop.
                                View inflate = LayoutInflater.from(CheckHelperActivity.this).inflate(R.layout.check_helper_item, null);
                                // These locals have the same names as the header fields, so inside
                                // the loop they point to the row's views, not the header's.
                                TextView tv_name = inflate.findViewById(R.id.tv_name);
                                tv_name.setText(taskInfo.getResponse().getObserverJson().get(j).getName());
                                TextView tv_desc = inflate.findViewById(R.id.tv_desc);
                                final TextView tv_choose = inflate.findViewById(R.id.tv_choose);
                                // The toggle appears only when the response's isAdmin is 0 and the
                                // caller allowed editing. For example, isAdmin 1 with canEdit true
                                // hides it.
                                if (taskInfo.getResponse().getIsAdmin() == 0 && canEdit) {
                                    tv_choose.setVisibility(View.VISIBLE);
                                } else {
                                    tv_choose.setVisibility(View.GONE);
                                }
                                // Observer role type 1 marks a current assistant. Its toggle gets
                                // the cancel label in red, and every other role type gets the set
                                // label in the main color.
                                if (taskInfo.getResponse().getObserverJson().get(j).getObserverRoleType() == 1) {
                                    tv_desc.setText("观察员 议题助手");
                                    tv_choose.setText("取消助手");
                                    tv_choose.setTextColor(getResources().getColor(R.color.color_e53937));
                                } else {
                                    tv_desc.setText("观察员");
                                    tv_choose.setText("设为助手");
                                    tv_choose.setTextColor(getResources().getColor(R.color.main_color));
                                }
                                // Java needs a final copy of the loop index for the anonymous
                                // listeners. Each listener then looks up its own observer in the
                                // taskInfo captured from this load.
                                final int finalJ = j;
                                tv_choose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The label set by the role type branch above decides the
                                        // request: the cancel label sends cancelTaskAssistant, and
                                        // any other label sends setTaskAssistant.
                                        if (tv_choose.getText().equals("取消助手")) {
                                            HttpClient.getInstance().service
                                                    .cancelTaskAssistant(token, taskId,
                                                            taskInfo.getResponse().getObserverJson().get(finalJ).getDataId(),
                                                            taskInfo.getResponse().getObserverJson().get(finalJ).getType())
                                                    .subscribeOn(Schedulers.newThread())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Consumer<Release>() {
                                                        @Override
                                                        public void accept(Release release) throws Exception {
                                                            // On success the whole task is reloaded, and that
                                                            // rebuild resets every label and role description.
                                                            requestData();
                                                        }
                                                    }, new Consumer<Throwable>() {
                                                        // An error consumer is supplied so a failed request
                                                        // does not reach RxJava's global error handler. The
                                                        // failure shows a message and the rows stay as they were.
                                                        @Override
                                                        public void accept(Throwable throwable) throws Exception {
                                                            CustomizedUtil.showToast("操作失败");
                                                        }
                                                    });
                                        } else {
                                            // Sends the observer's dataId and member type so the
                                            // server can make that observer an assistant.
                                            HttpClient.getInstance().service
                                                    .setTaskAssistant(token, taskId,
                                                            taskInfo.getResponse().getObserverJson().get(finalJ).getDataId(),
                                                            taskInfo.getResponse().getObserverJson().get(finalJ).getType())
                                                    .subscribeOn(Schedulers.newThread())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Consumer<Release>() {
                                                        @Override
                                                        public void accept(Release release) throws Exception {
                                                            // Same as the cancel path: a success rebuilds every
                                                            // row from a fresh load.
                                                            requestData();
                                                        }
                                                    }, new Consumer<Throwable>() {
                                                        @Override
                                                        public void accept(Throwable throwable) throws Exception {
                                                            // Same handling as the cancel request's failure: a
                                                            // message is shown and the rows stay as they were.
                                                            CustomizedUtil.showToast("操作失败");
                                                        }
                                                    });
                                        }
                                    }
                                });


                                // Tapping anywhere else on the row opens the observer's profile,
                                // using the same type-to-screen mapping and user type 6 guard as
                                // the header.
                                inflate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (userType != 6) {
                                            SharedPreferenceModule.getInstance().setInt("showType", 0);
                                            SharedPreferenceModule.getInstance().setInt("expertId", taskInfo.getResponse().getObserverJson().get(finalJ).getDataId());
                                            // Uses the observer's type code with the same mapping
                                            // as the header. For example, type 0 opens
                                            // SpecialistActivity, and a type outside 0 to 7 opens
                                            // nothing.
                                            switch (taskInfo.getResponse().getObserverJson().get(finalJ).getType()) {
                                                case 0:
                                                    Bundle bundle1 = new Bundle();
                                                    bundle1.putInt("expertType", taskInfo.getResponse().getObserverJson().get(finalJ).getType());
                                                    ActivityUtils.startActivity(bundle1, CheckHelperActivity.this, SpecialistActivity.class);
                                                    break;
                                                case 1:
                                                case 2:
                                                    Bundle bundle2 = new Bundle();
                                                    bundle2.putInt("expertType", taskInfo.getResponse().getObserverJson().get(finalJ).getType());
                                                    ActivityUtils.startActivity(bundle2, CheckHelperActivity.this, CounselorActivity.class);
                                                    break;
                                                case 3:
                                                    Bundle bundle3 = new Bundle();
                                                    bundle3.putInt("expertType", taskInfo.getResponse().getObserverJson().get(finalJ).getType());
                                                    ActivityUtils.startActivity(bundle3, CheckHelperActivity.this, CounselorActivity3.class);
                                                    break;
                                                case 4:
                                                    Bundle bundle4 = new Bundle();
                                                    bundle4.putInt("expertType", taskInfo.getResponse().getObserverJson().get(finalJ).getType());
                                                    ActivityUtils.startActivity(bundle4, CheckHelperActivity.this, CounselorActivity2.class);
                                                    break;
                                                case 5:
                                                    Bundle bundle5 = new Bundle();
                                                    bundle5.putInt("expertType", taskInfo.getResponse().getObserverJson().get(finalJ).getType());
                                                    ActivityUtils.startActivity(bundle5, CheckHelperActivity.this, CounselorActivity4.class);
                                                    break;
                                                case 6:
                                                    Bundle bundle6 = new Bundle();
                                                    bundle6.putInt("expertType", taskInfo.getResponse().getObserverJson().get(finalJ).getType());
                                                    ActivityUtils.startActivity(bundle6, CheckHelperActivity.this, CounselorActivity6.class);
                                                    break;
                                                case 7:
                                                    Bundle bundle7 = new Bundle();
                                                    bundle7.putInt("expertType", taskInfo.getResponse().getObserverJson().get(finalJ).getType());
                                                    ActivityUtils.startActivity(bundle7, CheckHelperActivity.this, CounselorActivity.class);
                                                    break;
                                            }
                                        }
                                    }
                                });


                                // Each row's portrait is loaded separately and cropped to a
                                // circle, like the header's.
                                ImageView iv_icon = inflate.findViewById(R.id.iv_icon);
                                RequestOptions options1 = new RequestOptions();
                                options1.circleCrop();
                                Glide
                                        .with(CheckHelperActivity.this)
                                        .load(taskInfo.getResponse().getObserverJson().get(j).getPortrait())
                                        .apply(options1)
                                        .into(iv_icon);
                                // Rows are added in list order, so the first observer in the
                                // response is shown at the top.
                                ll_observerJson.addView(inflate);
                            }
                        }
                        // Cleared on each load, like the observer container.
                        ll_acadList.removeAllViews();
                        // A null or empty list leaves this container empty.
                        if (taskInfo.getResponse().getAcadList() != null && !taskInfo.getResponse().getAcadList().isEmpty()) {
                            for (int j = 0; j < taskInfo.getResponse().getAcadList().size(); j++) {
                                View inflate = LayoutInflater.from(CheckHelperActivity.this).inflate(R.layout.check_helper_item, null);
                                TextView tv_name = inflate.findViewById(R.id.tv_name);
                                // These rows show getExpertName, where observer rows show getName.
                                tv_name.setText(taskInfo.getResponse().getAcadList().get(j).getExpertName());
                                TextView tv_desc = inflate.findViewById(R.id.tv_desc);
                                final TextView tv_choose = inflate.findViewById(R.id.tv_choose);
                                // The same two conditions as for observer rows decide whether the
                                // toggle shows.
                                if (taskInfo.getResponse().getIsAdmin() == 0 && canEdit) {
                                    tv_choose.setVisibility(View.VISIBLE);
                                } else {
                                    tv_choose.setVisibility(View.GONE);
                                }
                                // Every row in this list is shown as an assistant, so the toggle
                                // only ever offers cancel, in red.
                                tv_choose.setTextColor(getResources().getColor(R.color.color_e53937));
                                tv_choose.setText("取消助手");
                                tv_desc.setText("议题助手");
                                final int finalJ1 = j;
                                tv_choose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Unlike the observer toggle, this one does not check its
                                        // label and always sends cancelTaskAssistant for this
                                        // entry.
                                        HttpClient.getInstance().service
                                                .cancelTaskAssistant(token, taskId,
                                                        taskInfo.getResponse().getAcadList().get(finalJ1).getDataId(),
                                                        taskInfo.getResponse().getAcadList().get(finalJ1).getType())
                                                .subscribeOn(Schedulers.newThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<Release>() {
                                                    @Override
                                                    public void accept(Release release) throws Exception {
                                                        // A successful cancel reloads the task, which
                                                        // removes the entry from this list if the server no
                                                        // longer returns it.
                                                        requestData();
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {

                                                    }
                                                });
                                    }
                                });

                                // Opens this entry's profile using the same mapping and user type
                                // guard as the other rows.
                                inflate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (userType != 6) {
                                            SharedPreferenceModule.getInstance().setInt("showType", 0);
                                            SharedPreferenceModule.getInstance().setInt("expertId", taskInfo.getResponse().getAcadList().get(finalJ1).getDataId());
                                            switch (taskInfo.getResponse().getAcadList().get(finalJ1).getType()) {
                                                case 0:
                                                    Bundle bundle1 = new Bundle();
                                                    bundle1.putInt("expertType", taskInfo.getResponse().getAcadList().get(finalJ1).getType());
                                                    ActivityUtils.startActivity(bundle1, CheckHelperActivity.this, SpecialistActivity.class);
                                                    break;
                                                case 1:
                                                case 2:
                                                    Bundle bundle2 = new Bundle();
                                                    bundle2.putInt("expertType", taskInfo.getResponse().getAcadList().get(finalJ1).getType());
                                                    ActivityUtils.startActivity(bundle2, CheckHelperActivity.this, CounselorActivity.class);
                                                    break;
                                                case 3:
                                                    Bundle bundle3 = new Bundle();
                                                    bundle3.putInt("expertType", taskInfo.getResponse().getAcadList().get(finalJ1).getType());
                                                    ActivityUtils.startActivity(bundle3, CheckHelperActivity.this, CounselorActivity3.class);
                                                    break;
                                                case 4:
                                                    Bundle bundle4 = new Bundle();
                                                    bundle4.putInt("expertType", taskInfo.getResponse().getAcadList().get(finalJ1).getType());
                                                    ActivityUtils.startActivity(bundle4, CheckHelperActivity.this, CounselorActivity2.class);
                                                    break;
                                                case 5:
                                                    Bundle bundle5 = new Bundle();
                                                    bundle5.putInt("expertType", taskInfo.getResponse().getAcadList().get(finalJ1).getType());
                                                    ActivityUtils.startActivity(bundle5, CheckHelperActivity.this, CounselorActivity4.class);
                                                    break;
                                                case 6:
                                                    Bundle bundle6 = new Bundle();
                                                    bundle6.putInt("expertType", taskInfo.getResponse().getAcadList().get(finalJ1).getType());
                                                    ActivityUtils.startActivity(bundle6, CheckHelperActivity.this, CounselorActivity6.class);
                                                    break;
                                                case 7:
                                                    Bundle bundle7 = new Bundle();
                                                    bundle7.putInt("expertType", taskInfo.getResponse().getAcadList().get(finalJ1).getType());
                                                    ActivityUtils.startActivity(bundle7, CheckHelperActivity.this, CounselorActivity.class);
                                                    break;
                                            }
                                        }
                                    }
                                });

                                ImageView iv_icon = inflate.findViewById(R.id.iv_icon);
                                RequestOptions options1 = new RequestOptions();
                                options1.circleCrop();
                                Glide
                                        .with(CheckHelperActivity.this)
                                        .load(taskInfo.getResponse().getAcadList().get(j).getPortrait())
                                        .apply(options1)
                                        .into(iv_icon);
                                // Adds the finished row to this container.
                                ll_acadList.addView(inflate);
                            }

                        }

                        // Cleared before rebuilding, even when the new response has no experts.
                        ll_expertList.removeAllViews();
                        // A null or empty expert list leaves this container empty after the clear
                        // above.
                        if (taskInfo.getResponse().getExpertList() != null && !taskInfo.getResponse().getExpertList().isEmpty()) {
                            for (int j = 0; j < taskInfo.getResponse().getExpertList().size(); j++) {
                                View inflate = LayoutInflater.from(CheckHelperActivity.this).inflate(R.layout.check_helper_item, null);
                                TextView tv_name = inflate.findViewById(R.id.tv_name);
                                TextView tv_desc = inflate.findViewById(R.id.tv_desc);
                                // Expert rows always carry this fixed description, whatever their
                                // role.
                                tv_desc.setText("普通成员");

                                final TextView tv_choose = inflate.findViewById(R.id.tv_choose);
                                // Expert rows add a third condition: the toggle shows only when
                                // this expert's isSetAssistant is 1. For example, isAdmin 0,
                                // canEdit true and isSetAssistant 0 hide it.
                                if (taskInfo.getResponse().getIsAdmin() == 0
                                        && canEdit
                                        && taskInfo.getResponse().getExpertList().get(j).getIsSetAssistant() == 1) {
                                    tv_choose.setVisibility(View.VISIBLE);
                                } else {
                                    tv_choose.setVisibility(View.GONE);
                                }
                                final int finalJ2 = j;
                                tv_choose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Expert rows can only be promoted, so the toggle always
                                        // sends setTaskAssistant with the expert's dataId and
                                        // type.
                                        HttpClient.getInstance().service
                                                .setTaskAssistant(token, taskId,
                                                        taskInfo.getResponse().getExpertList().get(finalJ2).getDataId(),
                                                        taskInfo.getResponse().getExpertList().get(finalJ2).getType())
                                                .subscribeOn(Schedulers.newThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<Release>() {
                                                    @Override
                                                    public void accept(Release release) throws Exception {
                                                        // After a successful promotion, the reload lets the
                                                        // server decide which list the member appears in
                                                        // next.
                                                        requestData();
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {

                                                    }
                                                });
                                    }
                                });
                                // Opens the expert's profile using the same mapping and user type
                                // 6 guard as the other rows.
                                inflate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (userType != 6) {
                                            SharedPreferenceModule.getInstance().setInt("showType", 0);
                                            SharedPreferenceModule.getInstance().setInt("expertId", taskInfo.getResponse().getExpertList().get(finalJ2).getDataId());
                                            switch (taskInfo.getResponse().getExpertList().get(finalJ2).getType()) {
                                                case 0:
                                                    Bundle bundle1 = new Bundle();
                                                    bundle1.putInt("expertType", taskInfo.getResponse().getExpertList().get(finalJ2).getType());
                                                    ActivityUtils.startActivity(bundle1, CheckHelperActivity.this, SpecialistActivity.class);
                                                    break;
                                                case 1:
                                                case 2:
                                                    Bundle bundle2 = new Bundle();
                                                    bundle2.putInt("expertType", taskInfo.getResponse().getExpertList().get(finalJ2).getType());
                                                    ActivityUtils.startActivity(bundle2, CheckHelperActivity.this, CounselorActivity.class);
                                                    break;
                                                case 3:
                                                    Bundle bundle3 = new Bundle();
                                                    bundle3.putInt("expertType", taskInfo.getResponse().getExpertList().get(finalJ2).getType());
                                                    ActivityUtils.startActivity(bundle3, CheckHelperActivity.this, CounselorActivity3.class);
                                                    break;
                                                case 4:
                                                    Bundle bundle4 = new Bundle();
                                                    bundle4.putInt("expertType", taskInfo.getResponse().getExpertList().get(finalJ2).getType());
                                                    ActivityUtils.startActivity(bundle4, CheckHelperActivity.this, CounselorActivity2.class);
                                                    break;
                                                case 5:
                                                    Bundle bundle5 = new Bundle();
                                                    bundle5.putInt("expertType", taskInfo.getResponse().getExpertList().get(finalJ2).getType());
                                                    ActivityUtils.startActivity(bundle5, CheckHelperActivity.this, CounselorActivity4.class);
                                                    break;
                                                case 6:
                                                    Bundle bundle6 = new Bundle();
                                                    bundle6.putInt("expertType", taskInfo.getResponse().getExpertList().get(finalJ2).getType());
                                                    ActivityUtils.startActivity(bundle6, CheckHelperActivity.this, CounselorActivity6.class);
                                                    break;
                                                case 7:
                                                    Bundle bundle7 = new Bundle();
                                                    bundle7.putInt("expertType", taskInfo.getResponse().getExpertList().get(finalJ2).getType());
                                                    ActivityUtils.startActivity(bundle7, CheckHelperActivity.this, CounselorActivity.class);
                                                    break;
                                            }
                                        }
                                    }
                                });
                                ImageView iv_icon = inflate.findViewById(R.id.iv_icon);
                                RequestOptions options1 = new RequestOptions();
                                options1.circleCrop();
                                Glide
                                        .with(CheckHelperActivity.this)
                                        .load(taskInfo.getResponse().getExpertList().get(j).getPortrait())
                                        .apply(options1)
                                        .into(iv_icon);
                                // The name is set after the portrait request, which does not
                                // matter because both go to separate views of the same row.
                                tv_name.setText(taskInfo.getResponse().getExpertList().get(j).getExpertName());
                                // Adds the expert row to its container.
                                ll_expertList.addView(inflate);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failure to load the task leaves the header and lists as they were, with no
                    // retry, and shows a message.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomizedUtil.showToast("加载失败");
                    }
                });
    }

    /**
     * Handles the back icon and the title finish action. The finish branch follows the same two
     * exit paths as the back key in onKeyDown.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_finish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon finishes directly. It sets no result and sends no update.
                finish();
                break;
            case R.id.tv_title_finish:
                // In type 2 mode the screen reports to the server before closing. Any other mode
                // returns helperList to the caller and closes at once.
                if (type == 2) {
                    for (SplList.ResponseBean responseBean : checkList) {
                        // This local shadows the activity's type field inside the loop, so it
                        // holds the entry's member type.
                        int type = responseBean.getType();
                        int dataId = responseBean.getDataId();
                        // Adds one pair per entry. For example, entries (type 1, dataId 42) and
                        // (type 3, dataId 7) give "1|42,3|7,".
                        academicIds += (type + "|" + dataId + ",");
                    }
                    if (academicIds.length() > 0) {
                        // Drops the trailing comma, turning "1|42,3|7," into "1|42,3|7". The
                        // length check keeps an empty string unchanged instead of cutting from it.
                        academicIds = academicIds.substring(0, academicIds.length() - 1);
                    }
                    // Logs the task id, resource string and pair string just before they are sent.
                    L.v(TAG, "议题id=" + taskId + "\n" +
                            "可用资源=" + resStr + "\n" +
                            "议题助手=" + academicIds);
                    // The screen closes only if the server's answer has result 1. Otherwise it
                    // stays open.
                    refreshList();
                } else {
                    Intent intent = new Intent();
                    // The list is put in as a Serializable extra, so it must be of a serializable
                    // list type to be delivered.
                    intent.putExtra("helperList", (Serializable) helperList);
                    // The caller receives result code 1001, not RESULT_OK, so it must check for
                    // 1001 to read the list.
                    setResult(CHECK_HELPER_BACK, intent);
                    finish();
                }

                break;
        }
    }

    /**
     * Shows a loading dialog while it sends the task id, resource string and pair string to
     * updateResourceToTask. It finishes the activity only on result 1 and dismisses the dialog on
     * every outcome.
     */
    public void refreshList() {
        // A new dialog is created for each call, and the callbacks below dismiss the one in this
        // field.
        loadingDialog = new LoadingDialog(CheckHelperActivity.this);
        loadingDialog.show();
        // Runs on a new thread, and the results come back on the main thread, where the dialog and
        // toast can be used.
        HttpClient.getInstance().service.updateResourceToTask(token, taskId, resStr, academicIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@NonNull Release filesData) throws Exception {
                        // Only result 1 shows the server's message and closes the screen. Any
                        // other result keeps the screen open with no message.
                        if (filesData.getResult() == 1) {
                            CustomizedUtil.showToast(filesData.getMessage());
                            finish();
                        }
                        L.v(TAG, "更新议题信息" + filesData.getMessage() + "==" + filesData.getResult());
                        // Dismissed after the finish call too, because finish only schedules the
                        // close and the dialog is still showing at that point.
                        loadingDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed request is only logged. The dialog is closed and the screen
                        // stays open, with no message to the user.
                        L.v(TAG, "更新议题信息失败" + throwable);
                        loadingDialog.dismiss();
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same two exit paths as the title finish action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 2) {
                for (SplList.ResponseBean responseBean : checkList) {
                    // Shadows the activity's type field with the entry's member type, as in the
                    // click handler.
                    int type = responseBean.getType();
                    int dataId = responseBean.getDataId();
                    academicIds += (type + "|" + dataId + ",");
                }
                if (academicIds.length() > 0) {
                    // Same trailing comma removal as in the click handler: "2|5," becomes "2|5",
                    // and an empty string stays empty.
                    academicIds = academicIds.substring(0, academicIds.length() - 1);
                }
                L.v(TAG, "议题id=" + taskId + "\n" +
                        "可用资源=" + resStr + "\n" +
                        "议题助手=" + academicIds);
                // In type 2 mode back does not close the screen itself. It closes only when
                // refreshList gets result 1.
                refreshList();
            } else {
                // In any other mode back returns helperList with code 1001 and closes at once.
                Intent intent = new Intent();
                intent.putExtra("helperList", (Serializable) helperList);
                setResult(CHECK_HELPER_BACK, intent);
                finish();
            }
        }
        // Returns true for back, so back navigation happens only through the branches above.
        // Other keys go to the framework's default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
