/*
 * Lets the user rewrite one standpoint text and save it to the server. A caller opens it through
 * launch with the record id and the current text. onCreate fills the editor from those extras, and
 * onClick either sends the edited text with the stored token or closes. A save the server accepts
 * returns RESULT_OK to the caller and finishes; a request error only shows a toast and keeps the
 * screen open.
 */
package com.valvilia.counsellor.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

public class UpdatePointActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Passes the record id and current text as extras and starts for result, so the caller learns
     * of a saved edit through requestCode and RESULT_OK. The extra keys here must match those read
     * in onCreate and onClick.
     */
    public static void launch(Activity activity, int dataId, String standpoint, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("dataId", dataId);
        intent.putExtra("standpoint", standpoint);
        intent.setClass(activity, UpdatePointActivity.class);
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


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_task);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout; before this call all four fields are null.
        ButterKnife.bind(this, this);
        // A missing standpoint extra gives null, which leaves the editor empty.
        et_desc.setText(getIntent().getStringExtra("standpoint"));
        tv_title_finish.setText("保存");
        tv_title_finish.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_title_name.setText("修改观点");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_finish:
                // The record id is read from the intent at click time and falls back to 0 if the
                // extra is absent. The request runs on a new thread and its result is delivered on
                // the main thread, so both callbacks may touch views and finish the activity.
                HttpClient.getInstance().service.standpointEdit(SharedPreferenceModule.getInstance().getString("token"),
                        getIntent().getIntExtra("dataId", 0), et_desc.getText().toString())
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
                                // Runs the same hintKey step on et_desc that the back button runs
                                // before leaving.
                                CustomizedUtil.hintKey(et_desc);
                                // RESULT_OK is set only on this path, so backing out or a failed
                                // save leaves the default RESULT_CANCELED.
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any error from the request lands here; nothing is finished, so
                                // the user can press save again with the same text.
                                Toast.makeText(UpdatePointActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            // Closing this way sets no result.
            case R.id.iv_back:
                CustomizedUtil.hintKey(et_desc);
                finish();
                break;
        }
    }
}
