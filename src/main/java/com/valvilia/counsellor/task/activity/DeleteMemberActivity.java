/*
 * Lets the user choose task members, then either returns the choice or deletes those members. A
 * taskInfo request fills the shown list (checkSplVList) with expert-list members, plus
 * academic-list members when isAdmin is set. It also ticks those already in the selection passed
 * in as memberList (checkSplHList). Row taps, strip taps and the select-all box keep both lists
 * and the isChecked flag in step, always matching members by dataId. Finishing either hands the
 * selection back by result intent and EventBus message (type 0 or 1) or sends it to
 * deleteTaskExpert (type 2), and the EventBus registration made in onCreate is undone in
 * onDestroy.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.entity.TaskInfo;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CheckSplHAdapter;
import com.valvilia.counsellor.task.adapter.CheckSplVAdapter;
import com.valvilia.counsellor.task.view.SpecialPopWindow;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Selection state across the two lists is compared by dataId rather than by object, because each
 * request rebuilds the shown beans as new objects while the selection may hold beans from the
 * memberList extra or from an earlier load.
 */
public class DeleteMemberActivity extends MainBaseActivity {
    private static final String TAG = "DeleteMemberActivity";
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.rl_spl)
    RecyclerView rl_spl; //专家列表
    CheckSplHAdapter checkSplHAdapter;
    CheckSplVAdapter pullToRefreshAdapter; //从网络获取的选择的专家列表
    /**
     * Filled from the memberList extra and changed in place, so the list handed back for type 0 or
     * 1 is this same list with the user's additions and removals applied.
     */
    List<SplList.ResponseBean> checkSplHList;//已选中的成员
    List<SplList.ResponseBean> checkSplVList;//从网络获取的成员
    String token;
    String libName; //专家库名称
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    int splLibId = 10086; //对应的专家库ID，10086表示尚未选择
    SpecialPopWindow specialPopWindow;
    String searchName; //专家搜索框的内容
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_click_all)
    LinearLayout ll_click_all; //点击全选
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint; //当前专家库无专家时显示
    @BindView(R.id.iv_choose)
    ImageView iv_choose; //全选标志
    /**
     * Kept opposite to the icon: true pairs with the unticked icon and means the next select-all
     * tap selects everything; false pairs with the ticked icon and means it clears.
     */
    boolean isChecked = true; //判断是否全选，初始表示未全选
    int taskId; //获取到的任务Id
    int type;//为0或1时返回所选列表，为2时提交删除
    String tempStr;
    /**
     * Per-type id strings filled by the type-2 finish branch; each starts empty, has ids appended
     * with a trailing comma, and is then trimmed.
     */
    String resStr = "";
    String academicIds = "";
    String expertIds = "";
    String advSelIds = "";
    String specialAdviserSelId = "";
    String manSelIds = "";
    String ministrySelIds = "";
    String specialMemberSelIds = "";
    LoadingDialog loadingDialog;

    boolean isAdmin;//为true时列表中也包含AcadList的成员

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_member_layout);
        // Registering here lets the MSG_WHAT_ADD_H messages this activity posts from its own row
        // taps come back to onMessageEvent, as well as library choices from the pop-up.
        EventBus.getDefault().register(this);
        // Binding must come before initView, which writes to the bound views such as the title,
        // the RecyclerView and the search box.
        ButterKnife.bind(this);
        // Created before initView because the vertical adapter is built around this list; later
        // loads clear and refill it instead of assigning a new list.
        checkSplVList = new ArrayList<>();
        initView();
        initData();
    }

    private void initView() {
        tv_title_name.setText("删除成员");
        // Missing extras fall back to false and 0, so a plain launch shows only expert-list
        // members for task 0.
        isAdmin = this.getIntent().getBooleanExtra("isAdmin",false);
        taskId = this.getIntent().getIntExtra("taskId",0);
        token = SharedPreferenceModule.getInstance().getString("token");
        academicIds = SharedPreferenceModule.getInstance().getString("academicIds");
        type = this.getIntent().getExtras().getInt("type");
        // The cast is unchecked; when no memberList extra is present the selection is null, which
        // the strip listener and requestSpl check before use.
        checkSplHList = (List<SplList.ResponseBean>) this.getIntent().getExtras().getSerializable("memberList");
        specialPopWindow = new SpecialPopWindow(this);
        specialPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                fl_layout.setVisibility(View.GONE);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_spl.setLayoutManager(manager);
        LinearLayoutManager horizontalManager = new LinearLayoutManager(this);
        horizontalManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        checkSplHAdapter = new CheckSplHAdapter(this);
        pullToRefreshAdapter = new CheckSplVAdapter(checkSplVList);
        checkSplHAdapter.setList(checkSplHList);
        // Tapping a chip in the strip drops that member from the selection, unticks every shown
        // row with the same dataId, redraws both lists and then recounts the select-all state.
        checkSplHAdapter.setOnItemClickLinsener(new CheckSplHAdapter.OnItemClickLinsener() {
            @Override
            public void itemClick(int position) {
                if (checkSplHList!=null){
                    SplList.ResponseBean removed = checkSplHList.get(position);
                    checkSplHList.remove(removed);
                    for (SplList.ResponseBean shownBean : checkSplVList) {
                        if (shownBean.getDataId() == removed.getDataId()) {
                            shownBean.setCheck(false);
                        }
                    }
                    checkSplHAdapter.notifyDataSetChanged();
                    pullToRefreshAdapter.notifyDataSetChanged();
                }
                refreshListItem();
            }
        });
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter produces a down and an up event; only ACTION_DOWN runs a search, while
                // returning true for the up event consumes it so the EditText does not also act on
                // it.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Searching is refused until a library has been picked, and splLibId only
                    // changes when an MSG_WHAT_CHECK_SPL_LIB message arrives.
                    if (splLibId == 10086) {
                        CustomizedUtil.showToast("请先选择专家库");
                    } else {
                        searchName = et_search.getText().toString();
                        L.v(TAG, "名字为" + searchName + "id=16842960");
                        requestSpl(token, searchName, splLibId);
                        CustomizedUtil.hintKey(et_search);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initData() {
        // Loads the list once on start with an empty name; later loads come from a library choice
        // or an Enter press in the search box.
        requestSpl(token, "", 1);
    }

    /**
     * Delivered on the main thread, so both branches can touch views. MSG_WHAT_ADD_H is posted by
     * row taps here to redraw the strip. MSG_WHAT_CHECK_SPL_LIB carries the library id in arg1 and
     * its name in obj, closes the pop-up and reloads using the current search text. Other what
     * values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(android.os.Message event) {
        switch (event.what) {
            case EventMessaege.MSG_WHAT_ADD_H: //更新已选成员列表
                checkSplHAdapter.setList(checkSplHList);
                checkSplHAdapter.notifyDataSetChanged();
                break;
            case EventMessaege.MSG_WHAT_CHECK_SPL_LIB: //更新显示专家库
                splLibId = event.arg1;//专家库id
                libName = (String) event.obj;//专家库名称
                L.v(TAG,"收到消息了"+splLibId);
                specialPopWindow.dismiss();
                //获取专家
                searchName = et_search.getText().toString();
                requestSpl(token, searchName, splLibId);
                break;

        }
    }
    /**
     * Counts the shown members whose dataId appears in the selected list, and shows the select-all
     * box as ticked only when every shown member matched. For example, with 3 shown and 2 matched,
     * the box is unticked. An empty shown list gives 0 == 0, so the box shows ticked. isChecked
     * follows the icon, so the next select-all tap does what the icon offers.
     */
    private void refreshListItem(){
        // The inner loop stops at the first match so each shown member is counted once even if the
        // selection holds its dataId twice, keeping numCount no larger than the shown size.
        int numCount = 0;
        for (int i = 0; i < checkSplVList.size(); i++) {
            for (int j = 0; j < checkSplHList.size(); j++) {
                if (checkSplVList.get(i).getDataId() == checkSplHList.get(j).getDataId() ){
                    numCount++;
                    break;
                }
                L.v(TAG,"循环包含结果："+checkSplVList.contains(checkSplHList.get(j)));
            }
        }
        if (numCount==checkSplVList.size()){
            iv_choose.setImageResource(R.drawable.icon_box_checked_seleted);
            isChecked = false;
        }else {
            iv_choose.setImageResource(R.drawable.icon_box_checked_normal);
            isChecked = true;
        }
    }

    // 专家请求
    public void requestSpl(String token, String name, int libId) {
        L.v(TAG,"执行了");
        // Fetches the task's info by token and taskId; the call runs on a new thread and the
        // result is observed on the main thread, so the consumer can change views and the adapter
        // directly.
        HttpClient.getInstance().service.taskInfo(token,taskId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskInfo>() {
                    @Override
                    public void accept(@NonNull TaskInfo taskInfo) throws Exception {
                        // Cleared first so the shown list holds only members from this response
                        // and nothing from an earlier load.
                        checkSplVList.clear();
                        // Academic and expert entries are copied field by field into SplList beans
                        // so the shown list holds a single bean type; ticks on these new beans are
                        // set only by the loop further down.
                        List<SplList.ResponseBean> acadResponse = new ArrayList<>();
                        if (taskInfo.getResponse().getAcadList()!=null&&!taskInfo.getResponse().getAcadList().isEmpty()){
                            for (int i = 0; i < taskInfo.getResponse().getAcadList().size(); i++) {
                                SplList.ResponseBean responseBean = new SplList.ResponseBean();
                                responseBean.setExpertName(taskInfo.getResponse().getAcadList().get(i).getExpertName());
                                responseBean.setPortrait(taskInfo.getResponse().getAcadList().get(i).getPortrait());
                                responseBean.setType(taskInfo.getResponse().getAcadList().get(i).getType());
                                responseBean.setDataId(taskInfo.getResponse().getAcadList().get(i).getDataId());
                                responseBean.setDuty(taskInfo.getResponse().getAcadList().get(i).getDuty());
                                acadResponse.add(responseBean);
                            }
                        }
                        List<SplList.ResponseBean> expertResponse = new ArrayList<>();
                        if (taskInfo.getResponse().getExpertList()!=null&&!taskInfo.getResponse().getExpertList().isEmpty()){
                            for (int i = 0; i < taskInfo.getResponse().getExpertList().size(); i++) {
                                SplList.ResponseBean responseBean = new SplList.ResponseBean();
                                responseBean.setExpertName(taskInfo.getResponse().getExpertList().get(i).getExpertName());
                                responseBean.setPortrait(taskInfo.getResponse().getExpertList().get(i).getPortrait());
                                responseBean.setDuty(taskInfo.getResponse().getExpertList().get(i).getDuty());
                                responseBean.setDataId(taskInfo.getResponse().getExpertList().get(i).getDataId());
                                responseBean.setType(taskInfo.getResponse().getExpertList().get(i).getType());
                                expertResponse.add(responseBean);
                            }
                        }
                        // Academic-list members are shown, and placed first, only for admins;
                        // expert-list members are shown in every case.
                        if (isAdmin){
                            checkSplVList.addAll(acadResponse);
                        }
                        checkSplVList.addAll(expertResponse);

                        // With nothing to show, the hint replaces the select-all row.
                        if (checkSplVList.size() > 0) {
                            ll_click_all.setVisibility(View.VISIBLE);
                            ll_hint.setVisibility(View.GONE);
                        } else {
                            ll_hint.setVisibility(View.VISIBLE);
                            ll_click_all.setVisibility(View.GONE);
                        }
                        //将已经选择的值改为checked显示
                        for (int i = 0; i < checkSplVList.size(); i++) {
                            if (checkSplHList!=null && !checkSplHList.isEmpty()){
                                for (int j = 0; j < checkSplHList.size(); j++) {
                                    L.v(TAG,"相等么？"+i+"--"+j+"--"+(checkSplVList.get(i).getDataId()==checkSplHList.get(j).getDataId()));
                                    if (checkSplVList.get(i).getDataId()==checkSplHList.get(j).getDataId()){
                                        checkSplVList.get(i).setCheck(true);
                                    }
                                }
                            }
                        }
                        // A row tap stores showType 0 and the member's dataId in shared
                        // preferences, then opens a screen chosen by the member's type; type 6 and
                        // any value outside 0 to 6 open nothing.
                        pullToRefreshAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                L.v(TAG,"获取到对应的专家："+checkSplVList.get(position).toString());
                                SharedPreferenceModule.getInstance().setInt("showType",0);
                                SharedPreferenceModule.getInstance().setInt("expertId", checkSplVList.get(position).getDataId());
                                switch (checkSplVList.get(position).getType()) {
                                    case 0:
                                        ActivityUtils.startActivity(DeleteMemberActivity.this, SpecialistActivity.class);
                                        break;
                                    case 1:
                                        ActivityUtils.startActivity(DeleteMemberActivity.this, CounselorActivity.class);
                                        break;
                                    case 2:
                                        ActivityUtils.startActivity(DeleteMemberActivity.this, CounselorActivity.class);
                                        break;
                                    case 3:
                                        ActivityUtils.startActivity(DeleteMemberActivity.this, CounselorActivity3.class);
                                        break;
                                    case 4:
                                        ActivityUtils.startActivity(DeleteMemberActivity.this, CounselorActivity2.class);
                                        break;
                                    case 5:
                                        ActivityUtils.startActivity(DeleteMemberActivity.this, CounselorActivity4.class);
                                        break;
                                    case 6:
                                        break;

                                }
                            }
                        });
                        // The clicked child view is cast to ImageView, so a row's clickable child
                        // must be its checkbox image. Ticking appends the shown bean itself to the
                        // selection; unticking removes every selected entry with that dataId.
                        pullToRefreshAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (!checkSplVList.get(position).isCheck()) {
                                    checkSplVList.get(position).setCheck(true);
                                    ((ImageView) view).setImageResource(R.drawable.icon_box_checked_seleted);
                                    checkSplHList.add(checkSplVList.get(position));

                                } else {
                                    checkSplVList.get(position).setCheck(false);
                                    ((ImageView) view).setImageResource(R.drawable.icon_box_checked_normal);
                                    for (int i = 0; i < checkSplHList.size(); i++) {
                                        if (checkSplHList.get(i).getDataId() == checkSplVList.get(position).getDataId()) {
                                            checkSplHList.remove(checkSplHList.get(i));
                                            // After a removal the next element has shifted into
                                            // slot i, so stepping back keeps it from being skipped
                                            // when the same dataId appears twice in a row.
                                            i--;
                                        }
                                    }
                                }
                                pullToRefreshAdapter.notifyDataSetChanged();
                                // The strip is redrawn through MSG_WHAT_ADD_H, which
                                // onMessageEvent handles on the main thread by re-setting the
                                // strip adapter's list and notifying it.
                                Message msg = new Message();
                                msg.what = EventMessaege.MSG_WHAT_ADD_H;//刷新适配器数据
                                EventBus.getDefault().post(msg);
                                refreshListItem();
                                if (checkSplHList != null) {
                                    checkSplHList.isEmpty();
                                }
                            }
                        });
                        // Sets an icon state from list sizes alone; refreshListItem at the end of
                        // this consumer recounts by dataId and sets the state that stays.
                        if (checkSplHList != null && !checkSplHList.isEmpty()) {
                            if (checkSplHList.size() > 0 && checkSplHList.size() == checkSplVList.size()) {
                                iv_choose.setImageResource(R.drawable.icon_box_checked_seleted);
                                isChecked = false;
                            } else {
                                iv_choose.setImageResource(R.drawable.icon_box_checked_normal);
                                isChecked = true;
                            }
                        }

                        // The adapter is attached only after the list is filled and ticked, so the
                        // first draw already shows the final ticks.
                        rl_spl.setAdapter(pullToRefreshAdapter);
                        refreshListItem();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On failure the shown list, its ticks and the select-all state stay as
                        // they were before the call.
                        L.v(TAG, "获取成员失败：" + throwable);
                        CustomizedUtil.showToast("获取成员失败");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering messages to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    @OnClick({R.id.iv_back, R.id.rl_click,R.id.tv_title_finish,R.id.ll_click_all,R.id.ll_main_layout})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_click_all:
                // Selecting appends only shown members whose dataId is not yet selected, so no
                // duplicates arise. Example: shown A, B and C with B already selected gives the
                // selection B, A, C.
                if (isChecked) {
                    for (SplList.ResponseBean shownBean : checkSplVList) {
                        boolean selected = false;
                        for (SplList.ResponseBean selectedBean : checkSplHList) {
                            if (selectedBean.getDataId() == shownBean.getDataId()) {
                                selected = true;
                                break;
                            }
                        }
                        if (!selected) {
                            checkSplHList.add(shownBean);
                        }
                    }
                    for (SplList.ResponseBean responseBean : checkSplVList) {
                        // setCheck reads isChecked before the flip below, so this writes true here
                        // and false in the other branch.
                        responseBean.setCheck(isChecked);
                    }
                    iv_choose.setImageResource(R.drawable.icon_box_checked_seleted);

                } else {
                    // Clearing empties the whole selection, including selected members the current
                    // list does not show.
                    checkSplHList.clear();
                    for (SplList.ResponseBean responseBean : checkSplVList) {
                        responseBean.setCheck(isChecked);
                    }
                    iv_choose.setImageResource(R.drawable.icon_box_checked_normal);
                }
                // Flipping after the icon change keeps the flag opposite to the icon for the next
                // tap.
                isChecked = !isChecked;
                checkSplHAdapter.notifyDataSetChanged();
                pullToRefreshAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_title_finish:

                tempStr = "";
                // Types 0 and 1 return the selection both as the memberList result extra and as an
                // MSG_WHAT_CHECK_SPL message; finish() only schedules closing, so the post after
                // it still runs.
                if (type ==1 || type == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("memberList", (Serializable) checkSplHList);
                    setResult(RESULT_OK, intent);
                    this.finish();
                    Message message = new Message();
                    message.obj = checkSplHList;
                    message.what = EventMessaege.MSG_WHAT_CHECK_SPL;
                    EventBus.getDefault().post(message);
                } else if (type == 2) {
                    // Type 2 sorts selected ids into one comma list per member type, skipping
                    // types outside 0 to 5. Example: type 0 ids 5 and 7 give "5,7," and the trim
                    // below leaves "5,7". The request itself is built in refreshList from the
                    // selection.
                    for (SplList.ResponseBean responseBean : checkSplHList) {
                        L.v(TAG, "各个type=" + responseBean.getType());
                        switch (responseBean.getType()) {
                            case 0:
                                expertIds += responseBean.getDataId()+",";
                                break;
                            case 1:
                                advSelIds += responseBean.getDataId()+",";
                                break;
                            case 2:
                                specialAdviserSelId += responseBean.getDataId()+",";
                                break;
                            case 3:
                                manSelIds += responseBean.getDataId()+",";
                                break;
                            case 4:
                                ministrySelIds += responseBean.getDataId()+",";
                                break;
                            case 5:
                                specialMemberSelIds += responseBean.getDataId()+",";
                                break;
                        }
                    }
                    // Each trim is guarded because substring(0, -1) on an empty string would
                    // throw.
                    if (expertIds.length()>0){
                        expertIds = expertIds.substring(0, expertIds.length() - 1);
                    }
                    if (advSelIds.length()>0){
                        advSelIds = advSelIds.substring(0, advSelIds.length() - 1);
                    }
                    if (specialAdviserSelId.length()>0){
                        specialAdviserSelId = specialAdviserSelId.substring(0, specialAdviserSelId.length() - 1);
                    }
                    if (manSelIds.length()>0){
                        manSelIds = manSelIds.substring(0, manSelIds.length() - 1);
                    }
                    if (ministrySelIds.length()>0){
                        ministrySelIds = ministrySelIds.substring(0, ministrySelIds.length() - 1);
                    }
                    if (specialMemberSelIds.length()>0){
                        specialMemberSelIds = specialMemberSelIds.substring(0, specialMemberSelIds.length() - 1);
                    }
                    L.v(TAG, "\n可用资源=" + resStr +
                            "\n议题助手=" + academicIds +
                            "\n外聘专家=" + expertIds +
                            "\n参事=" + advSelIds +
                            "\n特邀研究员=" + specialAdviserSelId +
                            "\n国参工作人员=" + manSelIds +
                            "\n部委人员=" + ministrySelIds +
                            "\n特邀成员=" + specialMemberSelIds);
                   refreshList();

                }
                break;

            case R.id.ll_main_layout:
                CustomizedUtil.hintKey(et_search);
                break;
            case R.id.rl_click:
                CustomizedUtil.hintKey(et_search);
                break;

        }

    }

    public void refreshList() {
        // Builds type|dataId pairs joined by commas: type 0 id 5 and type 3 id 9 give "0|5,3|9". A
        // null or empty selection sends an empty string.
        String ids = "";
        // The dialog is shown before the request and dismissed in both the success and the error
        // consumer, so it closes after either outcome.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        if (checkSplHList != null && !checkSplHList.isEmpty()) {
            for (SplList.ResponseBean responseBean : checkSplHList) {
                ids+=responseBean.getType()+"|"+responseBean.getDataId()+",";
            }
            if (ids.length() >0){
                ids = ids.substring(0, ids.length() - 1);
            }
        }
        HttpClient.getInstance().service.deleteTaskExpert(token,taskId,null ,ids)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@NonNull Release release) throws Exception {
                        // Only result 1 shows the server message and closes with RESULT_OK; any
                        // other result leaves this screen open with the selection as it was.
                        if (release.getResult() == 1){
                            CustomizedUtil.showToast(release.getMessage());
                            setResult(RESULT_OK);
                            DeleteMemberActivity.this.finish();
                        }
                        loadingDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                    }
                });
    }
}
