/*
 * Binds the custom_notification_12 layout to typed fields: an image with its container and a text
 * view with its container. Both inflate overloads lead to bind, which looks up four IDs in order
 * and throws on the first one that is absent. The root is cast to RelativeLayout and stored as
 * both the private root and notificationLayout.
 */
package com.obradex.databinding;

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

import com.obradex.R;

public final class CustomNotification12Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final TextView text;

  /**
   * Unlike the other containers, this is a LinearLayout. Changing its type in the layout without
   * changing it here makes the lookup fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout textLayout;

  private CustomNotification12Binding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout imageLayout, @NonNull RelativeLayout notificationLayout,
      @NonNull TextView text, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.notificationLayout = notificationLayout;
    this.text = text;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotification12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotification12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflated root comes back and can be bound. A non-null parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.custom_notification_12, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotification12Binding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up. It is cast only after image and imageLayout
      // are found, so their absence is reported first.
      RelativeLayout notificationLayout = (RelativeLayout) rootView;
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new CustomNotification12Binding((RelativeLayout) rootView, image, imageLayout,
          notificationLayout, text, textLayout);
    }
    // Example: if text_layout is absent, id is R.id.text_layout, and the thrown message ends with
    // id/text_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
