/*
 * Lets the user pick a file and upload it either as a task result or into a gallery item. On
 * creation it reads the token, task id and role flags from SharedPreferenceModule, shows the
 * upload-type rows those flags allow, and requests two lists (kind 0 and kind 1) that fill list
 * and list2. Choosing a gallery row and then an item in CheckRWDialog comes back as an EventBus
 * Message that sets rwId2. Confirm asks for storage permission, a grant opens the system file
 * picker, onActivityResult turns the chosen file into a path, and upload sends it as a multipart
 * form with Base64 content.
 */
package com.valvilia.counsellor.task.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.AchiBean2;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.TaskRWList;
import com.valvilia.counsellor.entity.UpBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.view.CheckRWDialog;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.FileCacheUtils;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.LoadingDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上传成果画廊
 */
public class UploadCGActivity extends MainBaseActivity {
    private static final String TAG = "UploadCGActivity";
    @BindView(R.id.ll_cg)
    LinearLayout ll_cg;
    @BindView(R.id.ll_cg2)
    LinearLayout ll_cg2;
    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.ll_check2)
    LinearLayout ll_check2;

    @BindView(R.id.iv_check_task)
    ImageView iv_check_task;
    @BindView(R.id.iv_check_cg)
    ImageView iv_check_cg;
    @BindView(R.id.iv_check_cg2)
    ImageView iv_check_cg2;
    @BindView(R.id.iv_down1)
    ImageView iv_down1;
    @BindView(R.id.iv_down2)
    ImageView iv_down2;

    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.tv_rw_name2)
    TextView tv_rw_name2;
    @BindView(R.id.tv_rw_name)
    TextView tv_rw_name;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    CheckRWDialog checkCGDialog;

    int taskId;
    String token;
    /**
     * Role and upload flags read from SharedPreferenceModule in initView. Only isCreater,
     * permissionsCheck and isSubCreater affect this screen, and they decide which upload rows are
     * shown.
     */
    int isHaveAchieve, isCreater, isSubCreater, permissionsCheck, resultUploadType;//后台所需判断参数
    List<AchiBean2.ResponseBean> rbList;//成果/画廊列表集合

    /**
     * Items from the kind 0 request (list) and the kind 1 request (list2). Both start empty in
     * initData and are only appended to when a response has result 1.
     */
    List<TaskRWList.ResponseBean> list;
    List<TaskRWList.ResponseBean> list2;
    /**
     * Sent as the form field type. It starts at 0, so without a row tap the upload goes out as a
     * task result using the stored taskId.
     */
    int type = 0;//上传文件类型：0是任务成果，1是画廊
    /**
     * Id of the item last chosen in CheckRWDialog, as text, with rwId1 holding the same id as an
     * int. It is null until an item is chosen and is sent as the taskId field when type is 1.
     */
    String rwId2;
    int rwId1;
    /**
     * Set just before the dialog opens so the returned name goes to tv_rw_name (1) or tv_rw_name2
     * (any other value). Both lists share one dialog and one id, so the last selection from either
     * list is the one uploaded.
     */
    int showNameType;//显示哪个名字，1第一个，2为第二个

    LoadingDialog loadingDialog;


    /**
     * Request code for the file picker; onActivityResult ignores results carrying any other code.
     */
    private static final int CG_FILE_SELECT_CODE = 10086;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_desc_upload_cg_fragment_layout_test);
        // Registered here and unregistered in onDestroy. ButterKnife.bind must come before
        // initView, which touches the bound views. initData must also come before initView,
        // because the list requests started there append into list and list2.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initData();
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        setFinishOnTouchOutside(true);

        tv_title_finish.setText("确认");
        tv_title_name.setText("上传成果");

        // Token and taskId must be read before reqRwList and reqRwList2 at the end of this method,
        // which send them.
        token = SharedPreferenceModule.getInstance().getString("token", "");
        taskId = SharedPreferenceModule.getInstance().getInt("taskId");
        L.v(TAG, "所需信息为" + "----" + taskId);
        isHaveAchieve = SharedPreferenceModule.getInstance().getInt("isHaveAchieve");
        isCreater = SharedPreferenceModule.getInstance().getInt("isCreater");
        isSubCreater = SharedPreferenceModule.getInstance().getInt("isSubCreater");
        permissionsCheck = SharedPreferenceModule.getInstance().getInt("permissionsCheck");
        resultUploadType = SharedPreferenceModule.getInstance().getInt("resultUploadType");

        // Creators, and users with permissionsCheck 1, see all three rows. Otherwise isSubCreater
        // decides: 1 shows only the first gallery row, 2 only the second, 3 both, and the task row
        // is hidden in each case. Any other value leaves the layout's own visibility.
        if (isCreater == 1 || permissionsCheck == 1) {//智库创建者和部门或者活动管理员
            ll_task.setVisibility(View.VISIBLE);
            ll_cg.setVisibility(View.VISIBLE);
            ll_cg2.setVisibility(View.VISIBLE);
        } else {//先确定上传类型：0：任务成果，1：画廊
            switch (isSubCreater) {
                case 1:
                    ll_task.setVisibility(View.GONE);
                    ll_cg.setVisibility(View.VISIBLE);
                    ll_cg2.setVisibility(View.GONE);
                    break;
                case 2:
                    ll_task.setVisibility(View.GONE);
                    ll_cg.setVisibility(View.GONE);
                    ll_cg2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ll_task.setVisibility(View.GONE);
                    ll_cg.setVisibility(View.VISIBLE);
                    ll_cg2.setVisibility(View.VISIBLE);
                    break;

            }
        }

        // One dialog serves both gallery lists; closing it by any means resets the arrow icon.
        checkCGDialog = new CheckRWDialog(this);
        checkCGDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                iv_down1.setImageResource(R.drawable.iv_title_arrows_down);
            }
        });


        // Both requests run asynchronously. Until their responses arrive the lists are empty, and
        // the picker rows show the no-items toast.
        reqRwList();
        reqRwList2();

    }


    private void initData() {
        rbList = new ArrayList<>();
        list = new ArrayList<>();
        list2 = new ArrayList<>();
    }

    @OnClick({R.id.tv_title_finish, R.id.iv_back, R.id.ll_check, R.id.ll_task, R.id.ll_check2, R.id.ll_cg, R.id.ll_cg2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_finish:
                L.v(TAG, "成果或议题id为" + rwId2 + "上传类型为" + type);
                // Request code 300 ties this request to getPermissionYes and getPermissionNo
                // through their annotations; callback(this) is how AndPermission finds them.
                AndPermission.with(this)
                        .requestCode(300)
                        .permission(Permission.STORAGE)
                        .callback(this)
                        .start();
                break;
            case R.id.ll_task://任务成果
                // Each row tap sets the upload type, marks its own radio icon and reveals only its
                // own picker row. An rwId2 chosen earlier is kept.
                type = 0;
                iv_check_task.setImageResource(R.drawable.icon_single_selection_seleted);
                iv_check_cg.setImageResource(R.drawable.icon_single_selection);
                iv_check_cg2.setImageResource(R.drawable.icon_single_selection);
                ll_check.setVisibility(View.GONE);
                ll_check2.setVisibility(View.GONE);
                break;
            case R.id.ll_cg://上传画廊
                type = 1;
                iv_check_cg.setImageResource(R.drawable.icon_single_selection_seleted);
                iv_check_task.setImageResource(R.drawable.icon_single_selection);
                iv_check_cg2.setImageResource(R.drawable.icon_single_selection);
                ll_check.setVisibility(View.VISIBLE);
                ll_check2.setVisibility(View.GONE);
                break;
            case R.id.ll_cg2://上传画廊
                type = 1;
                iv_check_cg2.setImageResource(R.drawable.icon_single_selection_seleted);
                iv_check_task.setImageResource(R.drawable.icon_single_selection);
                iv_check_cg.setImageResource(R.drawable.icon_single_selection);
                ll_check2.setVisibility(View.VISIBLE);
                ll_check.setVisibility(View.GONE);
                break;
            case R.id.ll_check://画廊列表
                showNameType = 1;
                // Shows the first list in the bottom-aligned dialog, or a toast while it is still
                // empty.
                if (list.size() > 0) {
                    iv_down1.setImageResource(R.drawable.iv_title_arrows_up);
                    checkCGDialog.setList(list);
                    checkCGDialog.getWindow().setGravity(Gravity.BOTTOM);
                    checkCGDialog.show();
                } else {
                    CustomizedUtil.showToast("当前议题没有子议题");
                }
                break;
            case R.id.ll_check2://画廊列表
                showNameType = 2;
                if (list2.size() > 0) {
                    iv_down1.setImageResource(R.drawable.iv_title_arrows_up);
                    checkCGDialog.getWindow().setGravity(Gravity.BOTTOM);
                    checkCGDialog.setList(list2);
                    checkCGDialog.show();
                } else {
                    CustomizedUtil.showToast("当前议题没有博弈模拟");
                }
                break;
        }
    }

    /**
     * Runs on the main thread so it can set TextViews. Only MSG_WHAT_UPLOAD_CHECK_CG is handled;
     * it carries the item name in obj and its id in arg1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what) {
            case EventMessaege.MSG_WHAT_UPLOAD_CHECK_CG:
                String resultName = (String) msg.obj;
                // Example: arg1 42 gives rwId1 42 and rwId2 "42", the string later put into the
                // taskId form part for a gallery upload.
                rwId1 = msg.arg1;
                //结果id或议题ID
                rwId2 = rwId1 + "";

                if (showNameType == 1) {
                    tv_rw_name.setText(resultName);
                } else {
                    tv_rw_name2.setText(resultName);
                }
                L.v(TAG, "收到消息了" + resultName);
                break;
        }
    }

    /**
     * 获取成果列表
     */
    public void reqRwList() {
        // Fetches kind 0 with the stored token and taskId on a new thread and handles the reply on
        // the main thread, so the list is only touched there. A result other than 1, or a network
        // error, is only logged and leaves the list empty.
        HttpClient.getInstance()
                .service
                .getManagerTaskResultInfo(token, taskId, 0)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskRWList>() {
                    @Override
                    public void accept(@NonNull TaskRWList bean) throws Exception {

                        if (bean.getResult() == 1) {
                            list.addAll(bean.getResponse());
                        }
                        L.v(TAG, "获取子议题列表" + bean.getResult() + "===" + bean.getMessage());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "获取子议题列表失败" + throwable);

                    }
                });
    }

    /**
     * 获取博弈列表
     */
    public void reqRwList2() {
        // Same as reqRwList but with kind 1, filling list2 for the second picker row.
        HttpClient.getInstance()
                .service
                .getManagerTaskResultInfo(token, taskId, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskRWList>() {
                    @Override
                    public void accept(@NonNull TaskRWList bean) throws Exception {

                        if (bean.getResult() == 1) {
                            list2.addAll(bean.getResponse());
                        }
                        L.v(TAG, "获取子议题列表" + bean.getResult() + "===" + bean.getMessage());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "获取子议题列表失败" + throwable);

                    }
                });
    }


    /**
     * 上传文件
     */
    public void upload(String path) {
        // The loading dialog is dismissed on every exit: when the body cannot be built, on a
        // server reply, and on a network error.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        MultipartBody body = null;
        File file = new File(path);//path是文件的本地路径
        try {
            // Reads and encodes the whole file only for the log, and any failure here is only
            // printed. The body below encodes the file again.
            L.v(TAG, "文件的B64为" + CustomizedUtil.encodeBase64File(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both branches build the same form fields: token, taskId, type, Base64 filedata and
        // filename. They differ only in taskId, which is the stored task id for type 0 and the
        // chosen item id rwId2 for type 1.
        if (type == 0) {//任务成果
            try {
                body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", token)
                        .addFormDataPart("taskId", taskId + "")
                        .addFormDataPart("type", String.valueOf(type))
                        .addFormDataPart("filedata", CustomizedUtil.encodeBase64File(file))
                        .addFormDataPart("filename", file.getName())
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                CustomizedUtil.showToast("文件读取失败");
                return;
            }
        } else {//画廊成果
            L.v(TAG, "上传的类型为任务");
            try {
                body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", token)
                        .addFormDataPart("taskId", rwId2)
                        .addFormDataPart("type", String.valueOf(type))
                        .addFormDataPart("filedata", CustomizedUtil.encodeBase64File(file))
                        .addFormDataPart("filename", file.getName())
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                // If the body cannot be built, the toast tells apart no chosen item (rwId2 still
                // null) from a file read failure.
                CustomizedUtil.showToast(rwId2 == null ? "请先选择议题" : "文件读取失败");
                return;
            }
        }
        HttpClient.getInstance()
                .service
                .addResultFile(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpBean>() {
                    @Override
                    public void accept(@NonNull UpBean bean) throws Exception {

                        // Result 1 closes the screen, and the server message is shown whatever the
                        // result. A network error only dismisses the loading dialog, without a
                        // toast, so the screen stays open.
                        if (bean.getResult() == 1) {
                            finish();
                        }
                        CustomizedUtil.showToast(bean.getMessage());
                        L.v(TAG, "上传成果" + bean.getResult() + "===" + bean.getMessage());
                        loadingDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "上传成果失败" + throwable);
                        loadingDialog.dismiss();
                    }
                });

    }

    //选择文件+意图
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.v(TAG, "请求码为 = " + requestCode + "结果码为=" + resultCode);
        // Only the picker's own code with RESULT_OK goes on; a cancelled pick does nothing.
        if (requestCode == CG_FILE_SELECT_CODE && resultCode == Activity.RESULT_OK) {
            // Get the Uri of the selected file
            Uri uri = data.getData();
            L.v(TAG, "文件路径：" + uri.getPath().toString());
            String path;
            try {
                // upload needs a local path for java.io.File, so the picked Uri goes through
                // FileCacheUtils.copyToCache first. If that throws, a toast is shown and nothing
                // is uploaded.
                path = FileCacheUtils.copyToCache(this, uri);
            } catch (Exception e) {
                e.printStackTrace();
                CustomizedUtil.showToast("文件读取失败");
                return;
            }
            upload(path);
            L.v(TAG, "==============" + path);
        }
    }

    /**
     * Called by AndPermission when request 300 is granted. Opens the system picker for any MIME
     * type, limited by CATEGORY_OPENABLE to content that can be opened as a stream. The result
     * comes back to onActivityResult under CG_FILE_SELECT_CODE.
     */
    @PermissionYes(300)
    private void getPermissionYes(List<String> grantedPermissions) {
        //上传文件
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, CG_FILE_SELECT_CODE);
    }

    /**
     * Called when request 300 is denied; only a toast is shown and no picker opens.
     */
    @PermissionNo(300)
    private void getPermissionNo(List<String> deniedPermissions) {
        CustomizedUtil.showToast("上传文件需要相应的权限");
    }
}
