/*
 * Binds the purchase_banner layout, a RelativeLayout root holding an image, a LinearLayout and an
 * included subtree that gets its own PurchaseBannerDynamicBinding. inflate creates the view tree
 * and defers to bind. bind finds each required child by ID, binds the included subtree through
 * PurchaseBannerDynamicBinding.bind, and throws naming the first ID it cannot find.
 */
package com.obradex.databinding;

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

import com.obradex.R;

public final class PurchaseBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView purchaseBanner;

  /**
   * Nested binding for the included subtree; its views are reached through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final PurchaseBannerDynamicBinding purchaseBannerDynamicInclude;

  @NonNull
  public final LinearLayout purchaseBannerDynamicLayout;

  @NonNull
  public final RelativeLayout purchaseBannerLayout;

  private PurchaseBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView purchaseBanner,
      @NonNull PurchaseBannerDynamicBinding purchaseBannerDynamicInclude,
      @NonNull LinearLayout purchaseBannerDynamicLayout,
      @NonNull RelativeLayout purchaseBannerLayout) {
    this.rootView = rootView;
    this.purchaseBanner = purchaseBanner;
    this.purchaseBannerDynamicInclude = purchaseBannerDynamicInclude;
    this.purchaseBannerDynamicLayout = purchaseBannerDynamicLayout;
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
    // Inflated detached; a non-null parent only lends layout params here. parent must be non-null
    // when attachToParent is true.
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

      id = R.id.purchase_banner_dynamic_include;
      // The include is looked up as a plain View because the nested binding decides its root type.
      View purchaseBannerDynamicInclude = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBannerDynamicInclude == null) {
        break missingId;
      }
      // Binding the include can throw on its own, naming an ID inside purchase_banner_dynamic.
      // That happens before purchase_banner_dynamic_layout is checked here.
      PurchaseBannerDynamicBinding binding_purchaseBannerDynamicInclude = PurchaseBannerDynamicBinding.bind(purchaseBannerDynamicInclude);

      id = R.id.purchase_banner_dynamic_layout;
      LinearLayout purchaseBannerDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBannerDynamicLayout == null) {
        break missingId;
      }

      // purchaseBannerLayout is the root itself, not a child lookup, and the cast requires a
      // RelativeLayout root.
      RelativeLayout purchaseBannerLayout = (RelativeLayout) rootView;

      return new PurchaseBannerBinding((RelativeLayout) rootView, purchaseBanner,
          binding_purchaseBannerDynamicInclude, purchaseBannerDynamicLayout, purchaseBannerLayout);
    }
    // id still holds the ID whose lookup failed when the labeled block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
