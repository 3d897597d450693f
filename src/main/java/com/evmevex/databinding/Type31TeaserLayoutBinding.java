/*
 * Wraps a teaser whose root is a LinearLayout holding a video, an image, a title and an inner
 * RelativeLayout. inflate builds the tree from the layout resource and calls bind. bind looks up
 * four child IDs in turn and throws with the name of the first missing one. Unlike the root-backed
 * layout fields in the sibling bindings, type31Layout is a separate child found by its own ID,
 * while the root is exposed only through getRoot.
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

public final class Type31TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView VideoView;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  /**
   * A child of the root found by ID type_31_layout, so it is a different object from the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout type31Layout;

  private Type31TeaserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VideoView VideoView, @NonNull ImageView mainImage,
      @NonNull BoldHebrewCheckTextView mainTitle, @NonNull RelativeLayout type31Layout) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.type31Layout = type31Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type31TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type31TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params. If attachToParent is true, the
    // root is added by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.type_31_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type31TeaserLayoutBinding bind(@NonNull View rootView) {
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
      BoldHebrewCheckTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // Looked up like the other children. If it is the only absent ID, the first three checks
      // pass and the exception names type_31_layout.
      id = R.id.type_31_layout;
      RelativeLayout type31Layout = ViewBindings.findChildViewById(rootView, id);
      if (type31Layout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all four children were found, so a root of
      // another type fails only at this point.
      return new Type31TeaserLayoutBinding((LinearLayout) rootView, VideoView, mainImage, mainTitle,
          type31Layout);
    }
    // id still holds the ID from the failed check, and it is resolved to its resource name to
    // build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
