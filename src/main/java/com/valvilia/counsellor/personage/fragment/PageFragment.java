/*
 * Lists the user's electronic certificates and opens a selected one full-screen in PageFragment2.
 * Unlike LabFragment, onCreateView inflates and binds a new view every time, then initView sets
 * the title, reads the token and starts reqList. reqList fetches the list and switches the hint
 * views by whether the list is empty. It then builds a PageAdapter whose item clicks pass the
 * certificate's image URL under iconUrl. onDestroyView cancels the request, since each new view
 * starts its own.
 */
package com.valvilia.counsellor.personage.fragment;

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
import com.valvilia.counsellor.entity.PageBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.personage.adapter.PageAdapter;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PageFragment extends BaseFragment {
    private static final String TAG = "PageFragment";
    private View view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    String token;
    PageAdapter pageAdapter;
    private Disposable disposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.page_fragment_layout,null,false);
        ButterKnife.bind(this, view);
        // initData does nothing. initView must run after binding because it writes to the bound
        // views.
        initData();
        initView();
        return view;
    }



    private void initView() {
        tv_title_name.setText("我的电子证书");
        // The token is read here, before reqList sends it.
        token = SharedPreferenceModule.getInstance().getString("token");

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(layoutManager1);
        reqList();
    }

    private void reqList() {
        disposable = HttpClient.getInstance().service.userElecCard(token).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PageBean>() {
                    @Override
                    public void accept(@NonNull PageBean pageBean) throws Exception {
                        // Only result 1 updates the views. Other results are only logged below.
                        if (pageBean.getResult() == 1){
                            // A non-empty list hides ll_hint and shows tv_hint, and an empty one
                            // does the reverse. With 0 certificates, ll_hint is the visible one.
                            if (pageBean.getResponse().size() > 0){
                                ll_hint.setVisibility(View.GONE);
                                tv_hint.setVisibility(View.VISIBLE);
                            }else {
                                ll_hint.setVisibility(View.VISIBLE);
                                tv_hint.setVisibility(View.GONE);
                            }
                            // The adapter is built on the response list itself, and the click
                            // listener reads that same list, so index i matches the tapped row.
                            pageAdapter = new PageAdapter(pageBean.getResponse());
                            pageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("iconUrl",pageBean.getResponse().get(i).getImgUrl());
                                    PageFragment2 pf2 = new PageFragment2();
                                    pf2.setArguments(bundle);
                                    MainActivity.switchFragment(pf2);
                                }
                            });
                            rl_view.setAdapter(pageAdapter);
                        }
                        L.v(TAG,"获取证书"+pageBean.getMessage()+"==="+pageBean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Failure is only logged, and the views keep their layout defaults.
                        L.v(TAG,"获取证书失败"+throwable);
                    }
                });
    }

    private void initData() {
    }

    @Override
    public void onDestroyView() {
        // Disposed with the view rather than the fragment, because each onCreateView makes a new
        // view and a new request. Nulling the field marks that nothing is pending.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.iv_back)
    public void click(View v){
        if (v.getId() == R.id.iv_back){
            onBack();
        }
    }
}
