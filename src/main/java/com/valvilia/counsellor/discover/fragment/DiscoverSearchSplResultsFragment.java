/*
 * Shows a paged list of expert search results for the name, desc and type passed in the fragment's
 * arguments. The first time the view is created, initView reads the user's type, id and token from
 * SharedPreferenceModule and calls reqResult for page 1. On success, reqResult builds a fresh
 * adapter, sets pageIndex to 2 and shows the result count. Scrolling to the end calls reqResult2,
 * which appends each further page and advances pageIndex. A tap on a result stores the expert id
 * and a showType in preferences, then opens the activity that matches the item's type.
 */
package com.valvilia.counsellor.discover.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.discover.adapter.DiscoverSearchSplResultsAdapter2;
import com.valvilia.counsellor.entity.SplList2;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.CounselorActivity;
import com.valvilia.counsellor.task.activity.CounselorActivity2;
import com.valvilia.counsellor.task.activity.CounselorActivity3;
import com.valvilia.counsellor.task.activity.CounselorActivity4;
import com.valvilia.counsellor.task.activity.SpecialistActivity;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DiscoverSearchSplResultsFragment extends BaseFragment {
    /**
     * Tag passed to L.v for every log line in this fragment.
     */
    private static final String TAG = "DiscoverSearchSplResultsFragment";
    View view;
    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    @BindView(R.id.tv_size)
    TextView tv_size;

    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;

    /**
     * Page number sent with the next expertlist request: 1 for the first load, 2 once the first
     * page arrives, then one higher after each non-empty extra page.
     */
    int pageIndex=1;

    String token;

    DiscoverSearchSplResultsAdapter2 discoverSearchSplResultsAdapter;

    /**
     * Created in onCreate through initData, so it exists before initView starts the first request;
     * reqResult adds the first page to it and the item-click handler reads from it.
     */
    List<SplList2.ResponseBean.ExpertInfoJsonListBean> splList;
    /**
     * Total hit count from the response's number field, formatted into tv_size; reqResult2 also
     * updates it but does not redraw the label.
     */
    int searchSize;
    String name;
    String desc;
    int type;

    /**
     * Read from preferences in initView and compared with a clicked item's type and dataId to
     * decide showType.
     */
    int userType;
    int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the already inflated view, detaching it from its previous parent
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent != null){
                parent.removeView(view);
            }
        } else {
            // Inflation, binding and initView happen only on the first call, so the search request
            // also runs just once; later calls hand back the same view without fetching again.
            view = inflater.inflate(R.layout.discover_search_spl_results_fragment_layout,
                    null, false);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    public void initView() {
        userType = SharedPreferenceModule.getInstance().getInt("userType");
        userId = SharedPreferenceModule.getInstance().getInt("userId");
        // Resets paging so the first request always asks for page 1.
        pageIndex=1;
        tv_title_name.setText("搜索结果");
        token = SharedPreferenceModule.getInstance().getString("token");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(manager);

        // getArguments() must not be null. A missing string key gives null and a missing type
        // gives 0, and these values go into the request unchanged.
        name = getArguments().getString("name");
        desc = getArguments().getString("desc");
        type = getArguments().getInt("type");

        reqResult();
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

    public void reqResult(){
        L.v(TAG,"="+name+"="+desc+"="+type);
        // The network call is subscribed on a new thread and observed on the main thread, so the
        // callbacks below may touch views directly.
        HttpClient.getInstance().service.expertlist(token,type,name,desc,pageIndex)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SplList2>() {
                    @Override
                    public void accept(@NonNull SplList2 splList2) throws Exception {
                            // Only result 1 counts as success; any other value skips every view
                            // update and is just logged below.
                            if(splList2.getResult()==1){
                                // The first page is loaded, so the next request (from load-more)
                                // asks for page 2.
                                pageIndex=2;
                                searchSize=splList2.getResponse().getNumber();
                                splList.addAll(splList2.getResponse().getExpertInfoJsonList());
                                // The hint layout is shown only when the first page comes back
                                // empty.
                                if(splList.size()>0){
                                    ll_hint.setVisibility(View.GONE);
                                }else{
                                    ll_hint.setVisibility(View.VISIBLE);
                                }

                                // A new adapter is built on each successful first load, and both
                                // listeners are attached before it is set on brl_view.
                                discoverSearchSplResultsAdapter = new DiscoverSearchSplResultsAdapter2(splList);
                                // Load-more is bound to brl_view, so reaching the end of the list
                                // calls reqResult2 for the page in pageIndex.
                                discoverSearchSplResultsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        reqResult2();
                                    }
                                }, brl_view);

                                discoverSearchSplResultsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                        // The expert id goes into shared preferences rather than
                                        // the Bundle, so the opened activity must read it from
                                        // there.
                                        SharedPreferenceModule.getInstance().setInt("expertId", splList.get(position).getDataId());
                                        // showType is 2 only when the tapped entry has both the
                                        // user's own id and user type; for example, userId 15 and
                                        // userType 1 match an item with dataId 15 and type 1,
                                        // while dataId 15 with type 3 gives 0.
                                        if (userId==splList.get(position).getDataId()&&userType==splList.get(position).getType()){
                                            SharedPreferenceModule.getInstance().setInt("showType",2);
                                        }else{
                                            SharedPreferenceModule.getInstance().setInt("showType",0);
                                        }

                                        // Types 1, 2 and 7 open CounselorActivity with expertType
                                        // in the Bundle. Type 0 opens SpecialistActivity, 3 opens
                                        // CounselorActivity3, 4 opens CounselorActivity2 and 5
                                        // opens CounselorActivity4, each with just isCollect. Any
                                        // other type, such as 6, opens nothing.
                                        switch (splList.get(position).getType()) {
                                            case 0:
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("isCollect",splList.get(position).getIsCollect());
                                                ActivityUtils.startActivity(bundle,getActivity(), SpecialistActivity.class);
                                                break;
                                            case 1:
                                            case 2:

                                                Bundle bundle1 = new Bundle();
                                                bundle1.putInt("expertType",splList.get(position).getType());
                                                bundle1.putInt("isCollect",splList.get(position).getIsCollect());
                                                ActivityUtils.startActivity(bundle1,getActivity(), CounselorActivity.class);
                                                break;
                                            case 3:
                                                Bundle bundle2 = new Bundle();
                                                bundle2.putInt("isCollect",splList.get(position).getIsCollect());
                                                ActivityUtils.startActivity(bundle2,getActivity(), CounselorActivity3.class);
                                                break;
                                            case 4:
                                                Bundle bundle3 = new Bundle();
                                                bundle3.putInt("isCollect",splList.get(position).getIsCollect());
                                                ActivityUtils.startActivity(bundle3,getActivity(), CounselorActivity2.class);
                                                break;

                                            case 5:
                                                Bundle bundle4 = new Bundle();
                                                bundle4.putInt("isCollect",splList.get(position).getIsCollect());
                                                ActivityUtils.startActivity(bundle4,getActivity(),CounselorActivity4.class);
                                                break;
                                            case 7:
                                                Bundle bundle5 = new Bundle();
                                                bundle5.putInt("expertType",splList.get(position).getType());
                                                bundle5.putInt("isCollect",splList.get(position).getIsCollect());
                                                ActivityUtils.startActivity(bundle5,getActivity(), CounselorActivity.class);
                                                break;
                                        }

                                    }
                                });

                                brl_view.setAdapter(discoverSearchSplResultsAdapter);
                                // The search_size string is filled with the count, then
                                // CustomizedUtil.matcherSearchTitle gets the main color, that text
                                // and the count as a string, and its result becomes the label.
                                String sizeStr=String.format(getActivity().getString(R.string.search_size),searchSize);
                                tv_size.setText(CustomizedUtil.matcherSearchTitle(getResources().getColor(R.color.main_color),sizeStr,searchSize+""));
                            }
                            L.v(TAG, "搜索"+splList2.getMessage()+"==="+splList2.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed first request is only logged: no adapter is set, and the hint
                        // and count keep their previous state.
                        L.v(TAG, "搜索失败"+throwable);
                    }
                });
    }


    /**
     * Fetches the page in pageIndex and appends it. It relies on discoverSearchSplResultsAdapter
     * being set, which holds because only the load-more listener created in reqResult calls it.
     */
    public void reqResult2(){
        L.v(TAG,"="+name+"="+desc+"="+type);
        HttpClient.getInstance().service.expertlist(token,type,name,desc,pageIndex)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SplList2>() {
                    @Override
                    public void accept(@NonNull SplList2 splList2) throws Exception {
                        if(splList2.getResult()==1){
                            searchSize=splList2.getResponse().getNumber();
                            // An empty page ends paging with loadMoreEnd and leaves pageIndex
                            // unchanged; a non-empty one is appended, and paging moves on.
                            if(splList2.getResponse().getExpertInfoJsonList().size()>0){
                                discoverSearchSplResultsAdapter.addData(splList2.getResponse().getExpertInfoJsonList());
                                // Raises pageIndex by one; for example, after page 2 is appended
                                // it becomes 3.
                                pageIndex=++pageIndex;
                                discoverSearchSplResultsAdapter.loadMoreComplete();
                            } else {
                                discoverSearchSplResultsAdapter.loadMoreEnd();
                            }
                            discoverSearchSplResultsAdapter.notifyDataSetChanged();
                        } else {
                            // On a non-success result, pageIndex stays the same, so the retry that
                            // loadMoreFail allows asks for the same page again.
                            discoverSearchSplResultsAdapter.loadMoreFail();
                        }
                        L.v(TAG, "搜索"+splList2.getMessage()+"==="+splList2.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "搜索失败"+throwable);
                        // A network error also marks load-more as failed, so the same page can be
                        // retried.
                        discoverSearchSplResultsAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Bound through the generated view binding; only the back button is routed here, and it calls
     * onBack.
     */
    @OnClick({R.id.iv_back})
    public void click(View view){
        if (view.getId()==R.id.iv_back){
            onBack();
        }
    }
}
