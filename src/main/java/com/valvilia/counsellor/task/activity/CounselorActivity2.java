/*
 * Shows one expert's profile screen. On creation it reads the token, expert id and display flags
 * from shared preferences, requests the profile once, and fills the header, rating bars, text
 * sections and two lists from the reply. Three tabs switch between the info section, the task list
 * and the evaluation list with its score block. The loaded profile bean and collectId are shared
 * with the click handler, which uses them to invite, to message, or to add and remove the
 * collection mark, with the icon changed before each collection request returns.
 */
package com.valvilia.counsellor.task.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CounselorBean2;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.SendPrivateBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.message.PrivateMessageActivity;
import com.valvilia.counsellor.personage.activity.EditPDataActivity3;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CounselorInfoAdapter2;
import com.valvilia.counsellor.task.adapter.SplDescTaskAdapter3;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * ButterKnife injects the bound views in onCreate, so no view field may be used before bind has
 * run.
 */
public class CounselorActivity2 extends MainBaseActivity {
    private static final String TAG = "CounselorActivity2";

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_duty)
    TextView tv_duty;

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.own)
    LinearLayout own;

    @BindView(R.id.srb_bar)
    SimpleRatingBar srb_bar;

    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.srb1)
    SimpleRatingBar srb1;
    @BindView(R.id.srb2)
    SimpleRatingBar srb2;
    @BindView(R.id.srb3)
    SimpleRatingBar srb3;
    @BindView(R.id.ll_srb1)
    LinearLayout ll_srb1;
    @BindView(R.id.ll_srb2)
    LinearLayout ll_srb2;
    @BindView(R.id.ll_srb3)
    LinearLayout ll_srb3;

    @BindView(R.id.tv_researchField_desc)
    TextView tv_researchField_desc;
    @BindView(R.id.ll_researchField)
    LinearLayout ll_researchField;
    @BindView(R.id.tv_summary_desc)
    TextView tv_summary_desc;
    @BindView(R.id.ll_summary)
    LinearLayout ll_summary;
    @BindView(R.id.tv_duty_desc)
    TextView tv_duty_desc;
    @BindView(R.id.ll_duty)
    LinearLayout ll_duty;

    @BindView(R.id.btn_message)
    Button btn_message;
    @BindView(R.id.bt_invite)
    Button bt_invite;

    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.v_info)
    View v_info;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.v_join)
    View v_join;
    @BindView(R.id.tv_pj)
    TextView tv_pj;
    @BindView(R.id.v_pj)
    View v_pj;


    @BindView(R.id.rl_task_list)
    RelativeLayout rl_task_list;
    @BindView(R.id.rl_task_list2)
    RelativeLayout rl_task_list2;

    /**
     * Task rows for brl_view. The list is created in initData and filled once by the profile
     * reply; the item click handler indexes this same list, so it must stay the list handed to the
     * adapter.
     */
    List<CounselorBean2.ResponseBean.TaskInfoJsonListBean> rbList;
    /**
     * Evaluation rows for brl_view2, filled by the same reply as rbList.
     */
    List<CounselorBean2.ResponseBean.ExpertJudgJsonListBean> reList;

    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.brl_view2)
    RecyclerView brl_view2;
    CounselorInfoAdapter2 cAdapter;
    SplDescTaskAdapter3 splDescTaskAdapter2;

    /**
     * Id sent to delCollect. It comes from the profile's collectId and is replaced by the id
     * returned when a collection is added.
     */
    String collectId;
    String token;
    /**
     * Null until a profile reply arrives; the invite and message cases check it before use.
     */
    CounselorBean2.ResponseBean.MinistryInfoBean infoBean;
    private boolean hideCollect;
    /**
     * A value of 2 shows the edit icon and hides both the own panel and the collection icon.
     */
    int showType;

    /**
     * Read from shared preferences, not from the intent; both the profile request and the
     * add-collection request send it.
     */
    int expertId;

    /**
     * Only the profile request is kept here, so that onDestroy can dispose it.
     */
    private Disposable infoDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counselor_layout2);
        ButterKnife.bind(this);
        // initData must run before initView, because initView starts the request whose reply
        // appends to rbList and reList.
        initData();
        initView();
    }

    private void initView() {
        // When the starter passes hideCollect as true, the collection icon stays hidden whatever
        // showType is.
        hideCollect = getIntent().getBooleanExtra("hideCollect", false);
        token = SharedPreferenceModule.getInstance().getString("token");
        expertId = SharedPreferenceModule.getInstance().getInt("expertId");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(manager);
        // The list does not take nested scrolling for itself, and setFocusable(false) keeps it
        // from taking focus.
        brl_view.setNestedScrollingEnabled(false);
        brl_view.setFocusable(false);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view2.setLayoutManager(manager1);
        brl_view2.setNestedScrollingEnabled(false);
        brl_view2.setFocusable(false);
        // Indicator mode makes the bars display-only, so touches do not change the ratings.
        srb_bar.setIndicator(true);
        srb1.setIndicator(true);
        srb2.setIndicator(true);
        srb3.setIndicator(true);
        // Defaults to 0 when the key is absent, which takes the else branch.
        showType = SharedPreferenceModule.getInstance().getInt("showType", 0);
        if (showType == 2) {
            own.setVisibility(View.GONE);
            iv_edit.setVisibility(View.VISIBLE);
        } else {
            own.setVisibility(View.VISIBLE);
            iv_edit.setVisibility(View.GONE);
        }

        // A userType of 6 hides the own panel even when showType is not 2.
        if (SharedPreferenceModule.getInstance().getInt("userType", 0) == 6) {
            own.setVisibility(View.GONE);
        }


        if (hideCollect || showType == 2) {
            iv_collection.setVisibility(View.GONE);
        }

        reqInfo();

    }

    private void reqInfo() {
        // The request runs on a new thread and its result is observed on the main thread, so the
        // callbacks may touch views directly.
        infoDisposable = HttpClient.getInstance().service.getMinistryInfo(token, expertId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CounselorBean2>() {
            @Override
            public void accept(@NonNull CounselorBean2 counselorBean2) throws Exception {
                // The bean is taken before the result check, so it is set even when result is not
                // 1, and the click handlers can then use it.
                infoBean = counselorBean2.getResponse().getMinistryInfo();
                if (counselorBean2.getResult() == 1) {
                    tv_name.setText(infoBean.getExpertName());
                    tv_title_name.setText(infoBean.getExpertName());
                    // Only 0 counts as not collected; any other value marks the icon selected.
                    if (infoBean.getIsCollect() == 0) {
                        iv_collection.setSelected(false);
                    } else {
                        iv_collection.setSelected(true);
                    }
                    collectId = String.valueOf(infoBean.getCollectId());

                    // A null duty is shown as an empty string rather than passed to setText.
                    tv_duty.setText(infoBean.getDuty() == null ? "" : infoBean.getDuty());
                    RequestOptions options = new RequestOptions().circleCrop();
                    Glide.with(CounselorActivity2.this).load(infoBean.getPortrait()).apply(options).into(iv_icon);

                    // Scores are divided by 20 for the bars, so a score of 80 shows as 4.
                    srb_bar.setRating(infoBean.getExpScore() / 20);//专业经验评分

                    // A zero score hides its whole row instead of showing an empty bar; the
                    // evaluation tab uses the same zero tests to decide whether the score block
                    // appears.
                    if (infoBean.getParticipationScore() == 0) {//参与度
                        ll_srb1.setVisibility(View.GONE);
                    } else {
                        ll_srb1.setVisibility(View.VISIBLE);
                        srb1.setRating(infoBean.getParticipationScore() / 20);
                    }
                    if (infoBean.getContributionScore() == 0) {//贡献度
                        ll_srb2.setVisibility(View.GONE);
                    } else {
                        ll_srb2.setVisibility(View.VISIBLE);
                        srb2.setRating(infoBean.getContributionScore() / 20);
                    }
                    if (infoBean.getRecognitionScore() == 0) {//认可度
                        ll_srb3.setVisibility(View.GONE);
                    } else {
                        ll_srb3.setVisibility(View.VISIBLE);
                        srb3.setRating(infoBean.getRecognitionScore() / 20);
                    }

                    if (!TextUtils.isEmpty(infoBean.getSummary())) {
                        ll_summary.setVisibility(View.VISIBLE);
                        tv_summary_desc.setText(infoBean.getSummary());

                    } else {
                        ll_summary.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(infoBean.getResearchField())) {
                        ll_researchField.setVisibility(View.VISIBLE);
                        // The custom field is appended after a semicolon only when it is
                        // non-empty, so "A" with custom "B" shows "A;B" and with an empty custom
                        // shows "A".
                        tv_researchField_desc.setText(infoBean.getResearchField()+(TextUtils.isEmpty(infoBean.getResearchFieldCustom())?"":(";"+infoBean.getResearchFieldCustom()))
                        );

                    } else {
                        ll_researchField.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(infoBean.getNowDuty())) {
                        ll_duty.setVisibility(View.VISIBLE);
                        tv_duty_desc.setText(infoBean.getNowDuty());
                    } else {
                        ll_duty.setVisibility(View.GONE);
                    }

                    // addAll appends to the lists made in initData; reqInfo runs once per screen,
                    // so they start empty.
                    rbList.addAll(counselorBean2.getResponse().getTaskInfoJsonList());
                    reList.addAll(counselorBean2.getResponse().getExpertJudgJsonList());
                    cAdapter = new CounselorInfoAdapter2(reList);
                    brl_view2.setAdapter(cAdapter);

                    splDescTaskAdapter2 = new SplDescTaskAdapter3(rbList);
                    splDescTaskAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Only a row with isPermit 1 opens the task detail, passing its dataId
                            // and name; any other value shows a toast and opens nothing.
                            if (rbList.get(position).getIsPermit() == 1) {

                                Bundle bundle = new Bundle();
                                bundle.putInt("taskId", rbList.get(position).getDataId());
                                bundle.putString("taskName", rbList.get(position).getTaskName());
                                ActivityUtils.startActivity(bundle, CounselorActivity2.this, TaskMoreInfoActivity.class);
                            } else {
                                CustomizedUtil.showToast("您没有权限查看该议题");
                            }
                        }
                    });
                    brl_view.setAdapter(splDescTaskAdapter2);
                }
                // Logged for every reply, including those whose result is not 1.
                L.v(TAG, "获取信息" + counselorBean2.getMessage() + "===" + counselorBean2.getResult());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                L.v(TAG, "获取信息失败" + throwable);
            }
        });
    }

    private void initData() {
        rbList = new ArrayList<>();
        reList = new ArrayList<>();

    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late profile reply from updating views of a destroyed screen.
        if (infoDisposable != null) {
            infoDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.bt_invite, R.id.btn_message, R.id.iv_back, R.id.iv_collection, R.id.iv_edit
            , R.id.ll_click_info, R.id.ll_click_join, R.id.ll_click_pj})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.bt_invite://邀请
                // Before the profile has loaded, the invite tap is ignored.
                if (infoBean == null) {
                    break;
                }
                InviteSplActivity.launch(this, infoBean.getDataId(), infoBean.getType());
                break;
            case R.id.btn_message:
                // The message tap is likewise ignored until the profile bean exists.
                if (infoBean == null) {
                    break;
                }
                PrivateMessageActivity.launch(this, infoBean.getExpertName(), infoBean.getUseId());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collection:
                // The icon is toggled before the request is sent. A failed request sets it
                // back.
                if (iv_collection.isSelected()) {
                    iv_collection.setSelected(false);

                    // Removal uses the current collectId. A successful reply needs no action
                    // because the icon was already cleared.
                    HttpClient.getInstance().service.delCollect(token, collectId)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Release>() {
                        @Override
                        public void accept(Release uploadResponse) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            iv_collection.setSelected(true);
                        }
                    });
                } else {
                    iv_collection.setSelected(true);

                    // On result 1 the returned id is kept as collectId, so a later removal deletes
                    // this new entry; any other result clears the icon again.
                    HttpClient.getInstance().service.addCollectTask(token, 6, null, null, null, null, expertId, 4)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SendPrivateBean>() {
                        @Override
                        public void accept(SendPrivateBean sendPrivateBean) throws Exception {
                            if (sendPrivateBean.getResult() == 1) {
                                collectId = String.valueOf(sendPrivateBean.getResponse());
                            } else {
                                iv_collection.setSelected(false);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            iv_collection.setSelected(false);
                        }
                    });
                }
                break;
            case R.id.iv_edit://编辑
                ActivityUtils.startActivity(this, EditPDataActivity3.class);

                break;
            case R.id.ll_click_info:
                // Each tab case colors its own label with the main color, the other two with the
                // text color, and shows only its own underline.
                tv_info.setTextColor(getResources().getColor(R.color.main_color));
                tv_join.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_pj.setTextColor(getResources().getColor(R.color.text_1_color));
                v_info.setVisibility(View.VISIBLE);
                v_join.setVisibility(View.GONE);
                v_pj.setVisibility(View.GONE);

                // The info tab hides both lists and the score block and shows only the info
                // section.
                rl_task_list.setVisibility(View.GONE);
                rl_task_list2.setVisibility(View.GONE);

                ll_score.setVisibility(View.GONE);
                ll_info.setVisibility(View.VISIBLE);

                break;
            case R.id.ll_click_join:
                tv_info.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_join.setTextColor(getResources().getColor(R.color.main_color));
                tv_pj.setTextColor(getResources().getColor(R.color.text_1_color));
                v_info.setVisibility(View.GONE);
                v_join.setVisibility(View.VISIBLE);
                v_pj.setVisibility(View.GONE);

                // The join tab shows only the task list.
                rl_task_list.setVisibility(View.VISIBLE);
                rl_task_list2.setVisibility(View.GONE);

                ll_score.setVisibility(View.GONE);
                ll_info.setVisibility(View.GONE);


                break;

            case R.id.ll_click_pj:
                tv_info.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_join.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_pj.setTextColor(getResources().getColor(R.color.main_color));
                v_info.setVisibility(View.GONE);
                v_join.setVisibility(View.GONE);
                v_pj.setVisibility(View.VISIBLE);

                rl_task_list.setVisibility(View.GONE);
                rl_task_list2.setVisibility(View.VISIBLE);

                ll_info.setVisibility(View.GONE);

                // && binds tighter than ||, so the block hides when there is no bean or when all
                // three scores are 0. With participation 0, contribution 40 and recognition 0, it
                // is shown.
                if (infoBean == null || infoBean.getParticipationScore() == 0 &&
                        infoBean.getContributionScore() == 0
                        && infoBean.getRecognitionScore() == 0) {
                    ll_score.setVisibility(View.GONE);
                } else {
                    ll_score.setVisibility(View.VISIBLE);
                }


                break;
        }
    }
}
