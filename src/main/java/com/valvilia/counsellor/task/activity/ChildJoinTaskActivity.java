/*
 * Shows the experts who applied to join a sub-task and lets the user approve a chosen subset of
 * them. launch passes the task id and title through the Intent, and initView reads them along with
 * the token and rwId from SharedPreferenceModule, then loads the applicant list. reqInfo rebuilds
 * one inflated row per applicant, and each row's toggle icon adds or removes that applicant's
 * relation id in relationInfoIdsList. The select-all icon reloads the list with every row marked
 * or cleared. The confirm button sends the selected ids as one comma-joined string and closes the
 * screen when the server reports result 1.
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
import com.valvilia.counsellor.entity.Release;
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

public class ChildJoinTaskActivity extends MainBaseActivity {
    private static final String TAG = "JoinTaskActivity";
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.iv_choose_all)
    ImageView iv_choose_all;
    @BindView(R.id.ll_join_list)
    LinearLayout ll_join_list;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @BindView(R.id.rl_view)
    MyRecyclerView rl_view;
    @BindView(R.id.sl_data)
    ScrollView sl_data;
    @BindView(R.id.tv_join_text)
    TextView tv_join_text;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    String token;
    int rwId;
    LoadingDialog loadingDialog;

    /**
     * Relation ids of the selected rows, stored as strings. Every row's toggle and reqInfo share
     * this list, and it survives reloads: reqInfo(true) adds each loaded id and reqInfo(false)
     * removes them.
     */
    private ArrayList<String> relationInfoIdsList = new ArrayList<>();
    /**
     * Reused buffer for convert, which empties it at the start of each call.
     */
    private StringBuilder relationInfoIds = new StringBuilder();

    List<ViewPointBean.ResponseBean.TaskStandpointInfosBean> vList;

    /**
     * initView calls contains on the title passed here, so callers must supply a non-null title.
     */
    public static void launch(Context context, int taskId, String titleName) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.putExtra("titleName", titleName);
        intent.setClass(context, ChildJoinTaskActivity.class);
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
        tv_title_name.setText(getIntent().getStringExtra("titleName"));
        // A title containing 博弈 (game) gets the game-simulation header, and any other title gets
        // the sub-topic header.
        if (getIntent().getStringExtra("titleName").contains("博弈"))
            tv_join_text.setText("以下人员申请加入您的博弈模拟");
        else
            tv_join_text.setText("以下人员申请加入您的子议题");

        vList = new ArrayList<>();
        token = SharedPreferenceModule.getInstance().getString("token");
        rwId = SharedPreferenceModule.getInstance().getInt("rwId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(layoutManager);
        rl_view.setNestedScrollingEnabled(false);
        // The first load starts with every row unselected.
        reqInfo(false);

    }

    /**
     * choose sets the state of every row: true marks all rows and adds their ids, and false clears
     * all rows and removes their ids. The request uses the taskId extra and falls back to 0 when
     * the extra is absent.
     */
    private void reqInfo(boolean choose) {
        L.v(TAG, "rwid为" + rwId);

        HttpClient.getInstance().service.applySubTaskExpertList(token, getIntent().getIntExtra("taskId", 0))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JoinTaskBean>() {
                    @Override
                    public void accept(@NonNull JoinTaskBean joinTaskBean) throws Exception {
                        // Any result other than 1 is ignored, so the rows and visibility stay as
                        // they were.
                        if (joinTaskBean.getResult() == 1) {
                            // An empty or missing response switches to the empty state and hides
                            // confirm, so nothing can be submitted.
                            if (joinTaskBean.getResponse() == null || joinTaskBean.getResponse().isEmpty()) {
                                bt_confirm.setVisibility(View.GONE);
                                sl_data.setVisibility(View.GONE);
                                ll_empty.setVisibility(View.VISIBLE);
                                return;
                            }
                            sl_data.setVisibility(View.VISIBLE);
                            bt_confirm.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);

                            // Rows are rebuilt from scratch on each call, which discards the old
                            // row listeners and icon states. relationInfoIdsList is not cleared
                            // here; it is only adjusted per row below.
                            ll_join_list.removeAllViews();
                            for (int i = 0; i < joinTaskBean.getResponse().size(); i++) {
                                View view = LayoutInflater.from(ChildJoinTaskActivity.this)
                                        .inflate(R.layout.item_join, null);
                                TextView tv_name = view.findViewById(R.id.tv_name);
                                tv_name.setText(joinTaskBean.getResponse().get(i).getExpertName());
                                TextView tv_desc = view.findViewById(R.id.tv_desc);
                                ImageView iv_icon = view.findViewById(R.id.iv_icon);
                                ImageView iv_choose = view.findViewById(R.id.iv_choose);
                                if (choose) {
                                    iv_choose.setSelected(true);
                                    String id = String.valueOf(joinTaskBean.getResponse().get(i).getRelationInfoId());
                                    // The contains check stops duplicates when select-all follows
                                    // individual picks. For example, with [5] already chosen, a
                                    // response of ids 5 and 7 gives [5, 7], not [5, 5, 7].
                                    if (!relationInfoIdsList.contains(id)) {
                                        relationInfoIdsList.add(id);
                                    }
                                } else {
                                    iv_choose.setSelected(false);
                                    if (!(relationInfoIdsList == null || relationInfoIdsList.isEmpty())) {
                                        // ArrayList.remove(Object) removes only the first match
                                        // and leaves the list unchanged when the id is absent.
                                        relationInfoIdsList.remove(String.valueOf(joinTaskBean.getResponse().get(i).getRelationInfoId()));
                                    }
                                }
                                // The index is copied into a final local so the listener can read
                                // this row's entry when it is tapped later.
                                final int finalI = i;
                                iv_choose.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The icon's selected state decides the action: a tap
                                        // flips it and adds or removes this row's id to match. The
                                        // select-all icon is left as it is.
                                        if (iv_choose.isSelected()) {
                                            iv_choose.setSelected(false);
                                            relationInfoIdsList.remove(String.valueOf(joinTaskBean.getResponse().get(finalI).getRelationInfoId()));
                                        } else {
                                            relationInfoIdsList.add(String.valueOf(joinTaskBean.getResponse().get(finalI).getRelationInfoId()));
                                            iv_choose.setSelected(true);
                                        }
                                    }
                                });
                                tv_desc.setText(joinTaskBean.getResponse().get(i).getDuty());
                                // circleCrop makes Glide draw each portrait as a circle.
                                RequestOptions options = new RequestOptions().circleCrop();
                                Glide.with(ChildJoinTaskActivity.this)
                                        .load(joinTaskBean.getResponse().get(i).getPortrait())
                                        .apply(options).into(iv_icon);
                                ll_join_list.addView(view);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Rows exist only after a successful load, so this was a select-all
                        // toggle. Restore the icon to match the rows that were kept.
                        if (ll_join_list.getChildCount() > 0) {
                            iv_choose_all.setSelected(!choose);
                        }
                        ToastUtils.showShort("加载失败，请稍后重试");
                    }
                });
    }

    /**
     * Joins the ids with commas and no trailing comma. For example, ["12", "40", "7"] gives
     * "12,40,7". The shared builder is reset first, so output never carries over between calls.
     */
    private String convert(ArrayList<String> stringList) {
        relationInfoIds.setLength(0);
        for (int i = 0; i < stringList.size(); i++) {
            // Every element except the last is followed by a comma.
            if (i != stringList.size() - 1) {
                relationInfoIds.append(stringList.get(i)).append(",");
            } else {
                relationInfoIds.append(stringList.get(i));
            }
        }
        return relationInfoIds.toString();
    }


    /**
     * Handles the back, select-all and confirm clicks, telling them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_choose_all, R.id.bt_confirm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_choose_all:
                // The icon is flipped before the request is sent, which lets reqInfo's error
                // handler flip it back if the reload fails.
                if (iv_choose_all.isSelected()) {
                    iv_choose_all.setSelected(false);
                    reqInfo(false);
                } else {
                    iv_choose_all.setSelected(true);
                    reqInfo(true);
                }
                break;
            case R.id.bt_confirm:
                // Submitting needs at least one selected id; with none selected, a toast asks the
                // user to pick one first.
                if (!(relationInfoIdsList == null || relationInfoIdsList.isEmpty())) {
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.show();
                    // The dialog is shown before the request and is dismissed in both the success
                    // and the error callback.
                    HttpClient.getInstance().service.missionsAgreeApply(token, convert(relationInfoIdsList))
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Release>() {
                                @Override
                                public void accept(Release release) throws Exception {
                                    // The screen closes only on result 1. On any other result, or
                                    // on an error, it stays open with the selection unchanged.
                                    if (release.getResult() == 1)
                                        finish();
                                    loadingDialog.dismiss();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    loadingDialog.dismiss();
                                }
                            });
                } else
                    ToastUtils.showShort("至少选择一个才可以提交");
                break;
        }
    }
}
