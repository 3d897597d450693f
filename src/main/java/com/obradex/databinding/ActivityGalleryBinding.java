/*
 * Wraps the activity_gallery layout and exposes six of its child views, from a pager to a caption
 * text view, as final fields. inflate builds the tree and hands it to bind. bind resolves the six
 * ids in order and stops at the first one absent, throwing NullPointerException with that id's
 * resource name.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;
import com.renvevik.custom.CustomViewPager;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLine;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout galleryEggs;

  @NonNull
  public final CustomViewPager galleryViewPager;

  @NonNull
  public final BoldHebrewCheckTextView imageCaptionAndCredit;

  @NonNull
  public final RelativeLayout topLine;

  private ActivityGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLine, @NonNull ImageView close,
      @NonNull LinearLayout galleryEggs, @NonNull CustomViewPager galleryViewPager,
      @NonNull BoldHebrewCheckTextView imageCaptionAndCredit, @NonNull RelativeLayout topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.close = close;
    this.galleryEggs = galleryEggs;
    this.galleryViewPager = galleryViewPager;
    this.imageCaptionAndCredit = imageCaptionAndCredit;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching; attaching happens just below only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it identifies the missing view for the error
    // message.
    int id;
    missingId: {
      id = R.id.bottom_line;
      RelativeLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gallery_eggs;
      LinearLayout galleryEggs = ViewBindings.findChildViewById(rootView, id);
      if (galleryEggs == null) {
        break missingId;
      }

      id = R.id.galleryViewPager;
      // The lookup uses the id galleryViewPager, so the layout must keep this exact camel-case id
      // or bind fails here.
      CustomViewPager galleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewPager == null) {
        break missingId;
      }

      id = R.id.image_caption_and_credit;
      BoldHebrewCheckTextView imageCaptionAndCredit = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptionAndCredit == null) {
        break missingId;
      }

      id = R.id.top_line;
      RelativeLayout topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is used only as the holder's root view; none of the six fields is the root
      // itself.
      return new ActivityGalleryBinding((RelativeLayout) rootView, bottomLine, close, galleryEggs,
          galleryViewPager, imageCaptionAndCredit, topLine);
    }
    // For example, if top_line is absent, the five earlier lookups pass, id stays R.id.top_line
    // and the message ends with id/top_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
