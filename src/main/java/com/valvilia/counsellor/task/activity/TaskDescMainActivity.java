/*
 * Shows one task's detail screen. On creation it reads the task id from the launching intent and
 * stores it in shared preferences, then fetches task info; the reply sets the title, the button
 * style and the role flags. A drop-down popup built from six section names swaps the displayed
 * fragment and records the section in tempPosition. The top-right button reads tempPosition to
 * decide its action: ask for storage permission, open a creation screen, or open the result upload
 * screen. A granted permission opens the system file picker; the picked file is copied to cache,
 * Base64-encoded and posted as a multipart form, and success is broadcast on EventBus. EventBus
 * messages about joining or closing the task trigger a fresh task-info request.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.MainInfoBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.TaskInfo;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.fragment.IndexFragment;
import com.valvilia.counsellor.task.view.MainInfoWindow;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.FileCacheUtils;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.util.ScreenUtil;
import com.valvilia.counsellor.view.LoadingDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：题目信息主页面
 */
public class TaskDescMainActivity extends MainBaseActivity{
    private static final String TAG = "TaskDescMainActivity";

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;     //标题
    @BindView(R.id.tv_btn)
    TextView tv_btn;            //右边上传材料、创建子题、创建博弈点、发布投票、上传成果
    @BindView(R.id.tv_info)
    TextView tv_info;      //下拉框中的内容
    @BindView(R.id.ll_show)
    LinearLayout ll_show;       //下拉框
    /**
     * Created anew for each upload and dismissed on every exit path of upload(), including read
     * failure, server reply and network error.
     */
    LoadingDialog loadingDialog;//加载中

    //成果上传相关
    private static final int CG_FILE_SELECT_CODE = 10086;       //成果文件的请求码

    /**
     * Indexed directly by the popup position and by tempPosition (0 to 5), so its length must
     * match nameArray. The same instances are reused on every switch.
     */
    Fragment[] fragments = {new IndexFragment(), new IndexFragment(), new IndexFragment(), new IndexFragment(), new IndexFragment(), new IndexFragment()};
    /**
     * Popup labels. Index i becomes the MainInfoBean id and the position handed back to itemClick.
     */
    private String[] nameArray = {"基本信息", "研究资料库", "子议题", "博弈模拟", "调查投票", "议题成果"};

    MainInfoWindow mainInfoWindow;  //列表信息的弹窗提示
    List<MainInfoBean> mInfoList;   //列表信息的条目

    /**
     * Holds 0 to 5, mirroring the section on screen. Only the tv_btn branch of click reads it. For
     * 0, the default, no branch matches and a tap does nothing.
     */
    int tempPosition;   //点击事件的位置信息，存储起来，在事件传递时候进行判断
    String token;       //身份标识
    int taskId;         //议题ID
    int showType;       //成果展示

    String taskName;   //议题的名称
    /**
     * These flags and taskStatus are filled only by reqTitle. Until its reply arrives they keep 0,
     * so taskStatus 0 passes the "< 3" open check and the zero role flags count as no rights.
     */
    int taskStatus;     //议题的状态
    int isCreater;      //志愿者所负责和创建的子议题和博弈点，创建者决定  0：不是 1：是
    int isSubCreater;
    int permissionsCheck;//被认领的志愿者们 ，决定  0：未认领  1：被认领
    /**
     * ButterKnife.bind must run before initView, because initView writes tv_btn and tv_info. The
     * EventBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_desc_main_layout);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call the bus would keep delivering messages to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        // getExtras() is null for an intent without extras, and getInt on it would throw, so
        // callers must pass extras. A missing "dataId" yields 0.
        taskId = getIntent().getExtras().getInt("dataId");
        showType = getIntent().getExtras().getInt("showType", 0);

        // Written before any request, so every later reader of the "taskId" key sees this task.
        SharedPreferenceModule.getInstance().setInt("taskId", taskId);
        token = SharedPreferenceModule.getInstance().getString("token");
        L.v(TAG, "传递的数据为" + taskId);

        // The request is asynchronous, so the section setup below runs while the role flags still
        // hold their defaults.
        reqTitle(); //动态获取议题信息
        // showType 1 opens straight on the results section. tempPosition is set to 5 so a tap
        // uploads results. Upload rights are checked only when the button is tapped.
        if (showType == 1) {//跳转成果上传
            tv_btn.setVisibility(View.VISIBLE);
            tv_btn.setText("+ 上传成果");
            tv_info.setText("议题成果");
            tempPosition = 5;   //议题成果的参数
            changeFragment(fragments[5]);   //显示议题成果
        } else {
            showMainFragment();
        }
        mInfoList = new ArrayList<>();

        // Ids equal the index, so the position the popup reports can index fragments. Only entry 0
        // is flagged as checked.
        for (int i = 0; i < nameArray.length; i++) {
            if (i == 0) {
                MainInfoBean mainInfoBean = new MainInfoBean();
                mainInfoBean.setCheck(true);
                mainInfoBean.setName(nameArray[i]);
                mainInfoBean.setId(i);
                mInfoList.add(mainInfoBean);
            } else {
                MainInfoBean mainInfoBean = new MainInfoBean();
                mainInfoBean.setName(nameArray[i]);
                mainInfoBean.setId(i);
                mInfoList.add(mainInfoBean);
            }
        }
    }

    private void showMainFragment() {
    }

    /**
     * description：动态获取议题信息
     */
    private void reqTitle() {
        // The call runs on a new thread and the reply is observed on the main thread so views can
        // be touched. A result other than 1 skips every update and only logs.
        HttpClient.getInstance().service.taskInfo(token, taskId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<TaskInfo>() {
            @Override
            public void accept(@NonNull TaskInfo taskInfo) throws Exception {
                if (taskInfo.getResult() == 1) {
                    taskName = taskInfo.getResponse().getTaskName();
                    SharedPreferenceModule.getInstance().setString("taskName", taskName);
                    tv_title_name.setText(taskName);
                    taskStatus = taskInfo.getResponse().getTaskStatus();
                    // Status 2 keeps the normal background. Status 3 or higher gets the gray one,
                    // matching the same "< 3" guard in click, where a tap on a closed task only
                    // shows a toast.
                    if (taskStatus < 3) {
                        tv_btn.setBackgroundResource(R.drawable.btn_topic_homepage);
                    } else {
                        tv_btn.setBackgroundResource(R.drawable.btn_topic_homepage_gray);
                    }
                    isCreater = taskInfo.getResponse().getIsCreater();
                    permissionsCheck = taskInfo.getResponse().getPermissionsCheck();
                    // Each flag is kept both in a field, which click reads, and in shared
                    // preferences under the same name.
                    SharedPreferenceModule.getInstance().setInt("isCreater", isCreater);
                    isSubCreater = taskInfo.getResponse().getIsSubCreater();
                    SharedPreferenceModule.getInstance().setInt("isSubCreater", isSubCreater);
                    SharedPreferenceModule.getInstance().setInt("permissionsCheck", permissionsCheck);
                    //0、没认证;1、已认证。
                    if (taskInfo.getResponse().getExpertStatus() == 1) {
                        // Only certified experts can open the section drop-down. With clickable
                        // false, taps on ll_show no longer reach click, so the user stays on the
                        // section shown first.
                        ll_show.setClickable(true);
                        tv_info.setTextColor(getResources().getColor(R.color.main_color));

                    } else {
                        ll_show.setClickable(false);
                        tv_info.setTextColor(getResources().getColor(R.color.text_2_color));
                    }


                }
                L.v(TAG, "获取课题信息=" + taskInfo.getMessage() + "id=" + taskId);
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                L.v(TAG, "获取课题信息失败" + throwable);
            }
        });
    }

    /**
     * Handles the three views wired in the binding class, which forwards their clicks here.
     */
    @OnClick({R.id.iv_back, R.id.tv_btn, R.id.ll_show})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_btn:   //上传材料、创建子题、创建博弈、发布投票、上传成果
                // This guard covers every action of the button: status 3 or higher blocks them
                // all.
                if (taskStatus < 3) {
                    switch (tempPosition) {
                        case 1: //上传材料
                            //先处理权限问题
                            AndPermission.with(this).requestCode(300).permission(Permission.STORAGE).callback(this).start();
                            break;

                        case 2: //创建子题
                            // Differs from the 博弈模拟 case only by the boolean: false here, true
                            // there.
                            NewZTaskActivity.launch(this, taskId, false, 0);
                            break;

                        case 3: //博弈模拟
                            NewZTaskActivity.launch(this, taskId, true, 0);
                            break;

                        case 4: //发布投票
                            ActivityUtils.startActivity(this, NewVoteActivity.class);
                            break;

                        case 5: //上传成果
                            // Worked cases: isCreater 1 or permissionsCheck 1 opens the upload
                            // screen. With both 0, isSubCreater 1 still opens it. With all three 0
                            // the button is hidden and a toast explains why.
                            if (isCreater != 1 && permissionsCheck != 1) {  //与我无关(既不是创建者 也不是被管理者)
                                if (isSubCreater == 0) {    //没有任何权限，隐藏按钮并提示
                                    tv_btn.setVisibility(View.GONE);
                                    CustomizedUtil.showToast("您没有需要上传成果的子议题或博弈模拟");
                                } else {    //有一部分权限
                                    ActivityUtils.startActivity(this, UploadCGActivity.class);
                                }
                            } else {
                                ActivityUtils.startActivity(this, UploadCGActivity.class);
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    CustomizedUtil.showToast("议题已关闭，无法进行此操作");
                }
                break;

            case R.id.ll_show:  //下拉框
                // A new popup is built on each tap from the shared mInfoList. Its listener maps
                // the chosen position to a fragment, a button label and tempPosition.
                mainInfoWindow = new MainInfoWindow(this, mInfoList);
                mainInfoWindow.setPopClickListener(new MainInfoWindow.PopClickListener() {
                    @Override
                    public void itemClick(int position) {
                        L.v(TAG, "点击的地方为===" + position);
                        // Runs before the switch, so a position outside 0 to 5 would throw here.
                        changeFragment(fragments[position]);
                        switch (position) {
                            case 0: //基本信息
                                // INVISIBLE keeps the button's layout space. The results case uses
                                // GONE when the user has no rights.
                                tv_btn.setVisibility(View.INVISIBLE);
                                tempPosition = position;
                                tv_info.setText("基本信息");
                                break;

                            case 1: //研究资料库
                                tv_btn.setVisibility(View.VISIBLE);
                                tv_btn.setText("+ 上传材料");
                                tempPosition = position;
                                tv_info.setText("研究资料库");
                                break;

                            case 2: //子议题
                                tv_btn.setVisibility(View.VISIBLE);
                                tv_btn.setText("+ 创建子议题");
                                tempPosition = position;
                                tv_info.setText("子议题");

                                break;

                            case 3: //博弈模拟
                                tv_btn.setVisibility(View.VISIBLE);
                                tv_btn.setText("+ 创建博弈点");
                                tempPosition = position;
                                tv_info.setText("博弈模拟");
                                break;

                            case 4: //调查投票
                                tv_btn.setVisibility(View.VISIBLE);
                                tv_btn.setText("+ 发布投票");
                                tempPosition = position;
                                tv_info.setText("调查投票");
                                break;

                            case 5: //议题成果
                                tv_btn.setVisibility(View.VISIBLE);
                                tv_btn.setText("+ 上传成果");
                                tempPosition = position;
                                tv_info.setText("议题成果");
                                //既不是创建者也不是被管理者，且没有子议题权限时隐藏按钮
                                if (isCreater != 1 && permissionsCheck != 1) {
                                    if (isSubCreater != 0) {
                                        tv_btn.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_btn.setVisibility(View.GONE);
                                    }
                                } else {
                                    tv_btn.setVisibility(View.VISIBLE);
                                }
                                break;

                            default:
                                break;
                        }
                    }
                });

                // The item listener is attached before the popup is shown.
                isShowPopWindow(mainInfoWindow, ll_show);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.v(TAG, "请求码为 = " + requestCode + "结果码为=" + resultCode);
        // Only the file-picker request is handled here. A cancelled pick (result not OK) does
        // nothing.
        if (requestCode == CG_FILE_SELECT_CODE) {
            //成果上传
            if (resultCode == RESULT_OK) {
                Uri fileuri = data.getData();
                String path;
                try {
                    // The picker returns a content Uri rather than a path. Copying the file to
                    // cache gives upload() a real path to open as a File.
                    path = FileCacheUtils.copyToCache(this, fileuri);
                } catch (IOException e) {
                    e.printStackTrace();
                    CustomizedUtil.showToast("文件读取失败");
                    return;
                }
                L.v(TAG, "文件路径：" + path);
                upload(path);
                L.v(TAG, "==============" + path);
            }
        }
    }

    /**
     * Storage granted for the upload-material action: the file picker, answered in onActivityResult.
     */
    @PermissionYes(300)
    private void getPermissionYes(List<String> grantedPermissions) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, CG_FILE_SELECT_CODE);
    }

    @PermissionNo(300)
    private void getPermissionNo(List<String> deniedPermissions) {
        CustomizedUtil.showToast("上传文件需要相应的权限");
    }

    /**
     * If the popup is already showing, this only logs. Otherwise it dims the window to 0.6 before
     * showing the popup, and the dismiss listener restores full opacity.
     */
    public void isShowPopWindow(PopupWindow popupWindow, View clickView) {
        if (popupWindow.isShowing()) {
            L.v(TAG, "隐藏");
        } else {
            backgroundAlpha(0.6f);
            //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            popupWindow.showAsDropDown(clickView, ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
            L.v(TAG, "显示");
        }
    }

    /**
     * Changes the alpha of the whole activity window. 1f is fully opaque.
     */
    public void backgroundAlpha(float arg0) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = arg0;
        getWindow().setAttributes(lp);
    }


    public void changeFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment currently sits in main_fragment_layout. commit() runs
        // asynchronously and throws if called after the activity state is saved.
        transaction.replace(R.id.main_fragment_layout, targetFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }

    /**
     * 文件上传的接口请求
     */
    public void upload(String filePath) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        File file = new File(filePath);

        // Stays null if reading or encoding the file throws. The check below then shows a toast,
        // dismisses the dialog and returns.
        MultipartBody body = null;
        try {
            L.v(TAG, "文件的B64为" + CustomizedUtil.encodeBase64File(file));
            // All four parts are text fields. The file travels as a Base64 string under
            // "filedata", with its name sent separately and taskId converted to a string.
            body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", token)
                    .addFormDataPart("taskId", taskId + "")   //taskId
                    .addFormDataPart("filedata", CustomizedUtil.encodeBase64File(file))//B64
                    .addFormDataPart("filename", file.getName())//文件名
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (body == null) {
            CustomizedUtil.showToast("文件读取失败");
            loadingDialog.dismiss();
            return;
        }

        HttpClient.getInstance().service.uploadRefFile(body).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Release>() {
            @Override
            public void accept(@NonNull Release release) throws Exception {

                // Only result 1 broadcasts MSG_WHAT_UPLOAD_RES. onMessageEvent here does not
                // handle that value, so other subscribers act on it. The server's message is
                // toasted in either case.
                if (release.getResult() == 1) {
                    //上传成功
                    Message message = new Message();
                    message.what = EventMessaege.MSG_WHAT_UPLOAD_RES;
                    EventBus.getDefault().post(message);
                }
                CustomizedUtil.showToast(release.getMessage());
                L.v(TAG, "上传材料" + release.getResult() + "===" + release.getMessage());
                loadingDialog.dismiss();
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                L.v(TAG, "上传材料失败" + throwable);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers on the main thread whatever thread posted, so reqTitle can update
     * views. Both handled messages re-fetch task info to refresh the status and role flags; any
     * other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case EventMessaege.MSG_WHAT_YES_INJOIN:
                //收到同意通知之后，刷新数据
                L.v(TAG, "收到同意的消息了");
                reqTitle();
                break;

            case EventMessaege.MSG_WHAT_FINISH_TASK:
                L.v(TAG, "收到关闭议题的消息了");
                reqTitle();
                break;
        }
    }
}
