package com.valvilia.counsellor.main;

import android.os.Message;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The base of the app's fragments. A page that goes back asks its host through EventBus:
 * Message 3002 (the hosts pop the page).
 */
public class BaseFragment extends Fragment {

    public void onBack() {
        Message msg = new Message();
        msg.what = 3002;
        EventBus.getDefault().post(msg);
    }
}
