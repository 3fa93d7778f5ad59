/*
 * Loads the counsellor's profile from the server when the screen opens and shows the name,
 * department, duty, summary, research field and a round portrait, then lets the user change them.
 * The department picker sends its change right away. Duty, summary and research field are edited
 * in separate activities, and their results come back as EventBus Messages. Each of those writes
 * the new value into its field and view, then calls requestData, which sends the whole profile
 * again. A new portrait goes through camera or gallery, then ClipImageActivity, then Base64
 * encoding, then requestData. The String fields are shared by the fetch, the event handler and the
 * submit.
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
import com.valvilia.counsellor.entity.CounselorBean3;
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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe query and edit the info of counselor
 */
public class EditPDataActivity2 extends MainBaseActivity {

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.et_name2)
    TextView et_name2;
    @BindView(R.id.et_name3)
    TextView et_name3;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.tv_name13)
    TextView tv_name13;

    /**
     * Read from SharedPreferenceModule in onCreate, before reqInfo runs; every request here sends
     * the token.
     */
    String token;
    int expertId;
    /**
     * requestData creates a new dialog on each submit; the picker callback reuses this one and
     * creates one only when none exists yet.
     */
    LoadingDialog loadingDialog;

    /**
     * These codes route results back through onActivityResult and onRequestPermissionsResult; the
     * camera permission request uses the literal 1 instead.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Forwarded to ClipImageActivity as the "type" extra.
     */
    private int type;
    /**
     * Target file for the camera's full-size photo; it is kept in the saved state so the path
     * survives if the activity is recreated while the camera is open.
     */
    private File tempFile;
    private static final String TAG = "EditPDataActivity2";
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    /**
     * Set only after a crop succeeds; until then it is null, and updateIcon still sends it on
     * every requestData.
     */
    String base64Image;

    /**
     * Name, department, duty and standard research field; several duties are joined by "、". They
     * start empty, so opening the duty editor before the fetch returns passes a list with one
     * empty entry.
     */
    String name1 = "", name2 = "", name3 = "", name4 = "";
    String summary;
    /**
     * Custom research field; when empty it is not shown after "、" and requestData sends null in
     * its place.
     */
    String customFiled = "";

    /**
     * Unregistering pairs with the register call in onCreate; without it EventBus would keep
     * delivering to a finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_pdata_fragment_layout2);
        // Views must be bound before reqInfo, because its callback writes into them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Restores the camera path from saved state, or makes a new one.
        createCameraTempFile(savedInstanceState);
        token = SharedPreferenceModule.getInstance().getString("token");
        expertId = SharedPreferenceModule.getInstance().getInt("expertId");
        getWindow().setStatusBarColor(getResources().getColor(R.color.main_color));
        tv_title_name.setText("编辑个人资料");
        tv_title_finish.setVisibility(View.GONE);
        reqInfo();
    }

    /**
     * Fetches the profile on a new thread and handles it on the main thread. Fields and views are
     * filled only when getResult() is 1; otherwise they keep their empty defaults. A network error
     * is only logged.
     */
    private void reqInfo() {
        HttpClient.getInstance().service.getManagerInfo(token, expertId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CounselorBean3>() {
                    @Override
                    public void accept(@NonNull CounselorBean3 counselorBean3) throws Exception {
                        if (counselorBean3.getResult() == 1) {
                            name1 = counselorBean3.getResponse().getManagerInfo().getExpertName();
                            name2 = counselorBean3.getResponse().getManagerInfo().getCompanyName();
                            name3 = counselorBean3.getResponse().getManagerInfo().getNowDuty();
                            summary = counselorBean3.getResponse().getManagerInfo().getSummary();
                            name4 = counselorBean3.getResponse().getManagerInfo().getResearchField();
                            customFiled = counselorBean3.getResponse().getManagerInfo().getResearchFieldCustom();
                            tv_name1.setText(name1);
                            et_name2.setText(name2);
                            et_name3.setText(name3);
                            tv_name13.setText(summary);
                            // Example: research field "A" with custom "B" shows "A、B"; with an
                            // empty custom value it shows just "A".
                            tv_name3.setText(counselorBean3.getResponse().getManagerInfo().getResearchField() + (TextUtils.isEmpty(customFiled) ? "" : "、" + customFiled));
                            // circleCrop makes Glide draw the portrait as a circle.
                            RequestOptions options = new RequestOptions()
                                    .circleCrop();
                            Glide.with(EditPDataActivity2.this).load(counselorBean3.getResponse().getManagerInfo().getPortrait()).apply(options).into(iv_icon);
                        }
                        L.v("EditPDataActivity2", "获取信息" + counselorBean3.getMessage() + "===" + counselorBean3.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull final Throwable throwable) throws Exception {
                        L.v("EditPDataActivity2", "获取信息失败" + throwable);
                    }
                });
    }

    @OnClick({R.id.iv_icon, R.id.iv_back, R.id.ll_duty,
            R.id.ll_team, R.id.ll_click2, R.id.ll_click10, 2131297804})
    public void click(View view) {
        // Each editor screen reports back through onMessageEvent rather than a result code.
        switch (view.getId()) {
            case R.id.iv_icon:
                uploadHeadImage();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_click2:
                EditResearchFieldActivity.launch(EditPDataActivity2.this, name4, customFiled);
                break;
            case R.id.ll_click10:
                EditSummaryActivity.launch(EditPDataActivity2.this, 1, summary);
                break;
            case R.id.ll_duty:
                // Splits the joined duty string for the editor: "A、B" gives ["A","B"], and a
                // string without "、" gives a one-item list.
                ArrayList<String> postList = new ArrayList<>();
                if (!TextUtils.isEmpty(name3) && name3.contains("、")) {
                    String[] split = name3.split("、");
                    for (int i = 0; i < split.length; i++) {
                        postList.add(split[i]);
                    }
                } else {
                    postList.add(name3);
                }
                EditDutyActivity.launch(EditPDataActivity2.this, postList);
                break;
            case R.id.ll_team:
                // The picker is rebuilt on every click, so its list is always copied fresh from
                // CustomizedUtil.teamArray.
                initCustomOptionPicker();
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                break;
        }
    }

    /**
     * Reads name, department, duty and summary back from the views, so callers must update the
     * views first; name4 and customFiled come from the fields. An empty name or duty shows a toast
     * and stops before any request.
     */
    private void requestData() {
        name1 = tv_name1.getText().toString().trim();
        name2 = et_name2.getText().toString().trim();
        name3 = et_name3.getText().toString().trim();
        summary = tv_name13.getText().toString().trim();
        if (name1 == null || name1.length() == 0) {
            CustomizedUtil.showToast("姓名不能为空");
            return;
        }
        if (name3 == null || name3.length() == 0) {
            CustomizedUtil.showToast("岗位职务不能为空");
            return;
        }
        // A new dialog each time; both callbacks dismiss it, so it closes on success and on
        // failure.
        loadingDialog = new LoadingDialog(EditPDataActivity2.this);
        loadingDialog.show();
        L.v("EditPDataActivity2", "姓名：" + name1 +
                "\n所在部委：" + name2 +
                "\n岗位职务：" + name3);
        // The portrait and profile requests run at the same time on separate threads, with no
        // order between them.
        updateIcon(base64Image);
        // component request data from net by rx method
        HttpClient.getInstance().service.updateManagerInfo(token, name1, name2, name3, summary, name4,
                !TextUtils.isEmpty(customFiled) ? customFiled : null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@NonNull Release release) throws Exception {
                        // The result code is read but not acted on; the success callback only
                        // dismisses and logs.
                        release.getResult();
                        loadingDialog.dismiss();
                        L.v("EditPDataActivity2", "更新信息" + release.getMessage() + "===" + release.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull final Throwable throwable) throws Exception {
                        L.v("EditPDataActivity2", "更新信息失败" + throwable);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Built by initCustomOptionPicker; the tv_finish and cancel handlers inside the picker's
     * layout refer to it.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * The department names behind the picker; onOptionsSelect uses its index options1 to look up
     * the chosen name.
     */
    List<String> list;

    /**
     * Copies the department names into list, builds a picker with a custom layout, and sets a
     * select handler that shows the choice and sends it to the server at once.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        list = new ArrayList<>();
        for (int j = 0; j < CustomizedUtil.teamArray.length; j++) {
            list.add(CustomizedUtil.teamArray[j]);
        }
        pvCustomOptions = new OptionsPickerView.Builder(EditPDataActivity2.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                et_name2.setText(list.get(options1));
                pvCustomOptions.dismiss();
                // loadingDialog is null here if requestData has never run.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(EditPDataActivity2.this);
                }
                loadingDialog.show();
                // component request data from net by rx method
                HttpClient.getInstance().service.updateManagerInfo(token, null, list.get(options1),
                        null, null, null, null)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Release>() {
                            @Override
                            public void accept(@NonNull Release release) throws Exception {
                                release.getResult();
                                loadingDialog.dismiss();
                                L.v("EditPDataActivity2", "更新信息" + release.getMessage() + "===" + release.getResult());
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull final Throwable throwable) throws Exception {
                                L.v("EditPDataActivity2", "更新信息失败" + throwable);
                                loadingDialog.dismiss();
                            }
                        });
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_cg, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //点击确定按钮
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
        // A single-level list, so only options1 carries a selection.
        pvCustomOptions.setPicker(list);//添加数据源
    }

    /**
     * The camera path needs both storage-write and camera permission; mPermissionList is cleared
     * and refilled with whichever of these are still missing on each camera tap.
     */
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    List<String> mPermissionList = new ArrayList<>();

    /**
     * Shows a bottom popup with camera, gallery and cancel buttons and dims the window to half
     * opacity while it is open.
     */
    private void uploadHeadImage() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView btn_camera = (TextView) view.findViewById(R.id.btn_camera);
        TextView btn_photo = (TextView) view.findViewById(R.id.btn_photo);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_main_fish, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The same params object is changed here and in the dismiss listener, which sets alpha
        // back to 1.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        btn_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                L.v(TAG, "打开相机");
                mPermissionList.clear();//清空没有通过的权限
                //逐个判断你要的权限是否已经通过
                for (int i = 0; i < permissions.length; i++) {
                    if (ContextCompat.checkSelfPermission(EditPDataActivity2.this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(permissions[i]);//添加还未授予的权限
                    }
                }
                //申请权限
                if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
                    gotoCarema();
                } else {//请求权限方法
                    // This local array hides the field of the same name and holds only the missing
                    // permissions.
                    String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                    ActivityCompat.requestPermissions(EditPDataActivity2.this, permissions, 1);
                }
                // The popup is dismissed in both branches, and its dismiss listener restores the
                // window opacity.
                popupWindow.dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                L.v(TAG, "打开图库");
                // The gallery needs only read permission.
                if (ContextCompat.checkSelfPermission(EditPDataActivity2.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditPDataActivity2.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                popupWindow.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Counts the request as granted only if the result array is non-empty and every entry is
     * granted, so an empty array counts as a denial. A denial returns without any message. Code 1
     * opens the camera and READ_EXTERNAL_STORAGE_REQUEST_CODE opens the gallery.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            return;
        }
        if (requestCode == 1) {
            gotoCarema();
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            gotoPhoto();
        }
    }

    /**
     * Wraps ACTION_PICK in a chooser; the picked image's Uri comes back in getData() under
     * REQUEST_PICK.
     */
    private void gotoPhoto() {//打开图库
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent = Intent.createChooser(intent, "请选择图片");
        startActivityForResult(intent, REQUEST_PICK);
    }

    private void gotoCarema() {//打开相机
        Log.d("alex", "*****************打开相机********************");
        // A new timestamped file replaces the one made in onCreate, so each capture writes to its
        // own file.
        tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(EditPDataActivity2.this, CustomizedUtil.getFileProviderName(EditPDataActivity2.this), tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * Taking the path from saved state matters because the activity may be recreated while the
     * camera is in front. A new timestamped path would then miss the photo the camera wrote.
     */
    private void createCameraTempFile(Bundle savedInstanceState) {//拍照后零时保存地址
        if (savedInstanceState != null && savedInstanceState.containsKey("tempFile")) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        } else {
            tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        }
    }

    /**
     * Creates the directory, including parents, if it is missing, and returns the same path; an
     * empty path returns "".
     */
    private static String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with createCameraTempFile, which reads this same "tempFile" key.
        outState.putSerializable("tempFile", tempFile);
    }

    /**
     * A null Uri is logged and dropped; the cropped result comes back under REQUEST_CROP_PHOTO.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            L.v("EditPDataActivity2", "uri等于空");
            return;
        }
        L.v("EditPDataActivity2", "打开截图界面");
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", type);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    public static String getRealFilePathFromUri(Context context, Uri Uri) {
        if (Uri == null) {
            return null;
        }
        String scheme = Uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = Uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = Uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(Uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Runs on the main thread, so handlers can update views directly. Each edit case sets the
     * field and the view before requestData, because requestData overwrites name3 and summary from
     * the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what) {
            case EventMessaege.MSG_WHAT_CHANGE_FRAGMENT:
                Fragment fragment = (Fragment) msg.obj;
                if (fragment != null) {
                    changeFragment(fragment);
                }
                break;
            case EventMessaege.MSG_WHAT_GO_BACK:
                onBackPressed();
                break;
            case EventMessaege.MSG_WHAT_EXIT_APP:
                finish();
                break;
            case EventMessaege.MSG_WHAT_EDIT_RESEARCHFIELD:
                ResearchField field2 = (ResearchField) msg.obj;
                // requestData does not read tv_name3 back; it sends name4 and customFiled from the
                // fields set here.
                name4 = field2.getNormal();
                customFiled = field2.getCustom();
                L.v("EditPDataActivity2", "收到消息了" + name4 + customFiled);
                tv_name3.setText(name4 + (TextUtils.isEmpty(customFiled) ? "" : "、" + customFiled));
                requestData();
                break;
            case EventMessaege.MSG_WHAT_EDIT_ICON:// 点击相机
                uploadHeadImage();
                break;
            case EventMessaege.MSG_WHAT_EDIT_DUTY:// 更新职务
                // The edited duties arrive already joined into one string.
                name3 = (String) msg.obj;
                L.v("EditPDataActivity2", "收到消息了" + name3);
                et_name3.setText(name3);
                requestData();
                break;
            case EventMessaege.MSG_WHAT_EDIT_SUMMARY:// 更新简介
                summary = (String) msg.obj;
                tv_name13.setText(summary);
                L.v("EditPDataActivity2", "收到消息了" + summary);
                requestData();
                break;
        }
    }

    /**
     * Adding the transaction to the back stack lets the back button pop the fragment instead of
     * closing the activity.
     */
    public void changeFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_fragment_layout, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        L.v("EditPDataActivity2", "请求码为 = " + requestCode + "结果码为=" + resultCode);
        // Capture and pick both lead to the crop screen, and the crop result leads to the upload.
        switch (requestCode) {
            case REQUEST_CAPTURE://调用相机后返回
                if (resultCode == RESULT_OK) {
                    //用相机返回的照片去调用剪切
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    //直接从相册获取
                    gotoClipActivity(intent.getData());
                }
                break;
            case REQUEST_CROP_PHOTO://截图返回
                if (resultCode == RESULT_OK) {
                    // The crop result's Uri is turned into a path, decoded, Base64-encoded into
                    // base64Image and shown in iv_icon, then requestData sends it along with the
                    // profile.
                    final Uri uri = intent.getData();
                    if (uri == null) {
                        return;
                    }
                    String cutSrc = getRealFilePathFromUri(getApplicationContext(), uri);//获取图片的绝对路径
                    // BitmapFactory.decodeFile returns null when the path is null or cannot be
                    // decoded.
                    Bitmap bm = BitmapFactory.decodeFile(cutSrc);
                    base64Image = CustomizedUtil.Bitmap2StrByBase64(bm);
                    Glide.with(EditPDataActivity2.this).load(cutSrc).into(iv_icon);
                    requestData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the Base64 portrait; the success response is ignored and a failure is only logged.
     */
    private void updateIcon(String base64Image) {
        HttpClient.getInstance().service.updatePortrait(token, base64Image)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@NonNull Release release) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull final Throwable throwable) throws Exception {
                        L.v("EditPDataActivity2", "更新头像失败" + throwable);
                    }
                });
    }
}
