/*
 * Binds the dark type 16 teaser view tree, inflated from type_16_teaser_layout_dark, to one object
 * holding its root and seven child views. It uses the same ids and field types as the light
 * variant. Both inflate overloads end in bind, and bind also works on a view inflated elsewhere.
 * bind checks every required id in a fixed order and builds the binding only once all are found,
 * so any instance it returns has every field set.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;
import com.tm.custom.CircleImageView;

public final class Type16TeaserLayoutDarkBinding implements ViewBinding {
  /**
   * Shared with type16Layout, because the root is passed for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View borderLine;

  @NonNull
  public final LinearLayout creditDateLiveLayout;

  @NonNull
  public final BoldHebrewCheckTextView mainCredit;

  @NonNull
  public final CircleImageView mainImage;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  @NonNull
  public final RelativeLayout type16InnerLayout;

  /**
   * bind takes this from the root view itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout type16Layout;

  @NonNull
  public final RelativeLayout type16TextLayout;

  private Type16TeaserLayoutDarkBinding(@NonNull RelativeLayout rootView, @NonNull View borderLine,
      @NonNull LinearLayout creditDateLiveLayout, @NonNull BoldHebrewCheckTextView mainCredit,
      @NonNull CircleImageView mainImage, @NonNull BoldHebrewCheckTextView mainTitle,
      @NonNull RelativeLayout type16InnerLayout, @NonNull RelativeLayout type16Layout,
      @NonNull RelativeLayout type16TextLayout) {
    this.rootView = rootView;
    this.borderLine = borderLine;
    this.creditDateLiveLayout = creditDateLiveLayout;
    this.mainCredit = mainCredit;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.type16InnerLayout = type16InnerLayout;
    this.type16Layout = type16Layout;
    this.type16TextLayout = type16TextLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type16TeaserLayoutDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type16TeaserLayoutDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching in a separate step keeps the inflated root as
    // the returned view. When attachToParent is true, a null parent would fail in addView.
    View root = inflater.inflate(R.layout.type_16_teaser_layout_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type16TeaserLayoutDarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left set for the error below.
    int id;
    // The first id that cannot be found ends the search. For example, a tree lacking main_title
    // reports main_title even if type_16_text_layout is also absent.
    missingId: {
      id = R.id.border_line;
      View borderLine = ViewBindings.findChildViewById(rootView, id);
      if (borderLine == null) {
        break missingId;
      }

      id = R.id.credit_date_live_layout;
      LinearLayout creditDateLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditDateLiveLayout == null) {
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

      id = R.id.main_title;
      BoldHebrewCheckTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.type_16_inner_layout;
      RelativeLayout type16InnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (type16InnerLayout == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a RelativeLayout. That failure
      // happens before the last lookup runs.
      RelativeLayout type16Layout = (RelativeLayout) rootView;

      id = R.id.type_16_text_layout;
      RelativeLayout type16TextLayout = ViewBindings.findChildViewById(rootView, id);
      if (type16TextLayout == null) {
        break missingId;
      }

      return new Type16TeaserLayoutDarkBinding((RelativeLayout) rootView, borderLine,
          creditDateLiveLayout, mainCredit, mainImage, mainTitle, type16InnerLayout, type16Layout,
          type16TextLayout);
    }
    // getResourceName maps the leftover int id to its full name in package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
