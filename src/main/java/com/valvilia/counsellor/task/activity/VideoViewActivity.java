/*
 * Plays the video at the URL passed in the "url" extra: launch builds the intent, and onCreate
 * titles the screen from the URL, attaches a MediaController and starts playback at once.
 */
package com.valvilia.counsellor.task.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.valvilia.counsellor.R;
import com.valvilia.counsellor.main.activity.MainBaseActivity;

/**
 * Plays a video of a chat (extra "url") with the standard controls.
 */
public class VideoViewActivity extends MainBaseActivity {

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, VideoViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        String url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.tv_title_name)).setText(Uri.parse(url).getLastPathSegment());
        // The back arrow just closes the screen.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        VideoView video = findViewById(R.id.video_view);
        video.setMediaController(new MediaController(this));
        video.setVideoURI(Uri.parse(url));
        video.start();
    }
}
