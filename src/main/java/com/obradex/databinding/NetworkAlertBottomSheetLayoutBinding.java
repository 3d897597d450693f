/*
 * Binds network_alert_bottom_sheet_layout: a ConstraintLayout root with a close image, a title, a
 * body text and a button text. inflate builds the tree, and bind resolves the four children in
 * order and returns the binding, or throws with the resource name of the first one not found.
 * layoutNetworkAlert is the root itself.
 */
package com.obradex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obradex.R;
import com.renvevik.custom.BoldHebrewCheckTextView;

public final class NetworkAlertBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from the root by cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutNetworkAlert;

  @NonNull
  public final ImageView networkPopupClose;

  @NonNull
  public final BoldHebrewCheckTextView networkPopupTextButton;

  @NonNull
  public final TextView networkPopupTextText;

  @NonNull
  public final BoldHebrewCheckTextView networkPopupTitleText;

  /**
   * Private; bind builds it only after every argument has been found.
   */
  private NetworkAlertBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutNetworkAlert, @NonNull ImageView networkPopupClose,
      @NonNull BoldHebrewCheckTextView networkPopupTextButton,
      @NonNull TextView networkPopupTextText,
      @NonNull BoldHebrewCheckTextView networkPopupTitleText) {
    this.rootView = rootView;
    this.layoutNetworkAlert = layoutNetworkAlert;
    this.networkPopupClose = networkPopupClose;
    this.networkPopupTextButton = networkPopupTextButton;
    this.networkPopupTextText = networkPopupTextText;
    this.networkPopupTitleText = networkPopupTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkAlertBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkAlertBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching; addView below attaches
    // instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.network_alert_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkAlertBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Left unassigned until the first lookup; the cast before it never breaks out, so every break
    // follows an assignment to id.
    int id;
    missingId: {
      // A root that isn't a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout layoutNetworkAlert = (ConstraintLayout) rootView;

      id = R.id.network_popup_close;
      ImageView networkPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (networkPopupClose == null) {
        break missingId;
      }

      id = R.id.network_popup_text_button;
      BoldHebrewCheckTextView networkPopupTextButton = ViewBindings.findChildViewById(rootView, id);
      if (networkPopupTextButton == null) {
        break missingId;
      }

      id = R.id.network_popup_text_text;
      TextView networkPopupTextText = ViewBindings.findChildViewById(rootView, id);
      if (networkPopupTextText == null) {
        break missingId;
      }

      id = R.id.network_popup_title_text;
      BoldHebrewCheckTextView networkPopupTitleText = ViewBindings.findChildViewById(rootView, id);
      if (networkPopupTitleText == null) {
        break missingId;
      }

      return new NetworkAlertBottomSheetLayoutBinding((ConstraintLayout) rootView,
          layoutNetworkAlert, networkPopupClose, networkPopupTextButton, networkPopupTextText,
          networkPopupTitleText);
    }
    // With network_popup_close present and network_popup_text_button absent, id is
    // R.id.network_popup_text_button when the block ends early, so the message names the button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
