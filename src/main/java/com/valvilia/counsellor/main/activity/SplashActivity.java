/*
 * Shows a launch screen that fades in its main layout and, when the fade ends, opens the next
 * screen and finishes itself. A first launch goes to GuidActivity; otherwise the stored isLogin
 * flag selects MainActivity or CodeLoginActivity. Control runs from onCreate to startAnim; the
 * animation listener posts OPEN_HOME to a Handler, whose handleMessage calls
 * showFirstTimeGuidePage. initHandler must run before startAnim, since the listener uses mHandler.
 */
package com.valvilia.counsellor.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.storage.SharedPreferenceModule;

public class SplashActivity extends AppCompatActivity {

    private final static int OPEN_HOME = 0X01;
    @BindView(R.id.ll_main_layout)
    LinearLayout ll_main_layout;

    /**
     * 渐变动画
     **/
    private Animation mAlphaAnim;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_d73e2d));

        // When this activity is not the root of its task it finishes at once, so the fade and
        // routing run only when it starts the task.
        if (!this.isTaskRoot()) {//判断该Activity是不是任务空间的源Activity,“非”也就是说是被系统重新实例化出来
            finish();
            return;
        }
        ButterKnife.bind(this);
        initHandler();
        startAnim();

    }

    /*
     * 动画开始
     */
    private void startAnim() {
        //加载渐变动画
        mAlphaAnim = AnimationUtils.loadAnimation(this, R.anim.main_page_alpha_anim);
        mAlphaAnim.setAnimationListener(mAlphaAnimListener);
        ll_main_layout.setVisibility(View.VISIBLE);
        ll_main_layout.startAnimation(mAlphaAnim);
    }

    /**
     * 渐变动画监听器
     */
    private Animation.AnimationListener mAlphaAnimListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation arg0) {
        }

        @Override
        public void onAnimationRepeat(Animation arg0) {
        }

        @Override
        public void onAnimationEnd(Animation arg0) {
            // Routing is posted through the handler rather than called here, so it runs from the
            // message queue after this callback returns.
            mHandler.sendEmptyMessage(OPEN_HOME);
        }
    };

    /*
     *初始化hander
     */
    private void initHandler() {
        // The no-argument Handler uses the current thread's Looper, here the main thread, so
        // handleMessage runs on the UI thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case OPEN_HOME:
                        showFirstTimeGuidePage();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 动画结束后判断是否第一次启动 是显示引导页 否则已登录进入主页 未登录跳转到登录页面
     **/
    private void showFirstTimeGuidePage() {

        // The default of true means a device that has never stored first_launch sees the guide
        // page; nothing in this class writes the key.
        boolean firstLaunch = SharedPreferenceModule.getInstance().getBoolean("first_launch", true);
        if (firstLaunch) {
            Intent intent = new Intent(SplashActivity.this, GuidActivity.class);
            startActivity(intent);
            finish();
        } else {
            // PwdLoginActivity sets this flag to true after a successful password login.
            if (SharedPreferenceModule.getInstance().getBoolean("isLogin")) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(SplashActivity.this, CodeLoginActivity.class);
                startActivity(intent);
                finish();
            }
        }

    }
}
