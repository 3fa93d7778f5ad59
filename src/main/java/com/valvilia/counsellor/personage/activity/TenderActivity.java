/*
 * Runs a tender review screen: it fetches the tender list, lets the user switch tenders through a
 * dropdown popup, shows the applicants of the chosen tender and submits one of them. onCreate
 * calls getTendersList, whose success puts the first tender's name in the header, requests that
 * tender's applicants, stores the list and builds TenderPopWindow from it. Choosing a tender in
 * the popup calls getTendersApplierList again, which replaces the adapter; tapping an applicant's
 * check box records mDataId, expertId and state and sets hasSelection, which the confirm button
 * requires before it calls checkTaskTenders. A successful confirm fetches the tender list again,
 * restarting the chain. Every request joins one CompositeDisposable that onDestroy clears.
 */
package com.valvilia.counsellor.personage.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.SendPrivateBean;
import com.valvilia.counsellor.entity.TendersApplierListBean;
import com.valvilia.counsellor.entity.TendersListBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.CounselorActivity;
import com.valvilia.counsellor.task.activity.CounselorActivity2;
import com.valvilia.counsellor.task.activity.CounselorActivity3;
import com.valvilia.counsellor.task.activity.CounselorActivity4;
import com.valvilia.counsellor.task.activity.SpecialistActivity;
import com.valvilia.counsellor.task.adapter.TenderItemAdapter;
import com.valvilia.counsellor.util.ScreenUtil;
import com.valvilia.counsellor.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TenderActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_tender)
    TextView tv_tender1;
    @BindView(R.id.iv_tender_arrow)
    ImageView iv_tender_arrow;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;
    @BindView(R.id.rl_view)
    RecyclerView brl_list;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    private TenderItemAdapter tenderItemAdapter;
    /**
     * A new dialog is created on each confirm tap and stored here, so onDestroy dismisses only the
     * most recent one.
     */
    LoadingDialog loadingDialog;
    /**
     * Tenders from the last successful getTendersList; TenderPopWindow reads it while being
     * constructed.
     */
    List<TendersListBean.ResponseBean> list;
    /**
     * Null until the first tender list loads and set back to null when that request fails, which
     * makes rl_tender taps do nothing.
     */
    TenderPopWindow tenderPopWindow;
    @BindView(R.id.tv_title_finish)
    TextView tv_title_finish;
    /**
     * Index of the last checked applicant in the current list; it is reset to 0 whenever a new
     * applicant list arrives.
     */
    int selectPosition;
    /**
     * mDataId, expertId and state are set only when a check box is tapped. Confirm sends them only
     * while hasSelection is set for the list shown.
     */
    private int mDataId;
    private int state;
    private int expertId;
    private boolean hasSelection;
    /**
     * Holds every running request so onDestroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tender_list_layout);
        // Fills the @BindView fields and wires the @OnClick method; every line below uses those
        // fields, so this call must come first.
        ButterKnife.bind(this, TenderActivity.this);
        tv_title_finish.setText("历史记录");
        tv_title_name.setText("招标审核");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        brl_list.setLayoutManager(layoutManager);
        // Starts the chain: tender list, then the first tender's applicants.
        getTendersList();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests so their consumers no longer update views of a destroyed
        // activity; the dialog is dismissed so its window is not left attached.
        disposables.clear();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Each successful call builds a new adapter and click listener for the given task. Errors clear
     * the list, so no applicant of another task stays on screen.
     */
    private void getTendersApplierList(int dataId) {
        // Cleared before the request, so confirm does nothing while the new list loads, after a
        // failure, and until a check box in the new list is tapped.
        hasSelection = false;
        disposables.add(HttpClient.getInstance()
                .service
                .getTendersApplierList(SharedPreferenceModule.getInstance().getString("token"),
                        dataId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TendersApplierListBean>() {
                    @Override
                    public void accept(@NonNull TendersApplierListBean msgStatus) throws Exception {
                        // Only result 1 updates the list; any other result leaves the previous
                        // adapter on screen with hasSelection still false.
                        if (msgStatus.getResult() == 1) {
                            if (msgStatus.getResponse() != null) {
                                // The selection index refers to the previous list, start over for the new one
                                selectPosition = 0;
                                // bindToRecyclerView lets the adapter reach the RecyclerView, and
                                // setAdapter then shows the new rows.
                                tenderItemAdapter = new TenderItemAdapter(msgStatus.getResponse());
                                tenderItemAdapter.bindToRecyclerView(brl_list);
                                brl_list.setAdapter(tenderItemAdapter);
                                // The listener closes over this msgStatus, so position always
                                // indexes into this response; loading another tender installs a
                                // new listener with its own response.
                                tenderItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        switch (view.getId()) {
                                            case R.id.iv_check:
                                                // Example: with selectPosition 0, a first tap on
                                                // item 0 takes this branch and checks it; a later
                                                // tap on item 2 goes to the else branch, unchecks
                                                // item 0, checks item 2, copies item 2's task id,
                                                // expert id and state, and sets selectPosition to 2.
                                                if (selectPosition == position) {
                                                    mDataId = msgStatus.getResponse().get(position).getTaskId();
                                                    expertId = msgStatus.getResponse().get(position).getExpertId();
                                                    state = msgStatus.getResponse().get(position).getState();
                                                    msgStatus.getResponse().get(position).setCheck(true);
                                                    tenderItemAdapter.notifyDataSetChanged();
                                                } else {
                                                    // Only the item at selectPosition is unchecked
                                                    // before the new one is checked.
                                                    msgStatus.getResponse().get(selectPosition).setCheck(false);
                                                    msgStatus.getResponse().get(position).setCheck(true);
                                                    mDataId = msgStatus.getResponse().get(position).getTaskId();
                                                    expertId = msgStatus.getResponse().get(position).getExpertId();
                                                    state = msgStatus.getResponse().get(position).getState();
                                                    tenderItemAdapter.notifyDataSetChanged();
                                                }
                                                selectPosition = position;
                                                hasSelection = true;
                                                break;
                                            // A row tap first saves expertId and showType 0 in
                                            // shared preferences, then opens a profile screen
                                            // chosen by type; types 1, 2 and 7 all open
                                            // CounselorActivity, and any other type opens nothing
                                            // while the preferences are still written.
                                            case R.id.ll_item_layout:
                                                SharedPreferenceModule.getInstance().setInt("expertId", msgStatus.getResponse().get(position).getExpertId());
                                                SharedPreferenceModule.getInstance().setInt("showType", 0);
                                                switch (msgStatus.getResponse().get(position).getType()) {
                                                    case 0:
                                                        // Each screen gets the applicant's type under the
                                                        // key expertType.
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("expertType", msgStatus.getResponse().get(position).getType());
                                                        ActivityUtils.startActivity(bundle, TenderActivity.this, SpecialistActivity.class);
                                                        break;
                                                    case 1:
                                                    case 2:
                                                        Bundle bundle1 = new Bundle();
                                                        bundle1.putInt("expertType", msgStatus.getResponse().get(position).getType());
                                                        ActivityUtils.startActivity(bundle1, TenderActivity.this, CounselorActivity.class);
                                                        break;
                                                    case 7:
                                                        Bundle bundle2 = new Bundle();
                                                        bundle2.putInt("expertType", msgStatus.getResponse().get(position).getType());
                                                        ActivityUtils.startActivity(bundle2, TenderActivity.this, CounselorActivity.class);
                                                        break;
                                                    case 3:
                                                        Bundle bundle3 = new Bundle();
                                                        bundle3.putInt("expertType", msgStatus.getResponse().get(position).getType());
                                                        ActivityUtils.startActivity(bundle3, TenderActivity.this, CounselorActivity3.class);
                                                        break;
                                                    case 4:
                                                        Bundle bundle4 = new Bundle();
                                                        bundle4.putInt("expertType", msgStatus.getResponse().get(position).getType());
                                                        ActivityUtils.startActivity(bundle4, TenderActivity.this, CounselorActivity2.class);
                                                        break;
                                                    case 5:
                                                        Bundle bundle5 = new Bundle();
                                                        bundle5.putInt("expertType", msgStatus.getResponse().get(position).getType());
                                                        ActivityUtils.startActivity(bundle5, TenderActivity.this, CounselorActivity4.class);
                                                        break;
                                                }
                                                break;
                                            // Opens a separate screen showing this applicant's
                                            // appdesc text.
                                            case R.id.tv_appdesc:
                                                Bundle bundle6 = new Bundle();
                                                bundle6.putString("appdesc", msgStatus.getResponse().get(position).getAppdesc());
                                                ActivityUtils.startActivity(bundle6, TenderActivity.this, TenderAppdescActivity.class);
                                                break;
                                        }
                                    }
                                });
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        // hasSelection was already cleared at the start of this call, so confirm
                        // stays inert while the list is empty.
                        brl_list.setAdapter(null);
                    }
                }));
    }

    private void getTendersList() {
        disposables.add(HttpClient.getInstance()
                .service
                .getTendersList(SharedPreferenceModule.getInstance().getString("token"))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TendersListBean>() {
                    @Override
                    public void accept(@NonNull TendersListBean bean) throws Exception {
                        if (bean.getResult() == 1) {
                            // A null or empty response shows the empty view and hides both the
                            // list and the confirm button.
                            if (bean.getResponse() != null && !bean.getResponse().isEmpty()) {
                                ll_empty.setVisibility(View.GONE);
                                brl_list.setVisibility(View.VISIBLE);
                                bt_confirm.setVisibility(View.VISIBLE);
                                // The first tender is selected by default: its name goes in the
                                // header and its applicants are requested.
                                tv_tender1.setText(bean.getResponse().get(0).getTaskName());
                                getTendersApplierList(bean.getResponse().get(0).getDataId());
                                // list must be assigned before the popup is built, because the
                                // constructor makes one row per entry of list.
                                list = bean.getResponse();
                                tenderPopWindow = new TenderPopWindow(TenderActivity.this);
                                // On dismiss the arrow points down again and the fl_layout overlay
                                // shown by isShowPopWindow is hidden.
                                tenderPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        iv_tender_arrow.setImageResource(R.drawable.btn_jiantou_xia);
                                        fl_layout.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                ll_empty.setVisibility(View.VISIBLE);
                                brl_list.setVisibility(View.GONE);
                                bt_confirm.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        // Dropping the popup makes rl_tender taps do nothing while the empty view
                        // is shown.
                        tenderPopWindow = null;
                        ll_empty.setVisibility(View.VISIBLE);
                        brl_list.setVisibility(View.GONE);
                        bt_confirm.setVisibility(View.GONE);
                    }
                }));
    }

    @OnClick({R.id.iv_back, R.id.rl_tender, R.id.bt_confirm, R.id.tv_title_finish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title_finish:
                TenderHistoryActivity.launch(this);
                break;
            case R.id.rl_tender:
                // The popup is null before the first successful load and after a failed one, and
                // then there is nothing to show.
                if (tenderPopWindow == null) {
                    break;
                }
                isShowPopWindow(tenderPopWindow, tv_tender1);
                // The arrow points up while the popup is open; the dismiss listener set in
                // getTendersList turns it back.
                iv_tender_arrow.setImageResource(R.drawable.btn_jiantou_shang);
                break;
            case R.id.bt_confirm:
                // Confirm does nothing until a check box in the current applicant list has been
                // tapped, so stale ids from an earlier list are never sent.
                if (!hasSelection) {
                    break;
                }
                // The dialog is shown before the request and dismissed in both the success and the
                // error consumer.
                loadingDialog = new LoadingDialog(TenderActivity.this);
                loadingDialog.show();
                disposables.add(HttpClient.getInstance()
                        .service
                        .checkTaskTenders(SharedPreferenceModule.getInstance().getString("token"),
                                mDataId, expertId, state)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<SendPrivateBean>() {
                            @Override
                            public void accept(SendPrivateBean bean) throws Exception {
                                // A result of 1 reloads the whole tender list, which selects the
                                // first tender again and refetches its applicants, clearing
                                // hasSelection; any other result leaves the screen unchanged.
                                if (bean.getResult() == 1) {
                                    getTendersList();
                                }
                                loadingDialog.dismiss();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadingDialog.dismiss();
                            }
                        }));

                break;
        }
    }

    /**
     * Toggles the popup: if it is showing it is dismissed, and its dismiss listener restores the
     * arrow and hides fl_layout; otherwise fl_layout is shown and the popup drops below view with
     * zero x and y offsets.
     */
    public void isShowPopWindow(PopupWindow pop, View view) {
        if (pop.isShowing()) {
            pop.dismiss();

        } else {
            fl_layout.setVisibility(View.VISIBLE);
            pop.showAsDropDown(view, ScreenUtil.dp2px((float) 0), ScreenUtil.dp2px((float) 0));
        }
    }

    /**
     * An inner class, so its rows can read the activity's list, set tv_tender1 and call
     * getTendersApplierList.
     */
    public class TenderPopWindow extends PopupWindow {
        View view;

        public TenderPopWindow(Context context) {
            super(context);
            // Inflated without a parent; the popup sizes itself from the width and height set
            // below.
            view = LayoutInflater.from(context).inflate(R.layout.tender_pop_window, null);
            ButterKnife.bind(this, view);
            setContentView(view);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touchable and focusable together let a tap outside the popup or the back key
            // close it.
            setOutsideTouchable(true);
            setFocusable(true);
            LinearLayout llContent = view.findViewById(R.id.llContent);
            // Empties the container before the rows are added, so it holds only rows for the
            // current list.
            llContent.removeAllViews();
            setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
            // Rows are fixed when the popup is built; each successful tender list load builds a
            // new popup from the new list.
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    View view1 = LayoutInflater.from(TenderActivity.this).inflate(R.layout.tender_item_pop_window, null);
                    TextView tv_tender = view1.findViewById(R.id.tv_tender);
                    tv_tender.setText(list.get(i).getTaskName());
                    // A copy of i, because the anonymous listener can only capture an effectively
                    // final variable.
                    int finalI = i;
                    tv_tender.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismissing first runs the dismiss listener; then the header shows
                            // the chosen tender and its applicants are loaded.
                            dismiss();
                            tv_tender1.setText(list.get(finalI).getTaskName());
                            getTendersApplierList(list.get(finalI).getDataId());
                        }
                    });
                    llContent.addView(view1);
                }

            }

        }
    }

}
