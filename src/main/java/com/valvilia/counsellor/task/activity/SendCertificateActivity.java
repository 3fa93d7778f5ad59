/*
 * Shows the list of certificate recipients for one task and lets the user pick several before
 * moving on to the issuing screen. launch passes taskId and taskName as intent extras. initView
 * reads them along with the stored token, then reqList fetches the list off the main thread and
 * installs an adapter whose item taps toggle each entry's check flag and keep checkList in step.
 * bt_next hands checkList to SendCertificateEndActivity, and an OK result from there is passed
 * back to this screen's caller before it closes.
 */
package com.valvilia.counsellor.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CertificateAdapter;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SendCertificateActivity extends MainBaseActivity {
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
    CertificateAdapter cAdapter;
    /**
     * Every entry returned by the server, in adapter order; the positions delivered by item clicks
     * index into this list.
     */
    List<CertificateBean.ResponseBean> cList;
    /**
     * Entries the user has ticked, in the order they were tapped; its first element decides the
     * name shown in tv_name.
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
        setContentView(R.layout.activity_send_certificate_layout);
        // Binding has to follow setContentView so the views exist, and precede initView, which
        // writes to them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Starts the screen for a result; the extra keys here must match the ones initView reads back.
     */
    public static void launch(Activity at, int taskId, String taskName, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskName", taskName);
        intent.setClass(at, SendCertificateActivity.class);
        at.startActivityForResult(intent, requestCode);
    }

    private void initView() {
        tv_title_name.setText("发放电子证书");
        tv_title_finish.setText("确认");
        tv_title_finish.setVisibility(View.GONE);
        cList = new ArrayList<>();
        checkList = new ArrayList<>();
        token = SharedPreferenceModule.getInstance().getString("token");
        // Falls back to 0 when the launching intent carries no taskId.
        taskId = getIntent().getIntExtra("taskId", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        taskName = getIntent().getStringExtra("taskName");
        tv_desc.setText(String.format(getString(R.string.page_info), taskName));
        tv_time.setText(TimeUtils.getNowString());
        // This second call overwrites the first, so the date is shown in the year-month-day
        // pattern.
        tv_time.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy年MM月dd日")));
        rl_view.setLayoutManager(linearLayoutManager);
        // Called last because the response handler relies on cList, checkList and the layout
        // manager already being set up.
        reqList();
    }

    private void reqList() {
        // The request runs on a new thread and results are delivered on the main thread, since
        // both callbacks touch views.
        HttpClient.getInstance().service.sendCert(token, taskId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CertificateBean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull CertificateBean bean) throws Exception {
                // Only a result code of 1 fills the list and attaches the adapter; any other code
                // is just logged and the list stays empty.
                if (bean.getResult() == 1) {
                    cList.addAll(bean.getResponse());
                    cAdapter = new CertificateAdapter(cList);
                    cAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Tapping an unchecked row sets its flag and appends it to checkList,
                            // and tapping it again clears the flag and removes it. This works
                            // because the same object sits in both lists.
                            if (cList.get(position).isCheck()) {
                                cList.get(position).setCheck(false);
                                checkList.remove(cList.get(position));
                            } else {
                                cList.get(position).setCheck(true);
                                checkList.add(cList.get(position));
                            }
                            // When checkList becomes empty, tv_name keeps the last name it showed,
                            // because only a non-empty list updates it.
                            if (checkList != null && checkList.size() > 0) {
                                pName = checkList.get(0).getExpertName();
                                tv_name.setText(pName);
                            }
                            // Only the tapped row is rebound, which is enough to redraw its check
                            // state.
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
                // Errors are only logged, so the screen stays with no adapter.
                L.v(TAG, "获取证书成员列表失败" + throwable);
            }
        });
    }

    @OnClick({R.id.tv_title_finish, R.id.bt_next, R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_next:
                // checkList is passed even when empty; the next screen checks for that before
                // sending anything.
                SendCertificateEndActivity.launch(this, checkList, taskId, taskName, 2000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK coming back, whatever the request code, closes this screen and reports OK
        // upward; other result codes are ignored.
        switch (resultCode) {
            case RESULT_OK:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
