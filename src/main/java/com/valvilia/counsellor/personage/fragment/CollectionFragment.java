/*
 * Shows the user's saved items in four tabs: tasks (type 1), experts (type 2), and two file tabs
 * (types 3 and 4). At startup it loads the four counts and the first page of type 1. Each
 * first-page load builds a new adapter and sets pageIndex to 2. Load-more requests then append
 * pages to that adapter. Tapping a task item fetches a chat group id, logs in to the NIM chat SDK
 * and opens the team chat. Tapping an expert opens a profile screen chosen by expert type, and
 * tapping a file opens WebViewActivity with a URL chosen by file type.
 */
package com.valvilia.counsellor.personage.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CollectionBean;
import com.valvilia.counsellor.entity.CollectionNumber;
import com.valvilia.counsellor.entity.IMBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.im.DemoCache;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.main.activity.TeamMessageActivity;
import com.valvilia.counsellor.personage.adapter.CollectionAdapter;
import com.valvilia.counsellor.personage.adapter.CollectionCGAdapter;
import com.valvilia.counsellor.personage.adapter.CollectionPeopleAdapter;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.CounselorActivity;
import com.valvilia.counsellor.task.activity.CounselorActivity2;
import com.valvilia.counsellor.task.activity.CounselorActivity3;
import com.valvilia.counsellor.task.activity.CounselorActivity4;
import com.valvilia.counsellor.task.activity.CounselorActivity6;
import com.valvilia.counsellor.task.activity.SpecialistActivity;
import com.valvilia.counsellor.task.activity.WebViewActivity;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseFragment {
    private static final String TAG = "SettingFragment";
    /**
     * Tab labels and their count views come in pairs; click() colours the chosen pair with
     * main_color and resets the other three pairs to text_1_color, and either view of a pair
     * triggers the same tab.
     */
    @BindView(R.id.tv_task)
    TextView tv_task;
    @BindView(R.id.tv_task_size)
    TextView tv_task_size;
    @BindView(R.id.tv_zhuanjia)
    TextView tv_zhuanjia;
    @BindView(R.id.tv_zhuanjia_size)
    TextView tv_zhuanjia_size;
    @BindView(R.id.tv_cg)
    TextView tv_cg;
    @BindView(R.id.tv_cg_size)
    TextView tv_cg_size;
    @BindView(R.id.tv_point)
    TextView tv_point;
    @BindView(R.id.tv_point_size)
    TextView tv_point_size;
    /**
     * Each tab toggles one of these layouts: type 1 uses rl_task, type 2 rl_point, type 3
     * rl_chengguo and type 4 rl_ziliao. Each first-page response hides its layout and shows
     * ll_empty when it returns no items.
     */
    @BindView(R.id.rl_task)
    RelativeLayout rl_task;
    @BindView(R.id.rl_point)
    RelativeLayout rl_point;
    @BindView(R.id.rl_chengguo)
    RelativeLayout rl_chengguo;
    @BindView(R.id.rl_ziliao)
    RelativeLayout rl_ziliao;
    /**
     * Lists for types 1, 2, 3 and 4 in that order; initView gives each a vertical
     * LinearLayoutManager, and each successful non-empty first page attaches a newly built
     * adapter.
     */
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    @BindView(R.id.rlv_point)
    RecyclerView rlv_point;
    @BindView(R.id.rlv_chengguo)
    RecyclerView rlv_chengguo;
    @BindView(R.id.rlv_ziliao)
    RecyclerView rlv_ziliao;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    /**
     * collectionCGAdapter serves both file tabs (types 3 and 4), so it holds whichever of the two
     * loaded last; load-more and the load-more failure path for either type act on it.
     */
    CollectionAdapter collectionAdapter;
    CollectionPeopleAdapter collectionPeopleAdapter;
    CollectionCGAdapter collectionCGAdapter;
    /**
     * Backing list for the type 1 adapter; the task item click and delete handlers index into it
     * by adapter position, and reqCollection clears it before every first-page request.
     */
    List<CollectionBean.ResponseBean> rbList;
    /**
     * Page number sent with the next list request. Starts at 1, is set to 2 after a non-empty
     * first page, and grows by one after each non-empty load-more page.
     */
    int pageIndex = 1;
    private View view;
    /**
     * Read in initView and sent with every request in this fragment, including the count, list,
     * group id and delete calls.
     */
    String token;
    /**
     * Filled by a successful group-id lookup and read later by login(): accId and imToken build
     * the LoginInfo, and roomId is passed to the chat screen. They must be set before login() is
     * called.
     */
    String roomId, accId, imToken;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent with attachToRoot false inflates the layout unattached; the fragment
        // manager adds the returned view to its container.
        view = inflater.inflate(R.layout.collection_fragment_layout, null, false);
        ButterKnife.bind(this, view);
        // initData must run first, because initView calls reqCollection, which calls
        // rbList.clear(); with rbList still null that call would throw.
        initData();
        initView();
        return view;
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // Besides the first setup, this runs again after a successful delete, which re-applies
        // layout managers, refreshes the counts and reloads type 1. A missing token yields the
        // literal string "null", which is then sent with every request.
        token = SharedPreferenceModule.getInstance().getString("token", "null");
        tv_title_name.setText("我的收藏");
        //实现列表的线性展示
        rl_view.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rlv_point.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rlv_chengguo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rlv_ziliao.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Fetches the per-type counts on a new thread and delivers them on the main thread, so the
        // consumer can write to the views directly.
        HttpClient.getInstance().service.getCollectNumber(token).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CollectionNumber>() {
            @Override
            public void accept(CollectionNumber collectionNumber) throws Exception {
                // taskNum goes to the task tab and expertNum to the expert tab. fileNum goes to
                // tv_cg_size, whose tab loads type 4, and fruitNum to tv_point_size, whose tab
                // loads type 3.
                tv_task_size.setText(String.valueOf(collectionNumber.getResponse().getTaskNum()));
                tv_zhuanjia_size.setText(String.valueOf(collectionNumber.getResponse().getExpertNum()));
                tv_cg_size.setText(String.valueOf(collectionNumber.getResponse().getFileNum()));
                tv_point_size.setText(String.valueOf(collectionNumber.getResponse().getFruitNum()));
            }
        }, new Consumer<Throwable>() {
            // A failed count request is dropped without a message, so the counts keep their
            // previous text.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
        // The task tab (type 1) is the default list, fetched at whatever pageIndex holds; callers
        // reset pageIndex to 1 before reaching here.
        reqCollection(1);
    }

    /**
     * 收藏列表
     */
    private void reqCollection(int collectType) {
        // Emptying rbList and notifying the old type 1 adapter clears the visible task rows at
        // once, so stale rows don't stay on screen while the new request runs.
        rbList.clear();
        if (collectionAdapter != null) {
            collectionAdapter.notifyDataSetChanged();
        }
        // One request serves all four types; collectType picks which branch below handles the
        // response, and pageIndex is expected to be 1 here.
        HttpClient.getInstance().service.reqCollectList(token, collectType, pageIndex).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CollectionBean>() {
            @Override
            public void accept(@NonNull CollectionBean collectionBean) throws Exception {
                // Only a result of 1 updates the UI; any other result changes nothing apart from
                // the log line at the end.
                if (collectionBean.getResult() == 1) {
                    if (collectType == 1) {
                        // A null or empty first page counts as "nothing collected" and goes to the
                        // else branch, which shows ll_empty.
                        if (collectionBean.getResponse() != null && !collectionBean.getResponse().isEmpty()) {
                            rl_task.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                            // The next load-more asks for page 2. For example, a tab click sets 1,
                            // this sets 2, a non-empty load-more raises it to 3, and an empty one
                            // leaves it at 3 and ends paging.
                            pageIndex = 2;
                            rbList.addAll(collectionBean.getResponse());
                            //实例化列表样式
                            collectionAdapter = new CollectionAdapter(rbList);
                            // Item child clicks on a task row look up the chat group for that item
                            // and then log in to chat.
                            collectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // An item whose own collectType is 4 is looked up by taskId
                                    // with kind 1 and opens the chat as a top-level task. Any
                                    // other item is looked up by subTaskId with kind 2 and opens
                                    // the chat as a sub-task.
                                    if (rbList.get(position).getCollectType() == 4) {
                                        // The position is read again inside the callback, so it
                                        // indexes rbList as it is when the response arrives.
                                        HttpClient.getInstance().service.getTid(token, rbList.get(position).getTaskId(), 1).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<IMBean>() {
                                                    @Override
                                                    public void accept(@NonNull IMBean imBean) throws Exception {
                                                        // The fields and the stored roomId and tName are
                                                        // written before login() runs, because login() and
                                                        // its success callback read accId, imToken and
                                                        // roomId from these fields.
                                                        if (imBean.getResult() == 1) {
                                                            roomId = imBean.getResponse().getTid();
                                                            accId = imBean.getResponse().getAccId();
                                                            SharedPreferenceModule.getInstance().setString("roomId", roomId);
                                                            imToken = imBean.getResponse().getImToken();
                                                            SharedPreferenceModule.getInstance().setString("tName", imBean.getResponse().getTname());
                                                            login(rbList.get(position).getTaskId(), false);
                                                        }
                                                        // Logged whatever the result, so a lookup that
                                                        // returns a result other than 1 shows up only here,
                                                        // and no chat opens.
                                                        L.v(TAG, "获取讨论组对应im群组id" + imBean.getMessage() + "===" + imBean.getResult());
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                                        L.v(TAG, "获取讨论组对应im群组id失败");
                                                    }
                                                });
                                    } else {
                                        // Sub-task path: the same flow as above, but keyed by
                                        // subTaskId with kind 2, and login() is told isSubTask is
                                        // true.
                                        HttpClient.getInstance().service.getTid(token, rbList.get(position).getSubTaskId(), 2).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<IMBean>() {
                                                    @Override
                                                    public void accept(@NonNull IMBean imBean) throws Exception {
                                                        if (imBean.getResult() == 1) {
                                                            roomId = imBean.getResponse().getTid();
                                                            accId = imBean.getResponse().getAccId();
                                                            SharedPreferenceModule.getInstance().setString("roomId", roomId);
                                                            imToken = imBean.getResponse().getImToken();
                                                            SharedPreferenceModule.getInstance().setString("tName", imBean.getResponse().getTname());
                                                            login(rbList.get(position).getSubTaskId(), true);
                                                        }
                                                        L.v(TAG, "获取讨论组对应im群组id" + imBean.getMessage() + "===" + imBean.getResult());
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                                        L.v(TAG, "获取讨论组对应im群组id失败");
                                                    }
                                                });
                                    }

                                }
                            });

                            // Load-more is wired to rl_view, so scrolling the task list near its
                            // end asks reqCollection2 for the page in pageIndex.
                            collectionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    reqCollection2(collectType);
                                }
                            }, rl_view);
                            // Only the task adapter offers deletion. The row's dataId is sent as a
                            // string, and a successful delete reloads everything rather than
                            // removing the row locally.
                            collectionAdapter.setOnItemDeleteListener(new CollectionAdapter.OnItemDeleteListener() {
                                @Override
                                public void itemDelete(int position) {
                                    HttpClient.getInstance().service.delCollect(token, rbList.get(position).getDataId() + "").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Release>() {
                                                @Override
                                                public void accept(@NonNull Release release) throws Exception {
                                                    if (release.getResult() == 1) {
                                                        // Resetting the page before initView makes the
                                                        // reload start again from page 1; both the counts
                                                        // and the task list are fetched again.
                                                        pageIndex = 1;
                                                        initView();
                                                    }
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(@NonNull Throwable throwable) throws Exception {

                                                }
                                            });
                                }
                            });
                            // Setting a new adapter replaces the previous one, along with its
                            // listeners and its load-more state.
                            rl_view.setAdapter(collectionAdapter);
                        } else {
                            // An empty first page hides the task layout and shows the shared empty
                            // view.
                            rl_task.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                    } else if (collectType == 2) {
                        if (collectionBean.getResponse() != null && !collectionBean.getResponse().isEmpty()) {
                            rl_point.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                            pageIndex = 2;
                            //实例化列表样式
                            collectionPeopleAdapter = new CollectionPeopleAdapter(collectionBean.getResponse());
                            // Expert rows: the expert id is saved before launching, so the opened
                            // screen can read it from preferences rather than from the bundle.
                            collectionPeopleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    SharedPreferenceModule.getInstance().setInt("expertId", collectionBean.getResponse().get(position).getExpertId());
                                    // showType 0 is written here; a successful chat login writes
                                    // showType 2 instead.
                                    SharedPreferenceModule.getInstance().setInt("showType", 0);
                                    // Expert type picks the screen: 0 goes to SpecialistActivity,
                                    // 1, 2 and 7 to CounselorActivity, 3 to CounselorActivity3, 4
                                    // to CounselorActivity2, 5 to CounselorActivity4 and 6 to
                                    // CounselorActivity6. Any other type opens nothing, but the
                                    // two preference writes above have already run.
                                    switch (collectionBean.getResponse().get(position).getExpertType()) {
                                        case 0:
                                            // Each case passes the same expertType value in its
                                            // bundle, so the opened screen receives the type as
                                            // well.
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("expertType", collectionBean.getResponse().get(position).getExpertType());
                                            ActivityUtils.startActivity(bundle, getActivity(), SpecialistActivity.class);
                                            break;
                                        case 1:
                                        case 2:
                                            Bundle bundle2 = new Bundle();
                                            bundle2.putInt("expertType", collectionBean.getResponse().get(position).getExpertType());
                                            ActivityUtils.startActivity(bundle2, getActivity(), CounselorActivity.class);
                                            break;
                                        case 3:
                                            Bundle bundle3 = new Bundle();
                                            bundle3.putInt("expertType", collectionBean.getResponse().get(position).getExpertType());
                                            ActivityUtils.startActivity(bundle3, getActivity(), CounselorActivity3.class);
                                            break;
                                        case 4:
                                            Bundle bundle4 = new Bundle();
                                            bundle4.putInt("expertType", collectionBean.getResponse().get(position).getExpertType());
                                            ActivityUtils.startActivity(bundle4, getActivity(), CounselorActivity2.class);
                                            break;
                                        case 5:
                                            Bundle bundle5 = new Bundle();
                                            bundle5.putInt("expertType", collectionBean.getResponse().get(position).getExpertType());
                                            ActivityUtils.startActivity(bundle5, getActivity(), CounselorActivity4.class);
                                            break;
                                        case 6:
                                            Bundle bundle6 = new Bundle();
                                            bundle6.putInt("expertType", collectionBean.getResponse().get(position).getExpertType());
                                            ActivityUtils.startActivity(bundle6, getActivity(), CounselorActivity6.class);
                                            break;
                                        case 7:
                                            Bundle bundle7 = new Bundle();
                                            bundle7.putInt("expertType", collectionBean.getResponse().get(position).getExpertType());
                                            ActivityUtils.startActivity(bundle7, getActivity(), CounselorActivity.class);
                                            break;
                                    }
                                }
                            });

                            // Load-more for the expert list is tied to rlv_point and shares the
                            // pageIndex counter with every other tab.
                            collectionPeopleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    reqCollection2(collectType);
                                }
                            }, rlv_point);
                            rlv_point.setAdapter(collectionPeopleAdapter);
                        } else {
                            rl_point.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                    } else if (collectType == 3) {
                        if (collectionBean.getResponse() != null && !collectionBean.getResponse().isEmpty()) {
                            rl_chengguo.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                            pageIndex = 2;
                            //实例化列表样式
                            collectionCGAdapter = new CollectionCGAdapter(collectionBean.getResponse());
                            // File rows: the clicked row's lower-cased name and its render URL are
                            // stored in preferences. Then the file type picks which URL opens in
                            // WebViewActivity.
                            collectionCGAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    String OLName = collectionBean.getResponse().get(position).getFileName();
                                    // The type is lower-cased before matching, so "PDF" and "pdf"
                                    // take the same branch.
                                    String OLType = collectionBean.getResponse().get(position).getFileType().toLowerCase();
                                    String newName = OLName.toLowerCase();
                                    SharedPreferenceModule.getInstance().setString("OLName", newName);
                                    SharedPreferenceModule.getInstance().setString("OLUrl", collectionBean.getResponse().get(position).getRenderUrl());
                                    // Checks run in order and use contains(), so the first match
                                    // wins. Images use imageUrl, while text, Office files and
                                    // slides use renderUrl.
                                    if (OLType.contains("png") || OLType.contains("jpg")) {
                                        openWebView(newName, collectionBean.getResponse().get(position).getImageUrl(), OLType);
                                    } else if (OLType.contains("txt")) {
                                        openWebView(newName, collectionBean.getResponse().get(position).getRenderUrl(), OLType);
                                    } else if (OLType.contains("docx") || OLType.contains("doc") || OLType.contains("xls") || OLType.contains("xlsx")) {
                                        openWebView(newName, collectionBean.getResponse().get(position).getRenderUrl(), OLType);
                                    } else if (OLType.contains("pdf")) {
                                        // PDFs are the one case that opens pdfUrl, and they pass
                                        // the fixed type "pdf_1" instead of the file's own type.
                                        openWebView(newName, collectionBean.getResponse().get(position).getPdfUrl(), "pdf_1");
                                    } else if (OLType.contains("ppt") || OLType.contains("pptx")) {
                                        openWebView(newName, collectionBean.getResponse().get(position).getRenderUrl(), OLType);
                                    } else {
                                        // Types that match none of the checks only show a toast
                                        // telling the user to open the file on a computer.
                                        CustomizedUtil.showToast("请在电脑端打开查看");
                                    }
                                }
                            });

                            collectionCGAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    reqCollection2(collectType);
                                }
                            }, rlv_chengguo);
                            rlv_chengguo.setAdapter(collectionCGAdapter);
                        } else {
                            rl_chengguo.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                    } else if (collectType == 4) {
                        // Type 4 builds the same kind of file list as type 3, but in rlv_ziliao,
                        // and it also reuses the collectionCGAdapter field.
                        if (collectionBean.getResponse() != null && !collectionBean.getResponse().isEmpty()) {
                            rl_ziliao.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                            pageIndex = 2;
                            //实例化列表样式
                            collectionCGAdapter = new CollectionCGAdapter(collectionBean.getResponse());
                            collectionCGAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    String OLName = collectionBean.getResponse().get(position).getFileName();
                                    String OLType = collectionBean.getResponse().get(position).getFileType().toLowerCase();
                                    String newName = OLName.toLowerCase();
                                    SharedPreferenceModule.getInstance().setString("OLName", newName);
                                    SharedPreferenceModule.getInstance().setString("OLUrl", collectionBean.getResponse().get(position).getRenderUrl());
                                    if (OLType.contains("png") || OLType.contains("jpg")) {
                                        openWebView(newName, collectionBean.getResponse().get(position).getImageUrl(), OLType);
                                    } else if (OLType.contains("txt")) {
                                        openWebView(newName, collectionBean.getResponse().get(position).getRenderUrl(), OLType);
                                    } else if (OLType.contains("docx") || OLType.contains("doc") || OLType.contains("xls") || OLType.contains("xlsx") || OLType.contains("ppt") || OLType.contains("pptx")) {
                                        openWebView(newName, collectionBean.getResponse().get(position).getRenderUrl(), OLType);
                                    } else if (OLType.contains("pdf")) {
                                        openWebView(newName, collectionBean.getResponse().get(position).getPdfUrl(), "pdf_1");
                                    } else {
                                        CustomizedUtil.showToast("请在电脑端打开查看");
                                    }
                                }
                            });

                            collectionCGAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    reqCollection2(collectType);
                                }
                            }, rlv_ziliao);
                            rlv_ziliao.setAdapter(collectionCGAdapter);
                        } else {
                            rl_ziliao.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Logged for every response that reaches this consumer, including those with a
                // result other than 1.
                L.v(TAG, "获取收藏列表" + collectionBean.getResponse() + "===" + collectionBean.getResult());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // A failed first-page request only logs; the previous list, or the emptied task
                // list, stays on screen.
                L.v(TAG, "获取收藏列表失败" + throwable);
            }
        });
    }

    /**
     * 收藏列表加载更多
     */
    private void reqCollection2(int collectType) {
        // Requests the page in pageIndex for the given type and appends it to that type's current
        // adapter. It relies on reqCollection having built that adapter earlier.
        HttpClient.getInstance().service.reqCollectList(token, collectType, pageIndex).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CollectionBean>() {
            @Override
            public void accept(@NonNull CollectionBean collectionBean) throws Exception {
                if (collectionBean.getResult() == 1) {
                    if (collectType == 1) {
                        if (collectionBean.getResponse() != null && collectionBean.getResponse().size() > 0) {
                            // The new page is appended to the adapter's existing data, and
                            // loadMoreComplete lets the adapter ask for the next page.
                            collectionAdapter.addData(collectionBean.getResponse());
                            collectionAdapter.loadMoreComplete();
                            // Advances the page by one, so after pages 1 and 2 the next request
                            // asks for page 3.
                            pageIndex = ++pageIndex;
                        } else {
                            // An empty or null page marks the end; the adapter stops asking, and
                            // pageIndex stays where it is.
                            collectionAdapter.loadMoreEnd();
                        }
                        // Runs on both paths; a full refresh follows the adapter's own load-more
                        // update.
                        collectionAdapter.notifyDataSetChanged();
                    } else if (collectType == 2) {
                        if (collectionBean.getResponse() != null && collectionBean.getResponse().size() > 0) {
                            collectionPeopleAdapter.addData(collectionBean.getResponse());
                            collectionPeopleAdapter.loadMoreComplete();
                            pageIndex = ++pageIndex;
                        } else {
                            collectionPeopleAdapter.loadMoreEnd();
                        }
                        collectionPeopleAdapter.notifyDataSetChanged();
                    } else if (collectType == 3) {
                        if (collectionBean.getResponse() != null && collectionBean.getResponse().size() > 0) {
                            collectionCGAdapter.addData(collectionBean.getResponse());
                            collectionCGAdapter.loadMoreComplete();
                            pageIndex = ++pageIndex;
                        } else {
                            collectionCGAdapter.loadMoreEnd();
                        }
                        collectionCGAdapter.notifyDataSetChanged();
                    } else if (collectType == 4) {
                        if (collectionBean.getResponse() != null && collectionBean.getResponse().size() > 0) {
                            collectionCGAdapter.addData(collectionBean.getResponse());
                            collectionCGAdapter.loadMoreComplete();
                            pageIndex = ++pageIndex;
                        } else {
                            collectionCGAdapter.loadMoreEnd();
                        }
                        collectionCGAdapter.notifyDataSetChanged();
                    }

                }
                // Logs each load-more response, whatever its result.
                L.v(TAG, "获取收藏列表" + collectionBean.getResponse() + "===" + collectionBean.getResult());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                L.v(TAG, "获取收藏列表失败" + throwable);
                // Type 1 fails on the task adapter and type 2 on the expert adapter. Every other
                // type, including 3 and 4, goes to the shared file adapter so the user can retry.
                if (collectType == 1) {
                    collectionAdapter.loadMoreFail();
                } else if (collectType == 2) {
                    collectionPeopleAdapter.loadMoreFail();
                } else {
                    collectionCGAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 其他数据初始化
     */
    private void initData() {
        // Creates the task list's backing list once per view creation, so rbList is never null
        // when reqCollection first clears it.
        rbList = new ArrayList<>();
    }

    @Override
    public void onBack() {
        // Pops this fragment off the back stack; the back icon in click() calls this.
        getFragmentManager().popBackStack();
    }

    /**
     * Each tab's label and count view share a case. A tab click shows its layout, hides the other
     * three, recolours the tabs and reloads that type from page 1.
     */
    @OnClick({R.id.iv_back, R.id.tv_task, R.id.tv_zhuanjia, R.id.tv_cg, R.id.tv_point, R.id.tv_task_size, R.id.tv_zhuanjia_size, R.id.tv_cg_size, R.id.tv_point_size})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.tv_task:
            case R.id.tv_task_size:
                // Visibility is set before the request, and reqCollection may then hide the layout
                // again if the first page comes back empty.
                rl_task.setVisibility(View.VISIBLE);
                rl_point.setVisibility(View.GONE);
                rl_ziliao.setVisibility(View.GONE);
                rl_chengguo.setVisibility(View.GONE);
                tv_task.setTextColor(getResources().getColor(R.color.main_color));
                tv_zhuanjia.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_point.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_cg.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_task_size.setTextColor(getResources().getColor(R.color.main_color));
                tv_zhuanjia_size.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_point_size.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_cg_size.setTextColor(getResources().getColor(R.color.text_1_color));
                // Resetting to page 1 drops any load-more progress from the previous tab, because
                // all tabs share one counter.
                pageIndex = 1;
                reqCollection(1);
                break;
            case R.id.tv_zhuanjia:
            case R.id.tv_zhuanjia_size:
                rl_task.setVisibility(View.GONE);
                rl_point.setVisibility(View.VISIBLE);
                rl_ziliao.setVisibility(View.GONE);
                rl_chengguo.setVisibility(View.GONE);
                tv_zhuanjia.setTextColor(getResources().getColor(R.color.main_color));
                tv_task.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_point.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_cg.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_zhuanjia_size.setTextColor(getResources().getColor(R.color.main_color));
                tv_task_size.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_point_size.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_cg_size.setTextColor(getResources().getColor(R.color.text_1_color));
                pageIndex = 1;
                reqCollection(2);
                break;
            case R.id.tv_cg:
            case R.id.tv_cg_size:
                // The tv_cg tab shows rl_ziliao and loads type 4.
                rl_task.setVisibility(View.GONE);
                rl_point.setVisibility(View.GONE);
                rl_chengguo.setVisibility(View.GONE);
                rl_ziliao.setVisibility(View.VISIBLE);
                tv_zhuanjia.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_task.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_point.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_cg.setTextColor(getResources().getColor(R.color.main_color));
                tv_zhuanjia_size.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_task_size.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_point_size.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_cg_size.setTextColor(getResources().getColor(R.color.main_color));
                pageIndex = 1;
                // tv_cg loads type 4 while its count shows fileNum, from the count request.
                reqCollection(4);
                break;
            case R.id.tv_point:
            case R.id.tv_point_size:
                // The tv_point tab shows rl_chengguo and loads type 3, matching the fruitNum count
                // shown next to it.
                rl_task.setVisibility(View.GONE);
                rl_point.setVisibility(View.GONE);
                rl_ziliao.setVisibility(View.GONE);
                rl_chengguo.setVisibility(View.VISIBLE);
                tv_zhuanjia.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_task.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_point.setTextColor(getResources().getColor(R.color.main_color));
                tv_cg.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_zhuanjia_size.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_task_size.setTextColor(getResources().getColor(R.color.text_1_color));
                tv_point_size.setTextColor(getResources().getColor(R.color.main_color));
                tv_cg_size.setTextColor(getResources().getColor(R.color.text_1_color));
                pageIndex = 1;
                reqCollection(3);
                break;
        }
    }

    /**
     * Packs the display name, URL and file type into a bundle and starts WebViewActivity, which
     * receives all file-row clicks from both file tabs.
     */
    private void openWebView(String OLName, String OLUrl, String OLType) {
        Bundle bundle = new Bundle();
        bundle.putString("pageName", OLName);
        bundle.putString("url", OLUrl);
        bundle.putString("fileType", OLType);
        // webType is always 1 for calls from this fragment.
        bundle.putInt("webType", 1);
        ActivityUtils.startActivity(bundle, getActivity(), WebViewActivity.class);
    }

    /**
     * One static customization object is shared by every chat opened from any instance of this
     * fragment.
     */
    private static SessionCustomization commonTeamSessionCustomization = new SessionCustomization();
    /**
     * Holds the running NIM login so the progress dialog's cancel listener can abort it;
     * onLoginDone sets it back to null.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * Shared cleanup for success, failure, exception and cancel: it forgets the request and closes
     * the progress dialog.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Logs in to the NIM chat SDK with the accId and imToken fields set by the group-id lookup,
     * then opens the team chat for tid. isSubTask says whether tid is a sub-task id or a task id.
     */
    private void login(int tid, boolean isSubTask) {
        // The dialog can be cancelled with back but not by touching outside it. Cancelling aborts
        // the login only if a request is still pending.
        DialogMaker.showProgressDialog(getActivity(), null, null, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (loginRequest != null) {
                    loginRequest.abort();
                    onLoginDone();
                }
            }
        }).setCanceledOnTouchOutside(false);
        // The returned future is kept in loginRequest, so a cancel that happens while the login is
        // in flight can abort it.
        loginRequest = NimUIKit.login(new LoginInfo(accId, imToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                onLoginDone();
                // Records the logged-in chat account in DemoCache before the chat screen starts.
                DemoCache.setAccount(accId);
                // Opens the team chat with the cached roomId as the team id. The tid and isSubTask
                // flag come from the tapped row, and the static customization is passed along.
                TeamMessageActivity.start(getActivity(), tid, roomId, isSubTask, commonTeamSessionCustomization, null, null);
                // groupType 2 and showType 2 are stored after the chat screen is started.
                SharedPreferenceModule.getInstance().setInt("groupType", 2);
                SharedPreferenceModule.getInstance().setInt("showType", 2);
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Codes 302 and 404 show the login_failed string resource; any other code shows
                // the raw code in a toast and logs the accId used.
                if (code == 302 || code == 404) {
                    CustomizedUtil.showToast(R.string.login_failed);
                } else {
                    CustomizedUtil.showToast("登录失败: " + code);
                    L.v(TAG, "讨论组accid为" + accId);
                }
            }

            @Override
            public void onException(Throwable exception) {
                // An exception shows login_exception and then runs the same cleanup as the other
                // outcomes.
                CustomizedUtil.showToast(R.string.login_exception);
                onLoginDone();
            }
        });

    }
}
