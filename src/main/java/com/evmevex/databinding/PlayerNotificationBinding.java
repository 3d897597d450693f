/*
 * Wraps the player_notification layout so callers get its twelve views as typed fields instead of
 * repeated ID lookups. A caller either inflates the layout through one of the inflate overloads or
 * hands an existing root to bind. Both paths end in bind, which finds each required child by ID,
 * stops at the first one that is absent, and otherwise passes them all to the private constructor.
 * The root serves as both the value getRoot returns and notificationLayout, so those refer to the
 * same RelativeLayout.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class PlayerNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RelativeLayout mainButtonLayout;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final ImageView playerPauseIcn;

  @NonNull
  public final ImageView playerPlayIcn;

  @NonNull
  public final ImageView playerStopIcn;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLine;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null.
   */
  private PlayerNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonsLayout, @NonNull ImageView image,
      @NonNull ImageView imageIcon, @NonNull RelativeLayout imageLayout,
      @NonNull RelativeLayout mainButtonLayout, @NonNull RelativeLayout notificationLayout,
      @NonNull ImageView playerPauseIcn, @NonNull ImageView playerPlayIcn,
      @NonNull ImageView playerStopIcn, @NonNull RelativeLayout textLayout, @NonNull TextView title,
      @NonNull LinearLayout titleLine) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.image = image;
    this.imageIcon = imageIcon;
    this.imageLayout = imageLayout;
    this.mainButtonLayout = mainButtonLayout;
    this.notificationLayout = notificationLayout;
    this.playerPauseIcn = playerPauseIcn;
    this.playerPlayIcn = playerPlayIcn;
    this.playerStopIcn = playerStopIcn;
    this.textLayout = textLayout;
    this.title = title;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can use it for the root's layout params. attachToRoot
    // stays false because with true the inflater returns the parent rather than the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.player_notification, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this labelled block, skipping the return and falling through
    // to the exception below; id holds the ID of the lookup that just ran.
    missingId: {
      id = R.id.buttons_layout;
      RelativeLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.main_button_layout;
      RelativeLayout mainButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonLayout == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches the
      // root's children and not the root itself; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout notificationLayout = (RelativeLayout) rootView;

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

      id = R.id.player_stop_icn;
      ImageView playerStopIcn = ViewBindings.findChildViewById(rootView, id);
      if (playerStopIcn == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_line;
      LinearLayout titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      return new PlayerNotificationBinding((RelativeLayout) rootView, buttonsLayout, image,
          imageIcon, imageLayout, mainButtonLayout, notificationLayout, playerPauseIcn,
          playerPlayIcn, playerStopIcn, textLayout, title, titleLine);
    }
    // Because lookups run in a fixed order, the message names the first absent view: if image_icon
    // is missing, id is R.id.image_icon and the message ends with its full resource name, of the
    // form package:id/image_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
