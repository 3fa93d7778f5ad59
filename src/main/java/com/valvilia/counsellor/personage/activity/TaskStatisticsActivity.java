/*
 * Shows task, standpoint and result statistics for a user, in three tabbed lists with an
 * empty-state view. On creation it reads the saved token and makes a single request. That request
 * is either for the user named in the launch extras or, when no userId is given, for the token's
 * own user. On the main thread the response fills the three count labels and builds an adapter for
 * each non-empty list. Tab taps then switch which panel is visible. Tapping a result item opens it
 * in WebViewActivity by choosing a URL from the file extension, and it also saves the chosen name
 * and URL in shared preferences.
 */
package com.valvilia.counsellor.personage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.User2;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.personage.adapter.TaskCGAdapter;
import com.valvilia.counsellor.personage.adapter.TaskPointAdapter;
import com.valvilia.counsellor.personage.adapter.TaskProAdapter;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.WebViewActivity;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TaskStatisticsActivity extends MainBaseActivity {
    private static final String TAG = "TaskStatisticsActivity";


    @BindView(R.id.tv_task)
    TextView tv_task;
    @BindView(R.id.tv_point)
    TextView tv_point;
    @BindView(R.id.tv_cg)
    TextView tv_cg;

    @BindView(R.id.tv_task_size)
    TextView tv_task_size;
    @BindView(R.id.tv_point_size)
    TextView tv_point_size;
    @BindView(R.id.tv_cg_size)
    TextView tv_cg_size;

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    @BindView(R.id.rlv_task)
    RecyclerView rlv_task;

    @BindView(R.id.rlv_point)
    RecyclerView rlv_point;

    @BindView(R.id.rlv_cg)
    RecyclerView rlv_cg;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    @BindView(R.id.rl_task)
    RelativeLayout rl_task;
    @BindView(R.id.rl_point)
    RelativeLayout rl_point;
    @BindView(R.id.rl_cg)
    RelativeLayout rl_cg;

    @BindView(R.id.task_line)
    View task_line;
    @BindView(R.id.point_line)
    View point_line;
    @BindView(R.id.cg_line)
    View cg_line;

    /**
     * Adapters are built only when the response carries items for that list, so any of these can
     * stay null while its panel is hidden.
     */
    TaskProAdapter taskProAdapter;
    TaskPointAdapter taskPointAdapter;
    TaskCGAdapter taskCGAdapter;

    /**
     * Read from shared preferences in initView and passed with whichever request runs.
     */
    String token;

    /**
     * Holds the single subscription made in initView, so onDestroy can stop a response that
     * arrives after the screen is gone.
     */
    private Disposable disposable;

    /**
     * The result and standpoint lists start empty and are appended to, so a tab tapped before the
     * response arrives finds them empty and shows the empty view.
     */
    List<User2.ResponseBean.ResultJsonListBean> cgList = new ArrayList<>();
    List<User2.ResponseBean.TaskInfoJsonListBean> taskInfoJsonList = new ArrayList<>();
    List<User2.ResponseBean.StandpointInfoJsonListBean> pointInfoJsonList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_statistics_layout);
        // Binding must happen after setContentView and before initView, because initView uses the
        // bound views straight away.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Null when onDestroy runs before initView has subscribed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {
        // Both request methods send this token, so it is read before either one is chosen below.
        token = SharedPreferenceModule.getInstance().getString("token");
        tv_title_name.setText("议题统计");

        initLayoutManager(rlv_task);
        initLayoutManager(rlv_point);
        initLayoutManager(rlv_cg);
        // Nested scrolling and focus are turned off on all three lists.
        rlv_task.setNestedScrollingEnabled(false);
        rlv_point.setNestedScrollingEnabled(false);
        rlv_cg.setNestedScrollingEnabled(false);

        rlv_task.setFocusable(false);
        rlv_point.setFocusable(false);
        rlv_cg.setFocusable(false);

        // These come from launch; getIntExtra falls back to 0 when no type was put in the intent.
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getIntExtra("type",0);

        // A non-empty userId fetches that user's statistics by id and type. A null or empty one
        // fetches the token's own user instead.
        if (!TextUtils.isEmpty(userId)){
            userIdAndType();
        } else {
            reqUserInfo();
        }

    }

    /**
     * Set only from the launch intent in initView and used only by userIdAndType.
     */
    private String userId;
    private int userType;

    /**
     * Puts userId and type under the keys that initView reads back. Passing an empty userId gives
     * the same result as opening this screen without extras.
     */
    public static void launch(Context context,String userId,int type) {
        Intent intent = new Intent();
        intent.putExtra("userId",userId);
        intent.putExtra("type",type);
        intent.setClass(context,TaskStatisticsActivity.class);
        context.startActivity(intent);
    }


    //初始化布局
    private void initLayoutManager(RecyclerView recyclerView) {
        // Each list gets its own vertical LinearLayoutManager, because a RecyclerView cannot share
        // a layout manager with another.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * The three tab handlers follow one pattern. The tapped tab's panel is shown only if its list
     * has items, otherwise the shared empty view is shown. The other two panels are hidden, and
     * the tapped tab's label, count and underline take main_color while the others go back to
     * text_1_color.
     */
    @OnClick({R.id.tv_task, R.id.tv_point, R.id.tv_cg, R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cg:
                // For example, with three results the result panel is shown and the empty view
                // hidden. With none, the panel is hidden and the empty view shown.
                if (cgList != null && !cgList.isEmpty()) {
                    rl_cg.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                } else {
                    rl_cg.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
                rl_task.setVisibility(View.GONE);
                rl_point.setVisibility(View.GONE);
                tv_task.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_task_size.setTextColor(getResources().getColor(R.color.text_1_color));
                task_line.setVisibility(View.INVISIBLE);
                tv_point.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_point_size.setTextColor(getResources().getColor(R.color.text_1_color));
                point_line.setVisibility(View.INVISIBLE);
                tv_cg.setTextColor(getResources().getColor(R.color.main_color));
                tv_cg_size.setTextColor(getResources().getColor(R.color.main_color));
                cg_line.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_point:
                if (pointInfoJsonList != null && !pointInfoJsonList.isEmpty()) {
                    rl_point.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                } else {
                    rl_point.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
                rl_task.setVisibility(View.GONE);
                rl_cg.setVisibility(View.GONE);
                tv_task.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_task_size.setTextColor(getResources().getColor(R.color.text_1_color));
                task_line.setVisibility(View.INVISIBLE);
                tv_point.setTextColor(getResources().getColor(R.color.main_color));
                tv_point_size.setTextColor(getResources().getColor(R.color.main_color));
                point_line.setVisibility(View.VISIBLE);
                tv_cg.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_cg_size.setTextColor(getResources().getColor(R.color.text_1_color));
                cg_line.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_task:
                // taskInfoJsonList is replaced by the response list plus one extra row, so it is
                // never empty after a response that had tasks.
                if (taskInfoJsonList != null && !taskInfoJsonList.isEmpty()) {
                    rl_task.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                } else {
                    rl_task.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
                rl_point.setVisibility(View.GONE);
                rl_cg.setVisibility(View.GONE);
                tv_task.setTextColor(getResources().getColor(R.color.main_color));
                tv_task_size.setTextColor(getResources().getColor(R.color.main_color));
                task_line.setVisibility(View.VISIBLE);
                tv_point.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_point_size.setTextColor(getResources().getColor(R.color.text_1_color));
                point_line.setVisibility(View.INVISIBLE);
                tv_cg.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_cg_size.setTextColor(getResources().getColor(R.color.text_1_color));
                cg_line.setVisibility(View.INVISIBLE);
                break;
            default:
        }
    }


    //获取用户信息
    private void reqUserInfo() {
        // Runs the call on a new thread and delivers the result on the main thread, because the
        // consumer updates views directly.
        disposable = HttpClient.getInstance().service.reqTokenUser(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<User2>() {
                    @Override
                    public void accept(@NonNull User2 user) throws Exception {

                        // Nothing on screen changes unless result is 1. In every case the message
                        // and result code are logged at the end.
                        if (user.getResult() == 1) {
                            tv_task_size.setText(user.getResponse().getManagerJson().getTaskNum() + "");
                            tv_point_size.setText(user.getResponse().getManagerJson().getStandpointNum() + "");
                            tv_cg_size.setText(user.getResponse().getManagerJson().getResultNum() + "");

                            // Saves the returned manager type in shared preferences under
                            // userType, replacing any earlier value.
                            SharedPreferenceModule.getInstance().setInt("userType",user.getResponse().getManagerJson().getType());

                            L.v(TAG,"获取到的图片url为+"+user.getResponse().getManagerJson().getPortrait());

                            // Only the task panel and the empty view are set here. This makes
                            // tasks the tab shown first, while the other two panels keep their
                            // visibility until a tab is tapped.
                            if (user.getResponse().getTaskInfoJsonList() != null && !user.getResponse().getTaskInfoJsonList().isEmpty()) {
                                rl_task.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                                // Takes the response's own list rather than copying it, so the
                                // bean added below also goes into that list.
                                taskInfoJsonList = user.getResponse().getTaskInfoJsonList();
                                // Adds a bean that has only a task name to the end of the list.
                                // For example, 3 returned tasks give the adapter 4 rows.
                                User2.ResponseBean.TaskInfoJsonListBean bean = new User2.ResponseBean.TaskInfoJsonListBean();
                                bean.setTaskName("期待更多");
                                taskInfoJsonList.add(bean);
                                taskProAdapter = new TaskProAdapter(taskInfoJsonList);
                                rlv_task.setAdapter(taskProAdapter);
                            }else {
                                rl_task.setVisibility(View.GONE);
                                ll_empty.setVisibility(View.VISIBLE);
                            }
                            if (user.getResponse().getResultJsonList() != null && !user.getResponse().getResultJsonList().isEmpty()) {
                                // Appends to the existing list, and the adapter below is built on
                                // that same list, so click positions index it directly.
                                cgList.addAll(user.getResponse().getResultJsonList());
                                taskCGAdapter = new TaskCGAdapter(cgList);
                                // The item click picks a viewer URL from the lower-cased file
                                // name. .png and .jpg use the image URL, .txt, .doc(x) and .xls(x)
                                // use the render URL, .pdf uses the pdf URL, and any other
                                // extension shows a toast instead of opening a page.
                                taskCGAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // name starts empty and takes the clicked item's file name
                                        // whenever cgList has items.
                                        String name = "";
                                        if (cgList != null && cgList.size() > 0) {
                                            name = cgList.get(position).getFileName();
                                        }
                                        // The file type is lower-cased and passed through to the
                                        // viewer unchanged, except on this method's pdf path.
                                        String fileType = cgList.get(position).getFileType().toLowerCase();
                                        String newName = name.toLowerCase();
                                        // OLName and OLUrl are stored before the extension is
                                        // checked, so they are written even when the file then
                                        // only produces a toast.
                                        SharedPreferenceModule.getInstance().setString("OLName",newName);
                                        SharedPreferenceModule.getInstance().setString("OLUrl",cgList.get(position).getRenderUrl());
                                        L.v(TAG,"要不要这么坑人"+cgList.get(position).getRenderUrl());
                                        L.v(TAG,"要不要这么坑人2"+cgList.get(position).getImageUrl());
                                        // Because the name is lower-cased, a file called
                                        // "Photo.JPG" becomes "photo.jpg" and matches here. For
                                        // images, OLUrl is overwritten with the image URL in place
                                        // of the render URL stored above.
                                        if (newName.endsWith(".png") || newName.endsWith(".jpg")) {
                                            SharedPreferenceModule.getInstance().setString("OLUrl",cgList.get(position).getImageUrl());
                                            openWebView(newName, cgList.get(position).getImageUrl(),fileType);
                                        } else if (newName.endsWith(".txt")) {
                                            openWebView(newName, cgList.get(position).getRenderUrl(),fileType);
                                        } else if (newName.endsWith(".docx") || newName.endsWith(".doc")) {
                                            openWebView(newName, cgList.get(position).getRenderUrl(),fileType);
                                        } else if (newName.endsWith(".xls") || newName.endsWith(".xlsx")) {
                                            openWebView(newName, cgList.get(position).getRenderUrl(),fileType);
                                        } else if (newName.endsWith(".pdf")) {
                                            // In this method the pdf branch passes the fixed
                                            // string "pdf_1" as the file type, not the item's own
                                            // fileType.
                                            openWebView(newName, cgList.get(position).getPdfUrl(),"pdf_1");
                                        } else {
                                            // Reached for extensions such as .ppt, which this
                                            // method does not open, unlike userIdAndType.
                                            CustomizedUtil.showToast("请在电脑端打开查看");
                                        }
                                    }
                                });
                                rlv_cg.setAdapter(taskCGAdapter);
                            }
                            // The standpoint adapter gets the activity as its context and the
                            // appended list through setList, rather than through its constructor.
                            if (user.getResponse().getStandpointInfoJsonList() != null && !user.getResponse().getStandpointInfoJsonList().isEmpty()) {
                                pointInfoJsonList.addAll(user.getResponse().getStandpointInfoJsonList());
                                taskPointAdapter = new TaskPointAdapter(TaskStatisticsActivity.this);
                                taskPointAdapter.setList(pointInfoJsonList);
                                rlv_point.setAdapter(taskPointAdapter);
                            }
                        }

                        L.v(TAG, "获取个人信息" + user.getMessage() + "===" + user.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failures are only logged, so the counts and panels stay in their
                        // starting state.
                        L.v(TAG, "获取个人信息失败" + throwable);
                    }
                });

    }

    //获取用户信息
    private void userIdAndType() {
        // Has the same flow as reqUserInfo, but asks for the launch extras' userId and type, and
        // it also sends the token.
        disposable = HttpClient.getInstance().service.userIdAndType(token,userId,userType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<User2>() {
                    @Override
                    public void accept(@NonNull User2 user) throws Exception {

                        if (user.getResult() == 1) {
                            tv_task_size.setText(user.getResponse().getManagerJson().getTaskNum() + "");
                            tv_point_size.setText(user.getResponse().getManagerJson().getStandpointNum() + "");
                            tv_cg_size.setText(user.getResponse().getManagerJson().getResultNum() + "");

                            // Here the saved userType is the viewed user's type, since this
                            // response describes that user.
                            SharedPreferenceModule.getInstance().setInt("userType",user.getResponse().getManagerJson().getType());

                            L.v(TAG,"获取到的图片url为+"+user.getResponse().getManagerJson().getPortrait());

                            if (user.getResponse().getTaskInfoJsonList() != null && !user.getResponse().getTaskInfoJsonList().isEmpty()) {
                                rl_task.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                                // As in reqUserInfo, the response list is used directly and gets
                                // one extra name-only row at its end.
                                taskInfoJsonList = user.getResponse().getTaskInfoJsonList();
                                User2.ResponseBean.TaskInfoJsonListBean bean = new User2.ResponseBean.TaskInfoJsonListBean();
                                bean.setTaskName("期待更多");
                                taskInfoJsonList.add(bean);
                                taskProAdapter = new TaskProAdapter(taskInfoJsonList);
                                rlv_task.setAdapter(taskProAdapter);
                            }else {
                                rl_task.setVisibility(View.GONE);
                                ll_empty.setVisibility(View.VISIBLE);
                            }
                            // Only this method opens .ppt and .pptx. Its pdf branch also passes
                            // the item's own file type, where reqUserInfo passes "pdf_1".
                            if (user.getResponse().getResultJsonList() != null && !user.getResponse().getResultJsonList().isEmpty()) {
                                cgList.addAll(user.getResponse().getResultJsonList());
                                taskCGAdapter = new TaskCGAdapter(cgList);
                                taskCGAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        String name = "";
                                        if (cgList != null && cgList.size() > 0) {
                                            name = cgList.get(position).getFileName();
                                        }
                                        String fileType = cgList.get(position).getFileType().toLowerCase();
                                        String newName = name.toLowerCase();
                                        SharedPreferenceModule.getInstance().setString("OLName",newName);
                                        SharedPreferenceModule.getInstance().setString("OLUrl",cgList.get(position).getRenderUrl());
                                        L.v(TAG,"要不要这么坑人"+cgList.get(position).getRenderUrl());
                                        L.v(TAG,"要不要这么坑人2"+cgList.get(position).getImageUrl());
                                        if (newName.endsWith(".png") || newName.endsWith(".jpg")) {
                                            SharedPreferenceModule.getInstance().setString("OLUrl",cgList.get(position).getImageUrl());
                                            openWebView(newName, cgList.get(position).getImageUrl(),fileType);
                                        } else if (newName.endsWith(".txt")) {
                                            openWebView(newName, cgList.get(position).getRenderUrl(),fileType);
                                        } else if (newName.endsWith(".docx") || newName.endsWith(".doc")) {
                                            openWebView(newName, cgList.get(position).getRenderUrl(),fileType);
                                        } else if (newName.endsWith(".xls") || newName.endsWith(".xlsx") || newName.endsWith(".ppt") || newName.endsWith(".pptx")) {
                                            openWebView(newName, cgList.get(position).getRenderUrl(),fileType);
                                        } else if (newName.endsWith(".pdf")) {
                                            // For example, "Report.PDF" becomes "report.pdf" and
                                            // opens its pdf URL, with the lower-cased file type
                                            // passed through.
                                            openWebView(newName, cgList.get(position).getPdfUrl(),fileType);
                                        } else {
                                            CustomizedUtil.showToast("请在电脑端打开查看");
                                        }
                                    }
                                });
                                rlv_cg.setAdapter(taskCGAdapter);
                            }
                            // Points are appended, like results, so the adapter and cgList-style
                            // indexing share one list.
                            if (user.getResponse().getStandpointInfoJsonList() != null && !user.getResponse().getStandpointInfoJsonList().isEmpty()) {
                                pointInfoJsonList.addAll(user.getResponse().getStandpointInfoJsonList());
                                taskPointAdapter = new TaskPointAdapter(TaskStatisticsActivity.this);
                                taskPointAdapter.setList(pointInfoJsonList);
                                rlv_point.setAdapter(taskPointAdapter);
                            }
                        }

                        // Runs for every response, including ones whose result is not 1, which
                        // change nothing on screen.
                        L.v(TAG, "获取个人信息" + user.getMessage() + "===" + user.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "获取个人信息失败" + throwable);
                    }
                });

    }
    /**
     * Every file opened from the result list goes through here, with its name, chosen URL and file
     * type packed into the extras bundle.
     */
    private void openWebView(String pageName, String url, String filetype) {
        Bundle bundle = new Bundle();
        bundle.putString("pageName", pageName);
        bundle.putString("url", url);
        // webType is always 1 on this path, whatever kind of file is being opened.
        bundle.putInt("webType",1);
        bundle.putString("fileType",filetype);
        // Starts WebViewActivity from this activity with the bundle as its extras.
        ActivityUtils.startActivity(bundle,this , WebViewActivity.class);
    }
}
