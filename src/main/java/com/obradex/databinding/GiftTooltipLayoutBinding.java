/*
 * Inflates the gift_tooltip_layout resource and holds typed references to its root
 * ConstraintLayout, a TextView and a BoldHebrewCheckTextView, both found by id. Both inflate
 * overloads end in bind, which looks up the two children, casts the root and builds the binding. A
 * missing child ends in a NullPointerException naming its id. The root is stored twice, as
 * rootView and as giftTooltipLayout, so both fields refer to the same object.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class GiftTooltipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftPopupText;

  @NonNull
  public final BoldHebrewCheckTextView giftPopupTextButton;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater take the root's layout
    // params from parent without adding it. The addView below does the attaching, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gift_tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftTooltipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor and falls to the error path, with id
    // holding the first id that was not found.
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

      ConstraintLayout giftTooltipLayout = (ConstraintLayout) rootView;

      return new GiftTooltipLayoutBinding((ConstraintLayout) rootView, giftPopupText,
          giftPopupTextButton, giftTooltipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
