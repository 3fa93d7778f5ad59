/*
 * Lets the user pick one convener for a task from a server list and submit it, returning the
 * chosen name to the caller. launch passes taskId in the intent. onCreate binds views, creates the
 * list and then reads the token and taskId before requesting members. A row tap stores that row's
 * id, name and type, and confirm sends them. Only the member request is kept in memberDisposable
 * for disposal in onDestroy.
 */
package com.valvilia.counsellor.task.activity;

import android.app.Activity;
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
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CheckConvenorAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CheckConvenorActivity extends MainBaseActivity {

    private static final String TAG = "CheckConvenorActivity";

    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

   String token;
   int rwId;
   private int taskId;
   int expertId;
   /**
    * vbName stays null until a row is tapped, and confirm treats null as "nothing chosen".
    */
   String vbName;
   int vbType;

   CheckConvenorAdapter cvmAdapter;
   List<SplList.ResponseBean> mList;
   private Disposable memberDisposable;

    /**
     * On success the caller receives RESULT_OK with a "vbName" extra for requestCode.
     */
    public static void launch(Activity activity, int taskId, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.setClass(activity, CheckConvenorActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_views_member_layout);
        ButterKnife.bind(this);
        // initData creates mList before initView starts the request that appends to it.
        initData();
        initView();
    }

    private void initView() {
        tv_title_name.setText("指定召集人");
        token = SharedPreferenceModule.getInstance().getString("token");
        rwId = SharedPreferenceModule.getInstance().getInt("rwId");
        // A missing extra falls back to 0, which is then sent to the server.
        taskId = getIntent().getIntExtra("taskId",0);
        //调整列表为纵向模式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rl_view.setLayoutManager(linearLayoutManager);

        reqMember();
    }

    private void reqMember() {
        // The request runs on a new thread and its result is handled on the main thread, where the
        // adapter is built.
        memberDisposable = HttpClient.getInstance().service.taskSpl(token,"",10,taskId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SplList>() {
                    @Override
                    public void accept(@NonNull SplList splList) throws Exception {
                        // reqMember runs once per screen, so the list holds only this one
                        // response.
                        mList.addAll(splList.getResponse());
                        cvmAdapter = new CheckConvenorAdapter(mList);
                        cvmAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Unchecks every row before checking the tapped one, so at most
                                // one row is ever marked. For example, tapping row 1 after row 3
                                // leaves only row 1 checked, with its values in the selection
                                // fields.
                                for (SplList.ResponseBean responseBean : mList){
                                    responseBean.setCheck(false);
                                }

                                expertId = mList.get(position).getDataId();
                                vbName = mList.get(position).getExpertName();
                                vbType = mList.get(position).getType();
                                mList.get(position).setCheck(true);
                                // Full refresh, because both the old and the new checked rows must
                                // redraw.
                                cvmAdapter.notifyDataSetChanged();
                            }
                        });
                        rl_view.setAdapter(cvmAdapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On failure the error is only logged, leaving an empty list.
                        L.v(TAG,"获取召集人列表失败"+throwable);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // memberDisposable is set only once initView has run, so the check covers a destroy that
        // happens before that.
        if (memberDisposable != null) {
            memberDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initData() {
        mList = new ArrayList<>();

    }

    @OnClick({R.id.iv_back,R.id.tv_confirm})
    public void click(View view) {
        int viewId = view.getId();
        if(viewId == R.id.iv_back){
            finish();
        }else if(viewId == R.id.tv_confirm){
            // If no row was tapped, vbName is still null and nothing is sent.
            if (vbName == null) {
                return;
            }
            // Sends taskId, expertId and vbType; vbName is only returned to the caller.
            HttpClient.getInstance().service.setTaskConvener(token, taskId, expertId,vbType)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Release>() {
                        @Override
                        public void accept(Release release) throws Exception {
                            // The screen closes only after the server call succeeds, with result
                            // 1. Otherwise it stays open with the server's message.
                            if (release.getResult() != 1) {
                                CustomizedUtil.showToast(release.getMessage());
                                return;
                            }
                            Intent intent2 = new Intent();
                            intent2.putExtra("vbName",vbName);
                            setResult(RESULT_OK,intent2);
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // A network error is only logged, and the screen stays open.
                            L.v(TAG,"设置召集人失败"+throwable);
                        }
                    });
        }
    }


}
