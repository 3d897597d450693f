/*
 * Wraps the activity_image layout, holding its RelativeLayout root, which doubles as imageWrapper.
 * It also holds close and share image views, a ScaleImageView, a caption view and the top_line
 * layout. bind resolves them in declaration order, and the first id it cannot find is reported in
 * a NullPointerException.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;
import com.renvevik.custom.ScaleImageView;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ScaleImageView image;

  @NonNull
  public final BoldHebrewCheckTextView imageCaptionAndCredit;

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
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path after the block can name it.
    int id;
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

      // imageWrapper is the root itself, cast rather than searched for; this step sits between the
      // caption and share lookups but cannot fail on a missing id.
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

      // Every required child was found; the root reaches the constructor twice, once as rootView
      // and once as imageWrapper.
      return new ActivityImageBinding((RelativeLayout) rootView, close, image,
          imageCaptionAndCredit, imageWrapper, share, topLine);
    }
    // For example, with share absent, close, image and the caption resolve, id ends as R.id.share
    // and the thrown message ends with id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
