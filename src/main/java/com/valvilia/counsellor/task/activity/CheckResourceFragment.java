/*
 * Lets the user pick resources for a task. A library type arrives as an EventBus message, which
 * also closes the popup, and that type plus the search text fetch a listed set from the server.
 * Taps move listed items into a selected list, shown in a collapsible panel with a count. The
 * selected list comes from the fragment arguments and is the same object the caller passed in.
 * Handler message 1 marks listed rows checked where their dataId is already selected. Finishing
 * either posts the selection back over EventBus or, for openType 2, submits its ids to the server
 * and goes back on success.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CheckResourceHAdapter;
import com.valvilia.counsellor.task.adapter.CheckResourceVAdapter;
import com.valvilia.counsellor.task.view.ResourcePopWindow;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.util.ScreenUtil;
import com.valvilia.counsellor.view.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckResourceFragment extends BaseFragment {
    private static final String TAG = "CheckResourceFragment";
    private View view;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    @BindView(R.id.iv_resource)
    ImageView iv_resource;
    @BindView(R.id.brl_res_v)
    RecyclerView brl_res_v;
    @BindView(R.id.brl_res_h)
    RecyclerView brl_res_h;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.iv_choose)
    ImageView iv_choose;
    @BindView(R.id.fl_layout2)
    FrameLayout fl_layout2;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.iv_down1)
    ImageView iv_down1;
    @BindView(R.id.bt_check_res)
    TextView bt_check_res;
    @BindView(R.id.tv_res_size)
    TextView tv_res_size;
    @BindView(R.id.rl_resource_h_list)
    RelativeLayout rl_resource_h_list;
    @BindView(R.id.ll_click_all)
    LinearLayout ll_click_all;

    CheckResourceHAdapter checkResourceHAdapter;
    CheckResourceVAdapter checkResourceVAdapter;
    /**
     * Selected resources: the same list object checkResourceHAdapter displays, so every add or
     * remove needs a notify on that adapter to show.
     */
    List<TaskResource.ResponseBean> resourceHList;
    /**
     * Rows from the last fetch. It is cleared and refilled by a first-page request and appended to
     * by later pages. It is created in initView, so it is null before onCreateView runs.
     */
    List<TaskResource.ResponseBean> resourceVList;
    ResourcePopWindow resourcePopWindow;
    /**
     * Read once in initView; it is the literal string "null" when no token is stored.
     */
    String token;
    LoadingDialog loadingDialog;
    /**
     * Runs the screen updates the network callbacks ask for: 1 after a first-page fetch, 2 after a
     * later page is appended, 4 after a successful submit.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // ll_click_all and the empty hint are swapped by whether the fetch returned
                    // any rows.
                    if (resourceVList.size() > 0) {
                        ll_click_all.setVisibility(View.VISIBLE);
                        ll_hint.setVisibility(View.GONE);
                    } else {
                        ll_hint.setVisibility(View.VISIBLE);
                        ll_click_all.setVisibility(View.GONE);
                    }

                    // Marks each listed row whose dataId is in the selection, so a new search
                    // shows earlier picks as checked. It only sets flags to true and never clears
                    // one.
                    for (int j = 0; j < resourceVList.size(); j++) {
                        for (int i = 0; i < resourceHList.size(); i++) {
                            L.v(TAG, "相等么？" + j + "--" + i + "--" + (resourceVList.get(j).getDataId() == resourceHList.get(i).getDataId()));
                            if (resourceVList.get(j).getDataId() == resourceHList.get(i).getDataId()) {
                                resourceVList.get(j).setCheck(true);
                            }
                        }
                    }
                    // isChecked holds what the next tap on ll_click_all will do: true selects all,
                    // false clears. The icon shows the opposite, "all selected", only when the
                    // selection is non-empty and holds every listed item.
                    if (resourceHList.size() > 0 && allListedSelected()) {
                        iv_choose.setImageResource(R.drawable.icon_select_selected);
                        isChecked = false;
                    } else {
                        iv_choose.setImageResource(R.drawable.icon_select_normal);
                        isChecked = true;
                    }

                    if (resourceHList.size() > 0) {
                        rl_resource_h_list.setVisibility(View.VISIBLE);
                    } else {
                        rl_resource_h_list.setVisibility(View.GONE);
                    }
                    // The listener is attached again on every first-page fetch. The row's check
                    // flag, as it stands when the listener runs, decides whether the row is added
                    // to or removed from the selection.
                    checkResourceVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            TaskResource.ResponseBean resource = resourceVList.get(position);
                            if (resource.isCheck()) {
                                // New picks go to index 0; brl_res_h uses a reversed layout, so
                                // index 0 is drawn at its bottom.
                                resourceHList.add(0, resource);
                                L.v(TAG, "添加了" + resource.getResourceName());
                            } else {
                                // Removes every entry with this dataId; i-- stops the loop from
                                // skipping the element that shifts into the removed slot.
                                for (int i = 0; i < resourceHList.size(); i++) {
                                    if (resourceHList.get(i).getDataId() == resource.getDataId()) {
                                        resourceHList.remove(i);
                                        i--;
                                    }
                                }
                            }
                            // The height is 25dp per selected item, capped at 250dp: 3 items give
                            // 75dp, and 12 fall to the default of 250dp.
                            ViewGroup.LayoutParams lp = brl_res_h.getLayoutParams();
                            switch (resourceHList.size()) {
                                case 0:
                                    lp.height = ScreenUtil.dp2px(0);
                                    break;
                                case 1:
                                    lp.height = ScreenUtil.dp2px(25);
                                    break;
                                case 2:
                                    lp.height = ScreenUtil.dp2px(50);
                                    break;
                                case 3:
                                    lp.height = ScreenUtil.dp2px(75);
                                    break;
                                case 4:
                                    lp.height = ScreenUtil.dp2px(100);
                                    break;
                                case 5:
                                    lp.height = ScreenUtil.dp2px(125);
                                    break;
                                case 6:
                                    lp.height = ScreenUtil.dp2px(150);
                                    break;
                                case 7:
                                    lp.height = ScreenUtil.dp2px(175);
                                    break;
                                case 8:
                                    lp.height = ScreenUtil.dp2px(200);
                                    break;
                                case 9:
                                    lp.height = ScreenUtil.dp2px(225);
                                    break;
                                case 10:
                                    lp.height = ScreenUtil.dp2px(250);
                                    break;
                                default:
                                    lp.height = ScreenUtil.dp2px(250);
                                    break;
                            }
                            // A pick collapses the panel and sets isShowList, so the next tap on
                            // iv_resource or fl_layout2 expands it again.
                            if (resourceHList.size() > 0) {
                                tv_res_size.setVisibility(View.VISIBLE);
                                tv_res_size.setText(resourceHList.size() + "");
                                rl_resource_h_list.setVisibility(View.VISIBLE);
                                brl_res_h.setVisibility(View.GONE);
                                isShowList = true;
                            } else {
                                tv_res_size.setVisibility(View.INVISIBLE);
                                rl_resource_h_list.setVisibility(View.GONE);
                            }
                            if (!allListedSelected()) {
                                isChecked = true;
                                iv_choose.setImageResource(R.drawable.icon_select_normal);
                            } else {
                                iv_choose.setImageResource(R.drawable.icon_select_selected);
                                isChecked = false;
                            }
                            checkResourceHAdapter.notifyDataSetChanged();
                        }
                    });
                    // The listed RecyclerView gets its adapter only here, after rows and listener
                    // are in place, so results first appear on message 1.
                    brl_res_v.setAdapter(checkResourceVAdapter);
                    break;
                // Sent after requestResourceList2 appends a page. The adapter already holds
                // resourceVList, so a notify is enough.
                case 2:
                    checkResourceVAdapter.notifyDataSetChanged();
                    break;
                // Goes back only if the dialog from refreshList is still showing.
                case 4:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        onBack();
                    }
                    break;

            }
        }
    };
    /**
     * True when the next tap on iv_resource or fl_layout2 should expand the selected panel; each
     * tap flips it.
     */
    boolean isShowList = true;
    boolean isChecked = true;
    /**
     * Stays 10086 until a type message arrives, and the Enter handler refuses to search while it
     * holds that value.
     */
    int type = 10086;
    /**
     * Page to request next: 1 before any fetch or after a type change, 2 after a first page, then
     * one more for each page appended.
     */
    int pageIndex = 1;
    String typeName;
    String searchName;
    /**
     * Both are read back from the arguments in onCreate. The one-list constructor stores neither,
     * so getInt returns 0 for both.
     */
    int taskId;
    int openType;

    /**
     * onCreate reads getArguments(), so a fragment built this way needs arguments holding
     * "resourceHList" set before it is created.
     */
    public CheckResourceFragment() {
    }

    /**
     * The list passed in is kept as the selected list, not copied, so adds and removes here change
     * the caller's list too. All three are kept in the arguments too, so a fragment the system
     * re-creates gets them back.
     */
    public CheckResourceFragment(List<TaskResource.ResponseBean> resourceHList,int openType,int taskId) {
        this.resourceHList = resourceHList;
        this.openType = openType;
        this.taskId = taskId;
        Bundle args = new Bundle();
        args.putSerializable("resourceHList", (Serializable) resourceHList);
        args.putInt("openType", openType);
        args.putInt("taskId", taskId);
        setArguments(args);
    }

    /**
     * Without openType in the arguments, onCreate reads 0, so finishing takes the path that goes
     * back and posts the list.
     */
    public CheckResourceFragment(List<TaskResource.ResponseBean> resourceList) {
        this.resourceHList = resourceList;
        Bundle args = new Bundle();
        args.putSerializable("resourceHList", (Serializable) resourceList);
        setArguments(args);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring from the arguments, not from the constructor's fields, is what lets a
        // re-created fragment work; setArguments must have run before onCreate.
        resourceHList = (List<TaskResource.ResponseBean>) getArguments().getSerializable("resourceHList");
        openType = getArguments().getInt("openType");
        taskId = getArguments().getInt("taskId");
        // Paired with the unregister in onDestroy; type messages reach onMessageEvent only between
        // the two.
        EventBus.getDefault().register(this); // 订阅
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        view = inflater.inflate(R.layout.check_resource_fragment_layout, null, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Must run before any fetch or tap: it creates resourceVList, reads the token, and builds both
     * adapters that the handler and click paths use.
     */
    private void initView() {
        tv_title_name.setText("可用资源");
        resourceVList = new ArrayList<>();
        token = SharedPreferenceModule.getInstance().getString("token", "null");
        resourcePopWindow = new ResourcePopWindow(getActivity());
        // Closing the popup undoes what isShowPopWindow set: it hides the fl_layout overlay and
        // turns the arrow back down.
        resourcePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                fl_layout.setVisibility(View.GONE);
                iv_down1.setImageResource(R.drawable.iv_title_arrows_down);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_res_v.setLayoutManager(manager);
        // The count badge and selected panel start from the list passed in, before any fetch.
        if (resourceHList.size() > 0) {
            tv_res_size.setVisibility(View.VISIBLE);
            tv_res_size.setText(resourceHList.size() + "");
            rl_resource_h_list.setVisibility(View.VISIBLE);
        } else {
            tv_res_size.setVisibility(View.INVISIBLE);
            rl_resource_h_list.setVisibility(View.GONE);
        }


        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true);
        brl_res_h.setLayoutManager(manager1);
        checkResourceHAdapter = new CheckResourceHAdapter(resourceHList);
        // Tapping a selected item removes it and clears its flag. If the same object is a listed
        // row, that row unchecks too, so both adapters are refreshed.
        checkResourceHAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskResource.ResponseBean resource = resourceHList.get(position);
                if (resourceHList != null) {
                    resourceHList.remove(resource);
                    resource.setCheck(false);
                    checkResourceHAdapter.notifyDataSetChanged();
                    checkResourceVAdapter.notifyDataSetChanged();
                }

                if (resourceHList.size() > 0) {
                    fl_layout2.setVisibility(View.VISIBLE);
                    rl_resource_h_list.setVisibility(View.VISIBLE);
                } else {
                    rl_resource_h_list.setVisibility(View.GONE);
                    fl_layout2.setVisibility(View.GONE);
                }
                if (!allListedSelected()) {
                    isChecked = true;
                    iv_choose.setImageResource(R.drawable.icon_select_normal);
                } else {
                    iv_choose.setImageResource(R.drawable.icon_select_selected);
                    isChecked = false;
                }
            }
        });
        // Built on the still-empty listed list; handler message 1 attaches it to brl_res_v.
        checkResourceVAdapter = new CheckResourceVAdapter(resourceVList);

        brl_res_h.setAdapter(checkResourceHAdapter);

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter comes as a down and an up event. Only the down event searches, and both
                // are consumed so the field does not act on Enter itself.
                if (keyCode == event.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    searchName = et_search.getText().toString();
                    if (type == 10086) {
                        CustomizedUtil.showToast("请选择可用资源库");
                    } else
                        requestResourceList(token, searchName, type, 1);
                    return true;
                }
                return false;
            }
        });
    }

    private boolean allListedSelected() {
        return CheckResourceActivity.allListedSelected(resourceVList, resourceHList);
    }

    /**
     * Loads page 1: replaces the listed rows, sets pageIndex to 2 and lets message 1 rebuild the
     * screen. A failure or a non-200 reply changes nothing.
     */
    private void requestResourceList(String token, String keyword, int type, int page) {
        HttpClient.getInstance().service
                .taskResource(token, keyword, type, page)
                .enqueue(new Callback<TaskResource>() {
                    @Override
                    public void onResponse(Call<TaskResource> call, Response<TaskResource> response) {
                        if (response.code() == 200 && response.body() != null) {
                            resourceVList.clear();
                            pageIndex = 2;
                            L.v(TAG, "资源请求数据为：" + response.body().toString());
                            resourceVList.addAll(response.body().getResponse());
                            mHandler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onFailure(Call<TaskResource> call, Throwable t) {

                    }
                });

    }

    /**
     * Appends one more page and adds one to pageIndex. A page shorter than 10 items also sends
     * message 3.
     */
    private void requestResourceList2(String token, String keyword, int type, int page) {
        HttpClient.getInstance().service
                .taskResource(token, keyword, type, page)
                .enqueue(new Callback<TaskResource>() {
                    @Override
                    public void onResponse(Call<TaskResource> call, Response<TaskResource> response) {
                        if (response.code() == 200 && response.body() != null) {
                            pageIndex++;
                            L.v(TAG, "资源请求数据为：" + response.body().toString());
                            resourceVList.addAll(response.body().getResponse());
                            mHandler.sendEmptyMessage(2);
                            if (response.body().getResponse().size() < 10) {
                                mHandler.sendEmptyMessage(3);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TaskResource> call, Throwable t) {

                    }
                });

    }

    /**
     * Only opens the popup, anchored under view. When it is already showing this just logs;
     * closing goes through the dismiss listener set in initView.
     */
    public void isShowPopWindow(PopupWindow popWindow, View view) {
        if (popWindow.isShowing()) {
            L.v(TAG, "隐藏");
        } else {
            popWindow.showAsDropDown(view, ScreenUtil.dp2px(0), ScreenUtil.dp2px(0));
            iv_down1.setImageResource(R.drawable.iv_title_arrows_up);
            fl_layout.setVisibility(View.VISIBLE);
            L.v(TAG, "显示");
        }
    }

    @OnClick({R.id.tv_title_finish, R.id.iv_resource, R.id.ll_check_res, R.id.ll_click_all, R.id.iv_back, R.id.ll_main_layout, R.id.fl_layout2})
    public void click(View v) {
        switch (v.getId()) {
            // Expands only when something is selected, but the flag flips either way. On an empty
            // selection, the next tap therefore takes the hide branch.
            case R.id.iv_resource:
                if (isShowList) {
                    if (resourceHList.size() > 0) {
                        fl_layout2.setVisibility(View.VISIBLE);
                        brl_res_h.setVisibility(View.VISIBLE);
                    }
                } else {
                    fl_layout2.setVisibility(View.GONE);
                    brl_res_h.setVisibility(View.GONE);
                }
                isShowList = !isShowList;

                break;
            case R.id.ll_check_res:
                isShowPopWindow(resourcePopWindow, bt_check_res);

                break;
            // Select-all appends each unchecked listed row to the end of the selection and checks
            // every row. Clearing empties the whole selection, including picks that are not in the
            // current results.
            case R.id.ll_click_all:
                if (isChecked) {
                    for (TaskResource.ResponseBean bean : resourceVList) {
                        // items already checked are in the selected list
                        if (!bean.isCheck()) {
                            resourceHList.add(bean);
                        }
                        bean.setCheck(isChecked);
                    }
                    iv_choose.setImageResource(R.drawable.icon_select_selected);
                } else {
                    resourceHList.clear();
                    for (TaskResource.ResponseBean bean : resourceVList) {
                        bean.setCheck(isChecked);
                    }
                    iv_choose.setImageResource(R.drawable.icon_select_normal);
                }
                if (resourceHList.size() > 0) {
                    tv_res_size.setVisibility(View.VISIBLE);
                    rl_resource_h_list.setVisibility(View.VISIBLE);
                    tv_res_size.setText(resourceHList.size() + "");
                } else {
                    tv_res_size.setVisibility(View.INVISIBLE);
                    rl_resource_h_list.setVisibility(View.GONE);
                }

                // Flipped after both branches so the icon just set and the action of the next tap
                // agree.
                isChecked = !isChecked;
                checkResourceHAdapter.notifyDataSetChanged();
                checkResourceVAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_back:
                onBack();
                break;
            case R.id.ll_main_layout:
                // A tap on the main layout closes the soft keyboard opened by the search box.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            // Same expand and collapse toggle as iv_resource, so tapping the panel's backdrop also
            // closes it.
            case R.id.fl_layout2:
                if (isShowList) {
                    if (resourceHList.size() > 0) {
                        fl_layout2.setVisibility(View.VISIBLE);
                        brl_res_h.setVisibility(View.VISIBLE);
                    }
                } else {
                    fl_layout2.setVisibility(View.GONE);
                    brl_res_h.setVisibility(View.GONE);
                }
                isShowList = !isShowList;
                break;
            case R.id.tv_title_finish:
                String str1 = "";
                String str2 = "";
                    // Only openType 0, 1 and 2 have a case; any other value leaves the screen as
                    // it is.
                    switch (openType) {
                        // Types 0 and 1 go back first and then post the selection list itself, not
                        // a copy, to EventBus subscribers.
                        case 1:
                        case 0:
                            onBack();
                            Message message = new Message();
                            message.obj = resourceHList;
                            message.what = EventMessaege.MSG_WHAT_CHECK_RES_LIST;
                            EventBus.getDefault().post(message);
                            break;
                        case 2:
                            // Builds "type-1 ids;other ids", each part comma-joined with its
                            // trailing comma cut. Ids 3 and 5 of type 1 plus id 7 of another type
                            // give "3,5;7", and an empty selection gives ";".
                            for (TaskResource.ResponseBean resource:resourceHList){
                                if (resource.getType()==1){
                                    str1+=resource.getDataId()+",";
                                }else  str2+=resource.getDataId()+",";
                            }
                            String str21 = str1.length()>0 ? str1.substring(0,str1.length()-1):str1;
                            str2 = str2.length()>0 ? str2.substring(0,str2.length()-1):str2;
                            String wholeId = str21+";"+str2;
                            L.v(TAG,"选择的数据为："+wholeId+"课题id为"+taskId);
                            refreshList(wholeId);
                            break;
                    }

                break;
        }
    }

    public void refreshList(String wholeId) {
        // On a 200 response with a body, message 4 dismisses the dialog and goes back. Any other
        // result dismisses it here and shows a message.
        loadingDialog = new LoadingDialog(getContext());
        // The dialog is held in loadingDialog so that handler message 4, running later, can
        // dismiss it.
        loadingDialog.show();

        HttpClient.getInstance().service
                .addresourcetotask(token,taskId,wholeId)
                .enqueue(new Callback<Release>() {
                    @Override
                    public void onResponse(Call<Release> call, Response<Release> response) {
                        if (response.code()==200&&response.body()!=null){
                            CustomizedUtil.showToast(response.body().getMessage());
                            mHandler.sendEmptyMessage(4);
                        } else {
                            loadingDialog.dismiss();
                            CustomizedUtil.showToast("提交失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<Release> call, Throwable t) {
                        loadingDialog.dismiss();
                        CustomizedUtil.showToast("提交失败");
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    //接收任意线程发来的"消息"，并在UI线程执行
    public void onMessageEvent(Message msg) {
        // arg1 is offset by one, so an arg1 of 0 gives type 1. A new type restarts at page 1 with
        // the current search text.
        if (msg.what == EventMessaege.MSG_WHAT_CHECK_RES_TYPE) {
            // Shown before results arrive; message 1 hides it again if the fetch returns no rows.
            ll_click_all.setVisibility(View.VISIBLE);
            type = msg.arg1 + 1;
            typeName = (String) msg.obj;
            L.v(TAG, "type = " + type);
            bt_check_res.setText(typeName);
            resourcePopWindow.dismiss();
            pageIndex = 1;
            searchName = et_search.getText().toString();
            requestResourceList(token, searchName, type, pageIndex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
