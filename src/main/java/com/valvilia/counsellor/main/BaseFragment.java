package com.valvilia.counsellor.main;

import android.os.Message;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import com.valvilia.counsellor.entity.EventMessaege;

/**
 * The base of the app's fragments. A page that goes back asks its host through EventBus:
 * Message 3002 (the hosts pop the page).
 */
public class BaseFragment extends Fragment {

    public void onBack() {
        Message msg = new Message();
        msg.what = EventMessaege.MSG_WHAT_GO_BACK;
        EventBus.getDefault().post(msg);
    }
}
