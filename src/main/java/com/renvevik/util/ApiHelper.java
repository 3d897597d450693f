/*
 * Wraps constructors and calls that need API 26 or newer in static methods, so callers keep their
 * version-gated code in one class marked with that minimum level.
 */
package com.renvevik.util;

import android.app.NotificationChannel;
import android.graphics.Rect;
import android.media.AudioFocusRequest;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.renvevik.custom.DefaultRoundedTimeBar;

import java.util.List;

@RequiresApi(Build.VERSION_CODES.O)
public final class ApiHelper {

  public static void noOp() {}

  public static NotificationChannel createNotificationChannel(
      String channelId, CharSequence channelName, int importance) {
    return new NotificationChannel(channelId, channelName, importance);
  }

  public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
    return new AudioFocusRequest.Builder(focusGain);
  }

  /**
   * This call needs API 29, above the class-level level of 26, so callers must check for Q
   * themselves before using it.
   */
  @RequiresApi(Build.VERSION_CODES.Q)
  public static void setSystemGestureExclusionRects(DefaultRoundedTimeBar timeBar, List<Rect> rects) {
    timeBar.setSystemGestureExclusionRects(rects);
  }

}
