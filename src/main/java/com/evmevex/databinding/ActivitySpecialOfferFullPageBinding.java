/*
 * Holds direct references to the views of the activity_special_offer_full_page layout, so callers
 * can use them without their own id lookups. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each required child by id and fills the final
 * fields through the private constructor. If any required view is absent, bind throws a
 * NullPointerException that names it. The root view must be a RelativeLayout, because bind casts
 * it both as the root and as specialOfferFullPageLayout.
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
   * Not a child view: bind assigns the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout specialOfferFullPageLayout;

  @NonNull
  public final BoldHebrewCheckTextView specialOfferGoButton;

  @NonNull
  public final RelativeLayout specialOfferLayoutBg;

  @NonNull
  public final TextView specialOfferSubTitleText;

  @NonNull
  public final BoldHebrewCheckTextView specialOfferTitleText;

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
    // Returns the root that was passed to bind, which is the inflated layout's root even when it
    // was added to a parent.
    return rootView;
  }

  @NonNull
  public static ActivitySpecialOfferFullPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no layout params from a
    // container until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialOfferFullPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout's own root
    // rather than the parent. The parent, if given, only supplies layout params; attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.activity_special_offer_full_page, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the binding wraps the same root whether or not it now
    // sits in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialOfferFullPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // There is no id lookup for this one: it is the root itself, cast to RelativeLayout, and a
      // root of any other type throws ClassCastException here.
      RelativeLayout specialOfferFullPageLayout = (RelativeLayout) rootView;

      id = R.id.special_offer_go_button;
      // findChildViewById returns the type the variable asks for, so a view with this id but of
      // another class fails with ClassCastException rather than a null.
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
      BoldHebrewCheckTextView specialOfferTitleText = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferTitleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field of the new binding is
      // non-null.
      return new ActivitySpecialOfferFullPageBinding((RelativeLayout) rootView, astro, back,
          specialOfferConditionsText, specialOfferFullPageLayout, specialOfferGoButton,
          specialOfferLayoutBg, specialOfferSubTitleText, specialOfferTitleText);
    }
    // getResourceName turns the int id into its full resource name for the message, so the
    // exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means a caller either gets a complete binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
