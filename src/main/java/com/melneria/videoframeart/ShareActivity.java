package com.melneria.videoframeart;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import java.io.File;

/**
 * Plays a video and offers it to other apps. FLAG 1 means it was opened from the saved-videos
 * gallery, and leaving goes back there; otherwise leaving goes to the start screen.
 */
public class ShareActivity extends Activity {
    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        videoPath = getIntent().getStringExtra("VideoPath");
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setVideoPath(videoPath);
        videoView.start();

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/mp4");
                // The stream is a file URI built from the path passed in "VideoPath".
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
                startActivity(Intent.createChooser(share, "Share video"));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Any value other than 1 goes to the start screen, and so does a missing extra, which
        // reads as 0.
        if (getIntent().getIntExtra("FLAG", 0) != 1) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            // CLEAR_TOP removes the activities above an existing WelcomeActivity, so back from
            // there does not step through them again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Runs on both paths, so this screen never stays on the back stack.
        finish();
    }
}
