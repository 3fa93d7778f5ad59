/*
 * Shows a list of resources fetched from the server and opens a chosen one in a DWebViewFragment.
 * onCreateView inflates and binds the layout only on its first call and reuses that view
 * afterwards, so initView and the request in reqInfo run once per fragment instance. reqInfo loads
 * the list with the stored token, builds a LabResAdapter over lList and wires item clicks. Items
 * with resourcesStatus 0 first show an IsOpenDialog, and others open at once. The two title tabs
 * only toggle the list's visibility and the header styling, and onDestroy cancels a pending
 * request.
 */
package com.valvilia.counsellor.personage.fragment;

import android.graphics.Color;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.ResLib;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.personage.adapter.LabResAdapter;
import com.valvilia.counsellor.personage.view.IsOpenDialog;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LabFragment extends BaseFragment {
    private static final String TAG = "LabFragment";
    /**
     * Kept after the view is destroyed, so onCreateView can return the same bound view instead of
     * inflating again.
     */
    private View view;
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    @BindView(R.id.tv_list)
    TextView tv_list;
    @BindView(R.id.tv_resource)
    TextView tv_resource;
    @BindView(R.id.ll_title_layout)
    LinearLayout ll_title_layout;

    String token;
    LabResAdapter lAdapter;
    /**
     * Backs the adapter, and item click positions index into this same list.
     */
    List<ResLib.ResponseBean> lList = new ArrayList<>();

    IsOpenDialog isOpenDialog;
    /**
     * Handle of the list request, cancelled in onDestroy.
     */
    private Disposable reqDisposable;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a repeat call the cached view may still be attached to its old container. It is
        // removed first because adding a view that already has a parent throws
        // IllegalStateException.
        if (view != null){
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }else {
            // First call only: inflate with no parent, fill the @BindView fields, then start
            // loading.
            view = inflater.inflate(R.layout.activity_lib_layout, null, false);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    private void initView() {
        // The token must be read before reqInfo, which sends it with the request.
        token = SharedPreferenceModule.getInstance().getString("token");


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(layoutManager1);

        reqInfo();

    }

    private void reqInfo() {
        // The request runs on a new thread and its result is delivered on the main thread, so both
        // callbacks can touch views directly.
        reqDisposable = HttpClient.getInstance().service.reqResLib(token, 1).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResLib>() {
                    @Override
                    public void accept(@NonNull ResLib response) throws Exception {
                        // Only a result of 1 fills the list. Any other result just falls through
                        // to the log line below.
                        if (response.getResult() == 1){
                            lList.addAll(response.getResponse());
                            lAdapter = new LabResAdapter(lList);
                            lAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Status 0 asks the user through IsOpenDialog first and only
                                    // opens the resource when its go() callback fires. Any other
                                    // status opens it directly. Both paths pass the item's URL and
                                    // name under the keys url and name.
                                    if (lList.get(position).getResourcesStatus() == 0){
                                        isOpenDialog = new IsOpenDialog(getActivity());
                                        isOpenDialog.setOpenResourceListener(new IsOpenDialog.OnOpenResourceListener() {
                                            @Override
                                            public void go() {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url", lList.get(position).getResourcesUrl());
                                                bundle.putString("name", lList.get(position).getResourcesName());
                                                DWebViewFragment dWebView = new DWebViewFragment();
                                                dWebView.setArguments(bundle);
                                                MainActivity.switchFragment(dWebView);
                                            }
                                        });
                                        isOpenDialog.show();
                                    }else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", lList.get(position).getResourcesUrl());
                                        bundle.putString("name", lList.get(position).getResourcesName());
                                        DWebViewFragment dWebView = new DWebViewFragment();
                                        dWebView.setArguments(bundle);
                                        MainActivity.switchFragment(dWebView);
                                    }

                                }
                            });
                            // The adapter is created and attached only after data arrives, so the
                            // list shows nothing until then.
                            rl_view.setAdapter(lAdapter);

                        }
                        // Logged for every response, whatever its result.
                        L.v(TAG,"获取资源列表"+response.getMessage()+"==="+response.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A failed request is only logged, and the list stays empty with no retry.
                        L.v(TAG,"获取资源列表失败"+throwable);
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Null if the view was never created. Disposing stops the callbacks from running against
        // this fragment after it is destroyed.
        if (reqDisposable != null) {
            reqDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back,R.id.tv_list,R.id.tv_resource})
    public void click(View v){
        // Selecting tv_list hides the list, and selecting tv_resource shows it. Each one swaps the
        // header background, gives the chosen tab the highlight color and turns the other white.
        // Neither reloads the data.
        switch (v.getId()){
            case R.id.iv_back:
                onBack();
                break;
            case R.id.tv_list:
                rl_view.setVisibility(View.GONE);
                ll_title_layout.setBackgroundResource(R.drawable.tabbar_found_expert);
                tv_list.setTextColor(Color.parseColor("#f5a649"));
                tv_resource.setTextColor(Color.parseColor("#ffffff"));
                break;
            case R.id.tv_resource:
                rl_view.setVisibility(View.VISIBLE);
                ll_title_layout.setBackgroundResource(R.drawable.tabbar_found_resource);
                tv_list.setTextColor(Color.parseColor("#ffffff"));
                tv_resource.setTextColor(Color.parseColor("#f5a649"));
                break;
        }
    }
}
