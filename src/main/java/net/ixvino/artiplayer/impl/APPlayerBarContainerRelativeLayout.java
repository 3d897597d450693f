/*
 * A RelativeLayout that turns taps on its play/pause buttons and drags on its seek bar into
 * callbacks on a PlayerBarListener. It also lets callers switch between progress and live modes
 * and set bar visibilities. initialize must run after the child views exist, because it finds them
 * by id. All other methods except the progress-bar getter and setters use those children without
 * null checks. The listener may be null or swapped through setListener, and notifications are
 * dropped while it is null.
 */
package net.ixvino.artiplayer.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import net.ixvino.artiplayer.R;
import net.ixvino.artiplayer.impl.custom.APPPBtnsBinder;
import net.ixvino.artiplayer.impl.custom.PlayPauseButtonsListener;

public class APPlayerBarContainerRelativeLayout extends RelativeLayout {

    // Members

    private PlayerBarListener listener;

    /**
     * This and the other child-view fields stay null until initialize finds them.
     */
    private SeekBar progressBar = null;

    private APPPBtnsBinder ppBtnsBinder = null;

    private LinearLayout playerBar = null;

    private LinearLayout progressingUiWrapper = null;

    private LinearLayout liveUiWrapper = null;

    // Constructors

    public APPlayerBarContainerRelativeLayout(Context context) {
        super(context);
    }

    public APPlayerBarContainerRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public APPlayerBarContainerRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public APPlayerBarContainerRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Private Helpers

    private void notifyResumePressed() {
        if (this.listener != null)
            this.listener.onResumePressed();
    }

    private void notifyPausePressed() {
        if (this.listener != null)
            this.listener.onPausePressed();
    }

    private void notifySeekTo() {
        if (this.listener != null)
            this.listener.onPerformSeekTo();
    }

    // Public Helpers

    public int getVisibilityForOrientation(boolean PPvisible) {
        int res = View.VISIBLE;
        // Portrait always gives VISIBLE. Any other orientation, landscape or undefined, gives GONE
        // when PPvisible is false, and otherwise copies the play/pause binder's current
        // visibility. For example, a binder that is INVISIBLE yields INVISIBLE.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            res = View.VISIBLE;
        else
            res = PPvisible ? getVisibilityPPbtnsHolder() : View.GONE;
        return res;
    }

    public void showLiveMode() {
        progressingUiWrapper.setVisibility(View.GONE);
        liveUiWrapper.setVisibility(View.VISIBLE);
    }

    /**
     * Both arguments are View visibility constants; needs initialize to have run.
     */
    public void setBarVisibilities(int playerBarVisibility, int ppbtnsVisibility) {
        this.playerBar.setVisibility(playerBarVisibility);
        this.ppBtnsBinder.setVisibility(ppbtnsVisibility);
    }

    public void initialize(PlayerBarListener listener) {
        setListener(listener);
        this.playerBar = findViewById(R.id.player_bar);
        this.ppBtnsBinder = findViewById(R.id.ppBtnsBinder);
        // A play click maps to onResumePressed and a pause click to onPausePressed on whatever
        // listener is set at click time.
        this.ppBtnsBinder.bind(new PlayPauseButtonsListener() {
            @Override
            public void onPlayClicked() {
                APPlayerBarContainerRelativeLayout.this.notifyResumePressed();
            }

            @Override
            public void onPauseClicked() {
                APPlayerBarContainerRelativeLayout.this.notifyPausePressed();
            }
        });
        this.progressingUiWrapper = findViewById(R.id.progressing_ui_wrapper);
        this.liveUiWrapper = findViewById(R.id.live_ui_wrapper);
        this.progressBar = findViewById(R.id.progress_bar);
        // The listener receives no position. It must read getProgressBarValue when onPerformSeekTo
        // fires.
        this.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user-driven changes notify; setProgress calls from code report fromUser
                // false and stay silent. A single drag can fire onPerformSeekTo many times.
                if (fromUser) APPlayerBarContainerRelativeLayout.this.notifySeekTo();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Fires once more when the touch ends, after any notifications made during the
                // drag.
                APPlayerBarContainerRelativeLayout.this.notifySeekTo();
            }
        });
    }

    public void showProgressMode() {
        progressingUiWrapper.setVisibility(View.VISIBLE);
        liveUiWrapper.setVisibility(View.GONE);
    }

    public void showPlayButton() {
        this.ppBtnsBinder.showPauseIcon();
    }

    public void showPauseButton() {
        this.ppBtnsBinder.showPlayIcon();
    }

    public void resetProgressBar() {
        // Both calls go through setProgress and setMax from code, so no seek notification follows.
        // The bar ends at 0 of 0.
        this.setProgressBarValueProgress(0);
        this.setProgressBarValueMax(0);
    }

    // Getters and Setters

    public int getProgressBarValue() {
        // Returns 0 before initialize instead of failing.
        return this.progressBar != null ? this.progressBar.getProgress() : 0;
    }

    public int getVisibilityBar() {
        return this.playerBar.getVisibility();
    }

    public int getVisibilityPPbtnsHolder() {
        return this.ppBtnsBinder.getVisibility();
    }

    public void setListener(PlayerBarListener listener) {
        this.listener = listener;
    }

    public void setProgressBarValueMax(int max) {
        // Silently does nothing before initialize.
        if (this.progressBar != null) this.progressBar.setMax(max);
    }

    public void setProgressBarValueProgress(int progress) {
        if (this.progressBar != null) this.progressBar.setProgress(progress);
    }
}
