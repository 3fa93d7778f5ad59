/*
 * Shows statistics for one task: a trend chart and, when present, a ranked list of contributors.
 * launch passes the task id and name as intent extras; onCreate reads them, sends one statistics
 * request with the stored token, and fills the screen on the main thread from the reply. The reply
 * decides between an empty state, a chart-only view and a chart plus ranking. The subscription is
 * kept so onDestroy can cancel it, and init supplies the chart's axis label formatting.
 */
package com.valvilia.counsellor.task.activity.chart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TaskStatistics;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.chart.view.AbsChartView;
import com.valvilia.counsellor.task.activity.chart.view.IChartContract;
import com.valvilia.counsellor.task.activity.chart.view.TrendView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskChartActivity extends AppCompatActivity {
    private static final String TAG = "TaskChartActivity";
    private LinearLayout llEmpty;

    private TextView tv_task_name;

    private ImageView iv_back;

    private ScrollView slContent;

    private LinearLayout ll_contributorJsonList;

    int taskId;

    private LinearLayout llRank;

    private Disposable disposable;

    /**
     * The extra keys "taskId" and "taskName" must match the ones onCreate reads back.
     */
    public static void launch(Context context, int taskId, String taskName) {
        Intent intent = new Intent();

        intent.putExtra("taskId", taskId);
        intent.putExtra("taskName", taskName);

        intent.setClass(context, TaskChartActivity.class);

        context.startActivity(intent);
    }

    /**
     * Chart points built from the trend list inside the reply callback and handed to the
     * TrendView.
     */
    ArrayList<IChartContract.ChartSingleData> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_chart);

        iv_back = findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });

        tv_task_name = findViewById(R.id.tv_task_name);

        tv_task_name.setText(getIntent().getStringExtra("taskName"));

        ll_contributorJsonList = findViewById(R.id.ll_contributorJsonList);

        llRank = findViewById(R.id.ll_rank);

        llEmpty = findViewById(R.id.ll_empty);

         slContent = findViewById(R.id.sl_content);

        // A missing taskId extra yields 0, which is still sent in the request.
        taskId = getIntent().getIntExtra("taskId",0);



        datas = new ArrayList<>();

        // The request runs on a new thread and its result is delivered on the main thread, since
        // both callbacks touch views; the token is read from shared preferences under the key
        // "token".
        disposable = HttpClient.getInstance().service.taskStatistics(SharedPreferenceModule.getInstance().getString("token"), taskId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TaskStatistics>() {
                    @Override
                    public void accept(TaskStatistics taskStatistics) throws Exception {
                        // Three cases: no contributors and no trend shows only the empty layout;
                        // no contributors but a trend shows the chart and hides the ranking;
                        // contributors present shows the ranking list and the chart.
                        if (taskStatistics.getResponse().getContributorJsonList() == null || taskStatistics.getResponse().getContributorJsonList().isEmpty()) {
                            if (taskStatistics.getResponse().getTrendList() == null || taskStatistics.getResponse().getTrendList().isEmpty()) {
                                slContent.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                                return;
                            }
                                slContent.setVisibility(View.VISIBLE);
                                List<TaskStatistics.ResponseBean.TrendListBean> lists = taskStatistics.getResponse().getTrendList();
                                // Reverses the received list in place, so the chart plots points
                                // in the opposite order from the reply; for example, received [A,
                                // B, C] is plotted as C, B, A.
                                Collections.reverse(lists);
                                for (int i = 0; i < lists.size(); i++) {
                                    datas.add(new IChartContract.ChartSingleData(lists.get(i).getDays(), lists.get(i).getCount()));
                                }

                                TrendView chart = findViewById(R.id.trend);
                                chart.setData(datas);
                                init(chart);
                                // Preselects the last point, which after the reversal is the first
                                // trend entry of the reply; this branch runs only with a non-empty
                                // trend, so the index is at least 0.
                                chart.setDefaultSelected(datas.size() - 1);
                                llRank.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.GONE);
                        }else{
                            slContent.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                            List<TaskStatistics.ResponseBean.TrendListBean> lists = taskStatistics.getResponse().getTrendList();
                            Collections.reverse(lists);
                            for (int i = 0; i < lists.size(); i++) {
                                datas.add(new IChartContract.ChartSingleData(lists.get(i).getDays(), lists.get(i).getCount()));
                            }

                            // Removes earlier rows, then adds one inflated item_contributor row
                            // per contributor in list order.
                            ll_contributorJsonList.removeAllViews();
                            for (int i = 0; i < taskStatistics.getResponse().getContributorJsonList().size(); i++) {
                                View view = LayoutInflater.from(TaskChartActivity.this).inflate(R.layout.item_contributor, null);
                                TextView tv_level = view.findViewById(R.id.tv_level);

                                // Ranks 1 to 3 get a badge drawable and no text; other ranks below
                                // 10 get a leading zero, so 7 shows "07", while 12 shows "12".
                                if(taskStatistics.getResponse().getContributorJsonList().get(i).getRankNum() == 1){
                                    tv_level.setBackgroundResource(R.drawable.icon_jinpai);
                                }else if(taskStatistics.getResponse().getContributorJsonList().get(i).getRankNum() == 2){
                                    tv_level.setBackgroundResource(R.drawable.icon_yinpai);
                                }else if(taskStatistics.getResponse().getContributorJsonList().get(i).getRankNum() == 3) {
                                    tv_level.setBackgroundResource(R.drawable.icon_tongpai);
                                }else if(taskStatistics.getResponse().getContributorJsonList().get(i).getRankNum() < 10) {
                                    tv_level.setText("0"+taskStatistics.getResponse().getContributorJsonList().get(i).getRankNum());
                                }else{
                                    tv_level.setText(taskStatistics.getResponse().getContributorJsonList().get(i).getRankNum() + "");
                                }

                                TextView tv_name = view.findViewById(R.id.tv_name);
                                tv_name.setText(taskStatistics.getResponse().getContributorJsonList().get(i).getName());

                                TextView tv_desc = view.findViewById(R.id.tv_desc);

                                TextView tv_standpointNum = view.findViewById(R.id.tv_standpointNum);
                                // The standpoint count is shown followed by a fixed text suffix.
                                tv_standpointNum.setText(taskStatistics.getResponse().getContributorJsonList().get(i).getStandpointNum() + "观点");

                                // The top three ranks colour the count with color_f55d49; all
                                // other ranks use main_color.
                                if(taskStatistics.getResponse().getContributorJsonList().get(i).getRankNum() < 4){
                                    tv_standpointNum.setTextColor(getResources().getColor(R.color.color_f55d49));
                                }else{
                                    tv_standpointNum.setTextColor(getResources().getColor(R.color.main_color));
                                }

                                tv_desc.setText(taskStatistics.getResponse().getContributorJsonList().get(i).getCompanyAndDuty());

                                ImageView iv_icon = view.findViewById(R.id.iv_icon);
                                // Glide loads the contributor's photo URL into the row icon,
                                // cropped to a circle.
                                RequestOptions requestOptions = new RequestOptions().circleCrop();
                                Glide.with(TaskChartActivity.this).load(taskStatistics.getResponse().getContributorJsonList().get(i).getPhotoUrl()).apply(requestOptions).into(iv_icon);

                                ll_contributorJsonList.addView(view);
                            }
                            TrendView chart = findViewById(R.id.trend);
                            chart.setData(datas);
                            init(chart);
                            // Unlike the chart-only branch, llRank is not hidden here, so the
                            // ranking stays visible.
                            chart.setDefaultSelected(datas.size() - 1);
                        }

                   }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // request errors are ignored
                    }
                });
    }




    @Override
    protected void onDestroy() {
        // Disposing stops a pending reply from reaching the callbacks after the activity is
        // destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Installs the axis formatters: X labels are the day strings exactly as received, and Y values
     * are scaled before display.
     */
    private void init(AbsChartView view) {
        view.setFormatAxis(new IChartContract.IFormatAxis() {
            @Override
            public String formatY(float y) {
                // The Y label is y times 20, shown with at least two integer digits and no
                // fraction; for example, 0.25 gives 5, shown as "05", and 3 gives "60".
                DecimalFormat format = new DecimalFormat("##00");
                return format.format(y * 20);
            }

            @Override
            public String formatX(String data, int position) {
                return data;
            }
        });
    }

}
