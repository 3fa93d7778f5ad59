/*
 * Shows a paged list of achievement search results fetched with three search terms from the
 * fragment arguments, and lets the user collect or uncollect each row. The first-page request
 * replaces the list and records the total count; load-more requests append later pages. Network
 * callbacks hand UI work to mHandler through message codes 1, 3 and 4. A successful collect change
 * posts code 2, which resets pageIndex to 1 and re-runs the first-page request so rows and count
 * reload. splList is created in onCreate, before any request can fill it, and the view is inflated
 * once and reused.
 */
package com.valvilia.counsellor.achievement;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.AchievementBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.BaseLoadRefreshRecyclerView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AchievementSearchResultsFragment extends BaseFragment {

    /**
     * Used only as the log tag for L.v output.
     */
    private static final String TAG = "DiscoverSearchSplResultsFragment";
    @BindView(R.id.brl_view)
    BaseLoadRefreshRecyclerView brl_view;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    /*搜索需要的数据*/
    String name, topicName, uploaderName, token;
    /**
     * Kept across onCreateView calls so the hierarchy, bindings and loaded rows survive when the
     * fragment's view is recreated.
     */
    View view;
    /**
     * Set only by a first-page response, from the server's total count rather than the rows loaded
     * so far.
     */
    int selectSize;//搜索结果个数
    LRecyclerViewAdapter recyclerViewAdapter;
    AchievementSearchResultsAdapter discoverSearchSplResultsAdapter;
    List<AchievementBean.ResponseBean.ResultListQueryJsonsBean> splList;
    /**
     * Next page to ask for. It starts at 1, rises by one after each successful response and is
     * reset to 1 by message 2. Example: page 1 succeeds, so it becomes 2; load-more then asks for
     * 2 and it becomes 3.
     */
    int pageIndex = 1;
    int tempPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any request so the callbacks never touch a null splList; onCreate
        // precedes onCreateView, which starts the first request.
        initData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater
            , ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, so the cached view is detached from its old container
        // before being returned again; re-adding it while attached would throw
        // IllegalStateException.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Binding and initView run only on this first inflation, so listeners and the first
            // request are not repeated when the view is reused.
            view = inflater.inflate(R.layout.discover_search_spl_results_fragment_layout2, null, false);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    public void initView() {
        tv_title_name.setText("搜索结果");
        // When no token is stored, the literal string "null" is what gets sent to the server.
        token = SharedPreferenceModule.getInstance().getString("token", "null");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(layoutManager);
        // Arguments desc1, desc2 and desc3 fill name, topicName and uploaderName; note the
        // requests pass topicName before name.
        name = getArguments().getString("desc1");
        topicName = getArguments().getString("desc2");
        uploaderName = getArguments().getString("desc3");
        discoverSearchSplResultsAdapter = new AchievementSearchResultsAdapter(getActivity());
        recyclerViewAdapter = new LRecyclerViewAdapter(discoverSearchSplResultsAdapter);
        // Only load-more at the bottom is active; reloading from page 1 happens through message 2
        // instead.
        brl_view.setPullRefreshEnabled(false);
        brl_view.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reads the field pageIndex at the time of scrolling, which a successful first
                // page has already advanced to 2.
                reqResoult2(token, topicName, name, uploaderName, pageIndex);
            }
        });
        L.v(TAG, "获取到的数据为：" + name + "===" + topicName + "===" + uploaderName);
        reqResoult(token, topicName, name, uploaderName, pageIndex);
    }

    /**
     * Loads the first page and replaces the list contents. Only an HTTP 200 with a body changes
     * anything; other codes and failures leave the current rows as they are.
     */
    private void reqResoult(String token, String topicName, String name, String uploaderName, int pageIndex) {
        HttpClient.getInstance().service.reqAchievement(token, topicName, name, uploaderName, pageIndex).
                enqueue(new Callback<AchievementBean>() {
                    @Override
                    public void onResponse(Call<AchievementBean> call, Response<AchievementBean> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                splList.clear();
                                splList.addAll(response.body().getResponse().getResultListQueryJsons());
                                selectSize = response.body().getResponse().getResultQueryVoJson().getCount();
                                // Qualified because the parameter pageIndex shadows the field;
                                // incrementing the parameter would not carry over to the next
                                // request.
                                AchievementSearchResultsFragment.this.pageIndex++;
                                // Message 1 pushes the rows to the adapter, toggles the empty hint
                                // and shows the count.
                                mHandler.sendEmptyMessage(1);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AchievementBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Appends a later page to splList instead of replacing it, then stops the load-more indicator.
     */
    private void reqResoult2(String token, String topicName, String name, String uploaderName, int pageIndex) {
        HttpClient.getInstance().service.reqAchievement(token, topicName, name, uploaderName, pageIndex).
                enqueue(new Callback<AchievementBean>() {
                    @Override
                    public void onResponse(Call<AchievementBean> call, Response<AchievementBean> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                splList.addAll(response.body().getResponse().getResultListQueryJsons());
                                AchievementSearchResultsFragment.this.pageIndex++;
                                mHandler.sendEmptyMessage(3);
                                // Ends the load-more state; 10 is the page size this fragment
                                // assumes.
                                brl_view.refreshComplete(10);
                                // A short page means the last one. Example: 7 rows come back, so
                                // message 4 turns off further loading; if the last page holds
                                // exactly 10, one more request returns 0 rows and then stops.
                                if (response.body().getResponse().getResultListQueryJsons().size() < 10) {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AchievementBean> call, Throwable t) {
                        // The list may ask for the same page again.
                        brl_view.refreshComplete(10);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initData() {
        splList = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBack();
                break;
        }
    }

    String taskName = "", subTaskId = "", subTaskName = "";

    /**
     * Built without an explicit Looper, so it uses the looper of the thread creating the fragment,
     * the main thread. Codes: 1 shows the first page, 2 reloads from page 1, 3 redraws after an
     * appended page, 4 marks the end of the data.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The user may have gone back before the reply came.
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                case 1://刷新数据
                    // 显示隐藏暂无数据页面
                    if (splList.size() > 0) {
                        ll_hint.setVisibility(View.GONE);
                    } else {
                        ll_hint.setVisibility(View.VISIBLE);
                    }
                    // Passes splList itself, so later appends in reqResoult2 only need
                    // notifyDataSetChanged through message 3.
                    discoverSearchSplResultsAdapter.setList(splList);
                    // A row tap branches on the row's current flag, sending a delete for collected
                    // rows and an add otherwise.
                    discoverSearchSplResultsAdapter.setOnIsAchiListener(new AchievementSearchResultsAdapter.OnIsAchiListener() {
                        @Override
                        public void isAchi(int position) {
                            // 1已收藏 否则未收藏
                            if (splList.get(position).getIsCollect() == 1) {
                                delCollect(position);
                                L.v(TAG, "删除id：" + splList.get(position).getCollectId());
                            } else {
                                // Cleared first so a row with null task fields does not send
                                // values left over from an earlier tap; nulls are sent as empty
                                // strings.
                                taskName = "";
                                subTaskId = "";
                                subTaskName = "";
                                if (splList.get(position).getTaskName() != null) {
                                    taskName = splList.get(position).getTaskName();
                                    L.v(TAG, "getTaskName!=null");
                                }
                                if (splList.get(position).getSubTaskId() != null) {
                                    // Concatenating with "" turns the id into the String the
                                    // request expects.
                                    subTaskId = "" + splList.get(position).getSubTaskId();
                                    L.v(TAG, "getSubTaskId!=null");
                                }
                                if (splList.get(position).getSubTaskName() != null) {
                                    subTaskName = "" + splList.get(position).getSubTaskName();
                                    L.v(TAG, "getSubTaskName!=null");
                                }
                                tempPosition = position;
                                L.v(TAG, "文件编号：" + splList.get(position).getDataId());
                                L.v(TAG, "文件名：" + splList.get(position).getFileName());
                                L.v(TAG, "文件路径为：" + splList.get(position).getFilePath());
                                L.v(TAG, "TaskId为：" + splList.get(position).getTaskId());
                                L.v(TAG, "课题名：" + taskName);
                                L.v(TAG, "任务id：" + subTaskId);
                                L.v(TAG, "任务名：" + subTaskName);
                                //type 2=成果   taskId 课题编号
                                addCollect(position,
                                        splList.get(position).getDataId() + "",
                                        2,
                                        splList.get(position).getFileName(),
                                        splList.get(position).getFilePath(),
                                        splList.get(position).getTaskId(),
                                        taskName,
                                        subTaskId,
                                        subTaskName
                                );
                            }
                            // Redraws at once, but the row's flag only changes when the server
                            // reply arrives and message 2 reloads the list.
                            discoverSearchSplResultsAdapter.notifyDataSetChanged();
                        }
                    });
                    // The wrapper adapter is attached again on every message 1, including each
                    // reload after a collect change.
                    brl_view.setAdapter(recyclerViewAdapter);
                    // Formats the count into the title string, then colours the count's digits in
                    // the main colour inside that text.
                    String sizeText = String.format(getActivity().getString(R.string.search_size), selectSize);
                    tv_size.setText(CustomizedUtil.matcherSearchTitle(getResources().getColor(R.color.main_color)
                            , sizeText, selectSize + ""));
                    break;
                case 2:
                    // Starts over from page 1 so collect flags and counts match the server;
                    // setNoMore(false) re-enables load-more that message 4 may have turned off.
                    pageIndex = 1;
                    reqResoult(token, topicName, name, uploaderName, pageIndex);
                    brl_view.setNoMore(false);
                    L.v(TAG, "收到消息了！！！！");
                    break;
                case 3://刷新一页数据
                    discoverSearchSplResultsAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    brl_view.setNoMore(true);
                    break;
            }
        }
    };


    //type 2=成果   taskId 课题编号  fileName 文件名 filePath 文件路径
    public void addCollect(int position, String dataId, int type, String fileName, String filePath, int taskId,
                           String taskName, String subTaskId, String subTaskName) {
        // Sends the request on a new thread and handles the reply on the main thread. A result of
        // 1 marks the row collected, reloads through message 2 and shows the server's message; any
        // other result changes nothing, and errors are only logged.
        HttpClient.getInstance().service.addCollect(token, dataId, type, fileName, filePath, taskId, taskName, subTaskId, subTaskName)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@NonNull Release collectResponse) throws Exception {
                        if (collectResponse.getResult() == 1) {
                            // position still indexes splList as it was when tapped, because the
                            // list is reloaded only after this line, through message 2.
                            splList.get(position).setIsCollect(1);
                            mHandler.sendEmptyMessage(2);
                            CustomizedUtil.showToast(collectResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "收藏失败" + throwable);
                    }
                });
    }

    public void delCollect(int position) {
        // Removes the collection by the row's collectId. A result of 1 clears the row's flag and
        // triggers the same reload as addCollect; errors are ignored.
        HttpClient.getInstance().service.delCollect(token, splList.get(position).getCollectId() + "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@NonNull Release collectResponse) throws Exception {
                        if (collectResponse.getResult() == 1) {
                            splList.get(position).setIsCollect(0);
                            mHandler.sendEmptyMessage(2);
                            CustomizedUtil.showToast(collectResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                });
    }
}
