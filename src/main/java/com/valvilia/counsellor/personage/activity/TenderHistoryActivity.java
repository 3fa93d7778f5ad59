/*
 * Shows the records the server returns for the stored token, or an empty-state layout when there
 * are none. launch starts the screen. onCreate sets up the title bar and a vertical list, then
 * starts the request. The request's subscription is kept so that onDestroy can cancel it. Of the
 * two views routed to click, only the back arrow acts.
 */
package com.valvilia.counsellor.personage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TenderHistory;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.adapter.TenderHistoryAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TenderHistoryActivity extends AppCompatActivity {

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_view)
    RecyclerView brl_list;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * This is created only when a non-empty response arrives and stays null otherwise.
     */
    private TenderHistoryAdapter tenderItemAdapter;
    /**
     * Held so that onDestroy can dispose the request; it is null until getTenderHistoryList runs.
     */
    private Disposable tenderHistoryDisposable;

    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TenderHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tender_history_layout);
        ButterKnife.bind(this,this);
        // The finish action is hidden here; click ignores it anyway.
        tv_title_finish.setVisibility(View.GONE);
        tv_title_name.setText("历史记录");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_list.setLayoutManager(linearLayoutManager);

        getTenderHistoryList();
    }

    private void getTenderHistoryList() {
        // Sends the value saved under "token" in shared preferences. The call runs on a new
        // thread, and the result arrives on the main thread because the callback changes views.
        tenderHistoryDisposable = HttpClient.getInstance().service.getBidsRecordList(SharedPreferenceModule.getInstance().getString("token"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TenderHistory>() {
                    @Override
                    public void accept(@NonNull TenderHistory tenderHistory) throws Exception {
                        // Only a result of 1 changes the views. Any other result, or an error
                        // passed to the second consumer, leaves the screen as the layout first
                        // drew it.
                        if(tenderHistory.getResult() == 1){
                            // A null or empty list shows ll_empty and hides the list. For example,
                            // a response of three records hides ll_empty and shows three rows.
                            if(tenderHistory.getResponse() == null || tenderHistory.getResponse().isEmpty()){
                                ll_empty.setVisibility(View.VISIBLE);
                                brl_list.setVisibility(View.GONE);
                            }else{
                                ll_empty.setVisibility(View.GONE);
                                brl_list.setVisibility(View.VISIBLE);
                                // Each successful response builds a new adapter over the returned
                                // list.
                                tenderItemAdapter = new TenderHistoryAdapter(tenderHistory.getResponse());
                                tenderItemAdapter.bindToRecyclerView(brl_list);
                                brl_list.setAdapter(tenderItemAdapter);
                                tenderItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                    }
                                });
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a late response from touching the views of a
        // destroyed screen. The null check covers a destroy that comes before the request was
        // made.
        if (tenderHistoryDisposable != null) {
            tenderHistoryDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_title_finish})
    public void click(View view){
        // tv_title_finish is routed here too but matches no branch, so its clicks do nothing.
        if(view.getId() == R.id.iv_back){
            finish();
        }
    }
}
