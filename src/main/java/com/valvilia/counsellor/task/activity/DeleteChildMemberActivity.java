/*
 * Loads the members of one mission from the server into a vertical list and keeps a second,
 * horizontal list of the members the user has picked, starting from the list passed in the
 * launching intent. Both lists share row objects matched by dataId: ticking a row adds it to the
 * picked list, and tapping a chip or a tick removes it. Each change re-runs refreshListItem to set
 * the select-all box. onCreate must bind views and create checkSplVList before initView and
 * initData run. On finish, the picked list is either returned to the caller or turned into a
 * delete request.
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
import androidx.recyclerview.widget.OrientationHelper;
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
import com.valvilia.counsellor.entity.TaskRWDesc;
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
 * Rows come from requestSpl into checkSplVList, picks are kept in checkSplHList, and EventBus
 * messages posted by this screen or its popup are handled by onMessageEvent between onCreate and
 * onDestroy.
 */
public class DeleteChildMemberActivity extends MainBaseActivity {
    private static final String TAG = "DeleteMemberActivity";
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    /**
     * Starts at 10086, and the Enter handler treats that value as no library chosen yet;
     * onMessageEvent overwrites it with the id from a library-choice message.
     */
    int splLibId=10086;
    String token;
    /**
     * Dismissing this popup also hides fl_layout, through the listener set in initView.
     */
    SpecialPopWindow specialPopWindow;
    String libName;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    /**
     * Meaning is inverted against the icon: true means the next tap on the select-all row selects
     * every row, false means it clears the selection.
     */
    boolean isChecked=true;
    @BindView(R.id.iv_choose)
    ImageView iv_choose;
    String searchName;
    LoadingDialog loadingDialog;
    @BindView(R.id.rl_spl)
    RecyclerView rl_spl;
    CheckSplVAdapter pullToRefreshAdapter;

    CheckSplHAdapter checkSplHAdapter;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    /**
     * Read from the intent with a default of false; nothing else in this class reads it.
     */
    boolean isAdmin;
    @BindView(R.id.ll_click_all)
    LinearLayout ll_click_all;
    /**
     * Picked members, taken from the intent's "memberList" extra and edited in place; its order
     * matches the chips, so a chip position indexes straight into it.
     */
    List<SplList.ResponseBean> checkSplHList;
    /**
     * Rows from the latest missionDetail response; requestSpl clears and refills this same
     * instance, because the vertical adapter was built with it.
     */
    List<SplList.ResponseBean> checkSplVList;

    /**
     * type picks what the finish button does: 0 or 1 hands the selection back, 2 sends a delete
     * request, and any other value does nothing.
     */
    int missionId,taskId,type;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_member_layout);
        // Registering before the first request lets the MSG_WHAT_ADD_H message, which this screen
        // posts to itself, reach onMessageEvent on the main thread.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Must exist before initView, which hands it to the vertical adapter and loops over it in
        // the chip click handler.
        checkSplVList=new ArrayList<>();
        initView();
        initData();
    }

    /**
     * Reads the intent extras and preferences, then wires the popup, both adapters and the search
     * field; the first network load happens later, in initData.
     */
    private void initView() {
        tv_title_name.setText("删除成员");
        isAdmin=getIntent().getBooleanExtra("isAdmin",false);
        taskId=getIntent().getIntExtra("taskId",0);
        missionId=getIntent().getIntExtra("missionId",0);
        token=SharedPreferenceModule.getInstance().getString("token");

        academicIds=SharedPreferenceModule.getInstance().getString("academicIds");
        // getExtras() is used directly here, so the launching intent must carry extras, unlike the
        // getIntExtra calls above that fall back to 0.
        type=getIntent().getExtras().getInt("type");
        // The cast is unchecked; a missing extra leaves checkSplHList null, and the null checks in
        // the chip and list code below handle that case.
        checkSplHList= (List<SplList.ResponseBean>) getIntent().getExtras().getSerializable("memberList");

        specialPopWindow=new SpecialPopWindow(this);
        specialPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                fl_layout.setVisibility(View.GONE);
            }
        });

        // Vertical manager for the member rows; the horizontal manager below is built but not
        // attached in this class.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(OrientationHelper.VERTICAL);
        rl_spl.setLayoutManager(linearLayoutManager1);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(OrientationHelper.HORIZONTAL);

        checkSplHAdapter=new CheckSplHAdapter(this);
        // The vertical adapter is only attached to rl_spl after the first response, in requestSpl.
        pullToRefreshAdapter = new CheckSplVAdapter(checkSplVList);
        checkSplHAdapter.setList(checkSplHList);

        // Chip taps give the position in checkSplHList. The handler removes that pick, unticks the
        // matching rows and redraws both lists.
        checkSplHAdapter.setOnItemClickLinsener(new CheckSplHAdapter.OnItemClickLinsener() {
            @Override
            public void itemClick(int position) {
                if(checkSplHList!=null){
                    // This removes the tapped chip from the selected list. It then clears the
                    // check on the rows with the same dataId in the vertical list.
                    SplList.ResponseBean removed=checkSplHList.remove(position);
                    for (SplList.ResponseBean item:checkSplVList){
                        if(item.getDataId()==removed.getDataId()){
                            item.setCheck(false);
                        }
                    }
                    checkSplHAdapter.notifyDataSetChanged();
                    pullToRefreshAdapter.notifyDataSetChanged();
                }
                // Runs even when checkSplHList is null, so the select-all icon is still recomputed
                // against the rows alone.
                refreshListItem();
            }
        });


        // Only Enter is handled; returning false for other keys lets normal typing reach the
        // field.
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // The non-down events of Enter (such as the key-up) are consumed so the same
                    // press does not trigger the search twice.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Until a library message has changed splLibId from its initial value, Enter
                    // only shows a toast and no request is made.
                    if(splLibId==10086){
                        CustomizedUtil.showToast("请先选择专家库");
                        return true;
                    }else {
                        // The typed text is saved to searchName before the list is reloaded with
                        // the stored token.
                        searchName=et_search.getText().toString();
                        L.v(TAG,"名字为"+ searchName+"id=16842960");
                        requestSpl(token);
                        CustomizedUtil.hintKey(et_search);
                    }

                    //处理事件
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * First load, run once from onCreate after initView has created both adapters.
     */
    private void initData() {
        requestSpl(token);
    }

    /**
     * Runs on the main thread, so both branches may touch views directly, whether the message came
     * from the popup or from this screen's own tick handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message){
        int what = message.what;
        switch (what){
            case EventMessaege.MSG_WHAT_CHECK_SPL_LIB:
                /**********************************用户选择专家库 **************************************************/
                splLibId=message.arg1;
                // arg1 carries the library id and obj its name as a String; a non-String obj would
                // fail at this cast.
                libName= (String) message.obj;
                searchName=et_search.getText().toString();
                L.v(TAG,"收到消息了"+splLibId);
                specialPopWindow.dismiss();
                requestSpl(token);
                break;
            // Posted by the row tick handler after it changes checkSplHList, so the chip strip is
            // redrawn from the same list instance.
            case EventMessaege.MSG_WHAT_ADD_H:
                // 已选成员变化后刷新横向列表
                checkSplHAdapter.setList(checkSplHList);
                checkSplHAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Counts the rows whose dataId appears in checkSplHList, stopping the inner scan at the first
     * match. If that count equals the row count, the box shows checked and isChecked becomes
     * false. Example: 4 rows with 3 of them picked gives flag 3, so the box stays unchecked. With
     * no rows, flag 0 equals size 0 and the box shows checked.
     */
    private void refreshListItem(){
        int flag=0;
        // Picks whose dataId matches no row never add to flag, so extra picks outside this list do
        // not change the result.
        for (int j = 0; j < checkSplVList.size(); j++) {
            for (int i = 0; checkSplHList!=null && i < checkSplHList.size(); i++) {
                if(checkSplVList.get(j).getDataId()==checkSplHList.get(i).getDataId()){
                    flag++;
                    break;
                }else {
                    L.v(TAG,"循环包含结果："+(checkSplVList.contains(checkSplHList.get(i))));
                }
            }
        }
        // Only the count matters, so duplicate dataIds in the rows can each match the same pick.
        if(flag==checkSplVList.size()){
            iv_choose.setImageResource(R.drawable.icon_box_checked_seleted);
            isChecked=false;
        }else {
            iv_choose.setImageResource(R.drawable.icon_box_checked_normal);
            isChecked=true;
        }
    }

    /**
     * Requests the mission detail for missionId on a new thread and handles the result on the main
     * thread. The token argument is what is sent, not the field.
     */
    public void requestSpl(String token){
        L.v(TAG,"执行了");
        HttpClient.getInstance().service.missionDetail(token, missionId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskRWDesc>() {
                               @Override
                               public void accept(@NonNull TaskRWDesc response) throws Exception {
                                   // Cleared first so a reload replaces the rows instead of
                                   // appending to them; tick flags come only from the loop further
                                   // down.
                                   checkSplVList.clear();

                                   List<SplList.ResponseBean> tempList=new ArrayList<>();
                                   // A null or empty expert list leaves tempList empty, which
                                   // shows the hint view below.
                                   if(response.getResponse().getExpertInfoList()!=null&&!response.getResponse().getExpertInfoList().isEmpty()){
                                       for (int i = 0; i < response.getResponse().getExpertInfoList().size(); i++) {
                                           // Each expert is copied into a fresh bean with five
                                           // fields, so the check flag starts false on every
                                           // reload.
                                           SplList.ResponseBean responseBean=new SplList.ResponseBean();
                                           responseBean.setExpertName(response.getResponse().getExpertInfoList().get(i).getExpertName());
                                           responseBean.setPortrait(response.getResponse().getExpertInfoList().get(i).getPortrait());
                                           responseBean.setDuty(response.getResponse().getExpertInfoList().get(i).getDuty());
                                           responseBean.setDataId(response.getResponse().getExpertInfoList().get(i).getDataId());
                                           responseBean.setType(response.getResponse().getExpertInfoList().get(i).getType());
                                           tempList.add(responseBean);
                                       }

                                   }

                                   checkSplVList.addAll(tempList);
                                   // The select-all row and the empty hint are shown as opposites:
                                   // 2 rows shows select-all, 0 rows shows the hint.
                                   if (checkSplVList.size()>0) {
                                       ll_click_all.setVisibility(View.VISIBLE);
                                       ll_hint.setVisibility(View.GONE);
                                   }else {
                                       ll_hint.setVisibility(View.VISIBLE);
                                       ll_click_all.setVisibility(View.GONE);
                                   }

                                   // Ticks every row whose dataId is already among the picks, so
                                   // members passed in through the intent appear checked.
                                   for (int i = 0; i < checkSplVList.size(); i++) {
                                       if(checkSplHList!=null&&!checkSplHList.isEmpty()){
                                           for (int j = 0; j < checkSplHList.size(); j++) {
                                               L.v(TAG,"相等么？"+i+"--"+j+"--"+(checkSplVList.get(i).getDataId()==checkSplHList.get(j).getDataId()));
                                               if(checkSplVList.get(i).getDataId()==checkSplHList.get(j).getDataId()){
                                                   checkSplVList.get(i).setCheck(true);
                                               }
                                           }
                                       }

                                   }
                                   // Listeners are set again on each response and read
                                   // checkSplVList at tap time, so they always see the latest
                                   // rows.
                                   pullToRefreshAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                       @Override
                                       public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                           L.v(TAG,"获取到对应的专家："+checkSplVList.get(position).toString());

                                           // The detail screen is told what to show only through
                                           // these two preference values, written before it
                                           // starts.
                                           SharedPreferenceModule.getInstance().setInt("showType",0);
                                           SharedPreferenceModule.getInstance().setInt("expertId",checkSplVList.get(position).getDataId());
                                           // Types 1 and 2 open the same screen; a type outside 0
                                           // to 5 opens nothing, though the preferences are still
                                           // written.
                                           switch (checkSplVList.get(position).getType()){
                                               case 0:
                                                   ActivityUtils.startActivity(DeleteChildMemberActivity.this, SpecialistActivity.class);
                                                   break;
                                               case 1:
                                                   ActivityUtils.startActivity(DeleteChildMemberActivity.this, CounselorActivity.class);
                                                   break;
                                               case 2:
                                                   ActivityUtils.startActivity(DeleteChildMemberActivity.this, CounselorActivity.class);
                                                   break;
                                               case 3:
                                                   ActivityUtils.startActivity(DeleteChildMemberActivity.this, CounselorActivity3.class);
                                                   break;
                                               case 4:
                                                   ActivityUtils.startActivity(DeleteChildMemberActivity.this, CounselorActivity2.class);
                                                   break;
                                               case 5:
                                                   ActivityUtils.startActivity(DeleteChildMemberActivity.this, CounselorActivity4.class);
                                                   break;

                                           }

                                       }
                                   });

                                   // The child view is the row's tick image; its icon is set
                                   // directly here and then refreshed by the notify below.
                                   pullToRefreshAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                       @Override
                                       public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                           if(checkSplVList.get(position).isCheck()){
                                               checkSplVList.get(position).setCheck(false);
                                               ((ImageView)view).setImageResource(R.drawable.icon_box_checked_normal);
                                               // Uses checkSplHList without a null check, so this
                                               // branch needs the member list from the intent.
                                               for (int i = 0; i < checkSplHList.size(); i++) {
                                                   if(checkSplHList.get(i).getDataId()==checkSplVList.get(position).getDataId()){
                                                       checkSplHList.remove(checkSplHList.get(i));
                                                       // Steps back after a removal so the item that moved
                                                       // into index i is also checked; every pick with that
                                                       // dataId is dropped, not only the first.
                                                       i--;
                                                   }
                                               }
                                           }else {
                                               // Adds the row object itself, so later tick changes
                                               // to this bean are seen through the pick list too.
                                               checkSplVList.get(position).setCheck(true);
                                               ((ImageView)view).setImageResource(R.drawable.icon_box_checked_seleted);
                                               checkSplHList.add(checkSplVList.get(position));
                                           }
                                           pullToRefreshAdapter.notifyDataSetChanged();
                                           // Posting to self makes onMessageEvent reset and redraw
                                           // the chip adapter on the main thread.
                                           Message message=new Message();
                                           message.what=EventMessaege.MSG_WHAT_ADD_H;
                                           EventBus.getDefault().post(message);
                                           refreshListItem();
                                           if(checkSplHList!=null){
                                               checkSplHList.isEmpty();
                                           }
                                       }
                                   });
                                   //判定全选按钮的状态
                                   if(checkSplHList!=null&&!checkSplHList.isEmpty()){
                                       // A quick check by size only; the refreshListItem call
                                       // after setAdapter then recomputes the icon by dataId
                                       // match.
                                       if(checkSplHList.size()>0&&checkSplHList.size()==checkSplVList.size()){
                                           iv_choose.setImageResource(R.drawable.icon_box_checked_seleted);
                                           isChecked=false;
                                       }else {
                                           iv_choose.setImageResource(R.drawable.icon_box_checked_normal);
                                           isChecked=true;
                                       }
                                   }
                                   // Attached on each response; before the first one completes,
                                   // rl_spl has no adapter.
                                   rl_spl.setAdapter(pullToRefreshAdapter);
                                   refreshListItem();

                               }
                           }
                        ,new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // On failure the previous rows stay in checkSplVList, because
                                // clear only runs in the success path.
                                CustomizedUtil.showToast("加载失败");

                            }
                        });
    }


    /**
     * Unregistering pairs with the register in onCreate, so the bus stops delivering to a finished
     * screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

/**
 * The id strings keep their values across finish taps, and each type-2 finish appends to whatever
 * they already hold.
 */
String resStr="",academicIds="",expertIds="",advSelIds="",specialAdviserSelId="",manSelIds="",ministrySelIds="",specialMemberSelIds="";
    String tempStr;

    /**
     * One handler for all bound clicks; the main layout and rl_click only hide the search
     * keyboard.
     */
    @OnClick({R.id.iv_back,R.id.ll_click_all,R.id.ll_main_layout,R.id.tv_title_finish,R.id.rl_click})
    public void click(View v){
        switch (v.getId()){
            case R.id.ll_main_layout:
                CustomizedUtil.hintKey(et_search);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_click:
                CustomizedUtil.hintKey(et_search);
                break;
            // tempStr is reset here, but no branch below reads it.
            case R.id.tv_title_finish:
                tempStr="";
                // For types 0 and 1, the picks are returned both as the activity result and as an
                // EventBus message with the same list.
                if(type==1||type==0){
                    Intent intent1=new Intent();
                    intent1.putExtra("memberList",(Serializable)checkSplHList);
                    setResult(RESULT_OK,intent1);
                    finish();
                    // The message is posted after finish(), which only schedules the close, so
                    // subscribers still receive it.
                    Message message=new Message();
                    message.obj=checkSplHList;
                    message.what= EventMessaege.MSG_WHAT_CHECK_SPL;
                    EventBus.getDefault().post(message);
                }
                else if(type==2){
                    // Sorts each pick's dataId into the comma string for its type; unknown types
                    // are skipped.
                    for (SplList.ResponseBean item:checkSplHList){
                        L.v(TAG,"各个type="+item.getType());
                        switch (item.getType()){
                            case 0://专家
                                expertIds+=item.getDataId()+",";
                                break;
                            case 1://参事
                                advSelIds+=item.getDataId()+",";
                                break;
                            case 2://特邀研究员
                                specialAdviserSelId+=item.getDataId()+",";
                                break;
                            case 3://国参工作人员
                                manSelIds+=item.getDataId()+",";
                                break;
                            case 4://部委人员
                                ministrySelIds+=item.getDataId()+",";
                                break;
                            case 5://特邀成员
                                specialMemberSelIds+=item.getDataId()+",";
                                break;
                        }
                    }
                    // Drops the trailing comma: picks 5 and 9 of type 0 give "5,9," and then
                    // "5,9"; an empty string is left alone.
                    if(expertIds.length()>0){
                        expertIds=expertIds.substring(0,expertIds.length()-1);
                    }
                    if(advSelIds.length()>0){
                        advSelIds=advSelIds.substring(0,advSelIds.length()-1);
                    }
                    if(specialAdviserSelId.length()>0){
                        specialAdviserSelId=specialAdviserSelId.substring(0,specialAdviserSelId.length()-1);
                    }
                    if(manSelIds.length()>0){
                        manSelIds=manSelIds.substring(0,manSelIds.length()-1);
                    }
                    if(ministrySelIds.length()>0){
                        ministrySelIds=ministrySelIds.substring(0,ministrySelIds.length()-1);
                    }
                    if(specialMemberSelIds.length()>0){
                        specialMemberSelIds=specialMemberSelIds.substring(0,specialMemberSelIds.length()-1);
                    }

                    L.v(TAG,"\n可用资源="+resStr+"\n议题助手="+academicIds+"\n外聘专家="+expertIds+"\n参事="
                            +advSelIds+"\n特邀研究员="+specialAdviserSelId+"\n国参工作人员="+manSelIds+"\n部委人员="+ministrySelIds+"\n特邀成员="+specialMemberSelIds);
                    // Type 2 ends by sending the delete request, which finishes the screen only
                    // when the server reports success.
                    refreshList();
                }

                break;
            case R.id.ll_click_all:
                // On select-all, only rows not yet ticked are added, so existing picks are not
                // duplicated; then every row is ticked.
                if (isChecked) {
                    for (SplList.ResponseBean item : checkSplVList) {
                        if (!item.isCheck()) {
                            checkSplHList.add(item);
                        }
                        item.setCheck(isChecked);
                    }
                    iv_choose.setImageResource(R.drawable.icon_box_checked_seleted);
                } else {
                    // Clearing empties the whole pick list, including picks that match no row on
                    // screen.
                    checkSplHList.clear();
                    for (SplList.ResponseBean item : checkSplVList) {
                        item.setCheck(isChecked);
                    }
                    iv_choose.setImageResource(R.drawable.icon_box_checked_normal);
                }
                // Flipped after both branches, so consecutive taps alternate between selecting and
                // clearing.
                isChecked = !isChecked;
                checkSplHAdapter.notifyDataSetChanged();
                pullToRefreshAdapter.notifyDataSetChanged();
                break;

        }
    }
    /**
     * Builds the ids string from the picks as type|dataId pairs joined by commas, sends it with
     * taskId and missionId, and shows a loading dialog while waiting.
     */
    public void refreshList() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Picks (type 1, id 7) and (type 0, id 3) give "1|7,0|3"; with no picks an empty string is
        // sent.
        String ids= "";
        if(checkSplHList!=null&&!checkSplHList.isEmpty()){
            for (SplList.ResponseBean responseBean:checkSplHList){
                ids+=responseBean.getType()+"|"+responseBean.getDataId()+",";
            }
            if (ids.length() > 0) {
                ids = ids.substring(0, ids.length() - 1);
            }
        }
        // The request runs on a new thread and the callbacks run on the main thread, where they
        // dismiss the dialog and may finish the screen.
        HttpClient.getInstance().service.deleteTaskExpert(token, taskId, String.valueOf(missionId),ids)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                               @Override
                               public void accept(Release response) throws Exception {
                                   // Only a result of 1 counts as success; any other value closes
                                   // the dialog and leaves the screen open.
                                   if(response.getResult()==1){
                                       CustomizedUtil.showToast(response.getMessage());
                                       setResult(RESULT_OK);
                                       finish();
                                   }
                                   loadingDialog.dismiss();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A network error only closes the dialog, so the user stays on the
                                // screen with the picks unchanged.
                                loadingDialog.dismiss();
                            }
                        });
    }
}
