/*
 * Binds one expert-review row: the duty (empty when null), the name and a circular portrait. The
 * row also has three rating bars and a comment editor. Changes to them are passed to the
 * DescChangeListener with the row's current adapter position. The adapter keeps no state of its
 * own about the entered scores or text. Only the host, through the listener, holds them.
 */
package com.valvilia.counsellor.task.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.Review;
import com.valvilia.counsellor.util.L;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

/*
 * 专家评审
 */

public class ReviewAdapter extends BaseQuickAdapter<Review.ResponseBean.TaskJudgExpertJsonListBean, BaseViewHolder> {

    /**
     * Null until setDescChangeListener is called; each callback checks for null first.
     */
    DescChangeListener descChangeListener;

    public ReviewAdapter(List<Review.ResponseBean.TaskJudgExpertJsonListBean> data) {
        super(R.layout.review_spl_item,data);
        L.v(TAG,"集合长度为"+data.size());
    }

    @Override
    protected void convert(final BaseViewHolder helper, Review.ResponseBean.TaskJudgExpertJsonListBean item) {
        helper.setText(R.id.tv_duty,item.getDuty()!=null?item.getDuty():"");
        helper.setText(R.id.tv_name,item.getExpertName());
        RequestOptions options = new RequestOptions()
                .circleCrop();
        Glide.with(mContext)
                .load(item.getPortrait())
                .apply(options)
                .into(helper.<ImageView>getView(R.id.iv_icon));

        // The bars are looked up again on every bind, and their listeners are set again so they
        // refer to this holder.
        SimpleRatingBar srb1 = helper.getView(R.id.srb_bar1);
        SimpleRatingBar srb2 = helper.getView(R.id.srb_bar2);
        SimpleRatingBar srb3 = helper.getView(R.id.srb_bar3);
        EditText editText = helper.getView(R.id.et_desc);
        srb1.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // The position is read when the rating changes, not when the row was bound. It
                // therefore follows moves. The fromUser flag is ignored, so changes made in code
                // are reported too.
                if (descChangeListener != null) {
                    descChangeListener.starClick1(rating,helper.getAdapterPosition());
                }
            }
        });
        srb2.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                if (descChangeListener != null) {
                    descChangeListener.starClick2(rating,helper.getAdapterPosition());
                }
            }
        });
        srb3.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                if (descChangeListener != null) {
                    descChangeListener.starClick3(rating,helper.getAdapterPosition());
                }
            }
        });

        // addTextChangedListener adds to a list rather than replacing it. The watcher from the
        // previous bind is kept in the view's tag under the et_desc key and removed here. Without
        // this, a recycled editor would report each edit once for every time it had been bound.
        Object oldWatcher = editText.getTag(R.id.et_desc);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the edited text with the holder's current adapter position at the moment
                // of the edit.
                if (descChangeListener != null) {
                    descChangeListener.editDescChange(s,helper.getAdapterPosition());
                }
            }
        };
        editText.addTextChangedListener(watcher);
        // Stores this watcher so the next bind of the same view can remove it.
        editText.setTag(R.id.et_desc, watcher);
    }

    /**
     * Each callback's int argument is the adapter position of the row that changed.
     */
    public interface DescChangeListener {
        void starClick1(float rating,int pisition);
        void starClick2(float rating,int pisition);
        void starClick3(float rating,int pisition);
        void editDescChange(Editable s,int pisition);
    }

    public void setDescChangeListener(DescChangeListener descChangeListener) {
        this.descChangeListener = descChangeListener;
    }
}
