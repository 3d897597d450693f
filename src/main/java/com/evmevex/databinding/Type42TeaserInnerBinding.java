/*
 * Binds the views of type_42_teaser_inner: a RelativeLayout root holding a video view, an image, a
 * title, a credit and a comment-count group. The inflate overloads build the tree and call bind.
 * bind finds seven children by id and stops at the first absent one, naming it in a
 * NullPointerException. It reuses the root itself as typeDoubleInnerLayout, and only bind reaches
 * the private constructor.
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
import com.tm.custom.BoldHebrewCheckTextView;

public final class Type42TeaserInnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView VideoView;

  @NonNull
  public final RelativeLayout commentsCountLayout;

  @NonNull
  public final TextView mainCommentCount;

  /**
   * Typed as TextView, so bind accepts any TextView or subclass registered under
   * main_comment_icon.
   */
  @NonNull
  public final TextView mainCommentIcon;

  @NonNull
  public final BoldHebrewCheckTextView mainCredit;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  /**
   * The same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout typeDoubleInnerLayout;

  /**
   * Called only by bind, once all seven lookups have returned non-null views, so no field is ever
   * null.
   */
  private Type42TeaserInnerBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView VideoView, @NonNull RelativeLayout commentsCountLayout,
      @NonNull TextView mainCommentCount, @NonNull TextView mainCommentIcon,
      @NonNull BoldHebrewCheckTextView mainCredit, @NonNull ImageView mainImage,
      @NonNull BoldHebrewCheckTextView mainTitle, @NonNull RelativeLayout typeDoubleInnerLayout) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.commentsCountLayout = commentsCountLayout;
    this.mainCommentCount = mainCommentCount;
    this.mainCommentIcon = mainCommentIcon;
    this.mainCredit = mainCredit;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.typeDoubleInnerLayout = typeDoubleInnerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type42TeaserInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type42TeaserInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's RelativeLayout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.type_42_teaser_inner, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type42TeaserInnerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // The id is updated before every lookup, so after a break it still holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.VideoView;
      VideoView VideoView = ViewBindings.findChildViewById(rootView, id);
      if (VideoView == null) {
        break missingId;
      }

      id = R.id.comments_count_layout;
      RelativeLayout commentsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountLayout == null) {
        break missingId;
      }

      id = R.id.main_comment_count;
      TextView mainCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (mainCommentCount == null) {
        break missingId;
      }

      // Example: if main_comment_icon is absent, the three earlier lookups have succeeded and id
      // is R.id.main_comment_icon. The break fires and the message names main_comment_icon;
      // main_credit and later ids are never looked up.
      id = R.id.main_comment_icon;
      TextView mainCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainCommentIcon == null) {
        break missingId;
      }

      id = R.id.main_credit;
      BoldHebrewCheckTextView mainCredit = ViewBindings.findChildViewById(rootView, id);
      if (mainCredit == null) {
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

      // The root is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after all seven lookups have passed.
      RelativeLayout typeDoubleInnerLayout = (RelativeLayout) rootView;

      return new Type42TeaserInnerBinding((RelativeLayout) rootView, VideoView, commentsCountLayout,
          mainCommentCount, mainCommentIcon, mainCredit, mainImage, mainTitle,
          typeDoubleInnerLayout);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
