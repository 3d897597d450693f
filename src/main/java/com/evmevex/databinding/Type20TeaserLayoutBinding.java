/*
 * Holds direct references to the views of a video-and-image teaser whose root is a RelativeLayout,
 * so the views are looked up once rather than on every use. inflate creates the tree from the
 * layout resource and hands it to bind. bind checks eight child IDs in a fixed order and fails
 * fast on the first absent one. The final field, type10Layout, is filled from the root itself
 * rather than from a lookup, so it and getRoot return the same object.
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

public final class Type20TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field name matches the view ID VideoView and shadows the class name inside bind, where the
   * local variable of the same name is declared.
   */
  @NonNull
  public final VideoView VideoView;

  @NonNull
  public final LinearLayout creditDateLiveLayout;

  @NonNull
  public final BoldHebrewCheckTextView exclusive;

  @NonNull
  public final RelativeLayout imageExclusiveLayout;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final BoldHebrewCheckTextView mainCredit;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  /**
   * Same object as rootView: bind casts the root to fill it rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout type10Layout;

  private Type20TeaserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView VideoView, @NonNull LinearLayout creditDateLiveLayout,
      @NonNull BoldHebrewCheckTextView exclusive, @NonNull RelativeLayout imageExclusiveLayout,
      @NonNull RelativeLayout imageLayout, @NonNull BoldHebrewCheckTextView mainCredit,
      @NonNull ImageView mainImage, @NonNull BoldHebrewCheckTextView mainTitle,
      @NonNull RelativeLayout type10Layout) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.creditDateLiveLayout = creditDateLiveLayout;
    this.exclusive = exclusive;
    this.imageExclusiveLayout = imageExclusiveLayout;
    this.imageLayout = imageLayout;
    this.mainCredit = mainCredit;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.type10Layout = type10Layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type20TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type20TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root without attaching it. When attachToParent is
    // true, the addView below adds the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.type_20_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type20TeaserLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Checks run in the order the fields are declared. If both main_credit and main_title are
    // absent, the exception names main_credit, because the block is left at the first failure.
    missingId: {
      id = R.id.VideoView;
      VideoView VideoView = ViewBindings.findChildViewById(rootView, id);
      if (VideoView == null) {
        break missingId;
      }

      id = R.id.credit_date_live_layout;
      LinearLayout creditDateLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditDateLiveLayout == null) {
        break missingId;
      }

      id = R.id.exclusive;
      // BoldHebrewCheckTextView is a custom view class. If the view under this ID is of another
      // class, the generic lookup's assignment throws ClassCastException rather than reaching the
      // missing-ID path.
      BoldHebrewCheckTextView exclusive = ViewBindings.findChildViewById(rootView, id);
      if (exclusive == null) {
        break missingId;
      }

      id = R.id.image_exclusive_layout;
      RelativeLayout imageExclusiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageExclusiveLayout == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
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

      // No lookup and no null check: the root is reused. A root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      RelativeLayout type10Layout = (RelativeLayout) rootView;

      return new Type20TeaserLayoutBinding((RelativeLayout) rootView, VideoView,
          creditDateLiveLayout, exclusive, imageExclusiveLayout, imageLayout, mainCredit, mainImage,
          mainTitle, type10Layout);
    }
    // Reached only after a break, so id holds the first ID whose lookup returned null. That ID is
    // resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
