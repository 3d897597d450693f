/*
 * Binds the type 17 teaser view tree, whose root is a LinearLayout, to five child views that
 * include a video view and an image. inflate always delegates to bind, which looks up each child
 * by id in declaration order. bind either returns a complete binding or throws
 * NullPointerException naming the first id it could not find. None of the fields here refers to
 * the root itself.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class Type17TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name matches its type's simple name, so inside this class VideoView can mean either
   * the field or the type.
   */
  @NonNull
  public final VideoView VideoView;

  @NonNull
  public final BoldHebrewCheckTextView exclusive;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RelativeLayout type17Layout;

  private Type17TeaserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VideoView VideoView, @NonNull BoldHebrewCheckTextView exclusive,
      @NonNull ImageView mainImage, @NonNull TextView mainTitle,
      @NonNull RelativeLayout type17Layout) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.exclusive = exclusive;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.type17Layout = type17Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type17TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type17TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens below, and a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.type_17_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type17TeaserLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left set for the error below.
    int id;
    // Each found view is cast to the type of its local variable. A view with the right id but a
    // different class throws ClassCastException instead of breaking out.
    missingId: {
      id = R.id.VideoView;
      VideoView VideoView = ViewBindings.findChildViewById(rootView, id);
      if (VideoView == null) {
        break missingId;
      }

      id = R.id.exclusive;
      BoldHebrewCheckTextView exclusive = ViewBindings.findChildViewById(rootView, id);
      if (exclusive == null) {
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

      id = R.id.type_17_layout;
      RelativeLayout type17Layout = ViewBindings.findChildViewById(rootView, id);
      if (type17Layout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all five lookups have passed.
      return new Type17TeaserLayoutBinding((LinearLayout) rootView, VideoView, exclusive, mainImage,
          mainTitle, type17Layout);
    }
    // id still holds the value that failed, for example the type_17_layout id when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
