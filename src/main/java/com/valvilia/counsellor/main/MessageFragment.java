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
import com.valvilia.counsellor.storage.SharedPreferenceModule;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The team chat screen's content: the group's name, back, the entry to the group's info
 * (members and files), a tip while the user is no longer in the group, and the team session
 * (TeamMessageFragment), whose input panel sends files and starts video meetings.
 */
public class MessageFragment extends BaseFragment {

    TextView tv_title_name;
    LinearLayout layoutTips;

    private Unbinder unbinder;
    private TeamMessageFragment session;
    private String sessionId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nim_message_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        sessionId = getArguments() == null ? null : getArguments().getString("account");
        tv_title_name.setText(SharedPreferenceModule.getInstance().getString("tName"));
        layoutTips.setVisibility(View.GONE);

        SessionCustomization customization = new SessionCustomization();
        customization.actions = new ArrayList<BaseAction>();
        customization.actions.add(new FileAction());
        customization.actions.add(new XyLinkAction(SharedPreferenceModule.getInstance().getString("roomId")));
        session = new TeamMessageFragment();
        Bundle arguments = new Bundle();
        arguments.putString("account", sessionId);
        arguments.putSerializable("type", SessionTypeEnum.Team);
        arguments.putSerializable("customization", customization);
        session.setArguments(arguments);
        getChildFragmentManager().beginTransaction().replace(R.id.session_fragment_container, session).commitNow();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // the team is looked up off the main thread; the tip shows while the user is not in it
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final Team team = NimUIKit.getTeamProvider().getTeamById(sessionId);
            main.post(() -> {
                if (layoutTips == null) {
                    return;
                }
                if (team != null) {
                    session.setTeam(team);
                }
                layoutTips.setVisibility(team == null || !team.isMyTeam() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_group:
                // by name while GroupMemberActivity waits for the jdsjlzx stand-in
                startActivity(new Intent().setClassName(getActivity(), "com.valvilia.counsellor.main.activity.GroupMemberActivity"));
                break;
            default:
                break;
        }
    }

    /** The back key: the session's first. */
    public boolean onBackPressed() {
        return session != null && session.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (session != null) {
            session.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
