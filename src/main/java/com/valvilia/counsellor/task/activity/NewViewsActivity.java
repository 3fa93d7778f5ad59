/*
 * Lets the user write a viewpoint for a task, pick its contributor, and submit it to the server.
 * The task id arrives as an Intent extra from launch and is read again from getIntent() each time
 * it is passed on. Picking a contributor opens CheckViewsMemberActivity for a result, and
 * onActivityResult fills vbName, vbId and vbType. The submit branch of click then checks those
 * fields and the text and sends them through HttpClient. The request runs on a new thread, reports
 * back on the main thread, and is held in compositeDisposable so onDestroy can cancel it.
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 观点
 *
 */
public class NewViewsActivity extends MainBaseActivity {

    private static final String TAG = "NewViewsActivity";
    /**
     * Result code that onActivityResult expects from the contributor picker; any other result code
     * leaves the current selection unchanged.
     */
    private static final int CHECK_MEMBER_BACK = 1000;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_member_name)
    TextView tv_member_name;
    private LinearLayout llViewPoint;
    Intent intent;
    String vbName = "";
    // 10086 表示尚未选择观点贡献者
    int vbId = 10086;
    int vbType;
    int rwId;
    String token;
    String desc;
    /**
     * A new dialog is created on each submit and dismissed in both the success and the error
     * callback.
     */
    LoadingDialog loadingDialog;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * Starts this screen for the given task; the id is stored under "taskId", and every later read
     * falls back to 0 when the extra is missing.
     */
    public static void launch(Context context, int taskId) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.setClass(context, NewViewsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_views_layout);
        ButterKnife.bind(this);
        llViewPoint = findViewById(R.id.ll_view_point);
        initView();
        llViewPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores rwId in shared preferences before opening ViewPointActivity with the task
                // id, the label "观点" and true.
                SharedPreferenceModule.getInstance().setInt("rwId",rwId);
                ViewPointActivity.launch(NewViewsActivity.this,getIntent().getIntExtra("taskId",0),"观点",true);
            }
        });

    }

    private void initView() {
        tv_title_name.setText("上传观点");
        // Token and rwId are read once here; the token is sent later with the submit request.
        token=SharedPreferenceModule.getInstance().getString("token");
        rwId=SharedPreferenceModule.getInstance().getInt("rwId");
    }

    /**
     * 点击事件处理
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.ll_check_member, R.id.iv_back, R.id.tv_title_finish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_check_member:
                // Passes the current selection so the picker can show it; before any pick, vbId is
                // the sentinel and vbName is empty.
                intent = new Intent(this, CheckViewsMemberActivity.class);
                intent.putExtra("vbId",vbId);
                intent.putExtra("vbName",vbName);
                intent.putExtra("taskId", getIntent().getIntExtra("taskId",0));
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_finish:
                // Trimmed, so input made only of spaces counts as empty and is rejected below.
                desc = et_desc.getText().toString().trim();
                if (desc==null||desc.length()==0){
                    CustomizedUtil.showToast("观点不能为空");
                    return;
                }
                // Submission stays blocked until onActivityResult has replaced the sentinel with a
                // chosen contributor's id.
                if (vbId==10086){
                    CustomizedUtil.showToast("请选择观点贡献者");
                    return;
                }
                loadingDialog=new LoadingDialog(NewViewsActivity.this);
                loadingDialog.show();
                L.v(TAG,"观点内容："+desc+"===提出人ID："+vbId+"===观点人类型："+vbType+"===子议题编号："+rwId);
                // Sends the token, the text, the contributor id and type, and the task id; the
                // fifth argument is always null here.
                Disposable disposable = HttpClient.getInstance().service.standpointAdd(token,desc,vbId,vbType,null,getIntent().getIntExtra("taskId",0))
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Release>() {
                            @Override
                            public void accept(@NonNull Release release) throws Exception {
                                // Only a result of 1 shows the server message and closes the
                                // screen; any other result just logs and dismisses the dialog, so
                                // the form stays filled for another try.
                                if (release.getResult()==1){
                                    CustomizedUtil.showToast(release.getMessage());
                                    finish();
                                }
                                L.v(TAG,"添加观点"+release.getResult()+"==="+release.getMessage());
                                loadingDialog.dismiss();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                L.v(TAG,"添加观点失败"+throwable);
                                loadingDialog.dismiss();
                            }
                        });
                // Tracked so onDestroy can dispose it and keep the callbacks from touching a
                // finished screen.
                compositeDisposable.add(disposable);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so that a pending request no longer delivers to the
        // destroyed activity.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked; only the result code decides whether the picker's extras are
        // taken.
        if (resultCode == CHECK_MEMBER_BACK) {
            vbName = data.getExtras().getString("vbName");
            vbId = data.getExtras().getInt("vbId");
            vbType=data.getExtras().getInt("vbType");
           tv_member_name.setText(vbName);
        }
    }
}
