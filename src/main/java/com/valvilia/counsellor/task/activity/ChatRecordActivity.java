/*
 * Screen for searching a task's chat messages and jumping to its media, file and member screens.
 * launch packs the task id and child flag into the intent, and onCreate reads them back, wires the
 * views and hooks the search box so that Enter runs search. search sends the query with the stored
 * token, switches between the placeholder, empty and result views by outcome, and installs a fresh
 * ChatAdapter over the returned messages. Clearing the box returns the screen to its placeholder.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TeamMsgByTid;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChatRecordActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    private TextView tvFile;
    private TextView tvMedia;
    private ImageView ivBack;
    private TextView tv_member;
    /**
     * Read from the intent in onCreate, and 0 when the extra is absent. It is sent with every
     * search and passed on to the sibling screens.
     */
    private int taskId;
    /**
     * Sets the flag sent by search (true to 1, false to 0) and the type given to
     * ChatMembersActivity (true to 2, false to 1).
     */
    private boolean isChild;

    ChatAdapter chatAdapter;

    /**
     * The extra keys here must match the ones onCreate reads.
     */
    public static void launch(Context context, int taskId, boolean isChild) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.putExtra("isChild", isChild);
        intent.setClass(context, ChatRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_record);
        // Must run before the annotated views are used below; the other views are looked up by
        // hand.
        ButterKnife.bind(this, this);

        isChild = getIntent().getBooleanExtra("isChild", false);
        taskId = getIntent().getIntExtra("taskId", 0);
        tvMedia = (TextView) findViewById(R.id.tv_media);
        tvFile = (TextView) findViewById(R.id.tv_file);
        tvFile.setOnClickListener(this);
        tvMedia.setOnClickListener(this);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tv_member = (TextView) findViewById(R.id.tv_member);
        tv_member.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Enter key starts the search and hides the keyboard
                if (i == KeyEvent.KEYCODE_ENTER) {
                    // Enter yields both a down and an up event. The up is consumed without
                    // searching, so one press runs search once, and returning true for both keeps
                    // the box from handling Enter itself.
                    if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    search();
                    CustomizedUtil.hintKey(et_search);
                    return true;
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box resets the screen; typing other text leaves the last results
                // shown until Enter is pressed again.
                if (s.length() == 0) {
                    ll_content.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.GONE);
                }
            }
        });

    }

    private void search() {
        // When no token is stored, the literal text null is sent as the token; the query is the
        // box's current text.
        HttpClient.getInstance().service.queryMsgByTid(SharedPreferenceModule.getInstance().getString("token", "null")
                , taskId, et_search.getText().toString(), isChild == true ? 1 : 0)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamMsgByTid>() {
                               @Override
                               public void accept(TeamMsgByTid tid) throws Exception {
                                   // A null or empty list shows the empty view and hides the
                                   // results.
                                   if (tid.getResponse() == null || tid.getResponse().isEmpty()) {
                                       ll_empty.setVisibility(View.VISIBLE);
                                       recyclerView.setVisibility(View.GONE);
                                   } else {
                                       ll_content.setVisibility(View.GONE);
                                       ll_empty.setVisibility(View.GONE);
                                       recyclerView.setVisibility(View.VISIBLE);
                                       // Each successful search replaces the adapter, so results
                                       // never accumulate across searches.
                                       chatAdapter = new ChatAdapter(tid.getResponse());
                                       recyclerView.setAdapter(chatAdapter);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }
                );
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_media: {
                ChatImgVideoActivity.launch(this, taskId, isChild);
                break;
            }
            case R.id.tv_file: {
                ChatFileActivity.launch(this, taskId, isChild);
                break;
            }
            case R.id.iv_back: {
                CustomizedUtil.hintKey(et_search);
                finish();
                break;
            }
            case R.id.tv_member: {
                ChatMembersActivity.launch(this, taskId, isChild == true ? 2 : 1);
                break;
            }
        }

    }

    /**
     * Adapter over one search's messages. The list is non-null and non-empty here, because search
     * builds an adapter only in that case.
     */
    class ChatAdapter extends RecyclerView.Adapter {
        List<TeamMsgByTid.ResponseBean> list;

        public ChatAdapter(List<TeamMsgByTid.ResponseBean> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflating with attachToRoot false lets RecyclerView attach the row itself while
            // still applying the parent's layout params.
            View view = LayoutInflater.from(ChatRecordActivity.this).inflate(R.layout.item_chat_message, viewGroup, false);
            return new DemoViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder returns a DemoViewHolder for every view
            // type.
            DemoViewHolder holder = (DemoViewHolder) viewHolder;
            holder.tvUserName.setText(list.get(position).getFromNick());
            holder.tvDataTime.setText(list.get(position).getCreateTime());
            holder.tvDesc.setText(list.get(position).getBody());
            // The avatar is loaded from the item's photograph URL and cropped to a circle; Glide
            // ties the load to this activity's lifecycle.
            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(ChatRecordActivity.this)
                    .load(list.get(position).getPhotograph())
                    .apply(options)
                    .into(holder.ivAvatar);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Caches the four views of one message row, looked up once when the row is inflated so
         * that binding does not repeat findViewById.
         */
        private class DemoViewHolder extends RecyclerView.ViewHolder {

            private ImageView ivAvatar;
            private TextView tvUserName;
            private TextView tvDesc;
            private TextView tvDataTime;

            public DemoViewHolder(View itemView) {
                super(itemView);
                ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
                tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
                tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
                tvDataTime = (TextView) itemView.findViewById(R.id.tv_date_time);
            }
        }
    }

}
