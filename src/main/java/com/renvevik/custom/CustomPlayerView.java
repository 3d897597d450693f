/*
 * A media3 PlayerView for in-teaser video with a mute toggle and a narrower progress bar,
 * reporting each mute and unmute as an analytics action. The constructor finds the mute icon and
 * the progress bar in the player's layout, so that layout must contain R.id.mute and an
 * R.id.exo_progress held in a LinearLayout. A player must be attached before setMute or the mute
 * button is used. The controller neither auto-shows nor hides on touch, and it has no timeout.
 */
package com.renvevik.custom;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.media3.ui.PlayerView;

import com.obradex.R;
import com.renvevik.analytics.AnalyticsHub;
import com.renvevik.util.Utils;

public class CustomPlayerView extends PlayerView {
    String title;
    String pageType;
    /**
     * Holds the player volume read on the last mute tap; 0 means the sound was off.
     */
    float prevVolume = 0;
    ImageView muteView;
    View exoProgress;
    Context context;

    public CustomPlayerView(Context context, Boolean mute, String bi_action, String pageType) {
        super(context);
        this.context = context;
        title = bi_action;
        this.pageType = pageType;
        muteView = findViewById(R.id.mute);

        exoProgress = findViewById(R.id.exo_progress);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) exoProgress.getLayoutParams();
        // The progress bar takes 62% of the screen width, e.g. a 1080 px screen gives 669.6,
        // truncated to 669 px.
        lp.width = (int) (Utils.getScreenWidth(context) * 0.62f);
        exoProgress.setLayoutParams(lp);

        this.setControllerHideOnTouch(false);

        this.setControllerAnimationEnabled(false);
        this.setControllerAutoShow(false);

        this.hideController();
        // A negative timeout keeps the controls from hiding on their own once shown.
        this.setControllerShowTimeoutMs(-1);
        this.setClickable(false);
        // The mute flag only sets the icon here; the player's volume is left unchanged.
        if (mute == true) {

            muteView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sound_off));

        }

        // toggles: mutes when sound is currently on, unmutes otherwise
        muteView.setOnClickListener((view) -> {
            try {
                prevVolume = this.getPlayer().getVolume();
                // A non-zero current volume mutes and zero unmutes; the catch also covers a
                // missing player.
                setMute(prevVolume != 0);
            } catch (Exception e) {

            }
        });


    }

    public void setMute(boolean mute) {
        if (mute) {

            muteView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sound_off));
            this.getPlayer().setVolume(0);
            sendBiAction("mute", title, pageType);
        } else {
            muteView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sound_on));
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Player volume is set to the music stream's current level as a float, e.g. level 7
            // gives 7.0f.
            this.getPlayer().setVolume((float) currentVolume);

            sendBiAction("unmute", title, pageType);

        }
    }

    /**
     * Sends one video-player action with mute or unmute as the target type and the bi_action title
     * as the target id; every other argument is null.
     */
    private void sendBiAction(String targetType, String targetId, String pageType) {
        AnalyticsHub.getInstance().action(null, null, Utils.BI_ACTION_VIDEO_PLAYER, null, null, null, null, null, targetType, targetId, "video player in teaser", "content", null, null, null, null, null, pageType, null, null, null, null, null, null, null, null);
    }
}
