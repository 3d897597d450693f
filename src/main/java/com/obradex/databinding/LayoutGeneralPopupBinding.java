/*
 * Inflates the layout_general_popup resource and holds typed references to its root RelativeLayout
 * and eight required descendant views. These mix plain TextViews, BoldHebrewCheckTextView views,
 * two ImageViews and an inner RelativeLayout. Both inflate overloads end in bind, which runs the
 * id lookups in field order and constructs the binding only when all succeed. A missing view stops
 * the lookup at that point and raises a NullPointerException whose message carries that view's
 * resource name. The root is reachable both through getRoot and through the layoutGeneralPopup
 * field.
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

/**
 * Every public field is final and assigned once in the private constructor. Instances come only
 * from bind and keep pointing at the same views.
 */
public final class LayoutGeneralPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BoldHebrewCheckTextView generalPopupButton;

  @NonNull
  public final TextView generalPopupSubtitleText;

  @NonNull
  public final TextView generalPopupTextText;

  @NonNull
  public final BoldHebrewCheckTextView generalPopupTextTextBold;

  @NonNull
  public final BoldHebrewCheckTextView generalPopupTitleText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutGeneralPopup;

  @NonNull
  public final RelativeLayout layoutGeneralPopupInner;

  private LayoutGeneralPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull BoldHebrewCheckTextView generalPopupButton,
      @NonNull TextView generalPopupSubtitleText, @NonNull TextView generalPopupTextText,
      @NonNull BoldHebrewCheckTextView generalPopupTextTextBold,
      @NonNull BoldHebrewCheckTextView generalPopupTitleText, @NonNull ImageView image,
      @NonNull RelativeLayout layoutGeneralPopup,
      @NonNull RelativeLayout layoutGeneralPopupInner) {
    this.rootView = rootView;
    this.back = back;
    this.generalPopupButton = generalPopupButton;
    this.generalPopupSubtitleText = generalPopupSubtitleText;
    this.generalPopupTextText = generalPopupTextText;
    this.generalPopupTextTextBold = generalPopupTextTextBold;
    this.generalPopupTitleText = generalPopupTitleText;
    this.image = image;
    this.layoutGeneralPopup = layoutGeneralPopup;
    this.layoutGeneralPopupInner = layoutGeneralPopupInner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeneralPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's own layout_ attributes are not turned into layout
    // params, so the caller sets them when placing the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeneralPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent. addView
    // attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_general_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeneralPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps straight to the error path below, with id left at the
    // failing lookup. For example, a layout lacking general_popup_text_text gets past back,
    // general_popup_button and general_popup_subtitle_text, then reports general_popup_text_text.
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

      id = R.id.general_popup_subtitle_text;
      TextView generalPopupSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (generalPopupSubtitleText == null) {
        break missingId;
      }

      id = R.id.general_popup_text_text;
      TextView generalPopupTextText = ViewBindings.findChildViewById(rootView, id);
      if (generalPopupTextText == null) {
        break missingId;
      }

      id = R.id.general_popup_text_text_bold;
      BoldHebrewCheckTextView generalPopupTextTextBold = ViewBindings.findChildViewById(rootView, id);
      if (generalPopupTextTextBold == null) {
        break missingId;
      }

      id = R.id.general_popup_title_text;
      BoldHebrewCheckTextView generalPopupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (generalPopupTitleText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast without a check, so a root of another type throws ClassCastException after seven
      // successful lookups instead of the missing-view error.
      RelativeLayout layoutGeneralPopup = (RelativeLayout) rootView;

      id = R.id.layout_general_popup_inner;
      RelativeLayout layoutGeneralPopupInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralPopupInner == null) {
        break missingId;
      }

      return new LayoutGeneralPopupBinding((RelativeLayout) rootView, back, generalPopupButton,
          generalPopupSubtitleText, generalPopupTextText, generalPopupTextTextBold,
          generalPopupTitleText, image, layoutGeneralPopup, layoutGeneralPopupInner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
