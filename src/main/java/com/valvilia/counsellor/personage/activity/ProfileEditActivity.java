/*
 * Edits the signed-in user's own profile as five text fields, with subclasses supplying the load
 * and save requests. onCreate binds the fields and reads token and userId from shared preferences
 * before calling load, so a subclass request can already use them; its answer reaches show, which
 * fills the fields. The title's finish button runs submit, which requires a name, sends the
 * trimmed texts through save on a new thread and handles the reply on the main thread. save takes
 * summary before field, while show takes field before summary.
 */
package com.valvilia.counsellor.personage.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The own-profile editor of the roles whose profile is a name, a unit, a duty, research fields and
 * a summary (ministry, special member, other staff): loads the profile, saves it.
 */
public abstract class ProfileEditActivity extends MainBaseActivity {

    private static final String TAG = "ProfileEditActivity";
    protected String token;
    protected int userId;
    private EditText et_name, et_company, et_duty, et_field, et_summary;

    /** The request that loads the profile; the answer calls {@link #show}. */
    protected abstract void load();

    /** The request that saves the profile. */
    protected abstract Flowable<Release> save(String name, String company, String duty, String summary, String field);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        token = SharedPreferenceModule.getInstance().getString("token");
        userId = SharedPreferenceModule.getInstance().getInt("userId");
        et_name = findViewById(R.id.et_name);
        et_company = findViewById(R.id.et_company);
        et_duty = findViewById(R.id.et_duty);
        et_field = findViewById(R.id.et_field);
        et_summary = findViewById(R.id.et_summary);
        ((TextView) findViewById(R.id.tv_title_name)).setText("编辑资料");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_title_finish).setOnClickListener(v -> submit());
        load();
    }

    /**
     * Sets the five fields in the given order; it touches views, so it must run on the main thread
     * after onCreate, which request ensures for its callback.
     */
    protected void show(String name, String company, String duty, String field, String summary) {
        et_name.setText(name);
        et_company.setText(company);
        et_duty.setText(duty);
        et_field.setText(field);
        et_summary.setText(summary);
    }

    private void submit() {
        String name = et_name.getText().toString().trim();
        // Only the name is required; the other four go to save as trimmed and possibly empty
        // strings.
        if (name.isEmpty()) {
            CustomizedUtil.showToast("姓名不能为空");
            return;
        }
        // Summary is passed before field here to match save's parameter order.
        save(name, et_company.getText().toString().trim(), et_duty.getText().toString().trim(),
                et_summary.getText().toString().trim(), et_field.getText().toString().trim())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(release -> {
                    CustomizedUtil.showToast(release.getMessage());
                    // Result 1 closes the editor; any other result keeps the screen open with the
                    // server's message already shown.
                    if (release.getResult() == 1) {
                        finish();
                    }
                }, throwable -> {
                    L.v(TAG, "保存资料失败" + throwable);
                    CustomizedUtil.showToast("保存资料失败");
                });
    }

    /** Runs a load request and hands its answer to the callback on the main thread. */
    protected <T> void request(Flowable<T> call, io.reactivex.functions.Consumer<T> onAnswer) {
        // Failures are only logged, so a failed load leaves the fields as the layout set them.
        call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAnswer, throwable -> L.v(TAG, "获取资料失败" + throwable));
    }
}
