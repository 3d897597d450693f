/*
 * Wraps the purchase_banner layout, exposing its banner image and, as purchaseBannerLayout, the
 * root RelativeLayout itself. Both inflate overloads finish in bind, which requires the
 * purchase_banner child and throws a NullPointerException naming it when it is absent.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class PurchaseBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView purchaseBanner;

  @NonNull
  public final RelativeLayout purchaseBannerLayout;

  private PurchaseBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView purchaseBanner, @NonNull RelativeLayout purchaseBannerLayout) {
    this.rootView = rootView;
    this.purchaseBanner = purchaseBanner;
    this.purchaseBannerLayout = purchaseBannerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own root; it is added to parent afterwards only
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.purchase_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.purchase_banner;
      ImageView purchaseBanner = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBanner == null) {
        break missingId;
      }

      // Same object as rootView; cast rather than searched, since the child lookup does not match
      // the root view itself.
      RelativeLayout purchaseBannerLayout = (RelativeLayout) rootView;

      return new PurchaseBannerBinding((RelativeLayout) rootView, purchaseBanner,
          purchaseBannerLayout);
    }
    // Reached only through the break above, so id is R.id.purchase_banner and the message carries
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
