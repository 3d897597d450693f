package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evmevex.R;

/**
 * Holds typed references to the id'd views of the fragment_phone_confirmation layout, whose root is a ConstraintLayout.
 */
public final class FragmentPhoneConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPassword;

  @NonNull
  public final Button buttonResend;

  private FragmentPhoneConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonPassword, @NonNull Button buttonResend) {
    this.rootView = rootView;
    this.buttonPassword = buttonPassword;
    this.buttonResend = buttonResend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. With attachToRoot true, inflate would
    // return the parent.
    View root = inflater.inflate(R.layout.fragment_phone_confirmation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view by id; the first one missing throws, naming its id.
   */
  @NonNull
  public static FragmentPhoneConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order. When both buttons are missing, only button_password is named.
      id = R.id.button_password;
      Button buttonPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonPassword == null) {
        break missingId;
      }

      id = R.id.button_resend;
      Button buttonResend = ViewBindings.findChildViewById(rootView, id);
      if (buttonResend == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPhoneConfirmationBinding((ConstraintLayout) rootView, buttonPassword, buttonResend);
    }
    // The reported name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
