/*
 * Binds the layout_general_popup view tree to typed fields: a ConstraintLayout root with title and
 * body text, a single BoldHebrewCheckTextView button, back and main images, a guideline and an
 * inner RelativeLayout. The inflate overloads build the tree and hand it to bind. bind resolves
 * each child id in a fixed order and either creates the instance or throws with the name of the
 * first id it could not resolve. Every field is final and set once by the private constructor.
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

public final class LayoutGeneralPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BoldHebrewCheckTextView generalPopupButton;

  @NonNull
  public final TextView generalPopupTextText;

  @NonNull
  public final BoldHebrewCheckTextView generalPopupTitleText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  /**
   * This is the same view as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout layoutGeneralPopup;

  @NonNull
  public final RelativeLayout layoutGeneralPopupInner;

  /**
   * The constructor is private; bind is the only caller and has already found every view.
   */
  private LayoutGeneralPopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull BoldHebrewCheckTextView generalPopupButton, @NonNull TextView generalPopupTextText,
      @NonNull BoldHebrewCheckTextView generalPopupTitleText, @NonNull Guideline guideline,
      @NonNull ImageView image, @NonNull ConstraintLayout layoutGeneralPopup,
      @NonNull RelativeLayout layoutGeneralPopupInner) {
    this.rootView = rootView;
    this.back = back;
    this.generalPopupButton = generalPopupButton;
    this.generalPopupTextText = generalPopupTextText;
    this.generalPopupTitleText = generalPopupTitleText;
    this.guideline = guideline;
    this.image = image;
    this.layoutGeneralPopup = layoutGeneralPopup;
    this.layoutGeneralPopupInner = layoutGeneralPopupInner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeneralPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeneralPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params while keeping root as the
    // inflated view that bind expects.
    View root = inflater.inflate(R.layout.layout_general_popup, parent, false);
    // If attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are resolved in the order below; the first miss breaks out with id unchanged, so
   * later views are not searched.
   */
  @NonNull
  public static LayoutGeneralPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.general_popup_button;
      BoldHebrewCheckTextView generalPopupButton = ViewBindings.findChildViewById(rootView, id);
      if (generalPopupButton == null) {
        break missingId;
      }

      id = R.id.general_popup_text_text;
      TextView generalPopupTextText = ViewBindings.findChildViewById(rootView, id);
      if (generalPopupTextText == null) {
        break missingId;
      }

      id = R.id.general_popup_title_text;
      BoldHebrewCheckTextView generalPopupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (generalPopupTitleText == null) {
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

      // The root is cast rather than searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here after six lookups have passed.
      ConstraintLayout layoutGeneralPopup = (ConstraintLayout) rootView;

      id = R.id.layout_general_popup_inner;
      RelativeLayout layoutGeneralPopupInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralPopupInner == null) {
        break missingId;
      }

      return new LayoutGeneralPopupBinding((ConstraintLayout) rootView, back, generalPopupButton,
          generalPopupTextText, generalPopupTitleText, guideline, image, layoutGeneralPopup,
          layoutGeneralPopupInner);
    }
    // For example, if general_popup_title_text is missing, the first three lookups succeed, id
    // equals R.id.general_popup_title_text, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
