/*
 * Hosts four tabbed list pages (my topics, my votes, topic square, vote square) in a
 * NoScrollViewPager with a TabLayout. The view, the titles and the page fragments are created once
 * and reused on later onCreateView calls. SampleFragmentPagerAdapter serves pages from mFragments
 * and titles from listTitles by position. The fragment also talks over EventBus: selecting a tab
 * posts refresh and click events, and a JumpThreeEvent can move the pager to the topic square for
 * most user types.
 */
package com.valvilia.counsellor.task.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.BaseFragment;
import com.valvilia.counsellor.main.JumpThreeEvent;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends BaseFragment {

    private View view;
    TabLayout tabLayout;
    NoScrollViewPager viewPager;
    SampleFragmentPagerAdapter mAdapter;
    private List<String> listTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Read from preferences when the view is first built, and later checked by onMessageEvent.
     */
    private int userType;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering in onCreate and unregistering in onDestroy keeps the subscription alive
        // across view re-creation, as long as the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // A reused view is detached from its old parent first, since a view can have only one
        // parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_index, null, false);

            userType = SharedPreferenceModule.getInstance().getInt("userType");
            tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);

            // Titles and fragments are added in the same order, because the adapter pairs them by
            // index; for example, index 2 gives the topic square title and
            // TaskSquaresListFragment.
            listTitles.add("我的议题");
            listTitles.add("我的投票");
            listTitles.add("议题广场");
            listTitles.add("投票广场");

            mFragments.add(TaskFragment.newInstance());
            mFragments.add(VoteFragment.newInstance(1));
            mFragments.add(TaskSquaresListFragment.newInstance());
            mFragments.add(VoteSquaresFragment.newInstance(0));

            viewPager = (NoScrollViewPager) view.findViewById(R.id.viewPager);

            // The pager uses this fragment's child manager, so its pages follow this fragment.
            mAdapter = new SampleFragmentPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(mAdapter);
            // With four pages and a limit of 4, every page stays alive whichever tab is shown.
            viewPager.setOffscreenPageLimit(4);

            tabLayout.setupWithViewPager(viewPager);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Each selection posts the tab index, so subscribers can refresh the page at
                    // that position; index 0 also gets an InviteEvent.
                    EventBus.getDefault().post(new RefreshIndexEvent(true,tab.getPosition()));
                    EventBus.getDefault().post(new ClickIndexEvent(tab.getPosition()));
                    if(tab.getPosition() == 0 ) {
                        EventBus.getDefault().post(new InviteEvent(true));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {}

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }
        return view;
    }

    public class SampleFragmentPagerAdapter extends FragmentPagerAdapter{
        /**
         * Tracks the page fragments that are created at the moment, keyed by position.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
        public SampleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count is the size of mFragments, so listTitles must be at least as long.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment already built in onCreateView rather than a new one.
            return mFragments.get(position);
        }

        @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The base adapter may return an existing fragment from the manager, and that instance
            // is what gets recorded.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only the map entry is removed, and the base implementation is not called, so the
            // fragment is not detached from the manager here.
            registeredFragments.remove(position);
        }

        @Override
        public  @Nullable
        CharSequence getPageTitle(int position) {
            // Titles come from listTitles by the same index as the pages.
            return listTitles.get(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JumpThreeEvent event) {
        // Ignored when userType is 6 or the event does not ask for the jump; otherwise the pager
        // moves to index 2 and a refresh for index 2 is posted.
        if(userType != 6 && event.isJump()){
            viewPager.setCurrentItem(2);
            EventBus.getDefault().post(new RefreshIndexEvent(true,2));
        }
    }
}
