/*
 * Shows one expert's profile: fetches it by a stored token and expert id, fills the header, star
 * ratings, text sections and two lists, and lets the user switch between three tabs and add or
 * remove the profile from collections. onCreate binds the views, initData creates the two backing
 * lists, and initView reads display flags, sets up both RecyclerViews and starts reqInfo, whose
 * callback fills everything on the main thread. infoBean stays null until the first response
 * arrives, so click handlers that need it check for null first. collectId is written by the load
 * and by a successful add, and read by the next delete.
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
import com.valvilia.counsellor.message.PrivateMessageActivity;
import com.valvilia.counsellor.entity.SendPrivateBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.personage.activity.EditPDataActivity4;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CounselorInfoAdapter4;
import com.valvilia.counsellor.task.adapter.SplDescTaskAdapter5;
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
 * 特邀专家信息
 */

public class CounselorActivity4 extends MainBaseActivity {
    /**
     * Log tag passed to L.v for the load result, the load failure and the expert id read in
     * initView.
     */
    private static final String TAG = "CounselorActivity4";
    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    /**
     * Adapter for the evaluation list shown in brl_view2, created only after a successful load.
     */
    CounselorInfoAdapter4 cAdapter;
    /**
     * Evaluation entries from the response, backing cAdapter; created empty in initData so the
     * load callback can append to it.
     */
    List<CounselorBean4.ResponseBean.ExpertJudgJsonListBean> reList;
    @BindView(R.id.srb_bar)
    SimpleRatingBar srb_bar;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;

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
    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.rl_task_list)
    RelativeLayout rl_task_list;
    @BindView(R.id.rl_task_list2)
    RelativeLayout rl_task_list2;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @BindView(R.id.srb1)
    SimpleRatingBar srb1;
    @BindView(R.id.ll_srb1)
    LinearLayout ll_srb1;
    @BindView(R.id.srb2)
    SimpleRatingBar srb2;
    @BindView(R.id.ll_srb2)
    LinearLayout ll_srb2;
    @BindView(R.id.srb3)
    SimpleRatingBar srb3;
    @BindView(R.id.ll_srb3)
    LinearLayout ll_srb3;
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.own)
    LinearLayout own;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;

    /**
     * Both read from shared preferences in initView and passed to every server call here; expertId
     * is also sent when adding a collection.
     */
    String token;
    int expertId;

    /**
     * Profile from the last load response; null until a response is received, and read by the
     * invite, message and score-tab handlers.
     */
    CounselorBean4.ResponseBean.SpecialMemberBean infoBean;
    SplDescTaskAdapter5 splDescTaskAdapter2;
    /**
     * Task entries from the response, backing splDescTaskAdapter2; its positions match the item
     * click positions used to open a task.
     */
    List<CounselorBean4.ResponseBean.TaskInfoJsonListBean> rbList;
    @BindView(R.id.btn_message)
    Button btn_message;
    @BindView(R.id.bt_invite)
    Button bt_invite;
    @BindView(R.id.ll_work)
    LinearLayout ll_work;
    @BindView(R.id.ll_researchField)
    LinearLayout ll_researchField;
    @BindView(R.id.ll_summary)
    LinearLayout ll_summary;
    @BindView(R.id.tv_work_desc)
    TextView tv_work_desc;
    @BindView(R.id.tv_summary_desc)
    TextView tv_summary_desc;
    @BindView(R.id.tv_researchField_desc)
    TextView tv_researchField_desc;

    /**
     * Server id of this profile's collection entry, passed to delCollect; taken from the profile
     * on load and replaced by the id returned from a successful add.
     */
    String collectId;
    @BindView(R.id.brl_view2)
    RecyclerView brl_view2;

    /**
     * Stored flag read once in initView; the value 2 hides the own block and the collection icon
     * and shows the edit icon instead.
     */
    int showType;
    /**
     * Set from the launching intent; when true the collection icon is hidden whatever showType
     * holds.
     */
    private boolean hideCollect;
    /**
     * Handle for the profile request, kept so onDestroy can cancel it before the callback touches
     * views of a finished activity.
     */
    private Disposable infoDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counselor_layout3);
        ButterKnife.bind(this);

        // initData must run before initView, because initView ends with reqInfo and its callback
        // appends to rbList and reList, which would be null otherwise.
        initData();

        initView();
    }

    private void initView() {
        hideCollect = getIntent().getBooleanExtra("hideCollect", false);
        token = SharedPreferenceModule.getInstance().getString("token");
        expertId = SharedPreferenceModule.getInstance().getInt("expertId");
        L.v(TAG, "特邀资料为"+"==="+expertId);
        // Both lists use a vertical layout with nested scrolling and focus turned off, so they
        // scroll with the page instead of by themselves and do not pull focus when they fill.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(linearLayoutManager2);
        brl_view.setNestedScrollingEnabled(false);
        brl_view.setFocusable(false);

        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(this);
        linearLayoutManager5.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view2.setLayoutManager(linearLayoutManager5);
        brl_view2.setNestedScrollingEnabled(false);
        brl_view2.setFocusable(false);

        // Indicator mode is set on all four rating bars, so they show the ratings set from the
        // response rather than taking touch input.
        srb_bar.setIndicator(true);
        srb1.setIndicator(true);
        srb2.setIndicator(true);
        srb3.setIndicator(true);

        // Defaults to 0 when unset, which takes the else branch and shows the own block with the
        // edit icon hidden.
        showType = SharedPreferenceModule.getInstance().getInt("showType",0);
        if (showType == 2){
            own.setVisibility(View.GONE);
            iv_edit.setVisibility(View.VISIBLE);
        }else {
            own.setVisibility(View.VISIBLE);
            iv_edit.setVisibility(View.GONE);
        }

        // Checked after showType, so a userType of 6 hides the own block even when the showType
        // branch has just made it visible.
        int userType = SharedPreferenceModule.getInstance().getInt("userType", 0);
        if (userType == 6) {
            own.setVisibility(View.GONE);
        }

        if (hideCollect || showType ==2){
            iv_collection.setVisibility(View.GONE);
        }

        // The request starts only after token and expertId are read above, since both are passed
        // to it.
        reqInfo();
    }

    /**
     * Loads the profile once, on a new thread, and handles the reply on the main thread. On result
     * 1 it fills the header, ratings, text sections and both lists; any other result leaves the
     * views empty and only logs. A thrown error is only logged, so the screen stays blank and
     * infoBean stays null.
     */
    private void reqInfo() {
        infoDisposable = HttpClient.getInstance().service.getSpecialMember(token, expertId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CounselorBean4>() {
                    @Override
                    public void accept(@NonNull CounselorBean4 counselorBean) throws Exception {
                        // Assigned before the result check, so infoBean is set from any reply that
                        // has a response body, even one whose result is not 1.
                        infoBean = counselorBean.getResponse().getSpecialMember();
                        if (counselorBean.getResult() == 1) {
                            // The icon's selected state mirrors the server flag: 0 means not
                            // collected, any other value means collected; the collection click
                            // handler reads this state.
                            if (infoBean.getIsCollect() == 0) {
                                iv_collection.setSelected(false);
                            } else {
                                iv_collection.setSelected(true);
                            }
                            collectId = String.valueOf(infoBean.getCollectId());
                            tv_name.setText(infoBean.getExpertName());
                            tv_title_name.setText(infoBean.getExpertName());
                            tv_duty.setText((infoBean.getDuty() != null)? infoBean.getDuty() : "");
                            RequestOptions requestOptions = new RequestOptions().circleCrop();
                            Glide.with(CounselorActivity4.this).load(infoBean.getPortrait()).apply(requestOptions).into(iv_icon);
                            // Scores are divided by 20 to fit the star bars; for example an expert
                            // score of 80 gives a rating of 4.
                            srb_bar.setRating(infoBean.getExpScore() / 20);
                            // Each of the three sub-scores hides its row when it is 0 and
                            // otherwise shows it with the score divided by 20, so 60 becomes 3
                            // stars.
                            if (infoBean.getParticipationScore() == 0){
                                ll_srb1.setVisibility(View.GONE);
                            }else {
                                ll_srb1.setVisibility(View.VISIBLE);
                                srb1.setRating(infoBean.getParticipationScore() / 20);
                            }
                            if (infoBean.getContributionScore() == 0){
                                ll_srb2.setVisibility(View.GONE);
                            }else {
                                ll_srb2.setVisibility(View.VISIBLE);
                                srb2.setRating(infoBean.getContributionScore() / 20);
                            }
                            if (infoBean.getRecognitionScore() == 0){
                                ll_srb3.setVisibility(View.GONE);
                            }else {
                                ll_srb3.setVisibility(View.VISIBLE);
                                srb3.setRating(infoBean.getRecognitionScore() / 20);
                            }

                            // Each text section is hidden when its field is null or empty; nothing
                            // here shows it again, but the load runs only once per screen.
                            if (TextUtils.isEmpty(infoBean.getNowDuty())) {
                                ll_work.setVisibility(View.GONE);
                            }
                            if (TextUtils.isEmpty(infoBean.getSummary())) {
                                ll_summary.setVisibility(View.GONE);
                            }
                            if (TextUtils.isEmpty(infoBean.getResearchField())) {
                                ll_researchField.setVisibility(View.GONE);
                            }
                            tv_work_desc.setText(infoBean.getNowDuty());
                            tv_summary_desc.setText(infoBean.getSummary());
                            // A non-empty custom field is appended after the separator "、", so "A"
                            // with custom "B" shows "A、B", and "A" alone when custom is empty.
                            tv_researchField_desc.setText(infoBean.getResearchField()+ ((!TextUtils.isEmpty(infoBean.getResearchFieldCustom())) ? "、" + infoBean.getResearchFieldCustom() : ""));

                            // Appended to the lists made in initData; the adapters are built after
                            // this, so they start with the full data.
                            rbList.addAll(counselorBean.getResponse().getTaskInfoJsonList());
                            reList.addAll(counselorBean.getResponse().getExpertJudgJsonList());

                            cAdapter = new CounselorInfoAdapter4(reList);
                            brl_view2.setAdapter(cAdapter);

                            splDescTaskAdapter2 = new SplDescTaskAdapter5(rbList);
                            splDescTaskAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Only entries flagged 1 open the detail screen, passing the
                                    // task's data id and name; any other value shows a
                                    // no-permission toast.
                                    if (rbList.get(position).getIsPermit() == 1) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("taskId", rbList.get(position).getDataId());
                                        bundle.putString("taskName", rbList.get(position).getTaskName());
                                        ActivityUtils.startActivity(bundle, CounselorActivity4.this, TaskMoreInfoActivity.class);
                                    } else {
                                        CustomizedUtil.showToast("您没有权限查看该议题");
                                    }
                                }
                            });
                            brl_view.setAdapter(splDescTaskAdapter2);
                        }
                        L.v(TAG, "获取信息" + counselorBean.getMessage()+"==="+counselorBean.getResult());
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

    /**
     * Disposing before super.onDestroy stops a late profile reply from updating views after the
     * activity is gone; the collection requests below are not tracked here.
     */
    @Override
    public void onDestroy() {
        if (infoDisposable != null) {
            infoDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Handles back, invite, message, collection, edit and the three tab headers. Invite and
     * message do nothing until the profile has loaded.
     */
    @OnClick({R.id.ll_click_info, R.id.ll_click_join, R.id.ll_click_pj, R.id.iv_collection, R.id.iv_edit, R.id.bt_invite, R.id.iv_back, R.id.btn_message})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_invite:
                if (infoBean == null) break;
                // The invite screen gets the profile's data id and type, not expertId.
                InviteSplActivity.launch(this, infoBean.getDataId(), infoBean.getType());

                break;
            case R.id.btn_message:
                if (infoBean == null) break;
                // The message screen gets the profile's display name and user id.
                PrivateMessageActivity.launch(this, infoBean.getExpertName(), infoBean.getUserId());
                break;
            case R.id.iv_collection:
                // The icon is flipped before the server replies, and a failed reply sets it back.
                // The selected state alone decides whether the next tap adds or deletes.
                if (iv_collection.isSelected()) {
                    // The success consumer does nothing, so the icon stays deselected whatever
                    // result the server returns; only an error from the call selects it again.
                    iv_collection.setSelected(false);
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
                                    iv_collection.setSelected(true);
                                }
                            });
                } else {
                    iv_collection.setSelected(true);
                    // On result 1 the response replaces collectId, so a following tap deletes the
                    // entry just created; any other result or an error deselects the icon again.
                    HttpClient.getInstance().service.addCollectTask(token, 6, null, null, null, null, expertId, 5)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<SendPrivateBean>() {
                                @Override
                                public void accept(SendPrivateBean sendPrivateBean) throws Exception {
                                    if (sendPrivateBean.getResult() == 1){
                                        collectId = String.valueOf(sendPrivateBean.getResponse());
                                    }else {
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

            case R.id.iv_edit:
                ActivityUtils.startActivity(this, EditPDataActivity4.class);
                break;
            // Each tab sets its own header text to the main color and the other two to the text
            // color, shows only its own underline, and shows only its own section: info shows
            // ll_info, join shows the task list, and the score tab shows the evaluation list.
            case R.id.ll_click_info:
                tv_info.setTextColor(getResources().getColor(R.color.main_color));
                tv_join.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_pj.setTextColor(getResources().getColor(R.color.text_1_color));
                v_info.setVisibility(View.VISIBLE);
                v_join.setVisibility(View.GONE);
                v_pj.setVisibility(View.GONE);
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
                // The score block appears only when the profile has loaded and at least one of its
                // three sub-scores is non-zero; before the first response it stays hidden.
                if (infoBean == null || (infoBean.getParticipationScore() == 0 && infoBean.getContributionScore() == 0 && infoBean.getRecognitionScore() == 0)){
                    ll_score.setVisibility(View.GONE);
                }else {
                    ll_score.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }
    }
}
