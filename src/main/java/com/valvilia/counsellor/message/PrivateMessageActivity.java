/*
 * Shows the private conversation with one sender and lets the user send new messages to that
 * sender. launch passes the sender id and display name as intent extras, and onCreate reads them,
 * wires up the views and loads the list. requestData fetches the messages with the stored token
 * off the main thread, reverses their order and hands them to the adapter back on the main thread.
 * A send that succeeds clears the input and reloads the whole list. The back button posts
 * BackRefreshMessageEvent(true) before finishing, and HideEvent is received from the bus between
 * onCreate and onDestroy.
 */
package com.valvilia.counsellor.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.PrivateMessage;
import com.valvilia.counsellor.entity.SendPrivateBean;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.personage.adapter.PrivateMessageAdapter;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivateMessageActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivBack;
    private RecyclerView mRecyclerView;
    private PrivateMessageAdapter mAdapter;
    private TextView tv_send;
    private EditText et_content;
    private int mSenderId;
    private TextView tv_title_name;
    private RelativeLayout rlPage;

    /**
     * The extra keys written here must match the ones read in onCreate; a missing senderId is read
     * there as 0.
     */
    public static void launch(Context context, String expertName, int senderId) {
        Intent intent = new Intent();
        intent.putExtra("senderId", senderId);
        intent.putExtra("expertName", expertName);
        intent.setClass(context, PrivateMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_message);
        EventBus.getDefault().register(this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        et_content = findViewById(R.id.et_content);
        CustomizedUtil.hintKey(et_content);
        tv_send = findViewById(R.id.tv_send);
        tv_send.setOnClickListener(this);
        // Becomes 0 when the extra is absent, and that 0 is then sent as the sender id in both the
        // list and send requests.
        mSenderId = getIntent().getIntExtra("senderId", 0);
        tv_title_name = findViewById(R.id.tv_title_name);
        tv_title_name.setText(getIntent().getStringExtra("expertName"));
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PrivateMessageAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        rlPage = findViewById(R.id.rl_page);
        rlPage.setOnClickListener(this);
        // Runs last because its callback writes to mAdapter, which must already be attached to the
        // RecyclerView.
        requestData();
    }

    private void requestData() {
        // When no token is stored, the literal string "null" is sent as the token.
        String token = SharedPreferenceModule.getInstance().getString("token", "null");
        // The request runs on a new thread and the callbacks run on the main thread, so the
        // adapter is only touched on the UI thread.
        HttpClient.getInstance().service.reqPrivateMsgList(token, mSenderId, 0)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PrivateMessage>() {
                    @Override
                    public void accept(@NonNull PrivateMessage privateMessage) throws Exception {
                        // Only result 1 updates the list; other results and request errors leave
                        // it as it was (an error is shown as a toast).
                        if (privateMessage.getResult() == 1) {
                            // An empty response leaves the previously shown messages in place
                            // instead of clearing the list.
                            if (privateMessage.getResponse().size() > 0) {
                                List<PrivateMessage.ResponseBean> response = privateMessage.getResponse();
                                // Reverses the server's list in place, e.g. [m3, m2, m1] becomes
                                // [m1, m2, m3], before it is given to the adapter.
                                Collections.reverse(response);
                                mAdapter.setMessageList(response);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        CustomizedUtil.showToast("加载失败");
                    }
                });
    }

    /**
     * Only an event whose isHide() is true passes the input to CustomizedUtil.hintKey; a false
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HideEvent event) {
        if (event.isHide()) {
            CustomizedUtil.hintKey(et_content);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The event is posted before finish() so that subscribers receive the refresh flag
                // while this screen is closing.
                EventBus.getDefault().post(new BackRefreshMessageEvent(true));
                PrivateMessageActivity.this.finish();
                break;
            case R.id.tv_send:
                String token = SharedPreferenceModule.getInstance().getString("token", "null");
                // The input text is sent exactly as typed; this line does not check for empty
                // text.
                HttpClient.getInstance().service.reqPrivateMsgSend(token, mSenderId, et_content.getText().toString())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<SendPrivateBean>() {
                            @Override
                            public void accept(@NonNull SendPrivateBean responseBean) throws Exception {
                                // Only result 1 counts as sent; any other result leaves the typed
                                // text in the box and shows nothing.
                                if (responseBean.getResult() == 1) {
                                    et_content.setText("");
                                    CustomizedUtil.hintKey(et_content);
                                    // Reloads the whole conversation instead of appending the sent
                                    // text, so the list shows what the server returns.
                                    requestData();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                CustomizedUtil.showToast("发送失败");
                            }
                        });
                break;
            case R.id.rl_page:
                // A tap on the page background passes the input to CustomizedUtil.hintKey, the
                // same call used after a send.
                CustomizedUtil.hintKey(et_content);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
