package com.renvevik.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.DefaultTimeBar;

/**
 * The player's progress bar (exo_progress of the player controls): media3's DefaultTimeBar, whose
 * bar height, scrubber and colours the layout's attributes set.
 */
@UnstableApi
public class DefaultRoundedTimeBar extends DefaultTimeBar {

    public DefaultRoundedTimeBar(Context context) {
        super(context);
    }

    public DefaultRoundedTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
