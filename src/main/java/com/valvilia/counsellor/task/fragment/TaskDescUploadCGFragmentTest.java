/*
 * Shows an upload screen that lets the user pick one of two upload types, pick an entry from a
 * fetched list, choose a file, and then build a multipart form for it. initView reads a token,
 * taskId and two flags from SharedPreferenceModule, shows or hides the two option rows, and starts
 * reqMissionList, which fills `list` on the main thread with entries whose haveAchieve is 1 or 2.
 * Clicks set `type`, open CheckRWDialog over `list`, or launch a file chooser through the
 * activity. onMessageEvent receives EventBus Messages carrying either a chosen entry's name and
 * id, stored in rwId1/rwId2, or a file path passed to upload. Events are delivered only between
 * the register call in onCreate and the unregister call in onDestroy.
 */
package com.valvilia.counsellor.task.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.AchiBean2;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.TaskRWList;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.view.CheckRWDialog;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务描述上传页
 */

public class TaskDescUploadCGFragmentTest extends BaseFragment {
    private static final String TAG = "TaskDescUploadCGFragmentTest";
    private View view;

    //确认按钮
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    //头部标题
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    //名称
    @BindView(R.id.tv_rw_name)
    TextView tv_rw_name;
    //查看按钮下的箭头
    @BindView(R.id.iv_down1)
    ImageView iv_down1;
    //考核成果
    @BindView(R.id.ll_cg)
    LinearLayout ll_cg;
    //课题数据
    @BindView(R.id.ll_task)
    LinearLayout ll_task;

    //课题数据选中
    @BindView(R.id.iv_check_task)
    ImageView iv_check_task;
    //考核成果选中
    @BindView(R.id.iv_check_cg)
    ImageView iv_check_cg;

    /**
     * Row that opens the selection dialog; click makes it visible only for type 1 and hides it for
     * type 0, because only type 1 needs a chosen entry.
     */
    @BindView(R.id.ll_check)
    LinearLayout ll_check;

    /**
     * A new dialog is created at the start of each upload call and dismissed before upload
     * returns, both on the missing-selection return and at the end.
     */
    LoadingDialog loadingDialog;
    /**
     * Built in initView with the activity as context; the dismiss listener there turns the arrow
     * back down after click turned it up.
     */
    CheckRWDialog checkCGDialog;

    //上传类型
    int type;
    //选中的任务id
    int rwId1;
    //选中的任务id（字符串）
    String rwId2;
    /**
     * Set only by the one-argument constructor; it stays 0 when the no-argument constructor is
     * used.
     */
    int dataId;

    /**
     * Read from preferences in initView; sent as taskId in the mission list request and in the
     * type 0 form body.
     */
    int taskId;
    //是否需要上传成果 0不需要，1需要
    int isHaveAchieve;
    //上传课题类型
    int resultUploadType;

    /**
     * Read from preferences with an empty-string default and sent as the token in the request and
     * in both form bodies.
     */
    String token;

    List<AchiBean2.ResponseBean> rbList;
    /**
     * Filled only by the reqMissionList callback; click opens the dialog only when this holds at
     * least one entry.
     */
    List<TaskRWList.ResponseBean> list;

    /**
     * The system recreates fragments through this constructor, so a value passed to the other one
     * is not restored after recreation.
     */
    public TaskDescUploadCGFragmentTest(){

    }

    public TaskDescUploadCGFragmentTest(int id) {
        this.dataId = id;
    }

    /**
     * Request code for the file chooser; the activity starts the chooser, so the result goes to
     * the activity's onActivityResult and not to this fragment's.
     */
    private static final int CG_FILE_SELECT_CODE = 10086;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than with the view keeps events arriving across view
        // recreation; EventBus requires the @Subscribe method below, or register throws.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the bus's reference to this fragment so no event reaches it after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent and attachToRoot false, the root's layout params are not resolved
        // against the container.
        view = inflater.inflate(R.layout.task_desc_upload_cg_fragment_layout_test, null, false);
        // Fills the @BindView fields; initView touches them, so it has to run after this call.
        ButterKnife.bind(this, view);
        // initData must run before initView. initView calls reqMissionList(), whose callback adds to list,
        // and list must already exist then.
        initData();
        initView();
        return view;
    }

    /**
     * Sets the title texts, reads preference values, sets up the row visibility and the dialog,
     * and then starts the list request.
     */
    private void initView() {
        tv_title_finish.setText("确认");
        tv_title_name.setText("上传成果");
        token = SharedPreferenceModule.getInstance().getString("token", "");
        // token and taskId have to be read before reqMissionList() runs, because the request sends both.
        taskId = SharedPreferenceModule.getInstance().getInt("taskId");
        isHaveAchieve = SharedPreferenceModule.getInstance().getInt("isHaveAchieve");
        resultUploadType = SharedPreferenceModule.getInstance().getInt("resultUploadType");
        // Only the value 1 shows the ll_cg row; 0 or any other value hides it.
        if (isHaveAchieve == 1) {
            ll_cg.setVisibility(View.VISIBLE);
        } else {
            ll_cg.setVisibility(View.GONE);
        }

        // Only the value 1 shows ll_task; when it is hidden, type still starts at 0 until ll_cg is
        // tapped.
        if (resultUploadType == 1) {
            ll_task.setVisibility(View.VISIBLE);
        } else {
            ll_task.setVisibility(View.GONE);
        }

        checkCGDialog = new CheckRWDialog(getActivity());
        checkCGDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                iv_down1.setImageResource(R.drawable.iv_title_arrows_down);
            }
        });
        // Returns at once; list stays empty until the callback runs, so an early tap on ll_check
        // shows the empty-list toast.
        reqMissionList();
    }

    private void initData() {
        rbList=new ArrayList<>();
        list=new ArrayList<>();
    }

    @Override
    public void onBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * One handler serves five views; each case matches a view id whose listener is set in
     * TaskDescUploadCGFragmentTest_ViewBinding.
     */
    @OnClick({R.id.tv_title_finish, R.id.ll_task, R.id.ll_cg, R.id.ll_check, R.id.iv_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.tv_title_finish:
                L.v(TAG, "成果或课题id为" + rwId2 + "上传类型为" + type);

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                getActivity().startActivityForResult(intent, CG_FILE_SELECT_CODE);


                break;
            case R.id.ll_task:
                // Type 0 uploads against taskId from preferences, so the entry selection row is
                // hidden.
                type = 0;
                iv_check_task.setImageResource(R.drawable.icon_select_selected);
                iv_check_cg.setImageResource(R.drawable.icon_select_normal);
                ll_check.setVisibility(View.GONE);
                break;
            case R.id.ll_cg:
                // Type 1 uploads against the entry chosen in the dialog, so the selection row is
                // shown.
                type = 1;
                iv_check_cg.setImageResource(R.drawable.icon_select_selected);
                iv_check_task.setImageResource(R.drawable.icon_select_normal);
                ll_check.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_check:
                // Empty when the request has not returned, failed, had a result other than 1, or
                // had no entry with haveAchieve 1 or 2.
                if (list.size() > 0) {
                    iv_down1.setImageResource(R.drawable.iv_title_arrows_up);
                    checkCGDialog.setList(list);
                    checkCGDialog.show();
                } else {
                    CustomizedUtil.showToast("当前课题没有任务");
                }
                break;
        }
    }

    /**
     * MAIN thread mode runs this on the UI thread, so tv_rw_name can be updated here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        // Messages with any other what value are ignored.
        switch (msg.what) {
            // 选中文件的路径
            case EventMessaege.MSG_WHAT_UPLOAD_CG:
                // obj must be a String path; any other object makes this cast throw
                // ClassCastException.
                upload((String) msg.obj);
                break;
            // 选中的任务名称和id
            case EventMessaege.MSG_WHAT_UPLOAD_CHECK_CG:
                String name = (String) msg.obj;
                // arg1 carries the entry id and rwId2 keeps its text form, e.g. 42 becomes "42"; a
                // non-null rwId2 is what lets a type 1 upload continue.
                rwId1 = msg.arg1;
                rwId2 = rwId1 + "";

                tv_rw_name.setText(name);
                L.v(TAG, "收到消息了" + name);
                break;

        }
    }

    public void reqMissionList() {
        //获取任务列表
        HttpClient.getInstance().service.missionList(token, taskId,0).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskRWList>() {
                               // Runs on the main thread because of observeOn, the same thread
                               // that reads list in click.
                               @Override
                               public void accept(@NonNull TaskRWList taskRWList) throws Exception {
                                   // Only a result of 1 adds entries; any other result is just
                                   // logged below.
                                   if (taskRWList.getResult() == 1) {
                                       L.v(TAG, "任务列表为：" + taskRWList.getResponse());
                                       List<TaskRWList.ResponseBean> rb = taskRWList.getResponse();
                                       // Keeps entries with haveAchieve 1 or 2 and drops 0 and any
                                       // other value, e.g. values 0, 1, 2 add two entries.
                                       for (TaskRWList.ResponseBean r : rb) {
                                           //0、不存在，1、已上传，2、待上传
                                           if (r.getHaveAchieve() == 1){
                                               list.add(r);
                                           }
                                           if (r.getHaveAchieve() == 2){
                                               list.add(r);
                                           }
                                       }
                                   }
                                   L.v(TAG, "获取任务列表" + taskRWList.getResult() + "===" + taskRWList.getMessage());
                               }
                           },
                        new Consumer<Throwable>() {
                            // Request failures are only logged and list stays as it was; passing
                            // this consumer also keeps RxJava from raising
                            // OnErrorNotImplementedException.
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                L.v(TAG, "获取任务列表失败" + throwable);
                            }
                        });
    }


    /**
     * Logs the file's Base64, then builds a form body keyed by type: taskId from preferences for
     * type 0, or rwId2 for any other type.
     */
    public void upload(String path) {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        File f = new File(path);
        try {
            // Any exception from encoding, such as a missing file, is caught here so the flow goes
            // on to build the body.
            L.v(TAG, "文件的B64为" + CustomizedUtil.encodeBase64File(f));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 按上传类型组装请求体
        if (type == 0) {
            try {

                // Form fields are token, taskId, the type as text, the file content as Base64, and
                // the file's name.
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("token", token)
                        .addFormDataPart("taskId", taskId + "")
                        .addFormDataPart("type", String.valueOf(type))
                        .addFormDataPart("filedata", CustomizedUtil.encodeBase64File(f))
                        .addFormDataPart("filename", f.getName())
                        .build();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            L.v(TAG, "上传的类型为任务");
            // rwId2 stays null until a selection event arrives; without one the toast shows and
            // the dialog is dismissed before returning.
            if (rwId2 == null) {
                CustomizedUtil.showToast("请选择任务");
                loadingDialog.dismiss();
                return;
            }
            try {

                // Same fields as type 0, except that taskId carries the chosen entry id from
                // rwId2.
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("token", token)
                        .addFormDataPart("taskId", rwId2)
                        .addFormDataPart("type", String.valueOf(type))
                        .addFormDataPart("filedata", CustomizedUtil.encodeBase64File(f))
                        .addFormDataPart("filename", f.getName())
                        .build();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached after either branch, since the exceptions inside both branches are caught.
        loadingDialog.dismiss();
    }
}
