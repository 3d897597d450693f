/*
 * Inflates the layout_arrow_popup resource and binds its root RelativeLayout together with six
 * required descendants: two text views and four ImageViews. The three-argument inflate inflates
 * and calls bind, and the one-argument form passes a null parent and no attaching. bind may also
 * wrap a view inflated elsewhere. Lookups run in a fixed order, and the first missing id aborts
 * with a NullPointerException naming it. layoutArrowPopup and rootView refer to the same root
 * view.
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

public final class LayoutArrowPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arrowPopupTextText;

  @NonNull
  public final BoldHebrewCheckTextView arrowPopupTitleText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutArrowPopup;

  @NonNull
  public final ImageView leftButtonArrowImage;

  @NonNull
  public final ImageView rightButtonArrowImage;

  private LayoutArrowPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView arrowPopupTextText, @NonNull BoldHebrewCheckTextView arrowPopupTitleText,
      @NonNull ImageView back, @NonNull ImageView image, @NonNull RelativeLayout layoutArrowPopup,
      @NonNull ImageView leftButtonArrowImage, @NonNull ImageView rightButtonArrowImage) {
    this.rootView = rootView;
    this.arrowPopupTextText = arrowPopupTextText;
    this.arrowPopupTitleText = arrowPopupTitleText;
    this.back = back;
    this.image = image;
    this.layoutArrowPopup = layoutArrowPopup;
    this.leftButtonArrowImage = leftButtonArrowImage;
    this.rightButtonArrowImage = rightButtonArrowImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArrowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArrowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater return the layout's own root
    // rather than parent, which bind needs. Layout params are still taken from parent.
    View root = inflater.inflate(R.layout.layout_arrow_popup, parent, false);
    // Manual attach. A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArrowPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the error path, so the constructor runs only
    // once all six lookups have returned views.
    missingId: {
      id = R.id.arrow_popup_text_text;
      TextView arrowPopupTextText = ViewBindings.findChildViewById(rootView, id);
      if (arrowPopupTextText == null) {
        break missingId;
      }

      id = R.id.arrow_popup_title_text;
      BoldHebrewCheckTextView arrowPopupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (arrowPopupTitleText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      RelativeLayout layoutArrowPopup = (RelativeLayout) rootView;

      id = R.id.left_button_arrow_image;
      ImageView leftButtonArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (leftButtonArrowImage == null) {
        break missingId;
      }

      id = R.id.right_button_arrow_image;
      ImageView rightButtonArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonArrowImage == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; the same object was already cast to
      // layoutArrowPopup.
      return new LayoutArrowPopupBinding((RelativeLayout) rootView, arrowPopupTextText,
          arrowPopupTitleText, back, image, layoutArrowPopup, leftButtonArrowImage,
          rightButtonArrowImage);
    }
    // Uses the id from the lookup that failed. getResourceName can itself throw if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
