/*
 * Binds the custom_notification_dark layout to typed fields. It has the same field types and IDs
 * as CustomNotificationBinding, and it runs the same lookups in the same order. The two inflate
 * overloads lead to bind. bind casts the root to RelativeLayout for both the private root and
 * notificationLayout, then resolves eleven child IDs and throws on the first one that is absent.
 * Since it shares IDs with the light layout, the views it requires are the ones listed in this
 * bind.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;

public final class CustomNotificationDarkBinding implements ViewBinding {
  /**
   * Same object as notificationLayout, since bind casts one root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final RelativeLayout iconLayoutInner;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * Filled from the root view itself rather than from an ID lookup, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private CustomNotificationDarkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout iconLayout, @NonNull RelativeLayout iconLayoutInner,
      @NonNull ImageView image, @NonNull ImageView imageIcon, @NonNull RelativeLayout imageLayout,
      @NonNull RelativeLayout notificationLayout, @NonNull TextView text,
      @NonNull RelativeLayout textLayout, @NonNull TextView time, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.iconLayoutInner = iconLayoutInner;
    this.image = image;
    this.imageIcon = imageIcon;
    this.imageLayout = imageLayout;
    this.notificationLayout = notificationLayout;
    this.text = text;
    this.textLayout = textLayout;
    this.time = time;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the inflated root, which bind needs. With true it would
    // return the parent.
    View root = inflater.inflate(R.layout.custom_notification_dark, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationDarkBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so on a break it names the first absent view.
    int id;
    missingId: {
      // Lookups run in declaration order, and only the first absent ID is reported. With both icon
      // and title missing, the message names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.icon_layout_inner;
      RelativeLayout iconLayoutInner = ViewBindings.findChildViewById(rootView, id);
      if (iconLayoutInner == null) {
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

      // A root that is not a RelativeLayout throws ClassCastException here. This happens only
      // after the six icon and image lookups succeed.
      RelativeLayout notificationLayout = (RelativeLayout) rootView;
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached once all eleven lookups succeed. The argument order must follow the constructor's
      // parameters, because neighbouring ones share a type.
      return new CustomNotificationDarkBinding((RelativeLayout) rootView, icon, iconLayout,
          iconLayoutInner, image, imageIcon, imageLayout, notificationLayout, text, textLayout,
          time, title, titleLayout);
    }
    // Example: if title_layout alone is absent, id is R.id.title_layout, and the message ends with
    // id/title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
