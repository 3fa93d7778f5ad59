/*
 * Shows a ViewPager with one centred text page per entry of PAGES and a start button. Tapping the
 * button stores first_launch as false, opens CodeLoginActivity and finishes the host activity, in
 * that order.
 */
package com.valvilia.counsellor.main.guid;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.activity.CodeLoginActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;

/**
 * The first-run guide: a few pages to swipe through, then the start button marks the guide as seen
 * and opens the login screen.
 */
public class GuidMainFragment extends Fragment {

    /**
     * getCount returns this array's length, so adding or removing an entry changes the number of
     * pages with no other edit.
     */
    private static final String[] PAGES = {"议题：与专家一起研究政策议题", "发现：找到合适的专家与成果", "消息：随时掌握议题进展"};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guid_main, container, false);
        ViewPager pager = view.findViewById(R.id.vp_guid);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View v, @NonNull Object o) {
                // instantiateItem returns the page view itself as its key object, so an identity
                // comparison is enough here.
                return v == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup parent, int position) {
                // A new TextView is made each time a page comes into range, and destroyItem
                // removes it again, so no page is reused.
                TextView page = new TextView(parent.getContext());
                page.setGravity(Gravity.CENTER);
                page.setText(PAGES[position]);
                parent.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup parent, int position, @NonNull Object o) {
                parent.removeView((View) o);
            }
        });
        view.findViewById(R.id.tv_start).setOnClickListener(v -> {
            SharedPreferenceModule.getInstance().setBoolean("first_launch", false);
            ActivityUtils.startActivity(getActivity(), CodeLoginActivity.class);
            // Finishing the host activity keeps the back key on the login screen from returning to
            // these pages.
            getActivity().finish();
        });
        return view;
    }
}
