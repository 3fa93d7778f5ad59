/*
 * Shows and edits the policy elements of one task in nine text fields. launch passes the task id
 * and whether editing is allowed. onCreate binds the views, locks the fields and hides the save
 * button when editing is not allowed, then fetches the saved elements and fills the fields. Save
 * and back both go through onClick. Save posts all nine texts and closes the screen only when the
 * server accepts them, while back closes at once. A separate link opens a static screen that lists
 * the required elements.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.PolicyElements;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FactorActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * canEdit decides whether the fields accept input and whether the save button is shown.
     */
    public static void launch(Context context, int taskId,boolean canEdit) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.putExtra("canEdit", canEdit);
        intent.setClass(context, FactorActivity.class);
        context.startActivity(intent);
    }

    /**
     * The title and action views are filled by ButterKnife.bind in onCreate, so they are null
     * before that call.
     */
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factor);
        // Binding must come before the canEdit block, because that block and every later step use
        // the bound fields.
        ButterKnife.bind(this, this);
        // A missing extra counts as read-only.
        boolean canEdit = getIntent().getBooleanExtra("canEdit", false);
        // Clearing both focus flags keeps each field showing text while refusing the keyboard, so
        // a read-only view cannot change content that save would later send.
        if (!canEdit) {
            tv_title_finish.setVisibility(View.GONE);
            et_policy_name.setFocusable(false);
            et_policy_name.setFocusableInTouchMode(false);
            et_policyGoal.setFocusable(false);
            et_policyGoal.setFocusableInTouchMode(false);
            et_policyBody.setFocusable(false);
            et_policyBody.setFocusableInTouchMode(false);
            et_policyTools.setFocusable(false);
            et_policyTools.setFocusableInTouchMode(false);
            et_policyObject.setFocusable(false);
            et_policyObject.setFocusableInTouchMode(false);
            et_implementPath.setFocusable(false);
            et_implementPath.setFocusableInTouchMode(false);
            et_costAnalysis.setFocusable(false);
            et_costAnalysis.setFocusableInTouchMode(false);
            et_effectsAnalysis.setFocusable(false);
            et_effectsAnalysis.setFocusableInTouchMode(false);
            et_others.setFocusable(false);
            et_others.setFocusableInTouchMode(false);
        }
        // Both views share this activity's onClick, which switches on the view id.
        tv_title_finish.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // Opens the reference screen without leaving this one.
        findViewById(R.id.tv_factor_detail).setOnClickListener(v -> FactorDetailActivity.launch(this));
        // The task id is read from the intent again here, defaulting to 0 as in launch.
        HttpClient.getInstance().service.getTaskPolicyElements(SharedPreferenceModule.getInstance().getString("token"), getIntent().getIntExtra("taskId", 0)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PolicyElements>() {
            @Override
            public void accept(PolicyElements policyElements) throws Exception {
                // The fields are filled only when the server reports result 1; any other result
                // leaves them empty with no message.
                if (policyElements.getResult() == 1) {
                    et_costAnalysis.setText(policyElements.getResponse().getCostAnalysis());
                    et_effectsAnalysis.setText(policyElements.getResponse().getEffectsAnalysis());
                    et_implementPath.setText(policyElements.getResponse().getImplementPath());
                    et_others.setText(policyElements.getResponse().getOthers());
                    et_policy_name.setText(policyElements.getResponse().getPolicyName());
                    et_policyBody.setText(policyElements.getResponse().getPolicyBody());
                    et_policyGoal.setText(policyElements.getResponse().getPolicyGoal());
                    et_policyObject.setText(policyElements.getResponse().getPolicyObject());
                    et_policyTools.setText(policyElements.getResponse().getPolicyTools());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed load also hides the save button, so the empty fields cannot be posted
                // over what the server already holds.
                tv_title_finish.setVisibility(View.GONE);
                CustomizedUtil.showToast("获取政策要素失败");
            }
        });
    }

    /**
     * Nine input fields in a fixed order; the save request and the hintKey calls both list them
     * all.
     */
    @BindView(R.id.et_policy_name)
    EditText et_policy_name;
    @BindView(R.id.et_policyGoal)
    EditText et_policyGoal;
    @BindView(R.id.et_policyBody)
    EditText et_policyBody;
    @BindView(R.id.et_policyTools)
    EditText et_policyTools;
    @BindView(R.id.et_policyObject)
    EditText et_policyObject;
    @BindView(R.id.et_implementPath)
    EditText et_implementPath;
    @BindView(R.id.et_costAnalysis)
    EditText et_costAnalysis;
    @BindView(R.id.et_effectsAnalysis)
    EditText et_effectsAnalysis;
    @BindView(R.id.et_others)
    EditText et_others;

    /**
     * Handles the save and back views; other ids fall through without action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The save request sends the token, the task id and the nine field texts, with an
            // empty string placed between the effects analysis and the others text.
            case R.id.tv_title_finish:
                // 政策清单保存接口
                HttpClient.getInstance().service.addTaskPolicyElements(SharedPreferenceModule.getInstance().getString("token")
                        , getIntent().getIntExtra("taskId", 0)
                        , et_policy_name.getText().toString()
                        , et_policyGoal.getText().toString()
                        , et_policyBody.getText().toString()
                        , et_policyTools.getText().toString()
                        , et_policyObject.getText().toString()
                        , et_implementPath.getText().toString()
                        , et_costAnalysis.getText().toString()
                        , et_effectsAnalysis.getText().toString()
                        , ""
                        , et_others.getText().toString())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Release>() {
                            @Override
                            public void accept(Release release) throws Exception {
                                // A refused save leaves the screen open with the server's message.
                                if (release.getResult() != 1) {
                                    CustomizedUtil.showToast(release.getMessage());
                                    return;
                                }
                                // Before finishing, hintKey runs on every field in the same order
                                // that the back branch uses.
                                CustomizedUtil.hintKey(et_costAnalysis);
                                CustomizedUtil.hintKey(et_effectsAnalysis);
                                CustomizedUtil.hintKey(et_implementPath);
                                CustomizedUtil.hintKey(et_others);
                                CustomizedUtil.hintKey(et_policy_name);
                                CustomizedUtil.hintKey(et_policyBody);
                                CustomizedUtil.hintKey(et_policyGoal);
                                CustomizedUtil.hintKey(et_policyObject);
                                CustomizedUtil.hintKey(et_policyTools);
                                finish();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                CustomizedUtil.showToast("保存失败");
                            }
                        });
                break;

            // Back leaves without saving, so any unsaved edits are discarded.
            case R.id.iv_back:
                CustomizedUtil.hintKey(et_costAnalysis);
                CustomizedUtil.hintKey(et_effectsAnalysis);
                CustomizedUtil.hintKey(et_implementPath);
                CustomizedUtil.hintKey(et_others);
                CustomizedUtil.hintKey(et_policy_name);
                CustomizedUtil.hintKey(et_policyBody);
                CustomizedUtil.hintKey(et_policyGoal);
                CustomizedUtil.hintKey(et_policyObject);
                CustomizedUtil.hintKey(et_policyTools);
                finish();
                break;
        }
    }
}
