/*
 * Binds the four views of type_41_teaser_layout under a LinearLayout root: a video view, a title,
 * an image and a RelativeLayout container. inflate builds the tree and hands its root to bind.
 * bind looks up all four views by id in order and throws on the first one missing. type41Layout is
 * a child found by id, not the root.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class Type41TeaserLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView VideoView;

  @NonNull
  public final BoldHebrewCheckTextView mainCaricatureTitle;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final RelativeLayout type41Layout;

  private Type41TeaserLayoutBinding(@NonNull LinearLayout rootView, @NonNull VideoView VideoView,
      @NonNull BoldHebrewCheckTextView mainCaricatureTitle, @NonNull ImageView mainImage,
      @NonNull RelativeLayout type41Layout) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.mainCaricatureTitle = mainCaricatureTitle;
    this.mainImage = mainImage;
    this.type41Layout = type41Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type41TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type41TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the inflater returns this layout's root, not the parent, and
    // bind receives the right view.
    View root = inflater.inflate(R.layout.type_41_teaser_layout, parent, false);
    // With the flag true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type41TeaserLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    missingId: {
      // VideoView is checked first, so if several views are missing, this one is reported before
      // any other.
      id = R.id.VideoView;
      VideoView VideoView = ViewBindings.findChildViewById(rootView, id);
      if (VideoView == null) {
        break missingId;
      }

      id = R.id.main_caricature_title;
      BoldHebrewCheckTextView mainCaricatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainCaricatureTitle == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.type_41_layout;
      RelativeLayout type41Layout = ViewBindings.findChildViewById(rootView, id);
      if (type41Layout == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout, and only once
      // all four lookups have succeeded.
      return new Type41TeaserLayoutBinding((LinearLayout) rootView, VideoView, mainCaricatureTitle,
          mainImage, type41Layout);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
