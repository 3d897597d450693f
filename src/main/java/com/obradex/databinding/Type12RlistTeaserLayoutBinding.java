/*
 * Binds the type_12_rlist_teaser_layout tree, whose root is a SwipeLayout from the
 * com.daimajia.swipe library, and holds the root plus nine descendants. bind looks the descendants
 * up by id in a fixed order and throws a NullPointerException naming the first one absent, so a
 * returned binding has no null fields. The root is stored both as rootView and as swipeLayout.
 * Both inflate methods inflate the tree unattached and hand it to bind.
 */
package com.obradex.databinding;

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

import com.daimajia.swipe.SwipeLayout;
import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class Type12RlistTeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  /**
   * The field shares its name with the type. In this class a bare VideoView in an expression means
   * the field, or the local variable inside bind, not the class, so android.widget.VideoView must
   * be written out to reach the class there.
   */
  @NonNull
  public final VideoView VideoView;

  @NonNull
  public final LinearLayout creditDateLiveLayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView mainCredit;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  @NonNull
  public final LinearLayout starsLayout;

  @NonNull
  public final LinearLayout starsLayoutOuter;

  /**
   * Not looked up: bind assigns the root here by a cast, so it is the same SwipeLayout that
   * getRoot() returns.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final RelativeLayout type12Layout;

  private Type12RlistTeaserLayoutBinding(@NonNull SwipeLayout rootView,
      @NonNull VideoView VideoView, @NonNull LinearLayout creditDateLiveLayout,
      @NonNull ImageView delete, @NonNull TextView mainCredit, @NonNull ImageView mainImage,
      @NonNull BoldHebrewCheckTextView mainTitle, @NonNull LinearLayout starsLayout,
      @NonNull LinearLayout starsLayoutOuter, @NonNull SwipeLayout swipeLayout,
      @NonNull RelativeLayout type12Layout) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.creditDateLiveLayout = creditDateLiveLayout;
    this.delete = delete;
    this.mainCredit = mainCredit;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.starsLayout = starsLayout;
    this.starsLayoutOuter = starsLayoutOuter;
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

  /**
   * With attachToParent true the root is added by parent.addView after inflation, so parent must
   * then be non-null; otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static Type12RlistTeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.type_12_rlist_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type12RlistTeaserLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is VideoView, credit_date_live_layout, delete, main_credit, main_image,
    // main_title, starsLayout, starsLayout_outer, then type_12_layout after the root cast. For
    // example, with delete and type_12_layout both absent, the third lookup breaks with id at
    // R.id.delete, and only delete is named.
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
      TextView mainCredit = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.starsLayout;
      LinearLayout starsLayout = ViewBindings.findChildViewById(rootView, id);
      if (starsLayout == null) {
        break missingId;
      }

      id = R.id.starsLayout_outer;
      LinearLayout starsLayoutOuter = ViewBindings.findChildViewById(rootView, id);
      if (starsLayoutOuter == null) {
        break missingId;
      }

      // A root that is not a SwipeLayout throws a ClassCastException here, after the first eight
      // lookups succeed and before type_12_layout is checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.type_12_layout;
      RelativeLayout type12Layout = ViewBindings.findChildViewById(rootView, id);
      if (type12Layout == null) {
        break missingId;
      }

      return new Type12RlistTeaserLayoutBinding((SwipeLayout) rootView, VideoView,
          creditDateLiveLayout, delete, mainCredit, mainImage, mainTitle, starsLayout,
          starsLayoutOuter, swipeLayout, type12Layout);
    }
    // Resolves the recorded id to its full package:id/entry name for the message, for example
    // ending in id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
