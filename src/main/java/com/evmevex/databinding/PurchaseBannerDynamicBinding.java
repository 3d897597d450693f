/*
 * Wraps the purchase_banner_dynamic layout, whose ConstraintLayout root holds three text views
 * exposed as the button, text and title fields. The inflate overloads build the view tree and hand
 * it to bind, which looks up the three children in that order and throws on the first one it
 * cannot find; only a complete set reaches the private constructor.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

public final class PurchaseBannerDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView purchaseBannerDynamicButton;

  @NonNull
  public final TextView purchaseBannerDynamicText;

  @NonNull
  public final TextView purchaseBannerDynamicTitle;

  private PurchaseBannerDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView purchaseBannerDynamicButton, @NonNull TextView purchaseBannerDynamicText,
      @NonNull TextView purchaseBannerDynamicTitle) {
    this.rootView = rootView;
    this.purchaseBannerDynamicButton = purchaseBannerDynamicButton;
    this.purchaseBannerDynamicText = purchaseBannerDynamicText;
    this.purchaseBannerDynamicTitle = purchaseBannerDynamicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseBannerDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot into a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseBannerDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts to
    // ConstraintLayout; attaching happens below when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.purchase_banner_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseBannerDynamicBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw; id is set before each lookup so it
    // names whichever child was missing.
    missingId: {
      id = R.id.purchase_banner_dynamic_button;
      TextView purchaseBannerDynamicButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBannerDynamicButton == null) {
        break missingId;
      }

      id = R.id.purchase_banner_dynamic_text;
      TextView purchaseBannerDynamicText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBannerDynamicText == null) {
        break missingId;
      }

      id = R.id.purchase_banner_dynamic_title;
      TextView purchaseBannerDynamicTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBannerDynamicTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here instead.
      return new PurchaseBannerDynamicBinding((ConstraintLayout) rootView,
          purchaseBannerDynamicButton, purchaseBannerDynamicText, purchaseBannerDynamicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
