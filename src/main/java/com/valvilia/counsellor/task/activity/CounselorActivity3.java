/*
 * Shows one expert's profile, loaded from the server, with three switchable tabs. onCreate binds
 * the views and creates the two lists. initView then reads the token, expertId, showType and
 * userType from SharedPreferenceModule, sets up both RecyclerViews and the visibility of the
 * owner-only controls, and calls reqInfo. reqInfo runs the getManagerInfo request on a new thread
 * and, on the main thread, fills the header, rating bars and info sections, appends to the lists
 * and builds both adapters. click switches tabs, toggles the collection state and opens the
 * message, invite and edit screens from infoBean, which stays null until the first response
 * arrives.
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
import com.valvilia.counsellor.entity.CounselorBean3;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.SendPrivateBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.message.PrivateMessageActivity;
import com.valvilia.counsellor.personage.activity.EditPDataActivity2;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CounselorInfoAdapter3;
import com.valvilia.counsellor.task.adapter.SplDescTaskAdapter4;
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
 * 智库人员详情
 */

public class CounselorActivity3 extends MainBaseActivity {
    /**
     * Log tag passed to L.v in the request callbacks.
     */
    private static final String TAG = "CounselorActivity3";
    /**
     * The selected state stands for "collected": reqInfo sets it from isCollect, and click flips
     * it.
     */
    @BindView(R.id.iv_collection)
    ImageView iv_collection;

    /**
     * Holds the three info sections; it is made visible whenever any one of them has text, and the
     * join and evaluation tabs hide it.
     */
    @BindView(R.id.ll_info)
    LinearLayout ll_info;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    //人物名称
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Receives the same expert name as tv_name.
     */
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    //人物职务
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    //评价积分
    @BindView(R.id.srb_bar)
    SimpleRatingBar srb_bar;
    //参与分
    @BindView(R.id.srb1)
    SimpleRatingBar srb1;
    /**
     * Row around srb1; it is hidden when the participation score is zero.
     */
    @BindView(R.id.ll_srb1)
    LinearLayout ll_srb1;
    //贡献分
    @BindView(R.id.srb2)
    SimpleRatingBar srb2;
    /**
     * Row around srb2; it is hidden when the contribution score is zero.
     */
    @BindView(R.id.ll_srb2)
    LinearLayout ll_srb2;
    //权威度
    @BindView(R.id.srb3)
    SimpleRatingBar srb3;
    /**
     * Row around srb3; it is hidden when the recognition score is zero.
     */
    @BindView(R.id.ll_srb3)
    LinearLayout ll_srb3;
    //基本信息
    @BindView(R.id.tv_info)
    TextView tv_info;
    /**
     * Tab indicator; after any tab click, exactly one of v_info, v_join and v_pj is visible.
     */
    @BindView(R.id.v_info)
    View v_info;
    //当前参与
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.v_join)
    View v_join;
    //智库评价
    @BindView(R.id.tv_pj)
    TextView tv_pj;
    @BindView(R.id.v_pj)
    View v_pj;
    /**
     * Read once in initView and sent with every request: fetch, add collection and delete
     * collection.
     */
    String token;
    /**
     * String form of the collection record id. It comes from infoBean, is replaced after a
     * successful add, and is the id delCollect sends.
     */
    String collectId;
    /**
     * Created only in reqInfo's success path, over reList.
     */
    CounselorInfoAdapter3 cAdapter;
    /**
     * Created only in reqInfo's success path, over rbList.
     */
    SplDescTaskAdapter4 splDescTaskAdapter2;
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.brl_view2)
    RecyclerView brl_view2;
    /**
     * Created empty in initData and filled by addAll in reqInfo. The adapter holds this same list,
     * so the item click handler can index it by the clicked position.
     */
    List<CounselorBean3.ResponseBean.TaskInfoJsonListBean> rbList;
    List<CounselorBean3.ResponseBean.ExpertJudgJsonListBean> reList;
    @BindView(R.id.btn_message)
    Button btn_message;
    /**
     * Hidden when showType is 2 or userType is 6.
     */
    @BindView(R.id.own)
    LinearLayout own;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    /**
     * Read from preferences with default 0. The value 2 hides own and the collection icon and
     * shows iv_edit.
     */
    int showType;

    //布局变化
    @BindView(R.id.ll_researchField)
    LinearLayout ll_researchField;
    //研究领域内容
    @BindView(R.id.tv_researchField_desc)
    TextView tv_researchField_desc;
    @BindView(R.id.ll_summary)
    LinearLayout ll_summary;
    //评述内容
    @BindView(R.id.tv_summary_desc)
    TextView tv_summary_desc;
    @BindView(R.id.ll_duty)
    LinearLayout ll_duty;
    //现任职务
    @BindView(R.id.tv_duty_desc)
    TextView tv_duty_desc;
    //参与列表
    @BindView(R.id.rl_task_list)
    RelativeLayout rl_task_list;
    /**
     * Shown only on the evaluation tab; the other two tabs hide it.
     */
    @BindView(R.id.rl_task_list2)
    RelativeLayout rl_task_list2;
    //评分
    @BindView(R.id.ll_score)
    LinearLayout ll_score;

    //发出邀请（详细信息）
    @BindView(R.id.bt_invite)
    Button bt_invite;

    /**
     * Read from preferences under "expertId". It selects the profile to fetch and is also the
     * target of addCollectTask.
     */
    int expertId;
    /**
     * Stays null until the first response; the message and invite click cases check it before use.
     */
    CounselorBean3.ResponseBean.ManagerInfoBean infoBean;
    /**
     * Comes from the "hideCollect" intent extra and defaults to false. When true, the collection
     * icon is hidden.
     */
    private boolean hideCollect;
    /**
     * Kept so onDestroy can dispose the profile request.
     */
    private Disposable infoDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initData must run before initView, because initView ends with reqInfo, whose callback
        // appends to rbList and reList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counselor_layout2);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Reads the stored values first, so reqInfo sends the current token and expertId.
     */
    private void initView() {
        hideCollect = getIntent().getBooleanExtra("hideCollect", false);
        token = SharedPreferenceModule.getInstance().getString("token");
        expertId = SharedPreferenceModule.getInstance().getInt("expertId");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(manager);
        // Nested scrolling and focus are turned off for both lists, so neither scrolls on its own
        // or pulls focus when its data arrives.
        brl_view.setNestedScrollingEnabled(false);
        brl_view.setFocusable(false);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view2.setLayoutManager(manager1);
        brl_view2.setNestedScrollingEnabled(false);
        brl_view2.setFocusable(false);

        //评分
        srb_bar.setIndicator(true);
        // Indicator mode makes the bars display-only, so the user cannot change a score by
        // touching them.
        srb1.setIndicator(true);
        srb2.setIndicator(true);
        srb3.setIndicator(true);

        showType = SharedPreferenceModule.getInstance().getInt("showType", 0);

        // A showType of 2 swaps the owner area for the edit icon.
        if (showType == 2) {
            own.setVisibility(View.GONE);
            iv_edit.setVisibility(View.VISIBLE);
        } else {
            own.setVisibility(View.VISIBLE);
            iv_edit.setVisibility(View.GONE);
        }

        int userType = SharedPreferenceModule.getInstance().getInt("userType", 0);
        // Checked after showType, so userType 6 hides own even when showType is not 2.
        if (userType == 6) {
            own.setVisibility(View.GONE);
        }

        // The collection icon is hidden if either condition holds. Otherwise it stays in its
        // layout state until reqInfo sets its selection.
        if (hideCollect || showType == 2) {
            iv_collection.setVisibility(View.GONE);
        }
        // Called last, after token and expertId have been read.
        reqInfo();
    }

    /**
     * Fetches the profile once and stores the subscription in infoDisposable. Success fills the
     * views; an error is only logged.
     */
    private void reqInfo() {
        infoDisposable = HttpClient.getInstance().service.getManagerInfo(token, expertId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CounselorBean3>() {
                               @Override
                               public void accept(@NonNull CounselorBean3 counselorBean) throws Exception {
                                   //设置显示信息
                                   infoBean = counselorBean.getResponse().getManagerInfo();
                                   // infoBean is taken from the response before this check, so it
                                   // is set even when the result is not 1. Only a result of 1
                                   // fills the views and lists.
                                   if (counselorBean.getResult() == 1) {
                                       tv_name.setText(infoBean.getExpertName());
                                       tv_title_name.setText(infoBean.getExpertName());
                                       //判断是否收藏
                                       if (infoBean.getIsCollect() == 0) {
                                           iv_collection.setSelected(false);
                                       } else {
                                           iv_collection.setSelected(true);
                                       }
                                       // String.valueOf turns the numeric collect id into the
                                       // string delCollect expects.
                                       collectId = String.valueOf(infoBean.getCollectId());
                                       // A null duty shows as empty text rather than the word
                                       // "null".
                                       tv_duty.setText((infoBean.getDuty() != null) ? infoBean.getDuty() : "");
                                       RequestOptions options = new RequestOptions().circleCrop();
                                       // circleCrop loads the portrait into iv_icon as a round
                                       // image.
                                       Glide.with(CounselorActivity3.this).load(infoBean.getPortrait()).apply(options).into(iv_icon);
                                       //评价积分
                                       srb_bar.setRating(infoBean.getExpScore() / 20);
                                       //参与分（为0分时隐藏）
                                       if (infoBean.getParticipationScore() == 0) {
                                           // Each score is divided by 20 before setRating, so a
                                           // score of 80 becomes a rating of 4 and 100 becomes 5.
                                           // A zero score hides its row instead of showing an
                                           // empty bar.
                                           ll_srb1.setVisibility(View.GONE);
                                       } else {
                                           ll_srb1.setVisibility(View.VISIBLE);
                                           srb1.setRating(infoBean.getParticipationScore() / 20);
                                       }
                                       //贡献分（为0分时隐藏）
                                       if (infoBean.getContributionScore() == 0) {
                                           ll_srb2.setVisibility(View.GONE);
                                       } else {
                                           ll_srb2.setVisibility(View.VISIBLE);
                                           srb2.setRating(infoBean.getContributionScore() / 20);
                                       }
                                       //权威度（为0分时隐藏）
                                       if (infoBean.getRecognitionScore() == 0) {
                                           ll_srb3.setVisibility(View.GONE);
                                       } else {
                                           ll_srb3.setVisibility(View.VISIBLE);
                                           srb3.setRating(infoBean.getRecognitionScore() / 20);
                                       }

                                       //显示内容
                                       if (!TextUtils.isEmpty(infoBean.getResearchField())) {
                                           // The research field gets the custom field appended
                                           // after "、" only when the custom value is non-empty.
                                           // For example, "A" with custom "B" shows "A、B", and "A"
                                           // with an empty custom shows "A".
                                           ll_info.setVisibility(View.VISIBLE);
                                           ll_researchField.setVisibility(View.VISIBLE);
                                           //研究领域
                                           tv_researchField_desc.setText(infoBean.getResearchField() + ((!TextUtils.isEmpty(infoBean.getResearchFieldCustom())) ? "、" + infoBean.getResearchFieldCustom() : ""));
                                       }
                                       // Each section is shown only when its own field is
                                       // non-empty, and any one of them is enough to show ll_info.
                                       if (!TextUtils.isEmpty(infoBean.getSummary())) {
                                           ll_info.setVisibility(View.VISIBLE);
                                           ll_summary.setVisibility(View.VISIBLE);
                                           //评述
                                           tv_summary_desc.setText(infoBean.getSummary());
                                       }
                                       // Current duty, shown through the same non-empty rule.
                                       if (!TextUtils.isEmpty(infoBean.getNowDuty())) {
                                           ll_info.setVisibility(View.VISIBLE);
                                           ll_duty.setVisibility(View.VISIBLE);
                                           //现任职务
                                           tv_duty_desc.setText(infoBean.getNowDuty());
                                       }

                                       //设置列表显示
                                       rbList.addAll(counselorBean.getResponse().getTaskInfoJsonList());
                                       // addAll appends to the lists created in initData. Because
                                       // reqInfo runs once per onCreate, they start empty.
                                       reList.addAll(counselorBean.getResponse().getExpertJudgJsonList());
                                       // brl_view2 lists the evaluations; it sits inside
                                       // rl_task_list2, which the evaluation tab shows.
                                       cAdapter = new CounselorInfoAdapter3(reList);
                                       brl_view2.setAdapter(cAdapter);

                                       splDescTaskAdapter2 = new SplDescTaskAdapter4(rbList);
                                       // Only tasks with isPermit equal to 1 open the detail
                                       // screen. Any other value shows a no-permission toast.
                                       splDescTaskAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                           @Override
                                           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                               if (rbList.get(position).getIsPermit() == 1) {
                                                   Bundle bundle = new Bundle();
                                                   bundle.putInt("taskId", rbList.get(position).getDataId());
                                                   bundle.putString("taskName", rbList.get(position).getTaskName());
                                                   // The detail screen receives the task's dataId under
                                                   // "taskId", along with its name.
                                                   ActivityUtils.startActivity(bundle, CounselorActivity3.this, TaskMoreInfoActivity.class);
                                               } else {
                                                   CustomizedUtil.showToast("您没有权限查看该议题");
                                               }
                                           }
                                       });
                                       // brl_view lists the tasks the expert currently takes part
                                       // in; the join tab shows rl_task_list.
                                       brl_view.setAdapter(splDescTaskAdapter2);
                                   }
                                   // Logs the message and result code for every response,
                                   // including results other than 1.
                                   L.v(TAG, "获取信息" + counselorBean.getMessage() + "===" + counselorBean.getResult());
                               }
                           }, new Consumer<Throwable>()

                           {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   // A failed request is only logged, so the header and lists keep
                                   // their layout defaults.
                                   L.v(TAG, "获取信息失败" + throwable);
                               }
                           }

                );

    }

    /**
     * Must run before reqInfo's callback, which appends to these lists.
     */
    private void initData() {
        rbList = new ArrayList<>();
        reList = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a response that arrives after destroy from touching views that are no
        // longer shown.
        if (infoDisposable != null) {
            infoDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * The three tab cases recolour the labels with main_color for the active tab and text_1_color
     * for the others. Each also shows one indicator and one content block.
     */
    @OnClick({R.id.btn_message, R.id.ll_click_info, R.id.ll_click_join, R.id.ll_click_pj, R.id.iv_back, R.id.iv_collection, R.id.iv_edit, R.id.bt_invite})
    public void click(View view) {
        switch (view.getId()) {
            // The join and evaluation tabs hide ll_info, so this case re-shows whichever sections
            // have text. If infoBean is still null, ll_info stays as it was.
            case R.id.ll_click_info:
                //基本信息
                tv_info.setTextColor(getResources().getColor(R.color.main_color));
                tv_join.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_pj.setTextColor(getResources().getColor(R.color.text_1_color));
                v_info.setVisibility(View.VISIBLE);
                v_join.setVisibility(View.GONE);
                v_pj.setVisibility(View.GONE);

                //研究领域
                if (infoBean != null && !TextUtils.isEmpty(infoBean.getResearchField())) {
                    ll_info.setVisibility(View.VISIBLE);
                    ll_researchField.setVisibility(View.VISIBLE);
                    //研究领域
                    tv_researchField_desc.setText(infoBean.getResearchField() + ((!TextUtils.isEmpty(infoBean.getResearchFieldCustom())) ? "、" + infoBean.getResearchFieldCustom() : ""));
                }
                if (infoBean != null && !TextUtils.isEmpty(infoBean.getSummary())) {
                    ll_info.setVisibility(View.VISIBLE);
                    ll_summary.setVisibility(View.VISIBLE);
                    //评述
                    tv_summary_desc.setText(infoBean.getSummary());
                }
                if (infoBean != null && !TextUtils.isEmpty(infoBean.getNowDuty())) {
                    ll_info.setVisibility(View.VISIBLE);
                    ll_duty.setVisibility(View.VISIBLE);
                    //现任职务
                    tv_duty_desc.setText(infoBean.getNowDuty());
                }

                // The info tab hides both lists and the score block.
                rl_task_list.setVisibility(View.GONE);
                rl_task_list2.setVisibility(View.GONE);
                ll_score.setVisibility(View.GONE);
                break;
            // The join tab shows only the task list.
            case R.id.ll_click_join:
                //当前参与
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
            // The evaluation tab never touches ll_score, so it keeps the visibility the last tab
            // left it with.
            case R.id.ll_click_pj:
                //智库评价
                tv_info.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_join.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_pj.setTextColor(getResources().getColor(R.color.main_color));
                v_info.setVisibility(View.GONE);
                v_join.setVisibility(View.GONE);
                v_pj.setVisibility(View.VISIBLE);
                ll_info.setVisibility(View.GONE);
                rl_task_list.setVisibility(View.GONE);
                rl_task_list2.setVisibility(View.VISIBLE);
                break;
            // finish closes this screen.
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collection:
                // The icon's selected state is flipped at once, before the server answers. The
                // error handlers change it back when the request fails.
                if (iv_collection.isSelected()) {
                    //取消收藏
                    iv_collection.setSelected(false);
                    // The success handler ignores the response, and collectId keeps its old value.
                    // If the request fails, the icon is selected again.
                    HttpClient.getInstance().service.delCollect(token, collectId)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new Consumer<Release>() {
                                        @Override
                                        public void accept(Release release) throws Exception {
                                        }
                                    },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            iv_collection.setSelected(true);
                                        }
                                    });
                } else {
                    //添加收藏
                    iv_collection.setSelected(true);
                    // On failure the icon is unselected again. If the server answers with a result
                    // other than 1, the icon stays selected and collectId is not replaced.
                    HttpClient.getInstance().service.addCollectTask(token, 6, null, null, null, null, expertId, 3)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new Consumer<SendPrivateBean>() {
                                        @Override
                                        public void accept(SendPrivateBean sendPrivateBean) throws Exception {
                                            // The response carries the new record id. Storing it
                                            // lets a later delete remove the entry just added.
                                            if (sendPrivateBean.getResult() == 1) {
                                                collectId = String.valueOf(sendPrivateBean.getResponse());
                                            }
                                        }
                                    },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            iv_collection.setSelected(false);
                                        }
                                    });
                }
                break;
            case R.id.iv_edit:
                // Opens the profile editor; this icon is visible only when showType is 2.
                ActivityUtils.startActivity(CounselorActivity3.this, EditPDataActivity2.class);
                break;
            case R.id.btn_message:
                // Does nothing until the profile has loaded.
                if (infoBean == null) {
                    break;
                }
                // Opens a private chat, passing the expert's name and userId.
                PrivateMessageActivity.launch(CounselorActivity3.this, infoBean.getExpertName(), infoBean.getUserId());
                break;
            case R.id.bt_invite:
                // Does nothing until the profile has loaded.
                if (infoBean == null) {
                    break;
                }
                // Opens the invite screen for this expert, passing the profile's dataId and type.
                InviteSplActivity.launch(CounselorActivity3.this, infoBean.getDataId(), infoBean.getType());
                break;
        }
    }
}
