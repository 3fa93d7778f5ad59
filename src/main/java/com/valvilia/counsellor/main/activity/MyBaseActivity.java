package com.valvilia.counsellor.main.activity;

import androidx.fragment.app.Fragment;

import com.valvilia.counsellor.R;

/**
 * The base of the IM screens: shows one fragment at a time in the layout's
 * message_fragment_container.
 */
public class MyBaseActivity extends MainBaseActivity {

    /** Puts the fragment in the container in place of the one shown, and returns it. */
    public Fragment switchContent(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.message_fragment_container, fragment)
                .commitNowAllowingStateLoss();
        return fragment;
    }
}
