/*
 * Shows the tracking list of results for one task in a vertical RecyclerView. On its first view
 * creation it reads the token and task id from SharedPreferenceModule, sets up the list and sends
 * one getTrackList request. That request runs on a new thread and delivers its answer on the main
 * thread. A successful result fills cList and attaches a new CGProAdapter, and failures are only
 * logged.
 */
package com.valvilia.counsellor.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.CGProBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CGProAdapter;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CGProFragment extends BaseFragment {

    private static final String TAG = "CGProFragment";
    /**
     * Keeps the inflated view for reuse, so inflation, binding and the request happen once per
     * fragment instance.
     */
    private View view;

    @BindView(R.id.rl_view)
    RecyclerView rl_view;

    /**
     * Stays null until the first successful response, because the adapter is only created in
     * reqInfo.
     */
    CGProAdapter cAdapter;
    List<CGProBean.ResponseBean> cList;

    /**
     * Read once in initView and passed to each request, so later changes in preferences are not
     * seen by this fragment.
     */
    String token;
    int  taskId;
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // When the cached view is reused, it is first detached from any old parent, because a view
        // can have only one parent when the fragment returns it again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Inflated with a null parent and not attached, so the fragment manager can add it to
            // the container itself.
            view = inflater.inflate(R.layout.cgpro_fragment_layout, null, false);
            ButterKnife.bind(this, view);
            initView();
        }
        return view;
    }

    private void initView() {

        cList = new ArrayList<>();

        // Both values must already be stored before this fragment is shown, since the request uses
        // them directly.
        token = SharedPreferenceModule.getInstance().getString("token");
        taskId = SharedPreferenceModule.getInstance().getInt("taskId");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(manager);

        // Called last so that the layout manager is set before the adapter can be attached in the
        // response.
        reqInfo();
    }

    private void reqInfo() {

        // Work runs on a new thread and results come back on the main thread, which lets the
        // consumer touch views safely.
        HttpClient.getInstance().service.getTrackList(token,taskId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CGProBean>() {
                    @Override public void accept(@NonNull CGProBean bean) throws Exception {
                        // Only a result of 1 fills the list; any other result just falls through
                        // to the log line.
                        if(bean.getResult() == 1){
                            cList.addAll(bean.getResponse());
                            // A new adapter is built over the filled list and attached each time a
                            // response succeeds.
                            cAdapter = new CGProAdapter(cList);
                            rl_view.setAdapter(cAdapter);
                        }
                        L.v(TAG,"获取成果跟踪信息"+bean.getMessage() + "===" + bean.getResult());
                    }
                }, new Consumer<Throwable>() {
                    // Network or parsing errors are only logged, so the list stays empty with no
                    // message to the user.
                    @Override public void accept(@NonNull Throwable e) throws Exception {
                        L.v(TAG,"获取成果跟踪信息失败"+e);
                    }
                });
    }
}
