/*
 * Shows the signed-in user's discussion groups in a searchable list and returns the room id of the
 * tapped group to the caller as an activity result. initView reads the stored token and sends the
 * first request with an empty search term. reqGroup refills the shared groupList from the server
 * and posts message 1, and mHandler then hands the list to the adapter and attaches the click
 * listener. Pressing Enter in the search field or tapping cancel sends the request again with the
 * new or cleared term. Callers open this screen through startActivityForResult and read the id
 * under RESULT_DATA in the returned intent.
 */
package com.valvilia.counsellor.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.adapter.GroupTeamAdapter;
import com.valvilia.counsellor.entity.ImGroupBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.netease.nim.uikit.business.contact.core.item.ContactItemFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupActivity extends MainBaseActivity {

    private static final String TAG = "GroupActivity";


    /**
     * Intent key under which startActivityForResult stores the Option object.
     */
    public static final String EXTRA_DATA = "EXTRA_DATA";
    /**
     * Key of the room id string inside the result intent that onSelected builds.
     */
    public static final String RESULT_DATA = "RESULT_DATA";
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.et_search)
    EditText et_search;
    GroupTeamAdapter groupTeamAdapter;
    /**
     * Shared by the network callback, which refills it, and by the handler and click listener,
     * which read it. It is created once in initView and only cleared and refilled after that, so
     * the same list object is passed to the adapter on every refresh.
     */
    List<ImGroupBean.ResponseBean> groupList;
    String token;//登录后获取token
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    /**
     * Last submitted search term. It starts empty, and the empty value is what the first load and
     * the cancel button send.
     */
    String searchDesc = "";
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * adapter and RecyclerView are touched on that thread. Message what 1 means groupList was just
     * refilled, and any other value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                groupTeamAdapter.setList(groupList);
                // The listener looks up groupList when the tap happens, so a position is read
                // against the list's current contents.
                groupTeamAdapter.setOnItemClickListener(new GroupTeamAdapter.OnItemClickListener() {
                    @Override
                    public void itemClick(int position) {
                        onSelected(groupList.get(position).getImRoomId());
                    }
                });
                // Setting the adapter again on each refresh makes the RecyclerView rebind all rows
                // from the refilled list.
                brl_view.setAdapter(groupTeamAdapter);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        tv_title_name.setText("请选择需要发送的讨论组");
        groupList = new ArrayList<>();
        // The token must be read here, before the reqGroup call at the end of initView, because
        // every list request sends it.
        token = SharedPreferenceModule.getInstance().getString("token");

        LinearLayoutManager mLayoutManger = new LinearLayoutManager(this);
        mLayoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(mLayoutManger);

        // Created before any request goes out, because the handler uses it as soon as the first
        // response arrives.
        groupTeamAdapter = new GroupTeamAdapter(this);

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter searches on its key down only. Returning true consumes Enter, so no
                // newline reaches the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    searchDesc = et_search.getText().toString();
                    reqGroup(searchDesc);
                    // Hides the soft keyboard after a search is submitted, so the refreshed list
                    // is not covered.
                    InputMethodManager inputMethodManager = (InputMethodManager) GroupActivity.this
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        // First load, sent with the empty searchDesc.
        reqGroup(searchDesc);
    }

    /**
     * Asks the server for the groups matching searchDesc, using the stored token. Only an HTTP 200
     * whose body carries a non-null list replaces groupList and posts message 1. Any other status
     * code leaves the current rows on screen, and a transport failure is logged and shown as a
     * toast.
     */
    private void reqGroup(String searchDesc) {
        HttpClient.getInstance().service.getTeamList(token, searchDesc).enqueue(new Callback<ImGroupBean>() {
            @Override
            public void onResponse(Call<ImGroupBean> call, Response<ImGroupBean> response) {
                if (response.code() == 200 && response.body().getResponse() != null) {
                    // Clearing before addAll makes a new search replace the rows instead of
                    // appending to them. For example, 5 groups on screen followed by a search that
                    // returns 2 leaves exactly 2 in groupList.
                    groupList.clear();
                    groupList.addAll(response.body().getResponse());
                    mHandler.sendEmptyMessage(1);
                    L.v(TAG, "请求下来的集合长度为" + groupList.size());
                }
            }

            @Override
            public void onFailure(Call<ImGroupBean> call, Throwable t) {
                L.v(TAG, "请求讨论组失败" + t.toString());
                CustomizedUtil.showToast("网络错误，获取讨论组失败");
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void click() {
        this.finish();
    }

    /**
     * 选人点击确定后的回调
     */
    public void onSelected(String rommId) {
        // 返回数据包装
        Intent data = new Intent();
        // The id comes from getImRoomId of the tapped item.
        data.putExtra(RESULT_DATA, rommId);
        // RESULT_OK together with the data intent lets the caller tell a pick apart from a back
        // press, because finishing without setResult reports RESULT_CANCELED.
        setResult(RESULT_OK, data);
        finish();
    }


    /**
     * ****************************** 启动方法 ********************************
     */

    public enum ContactSelectType {
        BUDDY, // 好友
        TEAM_MEMBER, // 群成员
        TEAM // 群
    }

    /**
     * 启动讨论组选择页面并等待返回结果
     *
     * @param context
     * @param option
     * @param requestCode
     */
    public static void startActivityForResult(Context context, Option option, int requestCode) {
        // The context is cast to Activity below, so only an Activity can call this method. The
        // Option travels as a Serializable extra under EXTRA_DATA.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, option);
        intent.setClass(context, GroupActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 通讯录选择联系人
     */
    public static class Option implements Serializable {
        /**
         * With these defaults, the option describes a multi-select buddy picker that allows 1 to
         * 2000 selections.
         */
        public ContactSelectType type = ContactSelectType.BUDDY;
        public String teamId = null; // 所在群id，当ContactSelectType为群成员选择才需要
        public String title = "联系人选择器";
        public boolean multi = true;
        public int minSelectNum = 1;
        public String minSelectedTip = null;
        public int maxSelectNum = 2000;
        public String maxSelectedTip = null;
        public boolean showContactSelectArea = true;
        public ArrayList<String> alreadySelectedAccounts = null;
        /**
         * Non-null filter values must also be serializable, because the whole Option is written
         * out as one Serializable extra.
         */
        public ContactItemFilter itemFilter = null;
        public ContactItemFilter itemDisableFilter = null;
        public boolean searchVisible = true; // 查找按钮是否可见
        public boolean allowSelectEmpty = false; // 是否允许没有选中联系人的情况下点击“完成”按钮
        public boolean maxSelectNumVisible = false; // 右上角的“最多可选”是否可见
    }

    @OnClick({R.id.tv_cancel, R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_cancel:
                // Both searchDesc and the visible text are reset, so the reload and any later
                // Enter search start from the same empty term.
                searchDesc="";
                et_search.setText(null);
                reqGroup(searchDesc);
                break;
        }

    }
}
