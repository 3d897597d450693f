/*
 * Binds the type_80_teaser_layout tree, whose LinearLayout root holds one AdManagerAdView from the
 * Google Mobile Ads library. inflate creates the tree and hands it to bind. bind looks up the ad
 * view by ID and either builds the binding or throws NullPointerException naming the absent ID.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.evmevex.R;

public final class Type80TeaserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ad view found under dfp_type_80_id; this class only holds the reference and makes no ad
   * requests.
   */
  @NonNull
  public final AdManagerAdView dfpType80Id;

  private Type80TeaserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AdManagerAdView dfpType80Id) {
    this.rootView = rootView;
    this.dfpType80Id = dfpType80Id;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type80TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type80TeaserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.type_80_teaser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type80TeaserLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.dfp_type_80_id;
      AdManagerAdView dfpType80Id = ViewBindings.findChildViewById(rootView, id);
      if (dfpType80Id == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails with ClassCastException after the ad
      // view has been found.
      return new Type80TeaserLayoutBinding((LinearLayout) rootView, dfpType80Id);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
