/*
 * Shows a paged list of votes for one owner, with a filter panel that selects at most one vote
 * category. onCreateView inflates the layout once and runs initView, which wires the views and
 * loads page one through reqRWList; the adapter then calls reqRWList2 for each further page. Both
 * requests share pageId, and mAppliedType pins the filter for later pages. The panel edits
 * paramsArray; confirm reloads from page one, while cancel and close restore the copy taken when
 * the panel opened. A refresh event from EventBus also reloads from page one.
 */
package com.valvilia.counsellor.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TaskRWList;
import com.valvilia.counsellor.entity.VoteListBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.VoteDescActivity;
import com.valvilia.counsellor.task.adapter.VoteAdapter;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.CustomLoadMoreView;
import com.valvilia.counsellor.view.LoadingDialog;
import com.valvilia.counsellor.xylink.utils.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoteFragment extends BaseFragment implements View.OnClickListener {
    TextView tvCancel;
    TextView tvConfirm;
    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    TextView tv_category;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    String token;
    List<TaskRWList.ResponseBean> list;
    TextView tv_category_list, tv_category_list_main;
    VoteAdapter voteAdapter;
    ViewGroup taskCategory;
    TextView tvVote1, tvVote2, tvVote3, tvVote4, tvVote5;
    TextView tv_close_category;
    ArrayList<String> array;
    /**
     * The next page to request. It is reset to 1 before each full reload and raised by one after
     * each non-empty page, e.g. 1 becomes 2 once page one loads, so the first load-more asks for
     * page 2.
     */
    int pageId = 1;
    // The filter the current list was loaded with; later pages reuse it.
    private String mAppliedType = "0";
    //选中的类型
    ArrayList<String> paramsArray;
    // The choice held when the panel was opened; cancel and close put it back.
    ArrayList<String> savedParamsArray = new ArrayList<>();
    /**
     * Read from the "owner" argument in initView and sent with every list request.
     */
    private int mOwner;
    LoadingDialog loadingDialog;
    private static final String TAG = "VoteActivity";
    /**
     * Kept across onCreateView calls so the layout is inflated, bound and initialised only once
     * per fragment instance.
     */
    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Create the fragment through this method: initView reads "owner" from getArguments(), which
     * is null for a fragment built without arguments.
     */
    public static VoteFragment newInstance(int owner) {
        Bundle args = new Bundle();
        args.putInt("owner", owner);
        VoteFragment fragment = new VoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread because it changes views. A refresh closes the panel and reloads
     * page one with whatever paramsArray holds at that moment, including panel taps not yet
     * confirmed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrrshEvent(RefreshIndexEvent event) {
        if (event.isRefresh()) {
            ll_task.setVisibility(View.VISIBLE);
            rl_view.setVisibility(View.VISIBLE);
            taskCategory.setVisibility(View.GONE);
            pageId = 1;
            reqRWList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // onCreateView can run again for the same instance, and EventBus throws when a subscriber
        // registers twice, so registration is checked first; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // On a later call the cached view may still sit in its old container; a View can have only
        // one parent, so it is detached before being returned again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

        } else {
            // Binding and initView run only on this first pass.
            view = inflater.inflate(R.layout.vote_fragment_layout, null, false);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        array = new ArrayList<String>();
        paramsArray = new ArrayList<>();
        loadingDialog = new LoadingDialog(getActivity());
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        taskCategory = (ViewGroup) view.findViewById(R.id.task_category);
        tvVote1 = (TextView) taskCategory.findViewById(R.id.tv_task1);
        tvVote1.setOnClickListener(this);
        tvVote2 = (TextView) taskCategory.findViewById(R.id.tv_task2);
        tvVote2.setOnClickListener(this);
        tvVote3 = (TextView) taskCategory.findViewById(R.id.tv_task3);
        tvVote3.setOnClickListener(this);
        tvVote4 = (TextView) taskCategory.findViewById(R.id.tv_task4);
        tvVote4.setOnClickListener(this);
        tvVote5 = (TextView) taskCategory.findViewById(R.id.tv_task5);
        tvVote5.setOnClickListener(this);
        tv_category_list = (TextView) taskCategory.findViewById(R.id.tv_category_list);
        tv_category_list_main = (TextView) view.findViewById(R.id.tv_category_list_main);
        tv_close_category = (TextView) taskCategory.findViewById(R.id.tv_close_category);
        tv_close_category.setOnClickListener(this);
        tv_category = (TextView) view.findViewById(R.id.tv_category);
        tv_category.setOnClickListener(this);
        mOwner = getArguments().getInt("owner");
        list = new ArrayList<>();
        // The token is read once per fragment instance and reused by every later request.
        token = SharedPreferenceModule.getInstance().getString("token");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rl_view.setLayoutManager(layoutManager);
        reqRWList();
    }

    private void reqRWList() {
        // Joins paramsArray with commas, e.g. ["1"] gives "1" and ["1","3"] would give "1,3"; the
        // panel handlers keep at most one entry.
        StringBuilder paramsStrType = new StringBuilder();
        if (paramsArray != null && !paramsArray.isEmpty())
            for (int i = 0; i < paramsArray.size(); i++) {
                if (i != paramsArray.size() - 1) {
                    paramsStrType.append(paramsArray.get(i)).append(",");
                } else {
                    paramsStrType.append(paramsArray.get(i));
                }
            }
        // An empty choice sends "0", the same code that tvVote1 selects.
        final String type = !TextUtils.isEmpty(paramsStrType.toString()) ? paramsStrType.toString() : "0";
        HttpClient.getInstance().service
                .voteInfoList2(token, "", pageId, mOwner, type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VoteListBean>() {
                    @Override
                    public void accept(@NonNull VoteListBean voteListBean) throws Exception {
                        // Only a result of 1 changes views; any other result is just logged.
                        if (voteListBean.getResult() == 1) {
                            if (voteListBean.getResponse() != null && !voteListBean.getResponse().isEmpty()) {
                                // pageId is raised and mAppliedType recorded only when page one
                                // has rows, so load-more goes on from page 2 with the filter that
                                // produced those rows.
                                pageId++;
                                ll_empty.setVisibility(View.GONE);
                                rl_view.setVisibility(View.VISIBLE);
                                // A new adapter replaces the old one on each successful reload,
                                // dropping rows appended by earlier load-more calls.
                                voteAdapter = new VoteAdapter(voteListBean.getResponse());
                                mAppliedType = type;
                                voteAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {

                                        reqRWList2();
                                    }
                                }, rl_view);
                                voteAdapter.setLoadMoreView(new CustomLoadMoreView());
                                // Keeps load-more off when page one does not fill the
                                // RecyclerView.
                                voteAdapter.disableLoadMoreIfNotFullPage();
                                voteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The tapped vote is handed over through shared
                                        // preferences, written before the activity starts.
                                        // voteStatus is 1 for any non-zero status and otherwise
                                        // the item's partType, e.g. status 2 gives 1, status 0
                                        // with partType 3 gives 3.
                                        SharedPreferenceModule.getInstance().setInt("voteId", voteAdapter.getItem(position).getDataId());
                                        SharedPreferenceModule.getInstance().setInt("voteStatus", voteAdapter.getItem(position).getStatus() != 0 ? 1 : voteAdapter.getItem(position).getPartType());
                                        ActivityUtils.startActivity(getActivity(), VoteDescActivity.class);
                                    }
                                });
                                rl_view.setAdapter(voteAdapter);
                            } else {
                                // An empty page one hides the list; the previous adapter stays
                                // attached but unseen.
                                ll_empty.setVisibility(View.VISIBLE);
                                rl_view.setVisibility(View.GONE);
                            }
                        }
                        L.v(TAG, "请求投票列表" + voteListBean.getMessage() + "===" + voteListBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A network or parsing failure shows the same empty view.
                        ll_empty.setVisibility(View.VISIBLE);
                        rl_view.setVisibility(View.GONE);
                        L.v(TAG, "请求投票列表失败" + throwable);
                    }
                });
    }


    /**
     * Fetches the page at pageId and appends it to the adapter built by reqRWList, which must have
     * run first since voteAdapter is used without a check.
     */
    private void reqRWList2() {
        // The filter of the loaded list is sent, so every page uses the same filter as page one.
        HttpClient.getInstance().service
                .voteInfoList2(token, "", pageId, mOwner, mAppliedType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VoteListBean>() {
                    @Override
                    public void accept(@NonNull VoteListBean voteListBean) throws Exception {
                        if (voteListBean.getResult() == 1) {
                            if (voteListBean.getResponse() != null && voteListBean.getResponse().size() > 0) {
                                // Appending and then loadMoreComplete lets the adapter ask again
                                // when the user reaches the end; pageId then points at the
                                // following page.
                                voteAdapter.addData(voteListBean.getResponse());
                                voteAdapter.loadMoreComplete();
                                pageId = ++pageId;

                            } else {
                                // An empty page ends paging, so the adapter stops requesting more.
                                voteAdapter.loadMoreEnd();
                            }
                            voteAdapter.notifyDataSetChanged();
                        }
                        L.v(TAG, "请求投票列表" + voteListBean.getMessage() + "===" + voteListBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        // pageId is left unchanged, so a retry asks for the same page.
                        voteAdapter.loadMoreFail();
                        L.v(TAG, "请求投票列表失败" + throwable);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the panel without reloading and puts back the choice it was opened with.
            case R.id.tv_cancel:
            case R.id.tv_close_category:
                // Rebuilds paramsArray from the saved copy, then sets each button from it: button
                // i+1 is selected when code String.valueOf(i) is present, e.g. saved ["2"] selects
                // tvVote3 only.
                paramsArray.clear();
                paramsArray.addAll(savedParamsArray);
                TextView[] votes = {tvVote1, tvVote2, tvVote3, tvVote4, tvVote5};
                for (int i = 0; i < votes.length; i++) {
                    votes[i].setSelected(paramsArray.contains(String.valueOf(i)));
                }
                ll_task.setVisibility(View.VISIBLE);
                rl_view.setVisibility(View.VISIBLE);
                taskCategory.setVisibility(View.GONE);
                break;
            // Applies the panel choice: reqRWList sends paramsArray as it stands, starting again
            // from page one.
            case R.id.tv_confirm:
                ll_task.setVisibility(View.VISIBLE);
                rl_view.setVisibility(View.VISIBLE);
                taskCategory.setVisibility(View.GONE);
                pageId = 1;
                reqRWList();
                break;
            case R.id.tv_category:
                // Copies rather than shares the list, so taps in the panel, which change
                // paramsArray, leave the saved choice intact.
                savedParamsArray = new ArrayList<>(paramsArray);
                ll_task.setVisibility(View.GONE);
                rl_view.setVisibility(View.GONE);
                taskCategory.setVisibility(View.VISIBLE);
                break;
            // Each category button toggles: tapping a selected one removes its code and leaves no
            // choice, tapping another clears paramsArray and selects only this one, so at most one
            // code, "0" for tv_task1 up to "4" for tv_task5, is held.
            case R.id.tv_task1:
                if (v.isSelected()) {
                    paramsArray.remove("0");
                    tvVote1.setSelected(false);
                } else {
                    paramsArray.clear();
                    paramsArray.add("0");
                    tvVote1.setSelected(true);
                    tvVote2.setSelected(false);
                    tvVote3.setSelected(false);
                    tvVote4.setSelected(false);
                    tvVote5.setSelected(false);
                }
                break;
            case R.id.tv_task2:
                if (v.isSelected()) {
                    paramsArray.remove("1");
                    tvVote2.setSelected(false);
                } else {
                    paramsArray.clear();
                    paramsArray.add("1");
                    tvVote1.setSelected(false);
                    tvVote2.setSelected(true);
                    tvVote3.setSelected(false);
                    tvVote4.setSelected(false);
                    tvVote5.setSelected(false);
                }
                break;
            case R.id.tv_task3:
                if (v.isSelected()) {
                    paramsArray.remove("2");
                    tvVote3.setSelected(false);
                } else {
                    paramsArray.clear();
                    paramsArray.add("2");
                    tvVote1.setSelected(false);
                    tvVote2.setSelected(false);
                    tvVote3.setSelected(true);
                    tvVote4.setSelected(false);
                    tvVote5.setSelected(false);
                }
                break;
            case R.id.tv_task4:
                if (v.isSelected()) {
                    paramsArray.remove("3");
                    tvVote4.setSelected(false);
                } else {
                    paramsArray.clear();
                    paramsArray.add("3");
                    tvVote1.setSelected(false);
                    tvVote2.setSelected(false);
                    tvVote3.setSelected(false);
                    tvVote4.setSelected(true);
                    tvVote5.setSelected(false);
                }
                break;
            case R.id.tv_task5:
                if (v.isSelected()) {
                    paramsArray.remove("4");
                    tvVote5.setSelected(false);
                } else {
                    paramsArray.clear();
                    paramsArray.add("4");
                    tvVote1.setSelected(false);
                    tvVote2.setSelected(false);
                    tvVote3.setSelected(false);
                    tvVote4.setSelected(false);
                    tvVote5.setSelected(true);
                }
                break;
        }
    }
}
