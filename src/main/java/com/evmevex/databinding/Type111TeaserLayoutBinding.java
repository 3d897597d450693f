/*
 * Binds type_111_teaser_layout, a LinearLayout root holding a RelativeLayout block and a title
 * view, and exposes those two views. bind looks up both by id, throws naming the first one
 * missing, and casts the root only after both are found.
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

public final class Type111TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView mainTitle;

  /**
   * This is a descendant located by id, a different view from the LinearLayout root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout type111Layout;

  private Type111TeaserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BoldHebrewCheckTextView mainTitle, @NonNull RelativeLayout type111Layout) {
    this.rootView = rootView;
    this.mainTitle = mainTitle;
    this.type111Layout = type111Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type111TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type111TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the layout's root. Adding to the parent happens
    // separately, and only when asked.
    View root = inflater.inflate(R.layout.type_111_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type111TeaserLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If main_title is missing, the break leaves id at R.id.main_title and type_111_layout is
    // never looked up.
    missingId: {
      id = R.id.main_title;
      BoldHebrewCheckTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.type_111_layout;
      RelativeLayout type111Layout = ViewBindings.findChildViewById(rootView, id);
      if (type111Layout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new Type111TeaserLayoutBinding((LinearLayout) rootView, mainTitle, type111Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
