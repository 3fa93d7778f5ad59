/*
 * Shows one evaluation of a receiver on a task: three star ratings, the task name, the evaluation
 * text and its time. Each onStart reads the token and requests the evaluation for receiverId and
 * taskId. onStop disposes the pending request so no result is applied after the fragment stops.
 * The back button only posts MSG_WHAT_BACK_F over EventBus.
 */
package com.valvilia.counsellor.message.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.entity.ScoreBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.L;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScoreFragment extends BaseFragment {

    private static final String TAG = "ScoreFragment";
    List<ScoreBean.ResponseBean> rbList;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.srb1)
    SimpleRatingBar srb1;
    @BindView(R.id.srb2)
    SimpleRatingBar srb2;
    @BindView(R.id.srb3)
    SimpleRatingBar srb3;
    @BindView(R.id.tv_time)
    TextView tv_time;

    String token;

    int pageId = 1;
    /**
     * Holds the running evaluation request so onStop can cancel it.
     */
    private Disposable scoreDisposable;
    int receiverId;
    int taskId;

    /**
     * @param receiverId 接收者ID
     * @param taskId     任务ID
     */
    public ScoreFragment(int receiverId, int taskId) {
        this.receiverId = receiverId;
        this.taskId = taskId;
        // Kept in the arguments too, so a fragment the system re-creates gets them back.
        Bundle args = new Bundle();
        args.putInt("receiverId", receiverId);
        args.putInt("taskId", taskId);
        setArguments(args);
    }

    public ScoreFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate; this restores the ids when the system re-creates
        // the fragment through the empty constructor.
        receiverId = getArguments().getInt("receiverId");
        taskId = getArguments().getInt("taskId");
    }

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated afresh on each view creation; the contents are filled in later, from onStart.
        view = inflater.inflate(R.layout.score_item_layout, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this fragment reloads the evaluation.
        pageId = 1;
        initData();
        initView();
    }

    @Override
    public void onStop() {
        // Null when stopped before any request; cleared after disposing so a later stop skips it.
        if (scoreDisposable != null) {
            scoreDisposable.dispose();
            scoreDisposable = null;
        }
        super.onStop();
    }

    private void initView() {

        // Read before reqScoreList, which sends the token.
        token = SharedPreferenceModule.getInstance().getString("token");
        tv_title_name.setText("评价");
        // Marks the bars as indicators, so they display the score rather than take input.
        srb1.setIndicator(true);
        srb2.setIndicator(true);
        srb3.setIndicator(true);

        reqScoreList();
    }

    private void reqScoreList() {
        L.v(TAG, "获取评价信息" + "\n" + receiverId + "\n" + taskId);
        scoreDisposable = HttpClient.getInstance().service.viewJudgment(token, receiverId, taskId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ScoreBean>() {
                    @Override
                    public void accept(@NonNull ScoreBean scoreBean) throws Exception {
                        L.v(TAG, "走到成功方法里了");
                        // Only result 1 fills the views; any other result leaves the layout as
                        // inflated and shows no message.
                        if (scoreBean.getResult() == 1) {
                            L.v(TAG, "请求成功");
                            //分数按20分一星换算
                            srb1.setRating(scoreBean.getResponse().getParticipationScore() / 20);
                            srb2.setRating(scoreBean.getResponse().getContributionScore() / 20);
                            srb3.setRating(scoreBean.getResponse().getRecognitionScore() / 20);
                            tv_task_name.setText(scoreBean.getResponse().getTaskName());
                            tv_desc.setText(scoreBean.getResponse().getJudgeContent());
                            tv_time.setText(scoreBean.getResponse().getCreateTime());

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        // Errors are only logged; the screen keeps its empty layout.
                        L.v(TAG, "获取评价信息失败");
                    }
                });
    }

    private void initData() {
        rbList = new ArrayList<>();
    }

    @OnClick(R.id.iv_back)
    public void click(View view) {
        // Only iv_back is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                //通知关闭消息页面
                Message message = new Message();
                message.what = EventMessaege.MSG_WHAT_BACK_F;
                EventBus.getDefault().post(message);
                break;
        }
    }

}
