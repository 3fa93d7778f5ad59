/*
 * Shows one counselor's profile, fetched from the server for the expertId kept in shared
 * preferences, under three tabs: details, joined tasks and evaluations. onCreate binds the views,
 * creates the two lists in initData, then runs initView. initView reads the intent extras and
 * preferences, sets up both RecyclerViews and the role-based visibility, and starts reqInfo. The
 * response fills the text fields, hides empty rows and builds the two adapters over rbList and
 * reList. Clicks switch tabs, open invite, message or edit screens, and toggle the collect state;
 * onDestroy disposes the profile request.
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
import com.valvilia.counsellor.entity.CounselorBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.SendPrivateBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.message.PrivateMessageActivity;
import com.valvilia.counsellor.personage.activity.EditPDataActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CounselorInfoAdapter;
import com.valvilia.counsellor.task.adapter.SplDescTaskAdapter2;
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
 * Screen for one counselor's profile. infoBean is null until reqInfo succeeds, and several click
 * paths check it before use.
 */
public class CounselorActivity extends MainBaseActivity {

    private static final String TAG = "CounselorActivity";
    @BindView(R.id.bt_invite)
    Button bt_invite;
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.brl_view2)
    RecyclerView brl_view2;
    @BindView(R.id.btn_message)
    Button btn_message;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.v_join)
    View v_join;
    @BindView(R.id.v_info)
    View v_info;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.rl_task_list)
    RelativeLayout rl_task_list;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.srb_bar)
    SimpleRatingBar srb_bar;
    @BindView(R.id.srb1)
    SimpleRatingBar srb1;
    @BindView(R.id.srb2)
    SimpleRatingBar srb2;
    @BindView(R.id.srb3)
    SimpleRatingBar srb3;
    @BindView(R.id.tv_pj)
    TextView tv_pj;
    @BindView(R.id.v_pj)
    View v_pj;
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.ll_srb1)
    LinearLayout ll_srb1;
    @BindView(R.id.ll_srb2)
    LinearLayout ll_srb2;
    @BindView(R.id.ll_srb3)
    LinearLayout ll_srb3;
    @BindView(R.id.rl_task_list2)
    RelativeLayout rl_task_list2;
    @BindView(R.id.own)
    LinearLayout own;
    /**
     * Login token from shared preferences, sent with the profile fetch and both collect requests.
     */
    String token;
    /**
     * Id of the collect record, kept as a string. It is set from the profile and replaced after a
     * successful collect, and delCollect sends it to remove the record.
     */
    String collectId;
    /**
     * Id of the profile to show, read from shared preferences rather than the intent. It is used
     * for both the fetch and the collect request.
     */
    int expertId;
    /**
     * Viewer role from preferences. Value 2 shows the edit icon and hides the own and collect
     * views.
     */
    int showType;
    CounselorInfoAdapter cAdapter;
    SplDescTaskAdapter2 splDescTaskAdapter2;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.tv_party_desc)
    TextView tv_party_desc;
    @BindView(R.id.tv_technicalTitle_desc)
    TextView tv_technicalTitle_desc;
    @BindView(R.id.tv_companyName_desc)
    TextView tv_companyName_desc;
    @BindView(R.id.tv_work_desc)
    TextView tv_work_desc;
    @BindView(R.id.tv_researchField_desc)
    TextView tv_researchField_desc;
    @BindView(R.id.tv_summary_desc)
    TextView tv_summary_desc;
    @BindView(R.id.tv_resume_desc)
    TextView tv_resume_desc;
    @BindView(R.id.tv_achievement_desc)
    TextView tv_achievement_desc;
    @BindView(R.id.ll_nation)
    LinearLayout ll_nation;
    @BindView(R.id.ll_party)
    LinearLayout ll_party;
    @BindView(R.id.ll_technicalTitle)
    LinearLayout ll_technicalTitle;
    @BindView(R.id.ll_companyName)
    LinearLayout ll_companyName;
    @BindView(R.id.ll_work)
    LinearLayout ll_work;
    @BindView(R.id.ll_researchField)
    LinearLayout ll_researchField;
    @BindView(R.id.ll_summary)
    LinearLayout ll_summary;
    @BindView(R.id.ll_resume)
    LinearLayout ll_resume;
    @BindView(R.id.ll_achievement)
    LinearLayout ll_achievement;
    /**
     * Profile from the last response. It is set even when the result is not 1, so clicks may read
     * it in that case too.
     */
    CounselorBean.ResponseBean.AdviserInfoBean infoBean;
    /**
     * Tasks the counselor joined. The list is filled once by reqInfo and backs
     * splDescTaskAdapter2, so click positions index into it.
     */
    List<CounselorBean.ResponseBean.TaskInfoJsonListBean> rbList;
    /**
     * Evaluation entries shown by cAdapter in brl_view2.
     */
    List<CounselorBean.ResponseBean.ExpertJudgJsonListBean> reList;

    /**
     * From the "hideCollect" intent extra; when true the collect icon is hidden.
     */
    private boolean hideCollect;
    /**
     * From the "expertType" intent extra, default 0. It is sent only with the collect request.
     */
    private int expertType;
    /**
     * Held so onDestroy can stop the profile callback from writing to views after the screen is
     * gone.
     */
    private Disposable infoDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialist_layout);
        ButterKnife.bind(this);
        // initData must run before initView, because initView starts reqInfo, whose callback
        // appends to rbList and reList.
        initData();
        initView();
    }

    private void initView() {
        // Intent extras are read before the preference values, and both feed the visibility
        // choices below.
        hideCollect = getIntent().getBooleanExtra("hideCollect", false);
        expertType = getIntent().getIntExtra("expertType", 0);
        token = SharedPreferenceModule.getInstance().getString("token");
        expertId = SharedPreferenceModule.getInstance().getInt("expertId");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(manager);
        // Nested scrolling and focus are turned off on both lists, so they don't scroll by
        // themselves and don't take focus when they load.
        brl_view.setNestedScrollingEnabled(false);
        brl_view.setFocusable(false);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view2.setLayoutManager(manager2);
        brl_view2.setNestedScrollingEnabled(false);
        brl_view2.setFocusable(false);
        // All four rating bars are set as indicators, so they only display scores.
        srb_bar.setIndicator(true);
        srb1.setIndicator(true);
        srb2.setIndicator(true);
        srb3.setIndicator(true);
        showType = SharedPreferenceModule.getInstance().getInt("showType", 0);
        // showType 2 hides the own section and shows the edit icon. Any other value does the
        // reverse.
        if (showType == 2) {
            own.setVisibility(View.GONE);
            iv_edit.setVisibility(View.VISIBLE);
        } else {
            own.setVisibility(View.VISIBLE);
            iv_edit.setVisibility(View.GONE);
        }
        // A userType of 6 hides the own section whatever showType chose.
        if (SharedPreferenceModule.getInstance().getInt("userType", 0) == 6) {
            own.setVisibility(View.GONE);
        }
        // The collect icon is hidden if the intent asked for it or the viewer has showType 2.
        // Otherwise it keeps its layout visibility.
        if (hideCollect || showType == 2) {
            iv_collection.setVisibility(View.GONE);
        }
        reqInfo();
    }

    /**
     * Maps a nation index to text from CustomizedUtil.zArray. The loop picks zArray[nation] only
     * when 0 <= nation < zArray.length. Any other index, for example -1 or zArray.length, returns
     * the default string.
     */
    private String getNation(int nation) {
        String nationN = "汉族";
        for (int i = 0; i < CustomizedUtil.zArray.length; i++) {
            if (i == nation) {
                nationN = CustomizedUtil.zArray[i];
            }
        }
        return nationN;
    }

    private void reqInfo() {
        // The request runs on a new thread, and results come back on the main thread so the
        // callbacks can touch views.
        infoDisposable = HttpClient.getInstance().service.getAdviserInfo(token, expertId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CounselorBean>() {
                    @Override
                    public void accept(@NonNull CounselorBean counselorBean) throws Exception {
                        // infoBean is assigned before the result check, so a response with a
                        // result other than 1 still replaces it.
                        infoBean = counselorBean.getResponse().getAdviserInfo();
                        // Only result 1 fills the screen. Any other result just reaches the log
                        // line below.
                        if (counselorBean.getResult() == 1) {
                            tv_name.setText(infoBean.getAdviserName());
                            tv_title_name.setText(infoBean.getAdviserName());
                            tv_duty.setText(infoBean.getDuty() != null ? infoBean.getDuty() : "");
                            RequestOptions options = new RequestOptions().circleCrop();
                            // Glide loads the portrait URL into iv_icon with a circle crop.
                            Glide.with(CounselorActivity.this).load(infoBean.getPortrait()).apply(options).into(iv_icon);
                            // Scores are divided by 20 to fit the rating bar, so a score of 80
                            // shows as 4.
                            srb_bar.setRating(infoBean.getExpScore() / 20);
                            // isCollect 0 means not collected. Any other value marks the icon
                            // selected, which is the state the collect click reads.
                            if (infoBean.getIsCollect() == 0) {
                                iv_collection.setSelected(false);
                            } else {
                                iv_collection.setSelected(true);
                            }
                            collectId = String.valueOf(infoBean.getCollectId());
                            // A sub-score of 0 hides its row. Otherwise the row shows and the
                            // score is divided by 20, like the overall rating. The evaluations tab
                            // checks the same three scores to decide whether to show ll_score.
                            if (infoBean.getParticipationScore() == 0) {
                                ll_srb1.setVisibility(View.GONE);
                            } else {
                                ll_srb1.setVisibility(View.VISIBLE);
                                srb1.setRating(infoBean.getParticipationScore() / 20);
                            }
                            if (infoBean.getContributionScore() == 0) {
                                ll_srb2.setVisibility(View.GONE);
                            } else {
                                ll_srb2.setVisibility(View.VISIBLE);
                                srb2.setRating(infoBean.getContributionScore() / 20);
                            }
                            if (infoBean.getRecognitionScore() == 0) {
                                ll_srb3.setVisibility(View.GONE);
                            } else {
                                ll_srb3.setVisibility(View.VISIBLE);
                                srb3.setRating(infoBean.getRecognitionScore() / 20);
                            }
                            // The nation row is always filled through getNation and is never
                            // hidden, unlike the rows below.
                            tv_nation.setText(getNation(infoBean.getNation()));
                            tv_party_desc.setText(infoBean.getParty());
                            tv_technicalTitle_desc.setText(infoBean.getTechnicalTitle());
                            tv_companyName_desc.setText(infoBean.getCompanyName());
                            tv_work_desc.setText(infoBean.getNowDuty());
                            // Adds the custom research field after a "、" separator only when it is
                            // non-empty. For example "A" and "B" give "A、B", while "A" and "" give
                            // "A".
                            tv_researchField_desc.setText(infoBean.getResearchField() + (!TextUtils.isEmpty(infoBean.getResearchFieldCustom()) ? "、" + infoBean.getResearchFieldCustom() : ""));
                            tv_summary_desc.setText(infoBean.getSummary());
                            tv_resume_desc.setText(infoBean.getResume());
                            tv_achievement_desc.setText(infoBean.getAchievement());
                            // Each optional row is hidden when its text is null or empty. Rows are
                            // only ever hidden here and nothing in this file shows them again.
                            if (infoBean.getParty() == null || infoBean.getParty().length() == 0) {
                                ll_party.setVisibility(View.GONE);
                            }
                            if (infoBean.getTechnicalTitle() == null || infoBean.getTechnicalTitle().length() == 0) {
                                ll_technicalTitle.setVisibility(View.GONE);
                            }
                            if (infoBean.getCompanyName() == null || infoBean.getCompanyName().length() == 0) {
                                ll_companyName.setVisibility(View.GONE);
                            }
                            if (infoBean.getNowDuty() == null || infoBean.getNowDuty().length() == 0) {
                                ll_work.setVisibility(View.GONE);
                            }
                            if (infoBean.getResearchField() == null || infoBean.getResearchField().length() == 0) {
                                ll_researchField.setVisibility(View.GONE);
                            }
                            if (infoBean.getSummary() == null || infoBean.getSummary().length() == 0) {
                                ll_summary.setVisibility(View.GONE);
                            }
                            if (infoBean.getResume() == null || infoBean.getResume().length() == 0) {
                                ll_resume.setVisibility(View.GONE);
                            }
                            if (infoBean.getAchievement() == null || infoBean.getAchievement().length() == 0) {
                                ll_achievement.setVisibility(View.GONE);
                            }
                            // addAll appends to the lists made in initData. reqInfo runs once per
                            // onCreate, so the lists hold only this response.
                            rbList.addAll(counselorBean.getResponse().getTaskInfoJsonList());
                            reList.addAll(counselorBean.getResponse().getExpertJudgJsonList());
                            // Both adapters are made only after their lists are filled, and they
                            // are attached only on a result of 1.
                            cAdapter = new CounselorInfoAdapter(reList);
                            brl_view2.setAdapter(cAdapter);
                            splDescTaskAdapter2 = new SplDescTaskAdapter2(rbList);
                            splDescTaskAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // position indexes rbList, the list this adapter was built on.
                                    // Only tasks with isPermit 1 open TaskMoreInfoActivity,
                                    // passing the task's dataId and name. Other tasks show a
                                    // toast.
                                    if (rbList.get(position).getIsPermit() == 1) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("taskId", rbList.get(position).getDataId());
                                        bundle.putString("taskName", rbList.get(position).getTaskName());
                                        ActivityUtils.startActivity(bundle, CounselorActivity.this, TaskMoreInfoActivity.class);
                                    } else {
                                        CustomizedUtil.showToast("您没有权限查看该议题");
                                    }
                                }
                            });
                            brl_view.setAdapter(splDescTaskAdapter2);
                        }
                        // Logs the server message and result code for every response, whether or
                        // not the screen was filled.
                        L.v(TAG, "获取信息" + counselorBean.getMessage() + "===" + counselorBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are only logged, so the screen keeps its layout defaults and
                        // infoBean stays null.
                        L.v(TAG, "获取信息失败" + throwable);
                    }
                });
    }

    /**
     * Creates the two empty lists that reqInfo fills and the adapters hold.
     */
    private void initData() {
        rbList = new ArrayList<>();
        reList = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        // infoDisposable is null only if reqInfo never ran. Disposing it drops a pending profile
        // response.
        if (infoDisposable != null) {
            infoDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * One handler serves every clickable view. Three of them switch tabs, and each tab sets the
     * colors, indicator lines and panels of all three tabs.
     */
    @OnClick({R.id.iv_back, R.id.ll_click_info, R.id.ll_click_join, R.id.ll_click_pj, R.id.bt_invite, R.id.btn_message, R.id.iv_edit, R.id.iv_collection})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Details tab: shows ll_info and hides both lists and the score panel.
            case R.id.ll_click_info:
                tv_info.setTextColor(getResources().getColor(R.color.main_color));
                tv_join.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_pj.setTextColor(getResources().getColor(R.color.text_1_color));
                v_info.setVisibility(View.VISIBLE);
                v_join.setVisibility(View.GONE);
                v_pj.setVisibility(View.GONE);
                ll_info.setVisibility(View.VISIBLE);
                rl_task_list.setVisibility(View.GONE);
                rl_task_list2.setVisibility(View.GONE);
                rl_task_list2.setVisibility(View.GONE);
                ll_score.setVisibility(View.GONE);
                break;
            // Joined-tasks tab: shows rl_task_list, the list of tasks the counselor joined.
            case R.id.ll_click_join:
                tv_info.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_join.setTextColor(getResources().getColor(R.color.main_color));
                tv_pj.setTextColor(getResources().getColor(R.color.text_1_color));
                v_info.setVisibility(View.GONE);
                v_join.setVisibility(View.VISIBLE);
                v_pj.setVisibility(View.GONE);
                ll_info.setVisibility(View.GONE);
                rl_task_list.setVisibility(View.VISIBLE);
                rl_task_list2.setVisibility(View.GONE);
                rl_task_list2.setVisibility(View.GONE);
                ll_score.setVisibility(View.GONE);
                break;
            // Evaluations tab: shows rl_task_list2, which holds the evaluation list.
            case R.id.ll_click_pj:
                tv_info.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_join.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_pj.setTextColor(getResources().getColor(R.color.main_color));
                v_info.setVisibility(View.GONE);
                v_join.setVisibility(View.GONE);
                v_pj.setVisibility(View.VISIBLE);
                ll_info.setVisibility(View.GONE);
                rl_task_list.setVisibility(View.GONE);
                rl_task_list2.setVisibility(View.VISIBLE);
                rl_task_list2.setVisibility(View.VISIBLE);
                // The score panel shows only after the profile has loaded and at least one of the
                // three sub-scores is non-zero. For example, scores 0, 0 and 60 show it, while all
                // zeros hide it.
                if (infoBean != null && (infoBean.getParticipationScore() != 0 || infoBean.getContributionScore() != 0 || infoBean.getRecognitionScore() != 0)) {
                    ll_score.setVisibility(View.VISIBLE);
                } else {
                    ll_score.setVisibility(View.GONE);
                }
                break;
            case R.id.bt_invite:
                // Invite, message and evaluation-tab clicks read infoBean, so they do nothing
                // until the profile has loaded.
                if (infoBean != null) {
                    InviteSplActivity.launch(this, infoBean.getDataId(), infoBean.getType());
                }
                break;
            case R.id.btn_message:
                if (infoBean != null) {
                    // Opens a private chat addressed by the counselor's userId, with the adviser
                    // name as its title.
                    PrivateMessageActivity.launch(this, infoBean.getAdviserName(), infoBean.getUserId());
                }
                break;
            case R.id.iv_edit:
                // Opens the edit screen. The icon is visible only for showType 2.
                ActivityUtils.startActivity(CounselorActivity.this, EditPDataActivity.class);
                break;
            case R.id.iv_collection:
                // The selected state flips before the request is sent and is flipped back if the
                // request fails or, for a collect, returns a result other than 1.
                if (!iv_collection.isSelected()) {
                    iv_collection.setSelected(true);
                    // Collects the profile given by expertId, the same id reqInfo fetched. The
                    // constant 6 and the four nulls are passed as they stand, followed by
                    // expertType from the intent.
                    HttpClient.getInstance().service.addCollectTask(token, 6, null, null, null, null, expertId, expertType)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<SendPrivateBean>() {
                                @Override
                                public void accept(SendPrivateBean collectResultBean) throws Exception {
                                    // On result 1 the response becomes the new collectId, so a
                                    // later uncollect removes the record just made.
                                    if (collectResultBean.getResult() == 1)
                                        collectId = String.valueOf(collectResultBean.getResponse());
                                    else
                                        iv_collection.setSelected(false);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A failed collect request restores the unselected state that
                                    // was set before sending.
                                    iv_collection.setSelected(false);
                                }
                            });
                } else {
                    iv_collection.setSelected(false);
                    // Uncollects using the collectId from the profile or from the last successful
                    // add. The response is ignored; an error restores the selected state.
                    HttpClient.getInstance().service.delCollect(token, collectId)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Release>() {
                                @Override
                                public void accept(Release release) throws Exception {
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // A failed uncollect marks the icon selected again. collectId
                                    // is left unchanged, so a retry sends the same id.
                                    iv_collection.setSelected(true);
                                }
                            });
                }
                break;
        }
    }
}
