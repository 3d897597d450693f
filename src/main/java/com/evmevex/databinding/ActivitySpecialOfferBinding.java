/*
 * Holds typed references to the views of the special offer screen: a back button, an image, title,
 * subtitle and conditions text, and a go button. inflate builds the tree from the
 * activity_special_offer layout and calls bind. bind looks up each child in order and throws on
 * the first one missing. Its root view also serves as the specialOfferLayout field.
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

/**
 * Has no included sub-layouts, so every field is a direct view reference.
 */
public final class ActivitySpecialOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView pirate;

  @NonNull
  public final TextView specialOfferConditionsText;

  @NonNull
  public final BoldHebrewCheckTextView specialOfferGoButton;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of looking it up by
   * id.
   */
  @NonNull
  public final RelativeLayout specialOfferLayout;

  @NonNull
  public final RelativeLayout specialOfferLayoutBg;

  @NonNull
  public final TextView specialOfferSubTitleText;

  @NonNull
  public final BoldHebrewCheckTextView specialOfferTitleText;

  private ActivitySpecialOfferBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView pirate, @NonNull TextView specialOfferConditionsText,
      @NonNull BoldHebrewCheckTextView specialOfferGoButton,
      @NonNull RelativeLayout specialOfferLayout, @NonNull RelativeLayout specialOfferLayoutBg,
      @NonNull TextView specialOfferSubTitleText,
      @NonNull BoldHebrewCheckTextView specialOfferTitleText) {
    this.rootView = rootView;
    this.back = back;
    this.pirate = pirate;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below only when attachToParent is
    // true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialOfferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. For
    // example, if special_offer_go_button were absent, the fourth check would break and the
    // message would name it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.pirate;
      // findChildViewById returns null when no descendant has this id; a view of another class
      // here gives a ClassCastException instead.
      ImageView pirate = ViewBindings.findChildViewById(rootView, id);
      if (pirate == null) {
        break missingId;
      }

      id = R.id.special_offer_conditions_text;
      TextView specialOfferConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferConditionsText == null) {
        break missingId;
      }

      id = R.id.special_offer_go_button;
      BoldHebrewCheckTextView specialOfferGoButton = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferGoButton == null) {
        break missingId;
      }

      // The root is not looked up by id, so id is left unchanged here. A root that is not a
      // RelativeLayout throws ClassCastException at this cast, before any later child is checked.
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

      // The last lookup; passing it means all seven children were found.
      id = R.id.special_offer_title_text;
      BoldHebrewCheckTextView specialOfferTitleText = ViewBindings.findChildViewById(rootView, id);
      if (specialOfferTitleText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as specialOfferLayout, so getRoot()
      // and specialOfferLayout are the same view.
      return new ActivitySpecialOfferBinding((RelativeLayout) rootView, back, pirate,
          specialOfferConditionsText, specialOfferGoButton, specialOfferLayout, specialOfferLayoutBg,
          specialOfferSubTitleText, specialOfferTitleText);
    }
    // Reached only by a break, with id naming the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
