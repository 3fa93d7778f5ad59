/*
 * Shows a paged list of vote items for one owner, filtered by categories the user picks in a panel
 * of toggle buttons. initView wires the views and makes the first request through reqRWList, which
 * loads page one into a new VoteAdapter. The adapter's load-more callback calls reqRWList2, which
 * appends later pages using the shared pageId counter. onClick keeps two lists in step: array
 * holds the display tags shown in two labels, and paramsArray holds the bare values sent to the
 * server. Confirming the panel, or receiving a refresh event, resets pageId to 1 and reloads.
 * Tapping an item stores its id and a status in shared preferences before opening
 * VoteDescActivity.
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so a single onClick switch handles the category button, the
 * panel's cancel, close and confirm buttons, and every category toggle.
 */
public class VoteSquaresFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Log tag passed to L.v for request results and failures.
     */
    private static final String TAG = "VoteActivity";
    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Number of the next page to request. It starts at 1, goes up by one only after a non-empty
     * page arrives, and is reset to 1 by confirm and by the refresh event. For example, the first
     * load asks for page 1 and then sets 2, so the first load-more asks for page 2.
     */
    int pageId = 1;
    List<TaskRWList.ResponseBean> list;
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    LoadingDialog loadingDialog;
    String token;
    VoteAdapter voteAdapter;
    /**
     * Display tags such as "#经济 ", joined in click order to form the text of tv_category_list and
     * tv_category_list_main; it may hold only "#全部 ".
     */
    ArrayList<String> array;
    /**
     * Bare category values sent with each request, comma-joined; when empty an empty string is
     * sent.
     */
    ArrayList<String> paramsArray;
    TextView tvAll;
    TextView tvEconomic;
    TextView tvPolitical;
    TextView tvCulture;
    TextView tvSociety;
    TextView tvEcology;
    TextView tvNational;
    TextView tvGangaotai;
    TextView tvDiplomatic;
    TextView tv_category;
    TextView tv_category_list;
    TextView tv_category_list_main;
    TextView tv_organ;
    TextView tv_other;
    TextView tv_close_category;
    TextView tv_party_building;
    TextView tvConfirm;
    TextView tvCancel;
    /**
     * Container of the category panel; when shown, ll_task and rl_view are hidden, and the reverse
     * when it closes.
     */
    ViewGroup taskCategory;
    // The choices held when the panel was opened; cancel and close put them back.
    CategoryChoices choices;
    private View view;
    /**
     * Owner value read from the "owner" argument and passed with every list request.
     */
    private int mOwner;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Puts the owner into the arguments bundle. initView reads it back with
     * getArguments().getInt("owner"), so the fragment needs arguments set this way before its view
     * is created.
     */
    public static VoteSquaresFragment newInstance(int owner) {
        Bundle args = new Bundle();
        args.putInt("owner", owner);
        VoteSquaresFragment fragment = new VoteSquaresFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread. When the event asks for a refresh, it closes the panel without
     * restoring the saved choices, so the current selection stays in force, and reloads from page
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrrshEvent(RefreshIndexEvent event){
        if (event.isRefresh()){
            ll_task.setVisibility(View.VISIBLE);
            rl_view.setVisibility(View.VISIBLE);
            taskCategory.setVisibility(View.GONE);
            pageId = 1;
            reqRWList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The guard is needed because onCreateView runs again each time the view is recreated, and
        // EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The inflated view is cached and reused when the fragment view is recreated
        if (view == null){
            // Inflated only once. ButterKnife binding and initView run just on this first pass, so
            // the views, lists and adapter survive later view recreation.
            view = inflater.inflate(R.layout.vote_squares_fragment_layout,null, false);
            ButterKnife.bind(this,view);
            initView();
        }else {
            // A View can have only one parent. The cached view must be detached from the old
            // container before it is returned, or adding it to the new container would fail.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. Until this point, events keep reaching the
        // cached views even when the fragment's view is not attached.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds every field the rest of the class uses and ends with the first list request. The
     * lists are created before any click can touch them. CategoryChoices is built only after all
     * twelve toggles and both label views have been looked up, because it receives them. rl_view
     * is already set by the ButterKnife bind that runs just before.
     */
    private void initView() {
        array = new ArrayList<>();
        paramsArray = new ArrayList<>();
        loadingDialog = new LoadingDialog(getActivity());
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        taskCategory = (ViewGroup) view.findViewById(R.id.task_category);
        tvAll = (TextView) taskCategory.findViewById(R.id.tv_all);
        tvAll.setOnClickListener(this);
        tvEconomic = (TextView) taskCategory.findViewById(R.id.tv_economic);
        tvEconomic.setOnClickListener(this);
        tvPolitical = (TextView) taskCategory.findViewById(R.id.tv_political);
        tvPolitical.setOnClickListener(this);
        tvCulture = (TextView) taskCategory.findViewById(R.id.tv_culture);
        tvCulture.setOnClickListener(this);
        tvSociety = (TextView) taskCategory.findViewById(R.id.tv_society);
        tvSociety.setOnClickListener(this);
        tvEcology = (TextView) taskCategory.findViewById(R.id.tv_ecology);
        tvEcology.setOnClickListener(this);
        tvNational = (TextView) taskCategory.findViewById(R.id.tv_national);
        tvNational.setOnClickListener(this);
        tvGangaotai = (TextView) taskCategory.findViewById(R.id.tv_gangaotai);
        tvGangaotai.setOnClickListener(this);
        tvDiplomatic = (TextView) taskCategory.findViewById(R.id.tv_diplomatic);
        tvDiplomatic.setOnClickListener(this);
        tv_party_building = (TextView) taskCategory.findViewById(R.id.tv_party_building);
        tv_party_building.setOnClickListener(this);
        tv_category_list = (TextView) taskCategory.findViewById(R.id.tv_category_list);
        tv_category_list_main = (TextView) view.findViewById(R.id.tv_category_list_main);
        tv_organ = (TextView) taskCategory.findViewById(R.id.tv_organ);
        tv_organ.setOnClickListener(this);
        tv_other = (TextView) taskCategory.findViewById(R.id.tv_other);
        tv_other.setOnClickListener(this);
        choices = new CategoryChoices(new TextView[]{tvAll, tvEconomic, tvPolitical, tvCulture, tvSociety,
                tvEcology, tvNational, tvGangaotai, tvDiplomatic, tv_party_building, tv_organ, tv_other},
                tv_category_list, tv_category_list_main);
        tv_close_category = (TextView) taskCategory.findViewById(R.id.tv_close_category);
        tv_close_category.setOnClickListener(this);
        tv_category = (TextView) view.findViewById(R.id.tv_category);
        tv_category.setOnClickListener(this);
        // Needs the bundle set by newInstance; without arguments this call has nothing to read
        // from.
        mOwner = getArguments().getInt("owner");
        list = new ArrayList<>();
        // The token is read only here, so it stays fixed for as long as the cached view lives.
        token = SharedPreferenceModule.getInstance().getString("token");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        rl_view.setLayoutManager(layoutManager);
        reqRWList();
    }

    /**
     * Loads the first page for the current pageId and category filter. The filter is paramsArray
     * joined by commas, with no comma after the last item: ["经济","文化"] becomes "经济,文化", and an
     * empty list becomes "". The request runs on a new thread and its result is observed on the
     * main thread, because both callbacks change views.
     */
    private void reqRWList() {
        // Selected categories are sent as a comma-separated list
        StringBuilder stringBuilder = new StringBuilder("");
        if (paramsArray != null && !paramsArray.isEmpty()) {
            for (int i = 0; i < paramsArray.size(); i++) {
                if (i == paramsArray.size() - 1) {
                    stringBuilder.append(paramsArray.get(i));
                } else  {
                    stringBuilder.append(paramsArray.get(i)).append(",");
                }
            }
        }
        HttpClient.getInstance().service.voteInfoList2(token, "", pageId, mOwner, stringBuilder.toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VoteListBean>() {
                    @Override
                    public void accept(@NonNull VoteListBean voteListBean) throws Exception {
                        // Only a result of 1 changes the screen; any other result leaves the list
                        // as it is and is only logged.
                        if (voteListBean.getResult() == 1) {
                            if (voteListBean.getResponse() != null && !voteListBean.getResponse().isEmpty()) {
                                // Moves past the page just received so the next load-more asks for
                                // the following page.
                                pageId++;
                                ll_empty.setVisibility(View.GONE);
                                rl_view.setVisibility(View.VISIBLE);
                                // A new adapter is built on each first-page load, so a reload
                                // after confirm replaces the old items instead of appending to
                                // them. The load-more listener is bound to rl_view and calls
                                // reqRWList2.
                                voteAdapter = new VoteAdapter(voteListBean.getResponse());
                                voteAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        reqRWList2();
                                    }
                                },rl_view);
                                voteAdapter.setLoadMoreView(new CustomLoadMoreView());
                                // Following BaseQuickAdapter's behaviour, load-more stays off when
                                // the first page does not fill the RecyclerView, so a short list
                                // never triggers reqRWList2.
                                voteAdapter.disableLoadMoreIfNotFullPage();
                                voteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The item's data id and a status value are stored in
                                        // shared preferences, not in intent extras, before the
                                        // detail screen starts.
                                        SharedPreferenceModule.getInstance().setInt("voteId", voteAdapter.getItem(position).getDataId());
                                        // A nonzero status is stored as 1; otherwise the item's
                                        // part type is stored. For example, status 3 stores 1, and
                                        // status 0 with part type 2 stores 2.
                                        SharedPreferenceModule.getInstance().setInt("voteStatus",voteAdapter.getItem(position).getStatus()!=0 ? 1:voteAdapter.getItem(position).getPartType());
                                        ActivityUtils.startActivity(getActivity(), VoteDescActivity.class);
                                    }
                                });
                                rl_view.setAdapter(voteAdapter);
                            } else {
                                // An empty or missing page shows the empty view and leaves pageId
                                // unchanged.
                                ll_empty.setVisibility(View.VISIBLE);
                                rl_view.setVisibility(View.GONE);
                            }
                        }
                        L.v(TAG,"请求投票列表"+voteListBean.getMessage() +"==="+voteListBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A network or parse failure also shows the empty view in place of the
                        // list.
                        ll_empty.setVisibility(View.VISIBLE);
                        rl_view.setVisibility(View.GONE);
                        L.v(TAG,"请求投票列表失败"+throwable);
                    }
                });
    }

    /**
     * Fetches the next page with the same comma-joined filter and appends it to the current
     * voteAdapter. It is only reached through the load-more listener installed in reqRWList, so
     * voteAdapter has already been created.
     */
    private void reqRWList2() {
        StringBuilder stringBuilder = new StringBuilder("");
        if (paramsArray != null && !paramsArray.isEmpty()) {
            for (int i = 0; i < paramsArray.size(); i++) {
                if (i == paramsArray.size() - 1) {
                    stringBuilder.append(paramsArray.get(i));
                } else  {
                    stringBuilder.append(paramsArray.get(i)).append(",");
                }
            }
        }
        HttpClient.getInstance().service.voteInfoList2(token, "", pageId, mOwner, stringBuilder.toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VoteListBean>() {
                    @Override
                    public void accept(@NonNull VoteListBean voteListBean) throws Exception {
                        if (voteListBean.getResult() == 1) {
                            if (voteListBean.getResponse() != null && voteListBean.getResponse().size() > 0) {
                                // New items are appended and the loading footer is cleared before
                                // pageId moves on. With pageId 2, page 2 is added and pageId
                                // becomes 3.
                                voteAdapter.addData(voteListBean.getResponse());
                                voteAdapter.loadMoreComplete();
                                pageId++;
                            } else {
                                // An empty page marks the end of the list, so the adapter stops
                                // asking for more.
                                voteAdapter.loadMoreEnd();
                            }
                            voteAdapter.notifyDataSetChanged();
                        }
                        L.v(TAG,"请求投票列表"+voteListBean.getMessage() +"==="+voteListBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Marks the load as failed so it can be retried; pageId is unchanged, so a
                        // retry asks for the same page.
                        voteAdapter.loadMoreFail();
                        L.v(TAG,"请求投票列表失败"+throwable);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_category:
                // Saves the current selection before the panel opens, so that cancel or close can
                // put it back.
                choices.save(array, paramsArray);
                ll_task.setVisibility(View.GONE);
                rl_view.setVisibility(View.GONE);
                taskCategory.setVisibility(View.VISIBLE);
                break;
            // Cancel and close hide the panel and restore the choices saved when it was opened.
            case R.id.tv_close_category:
            case R.id.tv_cancel:
                choices.restore(array, paramsArray);
                ll_task.setVisibility(View.VISIBLE);
                rl_view.setVisibility(View.VISIBLE);
                taskCategory.setVisibility(View.GONE);
                break;
            // Keeps the choices made in the panel, resets to page 1 and reloads, which builds a
            // new adapter with the new filter.
            case R.id.tv_confirm:
                ll_task.setVisibility(View.VISIBLE);
                rl_view.setVisibility(View.VISIBLE);
                taskCategory.setVisibility(View.GONE);
                pageId =1;
                reqRWList();
                break;
            // Selecting "all" clears both lists and every other toggle, leaving "#全部 " as the only
            // tag and an empty filter, so the next confirm sends "". Deselecting it removes only
            // that tag.
            case R.id.tv_all:
                if (view.isSelected()){
                    array.remove("#全部 ");
                    tvAll.setSelected(false);
                }else {
                    array.clear();
                    paramsArray.clear();
                    array.add("#全部 ");
                    tvAll.setSelected(true);
                    tvDiplomatic.setSelected(false);
                    tvGangaotai.setSelected(false);
                    tvNational.setSelected(false);
                    tvEcology.setSelected(false);
                    tvCulture.setSelected(false);
                    tvPolitical.setSelected(false);
                    tv_other.setSelected(false);
                    tvSociety.setSelected(false);
                    tv_organ.setSelected(false);
                    tv_party_building.setSelected(false);
                    tvEconomic.setSelected(false);
                }
                // Label text is the tags joined with nothing between them; each tag already ends
                // in a space. For example, ["#经济 ","#文化 "] gives "#经济 #文化 ".
                StringBuilder stringBuilder = new StringBuilder("");
                if (array != null && !array.isEmpty()) {
                    for (int i = 0; i < array.size(); i++) {
                        stringBuilder.append(array.get(i));
                    }
                }
                tv_category_list.setText(stringBuilder.toString());
                tv_category_list_main.setText(stringBuilder);
                break;
            // Pattern shared by every category toggle. The view's selected flag decides whether to
            // remove or add. Adding also clears the "all" toggle and drops its "#全部 " tag. Because
            // adding does not check for an existing entry, the flag must match the lists, or the
            // tag and value would be added twice.
            case R.id.tv_economic:
                if (view.isSelected()){
                    paramsArray.remove("经济");
                    array.remove("#经济 ");
                    tvEconomic.setSelected(false);
                }else {
                    tvAll.setSelected(false);
                    array.add("#经济 ");
                    paramsArray.add("经济");
                    if (array.contains("#全部 ")){
                        array.remove("#全部 ");
                    }
                    tvEconomic.setSelected(true);
                }
                StringBuilder stringBuilder2 = new StringBuilder("");
                if (array != null && !array.isEmpty()) {
                    for (int i = 0; i < array.size(); i++) {
                        stringBuilder2.append(array.get(i));
                    }
                }
                tv_category_list.setText(stringBuilder2.toString());
                tv_category_list_main.setText(stringBuilder2);
                break;
            // Same toggle pattern as the economic button, for the value "政治"; tags appear in the
            // labels in the order they were clicked.
            case R.id.tv_political:
                if (view.isSelected()){
                    paramsArray.remove("政治");
                    array.remove("#政治 ");
                    tvPolitical.setSelected(false);
                }else {
                    tvAll.setSelected(false);
                    paramsArray.add("政治");
                    array.add("#政治 ");
                    if (array.contains("#全部 ")){
                        array.remove("#全部 ");
                    }
                    tvPolitical.setSelected(true);
                }
                StringBuilder stringBuilder3 = new StringBuilder("");
                if (array != null && !array.isEmpty()) {
                    for (int i = 0; i < array.size(); i++) {
                        stringBuilder3.append(array.get(i));
                    }
                }
                tv_category_list.setText(stringBuilder3.toString());
                tv_category_list_main.setText(stringBuilder3);
                break;
            // Same toggle pattern, for "文化" and its tag "#文化 ".
            case R.id.tv_culture:
                if (view.isSelected()){
                    paramsArray.remove("文化");
                    array.remove("#文化 ");
                    tvCulture.setSelected(false);
                }else {
                    tvAll.setSelected(false);
                    array.add("#文化 ");
                    paramsArray.add("文化");
                    if (array.contains("#全部 ")){
                        array.remove("#全部 ");
                    }
                    tvCulture.setSelected(true);
                }
                StringBuilder stringBuilder4 = new StringBuilder("");
                if (array != null && !array.isEmpty()) {
                    for (int i = 0; i < array.size(); i++) {
                        stringBuilder4.append(array.get(i));
                    }
                }
                tv_category_list.setText(stringBuilder4.toString());
                tv_category_list_main.setText(stringBuilder4);
                break;
            // Same toggle pattern, for "社会"; removal takes out the tag first and then the value,
            // and the order does not matter because the two lists are independent.
            case R.id.tv_society:
                if (view.isSelected()){
                    array.remove("#社会 ");
                    paramsArray.remove("社会");
                    tvSociety.setSelected(false);
                }else {
                    tvAll.setSelected(false);
                    array.add("#社会 ");
                    paramsArray.add("社会");
                    if (array.contains("#全部 ")){
                        array.remove("#全部 ");
                    }
                    tvSociety.setSelected(true);
                }
                StringBuilder stringBuilder5 = new StringBuilder("");
                if (array != null && !array.isEmpty()) {
                    for (int i = 0; i < array.size(); i++) {
                        stringBuilder5.append(array.get(i));
                    }
                }
                tv_category_list.setText(stringBuilder5.toString());
                tv_category_list_main.setText(stringBuilder5);
                break;
            // Same toggle pattern, for "生态".
            case R.id.tv_ecology:
                if (view.isSelected()){
                    paramsArray.remove("生态");
                    array.remove("#生态 ");
                    tvEcology.setSelected(false);
                }else {
                    tvAll.setSelected(false);
                    array.add("#生态 ");
                    paramsArray.add("生态");
                    if (array.contains("#全部 ")){
                        array.remove("#全部 ");
                    }
                    tvEcology.setSelected(true);
                }
                StringBuilder stringBuilder6 = new StringBuilder("");
                if (array != null && !array.isEmpty()) {
                    for (int i = 0; i < array.size(); i++) {
                        stringBuilder6.append(array.get(i));
                    }
                }
                tv_category_list.setText(stringBuilder6.toString());
                tv_category_list_main.setText(stringBuilder6);
                break;
            // Same toggle pattern, for "国防".
            case R.id.tv_national:
                if (view.isSelected()){
                    paramsArray.remove("国防");
                    array.remove("#国防 ");
                    tvNational.setSelected(false);
                }else {
                    tvAll.setSelected(false);
                    array.add("#国防 ");
                    paramsArray.add("国防");
                    if (array.contains("#全部 ")){
                        array.remove("#全部 ");
                    }
                    tvNational.setSelected(true);
                }
                StringBuilder stringBuilder7 = new StringBuilder("");
                if (array != null && !array.isEmpty()) {
                    for (int i = 0; i < array.size(); i++) {
                        stringBuilder7.append(array.get(i));
                    }
                }
                tv_category_list.setText(stringBuilder7.toString());
                tv_category_list_main.setText(stringBuilder7);
                break;
            // Same toggle pattern, for "港澳台".
            case R.id.tv_gangaotai:
                if (view.isSelected()){
                    array.remove("#港澳台 ");
                    paramsArray.remove("港澳台");
                    tvGangaotai.setSelected(false);
                }else {
                    tvAll.setSelected(false);
                    paramsArray.add("港澳台");
                    array.add("#港澳台 ");
                    if (array.contains("#全部 ")){
                        array.remove("#全部 ");
                    }
                    tvGangaotai.setSelected(true);
                }
                StringBuilder stringBuilder8 = new StringBuilder("");
                if (array != null && !array.isEmpty()) {
                    for (int i = 0; i < array.size(); i++) {
                        stringBuilder8.append(array.get(i));
                    }
                }
                tv_category_list.setText(stringBuilder8.toString());
                tv_category_list_main.setText(stringBuilder8);
                break;
            // Same toggle pattern, for "外交".
            case R.id.tv_diplomatic:
                if (view.isSelected()){
                    array.remove("#外交 ");
                    paramsArray.remove("外交");
                    tvDiplomatic.setSelected(false);
                }else {
                    tvAll.setSelected(false);
                    array.add("#外交 ");
                    paramsArray.add("外交");
                    if (array.contains("#全部 ")){
                        array.remove("#全部 ");
                    }
                    tvDiplomatic.setSelected(true);
                }
                StringBuilder stringBuilder9 = new StringBuilder("");
                if (array != null && !array.isEmpty()) {
                    for (int i = 0; i < array.size(); i++) {
                        stringBuilder9.append(array.get(i));
                    }
                }
                tv_category_list.setText(stringBuilder9.toString());
                tv_category_list_main.setText(stringBuilder9);
                break;
            // Same toggle pattern, for "党建".
            case R.id.tv_party_building:
                if (view.isSelected()){
                    array.remove("#党建 ");
                    paramsArray.remove("党建");
                    tv_party_building.setSelected(false);
                }else {
                    tvAll.setSelected(false);
                    array.add("#党建 ");
                    paramsArray.add("党建");
                    if (array.contains("#全部 ")){
                        array.remove("#全部 ");
                    }
                    tv_party_building.setSelected(true);
                }
                StringBuilder stringBuilder10 = new StringBuilder("");
                if (array != null && !array.isEmpty()) {
                    for (int i = 0; i < array.size(); i++) {
                        stringBuilder10.append(array.get(i));
                    }
                }
                tv_category_list.setText(stringBuilder10.toString());
                tv_category_list_main.setText(stringBuilder10);
                break;
            // Same toggle pattern, for "机关".
            case R.id.tv_organ:
                if (view.isSelected()){
                    paramsArray.remove("机关");
                    array.remove("#机关 ");
                    tv_organ.setSelected(false);
                }else {
                    tvAll.setSelected(false);
                    array.add("#机关 ");
                    paramsArray.add("机关");
                    if (array.contains("#全部 ")){
                        array.remove("#全部 ");
                    }
                    tv_organ.setSelected(true);
                }
                StringBuilder stringBuilder11 = new StringBuilder("");
                if (array != null && !array.isEmpty()) {
                    for (int i = 0; i < array.size(); i++) {
                        stringBuilder11.append(array.get(i));
                    }
                }
                tv_category_list.setText(stringBuilder11.toString());
                tv_category_list_main.setText(stringBuilder11);
                break;
            // Same toggle pattern, for "其他". Like every other toggle, it only updates the lists
            // and labels; nothing is requested until confirm is pressed.
            case R.id.tv_other:
                if (view.isSelected()){
                    array.remove("#其他 ");
                    paramsArray.remove("其他");
                    tv_other.setSelected(false);
                }else {
                    tvAll.setSelected(false);
                    array.add("#其他 ");
                    paramsArray.add("其他");
                    if (array.contains("#全部 ")){
                        array.remove("#全部 ");
                    }
                    tv_other.setSelected(true);
                }
                StringBuilder stringBuilder12 = new StringBuilder("");
                if (array != null && !array.isEmpty()) {
                    for (int i = 0; i < array.size(); i++) {
                        stringBuilder12.append(array.get(i));
                    }
                }
                tv_category_list.setText(stringBuilder12.toString());
                tv_category_list_main.setText(stringBuilder12);
                break;
        }
    }

}
