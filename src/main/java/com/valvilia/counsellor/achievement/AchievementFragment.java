/*
 * Shows up to five achievement results in a list and lets the user collect or uncollect each one.
 * onCreateView binds the views, creates splList in initData and only then runs initView, which
 * reads the token and starts reqResoult. The request callback fills splList and posts message 1,
 * which builds a fresh adapter over that list. The adapter's toggle calls delCollect or
 * addCollect, and each success sets the item's isCollect flag and posts message 2, which reloads
 * the list through reqResoult. The search button hands the three text fields to a results
 * fragment.
 */
package com.valvilia.counsellor.achievement;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.AchievementBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.MyRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AchievementFragment extends BaseFragment {
  private static final String TAG = "AchievementFragment";
  private View view;
  @BindView(R.id.et_desc1)
  EditText et_desc1;
  @BindView(R.id.et_desc2)
  EditText et_desc2;
  @BindView(R.id.et_desc3)
  EditText et_desc3;
  /**
   * Copied from the three edit texts only when the search button is clicked.
   */
  String desc1, desc2, desc3;
  @BindView(R.id.brl_view)
  MyRecyclerView brl_view;
  AchievementSearchResultsAdapter discoverSearchSplResultsAdapter;
  @BindView(R.id.tv_title_name)
  TextView tv_title_name;
  /**
   * Read from shared preferences in initView and sent with every list, add and delete request in
   * this class.
   */
  String token;
  @BindView(R.id.ll_achievement_tip)
  LinearLayout ll_achievement_tip;
  /**
   * This single list instance is reused: reqResoult clears and refills it, the adapter is given
   * it, and the collect callbacks change items in it by position.
   */
  List<AchievementBean.ResponseBean.ResultListQueryJsonsBean> splList;
  /**
   * Records the position of the item sent in the most recent add request.
   */
  int tempPosition;
  /**
   * The no-argument Handler runs messages on the looper of the thread that constructs the
   * fragment. Message 1 rebuilds the adapter from splList, and message 2 reloads the list from the
   * server.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          discoverSearchSplResultsAdapter = new AchievementSearchResultsAdapter(getActivity());
          discoverSearchSplResultsAdapter.setList(splList);
          // 监听是否收藏接口
          discoverSearchSplResultsAdapter.setOnIsAchiListener(new AchievementSearchResultsAdapter.OnIsAchiListener() {
            @Override
            public void isAchi(int position) { // position是列表中的位置
              // A flag of 1 means the item is already collected, so the toggle deletes it; any
              // other value adds it.
              if (splList.get(position).getIsCollect() == 1) {
                delCollect(position);
                L.v(TAG, "删除id：" + splList.get(position).getCollectId());
              } else {
                // These are shared fields. They are reset first so a null value sends an empty
                // string.
                taskName = "";
                subTaskId = "";
                subTaskName = "";
                if (splList.get(position).getTaskName() != null) {
                  taskName = splList.get(position).getTaskName();
                  L.v(TAG, "getTaskName!=null");
                }
                if (splList.get(position).getSubTaskId() != null) {
                  subTaskId = splList.get(position).getSubTaskId() + "";
                  L.v(TAG, "getSubTaskId!=null");
                }
                if (splList.get(position).getSubTaskName() != null) {
                  subTaskName = splList.get(position).getSubTaskName() + "";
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

                // Passes 2 as textValue, along with the item's data id, file name, path and task
                // id and the three shared fields.
                addCollect(position, splList.get(position).getDataId() + "", 2, splList.get(position).getFileName(),
                    splList.get(position).getFilePath(), splList.get(position).getTaskId(), taskName, subTaskId,
                    subTaskName);
              }
              // This runs as soon as the request is started, before the server answers; the
              // changed flag is shown later, when message 2 reloads the list.
              discoverSearchSplResultsAdapter.notifyDataSetChanged();
            }
          });
          brl_view.setAdapter(discoverSearchSplResultsAdapter);
          break;
        case 2:
          // The reload uses empty filters and page 1, the same as the first load in initView.
          reqResoult(token, "", "", "", 1);
          L.v(TAG, "收到消息了！！！！");
          break;
      }
    }
  };

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflates with a null parent, so layout params from the container are not applied;
    // ButterKnife then fills the @BindView fields from this view.
    view = inflater.inflate(R.layout.achievement_fragment_layout, null, false);
    ButterKnife.bind(this, view);
    // initData has to run first, because initView starts a request whose callback writes into
    // splList.
    initData();
    initView();

    return view;
  }

  private void initView() {
    tv_title_name.setText("成果");
    // If no token is saved, the literal string "null" is sent to the server.
    token = SharedPreferenceModule.getInstance().getString("token", "null");
    // 列表布局
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    brl_view.setLayoutManager(linearLayoutManager);
    brl_view.setNestedScrollingEnabled(false);//禁止嵌套滑动，使页面跟随滑动
    reqResoult(token, "", "", "", 1);
  }

  private void initData() {
    splList = new ArrayList<>();
  }

  @Override public void onBack() {
    getFragmentManager().popBackStack();
  }

  /**
   * One handler serves both views; for the search button, the view passed in is used to get the
   * window token for hiding the keyboard.
   */
  @OnClick({ R.id.tv_search, R.id.ll_layout })
  public void click(View view) {
    switch (view.getId()) {
      case R.id.tv_search:
        desc1 = et_desc1.getText().toString();
        desc2 = et_desc2.getText().toString();
        desc3 = et_desc3.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("desc1", desc1);
        bundle.putString("desc2", desc2);
        bundle.putString("desc3", desc3);
        AchievementSearchResultsFragment searchResultsFragment = new AchievementSearchResultsFragment();
        searchResultsFragment.setArguments(bundle);
        MainActivity.switchFragment(searchResultsFragment);
        L.v(TAG, "搜索" + desc1 + "=" + desc2 + "=" + desc3);
        //隐藏软键盘
        InputMethodManager imm2 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm2.hideSoftInputFromWindow(view.getWindowToken(), 0);
        break;
      // 涉及到编辑框的要点击任意地方的时候关闭软件盘，点击的地方写获取不到焦点
      case R.id.ll_layout:
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        break;
    }
  }

  /**
   * The list is replaced only when the response code is 200 and the body is not null; on any other
   * response, splList and the adapter stay as they were.
   */
  private void reqResoult(String token, String taskName, String fileName, String createPin, int pageIndex) {
    //请求搜索结果,默认调用展示列表渲染
    HttpClient.getInstance().service.reqAchievement(token, taskName, fileName, createPin, pageIndex)
        .enqueue(new retrofit2.Callback<AchievementBean>() {
          @Override public void onResponse(Call<AchievementBean> call, Response<AchievementBean> response) {
            if (response.code() == 200 && response.body() != null) {
              splList.clear();
              // Caps the list at five items. For example, 8 results copy indexes 0 to 4, 3 results
              // copy all 3, and a null or empty list leaves splList cleared and hides the tip
              // layout without posting message 1.
              if (response.body().getResponse().getResultListQueryJsons() != null
                  && response.body().getResponse().getResultListQueryJsons().size() > 5) { //大于5只取前5条
                for (int i = 0; i < 5; i++) {
                  splList.add(response.body().getResponse().getResultListQueryJsons().get(i));
                }
                mHandler.sendEmptyMessage(1);
              } else {
                if (response.body().getResponse().getResultListQueryJsons() != null
                    && !response.body().getResponse().getResultListQueryJsons().isEmpty()) {
                  splList.addAll(response.body().getResponse().getResultListQueryJsons());
                  mHandler.sendEmptyMessage(1);
                } else {
                  ll_achievement_tip.setVisibility(View.GONE);
                }
              }
            }
          }

          @Override public void onFailure(Call<AchievementBean> call, Throwable t) {

          }
        });
  }

  /**
   * These fields are shared between the toggle listener, which fills them, and the addCollect call
   * that reads them; the parameters of addCollect have the same names and hide these fields inside
   * that method.
   */
  String taskName = "", subTaskId = "", subTaskName = "";

  /**
   * Sends the request on a new thread and handles the result on the main thread. Only a result of
   * 1 counts as success: it marks the item as collected, posts message 2 to reload the list and
   * shows the server message. Any other result does nothing, and an error is only logged.
   */
  public void addCollect(int position, String dataId, int textValue, String fileName, String filePath, int taskId,
      String text, String subTaskId, String subTaskName) {
    HttpClient.getInstance().service
        .addCollect(token, dataId, textValue, fileName, filePath, taskId, text, subTaskId, subTaskName)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Release>() {
          @Override public void accept(@NonNull Release collectBean) throws Exception {
            //请求成功
            if (collectBean.getResult() == 1) {
              splList.get(position).setIsCollect(1);
              // 重新请求列表以刷新页面
              mHandler.sendEmptyMessage(2);
              CustomizedUtil.showToast(collectBean.getMessage());
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(@NonNull Throwable throwable) throws Exception {
            L.v(TAG, "收藏失败" + throwable);
          }
        });
  }

  /**
   * Deletes by the item's collectId, turned into a string. A result of 1 clears the flag, reloads
   * the list through message 2 and shows the server message. Other results and errors are ignored.
   */
  public void delCollect(int position) {
    HttpClient.getInstance().service.delCollect(token, splList.get(position).getCollectId() + "")
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Release>() {
          @Override public void accept(@NonNull Release collectBean) throws Exception {
            if (collectBean.getResult() == 1) {
              splList.get(position).setIsCollect(0);
              mHandler.sendEmptyMessage(2);
              CustomizedUtil.showToast(collectBean.getMessage());
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(@NonNull Throwable throwable) throws Exception {

          }
        });
  }
}
