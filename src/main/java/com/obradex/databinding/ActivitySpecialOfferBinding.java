/*
 * Binds the activity_special_offer layout to typed references: a RelativeLayout root, seven
 * children found by ID, and specialOfferLayout, which is the root itself. Both inflate overloads
 * build the tree and hand the root to bind. bind checks astro, back, conditions text, go button,
 * background layout, subtitle and title in that order. A missing ID stops it with an exception
 * naming that ID; a view of the wrong class stops it with ClassCastException.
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

public final class ActivitySpecialOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView astro;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView specialOfferConditionsText;

  /**
   * Typed as BoldHebrewCheckTextView, not a Button; bind sets no click behaviour on it.
   */
  @NonNull
  public final BoldHebrewCheckTextView specialOfferGoButton;

  /**
   * bind assigns the root here without a lookup, so this field and getRoot() are one object.
   */
  @NonNull
  public final RelativeLayout specialOfferLayout;

  /**
   * A separate child found by ID, not the root; it is the one layout field here that can be
   * reported as missing.
   */
  @NonNull
  public final RelativeLayout specialOfferLayoutBg;

  @NonNull
  public final TextView specialOfferSubTitleText;

  @NonNull
  public final BoldHebrewCheckTextView specialOfferTitleText;

  /**
   * Private, so every instance has all eight references set and non-null.
   */
  private ActivitySpecialOfferBinding(@NonNull RelativeLayout rootView, @NonNull ImageView astro,
      @NonNull ImageView back, @NonNull TextView specialOfferConditionsText,
      @NonNull BoldHebrewCheckTextView specialOfferGoButton,
      @NonNull RelativeLayout specialOfferLayout,
      @NonNull RelativeLayout specialOfferLayoutBg, @NonNull TextView specialOfferSubTitleText,
      @NonNull BoldHebrewCheckTextView specialOfferTitleText) {
    this.rootView = rootView;
    this.astro = astro;
    this.back = back;
    this.specialOfferConditionsText = specialOfferConditionsText;
    this.specialOfferGoButton = specialOfferGoButton;
    this.specialOfferLayout = specialOfferLayout;
    this.specialOfferLayoutBg = specialOfferLayoutBg;
    this.specialOfferSubTitleText = specialOfferSubTitleText;
    this.specialOfferTitleText = specialOfferTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root for bind.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialOfferBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Any break below skips the return. id is set before each lookup so that the error code can
    // name the one that failed.
    missingId: {
      id = R.id.astro;
      ImageView astro = ViewBindings.findChildViewById(rootView, id);
      if (astro == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.special_offer_conditions_text;
      TextView specialOfferConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferConditionsText == null) {
        break missingId;
      }

      id = R.id.special_offer_go_button;
      // If this ID's view is not a BoldHebrewCheckTextView, the assignment throws
      // ClassCastException before the missing-ID path.
      BoldHebrewCheckTextView specialOfferGoButton = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferGoButton == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.special_offer_go_button until the next step; a
      // non-RelativeLayout root fails at this cast.
      RelativeLayout specialOfferLayout = (RelativeLayout) rootView;

      id = R.id.special_offer_layout_bg;
      RelativeLayout specialOfferLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferLayoutBg == null) {
        break missingId;
      }

      id = R.id.special_offer_sub_title_text;
      TextView specialOfferSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferSubTitleText == null) {
        break missingId;
      }

      id = R.id.special_offer_title_text;
      BoldHebrewCheckTextView specialOfferTitleText = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferTitleText == null) {
        break missingId;
      }

      // The root is cast again for rootView, matching specialOfferLayout.
      return new ActivitySpecialOfferBinding((RelativeLayout) rootView, astro, back,
          specialOfferConditionsText, specialOfferGoButton, specialOfferLayout,
          specialOfferLayoutBg, specialOfferSubTitleText, specialOfferTitleText);
    }
    // Example: with both special_offer_layout_bg and the title text missing, the background check
    // breaks first, so only special_offer_layout_bg is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
