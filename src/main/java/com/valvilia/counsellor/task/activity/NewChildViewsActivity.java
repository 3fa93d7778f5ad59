/*
 * Screen for adding a viewpoint to a task: the user types text, picks a contributor on a separate
 * selection screen, and confirms to post it with standpointAdd. launch passes the task id as the
 * taskId extra. onCreate reads that id into mTaskId, and initView loads token and rwId from shared
 * preferences. The selection screen's reply fills vbName, vbId and vbType through
 * onActivityResult. The confirm branch of click then sends these values on a new thread and
 * handles the reply on the main thread. Another row saves rwId back to preferences and opens the
 * viewpoint list for the same task.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NewChildViewsActivity extends MainBaseActivity {

    /**
     * This is a result code, not a request code. The selection screen must return it for
     * onActivityResult to accept its data.
     */
    private static final int CHECK_MEMBER_BACK = 1000;
    private static final String TAG = "NewChildViewsActivity";

    String vbName = "";
    /**
     * Starts at 10086, and click refuses to submit while vbId still holds that value, so a
     * contributor must first be chosen through onActivityResult.
     */
    int vbId = 10086;
    /**
     * Stays 0 until a selection returns a type.
     */
    int vbType;
    int rwId;
    LoadingDialog loadingDialog;
    String token;

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;

    Intent intent;

    String desc;
    private LinearLayout llViewPoint;
    private String mTaskId;

    /**
     * The id travels as a string extra named taskId, which onCreate and the confirm branch both
     * read back.
     */
    public static void launch(Context context, String taskId) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.setClass(context, NewChildViewsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_views_layout);
        ButterKnife.bind(this);

        mTaskId = getIntent().getStringExtra("taskId");

        llViewPoint = findViewById(R.id.ll_view_point);

        // initView writes to the bound tv_title_name, so it must come after ButterKnife.bind. It
        // also loads rwId, which the listener below saves again.
        initView();

        llViewPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳至子议题观点页面
                SharedPreferenceModule.getInstance().setInt("rwId", rwId);
                // Saves the rwId loaded in initView, then opens the list with mTaskId parsed as an
                // int. A null or non-numeric taskId makes Integer.parseInt throw here.
                ChildViewPointActivity.launch(NewChildViewsActivity.this, Integer.parseInt(mTaskId), "观点", true);
            }
        });
    }

    private void initView() {

        tv_title_name.setText("上传观点");
        // The token is read once here and reused for every standpointAdd request from this screen.
        token = SharedPreferenceModule.getInstance().getString("token");
        rwId = SharedPreferenceModule.getInstance().getInt("rwId");

    }

    @OnClick({R.id.tv_title_finish, R.id.ll_check_member, R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_title_finish:
                //点击确定按钮
                desc = et_desc.getText().toString().trim();
                // trim runs before the length check, so text made only of spaces counts as empty
                // and shows the empty-text toast.
                if (desc == null || desc.length() == 0) {
                    CustomizedUtil.showToast("观点不能为空");
                } else if (vbId == 10086) {
                    CustomizedUtil.showToast("请选择观点贡献者");
                } else {
                    // A new dialog is created for each submission, and both the success and the
                    // error callbacks dismiss it.
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.show();
                    L.v(TAG, "观点内容：" + desc + "===提出人ID：" +
                            vbId + "===观点人类型：" + vbType + "===子议题编号：" + rwId);
                    //添加观点
                    HttpClient.getInstance().service.standpointAdd(
                            token, desc, vbId, vbType, getIntent().getStringExtra("taskId"), null)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Release>() {
                                @Override
                                public void accept(@NonNull Release release) throws Exception {
                                    // Only a result of 1 shows the server message and closes the
                                    // screen with RESULT_OK. Any other result only logs the
                                    // message and leaves the screen open. The dialog is dismissed
                                    // in both cases.
                                    if (release.getResult() == 1) {
                                        CustomizedUtil.showToast(release.getMessage());
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                    L.v(TAG, "添加观点" + release.getResult() + "===" + release.getMessage());
                                    loadingDialog.dismiss();
                                }

                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    // Network or parsing failures arrive here instead of in the
                                    // success consumer. The screen stays open, so the user can
                                    // submit again.
                                    L.v(TAG, "添加观点失败" + throwable);
                                    CustomizedUtil.showToast("添加观点失败");
                                    loadingDialog.dismiss();
                                }
                            });
                }
                break;
            case R.id.ll_check_member:
                //跳转到人员选择界面
                intent = new Intent(this, ChildCheckViewsMemberActivity.class);
                // The current selection is passed along: vbId is 10086 and vbName is empty if
                // nothing has been chosen yet.
                intent.putExtra("vbId", vbId);
                intent.putExtra("vbName", vbName);
                intent.putExtra("taskId", mTaskId);
                // Request code 0 is not examined on return; onActivityResult checks only the
                // result code.
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancel, keeps the previous selection. With code 1000,
        // the selection screen must return an Intent carrying vbName, vbId and vbType; a missing
        // int extra reads as 0.
        if (resultCode == CHECK_MEMBER_BACK) {
            Bundle extras = data.getExtras();
            vbName = extras.getString("vbName");
            vbId = extras.getInt("vbId");
            vbType = extras.getInt("vbType");
            tv_member_name.setText(vbName);
        }
    }

}
