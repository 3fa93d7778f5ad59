/*
 * Lets the user pick members of a task group from a searchable list, keeping the picks in
 * memberCheckList, which the caller shares. The constructor puts that list in the arguments, and
 * onCreate reads it back. onCreateView binds views, creates memberList and calls initView.
 * initView reads the token, taskId and rwId from shared preferences and requests the members. Each
 * successful response refills memberList, marks the members already picked and attaches a new
 * adapter whose item clicks add or remove picks. Finish goes back and posts the picks on EventBus,
 * while back only leaves.
 */
package com.valvilia.counsellor.task.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.SplList;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CheckZTaskMemberAdapter;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskDescCheckRWMemberFragment extends BaseFragment {

    private static final String TAG = "TaskDescCheckRWMemberFr";

    private View view;

    @BindView(R.id.brl_view)
    RecyclerView brl_view;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_choose)
    ImageView iv_choose;
    @BindView(R.id.ll_click_all)
    LinearLayout ll_click_all;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    /**
     * The members from the latest search. The list is recreated in initData each time the view is
     * built, and each adapter wraps it.
     */
    List<SplList.ResponseBean> memberList;


    CheckZTaskMemberAdapter checkZTaskMemberAdapter;

    String token;

    String searchName;

    String taskId;

    String rwId;

    /**
     * Select-all toggle. When true, the next press of iv_choose selects every member; when false,
     * it clears all picks. It starts true whatever memberCheckList already holds.
     */
    boolean isChecked = true;

    List<SplList.ResponseBean> memberCheckList;

    private Disposable reqDisposable;

    /**
     * The system uses the no-argument constructor when it re-creates the fragment. The picks then
     * come only from the arguments.
     */
    public TaskDescCheckRWMemberFragment() {

    }

    /**
     * The list is not copied. Every add, remove and clear below changes the caller's list, even if
     * the user leaves with back. It is kept in the arguments too, so a fragment the system
     * re-creates gets it back.
     */
    public TaskDescCheckRWMemberFragment(List<SplList.ResponseBean> memberChecklist) {
        this.memberCheckList = memberChecklist;
        Bundle args = new Bundle();
        args.putSerializable("memberCheckList", (Serializable) memberChecklist);
        setArguments(args);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picks are read back from the arguments, so a fragment the system re-creates has them
        // as well.
        memberCheckList = (List<SplList.ResponseBean>) getArguments().getSerializable("memberCheckList");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.task_desc_check_rw_member_fragment_layout, null, false);
        ButterKnife.bind(this, view);

        // initData must run first, because the response callback started from initView clears and
        // fills memberList.
        initData();
        initView();

        return view;
    }

    private void initView() {

        tv_title_name.setText("本组成员");

        token = SharedPreferenceModule.getInstance().getString("token","null");

        // The stored ints become strings by concatenation. For example, 42 becomes "42".
        taskId = SharedPreferenceModule.getInstance().getInt("taskId")+"";

        rwId = SharedPreferenceModule.getInstance().getInt("rwId")+"";

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Enter triggers a search only on ACTION_DOWN. The key-up is still consumed
                // (returns true), so one press sends one request. Other keys return false, so
                // typing works as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // searchName stays null until the first Enter, so the first request, from
                    // initView, sends a null name.
                    searchName = et_search.getText().toString();

                    reqMembers();
                    return true;
                }
                return false;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_view.setLayoutManager(layoutManager);

        reqMembers();

    }

    private void reqMembers() {
        // The result is delivered on the main thread, where memberList, the adapter and iv_choose
        // are changed.
        reqDisposable = HttpClient.getInstance()
                .service
                .reqRwMembers(token, searchName, taskId, rwId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SplList>() {
                               @Override
                               public void accept(@NonNull SplList splList) throws Exception {

                                   // Only a result of 1 updates the list. Any other result leaves
                                   // the list and adapter as they were.
                                   if (splList.getResult() == 1) {
                                       memberList.clear();
                                       memberList.addAll(splList.getResponse());

                                       checkZTaskMemberAdapter = new CheckZTaskMemberAdapter(memberList);

                                       //获取全部成员选中部分，然后做选中
                                       for (int i = 0; i < memberList.size(); i++) {
                                           for (int j = 0; j < memberCheckList.size(); j++) {
                                               if (memberList.get(i).getDataId() == memberCheckList.get(j).getDataId()) {
                                                   memberList.get(i).setCheck(true);
                                               }
                                           }
                                       }

                                       checkZTaskMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                           @Override
                                           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                               // A member whose check flag is true is added at the
                                               // front of the picks. Otherwise every pick with its
                                               // dataId is removed, and j-- keeps the index on the
                                               // element that shifted down, so duplicates next to
                                               // each other are all removed.
                                               if (memberList.get(position).isCheck()) {
                                                   memberCheckList.add(0,memberList.get(position));
                                               } else {
                                                   for(int j=0;j<memberCheckList.size();j++){
                                                       if(memberCheckList.get(j).getDataId()==(memberList.get(position).getDataId())){
                                                           memberCheckList.remove(j);
                                                           j--;
                                                       }
                                                   }
                                               }

                                               // Compares counts only. For example, 5 members and 5
                                               // picks show the selected icon.
                                               if(memberCheckList.size() == memberList.size()){
                                                   iv_choose.setImageResource(R.drawable.icon_select_selected);
                                               }else{
                                                   iv_choose.setImageResource(R.drawable.icon_select_normal);
                                               }
                                               checkZTaskMemberAdapter.notifyDataSetChanged();
                                           }
                                       });

                                       brl_view.setAdapter(checkZTaskMemberAdapter);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                L.v(TAG, "请求任务成员失败" + throwable);

                            }
                        }
                );
    }


    private void initData() {
        memberList = new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        // Disposing the request keeps its callbacks from touching views that are being destroyed.
        if (reqDisposable != null) {
            reqDisposable.dispose();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.iv_choose, R.id.tv_title_finish, R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_choose:
                // Select all replaces the picks with the whole current memberList and marks each
                // member. Deselect clears the picks and unmarks every member. Both change the
                // caller's list.
                if (isChecked) {

                    memberCheckList.clear();
                    memberCheckList.addAll(memberList);

                    for (SplList.ResponseBean rb : memberList) {
                        rb.setCheck(isChecked);
                    }

                    iv_choose.setImageResource(R.drawable.icon_select_selected);
                } else {

                    memberCheckList.clear();

                    for (SplList.ResponseBean rb : memberList) {
                        rb.setCheck(isChecked);
                    }

                    iv_choose.setImageResource(R.drawable.icon_select_normal);
                }
                isChecked = !isChecked;
                // No adapter exists until a successful response, so the refresh is skipped before
                // then.
                if (checkZTaskMemberAdapter != null) {
                    checkZTaskMemberAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_title_finish:
                // Posts the same memberCheckList object, not a copy, as the Message obj, with what
                // set to MSG_WHAT_CHECK_MEMBER_LIST, so EventBus subscribers receive the live
                // list.
                onBack();

                Message message = new Message();
                message.obj=memberCheckList;
                message.what=EventMessaege.MSG_WHAT_CHECK_MEMBER_LIST;
                EventBus.getDefault().post(message);

                break;
            case R.id.iv_back:
                onBack();
                break;
            default:
                break;
        }
    }


}
