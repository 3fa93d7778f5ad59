/*
 * Shows a running video meeting's number and two labels for the microphone and camera, set from
 * the intent's extras and flipped by taps. The hang-up button only finishes the activity, and
 * NemoSDK ends the call in onDestroy, so every way of leaving hangs up.
 */
package com.valvilia.counsellor.xylink;

import android.os.Bundle;
import android.widget.TextView;

import com.valvirex.sdk.otf.NemoSDK;
import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.activity.MainBaseActivity;

/**
 * The video meeting in progress: its number, the microphone and camera (muted as the extras
 * muteAudio / muteVideo say, switched by a tap) and hang up.
 */
public class XyCallActivity extends MainBaseActivity {

    private boolean muteAudio;
    private boolean muteVideo;
    private TextView tv_mute_audio;
    private TextView tv_mute_video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xy_call);
        String number = getIntent().getStringExtra("number");
        // Both flags default to false, so without the extras both labels start as open.
        muteAudio = getIntent().getBooleanExtra("muteAudio", false);
        muteVideo = getIntent().getBooleanExtra("muteVideo", false);
        ((TextView) findViewById(R.id.tv_number)).setText("会议号：" + number);
        tv_mute_audio = findViewById(R.id.tv_mute_audio);
        tv_mute_video = findViewById(R.id.tv_mute_video);
        tv_mute_audio.setOnClickListener(v -> {
            muteAudio = !muteAudio;
            showMutes();
        });
        tv_mute_video.setOnClickListener(v -> {
            muteVideo = !muteVideo;
            showMutes();
        });
        findViewById(R.id.tv_hangup).setOnClickListener(v -> finish());
        // Runs once here so the labels show the extras' state before any tap.
        showMutes();
    }

    private void showMutes() {
        tv_mute_audio.setText(muteAudio ? "麦克风：已静音" : "麦克风：已打开");
        tv_mute_video.setText(muteVideo ? "摄像头：已关闭" : "摄像头：已打开");
    }

    @Override
    protected void onDestroy() {
        // Runs before the base class tears down, whether the activity ends by the button, by back,
        // or is destroyed by the system.
        NemoSDK.getInstance().hangup();
        super.onDestroy();
    }
}
