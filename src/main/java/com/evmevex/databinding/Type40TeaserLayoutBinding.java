/*
 * Binds the views of the type_40_teaser_layout resource to typed fields, so callers can reach each
 * view without looking it up again. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds eight child views by id and stops at the first one that is absent.
 * Otherwise it passes the root and the views to the private constructor. Instances cannot change
 * once built, and bind is the only place that creates them.
 */
package com.evmevex.databinding;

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

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class Type40TeaserLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commentsCountLayout;

  @NonNull
  public final BoldHebrewCheckTextView mainCommentCount;

  @NonNull
  public final ImageView mainCommentIcon;

  @NonNull
  public final BoldHebrewCheckTextView mainCredit;

  @NonNull
  public final CircleImageView mainImage;

  @NonNull
  public final RelativeLayout mainImageLayout;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  @NonNull
  public final RelativeLayout type40Layout;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each public field is
   * set once and is never null.
   */
  private Type40TeaserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commentsCountLayout, @NonNull BoldHebrewCheckTextView mainCommentCount,
      @NonNull ImageView mainCommentIcon, @NonNull BoldHebrewCheckTextView mainCredit,
      @NonNull CircleImageView mainImage, @NonNull RelativeLayout mainImageLayout,
      @NonNull BoldHebrewCheckTextView mainTitle, @NonNull RelativeLayout type40Layout) {
    this.rootView = rootView;
    this.commentsCountLayout = commentsCountLayout;
    this.mainCommentCount = mainCommentCount;
    this.mainCommentIcon = mainCommentIcon;
    this.mainCredit = mainCredit;
    this.mainImage = mainImage;
    this.mainImageLayout = mainImageLayout;
    this.mainTitle = mainTitle;
    this.type40Layout = type40Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type40TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type40TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params.
    // Attaching through the inflater would make it return the parent instead of the layout's root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.type_40_teaser_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type40TeaserLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // Each id is stored before its lookup, so after a break, id still holds the view that was not
    // found.
    missingId: {
      id = R.id.comments_count_layout;
      RelativeLayout commentsCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountLayout == null) {
        break missingId;
      }

      // Example: if main_comment_count is absent, comments_count_layout has already been found and
      // id now holds R.id.main_comment_count. The null check breaks, and the exception names
      // main_comment_count; views later in the sequence are never looked up.
      id = R.id.main_comment_count;
      BoldHebrewCheckTextView mainCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (mainCommentCount == null) {
        break missingId;
      }

      id = R.id.main_comment_icon;
      ImageView mainCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainCommentIcon == null) {
        break missingId;
      }

      id = R.id.main_credit;
      BoldHebrewCheckTextView mainCredit = ViewBindings.findChildViewById(rootView, id);
      if (mainCredit == null) {
        break missingId;
      }

      id = R.id.main_image;
      CircleImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.main_image_layout;
      RelativeLayout mainImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainImageLayout == null) {
        break missingId;
      }

      id = R.id.main_title;
      BoldHebrewCheckTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.type_40_layout;
      RelativeLayout type40Layout = ViewBindings.findChildViewById(rootView, id);
      if (type40Layout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and this can only
      // happen after all eight lookups have succeeded.
      return new Type40TeaserLayoutBinding((LinearLayout) rootView, commentsCountLayout,
          mainCommentCount, mainCommentIcon, mainCredit, mainImage, mainImageLayout, mainTitle,
          type40Layout);
    }
    // getResourceName expands the int id into its package:type/entry name, so the message carries
    // a readable name such as id/main_title instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so a caller always gets a fully bound
    // instance or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
