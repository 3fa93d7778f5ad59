/*
 * Shows a two-level list. Level 0 rows are groups with a coloured marker, a tag name and an expand
 * icon, and level 1 rows are reference files. Both kinds sit in one flat data list and get their
 * layouts by item type. Tapping a group expands or collapses it in place. Tapping a file either
 * hands a WebViewFragment to MainActivity.switchFragment or starts WebViewActivity with a bundle
 * whose url depends on the file's extension.
 */
package com.valvilia.counsellor.task.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.MaterialPieBean;
import com.valvilia.counsellor.main.activity.MainActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.WebViewActivity;
import com.valvilia.counsellor.task.fragment.WebViewFragment;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "ExpandableItemAdapter";
    /**
     * These are the item types data entries must return. Type 0 entries are cast to
     * MaterialPieBean.ResponseBean, and type 1 entries to its TaskReferenceFileJsonsBean.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        L.v(TAG, "生命周期");
        addItemType(TYPE_LEVEL_0, R.layout.material_item_layout_f);
        addItemType(TYPE_LEVEL_1, R.layout.material_item_layout_s);
    }

    /**
     * Finds a group's ordinal among level 0 entries. It walks the flat data list, which also holds
     * the children of expanded groups, and counts only the type 0 entries before the group,
     * matching by identity. Example: for [G0, a, b, G1, c, G2], G2 passes G0 and G1, so the result
     * is 2. An entry that is not in the list yields the total number of groups.
     */
    private int getGroupIndex(MultiItemEntity group) {
        int index = 0;
        for (MultiItemEntity entity : getData()) {
            if (entity == group) {
                return index;
            }
            if (entity.getItemType() == TYPE_LEVEL_0) {
                index++;
            }
        }
        return index;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                L.v(TAG, "第一种布局");
                final MaterialPieBean.ResponseBean lv0 = (MaterialPieBean.ResponseBean) item;
                // The colour string is taken from chartsColors by the group's index among level 0
                // rows. It must parse as a colour, and the array needs an entry for each group.
                holder.setBackgroundColor(R.id.iv_icon, Color.parseColor(CustomizedUtil.chartsColors[getGroupIndex(lv0)]));
                // The arrow icon is chosen from isExpanded at bind time.
                holder.setText(R.id.tv_name, lv0.getTags())
                        .setImageResource(R.id.iv_check, lv0.isExpanded() ? R.drawable.icon_spread : R.drawable.icon_retract);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, not bind time, because expanding or
                        // collapsing an earlier group shifts the later rows.
                        int pos = holder.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (lv0.isExpanded()) {
                            // collapse and expand take this adapter position and remove or insert
                            // the group's children just after it in the data list.
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;

            case TYPE_LEVEL_1:
                L.v(TAG, "第二种布局");
                final MaterialPieBean.ResponseBean.TaskReferenceFileJsonsBean lv1 = (MaterialPieBean.ResponseBean.TaskReferenceFileJsonsBean) item;
                holder.setText(R.id.tv_name, lv1.getReferenceName());
                // Registers ll_item_layout for the adapter's item child click callback. This is
                // separate from the itemView listener set just after.
                holder.addOnClickListener(R.id.ll_item_layout);
                //跳转啦
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.getAdapterPosition();
                        // fileName and getFileType must both be non-null, since each is
                        // lower-cased before any branch is chosen.
                        String fileName = lv1.getFileName();
                        String fileType = lv1.getFileType().toLowerCase();
                        // Matching uses the lower-cased name, so "Plan.PDF" takes the .pdf branch.
                        // This same lower-cased name is what each branch passes on.
                        String fileNameLower = fileName.toLowerCase();
                        // Collect type 3 skips the extension checks. The file goes to
                        // MainActivity.switchFragment as a WebViewFragment built from the pdf url.
                        if (lv1.getCollectType() == 3) {
                            L.v(TAG, "要不" + lv1.getEncoderUrl());
                            Bundle bundle = new Bundle();
                            bundle.putString("pageName", fileNameLower);
                            bundle.putInt("webType", 1);
                            bundle.putString("url", lv1.getReferenceUrl());

                            MainActivity.switchFragment(new WebViewFragment(lv1.getPdfUrl(), fileNameLower));

                        } else {
                            // Every other collect type first saves the name and render url under
                            // OLName and OLUrl, even when no extension below matches.
                            SharedPreferenceModule.getInstance().setString("OLName", fileNameLower);
                            SharedPreferenceModule.getInstance().setString("OLUrl", lv1.getRenderUrl());
                            L.v(TAG, "要不要这么坑人" + lv1.getRenderUrl());
                            L.v(TAG, "要不要这么坑人2" + lv1.getImageUrl());
                            // Images load from the image url. Only .png and .jpg match, so a .jpeg
                            // name opens nothing.
                            if (fileNameLower.endsWith(".png") || fileNameLower.endsWith(".jpg")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("pageName", fileNameLower);
                                bundle.putInt("webType", 1);
                                bundle.putString("fileType", fileType);
                                bundle.putString("url", lv1.getImageUrl());
                                // mContext must be an Activity, because it is cast for the launch.
                                ActivityUtils.startActivity(bundle, (Activity) mContext, WebViewActivity.class);
                            } else if (fileNameLower.endsWith(".txt")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("pageName", fileNameLower);
                                bundle.putInt("webType", 1);
                                bundle.putString("fileType", fileType);
                                bundle.putString("url", lv1.getRenderUrl());
                                ActivityUtils.startActivity(bundle, (Activity) mContext, WebViewActivity.class);

                            } else if (fileNameLower.endsWith(".docx") || fileNameLower.endsWith(".doc")) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("webType", 1);
                                bundle.putString("fileType", fileType);
                                bundle.putString("pageName", fileNameLower);
                                bundle.putString("url", lv1.getRenderUrl());
                                ActivityUtils.startActivity(bundle, (Activity) mContext, WebViewActivity.class);
                            } else if (fileNameLower.endsWith(".xls") || fileNameLower.endsWith(".xlsx") ||
                                    fileNameLower.endsWith(".ppt") || fileNameLower.endsWith(".pptx")) {
                                //参考资料excel、ppt使用renderUrl预览
                                Bundle bundle = new Bundle();
                                bundle.putInt("webType", 1);
                                bundle.putString("fileType", fileType);
                                bundle.putString("pageName", fileNameLower);
                                bundle.putString("url", lv1.getRenderUrl());
                                ActivityUtils.startActivity(bundle, (Activity) mContext, WebViewActivity.class);

                            } else if (fileNameLower.endsWith(".pdf")) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("webType", 1);
                                // PDFs differ from the other branches: fileType is the fixed value
                                // pdf_1 and the url is the pdf url. Names matching none of the
                                // extensions start no activity.
                                bundle.putString("fileType", "pdf_1");
                                bundle.putString("pageName", fileNameLower);
                                bundle.putString("url", lv1.getPdfUrl());
                                ActivityUtils.startActivity(bundle, (Activity) mContext, WebViewActivity.class);
                            }
                        }
                    }
                });
                break;
        }
    }
}
