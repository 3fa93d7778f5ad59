/*
 * Lets the user pick members of a task from a server list, filtered by a search name, and hands
 * the picks back to the caller. onCreate binds the views and creates the empty row list. It then
 * reads the token, the task id, the mode flags and the already chosen members from the intent
 * before the first request. Each successful response replaces memberList, marks rows whose dataId
 * is already in memberCheckList, and builds a new adapter whose row and checkbox taps edit both
 * lists. The finish button either returns memberCheckList directly (type 0 or 1) or, for type 2,
 * encodes it and saves it on the server first.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CheckZTaskMemberAdapter;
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

public class CheckZTaskMemberActivity extends MainBaseActivity {
    private static final String TAG = "CheckZTaskMemberActivity";
    /**
     * Rows of the latest response. The field is replaced on each successful request, and the
     * adapter listeners read the field, so they always see the current rows.
     */
    List<SplList.ResponseBean> memberList;
    /**
     * The selected members. It starts as the list passed in under "memberList" and is changed in
     * place by row taps and select-all, then returned or encoded on finish.
     */
    List<SplList.ResponseBean> memberCheckList;
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Sent with every request. It is still null on the first request, which runs before any search
     * text is read.
     */
    String searchName;
    CheckZTaskMemberAdapter checkZTaskMemberAdapter;
    String token;
    String rwId;
    /**
     * The next action of the select-all icon: true means the next tap selects every row, and false
     * means it clears them. It flips on every tap and is not updated by single-row taps.
     */
    boolean isChecked = true;
    @BindView(R.id.ll_click_all)
    LinearLayout ll_click_all;
    @BindView(R.id.iv_choose)
    ImageView iv_choose;
    int taskId;
    LoadingDialog loadingDialog;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;

    /**
     * Result code used for types 0 and 1 in place of RESULT_OK.
     */
    private static final int CHECK_MEMBER_BACK = 1000;
    /**
     * The type 2 encoding of the selection. It is rebuilt from memberCheckList on every finish tap
     * and sent by refreshList.
     */
    String allMem = "";
    /**
     * Mode from the intent, default 0. Values 0 and 1 return the selection directly and 2 saves it
     * through updateRWMembers; with any other value the finish button does nothing.
     */
    int  type;
    /**
     * Chooses which request parameter carries taskId, as traced in reqMembers.
     */
    boolean fromChildMore;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_desc_check_rw_member_fragment_layout);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        // memberList must already exist when the first response arrives, because the handler
        // clears it.
        initData();
        initView();
    }

    private void initView() {
        tv_title_name.setText("本组成员");
        // Falls back to the literal string "null" when no token is stored.
        token = SharedPreferenceModule.getInstance().getString("token","null");
        taskId  = getIntent().getIntExtra("taskId",0);
        // Read as an int from preferences and turned into a string. It appears only in the log
        // line of the type 2 finish path.
        rwId = SharedPreferenceModule.getInstance().getInt("rwId")+"";
        // The raw cast takes the list object as it comes out of the extras. Selections are then
        // added to and removed from that object directly.
        memberCheckList = (List)getIntent().getExtras().getSerializable("memberList");
        fromChildMore = getIntent().getBooleanExtra("fromChildMore",false);
        type = getIntent().getIntExtra("type",0);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter produces a down and an up event. The search runs only on the down event,
                // and the up event is still consumed so it triggers nothing else.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    searchName = et_search.getText().toString();
                    // A search rebuilds the list and adapter through the same path as the first
                    // load.
                    reqMembers();
                    CustomizedUtil.hintKey(et_search);
                    return true;
                }
                return false;
            }

        });
        // Any change in scroll state, including the start of a drag, calls hintKey on the search
        // field.
        brl_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                CustomizedUtil.hintKey(et_search);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(layoutManager);
        // First load, with searchName still null.
        reqMembers();
    }

    private void reqMembers() {
        // The task id goes in exactly one of the two id parameters: the first when fromChildMore
        // is false, the second when it is true, with null in the other. For taskId 42 and
        // fromChildMore true, the call receives (token, searchName, null, "42").
        HttpClient.getInstance().service.reqRwMembers(token,searchName,fromChildMore?null:String.valueOf(taskId),
                fromChildMore?taskId+"":null)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SplList>() {
                    @Override
                    public void accept(@NonNull SplList splList) throws Exception {
                        // Any result other than 1 leaves the current list and adapter as they were
                        // and shows no message.
                        if (splList.getResult() == 1) {
                            // Empties the previous list object before the field is pointed at the
                            // response list.
                            memberList.clear();
                            memberList =splList.getResponse();
                            // An empty response hides the list and the select-all row and shows
                            // the hint layout instead.
                            if (memberList.size() > 0) {
                                brl_view.setVisibility(View.VISIBLE);
                                ll_hint.setVisibility(View.GONE);
                                ll_click_all.setVisibility(View.VISIBLE);
                            } else {
                                brl_view.setVisibility(View.GONE);
                                ll_click_all.setVisibility(View.GONE);
                                ll_hint.setVisibility(View.VISIBLE);
                            }
                            checkZTaskMemberAdapter = new CheckZTaskMemberAdapter(memberList);
                            // A row is marked checked when its dataId equals that of any
                            // preselected member. With preselected ids 4 and 9 and response ids 4,
                            // 7 and 9, rows 4 and 9 start checked. Unmatched rows keep whatever
                            // check state the response gave them.
                            for (int i = 0; i < memberList.size(); i++) {
                                for (int j = 0; j < memberCheckList.size(); j++) {
                                    if (memberList.get(i).getDataId() == memberCheckList.get(j).getDataId()) {
                                        memberList.get(i).setCheck(true);
                                    }
                                }
                            }
                            checkZTaskMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Both values go to shared preferences before the detail
                                    // screen opens, because the bundle carries only isCollect.
                                    SharedPreferenceModule.getInstance().setInt("showType", 0);
                                    SharedPreferenceModule.getInstance().setInt("expertId",memberList.get(position).getDataId());
                                    // Types 1, 2 and 7 share CounselorActivity. Type 6 and any
                                    // type not listed open nothing, though the preference writes
                                    // above still happen.
                                    switch (memberList.get(position).getType()){
                                        case 0:
                                            Bundle bundles = new Bundle();
                                            bundles.putInt("isCollect", memberList.get(position).getIsCollect());
                                            ActivityUtils.startActivity(bundles,CheckZTaskMemberActivity.this,SpecialistActivity.class);
                                            break;
                                        case 1:
                                        case 2:
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("isCollect",memberList.get(position).getIsCollect());
                                            ActivityUtils.startActivity(bundle,CheckZTaskMemberActivity.this,CounselorActivity.class);
                                            break;
                                        case 3:
                                            Bundle bundle2 = new Bundle();
                                            bundle2.putInt("isCollect",memberList.get(position).getIsCollect());
                                            ActivityUtils.startActivity(bundle2,CheckZTaskMemberActivity.this,CounselorActivity3.class);
                                            break;
                                        case 4:
                                            Bundle bundle3 = new Bundle();
                                            bundle3.putInt("isCollect",memberList.get(position).getIsCollect());
                                            ActivityUtils.startActivity(bundle3,CheckZTaskMemberActivity.this,CounselorActivity2.class);
                                            break;
                                        case 5:
                                            Bundle bundle4 = new Bundle();
                                            bundle4.putInt("isCollect",memberList.get(position).getIsCollect());
                                            ActivityUtils.startActivity(bundle4,CheckZTaskMemberActivity.this,CounselorActivity4.class);
                                            break;
                                        case 7:
                                            Bundle bundle5 = new Bundle();
                                            bundle5.putInt("isCollect",memberList.get(position).getIsCollect());
                                            ActivityUtils.startActivity(bundle5,CheckZTaskMemberActivity.this,CounselorActivity.class);
                                            break;
                                    }
                                }
                            });
                            checkZTaskMemberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Toggles one row. The tapped child view is cast to ImageView
                                    // and its icon is swapped at once, and the bean is added to or
                                    // removed from memberCheckList.
                                    if (!memberList.get(position).isCheck()) {
                                        memberList.get(position).setCheck(true);
                                        ((ImageView) view).setImageResource(R.drawable.icon_box_checked_seleted);
                                        memberCheckList.add( memberList.get(position));
                                    } else {
                                        memberList.get(position).setCheck(false);
                                        ((ImageView) view).setImageResource(R.drawable.icon_box_checked_normal);
                                        memberCheckList.remove( memberList.get(position));
                                    }
                                    // The select-all icon shows checked only when the counts
                                    // match. With 3 rows, 3 selections give checked and 2 give
                                    // normal. Only sizes are compared, not which members are
                                    // selected.
                                    if (memberCheckList.size() == memberList.size()) {
                                        iv_choose.setImageResource(R.drawable.icon_box_checked_seleted);
                                    } else {
                                        iv_choose.setImageResource(R.drawable.icon_box_checked_normal);
                                    }
                                    // Redraws every row from its check flag.
                                    checkZTaskMemberAdapter.notifyDataSetChanged();
                                }
                            });
                            // Setting the new adapter replaces the previous one along with its
                            // listeners.
                            brl_view.setAdapter(checkZTaskMemberAdapter);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failure only logs and shows a toast; the list on screen stays unchanged.
                        L.v(TAG, "请求任务成员失败" + throwable);
                        CustomizedUtil.showToast("请求任务成员失败");
                    }
                });
    }


    private void initData() {
        // Must run before the first response, whose handler clears this list.
        memberList = new ArrayList<>();
    }

    @OnClick({R.id.iv_back, R.id.iv_choose, R.id.tv_title_finish})
    public void click(View v) {
        // Taps on the three views reach this method through the ButterKnife binding.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_choose:
                // Select-all copies every current row into memberCheckList and checks each one;
                // the other branch empties the list and unchecks the rows. In both branches
                // clear() also drops earlier selections that are not among the current rows.
                if (isChecked) {
                    memberCheckList.clear();
                    memberCheckList.addAll(memberList);
                    for (SplList.ResponseBean responseBean : memberList) {
                        responseBean.setCheck(isChecked);
                    }
                    iv_choose.setImageResource(R.drawable.icon_box_checked_seleted);
                } else {
                    memberCheckList.clear();
                    for (SplList.ResponseBean responseBean : memberList) {
                        responseBean.setCheck(isChecked);
                    }
                    iv_choose.setImageResource(R.drawable.icon_box_checked_normal);
                }
                // Flipped after acting, so the next tap does the opposite.
                isChecked = !isChecked;
                checkZTaskMemberAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_title_finish:
                // Types 0 and 1 return memberCheckList itself as a Serializable extra under
                // "memberList", with result code 1000.
                if(type == 1 || type == 0){
                    L.v(TAG,"创建子议题选择成员");
                    Intent intent = new Intent();
                    intent.putExtra("memberList", (Serializable)memberCheckList);
                    setResult(CHECK_MEMBER_BACK, intent);
                    finish();
                }else if(type == 2){
                    // members are sent as "type|dataId" pairs separated by commas
                    allMem = "";
                    // For two members, type 1 id 5 and type 3 id 9, the loop builds "1|5,3|9," and
                    // the next step cuts the trailing comma, giving "1|5,3|9". An empty selection
                    // leaves "".
                    for(SplList.ResponseBean responseBean : memberCheckList){
                        int vbType = responseBean.getType();
                        int vbId = responseBean.getDataId();
                        allMem+=(vbType+"|"+vbId)+",";
                    }
                    if(allMem.length()>0){
                        // Skipped for an empty selection, so substring is never given -1.
                        allMem = allMem.substring(0, allMem.length()-1);
                    }
                    L.v(TAG,"编辑子议题选择成员"+rwId+"==="+allMem);
                    // The screen closes only after the server accepts the update.
                    refreshList();
                }
                break;
        }

    }
    /***
     * @Description 更新任务信息
     */
    public void refreshList(){
        // Sends taskId and allMem to updateRWMembers while a loading dialog is shown, so allMem
        // must be built before this call.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HttpClient.getInstance().service.updateRWMembers(token,String.valueOf(taskId),allMem)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@NonNull Release releases) throws Exception {
                        // Any other result keeps the screen open with the same selection; the
                        // dialog is dismissed in both cases.
                        if(releases.getResult() ==1){
                            CustomizedUtil.showToast(releases.getMessage());
                            // RESULT_OK here, unlike the 1000 used for types 0 and 1.
                            setResult(RESULT_OK);
                            finish();
                        }
                        L.v(TAG,"更新议题信息"+releases.getMessage()+"=="+releases.getResult());
                        loadingDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG,"更新议题信息失败"+throwable);
                        // The failure path also closes the dialog, but shows no toast.
                        loadingDialog.dismiss();
                    }
                });
    }

}
