/*
 * Binds the views of the custom_notification_12 layout to typed fields. The RelativeLayout root
 * doubles as notificationLayout, and four children are found by id. inflate builds the tree and
 * passes it to bind. bind checks each child in order, casts the root between the lookups and calls
 * the private constructor, throwing NullPointerException with the missing view's id if any lookup
 * fails.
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

public final class CustomNotification12Binding implements ViewBinding {
  /**
   * Same object as notificationLayout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * Not found by id: bind sets this to the root cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final TextView text;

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
    // attachToRoot is false, so the parent only shapes layout params and the returned view is the
    // layout root.
    View root = inflater.inflate(R.layout.custom_notification_12, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotification12Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the failing id to the error code after the
    // block.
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

      // The root cast sits between lookups. A missing image or image_layout is reported before a
      // wrong root type is detected, but a missing text or text_layout is not.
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

      // Reached only when all four lookups succeeded.
      return new CustomNotification12Binding((RelativeLayout) rootView, image, imageLayout,
          notificationLayout, text, textLayout);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
