/*
 * Binds the layout_adverid_popup view tree to typed fields: a ConstraintLayout root with title and
 * body text, agree and not-agree BoldHebrewCheckTextView buttons, two images, a guideline and an
 * inner RelativeLayout. Both inflate overloads create the tree and pass it to bind. bind looks up
 * every child by id in a fixed order and either returns a filled instance or throws, naming the
 * first id it could not find. All fields are final and set once by the private constructor, so a
 * binding keeps pointing at the tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class LayoutAdveridPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adveridPopupTextText;

  @NonNull
  public final BoldHebrewCheckTextView adveridPopupTitleText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BoldHebrewCheckTextView generalPopupAgreeButton;

  @NonNull
  public final BoldHebrewCheckTextView generalPopupNotAgreeButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  /**
   * This is the same object as rootView, because bind passes the cast root for both; it names the
   * root, not a child.
   */
  @NonNull
  public final ConstraintLayout layoutAdveridPopup;

  @NonNull
  public final RelativeLayout layoutAdveridPopupInner;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is present.
   */
  private LayoutAdveridPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adveridPopupTextText, @NonNull BoldHebrewCheckTextView adveridPopupTitleText,
      @NonNull ImageView back, @NonNull BoldHebrewCheckTextView generalPopupAgreeButton,
      @NonNull BoldHebrewCheckTextView generalPopupNotAgreeButton, @NonNull Guideline guideline,
      @NonNull ImageView image, @NonNull ConstraintLayout layoutAdveridPopup,
      @NonNull RelativeLayout layoutAdveridPopupInner) {
    this.rootView = rootView;
    this.adveridPopupTextText = adveridPopupTextText;
    this.adveridPopupTitleText = adveridPopupTitleText;
    this.back = back;
    this.generalPopupAgreeButton = generalPopupAgreeButton;
    this.generalPopupNotAgreeButton = generalPopupNotAgreeButton;
    this.guideline = guideline;
    this.image = image;
    this.layoutAdveridPopup = layoutAdveridPopup;
    this.layoutAdveridPopupInner = layoutAdveridPopupInner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdveridPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdveridPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to make layout params
    // for the root; attaching is left to the step below.
    View root = inflater.inflate(R.layout.layout_adverid_popup, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      // Attaching here instead of in the inflater keeps root as the inflated layout itself, which
      // bind needs, rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are fetched one at a time in the order below, and the search stops at the first null,
   * so when two views are missing only the earlier one is reported.
   */
  @NonNull
  public static LayoutAdveridPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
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

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup; if it is not a ConstraintLayout, this throws
      // ClassCastException even though the seven lookups before it succeeded.
      ConstraintLayout layoutAdveridPopup = (ConstraintLayout) rootView;

      id = R.id.layout_adverid_popup_inner;
      RelativeLayout layoutAdveridPopupInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdveridPopupInner == null) {
        break missingId;
      }

      return new LayoutAdveridPopupBinding((ConstraintLayout) rootView, adveridPopupTextText,
          adveridPopupTitleText, back, generalPopupAgreeButton, generalPopupNotAgreeButton,
          guideline, image, layoutAdveridPopup, layoutAdveridPopupInner);
    }
    // For example, if image is absent, id still holds R.id.image, and getResourceName turns it
    // into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
