/*
 * Discover home screen: it loads recommended experts with the stored token and lists them, routes
 * a tapped expert to a detail screen chosen by expert type, and hands search criteria to
 * DiscoverSearchSplResultsFragment. The root view is inflated and bound once, then reused, so the
 * first load happens once per fragment instance. dList, dAdapter and reqDisposable are shared
 * between reqList, its callbacks and onDestroy. checkType is written by the type picker and read
 * when a search starts, so the search uses the last confirmed pick or 8 ("全部") if none was made.
 */
package com.valvilia.counsellor.discover.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.discover.adapter.DiscoverRecommendedAdapter;
import com.valvilia.counsellor.entity.DiscoverSplBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.message.MyMessageActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.CounselorActivity;
import com.valvilia.counsellor.task.activity.CounselorActivity2;
import com.valvilia.counsellor.task.activity.CounselorActivity3;
import com.valvilia.counsellor.task.activity.CounselorActivity4;
import com.valvilia.counsellor.task.activity.SpecialistActivity;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.MyRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：发现主页
 **/
public class DiscoverFragment extends BaseFragment {
    private static final String TAG = "DiscoverFragment";
    /**
     * Cached root view, kept across onCreateView calls so that inflation, binding and loading run
     * only the first time.
     */
    private View view;

    @BindView(R.id.tv_switch_name)
    TextView tv_switch_name;//搜索类型
    @BindView(R.id.et_name)
    EditText et_name;//名称
    @BindView(R.id.et_desc)
    EditText et_desc;//概述
    @BindView(R.id.mrl_view)
    MyRecyclerView mrl_view;//推荐列表
    @BindView(R.id.rl_recommend)
    RelativeLayout rl_recommend;//推荐列表

    /**
     * userType, userId and token are read from shared preferences in initView; the two ids are
     * compared with a tapped item to detect the user's own entry.
     */
    int userType;
    int userId;
    String token;
    /**
     * Backs the adapter; it is created in initData and cleared at the start of every reqList.
     */
    List<DiscoverSplBean.ResponseBean> dList;
    /**
     * Null until the first non-empty response; each successful load builds a new adapter over
     * dList.
     */
    DiscoverRecommendedAdapter dAdapter;
    /**
     * Holds the single in-flight recommendation request so that it can be disposed on reload or
     * destroy.
     */
    private Disposable reqDisposable;


    /**
     * Picker entries, rebuilt from nameList on each open and indexed by the picker's selected
     * position.
     */
    List<String> list;//数据源
    /**
     * The order here must match the position-to-code switch in initCustomOptionPicker, for example
     * index 2 "馆员" maps to code 7.
     */
    String[] nameList = {"全部", "参事", "馆员", "特约研究员", "参事室人员", "部委人员", "行业专家", "其他"};//选项名称
    //8:全部,1:参事,7:馆员,2:特约研究员,3:参事室人员,4:部委人员,0:行业专家,5:其他
    int checkType = 8;//选择的专家类型
    /**
     * Replaced on every open; its button listeners and selection callback read this field, so they
     * act on the most recently built picker.
     */
    private OptionsPickerView pvCustomOptions;

    /**
     * name and desc hold the trimmed field text captured when a search starts.
     */
    String name;
    String desc;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Disposing stops the pending request's callbacks, so they cannot touch views after the
        // fragment is destroyed.
        if (reqDisposable != null) {
            reqDisposable.dispose();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On reuse, the cached view is detached from its old parent first, because Android throws
        // IllegalStateException when a view that already has a parent is added again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {


            // Inflated without a root and not attached, leaving attachment to the fragment
            // machinery.
            view = inflater.inflate(R.layout.discover_fragment_layout, null, false);
            ButterKnife.bind(this, view);

            // initData must run before initView, since initView calls reqList, which calls
            // dList.clear() and would throw on a null list.
            initData();
            initView();
        }
        return view;
    }


    private void initView() {
        // The credentials are read before reqList so that the request carries the stored token.
        userType = SharedPreferenceModule.getInstance().getInt("userType");
        userId = SharedPreferenceModule.getInstance().getInt("userId");
        token = SharedPreferenceModule.getInstance().getString("token");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrl_view.setLayoutManager(layoutManager);
        mrl_view.setNestedScrollingEnabled(false);
        reqList();
    }

    /**
     * Clears the list and refreshes any existing adapter so that old rows disappear at once. It
     * then disposes the previous request, so only the latest response appends to dList and two
     * replies cannot both add rows. The network call runs on a new thread and results arrive on
     * the main thread, where the views are changed.
     */
    private void reqList() {
        dList.clear();
        if (dAdapter != null) {
            dAdapter.notifyDataSetChanged();
        }
        if (reqDisposable != null) {
            reqDisposable.dispose();
        }
        reqDisposable = HttpClient.getInstance().service.selectRecommExp(token)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DiscoverSplBean>() {
                    @Override
                    public void accept(@NonNull DiscoverSplBean bean) throws Exception {
                        // Only result 1 counts as success. Any other result leaves the list empty
                        // and the section's visibility as it was.
                        if (bean.getResult() == 1) {
                            if ((bean.getResponse() == null || bean.getResponse().isEmpty())) {
                                // An empty or null response hides the whole recommend section.
                                // A later non-empty response makes it visible again.
                                rl_recommend.setVisibility(View.GONE);
                            } else {
                                rl_recommend.setVisibility(View.VISIBLE);
                                // A fresh adapter is built over the same dList and installed on
                                // each successful load, with its click listener attached before
                                // setAdapter.
                                dList.addAll(bean.getResponse());
                                dAdapter = new DiscoverRecommendedAdapter(dList);
                                dAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The expert id and showType go into shared preferences
                                        // rather than into the Bundle; showType is first set to 0
                                        // and then to 2 or 0 by the ownership check.
                                        SharedPreferenceModule.getInstance().setInt("expertId", dList.get(position).getDataId());
                                        SharedPreferenceModule.getInstance().setInt("showType", 0);
                                        // "Self" requires both the id and the type to match; for
                                        // example, stored userId 12 and userType 1 match only an
                                        // item with dataId 12 and type 1.
                                        if (userId == dList.get(position).getDataId() && userType == dList.get(position).getType()) {//是本人
                                            SharedPreferenceModule.getInstance().setInt("showType", 2);
                                        } else {
                                            SharedPreferenceModule.getInstance().setInt("showType", 0);
                                        }
                                        // Routing by type: 0 goes to SpecialistActivity, 1, 2 and
                                        // 7 go to CounselorActivity with expertType, 3 to
                                        // CounselorActivity3, 4 to CounselorActivity2 and 5 to
                                        // CounselorActivity4. Any other type starts nothing,
                                        // although the preferences above are already written.
                                        switch (dList.get(position).getType()) {
                                            case 0:
                                                Bundle bundle0 = new Bundle();
                                                bundle0.putInt("isCollect",dList.get(position).getIsCollect());
                                                ActivityUtils.startActivity(bundle0, getActivity(), SpecialistActivity.class);
                                                break;
                                            case 1:
                                            case 2:
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("isCollect",dList.get(position).getIsCollect());
                                                bundle.putInt("expertType", dList.get(position).getType());
                                                ActivityUtils.startActivity(bundle, getActivity(), CounselorActivity.class);
                                                break;
                                            case 3:
                                                Bundle bundle1 = new Bundle();
                                                bundle1.putInt("isCollect",dList.get(position).getIsCollect());
                                                ActivityUtils.startActivity(bundle1, getActivity(), CounselorActivity3.class);
                                                break;
                                            case 4:
                                                Bundle bundle2 = new Bundle();
                                                bundle2.putInt("isCollect",dList.get(position).getIsCollect());
                                                ActivityUtils.startActivity(bundle2, getActivity(), CounselorActivity2.class);
                                                break;
                                            case 7:
                                                Bundle bundle3 = new Bundle();
                                                bundle3.putInt("expertType", dList.get(position).getType());
                                                bundle3.putInt("isCollect",dList.get(position).getIsCollect());
                                                ActivityUtils.startActivity(bundle3, getActivity(), CounselorActivity.class);
                                                break;
                                            case 5:
                                                Bundle bundle4 = new Bundle();
                                                bundle4.putInt("isCollect",dList.get(position).getIsCollect());
                                                ActivityUtils.startActivity(bundle4, getActivity(), CounselorActivity4.class);
                                                break;
                                        }
                                    }
                                });
                                mrl_view.setAdapter(dAdapter);
                            }
                        }


                        // Runs for every delivered response, successful or not.
                        L.v(TAG, "请求随机推荐专家" + bean.getMessage() + "===" + bean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG, "请求随机推荐专家失败" + throwable);
                    }
                });
    }


    /**
     * 初始化数据
     */
    private void initData() {
        dList = new ArrayList<>();
    }

    /**
     * Reached through the click listeners set in DiscoverFragment_ViewBinding, one per listed id.
     */
    @OnClick({R.id.tv_search, R.id.refresh_list, R.id.ll_click, R.id.iv_msg})
    public void click(View view) {
        Bundle bundle;
        switch (view.getId()) {

            case R.id.iv_msg://查看消息
                ActivityUtils.startActivity(getActivity(), MyMessageActivity.class);
                break;
            case R.id.refresh_list://刷新列表
                CustomizedUtil.showToast("刷新列表");
                // Reloads from scratch: reqList empties the list before requesting again.
                reqList();
                break;
            case R.id.ll_click://打开弹框
                // The picker is rebuilt on every open. The chosen label survives in tv_switch_name
                // and the code in checkType.
                initCustomOptionPicker();
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                CustomizedUtil.hintKey(et_name);
                break;
            // Empty fields are passed on as empty strings. The type is the code in checkType, not
            // the picker position, and stays 8 until a type is confirmed.
            case R.id.tv_search://搜索
                name = et_name.getText().toString().trim();
                desc = et_desc.getText().toString().trim();
                bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("desc", desc);
                bundle.putInt("type", checkType);
                DiscoverSearchSplResultsFragment discoverSearchSplResultsFragment = new DiscoverSearchSplResultsFragment();
                discoverSearchSplResultsFragment.setArguments(bundle);
                MainActivity.switchFragment(discoverSearchSplResultsFragment);
                break;


        }
    }


    /**
     * 自定义复杂一级弹框
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // The picker labels are rebuilt from nameList on each call, so list always has the same
        // eight entries in nameList order.
        list = new ArrayList<>();
        for (int i = 0; i < nameList.length; i++) {
            list.add(nameList[i]);
        }
        // options1 is the selected position in list. It sets the label, then maps to a type code,
        // for example position 6 "行业专家" gives code 0 and position 0 gives code 8. A position
        // outside 0 to 7 keeps the previous checkType.
        pvCustomOptions = new OptionsPickerView.Builder(getActivity(), (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tv_switch_name.setText(list.get(options1));
            L.v(TAG, "选择了" + options1);
            switch (options1) {
                case 0: //全部
                    checkType = 8;
                    break;
                case 1://参事
                    checkType = 1;
                    break;
                case 2://馆员
                    checkType = 7;
                    break;
                case 3://特约研究员
                    checkType = 2;
                    break;
                case 4://参事室人员
                    checkType = 3;
                    break;
                case 5://部委人员
                    checkType = 4;
                    break;
                case 6://行业专家
                    checkType = 0;
                    break;
                case 7:  //其他
                    checkType = 5;
                    break;

                default:
                    break;
            }
            pvCustomOptions.dismiss();
        })
                .setLayoutRes(R.layout.pickerview_custom_cg, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })

                .build();
        // The options are set after build(), on the picker instance that show() will display.
        pvCustomOptions.setPicker(list);//添加数据源

    }


}
