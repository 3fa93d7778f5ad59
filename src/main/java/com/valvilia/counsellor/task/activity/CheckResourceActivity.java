/*
 * A resource picker screen that lets the user build a selection list from a paged server listing,
 * then either returns the selection to the caller or posts it to the server. The starting
 * selection comes from the intent extra "resourceList" and is kept in resourceHList; resourceVList
 * holds the fetched listing, and the beans in both carry the check flags that the two adapters
 * display. Picking a library in the pop-up arrives as an EventBus Message, which sets type and
 * loads page 1 through requestResourceList. The handler's message 1 then ticks listed items
 * already in the selection and sets the "all" icon, and later pages come from requestResourceList2
 * on load-more. The finish button either returns the list or sends a joined id string through
 * refreshList, depending on openType.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.TaskResource;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CheckResourceHAdapter;
import com.valvilia.counsellor.task.adapter.CheckResourceVAdapter;
import com.valvilia.counsellor.task.view.ResourcePopWindow;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.util.ScreenUtil;
import com.valvilia.counsellor.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckResourceActivity extends MainBaseActivity {
    private static final String TAG = "CheckResourceFragment";
    /**
     * Result code passed to setResult when the selection is handed back to the caller.
     */
    private static final int CHECK_RESOURCE_BACK = 1002;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.brl_res_v)
    RecyclerView brl_res_v;
    @BindView(R.id.brl_res_h)
    RecyclerView brl_res_h;
    @BindView(R.id.bt_check_res)
    TextView bt_check_res;
    @BindView(R.id.tv_res_size)
    TextView tv_res_size;
    @BindView(R.id.iv_resource)
    ImageView iv_resource;
    @BindView(R.id.iv_down1)
    ImageView iv_down1;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.fl_layout2)
    FrameLayout fl_layout2;
    @BindView(R.id.iv_choose)
    ImageView iv_choose;
    @BindView(R.id.rl_resource_h_list)
    RelativeLayout rl_resource_h_list;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    @BindView(R.id.ll_click_all)
    LinearLayout ll_click_all;
    @BindView(R.id.et_search)
    EditText et_search;
    String token;
    ResourcePopWindow resourcePopWindow;
    CheckResourceVAdapter checkResourceVAdapter;
    CheckResourceHAdapter checkResourceHAdapter;
    /**
     * Backs the vertical adapter; the code relies on the adapter's addData appending into this
     * same list, since sizes are read from here right after addData.
     */
    List<TaskResource.ResponseBean> resourceVList;
    /**
     * The current selection, first taken from the intent and shared with the reversed-layout
     * adapter; newly ticked items are inserted at index 0.
     */
    List<TaskResource.ResponseBean> resourceHList;
    LoadingDialog loadingDialog;
    /**
     * When true, the next tap on iv_resource or fl_layout2 opens the selection panel; when false
     * it closes it.
     */
    boolean isShowList = true;
    /**
     * When true, the next tap on ll_click_all selects everything; it is flipped after that tap and
     * recomputed after every single toggle.
     */
    boolean isChecked = true;
    /**
     * Library type sent to the server; the search key handler refuses to search while it still
     * holds its starting value 10086, and onMessageEvent replaces it.
     */
    int type = 10086;
    /**
     * Page to request on the next load-more; set to 2 once the first page arrives and raised by
     * one for each non-empty page after that.
     */
    int pageIndex = 1;
    String searchName;
    String typeName;
    int taskId;
    /**
     * Read from the intent extra "type" (default 0); 0 or 1 returns the selection to the caller, 2
     * posts it to the server, and other values make the finish button do nothing.
     */
    int openType;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_resource_fragment_layout);
        ButterKnife.bind(this);
        // Registered before initView so that library choices posted from the pop-up reach
        // onMessageEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        tv_title_name.setText("可用资源");
        resourceVList = new ArrayList<>();
        token = SharedPreferenceModule.getInstance().getString("token");
        taskId = SharedPreferenceModule.getInstance().getInt("taskId");
        // The launching intent must carry extras, and "resourceList" must be a non-null list,
        // because its size is read below without a check.
        openType = getIntent().getExtras().getInt("type", 0);
        resourceHList = (List<TaskResource.ResponseBean>) getIntent().getExtras().get("resourceList");
        resourcePopWindow = new ResourcePopWindow(this);
        // Undoes what isShowPopWindow set up: it hides the fl_layout overlay and points the arrow
        // back down, however the pop-up was closed.
        resourcePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                fl_layout.setVisibility(View.GONE);
                iv_down1.setImageResource(R.drawable.iv_title_arrows_down);
            }
        });
        LinearLayoutManager verticalLinearLayoutManager = new LinearLayoutManager(CheckResourceActivity.this);
        verticalLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_res_v.setLayoutManager(verticalLinearLayoutManager);
        if(resourceHList.size() > 0) {
            tv_res_size.setVisibility(View.VISIBLE);
            tv_res_size.setText(resourceHList.size() + "");
            rl_resource_h_list.setVisibility(View.VISIBLE);
        } else {
            tv_res_size.setVisibility(View.INVISIBLE);
            rl_resource_h_list.setVisibility(View.GONE);
        }
        // Reverse layout draws index 0 at the bottom, so the item most recently inserted at the
        // front sits nearest the bottom of the panel.
        LinearLayoutManager reversedLinearLayoutManager = new LinearLayoutManager(CheckResourceActivity.this, LinearLayoutManager.VERTICAL, true);
        brl_res_h.setLayoutManager(reversedLinearLayoutManager);
        checkResourceHAdapter = new CheckResourceHAdapter(resourceHList);
        // Tapping an entry in the selection list removes it and unchecks it. The "all" icon is
        // then recomputed from whether every listed item is selected.
        checkResourceHAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskResource.ResponseBean responseBean = resourceHList.get(position);
                if (resourceHList != null) {
                    resourceHList.remove(responseBean);
                    responseBean.setCheck(false);
                    checkResourceHAdapter.notifyDataSetChanged();
                    checkResourceVAdapter.notifyDataSetChanged();
                }
                // The counter, the panel and the fl_layout2 overlay follow the new size; at zero
                // all three are hidden, so no empty panel stays open.
                if(resourceHList.size() > 0) {
                    tv_res_size.setVisibility(View.VISIBLE);
                    tv_res_size.setText(resourceHList.size() + "");
                    fl_layout2.setVisibility(View.VISIBLE);
                    rl_resource_h_list.setVisibility(View.VISIBLE);
                } else {
                    tv_res_size.setVisibility(View.INVISIBLE);
                    rl_resource_h_list.setVisibility(View.GONE);
                    fl_layout2.setVisibility(View.GONE);
                }
                if (!allListedSelected()) {
                    isChecked = true;
                    iv_choose.setImageResource(R.drawable.icon_box_checked_normal);
                } else {
                    iv_choose.setImageResource(R.drawable.icon_box_checked_seleted);
                    isChecked = false;
                }
            }
        });
        L.v(TAG, "数据1：" + resourceVList.size());
        checkResourceVAdapter = new CheckResourceVAdapter(resourceVList);
        // Load-more reuses the current searchName and type and asks for whatever pageIndex the
        // last successful page left behind.
        checkResourceVAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestResourceList2(token, searchName, type, pageIndex);
            }
        }, brl_res_v);
        checkResourceVAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskResource.ResponseBean responseBean = resourceVList.get(position);
                // Flips the bean's own flag. A tick inserts it at the front of the selection, and
                // an untick removes every selection entry with the same dataId, not only the same
                // object.
                if (responseBean.isCheck() == false) {
                    responseBean.setCheck(true);
                } else {
                    responseBean.setCheck(false);
                }
                if (responseBean.isCheck()) {
                    resourceHList.add(0, responseBean);
                    L.v(TAG, "添加了" + responseBean.getResourceName());
                } else {
                    //判断集合中是否有该数据
                    for (int i = 0; i < resourceHList.size(); i++) {
                        if (resourceHList.get(i).getDataId() == responseBean.getDataId()) {
                            resourceHList.remove(i);
                            // Stepping back keeps the scan aligned after a removal shifts the next
                            // entry into index i; for example, with matches at 0 and 1, removing 0
                            // makes i -1, and the next pass checks the entry that moved to 0.
                            i--;
                        }
                    }
                }
                // Panel height is 25dp per selected entry, capped at 250dp from ten entries up;
                // for example, three entries give 75dp. The value is written into the existing
                // params and applies when the view next lays out, such as when the panel is made
                // visible.
                ViewGroup.LayoutParams params = brl_res_h.getLayoutParams();
                switch (resourceHList.size()) {
                    case 0:
                        params.height = ScreenUtil.dp2px(0);
                        break;
                    case 1:
                        params.height = ScreenUtil.dp2px(25);
                        break;
                    case 2:
                        params.height = ScreenUtil.dp2px(50);
                        break;
                    case 3:
                        params.height = ScreenUtil.dp2px(75);
                        break;
                    case 4:
                        params.height = ScreenUtil.dp2px(100);
                        break;
                    case 5:
                        params.height = ScreenUtil.dp2px(125);
                        break;
                    case 6:
                        params.height = ScreenUtil.dp2px(150);
                        break;
                    case 7:
                        params.height = ScreenUtil.dp2px(175);
                        break;
                    case 8:
                        params.height = ScreenUtil.dp2px(200);
                        break;
                    case 9:
                        params.height = ScreenUtil.dp2px(225);
                        break;
                    case 10:
                        params.height = ScreenUtil.dp2px(250);
                        break;
                    default:
                        params.height = ScreenUtil.dp2px(250);
                        break;
                }
                if (resourceHList.size() > 0) {
                    tv_res_size.setVisibility(View.VISIBLE);
                    tv_res_size.setText(resourceHList.size() + "");
                    rl_resource_h_list.setVisibility(View.VISIBLE);
                    // Each toggle collapses the expanded panel and resets isShowList, so the next
                    // tap on iv_resource opens it again at its new height.
                    brl_res_h.setVisibility(View.GONE);
                    isShowList = true;
                } else {
                    tv_res_size.setVisibility(View.INVISIBLE);
                    rl_resource_h_list.setVisibility(View.GONE);
                }
                // "All selected" is judged by matching every listed item's id in the selection.
                if (!allListedSelected()) {
                    isChecked = true;
                    iv_choose.setImageResource(R.drawable.icon_box_checked_normal);
                } else {
                    iv_choose.setImageResource(R.drawable.icon_box_checked_seleted);
                    isChecked = false;
                }
                checkResourceHAdapter.notifyDataSetChanged();
                checkResourceVAdapter.notifyDataSetChanged();
            }
        });
        brl_res_v.setAdapter(checkResourceVAdapter);
        brl_res_h.setAdapter(checkResourceHAdapter);
        // Only ACTION_DOWN of Enter runs a search; the matching ACTION_UP is consumed by returning
        // true without searching again. A search always restarts at page 1, and other keys are
        // left to the default handling.
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    searchName = et_search.getText().toString();
                    if (type == 10086) {
                        CustomizedUtil.showToast("请选择可用资源库");
                    } else {
                        requestResourceList(token, searchName, type, 1);
                        CustomizedUtil.hintKey(et_search);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so no further events are delivered to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Convenience form that checks this activity's own two lists.
     */
    private boolean allListedSelected() {
        return allListedSelected(resourceVList, resourceHList);
    }

    /**
     * True when every listed resource is in the selection, matched by dataId. CheckResourceFragment
     * asks the same of its lists.
     */
    static boolean allListedSelected(List<TaskResource.ResponseBean> resourceVList,
                                     List<TaskResource.ResponseBean> resourceHList) {
        // Nested scan, cost listing size times selection size. An empty listing returns true, and
        // duplicate selection entries do not change the result.
        for (TaskResource.ResponseBean rb : resourceVList) {
            boolean found = false;
            for (TaskResource.ResponseBean selected : resourceHList) {
                if (selected.getDataId() == rb.getDataId()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /*请求资源列表*/
    private void requestResourceList(String token, String searchName, int type, int pageIndex) {
        // Loads the first page for a new library or search. On HTTP 200 with a body, it empties
        // the listing, lets the adapter append the new items and sets pageIndex to 2 for the next
        // load-more. The handler's message 1 then syncs check marks and controls; onFailure does
        // nothing, so the earlier listing stays on screen.
        HttpClient.getInstance().service.taskResource(token, searchName, type, pageIndex)
                .enqueue(new Callback<TaskResource>() {
                    @Override
                    public void onResponse(Call<TaskResource> call, Response<TaskResource> response) {
                        if (response.code() == 200 && response.body() != null) {
                            resourceVList.clear();
                            CheckResourceActivity.this.pageIndex = 2;
                            L.v(TAG, "资源请求数据为：" + response.body().toString());
                            checkResourceVAdapter.addData(response.body().getResponse());
                            L.v(TAG, "数据2：" + resourceVList.size());
                            mHandler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onFailure(Call<TaskResource> call, Throwable t) {

                    }
                });
    }


    /**
     * Message 1 is sent after the first page lands and adjusts the listing controls and check
     * marks; message 2 only redraws the listing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // An empty result swaps the "select all" row for the ll_hint view.
                    if (resourceVList.size() > 0) {
                        ll_click_all.setVisibility(View.VISIBLE);
                        ll_hint.setVisibility(View.GONE);
                    } else {
                        ll_hint.setVisibility(View.VISIBLE);
                        ll_click_all.setVisibility(View.GONE);
                    }
                    // Ticks each listed bean whose dataId appears in the selection, so items
                    // chosen earlier or passed in by the caller show as selected. The scan never
                    // clears ticks; it only sets them.
                    for (int i = 0; i < resourceVList.size(); i++) {
                        for (int j = 0; j < resourceHList.size(); j++) {
                            L.v(TAG, "相等么？" + i + "--" + j + "--" + (resourceVList.get(i).getDataId() == resourceHList.get(j).getDataId()));
                            if (resourceVList.get(i).getDataId() == resourceHList.get(j).getDataId()) {
                                resourceVList.get(i).setCheck(true);
                            }
                        }
                    }
                    L.v(TAG, "数据3：" + resourceVList.size());
                    // A non-empty selection is also required, because allListedSelected reports
                    // true for an empty listing, and an empty selection must not show the "all"
                    // icon as selected.
                    if (resourceHList.size() > 0 && allListedSelected()) {
                        iv_choose.setImageResource(R.drawable.icon_box_checked_seleted);
                        isChecked = false;
                    } else {
                        iv_choose.setImageResource(R.drawable.icon_box_checked_normal);
                        isChecked = true;
                    }
                    if (resourceHList.size() > 0) {
                        rl_resource_h_list.setVisibility(View.VISIBLE);
                    } else {
                        rl_resource_h_list.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    checkResourceVAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Runs on the main thread. Only MSG_WHAT_CHECK_RES_TYPE is handled: arg1 plus one becomes type
     * (arg1 0 gives type 1), and obj is the label shown on the button. The pop-up is closed,
     * paging restarts at 1, and the current search text is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message event) {
        if (event.what == EventMessaege.MSG_WHAT_CHECK_RES_TYPE) {
            ll_click_all.setVisibility(View.VISIBLE);
            type = event.arg1 + 1;
            typeName = (String) event.obj;
            L.v(TAG, "type = " + type);
            bt_check_res.setText(typeName);
            resourcePopWindow.dismiss();
            pageIndex = 1;
            searchName = et_search.getText().toString();
            requestResourceList(token, searchName, type, pageIndex);
        }
    }

    /**
     * Only opens the pop-up below the given view and raises the overlay; when it is already
     * showing, it only logs, and closing is left to the pop-up, whose dismiss listener restores
     * the arrow and overlay.
     */
    public void isShowPopWindow(PopupWindow popupWindow, View view) {
        if (popupWindow.isShowing()) {
            L.v(TAG, "隐藏");
        } else {
            popupWindow.showAsDropDown(view, ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
            iv_down1.setImageResource(R.drawable.iv_title_arrows_up);
            fl_layout.setVisibility(View.VISIBLE);
            L.v(TAG, "显示");
        }
    }

    @OnClick({R.id.ll_check_res, R.id.iv_resource, R.id.ll_click_all, R.id.tv_title_finish, R.id.iv_back, R.id.ll_main_layout, R.id.fl_layout2})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_main_layout:
                CustomizedUtil.hintKey(et_search);
                break;
            case R.id.ll_check_res:
                isShowPopWindow(resourcePopWindow, bt_check_res);
                break;
            case R.id.iv_resource:
            case R.id.fl_layout2:
                // The flag flips even when the selection is empty and nothing is shown, so with an
                // empty list the first tap shows nothing and the next one runs the hide branch.
                if (isShowList) {
                    if(resourceHList.size() > 0) {
                        fl_layout2.setVisibility(View.VISIBLE);
                        brl_res_h.setVisibility(View.VISIBLE);
                    }
                } else {
                    fl_layout2.setVisibility(View.GONE);
                    brl_res_h.setVisibility(View.GONE);
                }
                isShowList = !isShowList;
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_finish:
                // With openType 2, ids are split by bean type: type 1 before the ';' and all
                // others after it, with the trailing comma trimmed from each part. For example,
                // type 1 ids 3 and 5 and a type 2 id 7 give "3,5;7", and with no type 1 beans the
                // string is ";7".
                String typeOneIds = "";
                String otherIds = "";
                if(openType == 1 || openType == 0) {
                    Intent resultIntent=new Intent();
                    // The selection goes back through the intent together with result code 1002;
                    // with openType 0 or 1 nothing is sent to the server.
                    resultIntent.putExtra("resourceList", (Serializable) resourceHList);
                    setResult(CHECK_RESOURCE_BACK,resultIntent);
                    finish();
                } else if(openType == 2) {
                    for(TaskResource.ResponseBean bean : resourceHList) {
                        if(bean.getType() == 1) {
                            typeOneIds = typeOneIds + bean.getDataId() + ",";
                        } else {
                            otherIds = otherIds + bean.getDataId() + ",";
                        }
                    }
                    String id1 = "";
                    String id2 = "";
                    if(typeOneIds.length() > 0) {
                        id1 = typeOneIds.substring(0, typeOneIds.length() - 1);
                    } else {
                        id1 = typeOneIds;
                    }
                    if(otherIds.length() > 0) {
                        id2 = otherIds.substring(0, otherIds.length() - 1);
                    } else {
                        id2 = otherIds;
                    }
                    String ids = id1 + ";" + id2;
                    L.v(TAG, "选择的数据为：" + ids + "课题id为" + taskId);
                    refreshList(ids);
                }
                break;
            case R.id.ll_click_all:
                //当前未全选，点击后全选
                if (isChecked) {
                    // Only beans not yet ticked are appended, so items already in the selection
                    // are not added twice; every listed bean is then ticked, because isChecked is
                    // true in this branch.
                    for (TaskResource.ResponseBean rb : resourceVList) {
                        if (!rb.isCheck()) {
                            resourceHList.add(rb);
                        }
                    }
                    for (TaskResource.ResponseBean rb : resourceVList) {
                        rb.setCheck(isChecked);
                    }
                    iv_choose.setImageResource(R.drawable.icon_box_checked_seleted);
                } else {
                    // Deselecting clears the whole selection, including entries that are not in
                    // the current listing, such as those passed in by the caller.
                    resourceHList.clear();
                    for (TaskResource.ResponseBean rb : resourceVList) {
                        rb.setCheck(isChecked);
                    }
                    iv_choose.setImageResource(R.drawable.icon_box_checked_normal);
                }
                if (resourceHList.size() > 0) {
                    tv_res_size.setVisibility(View.VISIBLE);
                    rl_resource_h_list.setVisibility(View.VISIBLE);
                    tv_res_size.setText(resourceHList.size() + "");
                } else {
                    tv_res_size.setVisibility(View.INVISIBLE);
                    rl_resource_h_list.setVisibility(View.GONE);
                }
                // Flipped after the lists change, so the next tap runs the opposite branch.
                isChecked = !isChecked;
                checkResourceHAdapter.notifyDataSetChanged();
                checkResourceVAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Shows a loading dialog and sends the joined ids with taskId on a new thread, handling the
     * reply on the main thread. A result of 1 closes the screen, the server message is toasted in
     * every case, and an error only logs and closes the dialog.
     */
    public void refreshList(String checkedIds) {
        loadingDialog = new LoadingDialog(CheckResourceActivity.this);
        loadingDialog.show();
        HttpClient.getInstance().service.updateResourceToTask(token, taskId, checkedIds, "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Release release) throws Exception {
                        if (release.getResult() == 1) {
                            finish();
                        }
                        loadingDialog.dismiss();
                        CustomizedUtil.showToast(release.getMessage());
                        L.v(TAG, "更新材料" + release.getMessage() + "===" + release.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "更新材料失败" + throwable);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Load-more for pages after the first. The reply is ignored unless it has a body with result
     * 1, in which case the load-more spinner stays as it is. A non-empty page is appended and
     * completes the load, an empty page ends paging, and a network failure marks the load as
     * failed in the adapter.
     */
    private void requestResourceList2(String token, String searchName, int type, int pageIndex) {
        HttpClient.getInstance().service.taskResource(token, searchName, type, pageIndex)
                .enqueue(new Callback<TaskResource>() {
                    @Override
                    public void onResponse(Call<TaskResource> call, Response<TaskResource> response) {
                        if (response.body() != null && response.body().getResult() == 1) {
                            L.v(TAG, "资源请求数据为：" + response.body().toString());
                        } else {
                            return;
                        }
                        if (response.body().getResponse().size() > 0) {
                            checkResourceVAdapter.addData(response.body().getResponse());
                            checkResourceVAdapter.loadMoreComplete();
                            // Advances only after a non-empty page; for example, after the first
                            // load it is 2, and a successful page 2 makes it 3.
                            CheckResourceActivity.this.pageIndex++;
                        } else {
                            checkResourceVAdapter.loadMoreEnd();
                        }
                        checkResourceVAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<TaskResource> call, Throwable t) {
                        checkResourceVAdapter.loadMoreFail();
                    }
                });
    }
}
