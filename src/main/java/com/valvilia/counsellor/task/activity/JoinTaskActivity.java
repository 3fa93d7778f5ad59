/*
 * Lists applicants for a task, lets the user check some or all of them, and submits the checked
 * relation ids in one approval request. initView reads the stored token and calls reqInfo. reqInfo
 * fetches the list for the taskId extra and rebuilds one inflated row per entry; each row's check
 * icon adds or removes its id in relationInfoIdsList. The select-all icon reruns reqInfo with the
 * new state, which marks every row and adds or removes every id. Confirm joins the held ids with
 * commas and closes the screen when the reply's result is 1.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.JoinTaskBean;
import com.valvilia.counsellor.entity.StringRelease;
import com.valvilia.counsellor.entity.ViewPointBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.LoadingDialog;
import com.valvilia.counsellor.view.MyRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * description:入会申请
 */
public class JoinTaskActivity extends MainBaseActivity {
    private static final String TAG = "JoinTaskActivity";
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.iv_choose_all)
    ImageView iv_choose_all;
    int rwId;
    @BindView(R.id.ll_join_list)
    LinearLayout ll_join_list;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @BindView(R.id.rl_view)
    MyRecyclerView rl_view;
    String token;
    @BindView(R.id.sl_data)
    ScrollView sl_data;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    List<ViewPointBean.ResponseBean.TaskStandpointInfosBean> vList;
    LoadingDialog loadingDialog; //加载动画
    /**
     * Ids of the checked rows, as strings. Shared by the row listeners, the select-all refetch and
     * confirm, and it outlives each rebuild of the rows.
     */
    private ArrayList<String> relationInfoIdsList = new ArrayList<>();
    /**
     * Reused buffer for convert, emptied at the start of each call.
     */
    private StringBuilder relationInfoIds = new StringBuilder();

    /**
     * reqInfo reads this extra on every fetch, and it defaults to 0.
     */
    public static void launch(Context context, int taskId) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.setClass(context, JoinTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_task_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_title_name.setText("申请加入议题");
        vList = new ArrayList<>();
        SharedPreferenceModule netSp = SharedPreferenceModule.getInstance();
        token = netSp.getString("token");
        rwId = netSp.getInt("rwId");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(manager);
        rl_view.setNestedScrollingEnabled(false);

        // The first load passes false, so every row starts unchecked.
        reqInfo(false);
    }


    /**
     * isChoose is the state applied to every row: true checks all and adds each id once, false
     * unchecks all and removes each id.
     */
    private void reqInfo(boolean isChoose) {
        L.v(TAG, "rwid为" + rwId);
        // The request runs on a new thread, and both consumers run on the main thread where they
        // touch views.
        HttpClient.getInstance().service.applyTaskExpertList(token, getIntent().getIntExtra("taskId", 0))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JoinTaskBean>() {
                    @Override
                    public void accept(@NonNull JoinTaskBean bean) throws Exception {
                        // Only result 1 changes the screen. Other results leave the current rows
                        // and icons as they were.
                        if (bean.getResult() == 1) {
                            // A null or empty list shows the empty view and hides confirm.
                            if (bean.getResponse() == null || bean.getResponse().isEmpty()) {
                                sl_data.setVisibility(View.GONE);
                                ll_empty.setVisibility(View.VISIBLE);
                                bt_confirm.setVisibility(View.GONE);
                            } else {
                                sl_data.setVisibility(View.VISIBLE);
                                bt_confirm.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                                // Old rows are removed first, so a refetch replaces the rows
                                // rather than adding a second copy.
                                ll_join_list.removeAllViews();
                                for (int i = 0; i < bean.getResponse().size(); i++) {
                                    // The click listener needs an effectively final copy of the
                                    // loop index to find its entry later.
                                    int finalI = i;
                                    View view = LayoutInflater.from(JoinTaskActivity.this).inflate(R.layout.item_join, null);
                                    TextView nameTv = view.findViewById(R.id.tv_name);
                                    nameTv.setText(bean.getResponse().get(i).getExpertName());
                                    TextView tv_desc = view.findViewById(R.id.tv_desc);
                                    ImageView icon = view.findViewById(R.id.iv_icon);
                                    ImageView iv_choose = view.findViewById(R.id.iv_choose);

                                    if (isChoose) {
                                        iv_choose.setSelected(true);
                                        // The contains check keeps ids unique. For example, with
                                        // "5" already checked by hand, select-all over ids 5 and 7
                                        // yields ["5","7"], not ["5","5","7"].
                                        if (!relationInfoIdsList.contains(String.valueOf(bean.getResponse().get(i).getRelationInfoId()))) {
                                            relationInfoIdsList.add(String.valueOf(bean.getResponse().get(i).getRelationInfoId()));
                                        }
                                    } else {
                                        iv_choose.setSelected(false);
                                        if (relationInfoIdsList != null && !relationInfoIdsList.isEmpty()) {
                                            // remove(Object) drops the first equal string. An id
                                            // held once is therefore fully cleared, and ids not in
                                            // the list are ignored.
                                            relationInfoIdsList.remove(String.valueOf(bean.getResponse().get(i).getRelationInfoId()));
                                        }
                                    }
                                    iv_choose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Toggles only this row. Unchecking removes its id and
                                            // checking appends it; the select-all icon is left as
                                            // it is.
                                            if (iv_choose.isSelected()) {
                                                iv_choose.setSelected(false);
                                                if (relationInfoIdsList != null && !relationInfoIdsList.isEmpty()) {
                                                    relationInfoIdsList.remove(String.valueOf(bean.getResponse().get(finalI).getRelationInfoId()));
                                                }
                                            } else {
                                                relationInfoIdsList.add(String.valueOf(bean.getResponse().get(finalI).getRelationInfoId()));
                                                iv_choose.setSelected(true);
                                            }
                                        }
                                    });


                                    tv_desc.setText(bean.getResponse().get(i).getDuty());
                                    // The avatar is loaded into the row's icon, cropped to a
                                    // circle.
                                    RequestOptions options = new RequestOptions().circleCrop();
                                    Glide.with(JoinTaskActivity.this)
                                            .load(bean.getResponse().get(i).getPortrait())
                                            .apply(options)
                                            .into(icon);
                                    // Rows are added in response order, one per entry.
                                    ll_join_list.addView(view);
                                }
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Rows exist only after a successful load, so this was a select-all
                        // toggle. Restore the icon to match the rows that were kept.
                        if (ll_join_list.getChildCount() > 0) {
                            iv_choose_all.setSelected(!isChoose);
                        }
                        // The failure toast appears whether or not the icon was restored.
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                });

    }

    //    list去指定字符转换为string
    private String convert(ArrayList<String> relationInfoIdsList) {
        // Joins ids with commas and no trailing comma, so ["12","40","7"] becomes "12,40,7". The
        // shared buffer is cleared first so earlier calls leave nothing behind.
        relationInfoIds.setLength(0);
        for (int i = 0; i < relationInfoIdsList.size(); i++) {
            if (i != relationInfoIdsList.size() - 1) {
                relationInfoIds.append(relationInfoIdsList.get(i) + ",");
            } else {
                relationInfoIds.append(relationInfoIdsList.get(i));
            }
        }
        return relationInfoIds.toString();
    }

    @OnClick({R.id.iv_back, R.id.iv_choose_all, R.id.bt_confirm})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_choose_all:
                // The icon flips before the refetch, and reqInfo then applies the new state to
                // every row. If the refetch fails while rows exist, the icon is flipped back.
                if (iv_choose_all.isSelected()) {
                    iv_choose_all.setSelected(false);
                    reqInfo(false);
                } else {
                    iv_choose_all.setSelected(true);
                    reqInfo(true);
                }
                break;
            case R.id.bt_confirm:
                // Submits only when at least one id is held. Otherwise a toast asks for a
                // selection.
                if (relationInfoIdsList != null && !relationInfoIdsList.isEmpty()) {

                    // Each submission creates and shows a new dialog, which both callbacks
                    // dismiss.
                    loadingDialog = new LoadingDialog(JoinTaskActivity.this);
                    loadingDialog.show();
                    // All ids go in one comma-separated string.
                    HttpClient.getInstance().service.agreeApply(token, convert(relationInfoIdsList))
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<StringRelease>() {
                                @Override
                                public void accept(StringRelease release) throws Exception {
                                    if (release.getResult() == 1) {
                                        // Result 1 closes the screen. Any other result just hides
                                        // the dialog so the user can retry.
                                        finish();
                                    }
                                    loadingDialog.dismiss();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Failures only hide the dialog. The selection is kept, and
                                    // nothing is shown to the user.
                                    loadingDialog.dismiss();
                                }
                            });
                } else {
                    ToastUtils.showShort("至少选择一个才可以提交");
                }
                break;
        }
    }
}
