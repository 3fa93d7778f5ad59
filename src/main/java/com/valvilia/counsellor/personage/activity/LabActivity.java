/*
 * Shows two lists on one screen, a paged resource library and a laboratory list, and switches
 * between them with two title tabs. initView reads the stored token and sets vertical layout
 * managers, then reqInfo requests the first page of both lists at once. Each successful response
 * builds its adapter from the matching list field and sets that list's next page to 2. Scrolling
 * to the end of the resource list calls reqInfo2, which appends the next page and relies on the
 * lAdapter built in reqInfo. Tapping a resource opens ResActivity with its URL and name, first
 * through IsOpenDialog when its status is 0.
 */
package com.valvilia.counsellor.personage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.ResLib;
import com.valvilia.counsellor.entity.ResLib2;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.personage.adapter.LabResAdapter;
import com.valvilia.counsellor.personage.adapter.LabResAdapter2;
import com.valvilia.counsellor.personage.view.IsOpenDialog;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LabActivity extends MainBaseActivity {
    private static final String TAG = "LabActivity";
    /**
     * Created only after the first resource page succeeds; reqInfo2 uses it without a null check
     * and is reached only through the load-more listener registered at that same point.
     */
    LabResAdapter lAdapter;
    LabResAdapter2 lAdapter2;
    /**
     * Backs the resource adapter and is indexed by item position in the click handler.
     */
    List<ResLib.ResponseBean> lList = new ArrayList<>();
    List<ResLib2.ResponseBean> sList = new ArrayList<>();
    //分页page
    int pageId = 1;
    /**
     * Next page to request for the laboratory list; set to 2 once page 1 has loaded.
     */
    int pageId2 = 1;
    /**
     * Read once in initView and passed as the first argument of every request on this screen.
     */
    String token;
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    @BindView(R.id.rl_view2)
    RecyclerView rl_view2;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    @BindView(R.id.tv_list)
    TextView tv_list;
    @BindView(R.id.tv_resource)
    TextView tv_resource;

    @BindView(R.id.ll_title_layout)
    LinearLayout ll_title_layout;
    /**
     * Replaced by a new dialog on each tap of a resource whose status is 0.
     */
    IsOpenDialog isOpenDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lib_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Must be read before reqInfo runs, since both first-page requests send it.
        token = SharedPreferenceModule.getInstance().getString("token");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
//        设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
//        设置RecyclerView 布局
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view2.setLayoutManager(layoutManager2);
        reqInfo();
    }

    /**
     * Fires both first-page requests together; their subscriptions are independent, so one list
     * can appear while the other failed, and failures are only logged.
     */
    private void reqInfo() {
        //      获取资源列表
        HttpClient.getInstance().service.reqResLib(token, pageId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResLib>() {
                    @Override
                    public void accept(@NonNull ResLib resLib) throws Exception {
                        // Only a result of 1 counts as success; any other value leaves the list
                        // empty with no adapter attached, so the load-more listener is never
                        // registered.
                        if (resLib.getResult() == 1) {
                            // Page 1 is loaded, so the first load-more asks for page 2.
                            pageId = 2;
                            lList.addAll(resLib.getResponse());
                            lAdapter = new LabResAdapter(lList);
                            // Passing rl_view lets the adapter detect scrolling to the end of that
                            // list and call reqInfo2.
                            lAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    reqInfo2();
                                }
                            }, rl_view);
                            lAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override

                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    L.v(TAG, "状态为" + lList.get(position).getResourcesStatus());
                                    // With status 0, ResActivity opens only from the dialog's go
                                    // callback; any other status opens it at once with the same
                                    // three extras.
                                    if (lList.get(position).getResourcesStatus() == 0) {
                                        isOpenDialog = new IsOpenDialog(LabActivity.this);
                                        isOpenDialog.setOpenResourceListener(new IsOpenDialog.OnOpenResourceListener() {
                                            @Override
                                            public void go() {
                                                // position is captured from the tap, so go opens the
                                                // tapped item even when the dialog is confirmed
                                                // later.
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url", lList.get(position).getResourcesUrl());
                                                bundle.putString("pageName", lList.get(position).getResourcesName());
                                                bundle.putInt("webType", 1);
                                                ActivityUtils.startActivity(bundle, LabActivity.this, ResActivity.class);
                                            }
                                        });
                                        isOpenDialog.show();
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", lList.get(position).getResourcesUrl());
                                        bundle.putString("pageName", lList.get(position).getResourcesName());
                                        bundle.putInt("webType", 1);
                                        ActivityUtils.startActivity(bundle, LabActivity.this, ResActivity.class);
                                    }
                                }
                            });
                            rl_view.setAdapter(lAdapter);
                        }
                        L.v(TAG, "获取资源列表" + resLib.getMessage() + "===" + resLib.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "获取资源列表失败" + throwable);
                    }
                });

//        获取实验室列表
        HttpClient.getInstance().service.laboratoryResourceList(token, pageId2)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResLib2>() {
                    @Override
                    public void accept(@NonNull ResLib2 resLib2) throws Exception {
                        L.v(TAG, "获取实验室列表");
                        // Only the first laboratory page is fetched here, and no load-more
                        // listener is set on lAdapter2.
                        if (resLib2.getResult() == 1) {
                            pageId2 = 2;
                            sList.addAll(resLib2.getResponse());
                            lAdapter2 = new LabResAdapter2(sList);
                            rl_view2.setAdapter(lAdapter2);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "获取实验室列表失败" + throwable);
                    }
                });
    }

    /**
     * Appends the resource page numbered pageId to lAdapter.
     */
    private void reqInfo2() {
        //      获取资源列表
        HttpClient.getInstance().service.reqResLib(token, pageId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResLib>() {
                    @Override
                    public void accept(@NonNull ResLib resLib) throws Exception {
                        if (resLib.getResult() == 1) {
                            // A successful but empty page ends load-more, so the adapter stops
                            // asking; a non-empty page moves pageId on by one, so after page 2
                            // arrives the next request is for page 3.
                            if (resLib.getResponse().size() > 0) {
                                lAdapter.addData(resLib.getResponse());
                                lAdapter.loadMoreComplete();
                                ++pageId;
                            } else {
                                lAdapter.loadMoreEnd();
                            }
                            lAdapter.notifyDataSetChanged();
                        } else {
                            // As on a failed request, the adapter is told the page failed.
                            lAdapter.loadMoreFail();
                        }
                        L.v(TAG, "获取资源列表" + resLib.getMessage() + "===" + resLib.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // pageId is unchanged, so the next load-more asks for the same page; the
                        // adapter is told the page failed.
                        lAdapter.loadMoreFail();
                        L.v(TAG, "获取资源列表失败" + throwable);
                    }
                });
    }

    /**
     * Appends a further laboratory page to lAdapter2 and moves pageId2 on; like reqInfo2, it needs
     * the adapter built in reqInfo.
     */
    private void reqInfo3() {
//        获取实验室列表
        HttpClient.getInstance().service.laboratoryResourceList(token, pageId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResLib2>() {
                    @Override
                    public void accept(@NonNull ResLib2 resLib) throws Exception {
                        if (resLib.getResult() == 1) {
                            ++pageId2;
                            // An empty page ends load-more on lAdapter2.
                            if (resLib.getResponse().size() > 0) {
                                lAdapter2.addData(resLib.getResponse());
                                lAdapter2.loadMoreComplete();
                                ++pageId2;
                            } else {
                                lAdapter2.loadMoreEnd();
                            }
                            lAdapter2.notifyDataSetChanged();
                        }
                        L.v(TAG, "获取资源列表" + resLib.getMessage() + "===" + resLib.getResult());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "获取资源列表失败" + throwable);
                    }
                });

    }

    @OnClick({R.id.iv_back, R.id.tv_list, R.id.tv_resource})
    public void click(View v) {
        // tv_list shows the laboratory list and hides the resource list with its hint, and
        // tv_resource does the reverse; the header background and both tab text colours change to
        // mark the active tab. Loaded data is not touched, so switching back keeps the pages
        // already fetched.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_list:
                rl_view.setVisibility(View.GONE);
                ll_hint.setVisibility(View.GONE);
                rl_view2.setVisibility(View.VISIBLE);
                ll_title_layout.setBackgroundResource(R.drawable.navbar_laboratory);
                tv_list.setTextColor(getResources().getColor(R.color.white));
                tv_resource.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case R.id.tv_resource:
                rl_view.setVisibility(View.VISIBLE);
                ll_hint.setVisibility(View.VISIBLE);
                rl_view2.setVisibility(View.GONE);
                ll_title_layout.setBackgroundResource(R.drawable.navbar_resource_library);
                tv_list.setTextColor(getResources().getColor(R.color.main_color));
                tv_resource.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }
}
