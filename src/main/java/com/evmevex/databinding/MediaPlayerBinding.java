/*
 * Gives direct, typed references to the views of the media_player layout, so callers don't repeat
 * id searches. Instances come only from bind. Callers either pass bind a tree they already
 * inflated, or use an inflate overload, which inflates the layout and then calls bind. bind looks
 * up each required child by id in a fixed order. If any is absent it throws a NullPointerException
 * naming the first missing one, so a binding that is returned has every field set. The root
 * RelativeLayout is also stored as pagePlayer, so getRoot and pagePlayer hand out the same view.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

/**
 * Fixed once built: every field is final and set only in the private constructor, so the
 * references stay tied to the one view tree that was bound.
 */
public final class MediaPlayerBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; bind stores the same object in pagePlayer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainButtonLayout;

  @NonNull
  public final CardView pageInnerPlayer;

  /**
   * bind never searches for this view by id; it fills the field by casting the root itself,
   * because findChildViewById looks only below the root.
   */
  @NonNull
  public final RelativeLayout pagePlayer;

  @NonNull
  public final RelativeLayout playerBgLayout;

  @NonNull
  public final RelativeLayout playerButtonsLayout;

  @NonNull
  public final ImageView playerCloseImg;

  @NonNull
  public final ProgressBar playerLoadingIcn;

  @NonNull
  public final BoldHebrewCheckTextView playerMediaExclusive;

  @NonNull
  public final ImageView playerMediaImg;

  @NonNull
  public final TextView playerMediaLeft;

  @NonNull
  public final TextView playerMediaPassed;

  /**
   * The view under player_media_seekBar is a Material Slider, not an android.widget SeekBar, so
   * callers must use the Slider API on it.
   */
  @NonNull
  public final Slider playerMediaSeekBar;

  @NonNull
  public final RelativeLayout playerMediaTimeStats;

  @NonNull
  public final BoldHebrewCheckTextView playerMediaTitle;

  @NonNull
  public final ImageView playerPauseIcn;

  @NonNull
  public final ImageView playerPlayIcn;

  @NonNull
  public final ImageView playerSecondsBackwardIcn;

  @NonNull
  public final ImageView playerSecondsForwardIcn;

  @NonNull
  public final RelativeLayout playerSpeedLayout;

  @NonNull
  public final BoldHebrewCheckTextView playerSpeedText;

  @NonNull
  public final ImageView podcastRegisterIcon;

  @NonNull
  public final LinearLayout podcastRegisterLayout;

  @NonNull
  public final TextView podcastRegisterText;

  @NonNull
  public final RelativeLayout titleImgLayout;

  /**
   * Private, so only bind creates instances, and it passes views it has already checked against
   * null; the constructor only stores them.
   */
  private MediaPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainButtonLayout, @NonNull CardView pageInnerPlayer,
      @NonNull RelativeLayout pagePlayer, @NonNull RelativeLayout playerBgLayout,
      @NonNull RelativeLayout playerButtonsLayout, @NonNull ImageView playerCloseImg,
      @NonNull ProgressBar playerLoadingIcn, @NonNull BoldHebrewCheckTextView playerMediaExclusive,
      @NonNull ImageView playerMediaImg, @NonNull TextView playerMediaLeft,
      @NonNull TextView playerMediaPassed, @NonNull Slider playerMediaSeekBar,
      @NonNull RelativeLayout playerMediaTimeStats,
      @NonNull BoldHebrewCheckTextView playerMediaTitle, @NonNull ImageView playerPauseIcn,
      @NonNull ImageView playerPlayIcn, @NonNull ImageView playerSecondsBackwardIcn,
      @NonNull ImageView playerSecondsForwardIcn, @NonNull RelativeLayout playerSpeedLayout,
      @NonNull BoldHebrewCheckTextView playerSpeedText, @NonNull ImageView podcastRegisterIcon,
      @NonNull LinearLayout podcastRegisterLayout, @NonNull TextView podcastRegisterText,
      @NonNull RelativeLayout titleImgLayout) {
    this.rootView = rootView;
    this.mainButtonLayout = mainButtonLayout;
    this.pageInnerPlayer = pageInnerPlayer;
    this.pagePlayer = pagePlayer;
    this.playerBgLayout = playerBgLayout;
    this.playerButtonsLayout = playerButtonsLayout;
    this.playerCloseImg = playerCloseImg;
    this.playerLoadingIcn = playerLoadingIcn;
    this.playerMediaExclusive = playerMediaExclusive;
    this.playerMediaImg = playerMediaImg;
    this.playerMediaLeft = playerMediaLeft;
    this.playerMediaPassed = playerMediaPassed;
    this.playerMediaSeekBar = playerMediaSeekBar;
    this.playerMediaTimeStats = playerMediaTimeStats;
    this.playerMediaTitle = playerMediaTitle;
    this.playerPauseIcn = playerPauseIcn;
    this.playerPlayIcn = playerPlayIcn;
    this.playerSecondsBackwardIcn = playerSecondsBackwardIcn;
    this.playerSecondsForwardIcn = playerSecondsForwardIcn;
    this.playerSpeedLayout = playerSpeedLayout;
    this.playerSpeedText = playerSpeedText;
    this.podcastRegisterIcon = podcastRegisterIcon;
    this.podcastRegisterLayout = podcastRegisterLayout;
    this.podcastRegisterText = podcastRegisterText;
    this.titleImgLayout = titleImgLayout;
  }

  /**
   * Returns the RelativeLayout the binding was built from, with a narrower type than the View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root has no container, and the caller must add it to one.
   */
  @NonNull
  public static MediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a given parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.media_player, parent, false);
    // Attaching is done by hand after inflation; passing true requires a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws after the view has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static MediaPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, with id naming it.
    int id;
    missingId: {
      id = R.id.main_button_layout;
      RelativeLayout mainButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonLayout == null) {
        break missingId;
      }

      // id is set before each lookup so that, on a break, it still holds the failing id. For
      // example, if main_button_layout is found but page_inner_player is not, the error names
      // page_inner_player and no later id is checked.
      id = R.id.page_inner_player;
      CardView pageInnerPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pageInnerPlayer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout. It comes after
      // the first two lookups, so a missing main_button_layout or page_inner_player is reported
      // before a wrong root type.
      RelativeLayout pagePlayer = (RelativeLayout) rootView;

      id = R.id.player_bg_layout;
      RelativeLayout playerBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerBgLayout == null) {
        break missingId;
      }

      id = R.id.player_buttons_layout;
      RelativeLayout playerButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerButtonsLayout == null) {
        break missingId;
      }

      id = R.id.player_close_img;
      ImageView playerCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (playerCloseImg == null) {
        break missingId;
      }

      id = R.id.player_loading_icn;
      ProgressBar playerLoadingIcn = ViewBindings.findChildViewById(rootView, id);
      if (playerLoadingIcn == null) {
        break missingId;
      }

      id = R.id.player_media_exclusive;
      BoldHebrewCheckTextView playerMediaExclusive = ViewBindings.findChildViewById(rootView, id);
      if (playerMediaExclusive == null) {
        break missingId;
      }

      id = R.id.player_media_img;
      ImageView playerMediaImg = ViewBindings.findChildViewById(rootView, id);
      if (playerMediaImg == null) {
        break missingId;
      }

      id = R.id.player_media_left;
      TextView playerMediaLeft = ViewBindings.findChildViewById(rootView, id);
      if (playerMediaLeft == null) {
        break missingId;
      }

      id = R.id.player_media_passed;
      TextView playerMediaPassed = ViewBindings.findChildViewById(rootView, id);
      if (playerMediaPassed == null) {
        break missingId;
      }

      id = R.id.player_media_seekBar;
      Slider playerMediaSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerMediaSeekBar == null) {
        break missingId;
      }

      id = R.id.player_media_time_stats;
      RelativeLayout playerMediaTimeStats = ViewBindings.findChildViewById(rootView, id);
      if (playerMediaTimeStats == null) {
        break missingId;
      }

      id = R.id.player_media_title;
      BoldHebrewCheckTextView playerMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerMediaTitle == null) {
        break missingId;
      }

      id = R.id.player_pause_icn;
      ImageView playerPauseIcn = ViewBindings.findChildViewById(rootView, id);
      if (playerPauseIcn == null) {
        break missingId;
      }

      id = R.id.player_play_icn;
      ImageView playerPlayIcn = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayIcn == null) {
        break missingId;
      }

      id = R.id.player_seconds_backward_icn;
      ImageView playerSecondsBackwardIcn = ViewBindings.findChildViewById(rootView, id);
      if (playerSecondsBackwardIcn == null) {
        break missingId;
      }

      id = R.id.player_seconds_forward_icn;
      ImageView playerSecondsForwardIcn = ViewBindings.findChildViewById(rootView, id);
      if (playerSecondsForwardIcn == null) {
        break missingId;
      }

      id = R.id.player_speed_layout;
      RelativeLayout playerSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerSpeedLayout == null) {
        break missingId;
      }

      id = R.id.player_speed_text;
      BoldHebrewCheckTextView playerSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (playerSpeedText == null) {
        break missingId;
      }

      id = R.id.podcast_register_icon;
      ImageView podcastRegisterIcon = ViewBindings.findChildViewById(rootView, id);
      if (podcastRegisterIcon == null) {
        break missingId;
      }

      id = R.id.podcast_register_layout;
      LinearLayout podcastRegisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (podcastRegisterLayout == null) {
        break missingId;
      }

      id = R.id.podcast_register_text;
      TextView podcastRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (podcastRegisterText == null) {
        break missingId;
      }

      id = R.id.title_img_layout;
      RelativeLayout titleImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleImgLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView is cast again for the root field,
      // giving the same object as pagePlayer.
      return new MediaPlayerBinding((RelativeLayout) rootView, mainButtonLayout, pageInnerPlayer,
          pagePlayer, playerBgLayout, playerButtonsLayout, playerCloseImg, playerLoadingIcn,
          playerMediaExclusive, playerMediaImg, playerMediaLeft, playerMediaPassed, playerMediaSeekBar,
          playerMediaTimeStats, playerMediaTitle, playerPauseIcn, playerPlayIcn,
          playerSecondsBackwardIcn, playerSecondsForwardIcn, playerSpeedLayout, playerSpeedText,
          podcastRegisterIcon, podcastRegisterLayout, podcastRegisterText, titleImgLayout);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, for example
    // one ending in id/player_media_seekBar, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding means a caller never gets a field left
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
