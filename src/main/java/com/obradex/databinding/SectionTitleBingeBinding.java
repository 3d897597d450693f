/*
 * Wraps one inflated section_title_binge tree and keeps the root plus thirteen descendants as
 * fields. Callers reach the tree either through one of the two inflate methods, both of which end
 * in bind, or by calling bind on a tree they already hold. bind checks every required view and
 * throws a NullPointerException naming the first one absent, so a returned binding never holds a
 * null reference. The root must be a RelativeLayout, and it is stored twice, as rootView and as
 * bingeTitleLayout.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class SectionTitleBingeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bingeImage;

  @NonNull
  public final RelativeLayout bingeTimeLeftLayout;

  @NonNull
  public final RelativeLayout bingeTitleImgLayout;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout bingeTitleLayout;

  @NonNull
  public final RelativeLayout bingeTitleTextLayout;

  @NonNull
  public final ImageView listClock;

  @NonNull
  public final TextView listDescription;

  /**
   * Typed as the custom BoldHebrewCheckTextView, so the view with id list_time_left must be that
   * class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final BoldHebrewCheckTextView listTimeLeft;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final LinearLayout timeBarLayout;

  @NonNull
  public final View timeBarRead;

  @NonNull
  public final View timeBarTotal;

  @NonNull
  public final TextView timeLeftMax;

  @NonNull
  public final TextView timeLeftMin;

  private SectionTitleBingeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bingeImage, @NonNull RelativeLayout bingeTimeLeftLayout,
      @NonNull RelativeLayout bingeTitleImgLayout, @NonNull RelativeLayout bingeTitleLayout,
      @NonNull RelativeLayout bingeTitleTextLayout, @NonNull ImageView listClock,
      @NonNull TextView listDescription, @NonNull BoldHebrewCheckTextView listTimeLeft,
      @NonNull TextView listTitle, @NonNull LinearLayout timeBarLayout, @NonNull View timeBarRead,
      @NonNull View timeBarTotal, @NonNull TextView timeLeftMax, @NonNull TextView timeLeftMin) {
    this.rootView = rootView;
    this.bingeImage = bingeImage;
    this.bingeTimeLeftLayout = bingeTimeLeftLayout;
    this.bingeTitleImgLayout = bingeTitleImgLayout;
    this.bingeTitleLayout = bingeTitleLayout;
    this.bingeTitleTextLayout = bingeTitleTextLayout;
    this.listClock = listClock;
    this.listDescription = listDescription;
    this.listTimeLeft = listTimeLeft;
    this.listTitle = listTitle;
    this.timeBarLayout = timeBarLayout;
    this.timeBarRead = timeBarRead;
    this.timeBarTotal = timeBarTotal;
    this.timeLeftMax = timeLeftMax;
    this.timeLeftMin = timeLeftMin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root comes back detached and without layout parameters from a parent;
   * the caller adds it to a hierarchy itself.
   */
  @NonNull
  public static SectionTitleBingeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand when attachToParent is
   * true; a given parent still supplies the root's layout parameters. With attachToParent true,
   * parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static SectionTitleBingeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_title_binge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example of the fixed lookup order: if list_clock and time_left_min are both absent, the first
   * four lookups succeed, the fifth sets id to R.id.list_clock and breaks, and only list_clock is
   * named in the message.
   */
  @NonNull
  public static SectionTitleBingeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.binge_image;
      ImageView bingeImage = ViewBindings.findChildViewById(rootView, id);
      if (bingeImage == null) {
        break missingId;
      }

      id = R.id.binge_time_left_layout;
      RelativeLayout bingeTimeLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (bingeTimeLeftLayout == null) {
        break missingId;
      }

      id = R.id.binge_title_img_layout;
      RelativeLayout bingeTitleImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bingeTitleImgLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout with no lookup, so a root of any other class throws a
      // ClassCastException here, once the first three lookups have succeeded.
      RelativeLayout bingeTitleLayout = (RelativeLayout) rootView;

      id = R.id.binge_title_text_layout;
      RelativeLayout bingeTitleTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (bingeTitleTextLayout == null) {
        break missingId;
      }

      id = R.id.list_clock;
      ImageView listClock = ViewBindings.findChildViewById(rootView, id);
      if (listClock == null) {
        break missingId;
      }

      id = R.id.list_description;
      TextView listDescription = ViewBindings.findChildViewById(rootView, id);
      if (listDescription == null) {
        break missingId;
      }

      id = R.id.list_time_left;
      BoldHebrewCheckTextView listTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (listTimeLeft == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.time_bar_layout;
      LinearLayout timeBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeBarLayout == null) {
        break missingId;
      }

      id = R.id.time_bar_read;
      View timeBarRead = ViewBindings.findChildViewById(rootView, id);
      if (timeBarRead == null) {
        break missingId;
      }

      id = R.id.time_bar_total;
      View timeBarTotal = ViewBindings.findChildViewById(rootView, id);
      if (timeBarTotal == null) {
        break missingId;
      }

      id = R.id.time_left_max;
      TextView timeLeftMax = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftMax == null) {
        break missingId;
      }

      id = R.id.time_left_min;
      TextView timeLeftMin = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftMin == null) {
        break missingId;
      }

      return new SectionTitleBingeBinding((RelativeLayout) rootView, bingeImage,
          bingeTimeLeftLayout, bingeTitleImgLayout, bingeTitleLayout, bingeTitleTextLayout,
          listClock, listDescription, listTimeLeft, listTitle, timeBarLayout, timeBarRead,
          timeBarTotal, timeLeftMax, timeLeftMin);
    }
    // getResourceName gives the full package:id/entry name, ending in id/list_clock in the example
    // above, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
