/*
 * Wraps the activity_image layout in typed, final references to its close and share images, the
 * ScaleImageView, the caption view and two RelativeLayouts. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an existing view tree
 * to bind directly. bind resolves every required view before the private constructor runs, so a
 * binding object exists only when all of them were found.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;
import com.tm.custom.ScaleImageView;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ScaleImageView image;

  @NonNull
  public final BoldHebrewCheckTextView imageCaptionAndCredit;

  /**
   * Not looked up by id: bind assigns it the root itself, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout imageWrapper;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RelativeLayout topLine;

  private ActivityImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ScaleImageView image, @NonNull BoldHebrewCheckTextView imageCaptionAndCredit,
      @NonNull RelativeLayout imageWrapper, @NonNull ImageView share,
      @NonNull RelativeLayout topLine) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.imageCaptionAndCredit = imageCaptionAndCredit;
    this.imageWrapper = imageWrapper;
    this.share = share;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params but leaves
    // attachment to the next step; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order, so only the first absent view is reported; with close and image
    // present but image_caption_and_credit absent, id holds the caption id at the break and share
    // and top_line are never searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ScaleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_caption_and_credit;
      BoldHebrewCheckTextView imageCaptionAndCredit = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptionAndCredit == null) {
        break missingId;
      }

      // This cast runs before the share and top_line lookups, so a root that is not a
      // RelativeLayout throws ClassCastException before either of them is checked.
      RelativeLayout imageWrapper = (RelativeLayout) rootView;

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.top_line;
      RelativeLayout topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ActivityImageBinding((RelativeLayout) rootView, close, image, imageCaptionAndCredit,
          imageWrapper, share, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
