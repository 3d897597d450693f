/*
 * Binds the bottom_menu_navigation_item layout, whose root is itself the only view: a
 * BoldHebrewCheckTextView. getRoot returns it, and drawerNavigationSectionName names the same
 * object again. bind performs no id lookups, so it fails only on a null or wrongly typed root.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class BottomMenuNavigationItemBinding implements ViewBinding {
  @NonNull
  private final BoldHebrewCheckTextView rootView;

  @NonNull
  public final BoldHebrewCheckTextView drawerNavigationSectionName;

  private BottomMenuNavigationItemBinding(@NonNull BoldHebrewCheckTextView rootView,
      @NonNull BoldHebrewCheckTextView drawerNavigationSectionName) {
    this.rootView = rootView;
    this.drawerNavigationSectionName = drawerNavigationSectionName;
  }

  @Override
  @NonNull
  public BoldHebrewCheckTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the item view itself. When attachToParent
    // is true, the caller's parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_menu_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuNavigationItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not this custom view class or a subclass fails here with
    // ClassCastException.
    BoldHebrewCheckTextView drawerNavigationSectionName = (BoldHebrewCheckTextView) rootView;

    return new BottomMenuNavigationItemBinding((BoldHebrewCheckTextView) rootView,
        drawerNavigationSectionName);
  }
}
