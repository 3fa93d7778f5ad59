/*
 * Lets the user pick members for a task. A vertical list shows rows that requestSpl fetches for
 * the current library id and search text, and a horizontal strip shows the rows picked so far.
 * Both lists share SplList.ResponseBean objects matched by getDataId(), and each change to the
 * pick list also sets or clears the check flag on the vertical rows, so the two stay in step. A
 * popup and EventBus messages switch the library and refresh the strip. The finish button hands
 * the picks back according to the "type" extra: as a result list, as comma-joined id strings, or
 * through one of two server updates.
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
import com.valvilia.counsellor.entity.SendPrivateBean;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CheckSplHAdapter;
import com.valvilia.counsellor.task.adapter.CheckSplVAdapter;
import com.valvilia.counsellor.task.view.DesignationPopWindow;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.util.ScreenUtil;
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

public class CheckDesignationActivity extends MainBaseActivity {
    @BindView(R.id.rl_spl)
    RecyclerView rl_spl;
    @BindView(R.id.bt_check_spl)
    TextView bt_check_spl;
    @BindView(R.id.brl_spl_view)
    RecyclerView brl_spl_view;
    /**
     * Shows "#" followed by the library name taken from an MSG_WHAT_CHECK_SPL_LIB message.
     */
    @BindView(R.id.tv_member)
    TextView tv_member;
    @BindView(R.id.et_search)
    EditText et_search;//搜索
    /**
     * Container of the horizontal strip; it is made visible only while checkSplHList has items.
     */
    @BindView(R.id.ll_hor)
    LinearLayout ll_hor;
    /**
     * Shown only when a response brings back no rows.
     */
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;//提示布局
    /**
     * Made visible by isShowPopWindow when the popup opens, and hidden again by the popup's
     * dismiss listener.
     */
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;//标题


    /**
     * Library id passed to requestSpl. It starts at 8, the same id initData loads, and only the
     * arg1 of an MSG_WHAT_CHECK_SPL_LIB message replaces it.
     */
    int splLibId = 8;
    private static final String TAG = "CheckDesignationActivity";
    boolean isChecked = true;
    String token;//用户标识
    String libName;
    String searchName;
    CheckSplHAdapter checkSplHAdapter;
    CheckSplVAdapter pullToRefreshAdapter;
    DesignationPopWindow specialPopWindow;

    LoadingDialog loadingDialog;
    /**
     * Rows of the vertical list. initView hands this same list instance to CheckSplVAdapter, so
     * reloads must clear and refill it rather than assign a new list.
     */
    List<SplList.ResponseBean> checkSplVList;
    /**
     * Picked rows shown in the strip. This is the list the finish button returns or uploads, and
     * it is matched to vertical rows by dataId.
     */
    List<SplList.ResponseBean> checkSplHList;


    /**
     * taskId goes into every server call. type picks the finish-button branch: 0, 1, 2, 3 or 4,
     * and any other value makes that button do nothing.
     */
    int taskId, type;//任务id,页面类型
    String resStr = "";
    /**
     * Read from SharedPreferences in initView and sent unchanged with the type-2 upload; the
     * finish button never resets it.
     */
    String academicIds = "";
    /**
     * Comma-joined dataIds per member type, rebuilt on each finish tap. For example, picked rows
     * of type 0 with ids 5 and 9 give "5,9".
     */
    String expertIds = "";
    String advSelIds = "";
    String specialAdviserSelId = "";//参议
    String librarianAdviserSelId = "";//馆员
    String manSelIds = "";
    String ministrySelIds = "";
    String specialMemberSelIds = "";


    /**
     * checkSplVList must exist before initView, because initView builds the vertical adapter
     * around that list. The EventBus registration here is paired with the unregister in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_designation_layout);
        EventBus.getDefault().register(this);//注册eventbus
        ButterKnife.bind(this);
        checkSplVList = new ArrayList<>();//垂直列表对象
        initView();//初始化视图
        initData();//初始化数据
    }


    private void initView() {
        tv_title_name.setText("议题成员");
        // A missing taskId falls back to 0; type also reads 0 when the key is absent from the
        // extras bundle.
        taskId = getIntent().getIntExtra("taskId", 0);
        // The token is read once here and then passed to every request this screen makes.
        token = SharedPreferenceModule.getInstance().getString("token");
        academicIds=SharedPreferenceModule.getInstance().getString("academicIds");
        type = getIntent().getExtras().getInt("type");
        checkSplHList = new ArrayList<>();//水平列表对象
        specialPopWindow = new DesignationPopWindow(this);

        // Hiding fl_layout on dismiss keeps it in step with the popup however the popup closes:
        // toggle, selection message or outside touch.
        specialPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                fl_layout.setVisibility(View.GONE);
            }
        });


        //垂直列表布局
        LinearLayoutManager manager = new LinearLayoutManager(this);//建立布局
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_spl.setLayoutManager(manager);


        //水平列表布局
        LinearLayoutManager manager1 = new LinearLayoutManager(this);//建立布局
        // Picked rows scroll sideways in brl_spl_view, while search results scroll vertically in
        // rl_spl.
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        brl_spl_view.setLayoutManager(manager1);

        checkSplHAdapter = new CheckSplHAdapter(this);
        // The vertical adapter holds checkSplVList by reference; it is attached to rl_spl only
        // inside the first successful response of requestSpl.
        pullToRefreshAdapter = new CheckSplVAdapter(checkSplVList);

        // The strip adapter is bound to checkSplHList itself, so later edits to that list appear
        // after a notify.
        checkSplHAdapter.setList(checkSplHList);

        // Tapping a chip deselects it. The bean at that position is removed, any vertical row with
        // the same dataId loses its check flag, and both adapters redraw.
        checkSplHAdapter.setOnItemClickLinsener(new CheckSplHAdapter.OnItemClickLinsener() {
            @Override
            public void itemClick(int potion) {
                if (checkSplHList != null) {
                    SplList.ResponseBean removed = checkSplHList.get(potion);
                    checkSplHList.remove(removed);//移除数据
                    //取消垂直列表中对应对象的选中状态
                    for (SplList.ResponseBean bean : checkSplVList) {
                        if (bean.getDataId() == removed.getDataId()) {
                            bean.setCheck(false);
                        }
                    }
                    checkSplHAdapter.notifyDataSetChanged();//更新数据
                    pullToRefreshAdapter.notifyDataSetChanged();//更新数据
                }

                // The strip container is hidden once the selection is empty, for example after
                // removing the only chip.
                if (checkSplHList.size() > 0) {
                    ll_hor.setVisibility(View.VISIBLE);
                } else {
                    ll_hor.setVisibility(View.GONE);
                }

                refreshListItem();//刷新list
            }
        });


        //搜索功能的监听
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter is handled; other keys return false, so normal typing still reaches
                // the field. The search runs on ACTION_DOWN, and the matching ACTION_UP is
                // consumed without a second request.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // A library id of 10086 blocks the search with a toast; splLibId takes that
                    // value only if an MSG_WHAT_CHECK_SPL_LIB message carries it.
                    if (splLibId==10086){
                        CustomizedUtil.showToast("请先选择专家库");
                    }else {
                        // The query uses the field's current text; an empty string is passed
                        // through as-is, just as initData does.
                        searchName = et_search.getText().toString();
                        L.v(TAG, "名字为" + searchName + "id=16842960");
                        //请求搜索
                        requestSpl(token, searchName, splLibId);
                        // The keyboard is hidden only after the request has been started.
                        CustomizedUtil.hintKey(et_search);
                    }


                    return true;
                }
                return false;
            }
        });


        brl_spl_view.setAdapter(checkSplHAdapter);//设置水平列表的适配器

        //设置水平列表的状态
        if (checkSplHList != null && checkSplHList.size() > 0) {
            ll_hor.setVisibility(View.VISIBLE);
        } else {
            ll_hor.setVisibility(View.GONE);
        }
    }


    /**
     * The first load uses an empty name and library 8, matching the initial splLibId, so a search
     * made before choosing a library queries that same library.
     */
    private void initData() {
        requestSpl(token, "", 8);//请求数据
    }




    /**
     * 显示弹窗
     *
     * @param pw
     * @param v
     */
    public void isShowPopWindow(PopupWindow pw, View v) {
        // Toggles the popup: a second press on the anchor closes it. Opening shows fl_layout
        // first, then places the popup directly under the anchor with zero offsets.
        if (pw.isShowing()) {
            pw.dismiss();
        } else {
            fl_layout.setVisibility(View.VISIBLE);
            pw.showAsDropDown(v, ScreenUtil.dp2px(0.0F), ScreenUtil.dp2px(0.0F));
        }
    }


    /**
     * 监听窗口选取的消息
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message messageEvent) {
        // Runs on the main thread, so it can touch views and the shared lists directly.
        int msg = messageEvent.what;
        switch (msg) {
            // Posted by the row-checkbox handler in requestSpl after it changes checkSplHList;
            // rebinding the strip adapter to the same list makes the strip redraw.
            case EventMessaege.MSG_WHAT_ADD_H:
                checkSplHAdapter.setList(checkSplHList);
                checkSplHAdapter.notifyDataSetChanged();
                break;
            // arg1 carries the new library id and obj its display name, which is cast to String.
            // The popup is closed and the list reloaded with the current search text, so a typed
            // query stays applied when the library changes.
            case EventMessaege.MSG_WHAT_CHECK_SPL_LIB:
                splLibId = messageEvent.arg1;
                libName = (String) messageEvent.obj;
                L.v(TAG, "收到消息了" + splLibId);
                tv_member.setText("#" + libName);
                specialPopWindow.dismiss();
                searchName = et_search.getText().toString();
                requestSpl(token, searchName, splLibId);//更新专家列表数据
                break;
        }

    }

    /**
     * 刷新列表的状态
     */
    private void refreshListItem() {
        // Compares each vertical row with each picked row by dataId and leaves the inner loop at
        // the first match. It changes no state and only writes log lines.
        for (int i = 0; i < checkSplVList.size(); i++) {
            for (int j = 0; j < checkSplHList.size(); j++) {
                if (checkSplVList.get(i).getDataId() == checkSplHList.get(j).getDataId()) {
                    break;//如果相等就直接跳出循环
                } else {
                    L.v(TAG, "循环包含结果：" + checkSplVList.contains(checkSplHList.get(j)));
                }
            }
        }

    }


    /**
     * 请求专家库
     *
     * @param token
     * @param name
     * @param type
     */
    public void requestSpl(String token, String name, int type) {
        // Fetches rows for the name, library id and taskId on a new thread and handles the answer
        // on the main thread. The parameter type here is the library id, not the activity's type
        // field. The error consumer is empty, so after a failure the list keeps its previous rows.
        L.v(TAG, "执行了");
        HttpClient.getInstance()
                .service
                .taskSpl(token, name, type, taskId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SplList>() {
                    @Override
                    public void accept(@NonNull SplList splList) throws Exception {
                        // Clearing and refilling keeps the instance the vertical adapter holds;
                        // assigning a new list would leave the adapter showing the old rows.
                        checkSplVList.clear();
                        checkSplVList.addAll(splList.getResponse());
                        if (checkSplVList.size() > 0) {
                            ll_hint.setVisibility(View.GONE);
                        } else {
                            ll_hint.setVisibility(View.VISIBLE);
                        }

                        //获取即将显示的数据
                        for (int i = 0; i < checkSplVList.size(); i++) {
                            //如果选中的对象列表不为空 不为null
                            if (checkSplHList != null && !checkSplHList.isEmpty()) {
                                for (int j = 0; j < checkSplHList.size(); j++) {
                                    L.v(TAG, "相等么？" + i + "--" + j + "--" + (checkSplVList.get(i).getDataId() == checkSplHList.get(j).getDataId()));
                                    // Re-marks rows that are already picked, so a selection made
                                    // before a search or library change still shows as checked.
                                    // For example, with picked dataId 12, the new row with dataId
                                    // 12 gets check true.
                                    if (checkSplVList.get(i).getDataId() == checkSplHList.get(j).getDataId()) {
                                        checkSplVList.get(i).setCheck(true);
                                    }
                                }
                            }
                        }

                        //点击了item
                        pullToRefreshAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                L.v(TAG, "获取到对应的专家：" + checkSplVList.get(position).toString());
                                //把对应的类型存入sp中去
                                SharedPreferenceModule.getInstance().setInt("showType", 0);
                                // showType 0 and the tapped row's dataId are stored before the
                                // next screen starts. The row is looked up in checkSplVList at
                                // click time, so the latest response is used.
                                SharedPreferenceModule.getInstance().setInt("expertId", checkSplVList.get(position).getDataId());
                                // The row type picks the screen: 0 opens SpecialistActivity, 1 and
                                // 2 share CounselorActivity, and 3, 4 and 5 open
                                // CounselorActivity3, CounselorActivity2 and CounselorActivity4.
                                // Any other type only stores the preferences.
                                switch (checkSplVList.get(position).getType()) {
                                    case 0:
                                        ActivityUtils.startActivity(CheckDesignationActivity.this, SpecialistActivity.class);
                                        break;
                                    case 1:
                                        ActivityUtils.startActivity(CheckDesignationActivity.this, CounselorActivity.class);
                                        break;
                                    case 2:
                                        ActivityUtils.startActivity(CheckDesignationActivity.this, CounselorActivity.class);
                                        break;
                                    case 3:
                                        ActivityUtils.startActivity(CheckDesignationActivity.this, CounselorActivity3.class);
                                        break;
                                    case 4:
                                        ActivityUtils.startActivity(CheckDesignationActivity.this, CounselorActivity2.class);
                                        break;
                                    case 5:
                                        ActivityUtils.startActivity(CheckDesignationActivity.this, CounselorActivity4.class);
                                        break;
                                }
                            }
                        });

                        // Both listeners are set again on every response; they read the shared
                        // lists when clicked, so they act on the current rows and picks.
                        pullToRefreshAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Selection is single: checking a row unchecks every row and
                                // replaces the whole selected list with this one bean, so the
                                // horizontal list never holds more than one item from here.
                                if (!checkSplVList.get(position).isCheck()) {
                                    //列表刷新后之前的位置可能已不存在，按对象取消所有选中状态
                                    for (SplList.ResponseBean bean : checkSplVList) {
                                        bean.setCheck(false);//取消对应的list选中状态
                                    }
                                    checkedPosition = position;
                                    // The clicked child view is treated as an ImageView, and its
                                    // icon is swapped at once, before the full adapter redraw
                                    // below.
                                    checkSplVList.get(position).setCheck(true);
                                    checkSplHList.clear();//清除数据
                                    ((ImageView) view).setImageResource(R.drawable.icon_box_checked_seleted);
                                    checkSplHList.add(checkSplVList.get(position));
                                } else {
                                    checkSplVList.get(position).setCheck(false);
                                    ((ImageView) view).setImageResource(R.drawable.icon_box_checked_normal);
                                    // Removes picked beans that have this row's dataId, matching
                                    // by id rather than by object identity.
                                    for (int i = 0; i < checkSplHList.size(); i++) {//移除对应的数据

                                        if (checkSplHList.get(i).getDataId() == checkSplVList.get(position).getDataId()) {
                                            checkSplHList.remove(checkSplHList.get(i));
                                        }
                                    }
                                }
                                // The strip container follows the selection: it is visible while
                                // something is picked and hidden otherwise.
                                if (checkSplHList.size() > 0) {
                                    ll_hor.setVisibility(View.VISIBLE);
                                } else {
                                    ll_hor.setVisibility(View.GONE);
                                }
                                pullToRefreshAdapter.notifyDataSetChanged();//更新数据
                                Message message = new Message();
                                message.what = EventMessaege.MSG_WHAT_ADD_H;//更新查看的数据
                                // This activity's onMessageEvent handles the MSG_WHAT_ADD_H post
                                // and rebinds the strip adapter, so the chips match the new
                                // selection.
                                EventBus.getDefault().post(message);

                                refreshListItem();//刷新添加到list中去
                            }
                        });

                        if (checkSplHList != null && !checkSplHList.isEmpty()) {
                            //限制状态
                            if (checkSplHList.size() > 0 && checkSplHList.size() == checkSplVList.size()) {
                                isChecked = false;
                            } else {
                                isChecked = true;
                            }
                        }

                        // Setting the adapter only after the check flags are restored means the
                        // first response binds rl_spl with correct marks; later responses set it
                        // again, which rebinds to the refilled rows.
                        rl_spl.setAdapter(pullToRefreshAdapter);
                        refreshListItem();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });

    }


    /**
     * Unregistering here pairs with the registration in onCreate, so no messages reach a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//取消注册EVentbus
    }

    private static final int CHECK_MEMBER_BACK = 1000;
    private int checkedPosition;
    String tempStr;

    /**
     * Filled from the picked rows in the type-4 branch of click and read by assignTaskTenders, so
     * they must be assigned before that call.
     */
    int state, expertId;

    /**
     * One handler serves five views; every branch except the finish button hides the keyboard.
     */
    @OnClick({R.id.bt_check_spl, R.id.rl_click, R.id.iv_back, R.id.ll_main_layout, R.id.tv_title_finish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.bt_check_spl:
                isShowPopWindow(specialPopWindow, bt_check_spl);
                CustomizedUtil.hintKey(et_search);//隐藏输入
                break;
            case R.id.iv_back:
                CustomizedUtil.hintKey(et_search);//隐藏输入
                finish();//关闭本页面
                break;
            case R.id.ll_main_layout:
            case R.id.rl_click:
                CustomizedUtil.hintKey(et_search);//隐藏输入
                break;
            // The id strings are built by appending, so a second tap, for example after a failed
            // upload, would otherwise repeat every id.
            case R.id.tv_title_finish://完成 关闭本页面
                tempStr = "";
                //重新拼接前清空上次的结果
                expertIds = "";
                advSelIds = "";
                specialAdviserSelId = "";
                librarianAdviserSelId = "";
                manSelIds = "";
                ministrySelIds = "";
                specialMemberSelIds = "";
                switch (type) {
                    case 4:
                        // With a single pick, the loop leaves state and expertId from that row.
                        // With several rows the last one wins; with none, both keep their earlier
                        // values, which are 0 on the first tap.
                        for (SplList.ResponseBean mList : checkSplHList) {
                            L.v(TAG, "各个type=" + mList.getType());
                            state = mList.getType();
                            expertId = mList.getDataId();
                        }

                        assignTaskTenders();
                        break;
                    case 0:
                    case 1://返回选中的成员列表
                        // Types 0 and 1 return the picks twice: as the memberList result extra and
                        // as an MSG_WHAT_CHECK_SPL message whose obj is the same list. finish()
                        // only schedules the close, so the message below is still posted.
                        Intent i1 = new Intent();
                        //新建list后存入数据
                        i1.putExtra("memberList", (Serializable) checkSplHList);
                        setResult(RESULT_OK, i1);
                        finish();

                        Message message = new Message();
                        message.obj = checkSplHList;
                        message.what = EventMessaege.MSG_WHAT_CHECK_SPL;
                        EventBus.getDefault().post(message);

                        break;
                    case 2://按成员类型拼接id后提交更新
                        // Groups the picked dataIds by row type into separate strings. Types 0 to
                        // 5 and 7 each have their own string; rows of any other type are left out.
                        for (SplList.ResponseBean mList : checkSplHList) {
                            L.v(TAG, "各个type=" + mList.getType());
                            switch (mList.getType()) {
                                case 0:
                                    expertIds = expertIds + mList.getDataId() + ",";
                                    break;
                                case 1:
                                    advSelIds = advSelIds + mList.getDataId() + ",";
                                    break;
                                case 2:
                                    specialAdviserSelId = specialAdviserSelId + mList.getDataId() + ",";
                                    break;
                                case 3:
                                    manSelIds = manSelIds + mList.getDataId() + ",";
                                    break;
                                case 4:
                                    ministrySelIds = ministrySelIds + mList.getDataId() + ",";
                                    break;
                                case 5:
                                    specialMemberSelIds = specialMemberSelIds + mList.getDataId() + ",";
                                    break;
                                case 7:
                                    librarianAdviserSelId = librarianAdviserSelId + mList.getDataId() + ",";
                                    break;
                            }

                        }

                        // Each non-empty string loses its trailing comma, so "5,9," becomes "5,9";
                        // empty strings stay empty.
                        if (expertIds.length() > 0) {
                            expertIds = expertIds.substring(0, expertIds.length() - 1);
                        }
                        if (advSelIds.length() > 0) {
                            advSelIds = advSelIds.substring(0, advSelIds.length() - 1);
                        }
                        if (specialAdviserSelId.length() > 0) {
                            specialAdviserSelId = specialAdviserSelId.substring(0, specialAdviserSelId.length() - 1);
                        }
                        if (manSelIds.length() > 0) {
                            manSelIds = manSelIds.substring(0, manSelIds.length() - 1);
                        }
                        if (ministrySelIds.length() > 0) {
                            ministrySelIds = ministrySelIds.substring(0, ministrySelIds.length() - 1);
                        }
                        if (specialMemberSelIds.length() > 0) {
                            specialMemberSelIds = specialMemberSelIds.substring(0, specialMemberSelIds.length() - 1);
                        }
                        if (librarianAdviserSelId.length() > 0) {
                            librarianAdviserSelId = librarianAdviserSelId.substring(0, librarianAdviserSelId.length() - 1);
                        }


                        L.v(TAG, "\ntoken=" + token + "\n可用资源=" + resStr + "\n议题助手=" + academicIds + "\n外聘专家=" + expertIds + "\n参事=" + advSelIds + "\n特邀研究员=" + specialAdviserSelId + "\n国参工作人员=" + manSelIds + "\n部委人员=" + ministrySelIds + "\n特邀成员=" + specialMemberSelIds + "\n馆员=" + librarianAdviserSelId);

                        // The upload sends the joined strings plus academicIds, and the screen
                        // closes only if the server answers with result 1.
                        refreshList();


                        break;
                    case 3:
                        // Same grouping as type 2 but only for types 0 to 5; here the strings go
                        // back to the caller as extras instead of to the server.
                        for (SplList.ResponseBean mList : checkSplHList) {
                            L.v(TAG, "各个type=" + mList.getType());
                            switch (mList.getType()) {
                                case 0:
                                    expertIds = expertIds + mList.getDataId() + ",";
                                    break;
                                case 1:
                                    advSelIds = advSelIds + mList.getDataId() + ",";
                                    break;
                                case 2:
                                    specialAdviserSelId = specialAdviserSelId + mList.getDataId() + ",";
                                    break;
                                case 3:
                                    manSelIds = manSelIds + mList.getDataId() + ",";
                                    break;
                                case 4:
                                    ministrySelIds = ministrySelIds + mList.getDataId() + ",";
                                    break;
                                case 5:
                                    specialMemberSelIds = specialMemberSelIds + mList.getDataId() + ",";
                                    break;
                            }

                        }

                        if (expertIds.length() > 0) {
                            expertIds = expertIds.substring(0, expertIds.length() - 1);
                        }
                        if (advSelIds.length() > 0) {
                            advSelIds = advSelIds.substring(0, advSelIds.length() - 1);
                        }
                        if (specialAdviserSelId.length() > 0) {
                            specialAdviserSelId = specialAdviserSelId.substring(0, specialAdviserSelId.length() - 1);
                        }
                        if (manSelIds.length() > 0) {
                            manSelIds = manSelIds.substring(0, manSelIds.length() - 1);
                        }
                        if (ministrySelIds.length() > 0) {
                            ministrySelIds = ministrySelIds.substring(0, ministrySelIds.length() - 1);
                        }
                        if (specialMemberSelIds.length() > 0) {
                            specialMemberSelIds = specialMemberSelIds.substring(0, specialMemberSelIds.length() - 1);
                        }

                        // Each string is returned under an extra named after its field, and empty
                        // strings are sent for types with no picks.
                        Intent i = new Intent();
                        i.putExtra("expertIds", expertIds);
                        i.putExtra("advSelIds", advSelIds);
                        i.putExtra("specialAdviserSelId", specialAdviserSelId);
                        i.putExtra("manSelIds", manSelIds);
                        i.putExtra("ministrySelIds", ministrySelIds);
                        i.putExtra("specialMemberSelIds", specialMemberSelIds);
                        setResult(RESULT_OK, i);
                        finish();
                        break;
                }


                break;
        }
    }


    /**
     * 更新议题成员列表
     */
    public void refreshList() {
        // Shows a loading dialog and sends the member id strings for taskId. On result 1 it toasts
        // the server message and closes the screen; any other result leaves the screen open. The
        // dialog is dismissed on success and failure alike.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HttpClient.getInstance()
                .service
                .updateTaskExpertList(token, taskId, expertIds, advSelIds, specialAdviserSelId, manSelIds, ministrySelIds, specialMemberSelIds,academicIds)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                               @Override
                               public void accept(@NonNull Release release) throws Exception {

                                   if (release.getResult() == 1) {
                                       CustomizedUtil.showToast(release.getMessage());
                                       finish();
                                   }
                                   L.v(TAG, "更新议题信息" + release.getMessage() + "==" + release.getResult());
                                   loadingDialog.dismiss();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   L.v(TAG, "更新议题信息失败" + throwable);
                                   loadingDialog.dismiss();
                               }
                           }

                );


    }



    /**
     * 更新议题信息
     */
    public void assignTaskTenders() {
        // Sends the single expertId and its type, held in state, for taskId. On result 1 it toasts
        // the message, sets RESULT_OK with no data and closes. As in refreshList, both callbacks
        // dismiss the dialog.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HttpClient.getInstance()
                .service
                .assignTaskTenders(token, taskId, expertId, state)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendPrivateBean>() {
                               @Override
                               public void accept(@NonNull SendPrivateBean sendPrivateBean) throws Exception {

                                   if (sendPrivateBean.getResult() == 1) {
                                       CustomizedUtil.showToast(sendPrivateBean.getMessage());
                                       setResult(RESULT_OK
                                       );
                                       finish();
                                   }
                                   L.v(TAG, "更新议题信息" + sendPrivateBean.getMessage() + "==" + sendPrivateBean.getResult());
                                   loadingDialog.dismiss();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(@NonNull Throwable throwable) throws Exception {
                                   L.v(TAG, "更新议题信息失败" + throwable);
                                   loadingDialog.dismiss();
                               }
                           }

                );


    }

}
