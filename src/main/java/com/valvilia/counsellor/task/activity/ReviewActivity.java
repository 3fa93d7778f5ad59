/*
 * Loads the experts of a task that can be reviewed, shows them in a list, and submits one text
 * review and three star scores per expert. initView reads the token and taskId, then reqReviewList
 * fetches the list off the main thread and builds two lists in the same order: rList feeds
 * ReviewAdapter, and rsbList holds one ReviewSplBean per entry that the adapter's callbacks fill
 * by position. Tapping the finish title view turns rsbList into four strings and posts them; on
 * success the screen returns RESULT_OK and closes.
 */
package com.valvilia.counsellor.task.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.entity.Review;
import com.valvilia.counsellor.entity.ReviewSplBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.ReviewAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;
import com.valvilia.counsellor.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ReviewActivity extends MainBaseActivity {
    private static final String TAG = "ReviewActivity";
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    LoadingDialog loadingDialog;
    ReviewAdapter rAdapter;
    /**
     * Rows shown by the adapter; index i here matches index i in rsbList, which the adapter
     * callbacks rely on.
     */
    List<Review.ResponseBean.TaskJudgExpertJsonListBean> rList;

    /**
     * Answers being collected, one per row, each carrying the row's data id and type plus its text
     * and three scores.
     */
    List<ReviewSplBean> rsbList;

    String token;
    int taskId;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_spl_fragment_layout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        tv_title_name.setText("发表评价");
        rList=new ArrayList<>();

        rsbList = new ArrayList<>();
        token = SharedPreferenceModule.getInstance().getString("token");
        // Defaults to 0 when the launching intent carries no "taskId" extra.
        taskId = this.getIntent().getIntExtra("taskId",0);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_view.setLayoutManager(manager);
        reqReviewList();
    }

    private void reqReviewList(){
        // The request runs on a new thread and the results arrive on the main thread, where
        // touching rl_view is allowed.
        HttpClient.getInstance().service.taskJudgList(token,taskId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Review>() {
                    @Override
                    public void accept(@NonNull Review review) throws Exception {
                        // Any result other than 1 leaves the list empty and only logs the message.
                        if (review.getResult()==1){
                            // Entries are appended to both lists rather than replacing what they
                            // already hold.
                            rList.addAll(review.getResponse().getTaskJudgExpertJsonList());
                            rAdapter =new ReviewAdapter(rList);
                            if (rList != null && rList.size() >0){
                                for (Review.ResponseBean.TaskJudgExpertJsonListBean exBean : rList) {
                                    // Seeds one answer per row with the row's data id and type so
                                    // the submission can name the row it belongs to.
                                    ReviewSplBean reviewSplBean = new ReviewSplBean();
                                    reviewSplBean.setId(exBean.getDataId());
                                    reviewSplBean.setType(exBean.getType());
                                    rsbList.add(reviewSplBean);
                                }
                            }
                            rAdapter.setDescChangeListener(new ReviewAdapter.DescChangeListener() {
                                @Override
                                public void editDescChange(Editable s,int pos) {
                                    // pos is the adapter position; it indexes rsbList directly
                                    // because both lists were built in the same order.
                                    rsbList.get(pos).setDesc(s.toString());
                                }

                                @Override
                                public void starClick1(float num, int pos) {
                                    // The star value is scaled by 20 and truncated to an int: 5
                                    // stars give 100, 3.5 give 70, 0.5 give 10.
                                    rsbList.get(pos).setScore1((int) (num*20));
                                }

                                @Override
                                public void starClick2(float num, int pos) {
                                    rsbList.get(pos).setScore2((int) (num*20));
                                }

                                @Override
                                public void starClick3(float num, int pos) {
                                    rsbList.get(pos).setScore3((int) (num*20));
                                }
                            });
                            rl_view.setAdapter(rAdapter);
                        }
                        L.v(TAG,"请求专家评价列表"+review.getMessage()+"==="+review.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        L.v(TAG,"请求专家评价列表失败" + throwable);
                    }
                });
    }

    /**
     * Handles the back arrow and the finish title view; finish builds and submits the review.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_finish})
    public void click(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_finish:
                String topic="";
                String score1="";
                String score2="";
                String score3="";
                // With no rows all four strings stay empty and are still submitted.
                if (rsbList !=null && rsbList.size() >0){
                    for (ReviewSplBean re : rsbList) {
                        // Each row adds "id_type|||value+++" to each string; for id 7, type 2 and
                        // text "good", topic grows by "7_2|||good+++".
                        topic = topic+re.getId()+"_"+re.getType()+"|||"+re.getDesc()+"+++";
                        score1 = score1+re.getId()+"_"+re.getType()+"|||"+re.getScore1()+"+++";
                        score2 = score2+re.getId()+"_"+re.getType()+"|||"+re.getScore2()+"+++";
                        score3 = score3+re.getId()+"_"+re.getType()+"|||"+re.getScore3()+"+++";
                        // A score still at 0 on any row shows a toast and aborts the whole
                        // submission, discarding the strings built so far.
                        if (re.getScore1() ==0 || re.getScore2() ==0 || re.getScore3() ==0){
                            CustomizedUtil.showToast("请为所有专家评分");
                            return;
                        }
                    }
                }
                // Cuts the trailing "+++", so two rows give "7_2|||good+++8_1|||ok" with no
                // separator at the end.
                if (topic.length()>0){
                    topic = topic.substring(0,topic.length()-3);
                }
                if (score1.length()>0){
                    score1 = score1.substring(0,score1.length()-3);
                }
                if (score2.length()>0){
                    score2 = score2.substring(0,score2.length()-3);
                }
                if (score3.length()>0){
                    score3 = score3.substring(0,score3.length()-3);
                }
                // The dialog stays shown until one of the two callbacks dismisses it.
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                L.v(TAG,"第一个参数=="+topic+"\n第一个分数："+score1+"\n第二个分数："+score2+"\n第三个分数："+score3);
                HttpClient.getInstance().service.taskJudgSubmit(token,taskId,topic,score1,score2,score3)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Release>() {
                            @Override
                            public void accept(@NonNull Release release) throws Exception {
                                // On result 1 the caller receives RESULT_OK before this screen
                                // closes; any other result keeps the screen open and only logs.
                                if (release.getResult() ==1 ){
                                    CustomizedUtil.showToast(release.getMessage());
                                    ReviewActivity.this.setResult(RESULT_OK);
                                    finish();
                                }
                                L.v(TAG,"提交评价："+release.getMessage()+"==="+release.getResult());
                                loadingDialog.dismiss();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                L.v(TAG,"提交评价失败："+throwable);
                                loadingDialog.dismiss();
                            }
                        });
                break;
        }
    }
}
