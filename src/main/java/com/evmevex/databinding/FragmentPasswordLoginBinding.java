/*
 * Binds the fragment_password_login layout, whose root LinearLayout holds a reset button and two
 * Material TextInputLayout and TextInputEditText pairs, one for email and one for password.
 * inflate creates the tree and hands its root to bind, which finds five children by id and throws
 * on the first one that is missing. The root is stored twice, as rootView and as pagePassword.
 */
package com.evmevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evmevex.R;

public final class FragmentPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonResetPassword;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutPassword;

  /**
   * Refers to the same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout pagePassword;

  private FragmentPasswordLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonResetPassword, @NonNull TextInputEditText inputEmail,
      @NonNull TextInputEditText inputPassword, @NonNull TextInputLayout layoutEmail,
      @NonNull TextInputLayout layoutPassword, @NonNull LinearLayout pagePassword) {
    this.rootView = rootView;
    this.buttonResetPassword = buttonResetPassword;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.layoutEmail = layoutEmail;
    this.layoutPassword = layoutPassword;
    this.pagePassword = pagePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params, and the
    // caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. A true attachToParent with a null parent fails
    // at addView below.
    View root = inflater.inflate(R.layout.fragment_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so only the first missing view in that order
      // is reported.
      id = R.id.button_reset_password;
      Button buttonResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetPassword == null) {
        break missingId;
      }

      id = R.id.input_email;
      // The email and password inputs must be TextInputEditText; a plain EditText with this id
      // makes the assignment throw ClassCastException.
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.layout_email;
      TextInputLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      // pagePassword is the root itself. It is taken by cast rather than by an id lookup, because
      // findChildViewById searches only below the root.
      LinearLayout pagePassword = (LinearLayout) rootView;

      // This cast and the one above both need a LinearLayout root; otherwise ClassCastException is
      // thrown before any binding exists.
      return new FragmentPasswordLoginBinding((LinearLayout) rootView, buttonResetPassword,
          inputEmail, inputPassword, layoutEmail, layoutPassword, pagePassword);
    }
    // For example, if only layout_password is missing, id ends at R.id.layout_password and the
    // message ends in id/layout_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
