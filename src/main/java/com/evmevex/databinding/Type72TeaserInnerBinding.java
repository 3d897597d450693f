/*
 * Binds the type_72_teaser_inner layout to typed fields: a VideoView, an image layout, main and
 * player ImageViews, a BoldHebrewCheckTextView title and an inner RelativeLayout, all under a
 * RelativeLayout root. inflate creates the view tree and passes it to bind. bind looks up six
 * child IDs in order and throws NullPointerException naming the first one that is absent. The root
 * is exposed both by getRoot() and by typeDoubleInnerLayout.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class Type72TeaserInnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView VideoView;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  @NonNull
  public final ImageView playerImage;

  @NonNull
  public final RelativeLayout type72InnerLayout;

  @NonNull
  public final RelativeLayout typeDoubleInnerLayout;

  private Type72TeaserInnerBinding(@NonNull RelativeLayout rootView, @NonNull VideoView VideoView,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView mainImage,
      @NonNull BoldHebrewCheckTextView mainTitle, @NonNull ImageView playerImage,
      @NonNull RelativeLayout type72InnerLayout, @NonNull RelativeLayout typeDoubleInnerLayout) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.imageLayout = imageLayout;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.playerImage = playerImage;
    this.type72InnerLayout = type72InnerLayout;
    this.typeDoubleInnerLayout = typeDoubleInnerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type72TeaserInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type72TeaserInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent;
    // parent only supplies layout params, and attaching happens manually below.
    View root = inflater.inflate(R.layout.type_72_teaser_inner, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type72TeaserInnerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Checks run in this order, so if both VideoView and main_image are absent the exception
      // names VideoView.
      id = R.id.VideoView;
      VideoView VideoView = ViewBindings.findChildViewById(rootView, id);
      if (VideoView == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.main_title;
      BoldHebrewCheckTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.player_image;
      ImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.type_72_inner_layout;
      RelativeLayout type72InnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (type72InnerLayout == null) {
        break missingId;
      }

      // This field is the root itself, cast rather than looked up among its children; a root that
      // is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout typeDoubleInnerLayout = (RelativeLayout) rootView;

      return new Type72TeaserInnerBinding((RelativeLayout) rootView, VideoView, imageLayout,
          mainImage, mainTitle, playerImage, type72InnerLayout, typeDoubleInnerLayout);
    }
    // Reached only through a break, with id still holding the ID that failed; getResourceName
    // turns it into a readable name, so the message ends with id/main_title when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
