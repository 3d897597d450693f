/*
 * Gives typed access to a teaser made of a video, an image, a title and a background view under a
 * RelativeLayout root. inflate builds the tree from the layout resource and passes it to bind.
 * bind checks each child ID in sequence and throws, naming the first one not found. type30Layout
 * is taken from the root, and that cast sits between the child checks rather than after them.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class Type30TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView VideoView;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RelativeLayout type30Layout;

  /**
   * Typed as a plain View, so any view class under the yellow_bg ID satisfies the lookup.
   */
  @NonNull
  public final View yellowBg;

  private Type30TeaserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView VideoView, @NonNull ImageView mainImage, @NonNull TextView mainTitle,
      @NonNull RelativeLayout type30Layout, @NonNull View yellowBg) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.type30Layout = type30Layout;
    this.yellowBg = yellowBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type30TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type30TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. When attachToParent is true, the
    // root is added explicitly and parent must not be null.
    View root = inflater.inflate(R.layout.type_30_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type30TeaserLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.VideoView;
      VideoView VideoView = ViewBindings.findChildViewById(rootView, id);
      if (VideoView == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // The cast runs before the yellow_bg check. So a root that is not a RelativeLayout throws
      // ClassCastException even when yellow_bg is also absent, and the missing-view exception is
      // never reached.
      RelativeLayout type30Layout = (RelativeLayout) rootView;

      // This is the last check. With VideoView, main_image and main_title present but this view
      // absent, the exception names yellow_bg.
      id = R.id.yellow_bg;
      View yellowBg = ViewBindings.findChildViewById(rootView, id);
      if (yellowBg == null) {
        break missingId;
      }

      return new Type30TeaserLayoutBinding((RelativeLayout) rootView, VideoView, mainImage,
          mainTitle, type30Layout, yellowBg);
    }
    // id was set just before the failing lookup, so the resolved name always matches the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
