/*
 * Shows the images and videos from a task's group chat, grouped by date, with each group laid out
 * as a four-column grid. onCreate reads taskId and isChild, requests the grouped media, and on the
 * main thread adds a date header and a grid per group to ll_group. On success it hides ll_empty,
 * and on an empty response or an error it shows it. Each grid's ChatAdapter shows a thumbnail and
 * duration. Tapping opens VideoViewActivity for a video row, or ImageViewActivity with the group's
 * url list and the tapped index.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TeamPicVideo;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatImgVideoActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    private ImageView ivBack;
    private boolean isChild;
    private Disposable disposable;


    public static void launch(Context context, int taskId, boolean isChild) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.putExtra("isChild", isChild);
        intent.setClass(context, ChatImgVideoActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_img_video_record);
        ButterKnife.bind(this, this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        isChild = getIntent().getBooleanExtra("isChild", false);
        // Same pattern as the file screen: the token, taskId (default 0) and isChild as 1 or 0 go
        // to the server on a new thread, and the result is handled on the main thread.
        disposable = HttpClient.getInstance().service.getTeamPicVideoByGroup(SharedPreferenceModule.getInstance().getString("token"), getIntent().getIntExtra("taskId", 0), isChild ? 1 : 0)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamPicVideo>() {
                    @Override
                    public void accept(TeamPicVideo teamPicVideo) throws Exception {
                        if (teamPicVideo.getResponse() != null && !teamPicVideo.getResponse().isEmpty()) {
                            ll_group.removeAllViews();
                            for (int j = 0; j < teamPicVideo.getResponse().size(); j++) {
                                View view = LayoutInflater.from(ChatImgVideoActivity.this).inflate(R.layout.item_chat_img_video_record, null);
                                TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
                                tv_date.setText(teamPicVideo.getResponse().get(j).getTime());
                                RecyclerView view1 = view.findViewById(R.id.recycler_view);
                                // Four columns per row, so a group of 10 items lays out as rows of
                                // 4, 4 and 2.
                                GridLayoutManager mLayoutManager = new GridLayoutManager(ChatImgVideoActivity.this, 4);
                                view1.setLayoutManager(mLayoutManager);
                                view1.setNestedScrollingEnabled(false);
                                ChatAdapter myAdapter = new ChatAdapter(teamPicVideo.getResponse().get(j).getData());
                                view1.setAdapter(myAdapter);
                                ll_group.addView(view);
                            }
                            // The empty view is hidden only after at least one group has been
                            // added.
                            ll_empty.setVisibility(View.GONE);
                        } else {
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                });
    }

    class ChatAdapter extends RecyclerView.Adapter {


        List<TeamPicVideo.ResponseBean.DataBean> list;
        /**
         * Built once in the constructor with one url per row, in the same order as list, video
         * rows included. Because of this, an adapter position indexes the same entry here. For
         * example, with rows [video, image, image], tapping position 2 passes index 2, which is
         * the second image's url.
         */
        ArrayList<String> imageList = new ArrayList<>();

        public ChatAdapter(List<TeamPicVideo.ResponseBean.DataBean> list) {
            this.list = list;
            for (int i = 0; i < list.size(); i++) {
                imageList.add(list.get(i).getUrl());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(ChatImgVideoActivity.this).inflate(R.layout.item_grid, parent, false);
            return new DemoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // A row with a non-empty videoImage is treated as a video and its cover image is
            // shown. Otherwise the row's url is loaded as the image itself.
            if (!TextUtils.isEmpty(list.get(position).getVideoImage())) {
                Glide.with(ChatImgVideoActivity.this).load(list.get(position).getVideoImage()).centerCrop().into(((DemoViewHolder) holder).icon);
            } else {
                Glide.with(ChatImgVideoActivity.this).load(list.get(position).getUrl()).centerCrop().into(((DemoViewHolder) holder).icon);
            }
            // The duration text is set only when the server supplies one.
            if(!TextUtils.isEmpty(list.get(position).getDur())){
                ((DemoViewHolder) holder).tv_dur.setText(list.get(position).getDur());
            }
            ((DemoViewHolder) holder).icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same videoImage test as the thumbnail, so the row that shows a
                    // cover opens the video player with the row's url.
                    if (!TextUtils.isEmpty(list.get(position).getVideoImage())) {
                        VideoViewActivity.launch(ChatImgVideoActivity.this, list.get(position).getUrl());
                    } else {
                        Intent intent = new Intent();
                        // Sends the whole group's url list plus the tapped position, so the viewer
                        // can start at that image.
                        intent.putExtra("imageList", imageList);
                        intent.putExtra("position", position);
                        intent.setClass(ChatImgVideoActivity.this, ImageViewActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        private class DemoViewHolder extends RecyclerView.ViewHolder {
            private ImageView icon;
            private TextView tv_dur;

            public DemoViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_icon);
                tv_dur = itemView.findViewById(R.id.tv_dur);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes only if the subscription is still active.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled, and it closes this screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
