/*
 * Confirms the recipients picked on the previous screen, lets the user choose one of three
 * options, and submits the certificate issue request for the task. launch puts the selected
 * entries into the intent as a parcelable list. initView reads them back into checkList and shows
 * them in a horizontal list with the first option preselected. The three iv_check views act as a
 * single choice, and bt_next turns checkList plus that choice into two comma-separated strings
 * sent through trackAdd. A successful result sets RESULT_OK and closes, which
 * SendCertificateActivity passes on to its own caller.
 */
package com.valvilia.counsellor.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CertificateBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CertificateEndAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SendCertificateEndActivity extends MainBaseActivity {
    private static final String TAG = "SendCertificateActivity";
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_org)
    TextView tv_org;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.bt_next)
    Button bt_next;
    /**
     * iv_check1, iv_check2 and iv_check3 form one choice: a click selects exactly one of them and
     * clears the other two, and iv_check1 starts selected.
     */
    @BindView(R.id.iv_check1)
    ImageView iv_check1;
    @BindView(R.id.iv_check2)
    ImageView iv_check2;
    @BindView(R.id.iv_check3)
    ImageView iv_check3;
    CertificateEndAdapter cAdapter;
    List<CertificateBean.ResponseBean> cList;
    /**
     * Recipients received through launch. The adapter displays this list and bt_next sends it.
     */
    List<CertificateBean.ResponseBean> checkList;
    LoadingDialog loadingDialog;
    String pName;
    String token;
    int taskId;
    String taskName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_certificate_end_layout);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The cast requires the caller to pass an ArrayList, and ResponseBean has to be Parcelable for
     * the extra to carry it.
     */
    public static void launch(Activity at, List<CertificateBean.ResponseBean> cList, int taskId, String taskName, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskName", taskName);
        intent.putParcelableArrayListExtra("list", (ArrayList) cList);
        intent.setClass(at, SendCertificateEndActivity.class);
        at.startActivityForResult(intent, requestCode);
    }

    private void initView() {
        tv_title_name.setText("发放电子证书");
        tv_title_finish.setText("确认");
        tv_title_finish.setVisibility(View.GONE);
        cList = new ArrayList<>();
        // This is null when the intent has no "list" extra; bt_next checks for null before using
        // it.
        checkList = getIntent().getParcelableArrayListExtra("list");
        token = SharedPreferenceModule.getInstance().getString("token");
        taskId = getIntent().getIntExtra("taskId", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal here, unlike the vertical list on the selection screen.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        taskName = getIntent().getStringExtra("taskName");
        tv_desc.setText(String.format(getString(R.string.page_info), taskName));
        tv_time.setText(TimeUtils.getNowString());
        tv_time.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy年MM月dd日")));
        rl_view.setLayoutManager(linearLayoutManager);
        // Preselecting the first option means bt_next finds a chosen option even if the user never
        // taps one.
        iv_check1.setSelected(true);
        // The adapter shows checkList directly, and no item click listener is attached, so the
        // recipients cannot be changed on this screen.
        cAdapter = new CertificateEndAdapter(checkList);
        rl_view.setAdapter(cAdapter);
    }

    private void reqList() {
        HttpClient.getInstance().service.sendCert(token, taskId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CertificateBean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull CertificateBean bean) throws Exception {
                if (bean.getResult() == 1) {
                    cList.addAll(bean.getResponse());
                    cAdapter = new CertificateEndAdapter(cList);
                    cAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (cList.get(position).isCheck()) {
                                cList.get(position).setCheck(false);
                                checkList.remove(cList.get(position));
                            } else {
                                cList.get(position).setCheck(true);
                                checkList.add(cList.get(position));
                            }
                            if (checkList != null && checkList.size() > 0) {
                                pName = checkList.get(0).getExpertName();
                                tv_name.setText(pName);
                            }
                            cAdapter.notifyItemChanged(position);
                        }
                    });
                    rl_view.setAdapter(cAdapter);
                }
                L.v(TAG, "获取证书成员列表" + bean.getResult() + "===" + bean.getMessage());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                L.v(TAG, "获取证书成员列表失败" + throwable);
            }
        });
    }

    @OnClick({R.id.tv_title_finish, R.id.bt_next, R.id.iv_back, R.id.iv_check1, R.id.iv_check2, R.id.iv_check3})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each of the three cases sets its own view selected and the other two unselected, so
            // the selection acts like a radio group.
            case R.id.iv_check1:
                iv_check1.setSelected(true);
                iv_check2.setSelected(false);
                iv_check3.setSelected(false);
                break;
            case R.id.iv_check2:
                iv_check1.setSelected(false);
                iv_check2.setSelected(true);
                iv_check3.setSelected(false);
                break;
            case R.id.iv_check3:
                iv_check1.setSelected(false);
                iv_check2.setSelected(false);
                iv_check3.setSelected(true);
                break;
            case R.id.bt_next:
                String str = "";
                String showStr = "";
                // A null or empty list shows a prompt toast in the else branch and sends nothing.
                if (checkList != null && checkList.size() > 0) {
                    for (CertificateBean.ResponseBean bean : checkList) {
                        // Builds one type|dataId pair per recipient. Example: beans (type 1,
                        // dataId 10) and (type 2, dataId 11) give str "1|10,2|11,".
                        str = str + bean.getType() + "|" + bean.getDataId() + ",";
                        // Every recipient gets the same option code: 0, 1 or 2 for the first,
                        // second or third view. With iv_check2 selected and two recipients,
                        // showStr becomes "1,1,".
                        if (iv_check1.isSelected()) {
                            showStr = showStr + "0" + ",";
                        } else if (iv_check2.isSelected()) {
                            showStr = showStr + "1" + ",";
                        } else if (iv_check3.isSelected()) {
                            showStr = showStr + "2" + ",";
                        }
                    }
                    // Drops the trailing comma from both strings, turning the example into
                    // "1|10,2|11" and "1,1".
                    if (str.length() > 0) {
                        str = str.substring(0, str.length() - 1);
                        showStr = showStr.substring(0, showStr.length() - 1);
                    }
                    // The dialog is shown before the request and dismissed on both the success
                    // path and the error path.
                    loadingDialog = new LoadingDialog(SendCertificateEndActivity.this);
                    loadingDialog.show();
                    // The request runs on a new thread and both callbacks are delivered on the
                    // main thread, where they update the UI.
                    HttpClient.getInstance().service.trackAdd(token, taskId, str, taskName, showStr).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Release>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Release release) throws Exception {
                            // Only a result code of 1 sets RESULT_OK and closes the screen; with
                            // any other code the user stays here and can retry.
                            if (release.getResult() == 1) {
                                setResult(RESULT_OK);
                                finish();
                            }
                            // The server's message is toasted whether or not the result succeeded.
                            CustomizedUtil.showToast(release.getMessage());
                            loadingDialog.dismiss();
                            L.v(TAG, "发放证书" + release.getMessage() + "===" + release.getResult());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                            // On a network or parsing error the screen stays open with a fixed
                            // failure toast.
                            L.v(TAG, "发放证书失败" + throwable);
                            CustomizedUtil.showToast("发放证书失败");
                            loadingDialog.dismiss();
                        }
                    });
                    // Logged right after subscribing, so it prints before the server replies.
                    L.v(TAG, "最终的变量值为：" + str+"\ntaskId:"+taskId+"\ntaskName:"+taskName);
                } else {
                    CustomizedUtil.showToast("请选择证书发放对象");
                }
                break;
        }
    }
}
