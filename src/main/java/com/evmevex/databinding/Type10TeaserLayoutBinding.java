/*
 * Binds type_10_teaser_layout, a RelativeLayout teaser with a VideoView, two ImageViews, several
 * text views and nested RelativeLayouts, and holds each as a public field. inflate creates the
 * tree and delegates to bind. bind looks up eleven required children in a fixed order, casts the
 * root for type10Layout and builds the binding through the private constructor. An absent child
 * stops binding with a NullPointerException that names its id, so a partly bound object is never
 * returned.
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

public final class Type10TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is named VideoView like its type. In this class a bare VideoView in an expression
   * resolves to the field, while in a declaration it still names the type.
   */
  @NonNull
  public final VideoView VideoView;

  @NonNull
  public final RelativeLayout creditDateLiveLayout;

  @NonNull
  public final BoldHebrewCheckTextView exclusive;

  @NonNull
  public final TextView hpImageBackground;

  @NonNull
  public final BoldHebrewCheckTextView imageCaption;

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

  @NonNull
  public final ImageView secondImage;

  /**
   * This is not a child: bind assigns the root itself here, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout type10Layout;

  private Type10TeaserLayoutBinding(@NonNull RelativeLayout rootView, @NonNull VideoView VideoView,
      @NonNull RelativeLayout creditDateLiveLayout, @NonNull BoldHebrewCheckTextView exclusive,
      @NonNull TextView hpImageBackground, @NonNull BoldHebrewCheckTextView imageCaption,
      @NonNull RelativeLayout imageExclusiveLayout, @NonNull RelativeLayout imageLayout,
      @NonNull BoldHebrewCheckTextView mainCredit, @NonNull ImageView mainImage,
      @NonNull BoldHebrewCheckTextView mainTitle, @NonNull ImageView secondImage,
      @NonNull RelativeLayout type10Layout) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.creditDateLiveLayout = creditDateLiveLayout;
    this.exclusive = exclusive;
    this.hpImageBackground = hpImageBackground;
    this.imageCaption = imageCaption;
    this.imageExclusiveLayout = imageExclusiveLayout;
    this.imageLayout = imageLayout;
    this.mainCredit = mainCredit;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.secondImage = secondImage;
    this.type10Layout = type10Layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type10TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type10TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the returned view the layout's root, which bind expects.
    // Attaching is a separate addView step, taken only when requested.
    View root = inflater.inflate(R.layout.type_10_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type10TeaserLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each one writes id first, so when several children are
    // missing only the earliest is reported, starting with VideoView.
    missingId: {
      id = R.id.VideoView;
      // Here a local VideoView shadows the field of the same name, while the type name still works
      // in this declaration.
      VideoView VideoView = ViewBindings.findChildViewById(rootView, id);
      if (VideoView == null) {
        break missingId;
      }

      id = R.id.credit_date_live_layout;
      RelativeLayout creditDateLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditDateLiveLayout == null) {
        break missingId;
      }

      id = R.id.exclusive;
      BoldHebrewCheckTextView exclusive = ViewBindings.findChildViewById(rootView, id);
      if (exclusive == null) {
        break missingId;
      }

      id = R.id.hp_image_background;
      TextView hpImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (hpImageBackground == null) {
        break missingId;
      }

      id = R.id.image_caption;
      BoldHebrewCheckTextView imageCaption = ViewBindings.findChildViewById(rootView, id);
      if (imageCaption == null) {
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

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The cast comes after all eleven lookups, so a wrongly typed root throws ClassCastException
      // only once every child was found.
      RelativeLayout type10Layout = (RelativeLayout) rootView;

      return new Type10TeaserLayoutBinding((RelativeLayout) rootView, VideoView,
          creditDateLiveLayout, exclusive, hpImageBackground, imageCaption, imageExclusiveLayout,
          imageLayout, mainCredit, mainImage, mainTitle, secondImage, type10Layout);
    }
    // For example, a tree missing only second_image reaches this line with id equal to
    // R.id.second_image, and that id's resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
