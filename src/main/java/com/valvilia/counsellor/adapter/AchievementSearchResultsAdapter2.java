/*
 * Shows a list of file entries in a RecyclerView, one row each, with creator, file name, task
 * name, a type icon, a collect-state icon and a date. The list comes from setList and is read on
 * every bind; getItemCount reports zero until it is set. Tapping a row saves the file's name and
 * render URL in shared preferences and opens a web viewer activity for ten file suffixes,
 * otherwise shows a toast. Tapping the state icon reports the row position to the listener and
 * redraws every row.
 */
package com.valvilia.counsellor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.IMFileBean;
import com.valvilia.counsellor.main.activity.ImWebViewActivity2;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;

import java.util.List;

public class AchievementSearchResultsAdapter2 extends RecyclerView.Adapter<AchievementSearchResultsAdapter2.ViewHolder>{
    private static final String TAG="AchievementSearchResult";
    Context context;
    private LayoutInflater mInflater;
    /**
     * Set by setList and held as given; onBindViewHolder and setViewData read it without a null
     * check, relying on getItemCount returning zero while it is null.
     */
    List<IMFileBean.ResponseBean> customList;
    /**
     * Read once at construction, falling back to the string "null" when no token is stored.
     */
    String token;

    /**
     * May be null; a state icon tap then only redraws the rows.
     */
    OnIsAchiListener onIsAchiListener;

    /**
     * Leaves context and mInflater unset, so only the Context constructor prepares the adapter to
     * create rows.
     */
    AchievementSearchResultsAdapter2() {
    }


    public interface OnIsAchiListener {
        void isAchi(int position);
    }

    public AchievementSearchResultsAdapter2(Context context) {
        this.context=context;
        mInflater = LayoutInflater.from(context);
        token=SharedPreferenceModule.getInstance().getString("token", "null");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = mInflater.inflate(R.layout.achievement_item_layout2,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final IMFileBean.ResponseBean resultListQueryJsonsBean = customList.get(position);
        holder.tv_name.setText(resultListQueryJsonsBean.getCreatePin());
        holder.tv_desc.setText(resultListQueryJsonsBean.getFileName());
        holder.tv_desc_name.setText(resultListQueryJsonsBean.getTaskName());
        final String fileName=resultListQueryJsonsBean.getFileName();
        // Icons are chosen by substring test, first match wins: "docx" already contains "doc" and
        // "xlsx" contains "xls", so "pptx" lands on the ppt branch and a type such as "csv" gets
        // the default icon.
        String toLowerCase = resultListQueryJsonsBean.getFileType().toLowerCase();

        if (toLowerCase.contains("docx")||toLowerCase.contains("doc")) {
            Glide.with(context).load(R.drawable.img_doc_word).into(holder.iv_icon);
        } else if (toLowerCase.contains("xls")||toLowerCase.contains("xlsx")) {
            Glide.with(context).load(R.drawable.img_excel).into(holder.iv_icon);
        }  else if (toLowerCase.contains("txt")) {
            Glide.with(context).load(R.drawable.img_txt).into(holder.iv_icon);
        } else if (toLowerCase.contains("pdf")) {
            Glide.with(context).load(R.drawable.img_pdf).into(holder.iv_icon);
        } else if (toLowerCase.contains("png") || toLowerCase.contains("jpg")) {
            Glide.with(context).load(R.drawable.img_img).into(holder.iv_icon);
        } else if (toLowerCase.contains("zip")) {
            Glide.with(context).load(R.drawable.img_zip).into(holder.iv_icon);
        } else if (toLowerCase.contains("rar")) {
            Glide.with(context).load(R.drawable.img_rar).into(holder.iv_icon);
        } else if (toLowerCase.contains("ppt")||toLowerCase.contains("pptx")) {
            Glide.with(context).load(R.drawable.icon_ppt).into(holder.iv_icon);
        } else {
            Glide.with(context).load(R.drawable.icon_sql_new).into(holder.iv_icon);
        }


        // Only the value 1 counts as collected; any other value shows the normal icon.
        if (resultListQueryJsonsBean.getIsCollect() == 1) {
            Glide.with(context).load(R.drawable.btn_collect_seleted2).into(holder.iv_state);

        } else {
            Glide.with(context).load(R.drawable.btn_collect_normal2).into(holder.iv_state);
        }
        holder.tv_time1.setText(resultListQueryJsonsBean.getBeginDate());

        // Reattached on every bind, so the handler always uses the entry and fileName captured in
        // this bind.
        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both values are written before the viewer starts, under the keys OLName and
                // OLUrl.
                SharedPreferenceModule.getInstance().setString("OLName",fileName);
                SharedPreferenceModule.getInstance().setString("OLUrl",resultListQueryJsonsBean.getRenderUrl());

                Intent intent = new Intent(context, ImWebViewActivity2.class);
                // Holds the file name lowercased, so the suffix check below is case-insensitive:
                // "A.PDF" opens in the viewer.
                String toLowerCase = resultListQueryJsonsBean.getFileName().toLowerCase();

                intent.putExtra("imFileUrl", resultListQueryJsonsBean.getRenderUrl());
                intent.putExtra("imFileDisplayName", resultListQueryJsonsBean.getFileName());
                intent.putExtra("fileType", resultListQueryJsonsBean.getFileType().toLowerCase());

                 // The open decision uses the file name suffix, while the icon above uses the file
                 // type, so the two can differ: "a.rar" gets the rar icon but shows the toast.
                 if(toLowerCase.endsWith(".xlsx")||toLowerCase.endsWith(".xls")||
                        toLowerCase.endsWith(".doc")||toLowerCase.endsWith(".docx")||
                        toLowerCase.endsWith(".txt")||toLowerCase.endsWith(".ppt")||
                        toLowerCase.endsWith(".pptx")||toLowerCase.endsWith(".pdf")||
                        toLowerCase.endsWith(".jpg")||toLowerCase.endsWith(".png")){


                    context.startActivity(intent);

                } else {
                    //其他格式的文件请在电脑端查看
                    CustomizedUtil.showToast("请在电脑端查看此文件1");
                }

            }
        });
        holder.iv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIsAchiListener != null) {
                    // position is the one captured at bind time, not re-read from the holder.
                    onIsAchiListener.isAchi(position);
                }
                // Rebinds every row so any collect flag the listener changed in the list is
                // redrawn.
                notifyDataSetChanged();

            }
        });
        // Loads the state icon again from the same entry, repeating the choice made above.
        setViewData(holder, position);
    }

    @Override
    public int getItemCount() {
        if (customList != null) {

            return customList.size();
        }
        return 0;
    }

    public void setList(List<IMFileBean.ResponseBean> list) {
        // Does not notify the adapter; the caller must refresh the view after replacing the list.
        this.customList = list;
    }


    public void setOnIsAchiListener(OnIsAchiListener onIsAchiListener) {
        this.onIsAchiListener = onIsAchiListener;
    }

    /**
     * Fields are filled by ButterKnife through the generated ViewHolder_ViewBinding class when the
     * row view is created.
     */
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * p must be a valid index into customList, which must already be set.
     */
    public void setViewData(ViewHolder holder, final int p) {
        if (customList.get(p).getIsCollect() == 1) {
            Glide.with(context).load(R.drawable.btn_collect_seleted2).into(holder.iv_state);
        } else {
            Glide.with(context).load(R.drawable.btn_collect_normal2).into(holder.iv_state);

        }
    }


}
