/*
 * Shows platform-wide statistics on one screen: three task totals and two bar charts on one tab,
 * and six sections of up to two people each on the other. On creation it reads a token from shared
 * preferences and starts two independent requests: reqInfo for the totals and charts, and
 * reqListInfo for the people lists. Both deliver on the main thread and are held in a
 * CompositeDisposable that is cleared in onDestroy. reqListInfo keeps each raw list, converts it
 * into PlatformStatsBean rows for a full-list screen, and fills two preview rows per section,
 * recording each row's dataId and type in the clickId and typeId fields. Tapping a preview row
 * stores its id as expertId and opens TaskStatisticsActivity; tapping a see-all link hands the
 * converted list to PlatformStatsAllListActivity.
 */
package com.valvilia.counsellor.personage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.PlatformStatsBean;
import com.valvilia.counsellor.entity.TBean;
import com.valvilia.counsellor.entity.UBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.personage.view.BarChartView1;
import com.valvilia.counsellor.personage.view.BarChartView3;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Preview rows are numbered 1 to 12, two per section: section k (1 to 6) owns rows 2k-1 and 2k.
 * The same numbering links the clickId and typeId fields, the ll_ row ids handled in click, and
 * the positions in the bound view arrays, so all four must be changed together.
 */
public class PlatformStatsActivity extends MainBaseActivity {

    private static final String TAG = "PlatformStatsActivity";

    /**
     * Session token read once in initView before either request is built; both service calls
     * receive it as it was stored.
     */
    String token;

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_task_send)
    TextView tv_task_send;
    @BindView(R.id.tv_task_finish)
    TextView tv_task_finish;
    @BindView(R.id.tv_task_cg)
    TextView tv_task_cg;
    /**
     * Receives the hot list from reqInfo: its values, labels and largest value.
     */
    @BindView(R.id.b_view1)
    BarChartView1 b_view1;
    /**
     * Receives the time list from reqInfo in the same three calls as b_view1.
     */
    @BindView(R.id.b_view2)
    BarChartView3 b_view2;

    /**
     * Only one of ll_chart and ll_list is visible at a time; tv_task and tv_point switch between
     * them in click.
     */
    @BindView(R.id.ll_chart)
    LinearLayout ll_chart;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;

    @BindView(R.id.tv_task)
    TextView tv_task;
    @BindView(R.id.tv_point)
    TextView tv_point;

    /**
     * Groups of four per section, in the order first name, first description, second name, second
     * description, so section k (0-based) uses indexes 4k to 4k+3. reqListInfo relies on this
     * order when it calls the check methods.
     */
    @BindViews({R.id.tv_name11, R.id.tv_desc11, R.id.tv_name12, R.id.tv_desc12,
            R.id.tv_name21, R.id.tv_desc21, R.id.tv_name22, R.id.tv_desc22,
            R.id.tv_name31, R.id.tv_desc31, R.id.tv_name32, R.id.tv_desc32,
            R.id.tv_name41, R.id.tv_desc41, R.id.tv_name42, R.id.tv_desc42,
            R.id.tv_name51, R.id.tv_desc51, R.id.tv_name52, R.id.tv_desc52,
            R.id.tv_name61, R.id.tv_desc61, R.id.tv_name62, R.id.tv_desc62})
    TextView[] stringArrays;

    /**
     * Two icons per section, so section k (0-based) uses indexes 2k and 2k+1, the first and second
     * preview row.
     */
    @BindViews({R.id.iv_icon11, R.id.iv_icon12, R.id.iv_icon21, R.id.iv_icon22,
            R.id.iv_icon31, R.id.iv_icon32, R.id.iv_icon41, R.id.iv_icon42,
            R.id.iv_icon51, R.id.iv_icon52, R.id.iv_icon61, R.id.iv_icon62})
    ImageView[] iconArrays;

    /**
     * Whole section containers; a check method hides one with GONE when its list has no entries.
     */
    @BindViews({R.id.il_layout1, R.id.il_layout2, R.id.il_layout3, R.id.il_layout4,
            R.id.il_layout5, R.id.il_layout6})
    LinearLayout[] layoutArrays;

    /**
     * The second preview row of each section; it is hidden when its list has exactly one entry, so
     * it cannot be tapped with an unset id.
     */
    @BindViews({R.id.ll_12, R.id.ll_22, R.id.ll_32, R.id.ll_42,
            R.id.ll_52, R.id.ll_62})
    LinearLayout[] itemArrays;

    /**
     * Each section has a pair of lists: the raw server list used for the two preview rows, and its
     * PlatformStatsBean conversion that the matching see-all link sends on.
     */
    List<UBean.ResponseBean.AdviserInfoJsonListBean> aijList = new ArrayList<>();
    List<PlatformStatsBean> aijList2 = new ArrayList<>();

    List<UBean.ResponseBean.AdviserInfoNewsJsonListBean> ainjList = new ArrayList<>();
    List<PlatformStatsBean> ainjList2 = new ArrayList<>();

    List<UBean.ResponseBean.ManagerJsonListBean> mjList = new ArrayList<>();
    List<PlatformStatsBean> mjList2 = new ArrayList<>();

    List<UBean.ResponseBean.MinistryInfoJsonListBean> mijList = new ArrayList<>();
    List<PlatformStatsBean> mijList2 = new ArrayList<>();

    List<UBean.ResponseBean.SpecialMemberJsonListBean> smjList = new ArrayList<>();
    List<PlatformStatsBean> smjList2 = new ArrayList<>();

    List<UBean.ResponseBean.AdviserInfoLibrarianJsonListBean> guanyuanList = new ArrayList<>();
    List<PlatformStatsBean> guanyuanList2 = new ArrayList<>();

    /**
     * Parallel chart inputs filled in the same loop in reqInfo: dList and sList feed b_view1, and
     * dList2 and sList2 feed b_view2, so each value and its label share an index.
     */
    List<Double> dList = new ArrayList<>();
    List<String> sList = new ArrayList<>();
    List<Double> dList2 = new ArrayList<>();
    List<String> sList2 = new ArrayList<>();

    /**
     * Largest value seen in each chart's list, starting from the field default 0; it stays 0 when
     * a list is empty or holds only negative numbers.
     */
    int maxValue, maxValue2;

    /**
     * Data ids of the twelve preview rows, set by the check methods and read by click; a row that
     * was never filled keeps 0.
     */
    int clickId1, clickId2, clickId3, clickId4, clickId5, clickId6,
            clickId7, clickId8, clickId9, clickId10, clickId11, clickId12;

    /**
     * Types of the twelve preview rows, paired with the clickId of the same number and passed
     * together to clickItem.
     */
    int typeId1, typeId2, typeId3, typeId4, typeId5, typeId6,
            typeId7, typeId8, typeId9, typeId10, typeId11, typeId12;

    /**
     * Rebuilt on every see-all click, so nothing from an earlier click is carried over into the
     * next launch.
     */
    Bundle bundle;

    /**
     * Holds the statistics requests so they can be released when the screen is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * setContentView must come before ButterKnife.bind so the bound ids exist, and binding must
     * come before initView, because initView and both request callbacks write to bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_stats_layout);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops any request still in flight, so its callback can no longer write
        // to views of a screen that is being destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    private void initView() {
        token = SharedPreferenceModule.getInstance().getString("token");
        tv_title_name.setText("平台统计");
        // The two requests run concurrently and may finish in either order; each callback writes
        // only to its own views, so neither depends on the other.
        reqInfo();
        reqListInfo();
    }

    /**
     * Loads the six people lists in one call. On a result of 1, each list is copied into its
     * field, converted for its see-all screen, and used to fill its section's two preview rows.
     */
    private void reqListInfo() {
        disposables.add(HttpClient.getInstance().service.statisticalUser(token)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UBean>() {
                    @Override
                    public void accept(@NonNull UBean uBean) throws Exception {
                        // Any other result skips all sections and only reaches the log line below,
                        // leaving the layout as inflated.
                        if (uBean.getResult() == 1) {
                            // The fields start empty and this request runs once per activity, so
                            // after addAll each field holds exactly the list from the response.
                            aijList.addAll(uBean.getResponse().getAdviserInfoJsonList());
                            // Each send call only reads the raw list and appends to the converted
                            // one, and each check call only reads the raw list, so moving the send
                            // calls after the check calls would give the same result.
                            sendAijList(aijList, aijList2);
                            ainjList.addAll(uBean.getResponse().getAdviserInfoNewsJsonList());
                            sendAinjList(ainjList, ainjList2);
                            mjList.addAll(uBean.getResponse().getManagerJsonList());
                            sendMjList(mjList, mjList2);
                            mijList.addAll(uBean.getResponse().getMinistryInfoJsonList());
                            sendMijList(mijList, mijList2);
                            smjList.addAll(uBean.getResponse().getSpecialMemberJsonList());
                            sendSmjList(smjList, smjList2);
                            guanyuanList.addAll(uBean.getResponse().getAdviserInfoLibrarianJsonList());
                            sendGuanyuanList(guanyuanList, guanyuanList2);
                            L.v(TAG, "aijList===" + aijList.size());
                            // Section 1 gets stringArrays 0 to 3, icons 0 and 1, itemArrays[0] and
                            // layoutArrays[0]; each later section moves four names, two icons and
                            // one layout further, so section 3 (checkMjList) uses 8 to 11, icons 4
                            // and 5, and slot 2 of both layout arrays.
                            checkAijList(aijList, stringArrays[0], stringArrays[1], itemArrays[0],
                                    stringArrays[2], stringArrays[3], iconArrays[0], iconArrays[1],
                                    layoutArrays[0]);
                            checkAinjList(ainjList, stringArrays[4], stringArrays[5], itemArrays[1],
                                    stringArrays[6], stringArrays[7], iconArrays[2], iconArrays[3],
                                    layoutArrays[1]);
                            checkMjList(mjList, stringArrays[8], stringArrays[9], itemArrays[2],
                                    stringArrays[10], stringArrays[11], iconArrays[4], iconArrays[5],
                                    layoutArrays[2]);
                            checkMijList(mijList, stringArrays[12], stringArrays[13], itemArrays[3],
                                    stringArrays[14], stringArrays[15], iconArrays[6], iconArrays[7],
                                    layoutArrays[3]);
                            checkSmjList(smjList, stringArrays[16], stringArrays[17], itemArrays[4],
                                    stringArrays[18], stringArrays[19], iconArrays[8], iconArrays[9],
                                    layoutArrays[4]);
                            checkGuanyuanList(guanyuanList, stringArrays[20], stringArrays[21], itemArrays[5],
                                    stringArrays[22], stringArrays[23], iconArrays[10], iconArrays[11],
                                    layoutArrays[5]);

                        }
                        // Logged on every successful delivery, whether or not the result was 1.
                        L.v(TAG, "获取列表" + uBean.getMessage() + "===" + uBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed request is only logged; the sections keep whatever the layout
                        // shows by default, and no retry is made.
                        L.v(TAG, "获取失败" + throwable);
                    }
                }));

    }

    /**
     * Turns each raw entry into a PlatformStatsBean holding portrait, dataId, name, type and a
     * one-line summary, appending to the converted list in the same order. This list is what
     * tv_all5 sends on.
     */
    private void sendSmjList(List<UBean.ResponseBean.SpecialMemberJsonListBean> smjList, List<PlatformStatsBean> smjList2) {
        // A null or empty source adds nothing, so the see-all screen then receives an empty list.
        if (smjList != null && smjList.size() > 0) {
            for (int i = 0; i < smjList.size(); i++) {
                PlatformStatsBean bean = new PlatformStatsBean();
                bean.setIconUrl(smjList.get(i).getPortrait());
                bean.setDataId(smjList.get(i).getDataId());
                bean.setName(smjList.get(i).getAdviserName());
                bean.setType(smjList.get(i).getType());
                // The summary joins three counts with their units; for example 3 finished topics,
                // 5 points and 2 results give "3议题,5观点,2成果".
                bean.setDesc(smjList.get(i).getTaskFinishNum() + "议题," +
                        smjList.get(i).getPointCount() + "观点," +
                        smjList.get(i).getTaskResultCount() + "成果");
                smjList2.add(bean);
            }
        }
    }

    /**
     * Same conversion as sendSmjList, for the list behind section 6 and tv_all6.
     */
    private void sendGuanyuanList(List<UBean.ResponseBean.AdviserInfoLibrarianJsonListBean> guanyuanList, List<PlatformStatsBean> guanyuanList2) {
        if (guanyuanList != null && guanyuanList.size() > 0) {
            for (int i = 0; i < guanyuanList.size(); i++) {
                PlatformStatsBean bean = new PlatformStatsBean();
                bean.setIconUrl(guanyuanList.get(i).getPortrait());
                bean.setName(guanyuanList.get(i).getAdviserName());
                bean.setDataId(guanyuanList.get(i).getDataId());
                bean.setType(guanyuanList.get(i).getType());
                bean.setDesc(guanyuanList.get(i).getTaskFinishNum() + "议题," +
                        guanyuanList.get(i).getPointCount() + "观点," +
                        guanyuanList.get(i).getTaskResultCount() + "成果");
                guanyuanList2.add(bean);
            }
        }
    }

    /**
     * Same conversion as sendSmjList, for the list behind section 4 and tv_all4.
     */
    private void sendMijList(List<UBean.ResponseBean.MinistryInfoJsonListBean> mijList, List<PlatformStatsBean> mijList2) {
        if (mijList != null && mijList.size() > 0) {
            for (int i = 0; i < mijList.size(); i++) {
                PlatformStatsBean bean = new PlatformStatsBean();
                bean.setIconUrl(mijList.get(i).getPortrait());
                bean.setName(mijList.get(i).getAdviserName());
                bean.setType(mijList.get(i).getType());
                bean.setDataId(mijList.get(i).getDataId());
                bean.setDesc(mijList.get(i).getTaskFinishNum() + "议题," +
                        mijList.get(i).getPointCount() + "观点," +
                        mijList.get(i).getTaskResultCount() + "成果");
                mijList2.add(bean);
            }
        }
    }

    /**
     * Same conversion as sendSmjList, for the list behind section 3 and tv_all3.
     */
    private void sendMjList(List<UBean.ResponseBean.ManagerJsonListBean> mjList, List<PlatformStatsBean> mjList2) {
        if (mjList != null && mjList.size() > 0) {
            for (int i = 0; i < mjList.size(); i++) {
                PlatformStatsBean bean = new PlatformStatsBean();
                bean.setIconUrl(mjList.get(i).getPortrait());
                bean.setName(mjList.get(i).getAdviserName());
                bean.setType(mjList.get(i).getType());
                bean.setDataId(mjList.get(i).getDataId());
                bean.setDesc(mjList.get(i).getTaskFinishNum() + "议题," +
                        mjList.get(i).getPointCount() + "观点," +
                        mjList.get(i).getTaskResultCount() + "成果");
                mjList2.add(bean);
            }
        }
    }

    /**
     * Same conversion as sendSmjList, for the list behind section 2 and tv_all2.
     */
    private void sendAinjList(List<UBean.ResponseBean.AdviserInfoNewsJsonListBean> ainjList, List<PlatformStatsBean> ainjList2) {
        if (ainjList != null && ainjList.size() > 0) {
            for (int i = 0; i < ainjList.size(); i++) {
                PlatformStatsBean bean = new PlatformStatsBean();
                bean.setIconUrl(ainjList.get(i).getPortrait());
                bean.setType(ainjList.get(i).getType());
                bean.setName(ainjList.get(i).getAdviserName());
                bean.setDataId(ainjList.get(i).getDataId());
                bean.setDesc(ainjList.get(i).getTaskFinishNum() + "议题," +
                        ainjList.get(i).getPointCount() + "观点," +
                        ainjList.get(i).getTaskResultCount() + "成果");
                ainjList2.add(bean);
            }
        }
    }

    /**
     * Same conversion as sendSmjList, for the list behind section 1 and tv_all1; the order of the
     * setters makes no difference to the bean.
     */
    private void sendAijList(List<UBean.ResponseBean.AdviserInfoJsonListBean> aijList, List<PlatformStatsBean> aijList2) {
        if (aijList != null && aijList.size() > 0) {
            for (int i = 0; i < aijList.size(); i++) {
                PlatformStatsBean bean = new PlatformStatsBean();
                bean.setIconUrl(aijList.get(i).getPortrait());
                bean.setType(aijList.get(i).getType());
                bean.setDataId(aijList.get(i).getDataId());
                bean.setName(aijList.get(i).getAdviserName());
                bean.setDesc(aijList.get(i).getTaskFinishNum() + "议题," +
                        aijList.get(i).getPointCount() + "观点," +
                        aijList.get(i).getTaskResultCount() + "成果");
                aijList2.add(bean);
            }
        }
    }

    /**
     * Fills section 5. tv1, tv2 and iv1 form the first row; tv3, tv4 and iv2 form the second row;
     * layout is the second row's container and layout2 the whole section. It records rows 9 and 10
     * in clickId9, clickId10, typeId9 and typeId10.
     */
    private void checkSmjList(List<UBean.ResponseBean.SpecialMemberJsonListBean> smjList, TextView tv1,
                              TextView tv2, LinearLayout layout, TextView tv3, TextView tv4,
                              ImageView iv1, ImageView iv2, LinearLayout layout2) {

        // With no entries the whole section is hidden, so none of its rows or its see-all link can
        // be reached.
        if (smjList != null && smjList.size() > 0) {
            // One circle-crop option set serves both icons; Glide.with(this) ties each load to
            // this activity's lifecycle.
            RequestOptions options = new RequestOptions().circleCrop();
            // With a single entry only row 9 is filled, and the second row is hidden because
            // clickId10 and typeId10 were never set.
            if (smjList.size() == 1) {
                clickId9 = smjList.get(0).getDataId();
                typeId9 = smjList.get(0).getType();
                Glide.with(this)
                        .load(smjList.get(0).getPortrait()).apply(options).into(iv1);
                tv1.setText(smjList.get(0).getAdviserName());
                tv2.setText(smjList.get(0).getTaskFinishNum() + "议题," +
                        smjList.get(0).getPointCount() + "观点," +
                        smjList.get(0).getTaskResultCount() + "成果");
                layout.setVisibility(View.GONE);
            } else {
                clickId9 = smjList.get(0).getDataId();
                clickId10 = smjList.get(1).getDataId();
                typeId9 = smjList.get(0).getType();
                typeId10 = smjList.get(1).getType();
                Glide.with(this)
                        .load(smjList.get(0).getPortrait()).apply(options).into(iv1);
                Glide.with(this)
                        .load(smjList.get(1).getPortrait()).apply(options).into(iv2);
                tv1.setText(smjList.get(0).getAdviserName());
                tv2.setText(smjList.get(0).getTaskFinishNum() + "议题," +
                        smjList.get(0).getPointCount() + "观点," +
                        smjList.get(0).getTaskResultCount() + "成果");

                tv3.setText(smjList.get(1).getAdviserName());
                tv4.setText(smjList.get(1).getTaskFinishNum() + "议题," +
                        smjList.get(1).getPointCount() + "观点," +
                        smjList.get(1).getTaskResultCount() + "成果");
            }

        } else {
            layout2.setVisibility(View.GONE);
        }

    }

    /**
     * Same pattern as checkSmjList for section 6, recording rows 11 and 12 in clickId11,
     * clickId12, typeId11 and typeId12.
     */
    private void checkGuanyuanList(List<UBean.ResponseBean.AdviserInfoLibrarianJsonListBean> guanyuanList, TextView tv1,
                                   TextView tv2, LinearLayout layout, TextView tv3, TextView tv4,
                                   ImageView iv1, ImageView iv2, LinearLayout layout2) {

        if (guanyuanList != null && guanyuanList.size() > 0) {
            RequestOptions options = new RequestOptions().circleCrop();
            if (guanyuanList.size() == 1) {
                clickId11 = guanyuanList.get(0).getDataId();
                typeId11 = guanyuanList.get(0).getType();
                Glide.with(this)
                        .load(guanyuanList.get(0).getPortrait()).apply(options).into(iv1);
                tv1.setText(guanyuanList.get(0).getAdviserName());
                tv2.setText(guanyuanList.get(0).getTaskFinishNum() + "议题," +
                        guanyuanList.get(0).getPointCount() + "观点," +
                        guanyuanList.get(0).getTaskResultCount() + "成果");
                layout.setVisibility(View.GONE);
            } else {
                clickId11 = guanyuanList.get(0).getDataId();
                clickId12 = guanyuanList.get(1).getDataId();
                typeId11 = guanyuanList.get(0).getType();
                typeId12 = guanyuanList.get(1).getType();
                Glide.with(this)
                        .load(guanyuanList.get(0).getPortrait()).apply(options).into(iv1);
                Glide.with(this)
                        .load(guanyuanList.get(1).getPortrait()).apply(options).into(iv2);
                tv1.setText(guanyuanList.get(0).getAdviserName());
                tv2.setText(guanyuanList.get(0).getTaskFinishNum() + "议题," +
                        guanyuanList.get(0).getPointCount() + "观点," +
                        guanyuanList.get(0).getTaskResultCount() + "成果");

                tv3.setText(guanyuanList.get(1).getAdviserName());
                tv4.setText(guanyuanList.get(1).getTaskFinishNum() + "议题," +
                        guanyuanList.get(1).getPointCount() + "观点," +
                        guanyuanList.get(1).getTaskResultCount() + "成果");
            }
        } else {
            layout2.setVisibility(View.GONE);
        }

    }

    /**
     * Same pattern as checkSmjList for section 4, recording rows 7 and 8 in clickId7, clickId8,
     * typeId7 and typeId8.
     */
    private void checkMijList(List<UBean.ResponseBean.MinistryInfoJsonListBean> mijList, TextView tv1,
                              TextView tv2, LinearLayout layout, TextView tv3, TextView tv4,
                              ImageView iv1, ImageView iv2, LinearLayout layout2) {

        if (mijList != null && mijList.size() > 0) {
            RequestOptions options = new RequestOptions().circleCrop();
            if (mijList.size() == 1) {

                clickId7 = mijList.get(0).getDataId();
                typeId7 = mijList.get(0).getType();
                Glide.with(this)
                        .load(mijList.get(0).getPortrait()).apply(options).into(iv1);
                tv1.setText(mijList.get(0).getAdviserName());
                tv2.setText(mijList.get(0).getTaskFinishNum() + "议题," +
                        mijList.get(0).getPointCount() + "观点," +
                        mijList.get(0).getTaskResultCount() + "成果");
                layout.setVisibility(View.GONE);
            } else {

                clickId7 = mijList.get(0).getDataId();
                clickId8 = mijList.get(1).getDataId();
                typeId7 = mijList.get(0).getType();
                typeId8 = mijList.get(1).getType();
                Glide.with(this)
                        .load(mijList.get(0).getPortrait()).apply(options).into(iv1);
                Glide.with(this)
                        .load(mijList.get(1).getPortrait()).apply(options).into(iv2);
                tv1.setText(mijList.get(0).getAdviserName());
                tv2.setText(mijList.get(0).getTaskFinishNum() + "议题," +
                        mijList.get(0).getPointCount() + "观点," +
                        mijList.get(0).getTaskResultCount() + "成果");

                tv3.setText(mijList.get(1).getAdviserName());
                tv4.setText(mijList.get(1).getTaskFinishNum() + "议题," +
                        mijList.get(1).getPointCount() + "观点," +
                        mijList.get(1).getTaskResultCount() + "成果");
            }


        } else {
            layout2.setVisibility(View.GONE);
        }

    }

    /**
     * Same pattern as checkSmjList for section 3, recording rows 5 and 6 in clickId5, clickId6,
     * typeId5 and typeId6.
     */
    private void checkMjList(List<UBean.ResponseBean.ManagerJsonListBean> mjList, TextView tv1,
                             TextView tv2, LinearLayout layout, TextView tv3, TextView tv4,
                             ImageView iv1, ImageView iv2, LinearLayout layout2) {

        if (mjList != null && mjList.size() > 0) {
            RequestOptions options = new RequestOptions().circleCrop();
            if (mjList.size() == 1) {
                clickId5 = mjList.get(0).getDataId();
                typeId5 = mjList.get(0).getType();
                Glide.with(this)
                        .load(mjList.get(0).getPortrait()).apply(options).into(iv1);
                tv1.setText(mjList.get(0).getAdviserName());
                tv2.setText(mjList.get(0).getTaskFinishNum() + "议题," +
                        mjList.get(0).getPointCount() + "观点," +
                        mjList.get(0).getTaskResultCount() + "成果");
                layout.setVisibility(View.GONE);
            } else {
                clickId5 = mjList.get(0).getDataId();
                clickId6 = mjList.get(1).getDataId();
                typeId5 = mjList.get(0).getType();
                typeId6 = mjList.get(1).getType();
                Glide.with(this)
                        .load(mjList.get(0).getPortrait()).apply(options).into(iv1);
                Glide.with(this)
                        .load(mjList.get(1).getPortrait()).apply(options).into(iv2);
                tv1.setText(mjList.get(0).getAdviserName());
                tv2.setText(mjList.get(0).getTaskFinishNum() + "议题," +
                        mjList.get(0).getPointCount() + "观点," +
                        mjList.get(0).getTaskResultCount() + "成果");

                tv3.setText(mjList.get(1).getAdviserName());
                tv4.setText(mjList.get(1).getTaskFinishNum() + "议题," +
                        mjList.get(1).getPointCount() + "观点," +
                        mjList.get(1).getTaskResultCount() + "成果");
            }
        } else {
            layout2.setVisibility(View.GONE);
        }

    }

    /**
     * Same pattern as checkSmjList for section 2, recording rows 3 and 4 in clickId3, clickId4,
     * typeId3 and typeId4.
     */
    private void checkAinjList(List<UBean.ResponseBean.AdviserInfoNewsJsonListBean> ainjList, TextView tv1,
                               TextView tv2, LinearLayout layout, TextView tv3, TextView tv4,
                               ImageView iv1, ImageView iv2, LinearLayout layout2) {

        if (ainjList != null && ainjList.size() > 0) {
            RequestOptions options = new RequestOptions().circleCrop();
            if (ainjList.size() == 1) {
                clickId3 = ainjList.get(0).getDataId();
                typeId3 = ainjList.get(0).getType();
                Glide.with(this)
                        .load(ainjList.get(0).getPortrait()).apply(options).into(iv1);
                tv1.setText(ainjList.get(0).getAdviserName());
                tv2.setText(ainjList.get(0).getTaskFinishNum() + "议题," +
                        ainjList.get(0).getPointCount() + "观点," +
                        ainjList.get(0).getTaskResultCount() + "成果");
                layout.setVisibility(View.GONE);
            } else {
                clickId3 = ainjList.get(0).getDataId();
                clickId4 = ainjList.get(1).getDataId();
                typeId3 = ainjList.get(0).getType();
                typeId4 = ainjList.get(1).getType();
                Glide.with(this)
                        .load(ainjList.get(0).getPortrait()).apply(options).into(iv1);
                Glide.with(this)
                        .load(ainjList.get(1).getPortrait()).apply(options).into(iv2);
                tv1.setText(ainjList.get(0).getAdviserName());
                tv2.setText(ainjList.get(0).getTaskFinishNum() + "议题," +
                        ainjList.get(0).getPointCount() + "观点," +
                        ainjList.get(0).getTaskResultCount() + "成果");

                tv3.setText(ainjList.get(1).getAdviserName());
                tv4.setText(ainjList.get(1).getTaskFinishNum() + "议题," +
                        ainjList.get(1).getPointCount() + "观点," +
                        ainjList.get(1).getTaskResultCount() + "成果");
            }
        } else {
            layout2.setVisibility(View.GONE);
        }

    }

    /**
     * Same pattern as checkSmjList for section 1, recording rows 1 and 2 in clickId1, clickId2,
     * typeId1 and typeId2.
     */
    private void checkAijList(List<UBean.ResponseBean.AdviserInfoJsonListBean> aijList, TextView tv1,
                              TextView tv2, LinearLayout layout, TextView tv3, TextView tv4,
                              ImageView iv1, ImageView iv2, LinearLayout layout2) {
        if (aijList != null && aijList.size() > 0) {
            RequestOptions options = new RequestOptions().circleCrop();
            if (aijList.size() == 1) {
                clickId1 = aijList.get(0).getDataId();
                typeId1 = aijList.get(0).getType();
                Glide.with(this)
                        .load(aijList.get(0).getPortrait()).apply(options).into(iv1);
                tv1.setText(aijList.get(0).getAdviserName());
                tv2.setText(aijList.get(0).getTaskFinishNum() + "议题," +
                        aijList.get(0).getPointCount() + "观点," +
                        aijList.get(0).getTaskResultCount() + "成果");
                layout.setVisibility(View.GONE);
            } else {
                clickId1 = aijList.get(0).getDataId();
                clickId2 = aijList.get(1).getDataId();
                typeId1 = aijList.get(0).getType();
                typeId2 = aijList.get(1).getType();
                Glide.with(this)
                        .load(aijList.get(0).getPortrait()).apply(options).into(iv1);
                Glide.with(this)
                        .load(aijList.get(1).getPortrait()).apply(options).into(iv2);
                tv1.setText(aijList.get(0).getAdviserName());
                tv2.setText(aijList.get(0).getTaskFinishNum() + "议题," +
                        aijList.get(0).getPointCount() + "观点," +
                        aijList.get(0).getTaskResultCount() + "成果");

                tv3.setText(aijList.get(1).getAdviserName());
                tv4.setText(aijList.get(1).getTaskFinishNum() + "议题," +
                        aijList.get(1).getPointCount() + "观点," +
                        aijList.get(1).getTaskResultCount() + "成果");
            }
        } else {
            layout2.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the task totals and both chart series. On a result of 1 it fills the three counters,
     * builds value and label lists with a running maximum for each chart, and hands them to the
     * two chart views.
     */
    private void reqInfo() {
        disposables.add(HttpClient.getInstance().service.statistical(token)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TBean>() {
            @Override
            public void accept(@NonNull TBean bean) throws Exception {
                if (bean.getResult() == 1) {
                    // Prefixing "" turns each number into text; passing an int to TextView.setText
                    // would instead be treated as a string resource id.
                    tv_task_send.setText("" + bean.getResponse().getPubTaskNum());
                    tv_task_finish.setText("" + bean.getResponse().getAllTaskFinishNum());
                    tv_task_cg.setText("" + bean.getResponse().getTaskResultCount());

                    // Each hot entry adds its number as a Double to dList and its name to sList at
                    // the same index.
                    for (TBean.ResponseBean.HotJsonListBean info : bean.getResponse().getHotJsonList()) {
                        dList.add(Double.valueOf(info.getHotNum()));
                        // Keeps the larger of the current maximum and this entry; for numbers 4,
                        // 9, 7 the maximum goes 4, 9, 9, ending at 9.
                        maxValue = maxValue > info.getHotNum() ? maxValue : info.getHotNum();
                        sList.add(info.getHotName());
                    }

                    // Same accumulation for the time list, into dList2, sList2 and maxValue2.
                    for (TBean.ResponseBean.TimeJsonListBean info : bean.getResponse().getTimeJsonList()) {
                        dList2.add(Double.valueOf(info.getHotNum()));
                        maxValue2 = maxValue2 > info.getHotNum() ? maxValue2 : info.getHotNum();
                        sList2.add(info.getHotName());
                    }

                    // Append an empty bar when exactly ten entries were returned
                    if (dList.size() == 10) {
                        dList.add(0d);
                    }
                    // The label list is padded on its own check; both lists grow together in the
                    // loop above, so with ten entries each gets one filler and both end at eleven.
                    // Nine or twelve entries get no padding, and the time chart is never padded.
                    if (sList.size() == 10) {
                        sList.add("");
                    }

                    // Each chart receives its values, then its labels, then the maximum taken from
                    // the raw numbers.
                    b_view1.chartDataSet(dList);
                    b_view1.chartLabels(sList);
                    b_view1.setMaxValue(maxValue);

                    b_view2.chartDataSet(dList2);
                    b_view2.chartLabels(sList2);
                    b_view2.setMaxValue(maxValue2);
                }
                L.v(TAG, "获取平台统计信息" + bean.getMessage() + "===" + bean.getResult());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                L.v(TAG, "获取平台统计信息失败" + throwable);
            }
        }));
    }

    /**
     * Handles the back button, the two tab headers, the twelve preview rows and the six see-all
     * links.
     */
    @OnClick({R.id.iv_back, R.id.tv_task, R.id.tv_point, R.id.ll_11, R.id.ll_12, R.id.ll_21, R.id.ll_22
            , R.id.ll_31, R.id.ll_32, R.id.ll_41, R.id.ll_42, R.id.ll_51, R.id.ll_52, R.id.ll_61, R.id.ll_62
            , R.id.tv_all1, R.id.tv_all2, R.id.tv_all3, R.id.tv_all4, R.id.tv_all5, R.id.tv_all6})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_task:
                // The selected tab gets main_color and the other text_1_color; the chart panel and
                // the list panel swap visibility to match.
                tv_task.setTextColor(getResources().getColor(R.color.main_color));
                tv_point.setTextColor(getResources().getColor(R.color.text_1_color));
                ll_chart.setVisibility(View.VISIBLE);
                ll_list.setVisibility(View.GONE);
                break;
            case R.id.tv_point:
                tv_task.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_point.setTextColor(getResources().getColor(R.color.main_color));
                ll_chart.setVisibility(View.GONE);
                ll_list.setVisibility(View.VISIBLE);
                break;
            // Each preview row saves its data id under expertId in shared preferences before
            // launching, then opens the task statistics for that id and type; ll_11 is row 1, and
            // so on up to ll_62 as row 12.
            case R.id.ll_11:
                SharedPreferenceModule.getInstance().setInt("expertId", clickId1);
                clickItem(clickId1, typeId1);
                break;
            case R.id.ll_12:
                SharedPreferenceModule.getInstance().setInt("expertId", clickId2);
                clickItem(clickId2, typeId2);
                break;
            case R.id.ll_21:
                SharedPreferenceModule.getInstance().setInt("expertId", clickId3);
                clickItem(clickId3, typeId3);
                break;
            case R.id.ll_22:
                SharedPreferenceModule.getInstance().setInt("expertId", clickId4);
                clickItem(clickId4, typeId4);
                break;
            case R.id.ll_31:
                SharedPreferenceModule.getInstance().setInt("expertId", clickId5);
                clickItem(clickId5, typeId5);
                break;
            case R.id.ll_32:
                SharedPreferenceModule.getInstance().setInt("expertId", clickId6);
                clickItem(clickId6, typeId6);
                break;
            case R.id.ll_41:
                SharedPreferenceModule.getInstance().setInt("expertId", clickId7);
                clickItem(clickId7, typeId7);
                break;
            case R.id.ll_42:
                SharedPreferenceModule.getInstance().setInt("expertId", clickId8);
                clickItem(clickId8, typeId8);
                break;
            case R.id.ll_51:
                SharedPreferenceModule.getInstance().setInt("expertId", clickId9);
                clickItem(clickId9, typeId9);
                break;
            case R.id.ll_52:
                SharedPreferenceModule.getInstance().setInt("expertId", clickId10);
                clickItem(clickId10, typeId10);
                break;
            case R.id.ll_61:
                SharedPreferenceModule.getInstance().setInt("expertId", clickId11);
                clickItem(clickId11, typeId11);
                break;
            case R.id.ll_62:
                SharedPreferenceModule.getInstance().setInt("expertId", clickId12);
                clickItem(clickId12, typeId12);
                break;
            // Each see-all link sends a section title under titleName and that section's converted
            // list under allList.
            case R.id.tv_all1:
                bundle = new Bundle();
                bundle.putString("titleName", "全部参事");
                // The cast succeeds because each converted list is an ArrayList, which implements
                // Serializable.
                bundle.putSerializable("allList", (Serializable) aijList2);
                ActivityUtils.startActivity(bundle, this, PlatformStatsAllListActivity.class);
                break;
            case R.id.tv_all2:
                bundle = new Bundle();
                bundle.putString("titleName", "全部特约研究员");
                bundle.putSerializable("allList", (Serializable) ainjList2);
                ActivityUtils.startActivity(bundle, this, PlatformStatsAllListActivity.class);
                break;
            case R.id.tv_all3:
                bundle = new Bundle();
                bundle.putString("titleName", "全部参事室人员");
                bundle.putSerializable("allList", (Serializable) mjList2);
                ActivityUtils.startActivity(bundle, this, PlatformStatsAllListActivity.class);
                break;
            case R.id.tv_all4:
                bundle = new Bundle();
                bundle.putString("titleName", "全部部委人员");
                bundle.putSerializable("allList", (Serializable) mijList2);
                ActivityUtils.startActivity(bundle, this, PlatformStatsAllListActivity.class);
                break;
            case R.id.tv_all5:
                bundle = new Bundle();
                bundle.putString("titleName", "全部其他成员");
                bundle.putSerializable("allList", (Serializable) smjList2);
                ActivityUtils.startActivity(bundle, this, PlatformStatsAllListActivity.class);
                break;
            case R.id.tv_all6:
                bundle = new Bundle();
                bundle.putString("titleName", "全部馆员人员");
                bundle.putSerializable("allList", (Serializable) guanyuanList2);
                ActivityUtils.startActivity(bundle, this, PlatformStatsAllListActivity.class);
                break;
        }
    }

    /**
     * Converts the id to a String, the form TaskStatisticsActivity.launch takes, and passes the
     * type through unchanged.
     */
    private void clickItem(int dataId, int type) {
        TaskStatisticsActivity.launch(this, String.valueOf(dataId), type);
    }
}
