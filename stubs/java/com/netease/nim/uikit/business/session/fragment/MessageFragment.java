/*
 * Stand-in for NetEase's NIM UIKit session screen (no registry serves it; its IM cloud can't be
 * reached here): shows the messages of a session as the backend replacement's nim/* paths keep
 * them, sends text from its input box, and carries an input panel of actions (the customization's)
 * that send files and more. Arguments: "account" (session id), "type" (SessionTypeEnum),
 * "customization" (SessionCustomization). View ids (the app's resources, as a library's merge
 * into the app's): messageListView, editTextMessage, buttonSendMessage, nim_action_0...
 */
package com.netease.nim.uikit.business.session.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.impl.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends Fragment {

    protected String sessionId;
    protected SessionTypeEnum sessionType = SessionTypeEnum.Team;

    private final List<BaseAction> actions = new ArrayList<>();
    private SessionCustomization customization;
    private LinearLayout messageList;
    private ScrollView scroller;
    private EditText input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        sessionId = args.getString("account");
        if (args.getSerializable("type") != null) {
            sessionType = (SessionTypeEnum) args.getSerializable("type");
        }
        customization = (SessionCustomization) args.getSerializable("customization");
        actions.clear();
        if (customization != null && customization.actions != null) {
            actions.addAll(customization.actions);
        }

        Activity context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        scroller = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        messageList.setId(id("messageListView"));
        scroller.addView(messageList);
        root.addView(scroller, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setId(id("editTextMessage"));
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setId(id("buttonSendMessage"));
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        inputRow.addView(send);
        root.addView(inputRow);

        LinearLayout actionsRow = new LinearLayout(context);
        for (int i = 0; i < actions.size(); i++) {
            final BaseAction action = actions.get(i);
            action.attach(this, i);
            TextView item = new TextView(context);
            item.setId(id("nim_action_" + i));
            item.setText(action.getTitleId());
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            item.setGravity(Gravity.CENTER);
            item.setPadding(24, 12, 24, 12);
            item.setOnClickListener(v -> action.onClick());
            actionsRow.addView(item);
        }
        root.addView(actionsRow);
        return root;
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", requireContext().getPackageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMessages();
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    /** Whether the message may go out; subclasses refuse it where the session forbids it. */
    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    /** The back key: nothing of its own to close here. */
    public boolean onBackPressed() {
        return false;
    }

    private void sendText() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        if (isAllowSendMessage(message)) {
            input.setText("");
            deliver(message);
        }
    }

    /** Sends a message built by an action (a file...) into this session. */
    public void sendMessage(IMMessage message) {
        if (isAllowSendMessage(message)) {
            deliver(message);
        }
    }

    /**
     * Only file messages go out as files. Every other message type goes to the send path as text
     * with its content, and the list is fetched again after the send. UIKit instead hands the
     * message itself to the NIM SDK's MsgService.
     */
    private void deliver(IMMessage message) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("tid", sessionId);
        if (message.getMsgType() == MsgTypeEnum.file) {
            FileAttachment file = (FileAttachment) message.getAttachment();
            fields.put("msgType", "file");
            fields.put("fileName", file.getDisplayName());
            try {
                fields.put("data", Base64.encodeToString(Files.readAllBytes(new File(file.getPath()).toPath()), Base64.NO_WRAP));
            } catch (Exception e) {
                Toast.makeText(getActivity(), "文件读取失败", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            fields.put("msgType", "text");
            fields.put("content", message.getContent());
        }
        NimCloud.callAsync("send", fields, answer -> {
            if (!NimCloud.ok(answer)) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), answer.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            loadMessages();
        });
    }

    /**
     * The rows are rebuilt from the server's list only on resume and after a send made here, so
     * incoming messages appear only then. UIKit's fragment instead observes the SDK for received
     * messages.
     */
    private void loadMessages() {
        if (sessionId == null) {
            return;
        }
        NimCloud.callAsync("messages", java.util.Collections.singletonMap("tid", sessionId), answer -> {
            if (messageList == null || !NimCloud.ok(answer)) {
                return;
            }
            messageList.removeAllViews();
            for (JsonElement e : answer.getAsJsonArray("response")) {
                JsonObject m = e.getAsJsonObject();
                TextView row = new TextView(messageList.getContext());
                String type = m.get("msgType").getAsString();
                String body = "text".equals(type) ? m.get("content").getAsString()
                        : ("image".equals(type) ? "[图片] " : "video".equals(type) ? "[视频] " : "[文件] ") + m.get("fileName").getAsString();
                row.setText(m.get("fromName").getAsString() + "  " + m.get("time").getAsString() + "\n" + body);
                row.setPadding(24, 12, 24, 12);
                if (!"text".equals(type) && customization != null) {
                    final String name = m.get("fileName").getAsString();
                    final String url = m.get("fileUrl").getAsString();
                    row.setOnClickListener(v -> customization.onFileMessageClick(getActivity(), name, url));
                    row.setOnLongClickListener(v -> {
                        customization.onFileMessageLongClick(getActivity(), name, url);
                        return true;
                    });
                }
                messageList.addView(row);
            }
            scroller.post(() -> scroller.fullScroll(View.FOCUS_DOWN));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the action's place in the panel is above the low byte of the request code
        int index = (requestCode >> 8) - 1;
        if (resultCode == Activity.RESULT_OK && index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }
}
