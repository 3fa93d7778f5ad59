/*
 * Hosts message fragments in one container and switches between them through the default EventBus.
 * onCreate binds views, registers for events and, on first creation only, puts a MyMessageFragment
 * in the container with the intent's extras as its arguments. Any caller can use the static
 * switchFragment, which posts an android Message. onMessageEvent receives that Message on the main
 * thread and replaces the shown fragment, or finishes the activity or goes back for the two other
 * codes. Registration in onCreate is paired with unregistration in onDestroy, so events reach this
 * activity only while it exists.
 */
package com.valvilia.counsellor.message;

import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.message.fragment.MyMessageFragment;
import com.valvilia.counsellor.view.ExitDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMessageActivity extends MainBaseActivity {


    private static final String TAG = "MyMessageActivity";

    @BindView(R.id.main_fragment_layout)
    FrameLayout fragemntLayout;

    private ExitDialog mExitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        if (fragemntLayout != null) {
            // After a recreation the fragment manager restores the earlier fragment itself, so
            // adding one here as well would stack a second copy in the container.
            if (savedInstanceState == null) {
                showMainFragment();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showMainFragment() {
        MyMessageFragment mainFragment = new MyMessageFragment();
        Bundle bundle = getIntent().getExtras();
        mainFragment.setArguments(bundle);
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // Any fragment already in the container is removed in the same transaction, so the
        // container ends up holding only the new MyMessageFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_fragment_layout);
        if (fragment != null) {
            trans.remove(fragment);
        }
        //弹出回退栈顶部的记录
        getSupportFragmentManager().popBackStack();
        trans.add(R.id.main_fragment_layout, mainFragment);
        trans.commit();
    }

    /**
     * Uses replace plus addToBackStack(null), so a back press undoes the swap and shows the
     * previous fragment again.
     */
    public void changeFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_fragment_layout, fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }


    /**
     * Goes through the bus instead of a direct call, so it needs no activity reference; it reaches
     * every registered subscriber that takes a Message, and nothing changes when none is
     * registered.
     */
    public static void switchFragment(Fragment toPageType) {

        Message myMsg = new Message();
        // 3001: 切换fragment
        myMsg.what = EventMessaege.MSG_WHAT_CHANGE_FRAGMENT;
        myMsg.obj = toPageType;
        EventBus.getDefault().post(myMsg);
    }

    /**
     * MAIN thread mode runs the fragment transactions on the UI thread even when the Message was
     * posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what) {
            case EventMessaege.MSG_WHAT_CHANGE_FRAGMENT:
                Fragment toPageType = (Fragment) msg.obj;
                // A Message whose obj is null is ignored instead of being passed on to replace.
                if (toPageType != null) {
                    changeFragment(toPageType);
                }
                break;
            case EventMessaege.MSG_WHAT_BACK_HOME:
                finish();
                break;
            case EventMessaege.MSG_WHAT_BACK_F:
                onBackPressed();
                break;
        }
    }
}
