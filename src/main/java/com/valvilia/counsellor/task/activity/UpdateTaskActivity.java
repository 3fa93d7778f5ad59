/*
 * Shows one task text, either its topic or its group announcement, and lets the user save edits
 * when permitted. launch packs the task id, text, type and edit permission. onCreate uses them to
 * lock or unlock the editor, show or hide the save button and pick the title, and it keeps the
 * type in mUpdateType. Saving sends the text to the server in the argument that matches that type.
 * An accepted save returns RESULT_OK to the caller.
 */
package com.valvilia.counsellor.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UpdateTaskActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * With canEdit false the screen opens read-only and has no save button. The requestCode comes
     * back to the caller with RESULT_OK only after a saved edit.
     */
    public static void launch(Activity activity, int taskId, String content, int updateType, boolean canEdit, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.putExtra("content", content);
        intent.putExtra("updateType", updateType);
        intent.putExtra("canEdit", canEdit);
        intent.setClass(activity, UpdateTaskActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;

    @BindView(R.id.et_desc)
    EditText et_desc;
    // 0 edits the task topic, 1 edits the group announcement
    private int mUpdateType;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_task);
        ButterKnife.bind(this, this);
        // The hint shows only when the content extra is null or empty. Otherwise the hint is set
        // to an empty string, so none is shown.
        et_desc.setHint(TextUtils.isEmpty(getIntent().getStringExtra("content")) ? "暂无公告" : "");
        et_desc.setText(getIntent().getStringExtra("content"));
        // A missing canEdit extra reads as false, so the screen defaults to read-only.
        boolean canEdit = getIntent().getBooleanExtra("canEdit", false);
        if (!canEdit) {
            // Turning off focus in both modes keeps the field from taking input while its text
            // stays visible.
            et_desc.setFocusable(false);
            et_desc.setFocusableInTouchMode(false);
        }
        // GONE rather than INVISIBLE, so the save control takes no space and cannot be clicked.
        tv_title_finish.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        tv_title_finish.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // A missing updateType reads as 0, the topic.
        mUpdateType = getIntent().getIntExtra("updateType", 0);
        if (mUpdateType == 0) {
            tv_title_name.setText(canEdit ? "修改主题" : "查看主题");
        } else {
            tv_title_name.setText(canEdit ? "编辑群公告" : "查看群公告");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_finish:
                // The third argument is always null. The typed text goes into the fourth argument
                // when mUpdateType is 0 and into the fifth when it is 1, and the other one is
                // null. For example, type 1 with text "x" sends null, null, "x". The token comes
                // from shared preferences, and taskId falls back to 0.
                HttpClient.getInstance().service.updateTaskInfo(SharedPreferenceModule.getInstance().getString("token"),
                        getIntent().getIntExtra("taskId", 0), null,
                        mUpdateType == 0 ? et_desc.getText().toString() : null,
                        mUpdateType == 1 ? et_desc.getText().toString() : null
                )
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Release>() {
                            @Override
                            public void accept(Release attendance) throws Exception {
                                // A refused save leaves the screen open with the server's message.
                                if (attendance.getResult() != 1) {
                                    CustomizedUtil.showToast(attendance.getMessage());
                                    return;
                                }
                                CustomizedUtil.hintKey(et_desc);
                                // Only a result of 1 reaches this line, so RESULT_OK tells the
                                // caller the server accepted the text.
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Toast.makeText(UpdateTaskActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            // Back leaves without setting a result, so the caller sees RESULT_CANCELED.
            case R.id.iv_back:
                CustomizedUtil.hintKey(et_desc);
                finish();
                break;
        }
    }
}
