/*
 * Shows one task's materials two ways and keeps them current. onCreate reads the launch extras,
 * wires two adapters over lists the activity owns, then calls reqMaterial, which refills the
 * material list and, through showTags, the tag groups under the donut. A successful delete, a star
 * toggle, a tag edit and a successful upload each lead back to reqMaterial, the upload by way of
 * an EventBus message that onMessageEvent receives. Uploading is a chain: the ll_upload click asks
 * for storage permission, the grant opens the file picker, and onActivityResult passes the chosen
 * Uri to upload. Every network call runs on a new thread and delivers its result on the main
 * thread.
 */
package com.valvilia.counsellor.task.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.MaterialBean;
import com.valvilia.counsellor.entity.MaterialPieBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.ExpandableItemAdapter;
import com.valvilia.counsellor.task.adapter.MaterialAdapter;
import com.valvilia.counsellor.task.view.DountChart01View;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.LoadingDialog;
import com.valvilia.counsellor.view.MyRecyclerView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 研究资料库: a topic's materials as a list (tags edited in place, deletable by who may) and as a
 * donut of the tag distribution; those who may edit upload new materials.
 */
public class DatabaseActivity extends MainBaseActivity {
    private static final String TAG = "DatabaseActivity";
    /**
     * Request code for the file picker; onActivityResult acts only on results carrying it.
     */
    private static final int FILE_SELECT_CODE = 10086;

    /**
     * None of these view fields is assigned in this class; they are read only after
     * ButterKnife.bind in onCreate has run.
     */
    DountChart01View dcv_view;
    MyRecyclerView brl_view;
    MyRecyclerView brl_view2;
    LinearLayout ll_empty;
    LinearLayout ll_upload;
    ScrollView sl_database;
    TextView tv_title_name;
    RelativeLayout rl_vlist;
    RelativeLayout rl_pie;
    TextView tv_pie;
    TextView tv_list;

    /**
     * Session token read from shared preferences in onCreate and sent with every request.
     */
    String token;
    /**
     * Task whose materials are shown; 0 when the launching intent carried no taskId.
     */
    int taskId;
    /**
     * Backing list of MaterialAdapter: reqMaterial clears and refills this same instance, so the
     * adapter and the click handlers, which index it by adapter position, see what the last
     * successful response filled.
     */
    List<MaterialBean.ResponseBean> materials = new ArrayList<>();
    MaterialAdapter materialAdapter;
    /**
     * Rows of ExpandableItemAdapter; showTags clears and refills this same instance.
     */
    List<MultiItemEntity> tagGroups = new ArrayList<>();
    ExpandableItemAdapter expandableItemAdapter;
    /**
     * Created anew for each upload and dismissed in both of its callbacks.
     */
    LoadingDialog loadingDialog;

    /**
     * Starts the screen for one task; canEdit decides only whether the upload button is shown, and
     * taskName sets the title.
     */
    public static void launch(Context context, int taskId, String taskName, boolean canEdit) {
        Intent intent = new Intent(context, DatabaseActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskName", taskName);
        intent.putExtra("canEdit", canEdit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_database_layout);
        ButterKnife.bind(this);
        // Registered before any request so an upload finished on this screen reaches
        // onMessageEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        token = SharedPreferenceModule.getInstance().getString("token");
        taskId = getIntent().getIntExtra("taskId", 0);
        String taskName = getIntent().getStringExtra("taskName");
        // A null or empty task name falls back to the generic library title.
        tv_title_name.setText(taskName == null || taskName.isEmpty() ? "研究资料库" : taskName);
        ll_upload.setVisibility(getIntent().getBooleanExtra("canEdit", false) ? View.VISIBLE : View.GONE);

        brl_view.setLayoutManager(new LinearLayoutManager(this));
        materialAdapter = new MaterialAdapter(materials);
        // A tag edited inside a row changes both the list and the distribution, so both are
        // reloaded.
        materialAdapter.setTagChangeListener(new MaterialAdapter.TagChangeListener() {
            @Override
            public void tagChange() {
                reqMaterial();
            }
        });
        materialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes materials, the list the adapter was built on, so the row
                // and the item always match.
                if (view.getId() == R.id.iv_del) {
                    delRefFile(materials.get(position).getDataId());
                } else if (view.getId() == R.id.iv_state) {
                    collect(materials.get(position));
                }
            }
        });
        materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                preview(DatabaseActivity.this, materials.get(position));
            }
        });
        brl_view.setAdapter(materialAdapter);
        brl_view2.setLayoutManager(new LinearLayoutManager(this));
        expandableItemAdapter = new ExpandableItemAdapter(tagGroups);
        brl_view2.setAdapter(expandableItemAdapter);
        // The list tab is shown first; the donut fills in once the tag request returns.
        showList(true);
        reqMaterial();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pie:
                showList(false);
                break;
            case R.id.tv_list:
                showList(true);
                break;
            case R.id.ll_upload:
                // Request code 300 ties this request to the @PermissionYes(300) and
                // @PermissionNo(300) methods below, and callback(this) has the permission library
                // call them on this object.
                AndPermission.with(this).requestCode(300).permission(Permission.STORAGE).callback(this).start();
                break;
        }
    }

    /** The list of files, or the donut with the files grouped by tag. */
    private void showList(boolean list) {
        rl_vlist.setVisibility(list ? View.VISIBLE : View.GONE);
        rl_pie.setVisibility(list ? View.GONE : View.VISIBLE);
        // The active tab's label takes the main colour and the other the secondary text colour.
        tv_list.setTextColor(getResources().getColor(list ? R.color.main_color : R.color.text_2_color));
        tv_pie.setTextColor(getResources().getColor(list ? R.color.text_2_color : R.color.main_color));
    }

    /** Reloads the list and the tag distribution. */
    private void reqMaterial() {
        // Two independent requests with no order between them: each updates only its own view when
        // it returns. For the list, a result other than 1 shows the server message; network
        // failures of either are only logged.
        HttpClient.getInstance().service.reqMaterial(token, taskId, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MaterialBean>() {
                    @Override
                    public void accept(MaterialBean bean) throws Exception {
                        if (bean.getResult() == 1) {
                            materials.clear();
                            materials.addAll(bean.getResponse());
                            materialAdapter.notifyDataSetChanged();
                            // The empty placeholder follows the refilled list.
                            ll_empty.setVisibility(materials.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            CustomizedUtil.showToast(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        L.v(TAG, "获取参考资料失败" + throwable);
                    }
                });
        HttpClient.getInstance().service.tagsDistribution(token, taskId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MaterialPieBean>() {
                    @Override
                    public void accept(MaterialPieBean bean) throws Exception {
                        // Any other result leaves the previous donut and groups in place.
                        if (bean.getResult() == 1) {
                            showTags(bean.getResponse());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        L.v(TAG, "获取标签分布失败" + throwable);
                    }
                });
    }

    /** The donut, and below it one row per tag (in the slice's colour) that opens to its files. */
    private void showTags(List<MaterialPieBean.ResponseBean> groups) {
        // Slice i of the donut takes counts[i], the num of group i, so slices and rows keep the
        // same order; groups with num 3 and 5 give counts [3, 5].
        List<Integer> counts = new ArrayList<>();
        tagGroups.clear();
        for (MaterialPieBean.ResponseBean group : groups) {
            counts.add(group.getNum());
            // Each file becomes a sub item so the group row can expand to list it.
            for (MaterialPieBean.ResponseBean.TaskReferenceFileJsonsBean file : group.getTaskReferenceFileJsons()) {
                group.addSubItem(file);
            }
            tagGroups.add(group);
        }
        dcv_view.setData(counts);
        expandableItemAdapter.notifyDataSetChanged();
    }

    /** Opens a material in the document preview, as the tag list's file rows do. */
    static void preview(Activity activity, MaterialBean.ResponseBean item) {
        // Lowercasing makes the extension tests case-insensitive: "Report.PDF" becomes
        // "report.pdf" and takes the pdf branch. The lowercased name is also the page title.
        String name = item.getReferenceName().toLowerCase();
        Bundle bundle = new Bundle();
        bundle.putInt("webType", 1);
        bundle.putString("pageName", name);
        // PDFs open from the pdf URL with type pdf_1; .png and .jpg names load the image URL, and
        // any other name loads the rendered URL with the item's own file type.
        if (name.endsWith(".pdf")) {
            bundle.putString("fileType", "pdf_1");
            bundle.putString("url", item.getPdfUrl());
        } else {
            bundle.putString("fileType", item.getFileType());
            bundle.putString("url", name.endsWith(".png") || name.endsWith(".jpg") ? item.getImageUrl() : item.getRenderUrl());
        }
        // The name and the rendered URL, even for a PDF, are also kept in shared preferences under
        // OLName and OLUrl.
        SharedPreferenceModule.getInstance().setString("OLName", name);
        SharedPreferenceModule.getInstance().setString("OLUrl", item.getRenderUrl());
        ActivityUtils.startActivity(bundle, activity, WebViewActivity.class);
    }

    /** The star of a material: collects it (a type 1 favourite, one of the collection's files) or takes it back. */
    private void collect(MaterialBean.ResponseBean item) {
        // A starred material (isCollect 1) is removed by its collectId; otherwise it is added by
        // its dataId with type 1, its name, its rendered URL and the task's id and name.
        Flowable<Release> call = item.getIsCollect() == 1
                ? HttpClient.getInstance().service.delCollect(token, item.getCollectId() + "")
                : HttpClient.getInstance().service.addCollect(token, item.getDataId() + "", 1, item.getReferenceName(),
                        item.getRenderUrl(), taskId, getIntent().getStringExtra("taskName"), null, null);
        call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(Release release) throws Exception {
                        // The server message is shown whatever the result, and the list reloads so
                        // the star follows the server's state.
                        CustomizedUtil.showToast(release.getMessage());
                        reqMaterial();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        L.v(TAG, "收藏失败" + throwable);
                    }
                });
    }

    private void delRefFile(int dataId) {
        HttpClient.getInstance().service.delRefFile(token, dataId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(Release release) throws Exception {
                        // Only a successful delete reloads; the server message is shown either
                        // way.
                        if (release.getResult() == 1) {
                            reqMaterial();
                        }
                        CustomizedUtil.showToast(release.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        L.v(TAG, "删除参考资料失败" + throwable);
                    }
                });
    }

    /** An upload here or in the topic workspace: the lists reload. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // The message that upload posts on success lands here as well, so an upload on this screen
        // reloads through this path.
        if (message.what == EventMessaege.MSG_WHAT_UPLOAD_RES) {
            reqMaterial();
        }
    }

    @PermissionYes(300)
    private void getPermissionYes(List<String> grantedPermissions) {
        // Any file type; CATEGORY_OPENABLE limits the picker to content that openInputStream can
        // read.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, FILE_SELECT_CODE);
    }

    @PermissionNo(300)
    private void getPermissionNo(List<String> deniedPermissions) {
        CustomizedUtil.showToast("上传文件需要相应的权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a Uri are ignored.
        if (requestCode == FILE_SELECT_CODE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    /** Sends the picked file as Base64 in a multipart form, as the topic workspace does. */
    private void upload(Uri uri) {
        MultipartBody body;
        // The whole file is read into memory and Base64-encoded, so the form field is about 4/3 of
        // the file size: a 3 MB file sends about 4 MB.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", token)
                    .addFormDataPart("taskId", taskId + "")
                    .addFormDataPart("filedata", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP))
                    .addFormDataPart("filename", displayName(uri))
                    .build();
        } catch (Exception e) {
            CustomizedUtil.showToast("无法读取所选文件");
            return;
        }
        // The dialog is shown only once the body is built.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HttpClient.getInstance().service.uploadRefFile(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(Release release) throws Exception {
                        loadingDialog.dismiss();
                        // Success is announced through EventBus instead of a direct reload; this
                        // screen reloads when onMessageEvent receives the message.
                        if (release.getResult() == 1) {
                            Message message = new Message();
                            message.what = EventMessaege.MSG_WHAT_UPLOAD_RES;
                            EventBus.getDefault().post(message);
                        }
                        CustomizedUtil.showToast(release.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        L.v(TAG, "上传材料失败" + throwable);
                    }
                });
    }

    /** The picked file's name: the provider's display name, else the last path segment. */
    private String displayName(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    return c.getString(0);
                }
            }
        }
        return uri.getLastPathSegment();
    }
}
