/*
 * Inflates the layout_adverid_popup resource and gives typed access to its root RelativeLayout and
 * six required descendant views found by id. Callers either use inflate, which inflates and then
 * hands the new root to bind, or call bind on a view they already hold. bind checks the ids in
 * field order and stops at the first absent one, reporting it by name. The fields are final and
 * set once by the private constructor, so a binding keeps referring to the same views. The root is
 * held both as rootView and as layoutAdveridPopup.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class LayoutAdveridPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adveridPopupTextText;

  @NonNull
  public final BoldHebrewCheckTextView adveridPopupTitleText;

  @NonNull
  public final BoldHebrewCheckTextView generalPopupAgreeButton;

  @NonNull
  public final BoldHebrewCheckTextView generalPopupNotAgreeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutAdveridPopup;

  @NonNull
  public final RelativeLayout layoutAdveridPopupInner;

  private LayoutAdveridPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adveridPopupTextText,
      @NonNull BoldHebrewCheckTextView adveridPopupTitleText,
      @NonNull BoldHebrewCheckTextView generalPopupAgreeButton,
      @NonNull BoldHebrewCheckTextView generalPopupNotAgreeButton, @NonNull ImageView image,
      @NonNull RelativeLayout layoutAdveridPopup,
      @NonNull RelativeLayout layoutAdveridPopupInner) {
    this.rootView = rootView;
    this.adveridPopupTextText = adveridPopupTextText;
    this.adveridPopupTitleText = adveridPopupTitleText;
    this.generalPopupAgreeButton = generalPopupAgreeButton;
    this.generalPopupNotAgreeButton = generalPopupNotAgreeButton;
    this.image = image;
    this.layoutAdveridPopup = layoutAdveridPopup;
    this.layoutAdveridPopupInner = layoutAdveridPopupInner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdveridPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdveridPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build the root's layout params. Attaching is
    // done by addView so that bind receives the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_adverid_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdveridPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adverid_popup_text_text;
      TextView adveridPopupTextText = ViewBindings.findChildViewById(rootView, id);
      if (adveridPopupTextText == null) {
        break missingId;
      }

      id = R.id.adverid_popup_title_text;
      BoldHebrewCheckTextView adveridPopupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (adveridPopupTitleText == null) {
        break missingId;
      }

      id = R.id.general_popup_agree_button;
      BoldHebrewCheckTextView generalPopupAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (generalPopupAgreeButton == null) {
        break missingId;
      }

      id = R.id.general_popup_not_agree_button;
      BoldHebrewCheckTextView generalPopupNotAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (generalPopupNotAgreeButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast here, after five successful lookups, so a root of another type throws
      // ClassCastException only when those children exist.
      RelativeLayout layoutAdveridPopup = (RelativeLayout) rootView;

      id = R.id.layout_adverid_popup_inner;
      RelativeLayout layoutAdveridPopupInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdveridPopupInner == null) {
        break missingId;
      }

      return new LayoutAdveridPopupBinding((RelativeLayout) rootView, adveridPopupTextText,
          adveridPopupTitleText, generalPopupAgreeButton, generalPopupNotAgreeButton, image,
          layoutAdveridPopup, layoutAdveridPopupInner);
    }
    // id still holds the value that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
