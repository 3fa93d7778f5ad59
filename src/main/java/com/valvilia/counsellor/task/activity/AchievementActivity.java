/*
 * Lists the results of a topic, optionally narrowed to one sub-topic or game. launch packs the
 * topic id, sub id and edit right into the intent, and onCreate reads them, wires the adapter and
 * loads the list. reqTaskresult always fetches the whole topic and keeps only the matching
 * entries, and it refills the results list that the adapter shares. Tapping a row opens a preview,
 * and tapping its star toggles the favourite and then reloads. When the user comes back from the
 * workspace, the list is also reloaded.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.AchiBean2;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.CGAdapter;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 议题成果: the results uploaded to a topic (for a sub-topic or game, those that belong to it);
 * those who may edit add new ones.
 */
public class AchievementActivity extends MainBaseActivity {
    private static final String TAG = "AchievementActivity";
    /**
     * The request code for the workspace; onActivityResult matches on it alone.
     */
    private static final int ADD_CODE = 1001;

    RecyclerView rl_view;
    LinearLayout ll_add;
    LinearLayout ll_empty;

    String token;
    int taskId;
    /** The sub-topic or game whose results are shown, 0 for the whole topic. */
    int subTaskId;
    /**
     * This same list instance is given to CGAdapter, so it must be cleared and refilled in place
     * and never reassigned, or the adapter would keep showing the old list.
     */
    List<AchiBean2.ResponseBean> results = new ArrayList<>();
    CGAdapter cgAdapter;

    /** A topic's results. */
    public static void launch(Context context, int taskId, boolean canEdit, boolean isChild) {
        launch(context, 0, taskId, canEdit, isChild);
    }

    /** The results of a sub-topic or game of the topic fatherTaskId. */
    public static void launch(Context context, int subTaskId, int fatherTaskId, boolean canEdit, boolean isChild) {
        Intent intent = new Intent(context, AchievementActivity.class);
        intent.putExtra("taskId", fatherTaskId);
        // The sub id is kept only when isChild is true; for example, launch(ctx, 7, 3, true,
        // false) sends taskId 3 and subTaskId 0, so the whole topic is listed.
        intent.putExtra("subTaskId", isChild ? subTaskId : 0);
        intent.putExtra("canEdit", canEdit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievement_layout);
        ButterKnife.bind(this);
        token = SharedPreferenceModule.getInstance().getString("token");
        taskId = getIntent().getIntExtra("taskId", 0);
        subTaskId = getIntent().getIntExtra("subTaskId", 0);
        // The add button is shown only when the caller granted edit rights; it is hidden when the
        // extra is missing.
        ll_add.setVisibility(getIntent().getBooleanExtra("canEdit", false) ? View.VISIBLE : View.GONE);
        rl_view.setLayoutManager(new LinearLayoutManager(this));
        cgAdapter = new CGAdapter(results);
        cgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes results directly, which is correct only because the adapter
                // renders that same list.
                preview(results.get(position));
            }
        });
        cgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the star view toggles the favourite; clicks on any other child view of a
                // row are ignored.
                if (view.getId() == R.id.iv_state) {
                    collect(results.get(position));
                }
            }
        });
        rl_view.setAdapter(cgAdapter);
        // The first load happens here, after the adapter is attached, so the refill and the
        // empty-view toggle have a target.
        reqTaskresult();
    }

    /** Back from the workspace: reloads, so a result uploaded there shows. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads whatever resultCode comes back, so a result uploaded and then backed
        // out of still appears.
        if (requestCode == ADD_CODE) {
            reqTaskresult();
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add:
                // the topic workspace at its results section ("跳转成果上传"): it loads the
                // rights that the upload screen reads, and its + 上传成果 opens that screen
                Intent intent = new Intent(this, TaskDescMainActivity.class);
                intent.putExtra("dataId", taskId);
                intent.putExtra("showType", 1);
                startActivityForResult(intent, ADD_CODE);
                break;
        }
    }

    /** The star of a result: collects it (a type 2 favourite) or takes it back. */
    private void collect(AchiBean2.ResponseBean item) {
        // A result already collected (isCollect 1) is removed by its collectId; otherwise it is
        // added with its dataId as a type 2 favourite, together with its name, file URL, parent
        // topic and relevance name.
        Flowable<Release> call = item.getIsCollect() == 1
                ? HttpClient.getInstance().service.delCollect(token, item.getCollectId() + "")
                : HttpClient.getInstance().service.addCollect(token, item.getDataId() + "", 2, item.getResultName(),
                        item.getFileUrl(), taskId, item.getRelevanceName(), null, null);
        call.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(Release release) throws Exception {
                        CustomizedUtil.showToast(release.getMessage());
                        // The list reloads after either call, so the star state and collectId come
                        // from the server and are never set locally.
                        reqTaskresult();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed call only logs; no toast is shown and the list stays as it was.
                        L.v(TAG, "收藏失败" + throwable);
                    }
                });
    }

    /** Opens a result in the document preview. */
    private void preview(AchiBean2.ResponseBean item) {
        // A null file type becomes "" so the lowercase step cannot throw.
        String type = item.getFileType() == null ? "" : item.getFileType().toLowerCase();
        Bundle bundle = new Bundle();
        bundle.putInt("webType", 1);
        bundle.putString("pageName", item.getResultName());
        // Only PDF gets a different key: for example, "PDF" lowercases to "pdf" and is sent as
        // "pdf_1", while "docx" is passed through unchanged.
        bundle.putString("fileType", type.equals("pdf") ? "pdf_1" : type);
        bundle.putString("url", item.getFileUrl());
        // The name and URL are also stored under OLName and OLUrl, so screens that read
        // preferences rather than this bundle can find the open document.
        SharedPreferenceModule.getInstance().setString("OLName", item.getResultName());
        SharedPreferenceModule.getInstance().setString("OLUrl", item.getFileUrl());
        ActivityUtils.startActivity(bundle, this, WebViewActivity.class);
    }

    private void reqTaskresult() {
        // The server always gets the parent taskId; narrowing to a sub-topic happens on the client
        // in the loop below.
        HttpClient.getInstance().service.reqTaskresult(token, taskId, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AchiBean2>() {
                    @Override
                    public void accept(AchiBean2 bean) throws Exception {
                        if (bean.getResult() == 1) {
                            // The list is cleared only on a successful response, so a failed reply
                            // leaves the old rows on screen.
                            results.clear();
                            for (AchiBean2.ResponseBean r : bean.getResponse()) {
                                // With subTaskId 0 every entry is kept; with subTaskId 5 only
                                // entries whose relevanceId is 5 are kept.
                                if (subTaskId == 0 || r.getRelevanceId() == subTaskId) {
                                    results.add(r);
                                }
                            }
                            cgAdapter.notifyDataSetChanged();
                            // The empty placeholder is shown when filtering leaves nothing, even
                            // if the server did return results for other sub-topics.
                            ll_empty.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            // A result other than 1 shows the server's message and leaves both the
                            // list and the empty view untouched.
                            CustomizedUtil.showToast(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        L.v(TAG, "获取成果失败" + throwable);
                    }
                });
    }
}
