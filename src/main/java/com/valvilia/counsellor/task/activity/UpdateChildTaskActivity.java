/*
 * Shows one text value of a sub-task, either its topic or its group announcement depending on the
 * updateType extra, and can save it back to the server. launch starts the screen for a result and
 * passes the task id, the current text, the type and an edit flag. onCreate fills the text box
 * and, when editing is not allowed, makes it read-only and hides the confirm label. Confirm sends
 * the text in the slot that matches the type and reports RESULT_OK to the caller only after the
 * server accepts it.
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

public class UpdateChildTaskActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.et_desc)
    EditText et_desc;

    /**
     * Read once in onCreate. onClick uses it to choose which request parameter carries the edited
     * text.
     */
    private int mUpdateType;

    /**
     * The requestCode comes back with the result, so the caller can tell this screen's RESULT_OK
     * apart from others.
     */
    public static void launch(Activity activity, int taskId,String content,int updateType,boolean canEdit,int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.putExtra("content", content);
        intent.putExtra("updateType", updateType);
        intent.putExtra("canEdit", canEdit);
        intent.setClass(activity, UpdateChildTaskActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_task);
        ButterKnife.bind(this, this);


        String content = getIntent().getStringExtra("content");
        // The hint is blanked when text is present and shows a placeholder only when content is
        // null or empty.
        et_desc.setHint(!TextUtils.isEmpty(content)? "" : "暂无公告");
        et_desc.setText(content);
        boolean canEdit = getIntent().getBooleanExtra("canEdit", false);
        // Turning off both focus flags stops the keyboard from opening, so the text can be read
        // but not changed.
        if (!canEdit) {
            et_desc.setFocusable(false);
            et_desc.setFocusableInTouchMode(false);
        }
        // Hiding the confirm label is the only thing that keeps read-only users from saving,
        // because onClick has no canEdit check.
        tv_title_finish.setVisibility(canEdit? View.VISIBLE : View.GONE );
        tv_title_finish.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        mUpdateType = getIntent().getIntExtra("updateType", 0);//0主题 1群公告
        if(mUpdateType == 0) {
            tv_title_name.setText(canEdit?"修改主题" : "查看主题");
        } else {
            tv_title_name.setText(canEdit?"编辑群公告" : "查看群公告");
        }
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CustomizedUtil.hintKey(et_desc);
                finish();
                break;
            case R.id.tv_title_finish:
                // For type 0 the text goes in the third argument and the fourth is null; for type
                // 1 it is the other way round. The last two arguments are always null.
                HttpClient.getInstance().service.updateSubTaskInfo(
                        SharedPreferenceModule.getInstance().getString("token"),
                        getIntent().getIntExtra("taskId", 0),
                        mUpdateType == 0?  et_desc.getText().toString():null,
                        mUpdateType == 1?  et_desc.getText().toString():null,
                        null,
                        null)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Release>() {
                            @Override
                            public void accept(Release release) throws Exception {
                                // RESULT_OK is set only for result 1. A refused save or an error
                                // shows a message and leaves the screen open.
                                if (release.getResult() != 1) {
                                    CustomizedUtil.showToast(release.getMessage());
                                    return;
                                }
                                CustomizedUtil.hintKey(et_desc);
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network or parse errors show a toast and leave the screen open,
                                // so the result code stays unset.
                                Toast.makeText(UpdateChildTaskActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;

        }
    }


}
