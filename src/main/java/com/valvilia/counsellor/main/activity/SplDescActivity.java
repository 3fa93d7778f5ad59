/*
 * Hosts fragments in a frame layout and switches them in response to EventBus messages. It is
 * registered between onCreate and onDestroy and receives android.os.Message events on the main
 * thread. Depending on the message's what, it replaces the shown fragment, goes back, or finishes.
 * It also keeps the dataId from the starting intent and the stored token in fields.
 */
package com.valvilia.counsellor.main.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.storage.SharedPreferenceModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplDescActivity extends MainBaseActivity {

    String token;
    int dataId;

    @BindView(R.id.main_fragment_layout)
    FrameLayout fragemntLayout;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regitster_info);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Bundle b = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so starting this screen
        // without any fails here; a missing dataId key yields 0.
        dataId = b.getInt("dataId");
        token = SharedPreferenceModule.getInstance().getString("token");
    }

    public void changeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_fragment_layout, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Each replacement goes on the back stack, so going back, including through
        // MSG_WHAT_GO_BACK, first returns to the previous fragment before leaving the activity.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what) {
            case EventMessaege.MSG_WHAT_CHANGE_FRAGMENT:
                Fragment fragment = (Fragment) msg.obj;
                // A fragment change that arrives while the activity is below STARTED is dropped,
                // not queued, which avoids committing a transaction after state has been saved.
                if (fragment != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    changeFragment(fragment);
                }
                break;
            case EventMessaege.MSG_WHAT_GO_BACK:
                onBackPressed();
                break;
            case EventMessaege.MSG_WHAT_EXIT_APP:
                finish();
                break;
        }
    }
}
