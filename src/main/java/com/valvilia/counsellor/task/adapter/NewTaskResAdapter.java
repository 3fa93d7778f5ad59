/*
 * Binds a resource row for a new task: the resource name as text, and an icon chosen from the
 * lowercased name's file extension. Names that match no known extension get the generic icon.
 */
package com.valvilia.counsellor.task.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TaskResource;
import com.valvilia.counsellor.util.L;

import java.util.List;

/*
 * 新建任务资源
 */
public class NewTaskResAdapter extends BaseQuickAdapter<TaskResource.ResponseBean, BaseViewHolder> {

    public NewTaskResAdapter(List<TaskResource.ResponseBean> data) {
        super(R.layout.new_task_res_item_layout,data);
        L.v(TAG,"集合长度为"+data.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskResource.ResponseBean item) {
        // The name is shown unchanged, but it must be non-null because the next line lowercases
        // it.
        helper.setText(R.id.tv_name,item.getResourceName());
        // Lowercasing makes the match ignore case, so "Report.PDF" gets the PDF icon.
        String file = item.getResourceName().toLowerCase();
        // Matching on the ending means only the last extension counts. For example,
        // "notes.doc.zip" gets the zip icon. The order of the tests decides the icon when more
        // than one would match.
        if (file.endsWith(".docx") || file.endsWith(".doc")) {
            Glide.with(mContext).load(R.drawable.img_doc_word).into(helper.<ImageView>getView(R.id.iv_icon));
        }else if (file.endsWith(".xls") || file.endsWith(".xlsx")) {
            Glide.with(mContext).load(R.drawable.img_excel).into(helper.<ImageView>getView(R.id.iv_icon));
        }else if (file.endsWith(".txt")) {
            Glide.with(mContext).load(R.drawable.img_txt).into(helper.<ImageView>getView(R.id.iv_icon));
        }else if (file.endsWith(".pdf")) {
            Glide.with(mContext).load(R.drawable.img_pdf).into(helper.<ImageView>getView(R.id.iv_icon));
        }else if (file.endsWith(".png") || file.endsWith(".jpg")) {
            Glide.with(mContext).load(R.drawable.img_img).into(helper.<ImageView>getView(R.id.iv_icon));
        }else if (file.endsWith(".zip")) {
            Glide.with(mContext).load(R.drawable.img_zip).into(helper.<ImageView>getView(R.id.iv_icon));
        }else if (file.endsWith(".rar")) {
            Glide.with(mContext).load(R.drawable.img_rar).into(helper.<ImageView>getView(R.id.iv_icon));
        }else if (file.contains("ppt") || file.contains("pptx")) {
            Glide.with(mContext).load(R.drawable.icon_ppt).into(helper.<ImageView>getView(R.id.iv_icon));
        }else{
            Glide.with(mContext).load(R.drawable.icon_sql_new).into(helper.<ImageView>getView(R.id.iv_icon));
        }
    }
}
