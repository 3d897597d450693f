/*
 * Binds the gift tooltip layout: a ConstraintLayout root that is also exposed as
 * giftTooltipLayout, a TextView and a BoldHebrewCheckTextView. inflate creates the tree and passes
 * it to bind. bind looks up the two child ids in order and reports the first one missing.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class GiftTooltipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftPopupText;

  @NonNull
  public final BoldHebrewCheckTextView giftPopupTextButton;

  /**
   * The same object as the root, not a separately found view.
   */
  @NonNull
  public final ConstraintLayout giftTooltipLayout;

  private GiftTooltipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftPopupText, @NonNull BoldHebrewCheckTextView giftPopupTextButton,
      @NonNull ConstraintLayout giftTooltipLayout) {
    this.rootView = rootView;
    this.giftPopupText = giftPopupText;
    this.giftPopupTextButton = giftPopupTextButton;
    this.giftTooltipLayout = giftTooltipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. addView attaches afterwards so that bind gets the
    // layout's own root, which is a ConstraintLayout, rather than the parent.
    View root = inflater.inflate(R.layout.gift_tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftTooltipLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the first missing view.
    int id;
    // gift_popup_text is checked before gift_popup_text_button, so if both are missing,
    // gift_popup_text is the one named.
    missingId: {
      id = R.id.gift_popup_text;
      TextView giftPopupText = ViewBindings.findChildViewById(rootView, id);
      if (giftPopupText == null) {
        break missingId;
      }

      id = R.id.gift_popup_text_button;
      BoldHebrewCheckTextView giftPopupTextButton = ViewBindings.findChildViewById(rootView, id);
      if (giftPopupTextButton == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root of another class throws ClassCastException
      // here rather than the missing-view error.
      ConstraintLayout giftTooltipLayout = (ConstraintLayout) rootView;

      return new GiftTooltipLayoutBinding((ConstraintLayout) rootView, giftPopupText,
          giftPopupTextButton, giftTooltipLayout);
    }
    // Only the two child lookups can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
