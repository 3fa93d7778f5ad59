/*
 * Shows EditPDataFragment in main_fragment_layout and acts on android.os.Message objects posted on
 * the default EventBus. Depending on the message it pushes a fragment onto the back stack, pops
 * one, closes itself, or starts picking an image. Picking runs over two activity results: the
 * picked image Uri goes to ClipImageActivity, and the path of the crop result is posted back on
 * the bus. The subscription lasts from onCreate to onDestroy.
 */
package com.valvilia.counsellor.personage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.entity.EventMessaege;
import com.valvilia.counsellor.main.activity.ClipImageActivity;
import com.valvilia.counsellor.main.activity.MainBaseActivity;
import com.valvilia.counsellor.personage.fragment.EditPDataFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The adviser's own-profile editor: hosts EditPDataFragment and the pages it pushes (Message 3001;
 * 3002 back, 3003 close), and answers its portrait request 4011 with a picked and cropped picture,
 * posted back as 4012 with the file path.
 */
public class EditPDataActivity extends MainBaseActivity {

    /**
     * The two request codes tell onActivityResult whether a result is the picked image or the
     * crop.
     */
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        // Only on a fresh start: after recreation the FragmentManager restores the fragment
        // itself, and adding it here would put a second copy on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_fragment_layout, new EditPDataFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers on the main thread even when the message was posted from another thread, so
     * the UI work below runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message msg) {
        switch (msg.what) {
            case EventMessaege.MSG_WHAT_CHANGE_FRAGMENT:
                // A message whose obj is not a Fragment is dropped with no change.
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
            case EventMessaege.MSG_WHAT_EDIT_ICON:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop, or a result without a Uri, ends the process with nothing
        // posted.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == REQUEST_PICK) {
            startActivityForResult(new Intent(this, ClipImageActivity.class).setData(data.getData()), REQUEST_CROP_PHOTO);
        } else if (requestCode == REQUEST_CROP_PHOTO) {
            Uri cropped = data.getData();
            Message msg = new Message();
            msg.what = EventMessaege.MSG_WHAT_EDIT_ICON_CROP;
            // getPath gives the Uri's path part, which is a file path only when the crop returns a
            // file-scheme Uri.
            msg.obj = cropped.getPath();
            EventBus.getDefault().post(msg);
        }
    }
}
