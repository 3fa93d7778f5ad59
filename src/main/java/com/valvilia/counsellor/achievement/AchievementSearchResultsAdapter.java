/*
 * Shows achievement search results, one file entry per row, in a RecyclerView. Each row shows the
 * creator, file name, task name and time, a type icon picked from the file type, and a
 * collect-state icon. Tapping a row saves the name and render URL to shared preferences and then
 * opens WebViewActivity with a URL chosen by file type. Tapping the state icon passes the row
 * position to the registered listener and rebinds every row. setList must supply data before rows
 * can bind, and the Context must be an Activity because openWebView casts it.
 */
package com.valvilia.counsellor.achievement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.AchievementBean.ResponseBean.ResultListQueryJsonsBean;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.WebViewActivity;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class AchievementSearchResultsAdapter extends RecyclerView.Adapter<AchievementSearchResultsAdapter.ViewHolder> {
    private static final String TAG = "AchievementSearchResult";
    private LayoutInflater mInflater;
    Context context;
    List<ResultListQueryJsonsBean> customList;
    String token;
    OnIsAchiListener onIsAchiListener;

    /**
     * Leaves context, mInflater and token unset; only the Context constructor initializes them.
     */
    AchievementSearchResultsAdapter() {

    }

    public AchievementSearchResultsAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        // The token is read once here with the literal "null" as default, so later changes to the
        // stored token are not seen by this adapter.
        token = SharedPreferenceModule.getInstance().getString("token", "null");
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = mInflater.inflate(R.layout.achievement_item_layout2, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Relies on customList set through setList; getItemCount reports zero rows while it is
        // null, so no bind happens before then.
        final ResultListQueryJsonsBean resultListQueryJsonsBean = customList.get(position);


        holder.tv_name.setText(resultListQueryJsonsBean.getCreatePin());
        holder.tv_desc.setText(resultListQueryJsonsBean.getFileName());
        holder.tv_desc_name.setText(resultListQueryJsonsBean.getTaskName());
        final String fileName = resultListQueryJsonsBean.getFileName();
        //文件类型
        String fileType = resultListQueryJsonsBean.getFileType().toLowerCase();
        // Checks are substring matches taken in order, so "xlsx" already matches "xls" and "pptx"
        // matches "ppt". A type such as "mp4" matches none and gets the generic icon.
        if (fileType.contains("docx") || fileType.contains("doc")) {
            Glide.with(context).load(R.drawable.img_doc_word).into(holder.iv_icon);
        } else if (fileType.contains("xls") || fileType.contains("xlsx")) {
            Glide.with(context).load(R.drawable.img_excel).into(holder.iv_icon);
        } else if (fileType.contains("txt")) {
            Glide.with(context).load(R.drawable.img_txt).into(holder.iv_icon);
        } else if (fileType.contains("pdf")) {
            Glide.with(context).load(R.drawable.img_pdf).into(holder.iv_icon);
        } else if (fileType.contains("png") || fileType.contains("jpg")) {
            Glide.with(context).load(R.drawable.img_img).into(holder.iv_icon);
        } else if (fileType.contains("zip")) {
            Glide.with(context).load(R.drawable.img_zip).into(holder.iv_icon);
        } else if (fileType.contains("rar")) {
            Glide.with(context).load(R.drawable.img_rar).into(holder.iv_icon);
        } else if (fileType.contains("ppt") || fileType.contains("pptx")) {
            Glide.with(context).load(R.drawable.icon_ppt).into(holder.iv_icon);
        } else {
            Glide.with(context).load(R.drawable.icon_sql_new).into(holder.iv_icon);
        }

        // Only the value 1 selects the highlighted icon; any other value shows the normal one.
        if (resultListQueryJsonsBean.getIsCollect() == 1) {
            Glide.with(context).load(R.drawable.btn_collect_seleted2).into(holder.iv_state);
        } else {
            Glide.with(context).load(R.drawable.btn_collect_normal2).into(holder.iv_state);
        }

        holder.tv_time1.setText(resultListQueryJsonsBean.getCreateTime());
        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both keys are written on every tap, including types that end in the toast below.
                SharedPreferenceModule.getInstance().setString("OLName", fileName);
                SharedPreferenceModule.getInstance().setString("OLUrl", resultListQueryJsonsBean.getRenderUrl());
                L.v(TAG, "要不要这么坑人" + resultListQueryJsonsBean.getRenderUrl());
                L.v(TAG, "要不要这么坑人2" + resultListQueryJsonsBean.getImageUrl());
                // Type tests follow the icon order, but the URL varies: images use the image URL,
                // text and office files use the render URL, and PDFs use the PDF URL with the type
                // tag "pdf_1".
                if (fileType.contains("png") || fileType.contains("jpg")) {
                    openWebView(fileName, resultListQueryJsonsBean.getImageUrl(), fileType);
                } else if (fileType.contains("txt")) {
                    openWebView(fileName, resultListQueryJsonsBean.getRenderUrl(), fileType);
                } else if (fileType.contains("docx") || fileType.contains("doc") || fileType.contains("xls") || fileType.contains("xlsx")
                        || fileType.contains("ppt") || fileType.contains("pptx")
                ) {
                    openWebView(fileName, resultListQueryJsonsBean.getRenderUrl(), fileType);
                } else if (fileType.contains("pdf")) {
                    openWebView(fileName, resultListQueryJsonsBean.getPdfUrl(), "pdf_1");
                } else {
                    CustomizedUtil.showToast("请在电脑端打开查看");
                }

            }
        });


        // position is captured at bind time, and notifyDataSetChanged runs even with no listener,
        // rebinding every row so the state icon reflects whatever the listener changed in the
        // list.
        holder.iv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIsAchiListener != null) {
                    onIsAchiListener.isAchi(position);
                }
                notifyDataSetChanged();
            }
        });

        // Re-applies the collect icon already set above, from the same list entry.
        setViewData(holder, position);


    }


    /**
     * Passes pageName, url, fileType and webType 1 in a Bundle; the cast means a non-Activity
     * context fails here with ClassCastException.
     */
    private void openWebView(String pageName, String url, String fileType) {

        Bundle bundle = new Bundle();
        bundle.putString("pageName", pageName);
        bundle.putString("url", url);
        bundle.putString("fileType", fileType);
        bundle.putInt("webType", 1);
        ActivityUtils.startActivity(bundle, (Activity) context, WebViewActivity.class);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        if (customList != null) {
            return customList.size();
        }
        return 0;
    }


    /**
     * Stores the caller's list reference and does not notify, so callers must call a notify method
     * for the change to appear.
     */
    public void setList(List<ResultListQueryJsonsBean> customList) {
        this.customList = customList;
    }


    // stores and recycles views as they are scrolled off screen
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_desc)
        TextView tv_desc;

        @BindView(R.id.iv_state)
        ImageView iv_state;

        @BindView(R.id.tv_desc_name)
        TextView tv_desc_name;

        @BindView(R.id.tv_time1)
        TextView tv_time1;

        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Creates the binding that fills the annotated fields from itemView, so the fields are
            // usable only after this line.
            ButterKnife.bind(this, itemView);
        }

    }

    /*点击*/
    public void setOnIsAchiListener(OnIsAchiListener onIsAchiListener) {
        this.onIsAchiListener = onIsAchiListener;
    }

    /**
     * Called from the state-icon click with the adapter position of that row.
     */
    public interface OnIsAchiListener {
        void isAchi(int position);
    }

    /**
     * Picks the collect-state icon from the list entry at position, 1 meaning selected, and loads
     * it into the holder's iv_state.
     */
    public void setViewData(ViewHolder viewHolder, int position) {

        if (customList.get(position).getIsCollect() == 1) {
            Glide.with(context).load(R.drawable.btn_collect_seleted2).into(viewHolder.iv_state);
        } else {
            Glide.with(context).load(R.drawable.btn_collect_normal2).into(viewHolder.iv_state);
        }

    }


}
