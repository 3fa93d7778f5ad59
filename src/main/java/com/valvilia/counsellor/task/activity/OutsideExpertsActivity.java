/*
 * Hosts a single fragment container in which an OutsideExpertsMainFragment starts and other
 * fragments are swapped in on request. Requests arrive as android.os.Message objects on the
 * default EventBus: the static switchFragment posts one, and onMessageEvent handles it on the main
 * thread, along with requests to finish the activity or go back. Registration happens in onCreate
 * and is undone in onDestroy, so messages reach the activity for its whole lifetime.
 */
package com.valvilia.counsellor.task.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.fragment.OutsideExpertsMainFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutsideExpertsActivity extends MainBaseActivity{


    @BindView(R.id.main_fragment_layout)
    FrameLayout fragemntLayout;
    String token;


    //Eventbus
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in onCreate; without it the bus would keep a
        // reference to the destroyed activity and keep delivering to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regitster_info);
        ButterKnife.bind(this);
        //Eventbus
        EventBus.getDefault().register(this);

        if (fragemntLayout != null){
            // On recreation the fragment manager restores the earlier fragments, so the main
            // fragment is added only on a first start.
            if (savedInstanceState == null) {
                showMainFragment();
            }
        }

        token = SharedPreferenceModule.getInstance().getString("token");
        //顶部状态栏
        getWindow().setStatusBarColor(getResources().getColor(R.color.main_color));

    }


    /**
     * 显示fragment
     */
    private void showMainFragment(){
        Fragment mainFragment = new OutsideExpertsMainFragment();
        // The launching intent's extras become the fragment's arguments, and they may be null.
        mainFragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment topFragment = getSupportFragmentManager().findFragmentById(R.id.main_fragment_layout);
        if (topFragment != null){
            transaction.remove(topFragment);
        }
        // Schedules the top back-stack entry to be popped; the pop runs asynchronously, not before
        // this method returns.
        this.getSupportFragmentManager().popBackStack();
        transaction.add(R.id.main_fragment_layout, mainFragment);
        transaction.commit();
    }

    /**
     * 切换fragemnt
     */
    public void changeFragment(Fragment targetFragment){

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container shows, and addToBackStack below lets the
        // back key restore it.
        transaction.replace(R.id.main_fragment_layout, targetFragment);

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // 提交

        transaction.addToBackStack(null);
        // The commit must happen before the activity saves its state, or the fragment manager
        // throws IllegalStateException.
        transaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what) {
            case EventMessaege.MSG_WHAT_CHANGE_FRAGMENT:// 替换fragment
                // msg.obj must be a Fragment or the cast throws; a null obj is ignored.
                Fragment targetFragment = (Fragment) msg.obj;
                if (targetFragment != null)changeFragment(targetFragment);
                break;
            case EventMessaege.MSG_WHAT_EXIT_APP: //直接结束掉整个模块的Activity
                this.finish();
                break;

            case EventMessaege.MSG_WHAT_GO_BACK: // 返回上一个fragment
                // With entries left on the fragment back stack this pops the last one pushed by
                // changeFragment; with none it finishes the activity.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Any subscriber to Message on the default bus receives this post, including this activity
     * between onCreate and onDestroy.
     */
    public static void switchFragment(Fragment targetFragment){
        Message msg =  new Message();
        msg.what = EventMessaege.MSG_WHAT_CHANGE_FRAGMENT;
        msg.obj = targetFragment;
        EventBus.getDefault().post(msg);
    }




}
