/*
 * Shows a full list of platform statistics entries passed in through the launching intent, and
 * opens task statistics for a tapped entry. onCreate inflates the layout and binds views with
 * ButterKnife before initView, so the bound fields exist when the list is built. The list read
 * from the extras is both the adapter's data and the lookup for taps, so a row position indexes
 * straight into it. A tap stores the entry's dataId under "expertId" in shared preferences. It
 * then launches TaskStatisticsActivity with that id as a string and the entry's type.
 */
package com.valvilia.counsellor.personage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.PlatformStatsBean;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.personage.adapter.PlatformStatsAllListAdapter;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.CounselorActivity;
import com.valvilia.counsellor.task.activity.CounselorActivity2;
import com.valvilia.counsellor.task.activity.CounselorActivity3;
import com.valvilia.counsellor.task.activity.CounselorActivity4;
import com.valvilia.counsellor.task.activity.SpecialistActivity;

import java.util.List;

public class PlatformStatsAllListActivity extends MainBaseActivity {
    private static final String TAG = "PlatformStatsAllListActivity";
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.rl_view)
    RecyclerView rl_view;
    String token;
    List<PlatformStatsBean> allList;

    PlatformStatsAllListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_stats_all_list_layout);
        // Must follow setContentView, since ButterKnife looks up the ids in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        token = SharedPreferenceModule.getInstance().getString("token");
        tv_title_name.setText("平台统计");


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rl_view.setLayoutManager(layoutManager);
        // Requires extras holding a list of PlatformStatsBean under "allList"; getExtras() is null
        // when the intent carries no extras.
        allList = (List<PlatformStatsBean>) getIntent().getExtras().get("allList");
        // Replaces the fixed title set above; a missing "titleName" extra leaves the title empty
        // because of the "" default.
        tv_title_name.setText(getIntent().getExtras().getString("titleName",""));
        adapter = new PlatformStatsAllListAdapter(allList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter built on this same allList, so it indexes the
                // tapped entry directly.
                SharedPreferenceModule.getInstance().setInt("expertId", allList.get(position).getDataId());
                TaskStatisticsActivity.launch(PlatformStatsAllListActivity.this, String.valueOf(allList.get(position).getDataId()), allList.get(position).getType());
            }
        });
        rl_view.setAdapter(adapter);
    }

    /**
     * Sets "showType" to 0 and then opens a screen by index. 0 opens SpecialistActivity; 1, 2 and
     * 7 open CounselorActivity; 3 opens CounselorActivity3, 4 CounselorActivity2 and 5
     * CounselorActivity4. 6, 8 and any other value open nothing.
     */
    private void clickItem(int i) {

        SharedPreferenceModule.getInstance().setInt("showType", 0);

        switch (i) {
            case 0:
                ActivityUtils.startActivity(this, SpecialistActivity.class);

                break;
            case 1:
                ActivityUtils.startActivity(this, CounselorActivity.class);

                break;
            case 2:
                ActivityUtils.startActivity(this, CounselorActivity.class);
                break;
            case 3:
                ActivityUtils.startActivity(this, CounselorActivity3.class);
                break;
            case 4:
                ActivityUtils.startActivity(this, CounselorActivity2.class);
                break;
            case 5:
                ActivityUtils.startActivity(this, CounselorActivity4.class);
                break;
            case 6:
                break;
            case 7:
                ActivityUtils.startActivity(this, CounselorActivity.class);
                break;
            case 8:
                break;
            default:
                break;
        }

    }

    /**
     * The binding routes only iv_back here, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
        }
    }
}
