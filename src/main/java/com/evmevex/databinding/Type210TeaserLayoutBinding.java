/*
 * Binds the views of an image-and-video teaser that adds a caption, a background text view and a
 * second image to the credit, title and exclusive label. inflate builds the tree from the layout
 * resource, optionally adds it to a parent, and delegates to bind. bind resolves ten child IDs one
 * after another and stops at the first absent one, throwing with that ID's name. type210Layout is
 * the root itself, cast rather than found, so it is the same object getRoot returns.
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

public final class Type210TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView VideoView;

  @NonNull
  public final LinearLayout creditDateLiveLayout;

  @NonNull
  public final BoldHebrewCheckTextView exclusive;

  /**
   * Declared as a plain TextView, unlike the neighbouring text fields that use the custom bold
   * text class. A view of that custom class under this ID would still assign, since the assignment
   * only needs a TextView.
   */
  @NonNull
  public final TextView hpImageBackground;

  @NonNull
  public final BoldHebrewCheckTextView imageCaption;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final BoldHebrewCheckTextView mainCredit;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  @NonNull
  public final ImageView secondImage;

  /**
   * Refers to the same RelativeLayout as rootView; bind fills it from the root, not from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout type210Layout;

  private Type210TeaserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView VideoView, @NonNull LinearLayout creditDateLiveLayout,
      @NonNull BoldHebrewCheckTextView exclusive, @NonNull TextView hpImageBackground,
      @NonNull BoldHebrewCheckTextView imageCaption, @NonNull RelativeLayout imageLayout,
      @NonNull BoldHebrewCheckTextView mainCredit, @NonNull ImageView mainImage,
      @NonNull BoldHebrewCheckTextView mainTitle, @NonNull ImageView secondImage,
      @NonNull RelativeLayout type210Layout) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.creditDateLiveLayout = creditDateLiveLayout;
    this.exclusive = exclusive;
    this.hpImageBackground = hpImageBackground;
    this.imageCaption = imageCaption;
    this.imageLayout = imageLayout;
    this.mainCredit = mainCredit;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.secondImage = secondImage;
    this.type210Layout = type210Layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type210TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type210TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to derive layout params for the root. Attaching
    // happens separately through addView, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.type_210_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type210TeaserLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Order matters for the error message. For example, with image_caption and second_image both
    // absent, the fifth check breaks first and the exception names image_caption.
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
      BoldHebrewCheckTextView exclusive = ViewBindings.findChildViewById(rootView, id);
      if (exclusive == null) {
        break missingId;
      }

      id = R.id.hp_image_background;
      // The generic lookup infers TextView from the variable, so a view of an unrelated class with
      // this ID raises ClassCastException here instead of the missing-view exception.
      TextView hpImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (hpImageBackground == null) {
        break missingId;
      }

      id = R.id.image_caption;
      BoldHebrewCheckTextView imageCaption = ViewBindings.findChildViewById(rootView, id);
      if (imageCaption == null) {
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

      id = R.id.second_image;
      // This is the last child check; passing it means all ten IDs were found.
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The root is reused as this field. The cast throws ClassCastException if the inflated root
      // is not a RelativeLayout.
      RelativeLayout type210Layout = (RelativeLayout) rootView;

      return new Type210TeaserLayoutBinding((RelativeLayout) rootView, VideoView,
          creditDateLiveLayout, exclusive, hpImageBackground, imageCaption, imageLayout, mainCredit,
          mainImage, mainTitle, secondImage, type210Layout);
    }
    // id still holds the ID whose lookup failed, because each check sets id before searching. That
    // ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
