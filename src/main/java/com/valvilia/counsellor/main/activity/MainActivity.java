package com.valvilia.counsellor.main.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.main.JumpTwoEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen after login: the home, discover, achievements and personal tabs in
 * main_fragment_layout, and the host of the pages pushed through {@link #switchFragment}.
 */
public class MainActivity extends MainBaseActivity {

    private static final int[] TABS = {R.id.tv_tab_index, R.id.tv_tab_discover, R.id.tv_tab_achievement, R.id.tv_tab_personage};
    private final Fragment[] tabFragments = new Fragment[TABS.length];
    private int currentTab = -1;
    /** The home tab's page (ClickIndexEvent): where its search looks. */
    private int homePage;
    /** The home tab is to be shown once the screen is back in front. */
    private boolean pendingHomeTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.ll_tabs).setVisibility(View.VISIBLE);
        for (int i = 0; i < TABS.length; i++) {
            final int tab = i;
            findViewById(TABS[i]).setOnClickListener(v -> showTab(tab));
        }
        EventBus.getDefault().register(this);
        showTab(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (pendingHomeTab) {
            pendingHomeTab = false;
            showTab(0);
        }
    }

    /** The fragment of a tab, made on first use. */
    private Fragment newTabFragment(int tab) {
        switch (tab) {
            case 0:
                return new com.valvilia.counsellor.task.fragment.IndexFragment();
            case 1:
                return new com.valvilia.counsellor.discover.fragment.DiscoverFragment();
            case 2:
                return new com.valvilia.counsellor.achievement.AchievementFragment();
            case 3:
                return new com.valvilia.counsellor.personage.fragment.PersonageFragment();
            default:
                return new Fragment();
        }
    }

    /** Shows a tab's fragment, keeping the others alive behind it. */
    public void showTab(int tab) {
        getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            if (tabFragments[i] == null) {
                tabFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            if (i != tab && tabFragments[i] != null) {
                ft.hide(tabFragments[i]);
            }
        }
        if (tabFragments[tab] == null) {
            tabFragments[tab] = newTabFragment(tab);
            ft.add(R.id.main_fragment_layout, tabFragments[tab], "tab" + tab);
        } else {
            ft.show(tabFragments[tab]);
        }
        ft.commitNow();
        currentTab = tab;
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(
                    i == tab ? R.color.main_color : R.color.color_666666));
        }
    }

    /** Pushes a page onto the screen that hosts the pages (this one, or another registered host). */
    public static void switchFragment(Fragment fragment) {
        Message msg = new Message();
        msg.what = EventMessaege.MSG_WHAT_CHANGE_FRAGMENT;
        msg.obj = fragment;
        EventBus.getDefault().post(msg);
    }

    /** 3001 pushes the fragment in obj, 3002 goes back, 3003 closes; 4019 returns to the home tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        // Every registered host gets 3001-3003; while another host (MyMessageActivity ...) is on top
        // of this one, the page and the back are that host's.
        if (msg.what >= EventMessaege.MSG_WHAT_CHANGE_FRAGMENT && msg.what <= EventMessaege.MSG_WHAT_EXIT_APP
                && !getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            return;
        }
        switch (msg.what) {
            case EventMessaege.MSG_WHAT_CHANGE_FRAGMENT:
                if (msg.obj instanceof Fragment) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.main_fragment_layout, (Fragment) msg.obj)
                            .addToBackStack(null)
                            .commit();
                }
                break;
            case EventMessaege.MSG_WHAT_GO_BACK:
                getSupportFragmentManager().popBackStack();
                break;
            case EventMessaege.MSG_WHAT_EXIT_APP:
                finish();
                break;
            case EventMessaege.MSG_WHAT_JUMP_PAGE:
                if (getSupportFragmentManager().isStateSaved()) {
                    pendingHomeTab = true;
                } else {
                    showTab(0);
                }
                break;
            default:
                break;
        }
    }

    /** Posted when a notice without a target is opened: back to the home tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpTwoEvent(JumpTwoEvent event) {
        if (event.isJump()) {
            if (getSupportFragmentManager().isStateSaved()) {
                pendingHomeTab = true;
            } else {
                showTab(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickIndexEvent(com.valvilia.counsellor.task.fragment.ClickIndexEvent event) {
        homePage = event.getPosition();
    }

    /** The home tab's search (within its current page) and new-topic entries (onClick in fragment_index). */
    public void onHomeEntry(View v) {
        if (v.getId() == R.id.tv_index_search) {
            switchFragment(new com.valvilia.counsellor.task.fragment.TaskSearchFragment(homePage));
        } else if (v.getId() == R.id.tv_index_add) {
            startActivity(new android.content.Intent(this, com.valvilia.counsellor.task.activity.NewTaskActivity.class));
        }
    }
}
