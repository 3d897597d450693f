/*
 * Binds the views of type_410_teaser_layout, whose root is a RelativeLayout, to fourteen typed
 * fields. The inflate overloads build the tree and call bind. bind looks up thirteen children by
 * id in a fixed order and stops at the first absent one to report it. Otherwise it uses the root
 * itself as type410Layout, so rootView and type410Layout refer to the same object. Only bind calls
 * the private constructor.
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

public final class Type410TeaserLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as type410Layout, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoView VideoView;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final LinearLayout creditDateLiveLayout;

  @NonNull
  public final BoldHebrewCheckTextView exclusive;

  @NonNull
  public final TextView hpImageBackground;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final BoldHebrewCheckTextView mainCredit;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  @NonNull
  public final BoldHebrewCheckTextView relatedTitle;

  @NonNull
  public final RelativeLayout relatedTitleLayout;

  /**
   * Declared as a plain View, so bind accepts a view of any type under type_410_hp_top_border, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View type410HpTopBorder;

  /**
   * Not a child lookup: it is the root view, so changing its properties changes the view that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout type410Layout;

  /**
   * Parameters follow the field order. bind supplies a non-null view for every one of them, so no
   * field of an instance is ever null.
   */
  private Type410TeaserLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView VideoView, @NonNull ImageView circleImage,
      @NonNull LinearLayout creditDateLiveLayout, @NonNull BoldHebrewCheckTextView exclusive,
      @NonNull TextView hpImageBackground, @NonNull RelativeLayout imageLayout,
      @NonNull RelativeLayout innerLayout, @NonNull BoldHebrewCheckTextView mainCredit,
      @NonNull ImageView mainImage, @NonNull BoldHebrewCheckTextView mainTitle,
      @NonNull BoldHebrewCheckTextView relatedTitle, @NonNull RelativeLayout relatedTitleLayout,
      @NonNull View type410HpTopBorder, @NonNull RelativeLayout type410Layout) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.circleImage = circleImage;
    this.creditDateLiveLayout = creditDateLiveLayout;
    this.exclusive = exclusive;
    this.hpImageBackground = hpImageBackground;
    this.imageLayout = imageLayout;
    this.innerLayout = innerLayout;
    this.mainCredit = mainCredit;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.relatedTitle = relatedTitle;
    this.relatedTitleLayout = relatedTitleLayout;
    this.type410HpTopBorder = type410HpTopBorder;
    this.type410Layout = type410Layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type410TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with a null parent and no attachment; the root then has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type410TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call because inflating with attach set returns the
    // parent, and bind must receive the layout's own RelativeLayout root.
    View root = inflater.inflate(R.layout.type_410_teaser_layout, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type410TeaserLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // The id is assigned before each lookup, so a break leaves it holding the missing view's id
    // for the message below.
    missingId: {
      id = R.id.VideoView;
      VideoView VideoView = ViewBindings.findChildViewById(rootView, id);
      if (VideoView == null) {
        break missingId;
      }

      id = R.id.circle_image;
      ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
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

      // Example: if hp_image_background is missing, the first four lookups succeed and id becomes
      // R.id.hp_image_background. The break then fires and the message names that id, even if
      // later views are missing as well.
      id = R.id.hp_image_background;
      TextView hpImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (hpImageBackground == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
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

      id = R.id.related_title;
      BoldHebrewCheckTextView relatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedTitle == null) {
        break missingId;
      }

      id = R.id.related_title_layout;
      RelativeLayout relatedTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedTitleLayout == null) {
        break missingId;
      }

      // This is the last lookup; the type of the root is touched only after it succeeds.
      id = R.id.type_410_hp_top_border;
      View type410HpTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (type410HpTopBorder == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root itself plays this role. A root that is not a
      // RelativeLayout throws ClassCastException here, after all thirteen lookups have passed.
      RelativeLayout type410Layout = (RelativeLayout) rootView;

      return new Type410TeaserLayoutBinding((RelativeLayout) rootView, VideoView, circleImage,
          creditDateLiveLayout, exclusive, hpImageBackground, imageLayout, innerLayout, mainCredit,
          mainImage, mainTitle, relatedTitle, relatedTitleLayout, type410HpTopBorder,
          type410Layout);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message can be
    // read without decoding the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
