/*
 * Wraps the inflated fragment_menu_nav_list_footer layout in an object that holds its root
 * RelativeLayout and two required child views. inflate builds the view tree and passes its root to
 * bind. bind looks up each child by id and either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class FragmentMenuNavListFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldHebrewCheckTextView bottomMenuNavigationCommercialLink;

  @NonNull
  public final RelativeLayout bottomMenuNavigationCommercialLinksLayout;

  private FragmentMenuNavListFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldHebrewCheckTextView bottomMenuNavigationCommercialLink,
      @NonNull RelativeLayout bottomMenuNavigationCommercialLinksLayout) {
    this.rootView = rootView;
    this.bottomMenuNavigationCommercialLink = bottomMenuNavigationCommercialLink;
    this.bottomMenuNavigationCommercialLinksLayout = bottomMenuNavigationCommercialLinksLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuNavListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater builds no layout params from the root's layout_
    // attributes, and attaching the view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuNavListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for that parent type, and attaching
    // is left to the explicit addView below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_menu_nav_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuNavListFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bottom_menu_navigation_commercial_link;
      // If a view with this id exists but is not a BoldHebrewCheckTextView, the assignment throws
      // ClassCastException instead of reaching the null check.
      BoldHebrewCheckTextView bottomMenuNavigationCommercialLink = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuNavigationCommercialLink == null) {
        break missingId;
      }

      id = R.id.bottom_menu_navigation_commercial_links_layout;
      RelativeLayout bottomMenuNavigationCommercialLinksLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuNavigationCommercialLinksLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMenuNavListFooterBinding((RelativeLayout) rootView,
          bottomMenuNavigationCommercialLink, bottomMenuNavigationCommercialLinksLayout);
    }
    // id still holds the lookup that failed. For example, a missing links layout gives a message
    // ending in id/bottom_menu_navigation_commercial_links_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
