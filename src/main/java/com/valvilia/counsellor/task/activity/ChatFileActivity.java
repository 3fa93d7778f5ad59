/*
 * Shows the files shared in a task's group chat, grouped by date. launch passes taskId and isChild
 * as extras. onCreate reads them, requests the grouped file list with the saved token, and on the
 * main thread adds one date header and one vertical list per group to ll_group. Each list is
 * backed by a ChatAdapter, which shows the sender, name, time and extension, picks an icon from
 * the extension, and on tap either opens openWebView or shows a toast. The request's Disposable is
 * kept in a field so onDestroy can dispose it.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TeamPicVideo;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChatFileActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    private ImageView ivBack;
    /**
     * Read from the intent in onCreate and sent to the server as 1 or 0.
     */
    private boolean isChild;
    /**
     * Holds the file-list request so onDestroy can cancel a response that has not arrived yet.
     */
    private Disposable disposable;


    /**
     * Puts the task id and the child flag under the keys that onCreate reads back; taskId falls
     * back to 0 and isChild to false when they are absent.
     */
    public static void launch(Context context, int taskId, boolean isChild) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.putExtra("isChild", isChild);
        intent.setClass(context, ChatFileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_file_record);
        ButterKnife.bind(this, this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        isChild = getIntent().getBooleanExtra("isChild", false);
        // The call runs on a new thread and its result is observed on the main thread, which lets
        // both consumers touch views directly; isChild true becomes 1 and false becomes 0.
        disposable = HttpClient.getInstance().service.getTeamFileByGroup(SharedPreferenceModule.getInstance().getString("token"), getIntent().getIntExtra("taskId", 0), isChild ? 1 : 0)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamPicVideo>() {
                    @Override
                    public void accept(TeamPicVideo teamPicVideo) throws Exception {
                        // A null or empty response takes the else branch and shows ll_empty
                        // instead of groups.
                        if (teamPicVideo.getResponse() != null && !teamPicVideo.getResponse().isEmpty()) {
                            // Clears any group views that are already there, so the list is
                            // rebuilt from scratch rather than added to.
                            ll_group.removeAllViews();
                            for (int j = 0; j < teamPicVideo.getResponse().size(); j++) {
                                // The item is inflated with no parent, so the layout attributes on
                                // its root are not applied; addView then gives it the container's
                                // default layout params.
                                View view = LayoutInflater.from(ChatFileActivity.this).inflate(R.layout.item_chat_img_video_record, null);
                                TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
                                tv_date.setText(teamPicVideo.getResponse().get(j).getTime());
                                RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(ChatFileActivity.this);
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                recyclerView.setLayoutManager(layoutManager);
                                // Each inner list sits stacked among its siblings in ll_group, and
                                // nested scrolling is turned off for it.
                                recyclerView.setNestedScrollingEnabled(false);
                                ChatFileActivity.ChatAdapter myAdapter = new ChatFileActivity.
                                        ChatAdapter(teamPicVideo.getResponse().get(j).getData());
                                recyclerView.setAdapter(myAdapter);
                                ll_group.addView(view);
                            }
                        } else {
                            ll_empty.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request failure only shows the empty view; no message is given.
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Adapter for one date group: each row is one file from that group's data list, which is read
     * by reference and never copied.
     */
    class ChatAdapter extends RecyclerView.Adapter {


        List<TeamPicVideo.ResponseBean.DataBean> list;

        public ChatAdapter(List<TeamPicVideo.ResponseBean.DataBean> list) {
            this.list = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(ChatFileActivity.this).inflate(R.layout.item_chat_file, parent, false);
            return new DemoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DemoViewHolder demoHolder = (DemoViewHolder) holder;
            // Binds the name, sender, date string and raw extension straight from the row at this
            // position.
            demoHolder.tvName.setText(list.get(position).getName());
            demoHolder.tvUserName.setText(list.get(position).getUserName());
            demoHolder.tvDataTime.setText(list.get(position).getDateStr());
            demoHolder.tvDesc.setText(list.get(position).getExt());

            // The avatar is loaded from the row's photograph value and cropped to a circle.
            RequestOptions requestOptions = new RequestOptions().circleCrop();//圆形
            Glide.with(ChatFileActivity.this).load(list.get(position).getPhotograph()).apply(requestOptions).into(demoHolder.ivAvatar);

            demoHolder.llFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null extension shows the toast. Otherwise the extension is matched with
                    // case-sensitive contains checks, and every listed type opens the same web
                    // preview. For example "JPG" matches the third check, and "docx" is already
                    // caught by contains("doc").
                    if (list.get(position).getExt() == null) {
                        CustomizedUtil.showToast("请在电脑端打开查看");
                    } else if (list.get(position).getExt().contains("png") || list.get(position).getExt().contains("jpg") || list.get(position).getExt().contains("JPG")) {
                        openWebView(list.get(position).getName(), list.get(position).getUrl(), list.get(position).getExt());
                    } else if (list.get(position).getExt().contains("txt")) {
                        openWebView(list.get(position).getName(), list.get(position).getUrl(), list.get(position).getExt());
                    } else if (list.get(position).getExt().contains("docx") || list.get(position).getExt().contains("doc")
                            || list.get(position).getExt().contains("xls") || list.get(position).getExt().contains("xlsx")
                            || list.get(position).getExt().contains("ppt") || list.get(position).getExt().contains("pptx")) {
                        openWebView(list.get(position).getName(), list.get(position).getUrl(), list.get(position).getExt());
                    } else if (list.get(position).getExt().contains("pdf")) {
                        openWebView(list.get(position).getName(), list.get(position).getUrl(), list.get(position).getExt());
                    } else {
                        // Any other extension, such as "zip" or "rar", gets a toast asking the
                        // user to open it on a computer.
                        CustomizedUtil.showToast("请在电脑端打开查看");
                    }
                }
            });

            // The icon is set only when the extension is non-null. The switch lowercases the
            // extension and then needs an exact match: "PDF" becomes "pdf" and gets img_pdf, while
            // "mp4" falls to the default icon.
            if (list.get(position).getExt() != null) {
                switch (list.get(position).getExt().toLowerCase()) {
                    case "png":
                    case "jpg":
                        Glide.with(ChatFileActivity.this).load(R.drawable.img_img).into(demoHolder.icon);
                        break;
                    case "doc":
                    case "docx":
                        Glide.with(ChatFileActivity.this).load(R.drawable.img_doc_word).into(demoHolder.icon);
                        break;
                    case "xlsx":
                    case "xls":
                        Glide.with(ChatFileActivity.this).load(R.drawable.img_excel).into(demoHolder.icon);
                        break;
                    case "zip":
                        Glide.with(ChatFileActivity.this).load(R.drawable.img_zip).into(demoHolder.icon);
                        break;
                    case "rar":
                        Glide.with(ChatFileActivity.this).load(R.drawable.img_rar).into(demoHolder.icon);
                        break;
                    case "pdf":
                        Glide.with(ChatFileActivity.this).load(R.drawable.img_pdf).into(demoHolder.icon);
                        break;
                    case "txt":
                        Glide.with(ChatFileActivity.this).load(R.drawable.img_txt).into(demoHolder.icon);
                        break;
                    case "ppt":
                    case "pptx":
                        Glide.with(ChatFileActivity.this).load(R.drawable.icon_ppt).into(demoHolder.icon);
                        break;
                    default:
                        Glide.with(ChatFileActivity.this).load(R.drawable.icon_sql_new).into(demoHolder.icon);
                        break;
                }
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Caches the row's child views, looked up once per inflated row.
         */
        private class DemoViewHolder extends RecyclerView.ViewHolder {
            private ImageView icon;
            private ImageView ivAvatar;
            private TextView tvUserName;
            private TextView tvName;
            private TextView tvDesc;
            private TextView tvDataTime;
            private LinearLayout llFile;

            public DemoViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_icon);
                ivAvatar = itemView.findViewById(R.id.iv_avatar);
                tvUserName = itemView.findViewById(R.id.tv_user_name);
                tvName = itemView.findViewById(R.id.tv_name);
                tvDesc = itemView.findViewById(R.id.tv_desc);
                tvDataTime = itemView.findViewById(R.id.tv_date_time);
                llFile = itemView.findViewById(R.id.ll_file);
            }
        }
    }

    //打开指定网页
    private void openWebView(String title, String path, String ext) {
        // the preview's share sends the file kept under OLName / OLUrl
        SharedPreferenceModule.getInstance().setString("OLName", title);
        // Passes the title, url and extension as extras with webType fixed at 1, and starts
        // WebViewActivity from this activity.
        SharedPreferenceModule.getInstance().setString("OLUrl", path);
        Bundle bundle = new Bundle();
        bundle.putString("pageName", title);
        bundle.putString("url", path);
        bundle.putString("fileType", ext);
        bundle.putInt("webType", 1);
        ActivityUtils.startActivity(bundle, ChatFileActivity.this, WebViewActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Disposing ends the subscription, so a response that arrives after destruction does not
        // reach the consumers that touch this activity's views.
        if (disposable != null) {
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
