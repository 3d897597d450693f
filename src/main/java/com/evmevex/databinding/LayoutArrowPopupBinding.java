/*
 * Binds the layout_arrow_popup view tree to typed fields: a RelativeLayout root with title and
 * body text, a back image, a main image, and left and right arrow images. Either inflate overload
 * builds the tree and calls bind. bind checks each child id in turn and either returns the filled
 * instance or throws, naming the first id not found.
 */
package com.evmevex.databinding;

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

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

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

  /**
   * This points at the root itself, since bind passes the same cast view here and as rootView.
   */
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
    // The layout is inflated with attach false, so parent only supplies layout params; attaching,
    // when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_arrow_popup, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the listed order; the first null breaks out with id left at that view, and the
   * views after it are never searched.
   */
  @NonNull
  public static LayoutArrowPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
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

      // The root is cast instead of looked up; a root of another class fails here with
      // ClassCastException after four successful lookups.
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

      return new LayoutArrowPopupBinding((RelativeLayout) rootView, arrowPopupTextText,
          arrowPopupTitleText, back, image, layoutArrowPopup, leftButtonArrowImage,
          rightButtonArrowImage);
    }
    // For example, if right_button_arrow_image is missing, every earlier lookup has passed, id
    // equals R.id.right_button_arrow_image, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
