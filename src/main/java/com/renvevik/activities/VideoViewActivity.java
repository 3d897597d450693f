/*
 * Plays the video named by the launching intent's "url" extra in a VideoView with standard
 * playback controls. A spinner dialog stays on screen until the player is prepared or reports an
 * error, and back closes the screen with a slide animation.
 */
package com.renvevik.activities;

import android.app.ProgressDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.widget.MediaController;

import com.obradex.R;
import com.obradex.databinding.ActivityVideoViewBinding;

public class VideoViewActivity extends GlobalActivity {

    private ActivityVideoViewBinding binding;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityVideoViewBinding.inflate(getLayoutInflater());
        // Indeterminate dialog; only the prepared and error listeners below dismiss it.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.data_loader_title_general), true);

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(binding.videoView);
        binding.videoView.setMediaController(mediaController);

        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progressDialog.dismiss();
            }
        });

        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                // Dismiss the progress dialog bar.
                progressDialog.dismiss();
                // Returning true marks the error as handled, so VideoView shows no default error
                // dialog of its own.
                return true;
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With AUDIOFOCUS_NONE, playback does not request audio focus, so audio from other
            // apps is not interrupted; the setter exists only from API 26, hence the version
            // check.
            binding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }

        binding.videoView.setVideoPath(getIntent().getStringExtra("url"));
        binding.videoView.start();
        // VideoView records the start request and begins playback once preparation finishes, so
        // start can come before the view is attached.
        setContentView(binding.getRoot());

    }

    @Override
    public void onBackPressed() {
        this.finish();
        this.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }
}
