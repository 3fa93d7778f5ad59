/*
 * Binds one reference-material row: its texts, an icon picked from the file type, the collect
 * state and the delete button. Each row also has an inline tag editor. Pressing Enter in it sends
 * the new tags to the server through refreList. The reply is handled on the main thread, and the
 * row is rebound by data id. After a successful save, the optional TagChangeListener is told. The
 * session token is read once in the constructor, and every update request reuses it.
 */
package com.valvilia.counsellor.task.adapter;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.MaterialBean;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.valvilia.counsellor.util.L;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/*
 * 任务详情参考资料
 */

public class MaterialAdapter extends BaseQuickAdapter<MaterialBean.ResponseBean, BaseViewHolder> {

    private static final String TAG = "MaterialAdapter";
    /**
     * Read only at construction, so a token stored later is not seen by this adapter instance.
     */
    String token;
    /**
     * Reassigned on every convert call, so it holds the tag editor of the row bound most recently,
     * not necessarily the one being edited.
     */
    EditText editText;
    /**
     * Set from the key listener just before the update request; the request itself takes its
     * values as arguments.
     */
    String searchName;
    int resId;
    /**
     * Stays null until setTagChangeListener is called; the success handler checks for null before
     * calling it.
     */
    TagChangeListener tagChangeListener;

    /**
     * data must be non-null because its size is logged before the superclass can use it.
     */
    public MaterialAdapter(List<MaterialBean.ResponseBean> data) {
        super(R.layout.achievement_item_layout,data);
        L.v(TAG,"集合长度为"+data.size());
        token = SharedPreferenceModule.getInstance().getString("token");
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialBean.ResponseBean item) {
        // Null fields become empty text so a recycled row never keeps the previous item's text.
        helper.setText(R.id.tv_desc,item.getReferenceName()==null?"":item.getReferenceName());
        helper.setText(R.id.tv_desc_name,item.getCreatePin()==null?"":item.getCreatePin());
        helper.setText(R.id.et_tag,item.getTags()==null?"":item.getTags());
        helper.setText(R.id.tv_time1,item.getBeginDate()==null?"":item.getBeginDate());
        // fileType must be non-null. The checks are substring matches and the first hit wins. For
        // example, "xlsx" already matches the "xls" test, and any type containing "doc" gets the
        // Word icon. A type that matches none of them, such as "mp4", falls to the generic icon.
        String file = item.getFileType();
        if (file.contains("docx") || file.contains("doc")) {
            Glide.with(mContext).load(R.drawable.img_doc_word).into(helper.<ImageView>getView(R.id.iv_icon));
        }else if (file.contains("xls") || file.contains("xlsx")) {
            Glide.with(mContext).load(R.drawable.img_excel).into(helper.<ImageView>getView(R.id.iv_icon));
        }else if (file.contains("txt")) {
            Glide.with(mContext).load(R.drawable.img_txt).into(helper.<ImageView>getView(R.id.iv_icon));
        }else if (file.contains("pdf")) {
            Glide.with(mContext).load(R.drawable.img_pdf).into(helper.<ImageView>getView(R.id.iv_icon));
        }else if (file.contains("png") || file.contains("jpg")) {
            Glide.with(mContext).load(R.drawable.img_img).into(helper.<ImageView>getView(R.id.iv_icon));
        }else if (file.contains("zip")) {
            Glide.with(mContext).load(R.drawable.img_zip).into(helper.<ImageView>getView(R.id.iv_icon));
        }else if (file.contains("rar")) {
            Glide.with(mContext).load(R.drawable.img_rar).into(helper.<ImageView>getView(R.id.iv_icon));
        }else if (file.contains("ppt") || file.contains("pptx")) {
            Glide.with(mContext).load(R.drawable.icon_ppt).into(helper.<ImageView>getView(R.id.iv_icon));
        }else{
            Glide.with(mContext).load(R.drawable.icon_sql_new).into(helper.<ImageView>getView(R.id.iv_icon));
        }
        // Only the value 1 counts as collected; any other value shows the normal icon.
        if (item.getIsCollect() == 1) {//已收藏
            Glide.with(mContext).load(R.drawable.btn_collect_seleted2).into(helper.<ImageView>getView(R.id.iv_state));
        }else {//未收藏
            Glide.with(mContext).load(R.drawable.btn_collect_normal2).into(helper.<ImageView>getView(R.id.iv_state));
        }
        // Visibility is set in both branches so a recycled row resets the button.
        if (item.isHavDelPermission() == 1) {//可删除
            helper.setVisible(R.id.iv_del,true);
        }else {//不可删除
            helper.setVisible(R.id.iv_del,false);
        }
        // Registers child clicks so the host's item-child-click listener receives the delete and
        // collect taps with the row position.
        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.iv_state);
        editText = helper.getView(R.id.et_tag);
        // The listener is created per bind and captures this row's item. The data id sent is
        // therefore the one for the item now shown in the row.
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter sends both a down and an up event. Only the down event submits. The up
                    // event is still consumed so the EditText does not act on it.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    searchName = ((EditText) v).getText().toString();
                    // The id comes from the captured item rather than from a position, so later
                    // inserts or removals do not change which record is updated.
                    resId = item.getDataId();
                    L.v(TAG,"名字为"+searchName+"id="+helper.getAdapterPosition());
                    refreList(resId,searchName);
                    // 隐藏键盘
                    CustomizedUtil.hintKey(editText);
                    return true;
                }
                // Keys other than Enter are not consumed, so normal typing reaches the EditText.
                return false;
            }
        });
    }
    public void setTagChangeListener(TagChangeListener tagChangeListener) {
        this.tagChangeListener = tagChangeListener;
    }
    /**
     * Fired only after the server reports result 1 for a tag update.
     */
    public interface TagChangeListener {
        void tagChange();
    }

    //刷新列表
    public void refreList(final int dataId,String tags) {
        // The update runs on a new thread and the reply is handled on the main thread. The server
        // message is toasted whatever the result is. A failure is logged, toasted, and the row is
        // rebound so it shows the stored tags again.
        HttpClient.getInstance().service.updateRefFileTags(token,dataId,tags)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Release>() {
                    @Override
                    public void accept(@NonNull Release release) throws Exception {
                        // A result of 1 is treated as success; any other value only shows the
                        // server message.
                        if (release.getResult() == 1) {
                            notifyDataIdChanged(dataId);
                            if (tagChangeListener != null) {
                                tagChangeListener.tagChange();
                            }
                        }
                        CustomizedUtil.showToast(release.getMessage());
                        L.v(TAG,"更新标签"+release.getMessage()+"==="+release.getResult());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        L.v(TAG,"更新标签失败"+e);
                        CustomizedUtil.showToast("更新标签失败");
                        // Rebinding redraws the row from its item, so the editor shows the item's
                        // stored tags again.
                        notifyDataIdChanged(dataId);
                    }
                });
    }

    /**
     * Finds the first item with the given data id and rebinds it. The header count is added
     * because adapter positions include headers. For example, with one header and a match at data
     * index 2, notifyItemChanged(3) is called. If no item matches, for instance because the list
     * changed while the request was running, nothing is redrawn.
     */
    private void notifyDataIdChanged(int dataId) {
        List<MaterialBean.ResponseBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDataId() == dataId) {
                notifyItemChanged(i + getHeaderLayoutCount());
                return;
            }
        }
    }
}
