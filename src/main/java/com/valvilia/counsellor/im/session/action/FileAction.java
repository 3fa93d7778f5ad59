/*
 * Adds a file-sending entry to the chat input panel. A click opens the file browser for a result.
 * When a result arrives under the file request code, the returned path is wrapped in a file
 * message for the current account and session type, and that message is sent.
 */
package com.valvilia.counsellor.im.session.action;

import android.content.Intent;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.activity.FileBrowserActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * 文件消息
 */
public class FileAction extends BaseAction {

    private static final int REQUEST_CODE_FILE = 3;

    public FileAction() {
        super(R.drawable.btn_file, R.string.input_panel_file);
    }

    private void chooseFile() {
        FileBrowserActivity.startActivityForResult(getActivity(), makeRequestCode(REQUEST_CODE_FILE));
    }

    @Override
    public void onClick() {
        chooseFile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_FILE) {
            // The browser hands back the chosen file's path under this extra key, and the file's
            // own name becomes the message's display name.
            String path = data.getStringExtra("EXTRA_DATA_PATH");
            File file = new File(path);
            IMMessage msg = MessageBuilder.createFileMessage(getAccount(), getSessionType(), file,
                    file.getName());
            sendMessage(msg);
        }
    }
}
