/*
 * Binds the purchase_banner_dynamic layout: a ConstraintLayout root with two TextViews and one
 * BoldHebrewCheckTextView. It can be used on its own through inflate, or through bind on an
 * already inflated subtree, as PurchaseBannerBinding does for its include. bind checks the three
 * children in order and throws on the first one missing.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class PurchaseBannerDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView purchaseBannerDynamicButton;

  @NonNull
  public final TextView purchaseBannerDynamicText;

  /**
   * Because the field is typed with this class, the view under this ID must be an instance of it,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BoldHebrewCheckTextView purchaseBannerDynamicTitle;

  private PurchaseBannerDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView purchaseBannerDynamicButton, @NonNull TextView purchaseBannerDynamicText,
      @NonNull BoldHebrewCheckTextView purchaseBannerDynamicTitle) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseBannerDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.purchase_banner_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseBannerDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks decides which ID is reported when several are missing: button first,
      // then text, then title.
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
      BoldHebrewCheckTextView purchaseBannerDynamicTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBannerDynamicTitle == null) {
        break missingId;
      }

      return new PurchaseBannerDynamicBinding((ConstraintLayout) rootView,
          purchaseBannerDynamicButton, purchaseBannerDynamicText, purchaseBannerDynamicTitle);
    }
    // Converts the failed ID, still held in id, to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
