/*
 * Builds the team chat screen: onCreateView sets the title from the stored "tName", hides the tip
 * and attaches a TeamMessageFragment for the team id passed as "account", configured by a
 * TeamCustomization with the file and video-meeting actions. onResume looks the team up on a
 * worker thread and posts the result back to update the session and the tip. A long press on a
 * file message stores its name and url in preferences before GroupActivity opens. The picked group
 * comes back through onActivityResult, and forward then reads the stored file and sends it to that
 * group through the backend.
 */
package com.valvilia.counsellor.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.im.session.action.FileAction;
import com.valvilia.counsellor.im.session.action.XyLinkAction;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;
import com.valvilia.counsellor.main.activity.GroupActivity;
import com.valvilia.counsellor.main.activity.GroupMemberActivity;
import com.valvilia.counsellor.main.activity.ImWebViewActivity;
import com.valvilia.counsellor.storage.SharedPreferenceModule;
import com.valvilia.counsellor.task.activity.VideoViewActivity;
import com.valvilia.counsellor.util.CustomizedUtil;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;

import android.app.Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The team chat screen's content: the group's name, back, the entry to the group's info
 * (members and files), a tip while the user is no longer in the group, and the team session
 * (TeamMessageFragment), whose input panel sends files and starts video meetings. A file message
 * opens in the preview; a long press forwards it to another discussion group (GroupActivity).
 */
public class MessageFragment extends BaseFragment {

    /** Picking the discussion group a file of the chat is forwarded to. */
    static final int REQUEST_FORWARD = 0x61;

    /**
     * Package-private so ButterKnife's binding can set it in onCreateView; null again after unbind
     * in onDestroyView.
     */
    TextView tv_title_name;
    LinearLayout layoutTips;

    private Unbinder unbinder;
    private TeamMessageFragment session;
    /**
     * The team id from the "account" argument; null when the fragment was made without arguments.
     */
    private String sessionId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nim_message_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        sessionId = getArguments() == null ? null : getArguments().getString("account");
        // The title comes from the stored team name, not from the team looked up later, so it
        // shows whatever name was last saved.
        tv_title_name.setText(SharedPreferenceModule.getInstance().getString("tName"));
        layoutTips.setVisibility(View.GONE);

        // TeamCustomization is a static nested class, so serializing it into the Bundle does not
        // drag this fragment along.
        SessionCustomization customization = new TeamCustomization();
        customization.actions = new ArrayList<BaseAction>();
        customization.actions.add(new FileAction());
        // The meeting action gets the room id stored in preferences at this moment; a later change
        // to "roomId" does not reach this screen until it is rebuilt.
        customization.actions.add(new XyLinkAction(SharedPreferenceModule.getInstance().getString("roomId")));
        session = new TeamMessageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("account", sessionId);
        arguments.putSerializable("type", SessionTypeEnum.Team);
        arguments.putSerializable("customization", customization);
        session.setArguments(arguments);
        // commitNow attaches the session at once, so onResume's setTeam and the back and result
        // forwarding reach an added fragment.
        getChildFragmentManager().beginTransaction().replace(R.id.session_fragment_container, session).commitNow();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // the team is looked up off the main thread; the tip shows while the user is not in it
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // Null when the provider does not know the team; that case shows the tip.
            final Team team = NimUIKit.getTeamProvider().getTeamById(sessionId);
            main.post(() -> {
                // The view may be destroyed before this runs; unbind has then cleared layoutTips,
                // and returning here avoids touching dead views.
                if (layoutTips == null) {
                    return;
                }
                if (team != null) {
                    session.setTeam(team);
                }
                // The tip shows both for an unknown team and for a team the user has left, for
                // example when isMyTeam() is false.
                layoutTips.setVisibility(team == null || !team.isMyTeam() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the whole host activity instead of popping a page.
                getActivity().finish();
                break;
            case R.id.iv_group:
                startActivity(new Intent(getActivity(), GroupMemberActivity.class));
                break;
            default:
                break;
        }
    }

    /** The back key: the session's first. */
    public boolean onBackPressed() {
        // False when the session is absent or does not consume the key, leaving the back press to
        // the host.
        return session != null && session.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (session != null) {
            // The session's input actions start activities whose results arrive here, so every
            // result is passed on first; REQUEST_FORWARD is then also handled below.
            session.onActivityResult(requestCode, resultCode, data);
        }
        // Only a confirmed pick with data forwards; a cancelled pick leaves OLName and OLUrl
        // stored but unused.
        if (requestCode == REQUEST_FORWARD && resultCode == Activity.RESULT_OK && data != null) {
            forward(data.getStringExtra(GroupActivity.RESULT_DATA));
        }
    }

    /** Sends the file kept under OLName / OLUrl into the chosen group. */
    private void forward(String roomId) {
        SharedPreferenceModule sp = SharedPreferenceModule.getInstance();
        // The reply is delivered on the main thread by HttpClient's callback executor, so the
        // toasts below can be shown directly.
        HttpClient.getInstance().service.sendFileToTeam(sp.getString("token"), roomId, sp.getString("OLName"), sp.getString("OLUrl"))
                .enqueue(new Callback<Release>() {
                    @Override
                    public void onResponse(Call<Release> call, Response<Release> response) {
                        // Retrofit gives a null body for a non-2xx reply, so an HTTP error shows
                        // no toast at all.
                        if (response.body() != null) {
                            CustomizedUtil.showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<Release> call, Throwable t) {
                        CustomizedUtil.showToast("发送失败");
                    }
                });
    }

    /**
     * A file message opens in the preview (videos in the player); a long press offers to forward
     * it to another discussion group.
     */
    static class TeamCustomization extends SessionCustomization {

        @Override
        public void onFileMessageClick(Activity activity, String fileName, String fileUrl) {
            // The extension is whatever follows the last dot, lowercased: "Clip.MP4" gives "mp4";
            // a name without a dot yields the whole name, which then opens in the web preview.
            String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
            // matches needs the whole extension to equal one of the alternatives, so "mp4x" goes
            // to the web preview.
            if (ext.matches("mp4|3gp|mov|avi|mkv")) {
                VideoViewActivity.launch(activity, fileUrl);
                return;
            }
            Intent intent = new Intent(activity, ImWebViewActivity.class);
            intent.putExtra("imFileUrl", fileUrl);
            intent.putExtra("imFileDisplayName", fileName);
            activity.startActivity(intent);
        }

        @Override
        public void onFileMessageLongClick(final Activity activity, final String fileName, final String fileUrl) {
            CustomAlertDialog dialog = new CustomAlertDialog(activity);
            dialog.addItem("转发到讨论组", () -> {
                // The file is kept in preferences because the group pick returns later through
                // onActivityResult, where forward reads these two keys back.
                SharedPreferenceModule.getInstance().setString("OLName", fileName);
                SharedPreferenceModule.getInstance().setString("OLUrl", fileUrl);
                GroupActivity.Option option = new GroupActivity.Option();
                option.type = GroupActivity.ContactSelectType.TEAM;
                // A single group is picked, matching forward, which takes one room id.
                option.multi = false;
                GroupActivity.startActivityForResult(activity, option, REQUEST_FORWARD);
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so callbacks still pending from onResume find layoutTips null.
        unbinder.unbind();
    }
}
