/*
 * Shows the files for the room id stored in preferences and lets the user filter them and toggle
 * each file's collected state. reqFileList fetches the list and, on a result of 1, replaces
 * groupList and installs a new adapter. That adapter's tap callback calls delCollect or
 * addCollect. Each of those sets the tapped item's flag after an HTTP 200 with a body, then sends
 * message 2 to mHandler, which runs reqFileList again. The RxJava fetches are held in disposables
 * and cleared in onDestroy.
 */
package com.valvilia.counsellor.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.adapter.AchievementSearchResultsAdapter2;
import com.valvilia.counsellor.entity.IMFileBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GroupFileActivity extends MainBaseActivity {

    private static final String TAG = "GroupFileActivity";
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    /**
     * A new instance is created on every successful fetch, and its tap listener is set again each
     * time.
     */
    AchievementSearchResultsAdapter2 groupAdapter2;

    /**
     * Starts empty. Each successful response replaces the list rather than appending to it, and
     * adapter positions index into whichever list is current.
     */
    List<IMFileBean.ResponseBean> groupList;
    /**
     * searchDesc holds the last submitted query, not the live box text: it changes only on ENTER
     * or cancel, and reloads after a collect change reuse it. taskName, subTaskId and subTaskName
     * are refilled on each add tap just before addCollect.
     */
    String token, roomId, searchDesc = "", taskName = "", subTaskId = "", subTaskName = "";
    int tempPosition, collectType;
    /**
     * Holds every list subscription so that onDestroy can dispose any that are still pending.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_file);
        ButterKnife.bind(this);
        tv_title_name.setText(SharedPreferenceModule.getInstance().getString("tName"));
        groupList = new ArrayList<>();
        token = SharedPreferenceModule.getInstance().getString("token");
        roomId = SharedPreferenceModule.getInstance().getString("roomId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rl_view.setLayoutManager(layoutManager);
        // Reads the text the layout starts with, which becomes the filter for the first fetch
        // below.
        searchDesc = et_search.getText().toString().trim();
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // ENTER is consumed on both key down and key up, so the box never receives it, but
                // only the down event searches. Without the action check, one press would send two
                // requests.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Unlike the first read, this text is not trimmed, so leading or trailing
                    // spaces are sent with the query.
                    searchDesc = et_search.getText().toString();
                    reqFileList(token, roomId, searchDesc);
                    CustomizedUtil.hintKey(et_search);
                    return true;
                }
                return false;
            }
        });
        // First load. Later loads come from ENTER, cancel and mHandler.
        reqFileList(token, roomId, searchDesc);
        L.v(TAG, "获取的房间id=" + roomId);
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Cancel clears the box and the stored filter together, then reloads the unfiltered
            // list.
            case R.id.tv_cancel:
                et_search.setText(null);
                searchDesc = "";
                reqFileList(token, roomId, searchDesc);
                break;
        }
    }

    private void reqFileList(String token, String roomId, String searchDesc) {
        // The service call runs on a new thread and the result arrives on the main thread, where
        // the views and groupList are changed.
        disposables.add(HttpClient.getInstance().service
                .getImFiles(token, roomId, searchDesc)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IMFileBean>() {
                               @Override
                               public void accept(@NonNull IMFileBean imFileBean) throws Exception {
                                   L.v(TAG, "请求成功" + imFileBean.getMessage());
                                   // Any other result code leaves the current list, adapter and
                                   // hint as they were, and only the message logged above records
                                   // it.
                                   if (imFileBean.getResult() == 1) {
                                       groupList = imFileBean.getResponse();
                                       // The hint is hidden for a non-empty result and shown
                                       // again for an empty one.
                                       if (groupList.size() > 0) {
                                           ll_hint.setVisibility(View.GONE);
                                       } else {
                                           ll_hint.setVisibility(View.VISIBLE);
                                       }
                                       // Building a new adapter for each response means the view
                                       // is rebuilt from the new groupList rather than updated
                                       // item by item.
                                       groupAdapter2 = new AchievementSearchResultsAdapter2(GroupFileActivity.this);
                                       groupAdapter2.setList(groupList);
                                       groupAdapter2.setOnIsAchiListener(new AchievementSearchResultsAdapter2.OnIsAchiListener() {
                                           @Override
                                           public void isAchi(int position) {
                                               // An isCollect of 1 means the item is already
                                               // collected, so the tap removes it by collectId. Any
                                               // other value adds it.
                                               if (groupList.get(position).getIsCollect() == 1) {
                                                   delCollect(position);
                                                   L.v(TAG, "删除id：" + groupList.get(position).getCollectId());
                                               } else {
                                                   // Cleared first so that values from an earlier tap
                                                   // cannot carry over into this one.
                                                   taskName = subTaskId = subTaskName = "";
                                                   if (groupList.get(position).getTaskName() != null) {
                                                       taskName = "" + groupList.get(position).getTaskName();
                                                       L.v(TAG, "getTaskName!=null");
                                                   }
                                                   if (groupList.get(position).getSubTaskId() != null) {
                                                       // subTaskId and subTaskName are fields. When the
                                                       // tapped item's value is null, an empty string
                                                       // is sent.
                                                       subTaskId = "" + groupList.get(position).getSubTaskId();
                                                       L.v(TAG, "getSubTaskId!=null");
                                                   }
                                                   if (groupList.get(position).getSubTaskName() != null) {
                                                       subTaskName = "" + groupList.get(position).getSubTaskName();
                                                       L.v(TAG, "getSubTaskName!=null");
                                                   }

                                                   tempPosition = position;
                                                   L.v(TAG, "文件编号：" + groupList.get(position).getDataId());
                                                   L.v(TAG, "文件名：" + groupList.get(position).getFileName());
                                                   L.v(TAG, "文件路径为：" + groupList.get(position).getFilePath());
                                                   L.v(TAG, "TaskId为：" + groupList.get(position).getTaskId());
                                                   L.v(TAG, "课题名：" + taskName);
                                                   L.v(TAG, "任务id：" + subTaskId);
                                                   L.v(TAG, "任务名：" + subTaskName);
                                                   collectType = groupList.get(position).getCollectType();
                                                   // Numeric ids become strings through + "", so a
                                                   // dataId of 15 is sent as "15". agencyId and
                                                   // agencyName are passed as the item returns them.
                                                   addCollect(position, groupList.get(position).getDataId() + "", collectType, groupList.get(position).getFileName(), groupList.get(position).getFilePath(),
                                                           groupList.get(position).getTaskId() + "", taskName, subTaskId, subTaskName, groupList.get(position).getAgencyId(), groupList.get(position).getAgencyName());
                                               }
                                               // This redraw runs before either request completes,
                                               // so the flag shown is still the old one. The
                                               // visible change comes from the reload after the
                                               // server answers.
                                               groupAdapter2.notifyDataSetChanged();
                                           }
                                       });
                                       // Setting the new adapter replaces whatever list the view
                                       // showed before.
                                       rl_view.setAdapter(groupAdapter2);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // A failed fetch is only logged, and the previous list stays on
                                // screen.
                                L.v(TAG, "获取讨论组文件失败" + throwable);
                            }
                        }

                ));
    }

    /**
     * Removes the item's collection by its collectId. position must be a valid index into the
     * current groupList.
     */
    public void delCollect(int position) {
        // The item is captured now because a reload may replace groupList before the response
        // arrives. The flag is then set on this object.
        final IMFileBean.ResponseBean item = groupList.get(position);
        HttpClient.getInstance().service.delCollect2(token, groupList.get(position).getCollectId() + "")
                .enqueue(new retrofit2.Callback<Release>() {
                    @Override
                    public void onResponse(Call<Release> call, Response<Release> response) {
                        // Success needs HTTP 200 and a parsed body. Any other code, or an empty
                        // body, changes nothing.
                        if (response.code() == 200 && response.body() != null) {
                            item.setIsCollect(0);
                            // Message 2 makes mHandler fetch the list again, so the list shows the
                            // server's state.
                            mHandler.sendEmptyMessage(2);
                            CustomizedUtil.showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<Release> call, Throwable t) {

                    }
                });
    }

    /**
     * Adds the file to the collection using the fields read from the tapped item. On success the
     * item's flag becomes 1 and the list reloads, as in delCollect.
     */
    public void addCollect(int position, String dataId, int collectType, String fileName, String filePath,
                           String taskId, String taskName, String subTaskId, String subTaskName,
                           String agencyId, String agencyName) {
        // Captured before the asynchronous call for the same reason as in delCollect.
        final IMFileBean.ResponseBean item = groupList.get(position);
        HttpClient.getInstance().service.addCollect2(token, dataId, collectType, fileName, filePath,
                taskId, taskName, subTaskId, subTaskName, agencyId, agencyName)
                .enqueue(new retrofit2.Callback<Release>() {
                    @Override
                    public void onResponse(Call<Release> call, Response<Release> response) {
                        if (response.code() == 200 && response.body() != null) {
                            item.setIsCollect(1);
                            mHandler.sendEmptyMessage(2);
                            CustomizedUtil.showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<Release> call, Throwable t) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes any list fetch still running, so its callback never touches views
        // after the activity is gone.
        disposables.clear();
        super.onDestroy();
    }

    // Reloads the file list after a collect state change
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only what 2 is handled, and other messages are ignored.
            switch (msg.what) {
                case 2:
                    // Reuses the stored token, roomId and searchDesc, so an active search filter
                    // survives the reload.
                    reqFileList(token, roomId, searchDesc);
                    break;
            }
        }
    };
}
