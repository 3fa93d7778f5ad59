/*
 * Shows one vote's details and either lets the user cast a vote or shows the results, reading the
 * token, vote id and an already-voted flag from SharedPreferenceModule when the screen is created.
 * reqVoteList() loads the detail through HttpClient on a new thread and fills the views on the
 * main thread. voteStatus decides which branch is shown: the single- or multi-choice option list,
 * or the pie chart, result lists and participant row. Taps record the selection in oneCheckId or
 * checkList. click() turns it into the id string that goVote() sends, and a successful vote sets
 * voteStatus to 1 and calls reqVoteList() again, so the same screen switches to results.
 */
package com.valvilia.counsellor.task.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.VoteDeBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.VoteDescAdapter;
import com.valvilia.counsellor.task.adapter.VoteShowAdapter;
import com.valvilia.counsellor.task.adapter.VoteShowHAdapter;
import com.valvilia.counsellor.task.adapter.VoteShowListAdapter;
import com.valvilia.counsellor.task.fragment.RefreshIndexEvent;
import com.valvilia.counsellor.task.view.PieChart01View;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.MyRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 投票或已投票
 */
public class VoteDescActivity extends MainBaseActivity {
    private final static String TAG = "VoteDescActivity";
    @BindView(R.id.brl_view)
    MyRecyclerView brl_view;
    @BindView(R.id.brl_view2)
    MyRecyclerView brl_view2;
    @BindView(R.id.brl_view3)
    MyRecyclerView brl_view3;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.brl_viewh)
    MyRecyclerView brl_viewh;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_vote_name)
    TextView tv_vote_name;
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.pv_view)
    PieChart01View pv_view;
    @BindView(R.id.ll_vote_layout1)
    LinearLayout ll_vote_layout1;
    @BindView(R.id.ll_vote_layout2)
    LinearLayout ll_vote_layout2;
    @BindView(R.id.ll_h_layout)
    LinearLayout ll_h_layout;
    @BindView(R.id.ll_pie)
    LinearLayout ll_pie;
    @BindView(R.id.tv_pie)
    TextView tv_pie;
    @BindView(R.id.tv_list)
    TextView tv_list;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.tv_join_size)
    TextView tv_join_size;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_voteState)//投票状态
            TextView tv_voteState;
    /**
     * Each successful load builds new adapters, so these always refer to the ones from the latest
     * response.
     */
    VoteDescAdapter vAdapter;
    VoteShowAdapter sAdapter;
    VoteShowHAdapter hAdapter;
    VoteShowListAdapter lAdapter;

    String token;
    /**
     * vList holds the options from the latest load and feeds the voting and result adapters.
     * checkList holds the options tapped in multi-choice mode, in tap order. reqVoteList() clears
     * both before every request.
     */
    List<VoteDeBean.ResponseBean.VoteContentsBean> vList, checkList;
    /**
     * Filled from getExpPortraits(). Its size is shown in tv_join_size, and hAdapter shows its
     * entries in the results branch.
     */
    List<String> joinList;//已参与的人
    /**
     * Set to 1 once the server accepts a vote, so the next reqVoteList() renders the results branch.
     */
    int voteStatus;// 0 未投票, 1 已投票
    /**
     * voteId is read once in initView() and sent with every request. type is set only in the
     * not-voted branch of reqVoteList(). The title and click() treat any non-zero type as
     * multi-choice, while the item tap handler reacts only to 0 and 1.
     */
    int voteId, type;
    /**
     * There are 19 colours, picked by option index modulo the length. Index 19 gives 19 % 19 = 0,
     * so it reuses the first colour, and index 20 reuses the second.
     */
    String[] chartsColors = {"#fe90b7","#5feae5","#89f6b5", "#d34b8d","#e4a4f4","#5cc0fd", "#fec652","#77da69", "#fd7a7a",
            "#2bd0d3", "#f7efe2", "#fcca95", "#fbc2eb", "#abdd64", "#e6d993", "#b6d7ce", "#abdd64", "#7da0c6", "#8956fb"};
    int partType;//参与类型
    /**
     * Holds the tapped option's dataId as a string. An empty value means nothing is chosen, and
     * click() rejects it with a toast.
     */
    String oneCheckId = "";//单选时选中的id

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_desc_layout);
        ButterKnife.bind(this);
        // ButterKnife.bind() must come first, because initView() sets layout managers on the bound
        // recycler views.
        initView();
    }


    private void initView() {
        token = SharedPreferenceModule.getInstance().getString("token");
        // voteStatus is only read from storage here. goVote() later changes the in-memory field,
        // not the stored value.
        voteStatus = SharedPreferenceModule.getInstance().getInt("voteStatus");//投票状态
        voteId = SharedPreferenceModule.getInstance().getInt("voteId");
        vList = new ArrayList<>();
        checkList = new ArrayList<>();
        joinList = new ArrayList<>();
        // A LayoutManager can be attached to only one RecyclerView, so each list gets its own.
        // brl_viewh scrolls horizontally for the participant row, and the others scroll
        // vertically.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        manager3.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(manager);
        brl_view2.setLayoutManager(manager1);
        brl_view3.setLayoutManager(manager3);
        brl_viewh.setLayoutManager(manager2);
        // The first load happens here. Later loads come only from goVote() after a successful
        // vote.
        reqVoteList();
    }

    /**
     * 投票详情
     */
    private void reqVoteList() {
        // The lists are emptied before the request is sent, so they stay empty until a response
        // arrives, and they remain empty if it fails. Earlier multi-choice selections in checkList
        // are dropped.
        vList.clear();
        checkList.clear();
        joinList.clear();
        // subscribeOn runs the call on a fresh thread, and observeOn delivers the result on the
        // main thread, which the view updates below require.
        HttpClient.getInstance().service.voteInfoDetail(token, voteId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VoteDeBean>() {
                    @Override
                    public void accept(@NonNull VoteDeBean voteDeBean) throws Exception {
                        // Only a result of 1 touches the views. Any other result is just logged
                        // below, and the screen is left as it was.
                        if (voteDeBean.getResult() == 1) {
                            // The result layouts are hidden first and the voted branch turns them
                            // back on, so in the not-voted case only ll_vote_layout1 stays
                            // visible.
                            ll_vote_layout1.setVisibility(View.VISIBLE);
                            ll_vote_layout2.setVisibility(View.GONE);
                            ll_h_layout.setVisibility(View.GONE);
                            tv_vote_name.setText("主题：" + voteDeBean.getResponse().getVoteInfo().getVoteName());
                            tv_name.setText("发布人：" + voteDeBean.getResponse().getVoteInfo().getCreateName());
                            tv_duty.setText(voteDeBean.getResponse().getVoteInfo().getDuty());
                            tv_end_time.setText("截止日期:"+voteDeBean.getResponse().getVoteInfo().getEndDate());
                            partType = voteDeBean.getResponse().getVoteInfo().getPartType();
                            // Cleared again before filling because two reloads can overlap and
                            // their responses both land here. Without this, the options would
                            // appear twice.
                            vList.clear();
                            vList.addAll(voteDeBean.getResponse().getVoteContents());
                            joinList.clear();
                            joinList.addAll(voteDeBean.getResponse().getExpPortraits());
                            // The join_size string resource is formatted with the participant
                            // count, so three portraits put 3 into that text.
                            tv_join_size.setText(String.format(getString(R.string.join_size), joinList.size()));
                            tv_voteState.setText(voteDeBean.getResponse().getVoteInfo().getVoteState());
                            // voteStatus 0 shows the selectable option list, and any other value
                            // shows results.
                            if (voteStatus == 0) {//未投票
                                tv_time.setText("截止日期:"+voteDeBean.getResponse().getVoteInfo().getEndDate());
                                type = voteDeBean.getResponse().getVoteInfo().getType();
                                if (type == 0) {
                                    tv_title_name.setText("投票详情(单选)");
                                } else {
                                    tv_title_name.setText("投票详情(多选)");
                                }
                                RequestOptions options1 = new RequestOptions()
                                        .circleCrop();
                                Glide.with(VoteDescActivity.this).load(voteDeBean.getResponse().getVoteInfo().getPortrait()).apply(options1).into(iv_icon);
                                // A new adapter and listener are built on every load, so the check
                                // state lives in the beans of vList rather than in the adapter.
                                vAdapter = new VoteDescAdapter(vList, type);//投票列表
                                vAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // This switches on the type field at tap time, which holds
                                        // the value from the latest load.
                                        switch (type) {
                                            case 0://单选
                                                // In single choice, every check flag is cleared
                                                // before the tapped one is set. At most one option
                                                // is checked, and oneCheckId matches it.
                                                for (VoteDeBean.ResponseBean.VoteContentsBean bean : vList) {
                                                    bean.setCheck(false);//先清空
                                                }
                                                vList.get(position).setCheck(true);
                                                oneCheckId = vList.get(position).getDataId() + "";
                                                vAdapter.notifyDataSetChanged();
                                                break;
                                            case 1://多选
                                                // In multi-choice, the tapped bean is toggled and
                                                // mirrored in checkList. remove(Object) drops the
                                                // first element equal to the bean, so checkList
                                                // follows tap order rather than display order.
                                                if (vList.get(position).isCheck()) {
                                                    vList.get(position).setCheck(false);
                                                    checkList.remove(vList.get(position));
                                                } else {
                                                    vList.get(position).setCheck(true);
                                                    checkList.add(vList.get(position));
                                                }
                                                vAdapter.notifyDataSetChanged();
                                                break;
                                        }
                                    }
                                });
                                brl_view.setAdapter(vAdapter);
                            } else {//已投票
                                tv_title_name.setText("投票详情");
                                RequestOptions options1 = new RequestOptions()
                                        .circleCrop();
                                Glide.with(VoteDescActivity.this).load(voteDeBean.getResponse().getVoteInfo().getPortrait()).apply(options1).into(iv_icon);
                                // The voted branch turns the result and participant layouts on and
                                // hides the option list.
                                ll_vote_layout2.setVisibility(View.VISIBLE);
                                ll_h_layout.setVisibility(View.VISIBLE);
                                ll_vote_layout1.setVisibility(View.GONE);
                                // Percent arrives as a fraction. For example, 0.256 is shown as
                                // "25.60%" with slice value 25.6, and 0.004 shows as "0.40%".
                                for(int i=0;i<vList.size();i++){
                                    L.v(TAG,"获取到的饼图数据为"+vList.get(i).getPercent());
                                    DecimalFormat df   = new DecimalFormat("0.00");
                                    // 颜色按选项数循环使用
                                    pv_view.chartDataSet2(vList.get(i).getVoteContent(),df.format(vList.get(i).getPercent()*100)+"%",vList.get(i).getPercent()*100,chartsColors[i % chartsColors.length]);
                                }
                                // The result adapters are built from the same lists: sAdapter and
                                // lAdapter from vList, hAdapter from joinList.
                                sAdapter = new VoteShowAdapter(vList);
                                hAdapter = new VoteShowHAdapter(joinList);
                                lAdapter= new VoteShowListAdapter(vList);
                                brl_view2.setAdapter(sAdapter);
                                brl_view3.setAdapter(lAdapter);
                                brl_viewh.setAdapter(hAdapter);
                            }
                        }
                        // Every response is logged here, whether or not its result was 1.
                        L.v(TAG, "获取投票详情:::" + voteDeBean.getResult() + "===" + voteDeBean.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed request is only logged. No toast is shown, and the cleared
                        // lists stay empty.
                        L.v(TAG, "获取投票详情失败" + throwable);
                    }
                });
    }

    /**
     * Handles the vote button, the back arrow and the two tabs that switch the results between
     * chart and list.
     */
    @OnClick({R.id.iv_back, R.id.tv_click, R.id.tv_pie, R.id.tv_list})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_click://立刻投票
                String idStr = ""; //多选时选中的id 1|2|3
                if (type == 0) {//单选
                    if (oneCheckId.length() == 0) {
                        CustomizedUtil.showToast("请选择后投票");
                        return;
                    }
                    // goVote() sets voteStatus to 1 and reloads once the server reports success.
                    goVote(oneCheckId);
                } else {//多选
                    // The multi-choice ids are joined with '|'. If checkList holds ids 4 and 9,
                    // the loop gives "4|9|" and the trailing bar is cut to leave "4|9". An empty
                    // checkList leaves "", so the toast below fires.
                    for (VoteDeBean.ResponseBean.VoteContentsBean bean : checkList) {
                        idStr = idStr + bean.getDataId() + "|";
                    }
                    // This guard keeps substring(0, -1) from running on an empty string, where it
                    // would throw.
                    if (idStr.length() > 0) {
                        idStr = idStr.substring(0, idStr.length() - 1);
                    }
                    if (idStr.length() == 0) {
                        CustomizedUtil.showToast("请至少选择一项后投票");
                        return;
                    }
                    goVote(idStr);
                }
                break;
            case R.id.iv_back:
                // A RefreshIndexEvent is posted through EventBus before finish(), so subscribers
                // receive it whenever the back arrow closes this screen.
                EventBus.getDefault().post(new RefreshIndexEvent(true, 3));
                finish();
                break;
            case R.id.tv_list:
                // The two tabs are exclusive: one panel is visible and the other gone, and the
                // active tab is coloured main_color.
                ll_list.setVisibility(View.VISIBLE);
                ll_pie.setVisibility(View.GONE);
                tv_list.setTextColor(getResources().getColor(R.color.main_color));
                tv_pie.setTextColor(getResources().getColor(R.color.text_1_color));
                break;
            case R.id.tv_pie:
                ll_list.setVisibility(View.GONE);
                ll_pie.setVisibility(View.VISIBLE);
                tv_pie.setTextColor(getResources().getColor(R.color.main_color));
                tv_list.setTextColor(getResources().getColor(R.color.text_1_color));
                break;
        }
    }

    /**
     * Sends the chosen id, or the '|'-joined ids, together with type. When result is 1 it sets
     * voteStatus to 1 and reloads; failures show a toast and are logged.
     */
    public void goVote(String idStr) {
        L.v(TAG, "token = " + token + "voteId = " + voteId + "type = " + type + "content = " + idStr);
        // type is sent as set by the latest load, so the server receives the same mode the
        // selection was made in.
        HttpClient.getInstance().service.toVote(token, voteId, type, idStr)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@NonNull Release release) throws Exception {
                        // On success, voteStatus is set before reqVoteList() so the reload takes
                        // the results branch. On any other result, the server's message is shown
                        // and the screen stays in voting mode.
                        if (release.getResult() == 1) {
                            CustomizedUtil.showToast(release.getMessage());
                            voteStatus = 1;
                            reqVoteList();
                        } else {
                            CustomizedUtil.showToast(release.getMessage());
                        }
                        L.v(TAG, "投票：：：" + release.getMessage() + "===" + release.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "投票失败：" + throwable);
                        // Unlike a failed load, a failed vote request also shows a toast.
                        CustomizedUtil.showToast("投票失败");
                    }
                });
    }


}
