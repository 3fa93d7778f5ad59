/*
 * Shows an expert's profile and sends it back to the server when any field changes. onCreate reads
 * the token and expertId from shared preferences, and reqInfo fetches the profile and fills the
 * views with name, organisation, duty, title, research field, summary and a round portrait. Row
 * taps open separate editor activities. Their results come back as EventBus Messages to
 * onMessageEvent, which stores the value, updates the view and calls requestData to resend the
 * profile. The portrait flow goes from a bottom popup through a permission check to the camera or
 * gallery, then ClipImageActivity, then onActivityResult, which stores the encoded crop in
 * base64Image for requestData to pass to updateIcon.
 */
package com.valvilia.counsellor.personage.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CounselorBean4;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.ClipImageActivity;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 编辑资料
 */

public class EditPDataActivity0 extends MainBaseActivity {

    /**
     * Tag passed as the first argument to every L.v call in this class.
     */
    private static final String TAG = "EditPDataActivity0";

    @BindView(R.id.et_name2)
    TextView et_name2;  //所在机构名称
    @BindView(R.id.et_name3)
    TextView et_name3;  //岗位职务
    @BindView(R.id.tv_name1)
    TextView tv_name1; //姓名
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish; //确定按钮
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;  //标题
    @BindView(R.id.iv_icon)
    ImageView iv_icon; //头像
    @BindView(R.id.tv_technicalTitle)
    TextView tv_technicalTitle; //专业职称
    @BindView(R.id.tv_name3)  //研究领域
    TextView tv_name3;
    @BindView(R.id.tv_name13) //个人简介
    TextView tv_name13;

    /**
     * Working copies of the profile: name1 is the name, name2 the organisation, name3 the duty and
     * name4 the standard research field. reqInfo fills them from the server, and requestData reads
     * the first three back from their views before sending.
     */
    String name1 = "";
    String name2 = "";
    String name3 = "";
    String name4 = "";
    /**
     * Custom research field text. It is shown after a "、" separator and sent as null when empty.
     */
    String customFiled = "";
    String summary; //个人简介
    String technicalTitle; //专家职称

    /**
     * Both are read once in onCreate. The token goes into every request, while expertId is used
     * only by the profile fetch.
     */
    String token;
    int expertId;  //专家的id

    /**
     * Shared by requestData, which creates a new one on each call, and by the picker, which only
     * creates one if none exists yet.
     */
    LoadingDialog loadingDialog;

    /**
     * Request codes that tell apart the camera, gallery and crop results in onActivityResult. The
     * gallery permission request uses the read-storage code.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * File the camera writes its photo into. It is set in onCreate, replaced by gotoCarema with a
     * fresh timestamped name, and stored in the instance state so a recreated activity still finds
     * the photo.
     */
    private File tempFile;
    private int type;
    /**
     * Permissions checked before the camera opens. mPermissionList is refilled with the ones not
     * yet granted on each camera tap.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Picker options copied from CustomizedUtil.teamArray. The picker's first index selects from
     * this list.
     */
    List<String> list;

    private OptionsPickerView pvCustomOptions;

    /**
     * Subscription of the profile fetch, kept so onDestroy can dispose it and stop the callback
     * from touching views after the activity is gone.
     */
    private Disposable infoDisposable;

    /**
     * Unregistering balances the register call in onCreate. Without it the bus would keep the
     * destroyed activity and still deliver messages to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (infoDisposable != null) {
            infoDisposable.dispose();
        }
    }

    /**
     * The order matters here. Views must be bound before reqInfo, whose callback writes to them,
     * and the token must be read before the request is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_pdata_fragment_layout0);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        // Restores the camera file from saved state when the activity is recreated, otherwise
        // creates a new one.
        createCameraTempFile(savedInstanceState);

        token = SharedPreferenceModule.getInstance().getString("token");
        expertId = SharedPreferenceModule.getInstance().getInt("expertId");

        getWindow().setStatusBarColor(getResources().getColor(R.color.main_color));

        tv_title_name.setText("编辑个人资料");
        tv_title_finish.setVisibility(View.GONE);

        reqInfo();

    }

    /**
     * Runs the fetch on a new thread and delivers the reply on the main thread, so the callback
     * can update views. The fields and views change only when the result is 1. Any other result,
     * or an error, leaves them as they were.
     */
    private void reqInfo() {
        infoDisposable = HttpClient.getInstance().service.getExpertInfo(token, expertId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CounselorBean4>() {
                    @Override
                    public void accept(@NonNull CounselorBean4 bean) throws Exception {

                        if (bean.getResult() == 1) {

                            name1 = bean.getResponse().getExpertInfo().getExpertName();
                            name2 = bean.getResponse().getExpertInfo().getCompanyName();
                            name3 = bean.getResponse().getExpertInfo().getNowDuty(); //岗位职务
                            name4 = bean.getResponse().getExpertInfo().getResearchField();
                            customFiled = bean.getResponse().getExpertInfo().getResearchFieldCustom();
                            summary = bean.getResponse().getExpertInfo().getSummary();
                            technicalTitle = bean.getResponse().getExpertInfo().getTechnicalTitle();

                            tv_name1.setText(name1);
                            et_name2.setText(name2);
                            et_name3.setText(name3);
                            tv_name13.setText(summary); //个人简介
                            tv_technicalTitle.setText(technicalTitle);

                            // With name4 "A" and customFiled "B" this shows "A、B". With an empty
                            // custom value it shows just "A".
                            tv_name3.setText(name4 + (!TextUtils.isEmpty(customFiled) ? ("、" + customFiled) : ""));

                            // circleCrop makes Glide crop the portrait into a circle before it is
                            // placed in iv_icon.
                            RequestOptions requestOptions = new RequestOptions().circleCrop();
                            Glide.with(EditPDataActivity0.this).load(bean.getResponse().getExpertInfo().getPortrait()).apply(requestOptions).into(iv_icon);

                        }

                        L.v(TAG, "获取信息" + bean.getMessage() + "===" + bean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "获取信息失败" + throwable);
                    }
                });
    }

    /**
     * Each row opens its own editor. The edited value comes back through onMessageEvent, not as an
     * activity result. EditSummaryActivity gets 1 for the summary, 4 for the title and 5 for the
     * organisation, along with the current value.
     */
    @OnClick({R.id.iv_back, R.id.ll_click2, R.id.ll_team,
            R.id.iv_icon, R.id.ll_technicalTitle, R.id.ll_companyName, R.id.ll_click10, 2131297804})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.iv_back: //返回
                finish();
                break;

            case R.id.ll_click10: //个人简介
                EditSummaryActivity.launch(this, 1, summary);
                break;

            case R.id.iv_icon:
                uploadHeadImage();
                break;
            case R.id.ll_technicalTitle:
                //传入专业职称，告诉它原来的是什么
                EditSummaryActivity.launch(this, 4, technicalTitle);
                break;
            case R.id.ll_click2: //研究领域
                EditResearchFieldActivity.launch(this, name4, customFiled);
                break;
            case R.id.ll_team: //编辑岗位职务
                // The duty string is split on "、" into a list. For example, "A、B" gives [A, B]. A
                // string without the separator, including an empty one, gives a single-item list
                // holding name3 as it is.
                ArrayList<String> teams = new ArrayList<>();
                if (!TextUtils.isEmpty(name3) && name3.contains("、")) {
                    String[] strings = name3.split("、");
                    for (int i = 0; i < strings.length; i++) {
                        teams.add(strings[i]);
                    }
                } else {
                    teams.add(name3);
                }
                EditDutyActivity.launch(this, teams);
                break;
            case R.id.ll_companyName://所在机构名称
                EditSummaryActivity.launch(this, 5, name2);
                break;
        }
    }

    //更新个人信息
    private void requestData() {

        // Re-reads the fields from their views so the request matches what is on screen. name4 and
        // customFiled are not read from views; they keep the values set by reqInfo or the
        // research-field message.
        name1 = tv_name1.getText().toString().trim();
        name2 = et_name2.getText().toString().trim();
        name3 = et_name3.getText().toString().trim();

        technicalTitle = tv_technicalTitle.getText().toString().trim();
        summary = tv_name13.getText().toString().trim();

        // The name and duty are required. Because of trim, whitespace-only text counts as empty.
        // On failure a toast is shown and nothing is sent, and no dialog appears.
        if (name1 == null || name1.length() == 0) {
            CustomizedUtil.showToast("姓名不能为空");
            return;
        }
        if (name3 == null || name3.length() == 0) {
            CustomizedUtil.showToast("岗位职务不能为空");
            return;
        }

        // A new dialog is made on each call, and the reply callbacks dismiss this one.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        L.v(TAG, "姓名：" + name1 + "\n所在部委：" + name2 + "\n岗位职务：" + name3);

        //单独更新头像
        updateIcon(base64Image);

        // The portrait has already been sent just above as a separate request with whatever
        // base64Image holds. The two requests run on their own and their replies can arrive in
        // either order. An empty custom field goes out as null.
        HttpClient.getInstance().service.updateExpertInfo(token, name1, name2, name3,
                technicalTitle, summary, name4, !TextUtils.isEmpty(customFiled) ? customFiled : null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@NonNull Release release) throws Exception {
                        int result = release.getResult();

                        // The dialog is dismissed whatever the result is. A result other than 1
                        // shows a toast.
                        loadingDialog.dismiss();
                        // The dialog is already closed here. Only a failure shows a toast, and
                        // success shows nothing.
                        if (result != 1) {
                            CustomizedUtil.showToast("更新信息失败");
                        }
                        L.v(TAG, "更新信息" + release.getMessage() + "===" + release.getResult());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        L.v(TAG, "更新信息失败" + throwable);
                        // A network or parse error dismisses the dialog and shows the same failure
                        // toast as a non-1 result.
                        loadingDialog.dismiss();
                        CustomizedUtil.showToast("更新信息失败");
                    }
                });

    }

    /**
     * Builds a single-column picker over teamArray. Choosing an item writes it into et_name2 and
     * sends only the organisation through updateManagerInfo, with every other argument null. The
     * reply only dismisses the dialog and is not checked.
     */
    private void initCustomOptionPicker() {
        list = new ArrayList<>();

        for (int i = 0; i < CustomizedUtil.teamArray.length; i++) {
            list.add(CustomizedUtil.teamArray[i]);
        }
        //条件选择器  自定义布局
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                et_name2.setText(list.get(options1));
                pvCustomOptions.dismiss();

                //更新信息
                if (loadingDialog == null) {
                    // Reuses an existing dialog, or creates one if requestData has not run yet.
                    loadingDialog = new LoadingDialog(EditPDataActivity0.this);
                }
                loadingDialog.show();
                //更新上传个人信息
                //部委
                HttpClient.getInstance().service.updateManagerInfo(token, null, list.get(options1), null, null,
                        null, null)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Release>() {
                            @Override
                            public void accept(@NonNull Release release) throws Exception {
                                int result = release.getResult();

                                loadingDialog.dismiss();
                                L.v(TAG, "更新信息" + release.getMessage() + "===" + release.getResult());

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                L.v(TAG, "更新信息失败" + throwable);
                                loadingDialog.dismiss();
                            }
                        });

            }
        }).setLayoutRes(R.layout.pickerview_custom_cg, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_finish = v.findViewById(R.id.tv_finish);
                TextView iv_cancel = v.findViewById(R.id.iv_cancel);

                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData passes the current selection to onOptionsSelect, which writes
                        // it into et_name2 and sends the update. Cancel closes the picker without
                        // calling it.
                        pvCustomOptions.returnData();
                    }
                });

                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        }).build();

        // Only one level of data is given, so only options1 in the select callback points into
        // list.
        pvCustomOptions.setPicker(list);//添加数据

    }

    /**
     * Shows a popup at the bottom of the screen with camera, gallery and cancel buttons. While it
     * is open, the window is dimmed to alpha 0.5. The dismiss listener restores 1.0, so every path
     * that dismisses the popup also restores the background.
     */
    private void uploadHeadImage() {

        View v = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);

        TextView camera = (TextView) v.findViewById(R.id.btn_camera);
        TextView photo = (TextView) v.findViewById(R.id.btn_photo);
        TextView cancel = (TextView) v.findViewById(R.id.btn_cancel);

        final PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        //重要的是要找到MATCH_PARENT的父布局才行，找到最顶层的父布局。所以我使用activity_main来解析
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_main_fish, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        //背景变暗
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        //监听popupWindow的dismiss，恢复背景
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                // 恢复透明度
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.v(TAG, "打开相机");
                // Cleared first so permissions found on an earlier tap are not counted twice.
                mPermissionList.clear();//清空申请的没有通过的权限

                //逐个判断是否还有未通过的权限
                for (int i = 0; i < permissions.length; i++) {
                    if (ContextCompat.checkSelfPermission(EditPDataActivity0.this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(permissions[i]);//添加还未授予的权限
                    }
                }//申请权限
                // The camera opens directly only when every permission in the list is already
                // granted. Otherwise the missing ones are requested with code 1 and the popup
                // closes.
                if (mPermissionList.isEmpty()) {
                    //未授予的权限为空，表示都授予了
                    gotoCarema();
                } else {
                    String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                    ActivityCompat.requestPermissions(EditPDataActivity0.this, permissions, 1);
                }
                popupWindow.dismiss();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.v(TAG, "打开图库");

                // The gallery needs read access to storage. If it is missing, it is requested with
                // READ_EXTERNAL_STORAGE_REQUEST_CODE instead of opening the picker.
                if (ContextCompat.checkSelfPermission(EditPDataActivity0.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditPDataActivity0.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 从相册中选择
     */
    private void gotoPhoto() {
        // Picks from the shared image collection through a chooser. The chosen image comes back to
        // onActivityResult under REQUEST_PICK as the data uri.
        Intent intentPick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intentPick, "请选择图片"), REQUEST_PICK);
    }

    /**
     * 照相
     */
    private void gotoCarema() {
        Log.d("tester", "*****************打开相机********************");
        // Each shot gets a new file named from currentTimeMillis plus ".jpg" in the image folder,
        // which checkDirPath creates if needed.
        String path = Environment.getExternalStorageDirectory().getPath() + "/image/"; //保存图片的文件夹
        String fileName = (System.currentTimeMillis()) + ".jpg"; //图片名称
        tempFile = new File(checkDirPath(path), fileName);


        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, CustomizedUtil.getFileProviderName(this), tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);

        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }

        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * 创建调用系统照相机待存储图片信息的文件
     */
    private void createCameraTempFile(Bundle savedInstanceState) {
        // The key "tempFile" must match the one written in onSaveInstanceState, or the photo path
        // is lost after recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("tempFile")) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        } else {
            tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        }
    }

    /**
     * 检查文件夹是否存在，不存在则创建
     */
    private static String checkDirPath(String dirPath) {
        // An empty path returns "" at once. Otherwise the folder is created if missing and the
        // same path is returned unchanged. The result of mkdirs is not checked.
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /**
     * Stores tempFile so a camera result that arrives after the activity is recreated still points
     * to the photo.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        //系统相机resume的时候会调用此方法，所以将拍照后生成的File保存起来，供后面用
        savedInstanceState.putSerializable("tempFile", tempFile);
    }

    /**
     * Base64 form of the last cropped portrait, set in onActivityResult and sent by requestData
     * through updateIcon.
     */
    String base64Image;

    /**
     * 打开截图界面
     *
     * @param uri
     */
    public void gotoClipActivity(Uri uri) {
        // A null uri stops the flow here without opening the crop screen.
        if (uri == null) {
            L.v(TAG, "uri等于空");
            return;
        }
        L.v(TAG, "打开截图界面");
        // Passes type and the image uri to ClipImageActivity. Its result comes back under
        // REQUEST_CROP_PHOTO.
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", type);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * Turns a uri into a file path. With no scheme or a file scheme it returns the uri path. With
     * a content scheme it reads the DATA column of the first row. Any other scheme, an empty
     * cursor or a missing column returns null.
     */
    public static String getRealFilePathFromUri(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Runs on the main thread so views can be changed. Each edit case stores the new value, shows
     * it and calls requestData, so a single edited field resends the whole profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        switch (message.what) {
            case EventMessaege.MSG_WHAT_CHANGE_FRAGMENT:  //切换Fragment
                // A null fragment is ignored, so no transaction is started.
                Fragment fragment = (Fragment) message.obj;
                if (fragment != null)
                    changeFragment(fragment);
                break;
            case EventMessaege.MSG_WHAT_GO_BACK:
                onBackPressed();
                break;
            case EventMessaege.MSG_WHAT_EXIT_APP:
                finish();
                break;
            case EventMessaege.MSG_WHAT_EDIT_COMPANYNAME:  //修改部委
                name2 = (String) message.obj;
                et_name2.setText(name2);
                requestData();
                break;
            case EventMessaege.MSG_WHAT_EDIT_DUTY:  //修改岗位职务
                name3 = (String) message.obj;
                L.v(TAG, "收到消息了" + name3);
                et_name3.setText(name3);
                requestData();
                break;
            case EventMessaege.MSG_WHAT_EDIT_RESEARCHFIELD:  // 研究领域
                // The research field arrives as a ResearchField object whose standard and custom
                // parts are stored separately. They are shown joined in the same way as in
                // reqInfo.
                ResearchField researchField = (ResearchField) message.obj;
                name4 = researchField.getNormal();
                customFiled = researchField.getCustom();
                L.v(TAG, "收到消息了" + name4 + customFiled);
                tv_name3.setText(name4 + (!TextUtils.isEmpty(customFiled) ? ("、" + customFiled) : ""));
                requestData();
                break;
            case EventMessaege.MSG_WHAT_EDIT_ICON:  //编辑头像
                uploadHeadImage();
                break;
            case EventMessaege.MSG_WHAT_EDIT_TECHNICALTITLE:  //专业职称
                technicalTitle = (String) message.obj;
                tv_technicalTitle.setText(technicalTitle); //专业职称
                requestData();
                break;
            case EventMessaege.MSG_WHAT_EDIT_SUMMARY:  //修改个人简介
                summary = (String) message.obj;
                tv_name13.setText(summary); //修改个人简介
                L.v(TAG, "收到消息了" + summary);
                requestData();
                break;
        }
    }

    /**
     * Replaces the content of main_fragment_layout and adds the change to the back stack, so
     * pressing back returns to the previous fragment.
     */
    public void changeFragment(Fragment toFragment) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.main_fragment_layout, toFragment);
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        beginTransaction.addToBackStack(null);
        beginTransaction.commit();
    }

    /**
     * Continues the portrait flow. Camera and gallery results both go to the crop screen, and the
     * crop result is encoded and sent. A result other than RESULT_OK does nothing in any of the
     * three cases.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.v(TAG, "请求码为 = " + requestCode + "结果码为=" + resultCode);
        switch (requestCode) {
            case REQUEST_CAPTURE://调用相机后返回
                if (resultCode == RESULT_OK) {
                    //用相机返回的照片去调用剪切界面
                    Uri uri = Uri.fromFile(tempFile);
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_PICK://调用相册后返回
                if (resultCode == RESULT_OK) {
                    // The gallery returns the chosen image as the data uri, usually with the
                    // content scheme.
                    Uri uri = data.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO://调用剪切后返回
                if (resultCode == RESULT_OK) {
                    // Resolves the cropped image to a file path, decodes it into a bitmap and
                    // encodes it into base64Image. It then shows the image and calls requestData
                    // to send both the portrait and the profile.
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    //将存储卡上的文件转为Bitmap文件
                    final String realFilePathFromUri = getRealFilePathFromUri(getApplicationContext(), uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(realFilePathFromUri);
                    base64Image = CustomizedUtil.Bitmap2StrByBase64(bitmap);

                    Glide.with(this).load(realFilePathFromUri).into(iv_icon);
                    requestData();

                }
                break;
        }

    }

    /**
     * Sends the portrait on its own. A successful reply is ignored and only an error is acted on,
     * so a failure here does not affect the profile update sent alongside it.
     */
    private void updateIcon(String base64) {
        //更新头像
        HttpClient.getInstance().service.updatePortrait(token, base64)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@NonNull Release release) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "更新头像失败" + throwable);
                    }
                });
    }

}
