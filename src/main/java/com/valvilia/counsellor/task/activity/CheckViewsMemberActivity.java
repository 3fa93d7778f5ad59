/*
 * Shows the members of one task in a list and lets the user pick one as the contributor, returning
 * the pick to the caller. onCreate binds the views, creates the empty list, reads the token, task
 * id and preselected id, then starts the task request. The response is flattened into one list of
 * rows, and the row whose data id matches the preselected id is checked. Taps move the check to
 * another row. Confirming sends the chosen id, name and type back with result code 1000, while the
 * back arrow closes without a result.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TaskInfo;
import com.valvilia.counsellor.entity.ViewsMemberBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CheckViewsMemberAdapter;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CheckViewsMemberActivity extends MainBaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    @BindView(R.id.rl_view)
    RecyclerView rl_view;

    /**
     * Passed as the result code, not a request code, so the caller must compare resultCode with
     * 1000 to read the extras.
     */
    private static final int CHECK_MEMBER_BACK = 1000;

    private final static String TAG = "CheckViewsMemberActivity";

    /**
     * Read from shared preferences in initView and sent with the task request.
     */
    String token;
    /**
     * vbId starts as the preselected dataId and is overwritten by a tapped row. vbName and vbType
     * are set by the preselected row or a tap, so confirming without either returns null and 0.
     */
    int vbId;
    String vbName;
    int vbType;
    int rwId;
    private int taskId;
    private Disposable disposable;

    /**
     * Created in initData and filled when the request succeeds; the adapter, the preselection loop
     * and the tap handler all index this same list, so adapter positions line up with mList.
     */
    List<ViewsMemberBean.ResponseBean> mList;
    CheckViewsMemberAdapter cvmAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_views_member_layout);
        ButterKnife.bind(this);
        // initData has to run before initView, because initView starts the request whose success
        // callback appends to mList.
        initData();
        initView();
    }

    private void initView() {
        tv_title_name.setText("选择贡献者");
        token = SharedPreferenceModule.getInstance().getString("token");
        rwId = SharedPreferenceModule.getInstance().getInt("rwId");
        // Both ids fall back to 0 when their extra is absent, so with no vbId extra only a row
        // whose data id is 0 would start checked.
        taskId = getIntent().getIntExtra("taskId", 0);
        vbId = getIntent().getExtras().getInt("vbId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(layoutManager);
        reqMember();
    }

    /**
     * The request runs on a new thread and its result is handled on the main thread, because the
     * callbacks touch mList and the RecyclerView; the subscription is kept so onDestroy can cancel
     * it.
     */
    private void reqMember() {
        disposable = HttpClient.getInstance().service.taskInfo(token, taskId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskInfo>() {
                    @Override
                    public void accept(@NonNull TaskInfo taskInfo) throws Exception {
                        // Only result 1 builds the list; any other result leaves the list empty
                        // and the RecyclerView without an adapter, and only the log line after
                        // this block runs.
                        if (taskInfo.getResult() == 1) {
                            // The manager comes first, then academicians, experts and observers
                            List<ViewsMemberBean.ResponseBean> list = new ArrayList<>();
                            // The manager row is added without a null check, so a successful
                            // response needs getManagerJson() set; the other three groups are
                            // skipped when null or empty.
                            ViewsMemberBean.ResponseBean rb = new ViewsMemberBean.ResponseBean();
                            rb.setDuty(taskInfo.getResponse().getManagerJson().getDuty());
                            rb.setExpertName(taskInfo.getResponse().getManagerJson().getName());
                            rb.setPortrait(taskInfo.getResponse().getManagerJson().getPortrait());
                            rb.setDataId(taskInfo.getResponse().getManagerJson().getDataId());
                            rb.setType(taskInfo.getResponse().getManagerJson().getType());
                            list.add(rb);

                            if (taskInfo.getResponse().getAcadList() != null && !taskInfo.getResponse().getAcadList().isEmpty()) {
                                for (int i = 0; i < taskInfo.getResponse().getAcadList().size(); i++) {
                                    ViewsMemberBean.ResponseBean rb1 = new ViewsMemberBean.ResponseBean();
                                    rb1.setExpertName(taskInfo.getResponse().getAcadList().get(i).getExpertName());
                                    rb1.setPortrait(taskInfo.getResponse().getAcadList().get(i).getPortrait());
                                    rb1.setDuty(taskInfo.getResponse().getAcadList().get(i).getDuty());
                                    rb1.setDataId(taskInfo.getResponse().getAcadList().get(i).getDataId());
                                    rb1.setType(taskInfo.getResponse().getAcadList().get(i).getType());
                                    list.add(rb1);
                                }
                            }
                            if (taskInfo.getResponse().getExpertList() != null && !taskInfo.getResponse().getExpertList().isEmpty()) {
                                for (int i = 0; i < taskInfo.getResponse().getExpertList().size(); i++) {
                                    ViewsMemberBean.ResponseBean rb1 = new ViewsMemberBean.ResponseBean();
                                    rb1.setExpertName(taskInfo.getResponse().getExpertList().get(i).getExpertName());
                                    rb1.setPortrait(taskInfo.getResponse().getExpertList().get(i).getPortrait());
                                    rb1.setDuty(taskInfo.getResponse().getExpertList().get(i).getDuty());
                                    rb1.setDataId(taskInfo.getResponse().getExpertList().get(i).getDataId());
                                    rb1.setType(taskInfo.getResponse().getExpertList().get(i).getType());
                                    list.add(rb1);
                                }
                            }
                            // Observers are copied like the other groups, except that the name
                            // comes from getName, as for the manager, rather than getExpertName.
                            if (taskInfo.getResponse().getObserverJson() != null && !taskInfo.getResponse().getObserverJson().isEmpty()) {
                                for (int i = 0; i < taskInfo.getResponse().getObserverJson().size(); i++) {
                                    ViewsMemberBean.ResponseBean rb1 = new ViewsMemberBean.ResponseBean();
                                    rb1.setExpertName(taskInfo.getResponse().getObserverJson().get(i).getName());
                                    rb1.setPortrait(taskInfo.getResponse().getObserverJson().get(i).getPortrait());
                                    rb1.setDuty(taskInfo.getResponse().getObserverJson().get(i).getDuty());
                                    rb1.setType(taskInfo.getResponse().getObserverJson().get(i).getType());
                                    rb1.setDataId(taskInfo.getResponse().getObserverJson().get(i).getDataId());
                                    list.add(rb1);
                                }
                            }

                            // The adapter wraps this same list object, so later changes to row
                            // check flags show once notifyDataSetChanged is called.
                            mList.addAll(list);
                            cvmAdapter = new CheckViewsMemberAdapter(mList);
                            // Every row whose data id equals vbId is checked, and the last match
                            // sets vbName and vbType. For example, with vbId 7 and rows 3, 7 and
                            // 9, only the second row is checked and its name and type are kept;
                            // with no match nothing is checked.
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getDataId() == vbId) {
                                    mList.get(i).setCheck(true);
                                    vbName = mList.get(i).getExpertName();
                                    vbType = mList.get(i).getType();
                                }
                            }
                            // Clearing every row before checking the tapped one keeps at most one
                            // row selected, and the tapped row's id, name and type become what
                            // confirm returns.
                            cvmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                                    for (ViewsMemberBean.ResponseBean bean : mList) {
                                        bean.setCheck(false);
                                    }
                                    vbId = mList.get(position).getDataId();
                                    vbName = mList.get(position).getExpertName();
                                    vbType = mList.get(position).getType();
                                    mList.get(position).setCheck(true);
                                    // The whole list is refreshed because the previously checked
                                    // row can be anywhere in it.
                                    cvmAdapter.notifyDataSetChanged();
                                }
                            });
                            rl_view.setAdapter(cvmAdapter);
                        }

                        L.v(TAG, "获取观点成员");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures are only logged; the list stays empty and vbId keeps the
                        // preselected value, so confirming still returns that id.
                        L.v(TAG, "获取观点成员失败" + throwable);
                    }
                });
    }

    private void initData() {
        mList = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late response from touching mList and the views after destruction;
        // disposable is null only if the request was never started.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void click(View view) {
        switch (view.getId()) {
            // Finishing without setResult gives the caller RESULT_CANCELED and no extras.
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // The extras carry the current selection fields under the keys vbId, vbName and
                // vbType, which the caller reads back.
                Intent intent = new Intent();
                intent.putExtra("vbId", vbId);
                intent.putExtra("vbName", vbName);
                intent.putExtra("vbType",vbType);
                setResult(CHECK_MEMBER_BACK, intent);
                finish();
                break;
        }
    }
}
