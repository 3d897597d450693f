/*
 * Binds the views of the custom_rate_dialog layout to typed fields. inflate inflates the layout
 * unattached, adds it to the parent only on request, then hands the root to bind. bind resolves
 * image, rate button, reject, title, title2 and title layout by id and throws NullPointerException
 * naming the first one missing. The root, cast to RelativeLayout, is both getRoot and
 * customRateDialogLayout.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evmevex.R;
import com.tm.custom.BoldHebrewButton;
import com.tm.custom.BoldHebrewCheckTextView;

public final class CustomRateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout customRateDialogLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final BoldHebrewButton rateButton;

  /**
   * reject and title must be BoldHebrewCheckTextView in the layout, or the implicit cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final BoldHebrewCheckTextView reject;

  @NonNull
  public final BoldHebrewCheckTextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final LinearLayout titleLayout;

  private CustomRateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customRateDialogLayout, @NonNull ImageView image,
      @NonNull BoldHebrewButton rateButton, @NonNull BoldHebrewCheckTextView reject,
      @NonNull BoldHebrewCheckTextView title, @NonNull TextView title2,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.customRateDialogLayout = customRateDialogLayout;
    this.image = image;
    this.rateButton = rateButton;
    this.reject = reject;
    this.title = title;
    this.title2 = title2;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned. A true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked.
      RelativeLayout customRateDialogLayout = (RelativeLayout) rootView;

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rate_button;
      BoldHebrewButton rateButton = rootView.findViewById(id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.reject;
      BoldHebrewCheckTextView reject = rootView.findViewById(id);
      if (reject == null) {
        break missingId;
      }

      // Unlike title2 just below, title is expected to be a BoldHebrewCheckTextView.
      id = R.id.title;
      BoldHebrewCheckTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new CustomRateDialogBinding((RelativeLayout) rootView, customRateDialogLayout, image,
          rateButton, reject, title, title2, titleLayout);
    }
    // id holds the lookup that broke out of the block, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
