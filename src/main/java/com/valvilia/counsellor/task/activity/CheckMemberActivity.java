/*
 * Lets the user search a member library fetched from the server, tick result rows into a running
 * selection, and then return that selection or submit it to the server. Two lists drive
 * everything. checkSplVList holds the current search results, shown vertically in rl_spl.
 * checkSplHList holds the chosen members, shown horizontally in brl_spl_view. Rows in the two
 * lists are matched by the pair of dataId and type. Library changes arrive as EventBus messages
 * that rerun requestSpl, and each row tick posts MSG_WHAT_ADD_H so the horizontal adapter is
 * rebound. The "type" extra decides what the finish button does: return the list, return joined id
 * strings, or send them to one of two server endpoints.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CheckSplHAdapter;
import com.valvilia.counsellor.task.adapter.CheckSplVAdapter;
import com.valvilia.counsellor.task.view.SpecialPopWindow;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.util.ScreenUtil;
import com.valvilia.counsellor.view.LoadingDialog;
import com.valvilia.counsellor.view.XDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Expects intent extras taskId (0 when absent), type and a Serializable memberList, and reads
 * token and academicIds from SharedPreferenceModule in initView.
 */
public class CheckMemberActivity extends MainBaseActivity {

    private static final String TAG ="CheckMemberActivity";
    private static final int CHECK_MEMBER_BACK = 1000;
    /**
     * A new dialog is created each time refreshList or updateResourceToTask starts, and it is
     * dismissed when that request succeeds or fails.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.rl_spl)
    RecyclerView rl_spl;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.bt_check_spl)
    TextView bt_check_spl;
    SpecialPopWindow specialPopWindow;
    @BindView(R.id.rl_click)
    RelativeLayout rl_click;
    @BindView(R.id.ll_click_all)
    LinearLayout ll_click_all;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    /**
     * Sent with every server call in this class: search, invite and both update endpoints.
     */
    int taskId;
    String token;
    /**
     * Selects the finish-button branch (0 or 1, 2, 3, 4) and decides whether the invite button is
     * made visible (4).
     */
    int type;
    @BindView(R.id.tv_member)
    TextView tv_member;
    @BindView(R.id.iv_choose)
    ImageView iv_choose;
    @BindView(R.id.ll_hor)
    LinearLayout ll_hor;
    @BindView(R.id.brl_spl_view)
    RecyclerView brl_spl_view;
    @BindView(R.id.bt_invite)
    Button bt_invite;
    CheckSplHAdapter checkSplHAdapter;
    /**
     * The selection. It is the same list object read from the memberList extra, so it is null when
     * that extra is absent, and every selection handler changes it in place.
     */
    List<SplList.ResponseBean> checkSplHList;
    CheckSplVAdapter pullToRefreshAdapter;
    /**
     * Current search results. The vertical adapter is built over this same list object, so
     * clearing and refilling it and then notifying the adapter is enough to redraw.
     */
    List<SplList.ResponseBean> checkSplVList;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Holds the action of the next tap on ll_click_all, not the icon state. True means select
     * every row and false means clear the selection. It flips after each tap, and requestSpl sets
     * it from the current rows when the selection is not empty.
     */
    boolean isChecked = true;
    String tempStr ;
    String resStr = "";
    String searchName;
    String libName;
    /**
     * Loaded from preferences in initView and passed unchanged to both update endpoints.
     */
    String academicIds = "";
    /**
     * These seven strings hold comma-joined dataIds, one string per member type. They are rebuilt
     * on each finish tap. Type 0 goes to expertIds, 1 to advSelIds, 2 to specialAdviserSelId, 3 to
     * manSelIds, 4 to ministrySelIds, 5 to specialMemberSelIds and 7 to librarianAdviserSelId;
     * other types are skipped.
     */
    String expertIds = "";
    String advSelIds = "";
    String specialAdviserSelId = "";
    String librarianAdviserSelId = "";
    String manSelIds = "";
    String ministrySelIds = "";
    String specialMemberSelIds = "";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_member_layout);
        // Registered for the whole life of the screen, so onMessageEvent receives library changes
        // and the MSG_WHAT_ADD_H messages this class posts itself; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Must exist before initView, which passes this list to the CheckSplVAdapter constructor.
        checkSplVList = new ArrayList<>();
        initView();
        initData();
    }

    /**
     * Library searched by the Enter key. It starts at the same value initData uses and is replaced
     * by arg1 of each MSG_WHAT_CHECK_SPL_LIB message, so later searches stay in the last chosen
     * library.
     */
    int splLibId = 8;
    private void initView() {
        // Finish starts disabled and grey. Ticking a row or using select-all enables it, and
        // emptying the selection disables it again.
        tv_title_finish.setClickable(false);
        tv_title_finish.setTextColor(getResources().getColor(R.color.color_666666));
        tv_title_name.setText("议题成员");
        taskId = getIntent().getIntExtra("taskId",0);
        token = SharedPreferenceModule.getInstance().getString("token");
        academicIds = SharedPreferenceModule.getInstance().getString("academicIds");
        // The caller must pass extras, since getExtras() is dereferenced without a check here and
        // again when memberList is read.
        type = getIntent().getExtras().getInt("type");
        if (type == 4) {
            bt_invite.setVisibility(View.VISIBLE);
        }
        // Unchecked cast of the Serializable extra. Because the list is then changed in place,
        // branches 0 and 1 return this same object with all edits applied.
        checkSplHList = (List<SplList.ResponseBean>) getIntent().getExtras().getSerializable("memberList");
        specialPopWindow = new SpecialPopWindow(this);
        // Closing the popup by any route hides fl_layout. isShowPopWindow makes fl_layout visible
        // when it opens the popup, so the two stay in step.
        specialPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                fl_layout.setVisibility(View.GONE);
            }
        });
        // rl_spl lists search results vertically, while brl_spl_view lists the selection
        // horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rl_spl.setLayoutManager(linearLayoutManager);
        LinearLayoutManager visibleLayoutManager = new LinearLayoutManager(this);
        visibleLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        brl_spl_view.setLayoutManager(visibleLayoutManager);

        checkSplHAdapter = new CheckSplHAdapter(this);
        pullToRefreshAdapter = new CheckSplVAdapter(checkSplVList);
        checkSplHAdapter.setList(checkSplHList);
        // Tapping a chip in the horizontal strip removes that member from the selection and
        // unticks every result row with the same dataId and type. It then notifies both adapters
        // and redraws the select-all icon.
        checkSplHAdapter.setOnItemClickLinsener(new CheckSplHAdapter.OnItemClickLinsener() {
            @Override
            public void itemClick(int position) {
                if(checkSplHList!=null){
                    SplList.ResponseBean removed = checkSplHList.get(position);
                    checkSplHList.remove(removed);
                    // 在当前列表中取消被移除成员的勾选
                    for (SplList.ResponseBean bean : checkSplVList) {
                        if (bean.getDataId() == removed.getDataId() && bean.getType() == removed.getType()) {
                            bean.setCheck(false);
                        }
                    }
                    checkSplHAdapter.notifyDataSetChanged();
                    pullToRefreshAdapter.notifyDataSetChanged();
                }

                // The selection strip is visible only while it holds at least one member; the same
                // rule is applied after every selection change.
                if (checkSplHList.size() > 0) {
                    ll_hor.setVisibility(View.VISIBLE);
                } else {
                    ll_hor.setVisibility(View.GONE);
                }
                refreshListItem();
            }
        });

        // Enter runs a search in splLibId with the current field text. Only ACTION_DOWN triggers
        // it, and the matching ACTION_UP is consumed, so one press searches once. Other keys
        // return false so typing still reaches the EditText.
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    searchName = et_search.getText().toString();
                    L.v(TAG, "名字为" + searchName + "id=16842960");
                    requestSpl(token, searchName, splLibId);
                    CustomizedUtil.hintKey(et_search);
                    return true;
                } else {
                    return false;
                }
            }
        });
        brl_spl_view.setAdapter(checkSplHAdapter);
        // Sets the strip's starting visibility, treating a null or empty memberList as no
        // selection.
        if(checkSplHList!=null&&checkSplHList.size()>0){
            ll_hor.setVisibility(View.VISIBLE);
        }else {
            ll_hor.setVisibility(View.GONE);
        }
    }


    private void initData() {
        // First load uses an empty name, so results are not filtered by name, and uses the same
        // library id that splLibId starts with.
        requestSpl(token, "", 8);
    }


    /**
     * Toggles the popup. Dismissing fires the dismiss listener from initView, which hides
     * fl_layout. Showing first makes fl_layout visible and then anchors the popup under v with
     * zero offset.
     */
    public void isShowPopWindow(PopupWindow popupWindow, View v) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            fl_layout.setVisibility(View.VISIBLE);
            popupWindow.showAsDropDown(v, ScreenUtil.dp2px(0.0F), ScreenUtil.dp2px(0.0F));
        }
    }

    // 接收库列表更换的信号
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {

        // Runs on the main thread because it touches views. MSG_WHAT_CHECK_SPL_LIB carries the
        // library id in arg1 and its name in obj, which must be a String for the cast. It relabels
        // tv_member, closes the popup and searches again with the current text. MSG_WHAT_ADD_H
        // rebinds the horizontal adapter to checkSplHList.
        switch (message.what) {
            case EventMessaege.MSG_WHAT_CHECK_SPL_LIB:
                splLibId = message.arg1;
                libName = (String) message.obj;
                L.v(TAG, "收到消息了" + splLibId);
                tv_member.setText("#" + libName);
                specialPopWindow.dismiss();
                searchName = et_search.getText().toString();
                requestSpl(token, searchName, splLibId);
                break;
            case EventMessaege.MSG_WHAT_ADD_H:
                checkSplHAdapter.setList(checkSplHList);
                checkSplHAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * 根据已选成员刷新全选框状态
     */
    private void refreshListItem(){
        // Counts result rows whose dataId and type appear in the selection. An empty result
        // list gives 0 == 0, so the box shows as checked.
        int num = 0;
        // Dereferences both lists, so it needs checkSplHList to be non-null.
        for (int i = 0; i < checkSplVList.size(); i++) {
            for (int j = 0; j < checkSplHList.size(); j++) {
                // The break counts each result row at most once, so num never exceeds
                // checkSplVList.size(). Example: there are 3 rows, and the selection holds two of
                // them plus one member from another library. num is 2, which is not 3, so the
                // normal icon is drawn.
                if(checkSplVList.get(i).getDataId() == checkSplHList.get(j).getDataId()
                        && checkSplVList.get(i).getType() == checkSplHList.get(j).getType()) {
                    num++;
                    break;
                }
                L.v(TAG,"循环包含结果："+checkSplVList.contains(checkSplHList.get(j)));
            }
        }
        // Only the icon changes here; isChecked is left untouched.
        if(num==checkSplVList.size()){
            iv_choose.setImageResource(R.drawable.icon_box_checked_seleted);
        }else {
            iv_choose.setImageResource(R.drawable.icon_box_checked_normal);
        }
    }


    /**
     * Collects every requestSpl subscription so onDestroy can dispose them together, which drops
     * results that arrive after the screen closes.
     */
    private final CompositeDisposable requestDisposables = new CompositeDisposable();

    /**
     * Linear scan on the dataId and type key. allRowsSelected therefore costs rows times selection
     * size, and select-all pays that cost for each row it visits. Requires checkSplHList to be
     * non-null.
     */
    private boolean isSelected(SplList.ResponseBean bean) {
        for (SplList.ResponseBean selected : checkSplHList) {
            if (selected.getDataId() == bean.getDataId() && selected.getType() == bean.getType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when every result row is in the selection. An empty result list also gives true,
     * because the loop never runs.
     */
    private boolean allRowsSelected() {
        for (SplList.ResponseBean row : checkSplVList) {
            if (!isSelected(row)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fetches results for nameOrPhone in library libId for this task on a new thread, and handles
     * them on the main thread. Success replaces checkSplVList and toggles the empty-hint views. It
     * then marks rows already selected, reattaches both click listeners and the adapter, and
     * redraws the select-all state. Failure only logs and shows a toast, leaving the previous rows
     * on screen.
     */
    public void requestSpl(String token, String nameOrPhone, int libId) {
        L.v(TAG, "执行了");
        requestDisposables.add(HttpClient.getInstance().service.taskSpl(token, nameOrPhone, libId,taskId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SplList>() {
                               @Override
                               public void accept(@NonNull SplList splList) throws Exception {
                                   // Clearing and refilling keeps the adapter bound to the same
                                   // list object rather than a new one.
                                   checkSplVList.clear();
                                    checkSplVList.addAll(splList.getResponse());
                                   // With results, the select-all row and the list area show and
                                   // the hint hides; with none, only the hint shows.
                                   if (checkSplVList.size() > 0) {
                                       rl_click.setVisibility(View.VISIBLE);
                                       ll_click_all.setVisibility(View.VISIBLE);
                                       ll_hint.setVisibility(View.GONE);
                                   } else {
                                       ll_hint.setVisibility(View.VISIBLE);
                                       ll_click_all.setVisibility(View.GONE);
                                       rl_click.setVisibility(View.GONE);
                                   }

                                   // Only ever sets check to true, for rows whose dataId and type
                                   // both match a selected member. Example: the selection holds
                                   // dataId 12 with type 0. A row with dataId 12 and type 1 stays
                                   // unticked.
                                   for (int i = 0; i < checkSplVList.size(); i++) {
                                       if (checkSplHList != null&&!checkSplHList.isEmpty()) {
                                           for (int j = 0; j < checkSplHList.size(); j++) {
                                               L.v(TAG,"相等么？"+i+"--"+j+"--"+(checkSplVList.get(i).getDataId() == checkSplHList.get(j).getDataId()));
                                               if (checkSplVList.get(i).getDataId() == checkSplHList.get(j).getDataId()
                                                       &&checkSplVList.get(i).getType() == checkSplHList.get(j).getType()) {
                                                   checkSplVList.get(i).setCheck(true);
                                               }
                                           }
                                       }
                                   }

                                   // Tapping the body of a row opens a detail screen. It first
                                   // stores showType 0 and the row's dataId under expertId in
                                   // preferences, then picks the activity from the row's type.
                                   // Types 1 and 2 share CounselorActivity, and any type outside 0
                                   // to 6 opens nothing.
                                   pullToRefreshAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                       @Override
                                       public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                           L.v(TAG, "获取到对应的专家：" + checkSplVList.get(position).toString());
                                           SharedPreferenceModule.getInstance().setInt("showType", 0);
                                           SharedPreferenceModule.getInstance().setInt("expertId", checkSplVList.get(position).getDataId());
                                           switch (checkSplVList.get(position).getType()) {
                                               case 0:
                                                   ActivityUtils.startActivity(CheckMemberActivity.this, SpecialistActivity.class);
                                                   break;
                                               case 1:
                                               case 2:
                                                   ActivityUtils.startActivity(CheckMemberActivity.this, CounselorActivity.class);
                                                   break;
                                               case 3:
                                                   ActivityUtils.startActivity(CheckMemberActivity.this, CounselorActivity3.class);
                                                   break;
                                               case 4:
                                                   ActivityUtils.startActivity(CheckMemberActivity.this, CounselorActivity2.class);
                                                   break;
                                               case 5:
                                                   ActivityUtils.startActivity(CheckMemberActivity.this, CounselorActivity4.class);
                                                   break;
                                               case 6:
                                                   ActivityUtils.startActivity(CheckMemberActivity.this, CounselorActivity6.class);
                                                   break;
                                               default:
                                                   break;
                                           }
                                       }
                                   });

                                   // Tapping a row's child view toggles that row. Ticking adds the
                                   // row object itself to the selection and enables finish.
                                   // Unticking removes every selected entry with the same dataId
                                   // and type, through an Iterator so removal during the loop is
                                   // allowed. The clicked view is cast to ImageView.
                                   pullToRefreshAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                       @Override
                                       public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                           if(!checkSplVList.get(position).isCheck()){
                                               tv_title_finish.setClickable(true);
                                               tv_title_finish.setTextColor(getResources().getColor(R.color.main_color));
                                               checkSplVList.get(position).setCheck(true);
                                               ((ImageView) view).setImageResource(R.drawable.icon_box_checked_seleted);
                                               checkSplHList.add(checkSplVList.get(position));

                                           }else {
                                               checkSplVList.get(position).setCheck(false);
                                               ((ImageView) view).setImageResource(R.drawable.icon_box_checked_normal);
                                               // Removal matches on dataId and type, as marking rows
                                               // after a search does.
                                               Iterator<SplList.ResponseBean> it = checkSplHList.iterator();
                                               while (it.hasNext()) {
                                                   SplList.ResponseBean next = it.next();
                                                   if(next.getDataId()== checkSplVList.get(position).getDataId()
                                                           && next.getType() == checkSplVList.get(position).getType()){
                                                       it.remove();
                                                   }
                                               }
                                           }

                                           // Finish is disabled only when the selection becomes
                                           // empty; unticking while other members remain leaves it
                                           // enabled.
                                           if (checkSplHList.size() > 0) {
                                               ll_hor.setVisibility(View.VISIBLE);
                                           } else {
                                               tv_title_finish.setClickable(false);
                                               tv_title_finish.setTextColor(getResources().getColor(R.color.color_666666));
                                               ll_hor.setVisibility(View.GONE);
                                           }
                                           pullToRefreshAdapter.notifyDataSetChanged();
                                           // This handler notifies only the vertical adapter;
                                           // posting MSG_WHAT_ADD_H makes onMessageEvent rebind
                                           // and refresh the horizontal one.
                                           Message message = new Message();
                                           message.what = EventMessaege.MSG_WHAT_ADD_H;
                                           EventBus.getDefault().post(message);
                                           refreshListItem();
                                           if(checkSplHList!=null){
                                               checkSplHList.isEmpty();
                                           }

                                       }
                                   });

                                   // Sets the select-all state by whether every row is selected. When
                                   // the selection is empty, isChecked keeps its previous value.
                                   // refreshListItem below may redraw the icon but leaves
                                   // isChecked as set here.
                                   if (checkSplHList != null&&!checkSplHList.isEmpty()) {
                                       if(checkSplHList.size()>0){
                                           if(allRowsSelected()){
                                               iv_choose.setImageResource(R.drawable.icon_box_checked_seleted);
                                               // Every row is already selected, so the next
                                               // select-all tap should clear, matching the ticked
                                               // icon.
                                               isChecked = false;
                                           }else {
                                               iv_choose.setImageResource(R.drawable.icon_box_checked_normal);
                                               // Some row is still unselected, so the next
                                               // select-all tap should add the rest.
                                               isChecked = true;
                                           }
                                       }
                                   }

                                   // rl_spl gets its adapter only here, so it shows no rows until
                                   // a search succeeds.
                                   rl_spl.setAdapter(pullToRefreshAdapter);

                                   // Runs even when the selection is empty, a case the block above
                                   // skips, so the icon still matches the new rows.
                                   refreshListItem();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   L.v(TAG, "搜索失败" + throwable);
                                   // Failure leaves checkSplVList and the adapter as they were
                                   // before the request.
                                   CustomizedUtil.showToast("搜索失败");
                               }
                           }

                ));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops pending search callbacks from touching this destroyed screen's views;
        // unregistering stops EventBus from delivering to it.
        requestDisposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler for all bound clicks, dispatched by view id. Taps on ll_main_layout and rl_click
     * only hide the keyboard for et_search.
     */
    @OnClick({R.id.tv_title_finish, R.id.bt_check_spl, R.id.iv_back, R.id.ll_click_all, R.id.ll_main_layout, R.id.rl_click,R.id.bt_invite})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CustomizedUtil.hintKey(et_search);
                finish();
                break;
            case R.id.ll_main_layout:
                CustomizedUtil.hintKey(et_search);
                break;
            case R.id.rl_click:
                CustomizedUtil.hintKey(et_search);
                break;
            case R.id.ll_click_all:
                // Select-all path. Each row not already in the selection is added, so repeated
                // taps or rows selected earlier are not duplicated. Every row then gets
                // setCheck(true), since isChecked is true in this branch.
                if (isChecked) {
                    tv_title_finish.setClickable(true);
                    tv_title_finish.setTextColor(getResources().getColor(R.color.main_color));
                    Iterator<SplList.ResponseBean> it = checkSplVList.iterator();
                    while (it.hasNext()) {
                        SplList.ResponseBean next = it.next();
                        if (!isSelected(next)) {
                            checkSplHList.add(next);
                        }
                        next.setCheck(isChecked);
                    }
                    iv_choose.setImageResource(R.drawable.icon_box_checked_seleted);
                } else {
                    // Clearing empties the whole selection, including members picked in earlier
                    // searches or other libraries, not only the visible rows.
                    tv_title_finish.setClickable(false);
                    tv_title_finish.setTextColor(getResources().getColor(R.color.color_666666));
                    checkSplHList.clear();
                    Iterator<SplList.ResponseBean> it = checkSplVList.iterator();
                    while (it.hasNext()) {
                        SplList.ResponseBean next = it.next();
                        next.setCheck(isChecked);
                    }
                    iv_choose.setImageResource(R.drawable.icon_box_checked_normal);
                }
                // The flip happens after the loops, so setCheck above receives the value from
                // before the tap. Example: true ticks all rows, then becomes false, so the next
                // tap clears.
                isChecked = !isChecked;
                checkSplHAdapter.notifyDataSetChanged();
                pullToRefreshAdapter.notifyDataSetChanged();
                if (checkSplHList.size() > 0) {
                    ll_hor.setVisibility(View.VISIBLE);
                } else {
                    ll_hor.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_title_finish:
                // The id strings are reset on every tap, so a second tap after a failed request
                // does not append to the previous strings.
                tempStr = "";
                // 每次提交前清空上次拼接的 id
                expertIds = "";
                advSelIds = "";
                specialAdviserSelId = "";
                manSelIds = "";
                ministrySelIds = "";
                specialMemberSelIds = "";
                librarianAdviserSelId = "";
                // Types 0 and 1 return the selection as the memberList result extra and also post
                // the same list as MSG_WHAT_CHECK_SPL. Both the starting activity and any EventBus
                // subscriber receive it.
                if(type==0 || type ==1){
                    Intent intent = new Intent();
                    intent.putExtra("memberList", (Serializable) checkSplHList);
                    setResult(RESULT_OK, intent);
                    CustomizedUtil.hintKey(et_search);
                    finish();
                    Message message = new Message();
                    message.obj = checkSplHList;
                    message.what = EventMessaege.MSG_WHAT_CHECK_SPL;
                    EventBus.getDefault().post(message);

                }else if(type ==4){
                    // Groups each selected dataId by type, with a trailing comma. Example:
                    // selecting (5, type 0), (9, type 0) and (3, type 7) gives expertIds "5,9,"
                    // and librarianAdviserSelId "3,".
                    for (SplList.ResponseBean str : checkSplHList) {
                        L.v(TAG,"各个type=" + str.getType());
                        switch (str.getType()) {
                            case 0:
                                this.expertIds +=  (str.getDataId()+",");
                                break;
                            case 1:
                                this.advSelIds +=  (str.getDataId()+",");
                                break;
                            case 2:
                                this.specialAdviserSelId +=  (str.getDataId()+",");
                                break;
                            case 3:
                                this.manSelIds +=  (str.getDataId()+",");
                                break;
                            case 4:
                                this.ministrySelIds +=  (str.getDataId()+",");
                                break;
                            case 5:
                                this.specialMemberSelIds +=  (str.getDataId()+",");
                                break;
                            case 7:
                                this.librarianAdviserSelId +=  (str.getDataId()+",");
                                break;
                            default:
                                break;
                        }
                    }
                    // The trailing comma is cut only from non-empty strings. The example becomes
                    // "5,9" and "3", while an empty group stays "" and is sent that way.
                    if(this.expertIds.length()>0){
                        this.expertIds = expertIds.substring(0,expertIds.length()-1);
                    }
                    if(this.advSelIds.length()>0){
                        this.advSelIds = advSelIds.substring(0,advSelIds.length()-1);
                    }
                    if(this.specialAdviserSelId.length()>0){
                        this.specialAdviserSelId = specialAdviserSelId.substring(0,specialAdviserSelId.length()-1);
                    }
                    if(this.manSelIds.length()>0){
                        this.manSelIds = manSelIds.substring(0,manSelIds.length()-1);
                    }
                    if(this.ministrySelIds.length()>0){
                        this.ministrySelIds = ministrySelIds.substring(0,ministrySelIds.length()-1);
                    }
                    if(this.specialMemberSelIds.length()>0){
                        this.specialMemberSelIds = specialMemberSelIds.substring(0,specialMemberSelIds.length()-1);
                    }
                    if(this.librarianAdviserSelId.length()>0){
                        this.librarianAdviserSelId = librarianAdviserSelId.substring(0,librarianAdviserSelId.length()-1);
                    }
                    // updateResourceToTask closes the screen only if the server reports result 1.
                    updateResourceToTask();
                }else if(type ==2){
                    // Same grouping as type 4, but the strings are sent through refreshList to
                    // updateTaskExpertList.
                    for (SplList.ResponseBean str : checkSplHList) {
                        L.v(TAG,"各个type=" + str.getType());
                        switch (str.getType()) {
                            case 0:
                                this.expertIds +=  (str.getDataId()+",");
                                break;
                            case 1:
                                this.advSelIds +=  (str.getDataId()+",");
                                break;
                            case 2:
                                this.specialAdviserSelId +=  (str.getDataId()+",");
                                break;
                            case 3:
                                this.manSelIds +=  (str.getDataId()+",");
                                break;
                            case 4:
                                this.ministrySelIds +=  (str.getDataId()+",");
                                break;
                            case 5:
                                this.specialMemberSelIds +=  (str.getDataId()+",");
                                break;
                            case 7:
                                this.librarianAdviserSelId +=  (str.getDataId()+",");
                                break;
                            default:
                                break;
                        }
                    }
                    if(this.expertIds.length()>0){
                        this.expertIds = expertIds.substring(0,expertIds.length()-1);
                    }
                    if(this.advSelIds.length()>0){
                        this.advSelIds = advSelIds.substring(0,advSelIds.length()-1);
                    }
                    if(this.specialAdviserSelId.length()>0){
                        this.specialAdviserSelId = specialAdviserSelId.substring(0,specialAdviserSelId.length()-1);
                    }
                    if(this.manSelIds.length()>0){
                        this.manSelIds = manSelIds.substring(0,manSelIds.length()-1);
                    }
                    if(this.ministrySelIds.length()>0){
                        this.ministrySelIds = ministrySelIds.substring(0,ministrySelIds.length()-1);
                    }
                    if(this.specialMemberSelIds.length()>0){
                        this.specialMemberSelIds = specialMemberSelIds.substring(0,specialMemberSelIds.length()-1);
                    }
                    if(this.librarianAdviserSelId.length()>0){
                        this.librarianAdviserSelId = librarianAdviserSelId.substring(0,librarianAdviserSelId.length()-1);
                    }
                    L.v(TAG,
                            "\n可用资源=" + resStr +
                                    "\n议题助手=" + academicIds +
                                    "\n外聘专家="+expertIds+
                                    "\n参事="+advSelIds+
                                    "\n特邀研究员="+specialAdviserSelId+
                                    "\n国参工作人员="+manSelIds+
                                    "\n部委人员="+ministrySelIds+
                                    "\n特邀成员="+specialMemberSelIds+
                                    "\n馆员="+librarianAdviserSelId
                    );
                    // finish happens inside refreshList's success callback, not here, so the
                    // screen stays open until the server answers.
                    refreshList();
                }else if(type ==3){
                    // Type 3 builds the same strings but returns them as result extras without any
                    // server call.
                    for (SplList.ResponseBean str : checkSplHList) {
                        L.v(TAG,"各个type=" + str.getType());
                        switch (str.getType()) {
                            case 0:
                                this.expertIds +=  (str.getDataId()+",");
                                break;
                            case 1:
                                this.advSelIds +=  (str.getDataId()+",");
                                break;
                            case 2:
                                this.specialAdviserSelId +=  (str.getDataId()+",");
                                break;
                            case 3:
                                this.manSelIds +=  (str.getDataId()+",");
                                break;
                            case 4:
                                this.ministrySelIds +=  (str.getDataId()+",");
                                break;
                            case 5:
                                this.specialMemberSelIds +=  (str.getDataId()+",");
                                break;
                            case 7:
                                this.librarianAdviserSelId +=  (str.getDataId()+",");
                                break;
                            default:
                                break;
                        }
                    }
                    if(this.expertIds.length()>0){
                        this.expertIds = expertIds.substring(0,expertIds.length()-1);
                    }
                    if(this.advSelIds.length()>0){
                        this.advSelIds = advSelIds.substring(0,advSelIds.length()-1);
                    }
                    if(this.specialAdviserSelId.length()>0){
                        this.specialAdviserSelId = specialAdviserSelId.substring(0,specialAdviserSelId.length()-1);
                    }
                    if(this.manSelIds.length()>0){
                        this.manSelIds = manSelIds.substring(0,manSelIds.length()-1);
                    }
                    if(this.ministrySelIds.length()>0){
                        this.ministrySelIds = ministrySelIds.substring(0,ministrySelIds.length()-1);
                    }
                    if(this.specialMemberSelIds.length()>0){
                        this.specialMemberSelIds = specialMemberSelIds.substring(0,specialMemberSelIds.length()-1);
                    }
                    if(this.librarianAdviserSelId.length()>0){
                        this.librarianAdviserSelId = librarianAdviserSelId.substring(0,librarianAdviserSelId.length()-1);
                    }
                    // Each extra key equals its field name, and empty groups are returned as empty
                    // strings.
                    Intent intent = new Intent();
                    intent.putExtra("expertIds", expertIds);
                    intent.putExtra("advSelIds", advSelIds);
                    intent.putExtra("specialAdviserSelId", specialAdviserSelId);
                    intent.putExtra("manSelIds", manSelIds);
                    intent.putExtra("ministrySelIds", ministrySelIds);
                    intent.putExtra("specialMemberSelIds", specialMemberSelIds);
                    intent.putExtra("librarianAdviserSelId", librarianAdviserSelId);
                    L.v(TAG,
                            "\n可用资源=" + resStr +
                                    "\n议题助手=" + academicIds +
                                    "\n外聘专家="+expertIds+
                                    "\n参事="+advSelIds+
                                    "\n特邀研究员="+specialAdviserSelId+
                                    "\n国参工作人员="+manSelIds+
                                    "\n部委人员="+ministrySelIds+
                                    "\n特邀成员="+specialMemberSelIds+
                                    "\n馆员="+librarianAdviserSelId
                    );
                    setResult(RESULT_OK, intent);
                    CustomizedUtil.hintKey(et_search);
                    finish();
                }
                break;
            case R.id.bt_check_spl:
                // Toggles the library popup under the button and hides the keyboard.
                isShowPopWindow(specialPopWindow, bt_check_spl);
                CustomizedUtil.hintKey(et_search);
                break;
            case R.id.bt_invite:
                //编写dialog弹窗
                View inflate_view = getLayoutInflater().inflate(R.layout.invite_new_user_dialog, null);
                XDialog mMyDialog = new XDialog(CheckMemberActivity.this, 0, 0, inflate_view, R.style.DialogTheme);
                mMyDialog.setCancelable(false);
                mMyDialog.show();

                EditText et_name = inflate_view.findViewById(R.id.et_name);
                ImageView iv_close = inflate_view.findViewById(R.id.iv_close);
                EditText et_mobile = inflate_view.findViewById(R.id.et_mobile);
                EditText et_duty = inflate_view.findViewById(R.id.et_duty);
                TextView tv_confirm=inflate_view.findViewById(R.id.tv_confirm);

                iv_close.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        CustomizedUtil.hintKey(et_name);
                        CustomizedUtil.hintKey(et_mobile);
                        CustomizedUtil.hintKey(et_duty);
                        mMyDialog.dismiss();
                    }
                });

                tv_confirm.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        // Checks stop at the first failure: the name is required, then the mobile
                        // is required, then it must pass RegexUtils.isMobileExact. The duty field
                        // may be empty.
                        if(TextUtils.isEmpty(et_name.getText().toString())){
                            CustomizedUtil.showToast("姓名不能为空");
                            return;
                        }else if(TextUtils.isEmpty(et_mobile.getText().toString())){
                            CustomizedUtil.showToast("手机号不能为空");
                            return;
                        }else if(!RegexUtils.isMobileExact(et_mobile.getText().toString())){
                            CustomizedUtil.showToast("手机号格式不正确，请重新输入");
                            return;
                        }

                        // Sends the invite with the task id and the three field texts. On result 1
                        // the dialog closes with a success toast. Any other result leaves it open
                        // with no message. An error closes it with a failure toast.
                        HttpClient.getInstance().service
                                .inviteNewUser(
                                        token,
                                        taskId,
                                        0,
                                        et_name.getText().toString(),
                                        et_mobile.getText().toString(),
                                        et_duty.getText().toString())
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Release>() {
                                               @Override
                                               public void accept(@NonNull Release data) throws Exception {
                                                   if (data.getResult() == 1) {
                                                       CustomizedUtil.hintKey(et_name);
                                                       CustomizedUtil.hintKey(et_mobile);
                                                       CustomizedUtil.hintKey(et_duty);
                                                       mMyDialog.dismiss();
                                                       CustomizedUtil.showToast("邀请成功");
                                                   }
                                               }
                                           }, new Consumer<Throwable>() {
                                               @Override
                                               public void accept(@NonNull Throwable throwable) throws Exception {
                                                   CustomizedUtil.hintKey(et_name);
                                                   CustomizedUtil.hintKey(et_mobile);
                                                   CustomizedUtil.hintKey(et_duty);
                                                   mMyDialog.dismiss();
                                                   CustomizedUtil.showToast("邀请失败");
                                               }
                                           }

                                );

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 更新任务成员信息
     */
    public void refreshList(){
        // Shows a loading dialog, then sends the grouped ids with academicIds to
        // updateTaskExpertList. On result 1 it shows the server message and closes the screen; any
        // other result only logs, and the dialog is dismissed in every case.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HttpClient.getInstance().service.updateTaskExpertList(token,
                taskId, expertIds, advSelIds, specialAdviserSelId, manSelIds, ministrySelIds, specialMemberSelIds,academicIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                               @Override
                               public void accept(@NonNull Release result) throws Exception {
                                   if (result.getResult() == 1) {
                                       CustomizedUtil.showToast(result.getMessage());
                                       CustomizedUtil.hintKey(et_search);
                                       // finish only schedules the close, so the dismiss call
                                       // below still runs.
                                       finish();
                                   }
                                   L.v(TAG,"更新议题信息"+result.getMessage()+"=="+result.getResult());
                                   loadingDialog.dismiss();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   L.v(TAG,"更新议题信息失败"+throwable);
                                   loadingDialog.dismiss();
                               }
                           }

                );
    }


    /**
     * 更新任务成员信息
     */
    public void updateResourceToTask(){
        // Same flow as refreshList against the updateResourceToTask endpoint. The argument order
        // differs: an empty string, then academicIds, then the grouped ids with
        // librarianAdviserSelId placed after advSelIds.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HttpClient.getInstance().service.updateResourceToTask(token,
                taskId, "",this.academicIds,expertIds,advSelIds,librarianAdviserSelId, specialAdviserSelId, manSelIds, ministrySelIds,specialMemberSelIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                               @Override
                               public void accept(@NonNull Release result) throws Exception {
                                   if (result.getResult() == 1) {
                                       CustomizedUtil.hintKey(et_search);
                                       CustomizedUtil.showToast(result.getMessage());
                                       // finish only schedules the close, so the loading dialog is
                                       // still dismissed below.
                                       finish();
                                   }
                                   L.v(TAG,"更新议题信息"+result.getMessage()+"=="+result.getResult());
                                   loadingDialog.dismiss();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   // A network error keeps the screen open with the selection
                                   // intact, so finish can be tapped again.
                                   L.v(TAG,"更新议题信息失败"+throwable);
                                   loadingDialog.dismiss();
                               }
                           }

                );
    }
}
