/*
 * Binds the views of the network_alert_bottom_sheet_layout layout: a close image, a button text, a
 * body text and a title. The inflate overloads inflate the layout and hand the root to bind. bind
 * casts the root, then checks each child id in turn and throws a NullPointerException naming the
 * first one missing.
 */
package com.evmevex.databinding;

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

import com.evmevex.R;
import com.tm.custom.BoldHebrewCheckTextView;

public final class NetworkAlertBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id search.
   */
  @NonNull
  public final ConstraintLayout layoutNetworkAlert;

  @NonNull
  public final ImageView networkPopupClose;

  @NonNull
  public final TextView networkPopupTextButton;

  @NonNull
  public final TextView networkPopupTextText;

  @NonNull
  public final BoldHebrewCheckTextView networkPopupTitleText;

  private NetworkAlertBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutNetworkAlert, @NonNull ImageView networkPopupClose,
      @NonNull TextView networkPopupTextButton, @NonNull TextView networkPopupTextText,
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
    // Inflates with attachToRoot false so the layout's root, not the parent, is returned; a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.network_alert_bottom_sheet_layout, parent, false);
    // Manual attach; true needs a non-null parent, which receives addView directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkAlertBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, with id naming it.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout layoutNetworkAlert = (ConstraintLayout) rootView;

      // id is updated before each search so that, after a break, it names the view that was not
      // found; later ids go unchecked.
      id = R.id.network_popup_close;
      ImageView networkPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (networkPopupClose == null) {
        break missingId;
      }

      id = R.id.network_popup_text_button;
      TextView networkPopupTextButton = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all four lookups succeed, so no field of the binding is null.
      return new NetworkAlertBottomSheetLayoutBinding((ConstraintLayout) rootView,
          layoutNetworkAlert, networkPopupClose, networkPopupTextButton, networkPopupTextText,
          networkPopupTitleText);
    }
    // Converts the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
