/*
 * Shows an expert's profile screen. On creation it reads the token, expertId and showType from
 * SharedPreferenceModule, requests the profile with getOtherStaff, and fills the header, score
 * bars, info section and two lists from that one response. Three tab rows switch between the info
 * section, the joined-task list and the evaluation list with its ratings by changing visibility.
 * The collect icon's selected state doubles as the collected flag: a click flips it at once, sends
 * delCollect or addCollectTask, and flips it back when the request fails. infoBean and collectId
 * are shared between the load callback and the click handler.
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
import com.valvilia.counsellor.entity.Counselor6;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.SendPrivateBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.message.PrivateMessageActivity;
import com.valvilia.counsellor.personage.activity.EditPDataActivity6;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CounselorInfoAdapter6;
import com.valvilia.counsellor.task.adapter.SplDescTaskAdapter6;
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

public class CounselorActivity6 extends MainBaseActivity {

    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.v_info)
    View v_info;

    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.v_join)
    View v_join;

    @BindView(R.id.tv_pj)
    TextView tv_pj;
    @BindView(R.id.v_pj)
    View v_pj;
    @BindView(R.id.bt_invite)
    Button bt_invite;
    @BindView(R.id.btn_message)
    Button btn_message;

    @BindView(R.id.iv_collection)
    ImageView iv_collection;

    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.brl_view2)
    RecyclerView brl_view2;

    /**
     * rbList gets the response's task list and backs SplDescTaskAdapter6, whose item click indexes
     * into it by adapter position, so it must stay in step with that adapter.
     */
    List<Counselor6.ResponseBean.TaskInfoJsonListBean> rbList; //参加的议程
    List<Counselor6.ResponseBean.ExpertJudgJsonListBean> reList; //专家评价
    SplDescTaskAdapter6 splDescTaskAdapter2;

    @BindView(R.id.ll_researchField)
    LinearLayout ll_researchField;
    @BindView(R.id.ll_summary)
    LinearLayout ll_summary;
    @BindView(R.id.ll_duty)
    LinearLayout ll_duty;
    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.ll_srb1)
    LinearLayout ll_srb1;
    @BindView(R.id.ll_srb2)
    LinearLayout ll_srb2;
    @BindView(R.id.ll_srb3)
    LinearLayout ll_srb3;
    @BindView(R.id.rl_task_list)
    RelativeLayout rl_task_list;
    @BindView(R.id.rl_task_list2)
    RelativeLayout rl_task_list2;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;

    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @BindView(R.id.srb1)
    SimpleRatingBar srb1;
    @BindView(R.id.srb2)
    SimpleRatingBar srb2;
    @BindView(R.id.srb3)
    SimpleRatingBar srb3;

    @BindView(R.id.tv_researchField_desc)
    TextView tv_researchField_desc;
    @BindView(R.id.tv_summary_desc)
    TextView tv_summary_desc;
    @BindView(R.id.tv_duty_desc)
    TextView tv_duty_desc;
    @BindView(R.id.own)
    LinearLayout own;
    //嘉宾专家 个人信息
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.srb_bar)
    SimpleRatingBar srb_bar;

    /**
     * cAdapter is built inside the load callback, so it stays null until a successful response
     * arrives.
     */
    CounselorInfoAdapter6 cAdapter;

    private static final String TAG = "CounselorActivity3";
    /**
     * collectId is first set from the loaded profile and is replaced by the id returned from a
     * successful add; delCollect sends it. token goes with every request this screen makes.
     */
    String collectId, token;

    /**
     * infoBean stays null until the first profile response and is assigned from any response, even
     * when its result is not 1.
     */
    Counselor6.ResponseBean.SpecialMemberBean infoBean;

    /**
     * expertId, read from preferences, is both the profile to load and the target passed to
     * addCollectTask. A showType of 2 shows the edit icon and hides the collect icon.
     */
    int expertId, showType;

    /**
     * Read from the launching intent and defaults to false when the extra is absent.
     */
    private boolean hideCollect;
    /**
     * Only the profile load is held here. The collect requests are not tracked, so their callbacks
     * can still run after the screen closes.
     */
    private Disposable infoDisposable;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counselor_layout2);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {

        hideCollect = getIntent().getBooleanExtra("hideCollect", false);

        // Both values come from preferences at every creation, so the profile shown is whatever
        // expertId was last stored there.
        token = SharedPreferenceModule.getInstance().getString("token");
        expertId = SharedPreferenceModule.getInstance().getInt("expertId");


        // Both lists get their own vertical manager. Focus is turned off so that neither
        // RecyclerView takes focus.
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(linearManager);
        brl_view.setNestedScrollingEnabled(false);//不能滑动
        brl_view.setFocusable(false);
        LinearLayoutManager linearManager1 = new LinearLayoutManager(this);
        linearManager1.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view2.setLayoutManager(linearManager1);
        brl_view2.setNestedScrollingEnabled(false);//不能滑动
        brl_view2.setFocusable(false);
        // Indicator mode makes all four bars display-only, so taps cannot change a shown score.
        srb_bar.setIndicator(true);
        srb1.setIndicator(true);
        srb2.setIndicator(true);
        srb3.setIndicator(true);
        // own is hidden on every path in this class.
        own.setVisibility(View.GONE);
        showType = SharedPreferenceModule.getInstance().getInt("showType", 0);
        // Only showType 2 shows the edit icon. Any other value, including the default 0, hides it.
        if (showType == 2) {
            iv_edit.setVisibility(View.VISIBLE);
        } else {
            iv_edit.setVisibility(View.GONE);
        }

        // If neither condition holds, the icon keeps the visibility it has in the layout.
        if (hideCollect ||showType==2) { //隐藏收藏
            iv_collection.setVisibility(View.GONE);
        }

        // The request is sent last, after every view it fills has been set up.
        reqInfo();
    }

    private void reqInfo() {
        // The network call runs on a new thread, and both callbacks are moved to the main thread
        // because they update views.
        infoDisposable = HttpClient.getInstance().service
                .getOtherStaff(token, expertId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Counselor6>() {
                    @Override
                    public void accept(@NonNull Counselor6 counselor) throws Exception {

                        // The bean is taken before the result check. When the result is not 1,
                        // only the log line below runs and the views keep their layout state.
                        infoBean = counselor.getResponse().getSpecialMember();
                        if (counselor.getResult() == 1) {
                            tv_name.setText(infoBean.getExpertName());
                            tv_title_name.setText(infoBean.getExpertName());

                            // An isCollect of 0 leaves the icon unselected, and any other value
                            // selects it.
                            if (infoBean.getIsCollect() == 0)
                                iv_collection.setSelected(false); //{0:未收藏；1：已收藏}
                            else
                                iv_collection.setSelected(true);

                            collectId = String.valueOf(infoBean.getCollectId());

                            tv_duty.setText(infoBean.getDuty() == null ? "" : infoBean.getDuty());

                            RequestOptions sharedOption = new RequestOptions().circleCrop();
                            Glide.with(CounselorActivity6.this).load(infoBean.getPortrait()).apply(sharedOption).into(iv_icon); //头像

                            // Each score is divided by 20 before it is shown, so a score of 80
                            // appears as a rating of 4.
                            srb_bar.setRating(infoBean.getExpScore() / 20);

                            // A score of exactly 0 hides its whole row instead of showing an empty
                            // bar. The same rule applies to the next two scores.
                            if (infoBean.getParticipationScore() == 0)
                                ll_srb1.setVisibility(View.GONE);
                            else {
                                ll_srb1.setVisibility(View.VISIBLE);
                                srb1.setRating(infoBean.getParticipationScore() / 20);
                            }

                            if (infoBean.getContributionScore() == 0)
                                ll_srb2.setVisibility(View.GONE);
                            else {
                                ll_srb2.setVisibility(View.VISIBLE);
                                srb2.setRating(infoBean.getContributionScore() / 20);
                            }

                            if (infoBean.getRecognitionScore() == 0)
                                ll_srb3.setVisibility(View.GONE);
                            else {
                                ll_srb3.setVisibility(View.VISIBLE);
                                srb3.setRating(infoBean.getRecognitionScore() / 20);
                            }

                            //专家中心
                            if (!TextUtils.isEmpty(infoBean.getResearchField())) {
                                ll_info.setVisibility(View.VISIBLE);
                                ll_researchField.setVisibility(View.VISIBLE);
                                // The custom field is appended after "、" only when it is
                                // non-empty. For example, "A" with custom "B" shows "A、B", and "A"
                                // with an empty custom shows "A".
                                tv_researchField_desc.setText(infoBean.getResearchField() + (TextUtils.isEmpty(infoBean.getResearchFieldCustom()) ? "" : "、" + infoBean.getResearchFieldCustom())); //研究领域
                            }
                            if (!TextUtils.isEmpty(infoBean.getSummary())) {
                                ll_info.setVisibility(View.VISIBLE);
                                ll_summary.setVisibility(View.VISIBLE);
                                tv_summary_desc.setText(infoBean.getSummary()); //个人简介
                            }
                            if (!TextUtils.isEmpty(infoBean.getNowDuty())) {
                                ll_info.setVisibility(View.VISIBLE);
                                ll_duty.setVisibility(View.VISIBLE);
                                tv_duty_desc.setText(infoBean.getNowDuty()); //个人资质
                            }

                            // These append to the lists created in initData. reqInfo runs once per
                            // creation, so the lists hold only this response's items.
                            rbList.addAll(counselor.getResponse().getTaskInfoJsonList());

                            reList.addAll(counselor.getResponse().getExpertJudgJsonList());

                            // The adapters are attached only after the lists are filled, so both
                            // lists are empty on screen until a successful response.
                            cAdapter=new CounselorInfoAdapter6(reList); //专家评价列表
                            brl_view2.setAdapter(cAdapter); //专家评价列表

                            splDescTaskAdapter2 = new SplDescTaskAdapter6(rbList);
                            splDescTaskAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    //参加的任务列表
                                    if(rbList.get(position).getIsPermit()==1) {
                                        //权限控制(相应权限才能点击)
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("taskId", rbList.get(position).getDataId());
                                        bundle.putString("taskName", rbList.get(position).getTaskName());
                                        ActivityUtils.startActivity(bundle, CounselorActivity6.this, TaskMoreInfoActivity.class);

                                    }
                                    else {

                                        CustomizedUtil.showToast("您没有权限查看该议题");
                                    }
                                }
                            });
                            brl_view.setAdapter(splDescTaskAdapter2); //参加的任务列表

                        }
                        // Logged for every response, whether or not the result is 1.
                        L.v(TAG, "获取信息" + counselor.getMessage() + "===" + counselor.getResult());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failure is only logged, so the screen keeps its layout defaults and
                        // infoBean stays null.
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
        // The null check covers a destroy that happens before reqInfo has assigned the
        // subscription.
        if (infoDisposable != null) {
            infoDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.bt_invite, R.id.btn_message, R.id.iv_back, R.id.iv_collection
            , R.id.ll_click_info, R.id.ll_click_join, R.id.ll_click_pj
            , R.id.iv_edit})
    public void click(View v) {
        // One handler serves every bound click id and dispatches on the view id.
        switch (v.getId()) {
            // This case, bt_invite and ll_click_info all dereference infoBean, so they skip its use
            // until reqInfo has delivered a response.
            case R.id.btn_message:
                if (infoBean == null) break;
                // Opens the private message screen with the expert's name and userId.
                PrivateMessageActivity.launch(this, infoBean.getExpertName(), infoBean.getUserId());
                break;
            case R.id.bt_invite:
                if (infoBean == null) break;
                // Passes the profile's dataId and type to the invite screen.
                InviteSplActivity.launch(this,infoBean.getDataId(),infoBean.getType());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collection:
                //收藏与取消收藏
                if (iv_collection.isSelected()) {
                    iv_collection.setSelected(false);
                    // Removal sends the current collectId. Success changes nothing further, and an
                    // error restores the selected state. collectId itself is left unchanged after
                    // a removal.
                    HttpClient.getInstance().service
                            .delCollect(token, collectId)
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
                    // Adding sends expertId as the target. A result of 1 stores the returned
                    // response as the new collectId, so a later removal targets the new record.
                    // Any other result or an error deselects the icon again.
                    iv_collection.setSelected(true);
                    HttpClient.getInstance().service
                            .addCollectTask(token, 6, null, null, null, null, expertId, 6)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<SendPrivateBean>() {
                                @Override
                                public void accept(SendPrivateBean bean) throws Exception {
                                    if (bean.getResult() == 1) {
                                        collectId = String.valueOf(bean.getResponse());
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
            case R.id.ll_click_info:
                // The info tab colors its own header with the main color, leaves only its
                // underline visible, and repeats the same fill as the load callback. The null
                // guards are there because the tab can be tapped before the response arrives.
                tv_info.setTextColor(getResources().getColor(R.color.main_color));
                tv_join.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_pj.setTextColor(getResources().getColor(R.color.text_1_color));
                v_info.setVisibility(View.VISIBLE);
                v_join.setVisibility(View.GONE);
                v_pj.setVisibility(View.GONE);
                //专家中心
                if (infoBean != null && !TextUtils.isEmpty(infoBean.getResearchField())) {
                    ll_info.setVisibility(View.VISIBLE);
                    ll_researchField.setVisibility(View.VISIBLE);
                    tv_researchField_desc.setText(infoBean.getResearchField() + (TextUtils.isEmpty(infoBean.getResearchFieldCustom()) ? "" : "、" + infoBean.getResearchFieldCustom())); //研究领域
                }
                if (infoBean != null && !TextUtils.isEmpty(infoBean.getSummary())) {
                    ll_info.setVisibility(View.VISIBLE);
                    ll_summary.setVisibility(View.VISIBLE);
                    tv_summary_desc.setText(infoBean.getSummary()); //个人简介
                }
                if(infoBean != null && !TextUtils.isEmpty(infoBean.getNowDuty())){
                    ll_info.setVisibility(View.VISIBLE);
                    ll_duty.setVisibility(View.VISIBLE);
                    tv_duty_desc.setText(infoBean.getNowDuty()); //个人资质
                }
                // Both lists and the score block are hidden while the info tab is active.
                rl_task_list.setVisibility(View.GONE);
                rl_task_list2.setVisibility(View.GONE);
                ll_score.setVisibility(View.GONE);
                break;
            case R.id.ll_click_join:
                // The join tab hides the info section, shows only rl_task_list, and keeps the
                // score block hidden.
                tv_info.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_join.setTextColor(getResources().getColor(R.color.main_color));
                tv_pj.setTextColor(getResources().getColor(R.color.text_1_color));
                v_info.setVisibility(View.GONE);
                v_join.setVisibility(View.VISIBLE);
                v_pj.setVisibility(View.GONE);
                ll_info.setVisibility(View.GONE);
                rl_task_list.setVisibility(View.VISIBLE);
                rl_task_list2.setVisibility(View.GONE);
                ll_score.setVisibility(View.GONE);
                break;
            // Unlike the other two tabs, this one shows ll_score.
            case R.id.ll_click_pj:
                // Shows the evaluation list in rl_task_list2 and hides the other two sections.
                tv_info.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_join.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_pj.setTextColor(getResources().getColor(R.color.main_color));
                v_info.setVisibility(View.GONE);
                v_join.setVisibility(View.GONE);
                v_pj.setVisibility(View.VISIBLE);
                ll_info.setVisibility(View.GONE);
                rl_task_list.setVisibility(View.GONE);
                rl_task_list2.setVisibility(View.VISIBLE);
                ll_score.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_edit:
                // Opens EditPDataActivity6 without extras. It can be reached only when showType is
                // 2, because initView hides the icon otherwise.
                ActivityUtils.startActivity(this,EditPDataActivity6.class);
                break;
        }
    }


}
