package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmevex.R;

/**
 * Binding for R.layout.view_payment_selection, one payment option of the subscription purchase
 * layout, included once for the monthly and once for the yearly offer.
 */
public final class ViewPaymentSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final Button buttonPayment;

  @NonNull
  public final TextView offerDescription;

  @NonNull
  public final TextView paymentType;

  /**
   * Only bind calls this, after every lookup succeeded. offerDescription and paymentType are both
   * TextView, so swapping them would still compile.
   */
  private ViewPaymentSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImage, @NonNull Button buttonPayment,
      @NonNull TextView offerDescription, @NonNull TextView paymentType) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.buttonPayment = buttonPayment;
    this.offerDescription = offerDescription;
    this.paymentType = paymentType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because inflate returns the parent, not this root, when attachToRoot is
    // true.
    View root = inflater.inflate(R.layout.view_payment_selection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_image;
      // The result is cast to the declared type. A view with this id but another class throws
      // ClassCastException, not the missing-view error.
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.button_payment;
      Button buttonPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayment == null) {
        break missingId;
      }

      id = R.id.offer_description;
      TextView offerDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerDescription == null) {
        break missingId;
      }

      id = R.id.payment_type;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ViewPaymentSelectionBinding((RelativeLayout) rootView, bannerImage,
          buttonPayment, offerDescription, paymentType);
    }
    // The name has the form package:id/entry, for example "...:id/payment_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
