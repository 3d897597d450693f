/*
 * Binds the type_86_teaser_layout_dark tree, which has the same fields as
 * Type86TeaserLayoutBinding except the VideoView. inflate produces the tree and calls bind. bind
 * checks advertisement, main_image, main_title and type_86_layout in that order, throwing
 * NullPointerException with the first absent ID's resource name. It then casts the root to
 * LinearLayout for both rootView and type86TeaserLayout.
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

public final class Type86TeaserLayoutDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView advertisement;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  @NonNull
  public final RelativeLayout type86Layout;

  /**
   * Refers to the same LinearLayout as rootView, set from the cast root in bind.
   */
  @NonNull
  public final LinearLayout type86TeaserLayout;

  private Type86TeaserLayoutDarkBinding(@NonNull LinearLayout rootView,
      @NonNull BoldHebrewCheckTextView advertisement, @NonNull ImageView mainImage,
      @NonNull BoldHebrewCheckTextView mainTitle, @NonNull RelativeLayout type86Layout,
      @NonNull LinearLayout type86TeaserLayout) {
    this.rootView = rootView;
    this.advertisement = advertisement;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.type86Layout = type86Layout;
    this.type86TeaserLayout = type86TeaserLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type86TeaserLayoutDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached with no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type86TeaserLayoutDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The IDs bind requires are the type_86 set without VideoView, so a layout with no VideoView
    // binds here but not in Type86TeaserLayoutBinding.
    View root = inflater.inflate(R.layout.type_86_teaser_layout_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type86TeaserLayoutDarkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Checked first: if advertisement and main_image are both absent, the exception names
      // advertisement.
      id = R.id.advertisement;
      BoldHebrewCheckTextView advertisement = ViewBindings.findChildViewById(rootView, id);
      if (advertisement == null) {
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

      id = R.id.type_86_layout;
      RelativeLayout type86Layout = ViewBindings.findChildViewById(rootView, id);
      if (type86Layout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four child
      // lookups have passed.
      LinearLayout type86TeaserLayout = (LinearLayout) rootView;

      return new Type86TeaserLayoutDarkBinding((LinearLayout) rootView, advertisement, mainImage,
          mainTitle, type86Layout, type86TeaserLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
