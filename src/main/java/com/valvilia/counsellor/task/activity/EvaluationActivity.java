/*
 * Shows the expert evaluations of one task as a swipeable gallery of circular portraits, with the
 * comment, three star ratings, name and duty of the current expert beneath it. launch passes the
 * task id, and onCreate fetches the evaluations on a new thread and delivers them on the main
 * thread. On a successful, non-empty reply it fills the text from the first entry, stores the list
 * and installs the pager adapter. The page-change listener reads that stored list to refresh the
 * text for each selected page. onDestroy disposes the request so a late reply does not touch the
 * views.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.TaskJudgements;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 图片浏览
 * Description:其他人头像专家评教界面
 */
public class EvaluationActivity extends AppCompatActivity {
    /**
     * Task whose evaluations are requested; 0 when the intent carries none.
     */
    int taskId;
    TextView tvName,tvDuty;

    /**
     * Call this to open the screen so the task id reaches onCreate under the key it reads.
     */
    public static void launch(Context context, int taskId) {
        Intent intent = new Intent();
        intent.putExtra("taskId", taskId);
        intent.setClass(context, EvaluationActivity.class);
        context.startActivity(intent);
    }

    private ViewPager mVp;
    private LayoutInflater mLayoutInflater;
    private ImageView ivBack;
    private TextView tv_judgeContent;
    private SimpleRatingBar simpleRatingBar1,simpleRatingBar2,simpleRatingBar3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        taskId = getIntent().getIntExtra("taskId", 0);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_judgeContent = findViewById(R.id.tv_judgeContent);
        simpleRatingBar1 = (SimpleRatingBar) findViewById(R.id.srb_bar1);
        simpleRatingBar2 = (SimpleRatingBar) findViewById(R.id.srb_bar2);
        simpleRatingBar3 = (SimpleRatingBar) findViewById(R.id.srb_bar3);
        tvName = findViewById(R.id.tv_name);
        tvDuty = findViewById(R.id.tv_duty);
        // Indicator mode makes the bars display-only, so a touch cannot change a shown score.
        simpleRatingBar1.setIndicator(true);
        simpleRatingBar2.setIndicator(true);
        simpleRatingBar3.setIndicator(true);
        mLayoutInflater = LayoutInflater.from(this);
        mVp = findViewById(R.id.vp_gallery_vp);
        // The stored token and the task id form the request; the subscription is kept so onDestroy
        // can cancel it.
        disposable = HttpClient.getInstance().service.taskJudgements(SharedPreferenceModule.getInstance().getString("token"), taskId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TaskJudgements>() {
            @Override
            public void accept(TaskJudgements taskJudgements) throws Exception {
                // The pager gets an adapter only when the server reports result 1 and returns at
                // least one evaluation; otherwise the screen stays blank.
                if (taskJudgements.getResult() == 1 && !taskJudgements.getResponse().isEmpty()) {
                    beanList = taskJudgements.getResponse();
                    tv_judgeContent.setText(taskJudgements.getResponse().get(0).getJudgeContent());
                    // Scores are divided by 20 to fit the star bars, for example a score of 80
                    // shows as 4 stars.
                    simpleRatingBar1.setRating(taskJudgements.getResponse().get(0).getParticipationScore()/20);
                    simpleRatingBar2.setRating(taskJudgements.getResponse().get(0).getContributionScore()/20);
                    simpleRatingBar3.setRating(taskJudgements.getResponse().get(0).getRecognitionScore()/20);
                    tvName.setText(taskJudgements.getResponse().get(0).getExpertName());
                    tvDuty.setText(taskJudgements.getResponse().get(0).getDuty());
                    mVp.setAdapter(new MyAdapter(taskJudgements.getResponse()));
                    // The offscreen limit equals the list size, so every page stays created and
                    // swiping never re-inflates or reloads a portrait.
                    mVp.setOffscreenPageLimit(taskJudgements.getResponse().size());
                    mVp.setPageMargin(10);
                    mVp.setPageTransformer(true, new ZoomOutPageTransformer());
                }
            }
        }, new Consumer<Throwable>() {
            // A failed request is ignored, leaving the layout unfilled.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // beanList is assigned in the same branch that sets the adapter, so it is filled
                // before any page can be selected.
                tv_judgeContent.setText(beanList.get(i).getJudgeContent());
                simpleRatingBar1.setRating(beanList.get(i).getParticipationScore() / 20);
                simpleRatingBar2.setRating(beanList.get(i).getContributionScore() / 20);
                simpleRatingBar3.setRating(beanList.get(i).getRecognitionScore() / 20);
                tvName.setText(beanList.get(i).getExpertName());
                tvDuty.setText(beanList.get(i).getDuty());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // 图片的轮播效果
        findViewById(R.id.ll_gallery_outer).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the outer layout are handed to the pager, so swipes beside the
                // visible page still scroll it.
                return mVp.dispatchTouchEvent(event);
            }
        });
    }

    /**
     * Evaluations of the current reply; the index given to onPageSelected matches the adapter
     * position.
     */
    private List<TaskJudgements.ResponseBean> beanList;

    private Disposable disposable;

    @Override
    protected void onDestroy() {
        // Null only if onCreate never reached the request.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * ViewPage切换动画
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        /**
         * The neighbouring pages shrink to 85% of full size.
         */
        private static final float MIN_SCALE = 0.85f; // 最小缩小比例
        private static final float MAX_SCALE = 1.0f; // 最大放大比例

        public void transformPage(View view, float position) {
            // MAX_SCALE doubles as the position bound here. Pages more than one width to either
            // side get the minimum scale.
            if (Math.abs(position) <= MAX_SCALE) {
                // Scale falls linearly with distance from the centre; at position 0.5 it is 0.85 +
                // 0.5 × 0.15 = 0.925.
                float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                view.setScaleX(scaleFactor);
                if (position > 0) {
                    // Pages to the right shift left and pages to the left shift right, by twice
                    // the scale in pixels (1.85 at position 0.5).
                    view.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    view.setTranslationX(scaleFactor * 2);
                }

                view.setScaleY(scaleFactor);
            } else {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
        }
    }

    /**
     * ViewPage适配器
     */
    class MyAdapter extends PagerAdapter {

        /**
         * The same list the activity stores in beanList.
         */
        private List<TaskJudgements.ResponseBean> list;

        public MyAdapter(List<TaskJudgements.ResponseBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the inflated root itself as the page key, so identity
            // comparison is enough.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view is inflated without attaching, then added explicitly below, so the
            // container holds exactly one copy.
            View root = mLayoutInflater.inflate(R.layout.item_img, container, false);
            ImageView iv = root.findViewById(R.id.iv_avatar);
            RequestOptions options = new RequestOptions()
                    .circleCrop();//加载成圆形
            // Glide ties the load to the activity's lifecycle and crops the portrait to a circle.
            Glide.with(EvaluationActivity.this).load(list.get(position).getPortrait())
                    .apply(options)
                    .into(iv);
            container.addView(root);
            return root;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same root view that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }
}
