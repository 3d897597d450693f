/*
 * Binds the views of the type_12_rlist_teaser_layout resource, whose root is a SwipeLayout, to
 * typed fields: a video view, a main image, title and credit text views, a delete image, a credit
 * row and an inner relative layout. The one-argument inflate delegates to the three-argument one,
 * which inflates the resource and passes the root to bind. bind resolves each required child by id
 * in a fixed order and stops at the first one absent. The root is exposed twice, through getRoot
 * and through the swipeLayout field, and both hold the same object.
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

import com.daimajia.swipe.SwipeLayout;
import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class Type12RlistTeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final VideoView VideoView;

  @NonNull
  public final LinearLayout creditDateLiveLayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final BoldHebrewCheckTextView mainCredit;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final RelativeLayout type12Layout;

  private Type12RlistTeaserLayoutBinding(@NonNull SwipeLayout rootView,
      @NonNull VideoView VideoView, @NonNull LinearLayout creditDateLiveLayout,
      @NonNull ImageView delete, @NonNull BoldHebrewCheckTextView mainCredit,
      @NonNull ImageView mainImage, @NonNull BoldHebrewCheckTextView mainTitle,
      @NonNull SwipeLayout swipeLayout, @NonNull RelativeLayout type12Layout) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.creditDateLiveLayout = creditDateLiveLayout;
    this.delete = delete;
    this.mainCredit = mainCredit;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.swipeLayout = swipeLayout;
    this.type12Layout = type12Layout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type12RlistTeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type12RlistTeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with the parent's layout params without
    // attaching it. The manual addView that follows means a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.type_12_rlist_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type12RlistTeaserLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for every failed lookup. Each step sets id first, so
    // when a lookup returns null the break leaves id equal to that view's id. The code after the
    // block then turns that id into the exception message.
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

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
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

      // The root is cast rather than searched for, so id is not updated and no null check is
      // needed. A root that is not a SwipeLayout throws ClassCastException here instead of the
      // missing-view error.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.type_12_layout;
      RelativeLayout type12Layout = ViewBindings.findChildViewById(rootView, id);
      if (type12Layout == null) {
        break missingId;
      }

      // The first and eighth constructor arguments are the same SwipeLayout, which is why getRoot
      // and swipeLayout return one object.
      return new Type12RlistTeaserLayoutBinding((SwipeLayout) rootView, VideoView,
          creditDateLiveLayout, delete, mainCredit, mainImage, mainTitle, swipeLayout,
          type12Layout);
    }
    // getResourceName converts the numeric id into its full resource name. A missing delete view,
    // for example, yields a message ending in a name of the form package:id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
