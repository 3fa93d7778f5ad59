/*
 * Shows one expert's profile in three tabs: basic information, the topics the expert took part in,
 * and expert comments. onCreate binds the views and creates the two backing lists. It then
 * configures the screen, which reads the token, the expert id and the display flags from shared
 * preferences and fires a single info request. The reply fills the header, the score bars and the
 * info rows, and feeds the two lists, whose adapters are created only at that point. The click
 * handler switches tabs, toggles the favourite through add and delete requests, and opens the
 * edit, invite and private message screens using the loaded info.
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
import com.valvilia.counsellor.entity.CounselorBean4;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.SendPrivateBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.message.PrivateMessageActivity;
import com.valvilia.counsellor.personage.activity.EditPDataActivity0;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.SpecialDescTaskAdapter;
import com.valvilia.counsellor.task.adapter.SpecialistAdapter;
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
 * 专家详情：基本信息、参与的议题、专家评语
 */
public class SpecialistActivity extends MainBaseActivity {
    private static final String TAG = "CounselorActivity";
    /**
     * Read from shared preferences in initView; the value 2 hides the own section and the collect
     * icon and shows the edit icon.
     */
    int showType;
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @BindView(R.id.tv_duty_desc)
    TextView tv_duty_desc;
    @BindView(R.id.tv_technicalTitle_desc)
    TextView tv_technicalTitle_desc;
    @BindView(R.id.tv_researchField_desc)
    TextView tv_researchField_desc;
    @BindView(R.id.tv_summary_desc)
    TextView tv_summary_desc;
    @BindView(R.id.ll_technicalTitle)
    LinearLayout ll_technicalTitle;
    @BindView(R.id.ll_researchField)
    LinearLayout ll_researchField;
    @BindView(R.id.ll_summary)
    LinearLayout ll_summary;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.srb_bar)
    SimpleRatingBar srb_bar;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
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

    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.tv_pj)
    TextView tv_pj;

    @BindView(R.id.v_info)
    View v_info;
    @BindView(R.id.v_join)
    View v_join;
    @BindView(R.id.v_pj)
    View v_pj;

    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.own)
    LinearLayout own;
    @BindView(R.id.rl_task_list)
    RelativeLayout rl_task_list;
    @BindView(R.id.rl_task_list2)
    RelativeLayout rl_task_list2;
    @BindView(R.id.ll_score)
    LinearLayout ll_score;

    @BindView(R.id.bt_invite)
    Button bt_invite;
    @BindView(R.id.btn_message)
    Button btn_message;

    String token;

    /**
     * These back the topic list and the comment list. They are created empty in initData and
     * filled once, by the info reply.
     */
    List<CounselorBean4.ResponseBean.TaskInfoJsonListBean> rbList;
    List<CounselorBean4.ResponseBean.ExpertJudgJsonListBean> reList;
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    SpecialDescTaskAdapter splDescTaskAdapter2;
    @BindView(R.id.brl_view2)
    RecyclerView brl_view2;
    SpecialistAdapter cAdapter;

    /**
     * Stays null until the info reply arrives. The invite, message and comment-tab branches check
     * it before use.
     */
    CounselorBean4.ResponseBean.ExpertInfoBean infoBean;
    /**
     * Sent to the delete-favourite request. It is first taken from the info reply and then
     * replaced by the id returned when a favourite is added.
     */
    String collectId;

    /**
     * Read from shared preferences rather than from the intent, so whichever id was last stored
     * under expertId is the one shown and edited.
     */
    int expertId;

    /**
     * Comes from the intent extra hideCollect and is false when the extra is absent.
     */
    private boolean hideCollect;

    /**
     * Kept so that onDestroy can cancel the info request if the screen closes before the reply
     * arrives.
     */
    private Disposable infoDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counselor_layout);
        ButterKnife.bind(this);
        // initData must run before initView, because initView starts the request whose reply
        // appends to rbList and reList.
        initData();
        initView();

    }

    private void initView() {
        hideCollect = getIntent().getBooleanExtra("hideCollect", false);
        token = SharedPreferenceModule.getInstance().getString("token");

        expertId = SharedPreferenceModule.getInstance().getInt("expertId");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(layoutManager);
        // With nested scrolling and focus turned off, the list neither handles scrolling on its
        // own nor takes focus when it is filled.
        brl_view.setNestedScrollingEnabled(false);
        brl_view.setFocusable(false);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view2.setLayoutManager(layoutManager2);
        brl_view2.setNestedScrollingEnabled(false);
        brl_view2.setFocusable(false);

        // Indicator mode makes all four bars display-only, so the user cannot change the ratings.
        srb_bar.setIndicator(true);
        srb1.setIndicator(true);
        srb2.setIndicator(true);
        srb3.setIndicator(true);

        // Defaults to 0. For example, a value of 2 hides the own section and shows the edit icon,
        // while any other value does the reverse.
        showType = SharedPreferenceModule.getInstance().getInt("showType", 0);
        //页面展示
        if (showType == 2) {
            own.setVisibility(View.GONE);
            iv_edit.setVisibility(View.VISIBLE);
        } else {
            own.setVisibility(View.VISIBLE);
            iv_edit.setVisibility(View.GONE);
        }
        // This runs after the showType branch, so a userType of 6 hides the own section even when
        // showType would show it.
        if (SharedPreferenceModule.getInstance().getInt("userType", 0) == 6) {
            own.setVisibility(View.GONE);
        }

        //按需隐藏收藏图标
        if (hideCollect || showType == 2) {
            // The icon is hidden if the intent asked for it or if showType is 2. Otherwise the
            // info reply sets its selected state.
            iv_collection.setVisibility(View.GONE);
        }
        // the external expert's full dossier (part-time posts, results, drafts, meetings ...)
        findViewById(R.id.tv_dossier).setOnClickListener(v -> ActivityUtils.startActivity(this, OutsideExpertsActivity.class));
        reqInfo();
    }

    /**
     * 获取专家信息
     */
    private void reqInfo() {
        // The request runs on a new thread and its callbacks run on the main thread, since both
        // callbacks touch views or log from the UI.
        infoDisposable = HttpClient.getInstance().service.getExpertInfo(token, expertId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CounselorBean4>() {
                    @Override
                    public void accept(@NonNull CounselorBean4 counsellorBean) throws Exception {

                        infoBean = counsellorBean.getResponse().getExpertInfo();
                        // infoBean is stored whatever the result is. The views and lists are
                        // filled only when the result is 1, and every reply is logged below.
                        if (counsellorBean.getResult() == 1) {
                            tv_name.setText(infoBean.getExpertName());
                            tv_title_name.setText(infoBean.getExpertName());
                            tv_duty.setText(infoBean.getDuty() == null ? "" : infoBean.getDuty());
                            RequestOptions requestOptions = new RequestOptions()
                                    .circleCrop();
                            Glide.with(SpecialistActivity.this)
                                    .load(infoBean.getPortrait())
                                    .apply(requestOptions)
                                    .into(iv_icon);

                            //详情评分
                            srb_bar.setRating(infoBean.getExpScore() / 20);
                            // Scores are divided by 20 for the star bars, so a score of 80 shows 4
                            // stars. A sub-score of exactly 0 hides its whole row instead of
                            // showing zero stars.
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

                            // Any nonzero isCollect shows the icon as selected.
                            if (infoBean.getIsCollect() == 0) {
                                iv_collection.setSelected(false);
                            } else {
                                iv_collection.setSelected(true);
                            }
                            // Stored as text because the delete request takes collectId as a
                            // string.
                            collectId = infoBean.getCollectId() + "";

                            tv_technicalTitle_desc.setText(infoBean.getTechnicalTitle());
                            // A non-empty custom field is appended after the standard one with the
                            // 、 separator, so A and B give A、B. An empty or null custom field adds
                            // nothing.
                            tv_researchField_desc.setText(infoBean.getResearchField() + (!TextUtils.isEmpty(infoBean.getResearchFieldCustom()) ? "、" + infoBean.getResearchFieldCustom() : ""));
                            tv_summary_desc.setText(infoBean.getSummary());
                            //专家信息为空时，不显示
                            if (infoBean.getTechnicalTitle() == null || infoBean.getTechnicalTitle().length() == 0) {
                                // Each of the three rows is hidden when its text is null or empty;
                                // a non-empty value leaves the row as the layout has it.
                                ll_technicalTitle.setVisibility(View.GONE);
                            }
                            if (infoBean.getResearchField() == null || infoBean.getResearchField().length() == 0) {
                                ll_researchField.setVisibility(View.GONE);
                            }
                            if (infoBean.getSummary() == null || infoBean.getSummary().length() == 0) {
                                ll_summary.setVisibility(View.GONE);
                            }

                            // The items are appended to the lists made in initData, and the
                            // adapters are built only after the lists are filled.
                            rbList.addAll(counsellorBean.getResponse().getTaskInfoJsonList());
                            reList.addAll(counsellorBean.getResponse().getExpertJudgJsonList());

                            cAdapter = new SpecialistAdapter(reList);
                            brl_view2.setAdapter(cAdapter);

                            splDescTaskAdapter2 = new SpecialDescTaskAdapter(rbList);
                            splDescTaskAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Only topics whose isPermit is 1 open the detail screen,
                                    // passing the topic's dataId as taskId together with its name.
                                    // Any other value shows a no-permission toast.
                                    if (rbList.get(position).getIsPermit() == 1) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("taskId", rbList.get(position).getDataId());
                                        bundle.putString("taskName", rbList.get(position).getTaskName());
                                        ActivityUtils.startActivity(bundle, SpecialistActivity.this, TaskMoreInfoActivity.class);
                                    } else {
                                        CustomizedUtil.showToast("您没有权限查看该议题");
                                    }

                                }
                            });
                            brl_view.setAdapter(splDescTaskAdapter2);
                        }
                        // Logs the message and result of every reply, whether it succeeded or not.
                        L.v(TAG, "获取信息" + counsellorBean.getMessage() + "===" + counsellorBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed request is only logged. The screen keeps the layout's defaults,
                        // and infoBean stays null, so the guarded buttons do nothing.
                        L.v(TAG, "获取信息失败" + throwable);
                    }
                });

    }

    private void initData() {
        rbList = new ArrayList<>();
        reList = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        // Disposing stops a late reply from writing into the views of a destroyed screen.
        if (infoDisposable != null) {
            infoDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * One handler serves every bound click and picks its case by the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.ll_click_info, R.id.ll_click_join, R.id.ll_click_pj, R.id.iv_collection, R.id.iv_edit, R.id.bt_invite, R.id.btn_message})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            // Each tab case colours its own label with main_color and the other two with
            // text_1_color. It shows only its own underline and content block, and only the
            // comments tab may show the score block.
            case R.id.ll_click_info:
                //基本信息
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
            case R.id.ll_click_join:
                //参与的议题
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
            case R.id.ll_click_pj:
                //专家评语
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
                // && binds tighter than ||, so the score block is hidden when no info has loaded
                // or when all three sub-scores are 0. For example, sub-scores of 0, 0 and 40 show
                // it.
                if (infoBean == null || infoBean.getParticipationScore() == 0 &&
                        infoBean.getContributionScore() == 0 &&
                        infoBean.getRecognitionScore() == 0) {
                    ll_score.setVisibility(View.GONE);
                } else {
                    ll_score.setVisibility(View.VISIBLE);

                }

                break;
            case R.id.iv_collection:
                //收藏
                if (iv_collection.isSelected()) {
                    // The icon changes before the request is sent and is put back if the request
                    // fails, so it shows the expected state while the call is in flight.
                    iv_collection.setSelected(false);
                    //取消收藏
                    HttpClient.getInstance().service.delCollect(token, collectId)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Release>() {
                                // A successful delete needs nothing further; only the error
                                // consumer restores the selected state.
                                @Override
                                public void accept(Release release) throws Exception {

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    iv_collection.setSelected(true);
                                }
                            });

                } else {
                    iv_collection.setSelected(true);
                    //添加收藏
                    HttpClient.getInstance().service.addCollectTask(token, 6, null, null, null,
                            null, expertId, 0)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<SendPrivateBean>() {
                                // A result of 1 stores the returned id in collectId, so a later
                                // tap deletes this new favourite. Any other result, or an error,
                                // unselects the icon again.
                                @Override
                                public void accept(SendPrivateBean sendPrivateBean) throws Exception {
                                    if (sendPrivateBean.getResult() == 1) {
                                        collectId = sendPrivateBean.getResponse() + "";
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
            // Writes the current expertId back under the same preference key before opening the
            // editor.
            case R.id.iv_edit:
                //编辑信息
                SharedPreferenceModule.getInstance().setInt("expertId", expertId);
                ActivityUtils.startActivity(this, EditPDataActivity0.class);
                break;
            // Invite does nothing until the info reply has set infoBean. It passes the expert's
            // dataId and type, not expertId.
            case R.id.bt_invite:
                //邀请
                if (infoBean != null) {
                    InviteSplActivity.launch(this, infoBean.getDataId(),infoBean.getType());
                }
                break;
            // Like invite, this waits for infoBean, then opens a private message screen with the
            // expert's name and userId.
            case R.id.btn_message:
                //私信
                if (infoBean != null) {
                    PrivateMessageActivity.launch(this, infoBean.getExpertName(), infoBean.getUserId());
                }
                break;
            default:
                break;
        }

    }
}
