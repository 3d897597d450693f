/*
 * Binds the exo_player_control_view layout, whose views are inflated straight into a container the
 * caller supplies rather than under a root of their own. That container becomes the binding's
 * root. bind then looks up the duration and position texts, the DefaultRoundedTimeBar, its
 * LinearLayout holder and the mute ImageView beneath it.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.DefaultRoundedTimeBar;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever container was passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultRoundedTimeBar exoProgress;

  @NonNull
  public final LinearLayout exoProgressLayout;

  @NonNull
  public final ImageView mute;

  private ExoPlayerControlViewBinding(@NonNull View rootView, @NonNull TextView exoDuration,
      @NonNull TextView exoPosition, @NonNull DefaultRoundedTimeBar exoProgress,
      @NonNull LinearLayout exoProgressLayout, @NonNull ImageView mute) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoProgressLayout = exoProgressLayout;
    this.mute = mute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag: the two-argument inflate adds the layout's views to parent, and bind
   * then runs on parent itself, so parent must be non-null and is what getRoot returns.
   */
  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.exo_player_control_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // exo_duration and exo_position come from the media3 UI library's resources, while the
      // progress bar, its layout and mute use the app's own ids; on a break, id holds the first
      // absent one for the message.
      id = androidx.media3.ui.R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultRoundedTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_progress_layout;
      LinearLayout exoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressLayout == null) {
        break missingId;
      }

      id = R.id.mute;
      ImageView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      return new ExoPlayerControlViewBinding(rootView, exoDuration, exoPosition, exoProgress,
          exoProgressLayout, mute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
