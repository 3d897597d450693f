/*
 * Binds the activity_special_offer_full_page layout to typed references: a RelativeLayout root,
 * seven children found by ID, and specialOfferFullPageLayout, which is the root itself. The
 * inflate overloads inflate that layout and delegate to bind, which checks astro, back, conditions
 * text, go button, background layout, subtitle and title in that order. The first missing ID makes
 * bind throw with its resource name, so no binding exists with a null field.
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

public final class ActivitySpecialOfferFullPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView astro;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView specialOfferConditionsText;

  /**
   * bind stores the root here without a lookup, so this field and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout specialOfferFullPageLayout;

  /**
   * Typed as BoldHebrewCheckTextView; this binding attaches no click handling.
   */
  @NonNull
  public final BoldHebrewCheckTextView specialOfferGoButton;

  /**
   * A child found by ID, distinct from the root held in specialOfferFullPageLayout.
   */
  @NonNull
  public final RelativeLayout specialOfferLayoutBg;

  @NonNull
  public final TextView specialOfferSubTitleText;

  @NonNull
  public final BoldHebrewCheckTextView specialOfferTitleText;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private ActivitySpecialOfferFullPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView astro, @NonNull ImageView back,
      @NonNull TextView specialOfferConditionsText,
      @NonNull RelativeLayout specialOfferFullPageLayout,
      @NonNull BoldHebrewCheckTextView specialOfferGoButton,
      @NonNull RelativeLayout specialOfferLayoutBg, @NonNull TextView specialOfferSubTitleText,
      @NonNull BoldHebrewCheckTextView specialOfferTitleText) {
    this.rootView = rootView;
    this.astro = astro;
    this.back = back;
    this.specialOfferConditionsText = specialOfferConditionsText;
    this.specialOfferFullPageLayout = specialOfferFullPageLayout;
    this.specialOfferGoButton = specialOfferGoButton;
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
  public static ActivitySpecialOfferFullPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent LayoutParams are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialOfferFullPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back for bind. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_special_offer_full_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialOfferFullPageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each null check breaks to the shared error code after this block. id always holds the ID of
    // the check that just ran.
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

      // Taken from the root with no lookup and no change to id. A root that is not a
      // RelativeLayout throws ClassCastException here, before the go button is checked.
      RelativeLayout specialOfferFullPageLayout = (RelativeLayout) rootView;

      id = R.id.special_offer_go_button;
      BoldHebrewCheckTextView specialOfferGoButton = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferGoButton == null) {
        break missingId;
      }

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
      // If the view with this ID is not a BoldHebrewCheckTextView, the typed assignment throws
      // ClassCastException instead of reporting a missing view.
      BoldHebrewCheckTextView specialOfferTitleText = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferTitleText == null) {
        break missingId;
      }

      // The second cast of rootView fills the rootView field with the same object as
      // specialOfferFullPageLayout.
      return new ActivitySpecialOfferFullPageBinding((RelativeLayout) rootView, astro, back,
          specialOfferConditionsText, specialOfferFullPageLayout, specialOfferGoButton,
          specialOfferLayoutBg, specialOfferSubTitleText, specialOfferTitleText);
    }
    // Example: if only special_offer_sub_title_text is absent, the earlier checks pass and id here
    // is R.id.special_offer_sub_title_text, whose package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
